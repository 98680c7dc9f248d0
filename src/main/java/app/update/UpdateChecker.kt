package app.update

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import nl.tornebex.tinnitusmassage.MainActivity

/** main activity part of lifecycle, that handles the update check
 */
class UpdateChecker(
    context: Context,
    /**
     * Makes the manager each check asks: the Play one, or in a test the library's
     * FakeAppUpdateManager.
     */
    private val createManager: (Context) -> AppUpdateManager = AppUpdateManagerFactory::create,
) {
    /**
     * Stays null unless the checker was built from an Activity, which the update flows need.
     */
    private var activity: Activity? = null
    private val appContext: Context = context

    init {
        if (context is Activity) {
            activity = context
        }
    }

    val isUpdateCheckEnabled: Boolean
        get() = true

    val isImmediateUpdateRequired: Boolean
        get() = IMMEDIATE_UPDATE_REQUIRED

    fun onResume() {
        /* empty */
    }

    fun onPause() {
        /* empty */
    }

    fun onStop() {
        /* empty */
    }

    fun onDestroy() {
        /* empty */
    }

    /** check if we have already an app update downloaded. if so, complete the
     * update; otherwise resume an update that is already in progress
     */
    fun checkForDownloadedUpdate() {
        // The info query is asynchronous, so the listeners run later, after this method has
        // returned.
        val appUpdateManager = createManager(appContext)
        // Returns a task that yields the update info.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // A downloaded update takes precedence over resuming one that is still in progress.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                completeUpdate(appUpdateManager)
            } else if (appUpdateInfo.updateAvailability()
                == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            ) {
                // an update that was started before is still running, so resume it
                appUpdateManager.startUpdateFlowForResult(
                    // Pass the info that is returned by 'getAppUpdateInfo()'.
                    appUpdateInfo,
                    // Or 'AppUpdateType.FLEXIBLE' for flexible updates.
                    AppUpdateType.IMMEDIATE,
                    // The current activity making the update request.
                    activity!!,
                    // Include a request code to later monitor this update request.
                    MY_REQUEST_CODE
                )
            }
        }
    }

    /* Checks if an update is available and which kind of update to start.
     *
     * When the update has been known for STALENESS_THRESHOLD days or more and
     * an immediate update is allowed, an immediate update is started. When it
     * has been known for at least 4 days and a flexible update is allowed,
     * a flexible update is started.
     */
    fun checkForFlexibleUpdate() {
        val appUpdateManager = createManager(appContext)
        // Returns a task that yields the update info.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            Log.i(
                "Lorranor", "app update stalenessdays: "
                        + appUpdateInfo.clientVersionStalenessDays() + " app update availability: "
                        + appUpdateInfo.updateAvailability() + " app update type flex: "
                        + appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            )

            // A null staleness counts as -1, so it never passes either threshold. With 8 or more
            // days and IMMEDIATE allowed, the immediate branch is taken. Otherwise 4 or more days
            // with FLEXIBLE allowed starts a flexible update, for example at 5 days, or at 10 days
            // when only FLEXIBLE is allowed.
            if (appUpdateInfo.updateAvailability()
                == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.clientVersionStalenessDays()
                ?: -1 >= STALENESS_THRESHOLD && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.IMMEDIATE
                )
            ) {
                // Request the update.
                try {
                    // starting the update flow needs an activity, not just a context
                    if (appContext is Activity) {
                        // activity was set from this same context in init, so it is non-null
                        // inside this check.
                        appUpdateManager.startUpdateFlowForResult(
                            // Pass the info that is returned by
                            // 'getAppUpdateInfo()'.
                            appUpdateInfo,
                            // Or 'AppUpdateType.FLEXIBLE' for flexible
                            // updates.
                            AppUpdateType.IMMEDIATE,
                            // The current activity making the update request.
                            activity!!,
                            // Include a request code to later monitor this
                            // update request.
                            MY_REQUEST_CODE
                        )
                    }
                } catch (e: IntentSender.SendIntentException) {
                    // A failed start is only logged and no other update type is tried.
                    Log.i("Lorranor", "gms app flex update send intent exception: $e")
                }
            } else if (appUpdateInfo.updateAvailability()
                == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.clientVersionStalenessDays()
                ?: -1 >= 4 && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.FLEXIBLE
                )
            ) {
                // Request the update.
                try {
                    // starting the update flow needs an activity, not just a context
                    if (appContext is Activity) {
                        appUpdateManager.startUpdateFlowForResult(
                            // Pass the info that is returned by
                            // 'getAppUpdateInfo()'.
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            // The current activity making the update request.
                            activity!!,
                            // Include a request code to later monitor this
                            // update request.
                            MY_REQUEST_CODE
                        )
                    }
                } catch (e: IntentSender.SendIntentException) {
                    Log.i("Lorranor", "gms app flex update send intent exception: $e")
                }
            } else {
                // Also reached when an update exists but is under 4 days stale, its staleness is
                // unknown, or neither matching type is allowed.
                Log.i(
                    "Lorranor",
                    "check update: nothing applies: " + appUpdateInfo.updateAvailability()
                )
            }
        }
        // A failed info query is only logged, and no update flow starts.
        appUpdateInfoTask.addOnFailureListener { e: Exception ->
            Log.i(
                "Lorranor",
                "check update: failure: $e"
            )
        }
    }

    /**
     * Without an activity nothing is done with the downloaded update.
     */
    private fun completeUpdate(appUpdateManager: AppUpdateManager) {
        // only an activity, expected to be the MainActivity, can complete the update
        if (activity != null) {
            (activity as MainActivity).onUpdateDownloaded(appUpdateManager)
        }
    }

    companion object {
        /**
         * Read by isImmediateUpdateRequired; immediateUpdateRequired returns its own literal false
         * instead.
         */
        private const val IMMEDIATE_UPDATE_REQUIRED = false
        /**
         * Compared in days with clientVersionStalenessDays to choose the immediate update.
         */
        private const val STALENESS_THRESHOLD = 8
        /**
         * Passed with every update flow started here, so the result of that request can be
         * recognised.
         */
        private const val MY_REQUEST_CODE = 6745

        fun updateCheckEnabled(): Boolean = true

        fun immediateUpdateRequired(): Boolean = false
    }
}
