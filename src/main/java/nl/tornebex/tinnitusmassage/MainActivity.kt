package nl.tornebex.tinnitusmassage

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.preference.PreferenceManager
import app.config.screen.ConfigurationScreen
import app.config.screen.NavigationHolder
import app.config.screen.PlayScreen
import app.config.screen.Screen
import app.lorranor.callbacks.MainBObserver
import app.lorranor.callbacks.MainCObserver
import app.lorranor.callbacks.MainExceptionHandler
import app.lorranor.callbacks.MainPermissionResultCallback
import app.lorranor.callbacks.MainSObserver
import app.lorranor.callbacks.MainTObserver
import app.lorranor.callbacks.MainUObserver
import app.lorranor.callbacks.MainVObserver
import app.update.Logger
import app.update.Utilities
import app.update.Utilities.dataStore
import com.google.android.play.core.appupdate.AppUpdateManager
import viewmodel.MainViewModel

/**
 * The launcher activity: it owns the view model and hosts the five screens of Screen.
 */
class MainActivity : ComponentActivity() {
    lateinit var viewModel: MainViewModel
    lateinit var logger: Logger
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    private var defaultExceptionHandler: Thread.UncaughtExceptionHandler? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger = Logger(this)
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(MainExceptionHandler(this))
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            MainPermissionResultCallback(this) as ActivityResultCallback<Boolean>
        )
        Utilities.createNotificationChannels(this)

        val dataStore = applicationContext.dataStore
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MainViewModel(application, dataStore, NavigationHolder()) as T
        })[MainViewModel::class.java]
        observeSound()

        setContent {
            val navController = rememberNavController()
            viewModel.navController = navController
            NavHost(navController, startDestination = Screen.ConfigurationScreen.route) {
                composable(Screen.ConfigurationScreen.route) {
                    ConfigurationScreen(
                        viewModel, dataStore,
                        onPlayAction = { viewModel.navigateTo(Screen.PlayScreen) },
                        onTimerSettingsAction = { viewModel.navigateTo(Screen.TimeSettingsScreen) },
                        onSettingsAction = { viewModel.navigateTo(Screen.SettingsScreen) },
                        onTherapyTonesAction = { viewModel.navigateTo(Screen.TherapyTonesScreen) }
                    )
                }
                composable(Screen.PlayScreen.route) {
                    PlayScreen(viewModel, dataStore, onStopAction = {
                        viewModel.stopPlayback()
                        viewModel.navigateTo(Screen.ConfigurationScreen)
                    })
                }
            }
        }
    }

    /**
     * Hands the view model's sound settings to the sound while it plays (SoundService). Observers:
     * S play volumes, T masking volumes, U masking sound, V base frequency, B tone volume (with
     * toneItemId), C therapy mode. The value a LiveData holds when this registers is not handed
     * on: the sound starts from the stored configuration, and a value never set since the view
     * model was made is only its placeholder.
     */
    @Suppress("UNCHECKED_CAST")
    private fun observeSound() {
        viewModel.playVolumes.observe(this, MainSObserver(changesOf(viewModel.playVolumes) {
            val (left, right) = it as Pair<Int, Int>
            SoundService.running()?.setPlayVolumes(left, right)
        }))
        viewModel.maskingVolumes.observe(this, MainTObserver(changesOf(viewModel.maskingVolumes) {
            val (left, right) = it as Pair<Int, Int>
            SoundService.running()?.setMaskingVolumes(left, right)
        }))
        viewModel.maskingSoundId.observe(this, MainUObserver(changesOf(viewModel.maskingSoundId) {
            SoundService.running()?.setMaskingSound(it as Int)
        }))
        // The base frequency as updateLorranorFrequency publishes it; negative values only stop a
        // tone being set.
        viewModel.frequencyValue.observe(this, MainVObserver(changesOf(viewModel.frequencyValue) {
            if ((it as Int) > 0) SoundService.running()?.setBaseFrequency(it)
        }))
        // The view model sets toneVolume before toneItemId; item 0 is none.
        viewModel.toneItemId.observe(this, MainBObserver(changesOf(viewModel.toneItemId) {
            val item = it as Int
            if (item > 0) SoundService.running()?.setToneVolume(item, viewModel.toneVolume.value ?: 0)
        }))
        // The therapy sounds only in therapy mode.
        viewModel.isTherapyMode.observe(this, MainCObserver(changesOf(viewModel.isTherapyMode) {
            if (it == false) SoundService.running()?.stopSelf()
        }))
    }

    private fun changesOf(data: LiveData<*>, handOn: (Any?) -> Unit): (Any?) -> Unit {
        val registered = data.value
        var first = true
        return { value ->
            if (!first || value !== registered) handOn(value)
            first = false
        }
    }

    /**
     * Called by UpdateChecker when an update has been downloaded.
     */
    fun onUpdateDownloaded(appUpdateManager: AppUpdateManager) {
        viewModel.appUpdateManager = appUpdateManager
    }

    companion object {
        /**
         * Logs the stack trace, then hands the exception to the handler that was installed before.
         */
        @JvmStatic
        fun handleUncaughtException(activity: MainActivity, thread: Thread, exception: Throwable) {
            activity.logger.log("uncaught exception: " + Utilities.stackTraceToString(exception))
            activity.logger.stop()
            activity.defaultExceptionHandler?.uncaughtException(thread, exception)
        }

        /**
         * Result of the notification permission request: remembered, and the view model re-reads
         * the permission state.
         */
        @JvmStatic
        fun onPermissionResult(activity: MainActivity, isGranted: Boolean) {
            activity.logger.log("notification permission granted: $isGranted")
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(
                activity.getString(R.string.already_requested_notification_permission), true
            ).apply()
            activity.viewModel.refreshSystemStatus()
        }

        // The view-model observers (app.lorranor.callbacks.Main?Observer) hand each value to the
        // function they were made with.
        @JvmStatic fun onBChanged(function: (Any?) -> Unit, value: Any?) = function(value)
        @JvmStatic fun onCChanged(function: (Any?) -> Unit, value: Any?) = function(value)
        @JvmStatic fun onRChanged(function: (Any?) -> Unit, value: Any?) = function(value)
        @JvmStatic fun onSChanged(function: (Any?) -> Unit, value: Any?) = function(value)
        @JvmStatic fun onTChanged(function: (Any?) -> Unit, value: Any?) = function(value)
        @JvmStatic fun onUChanged(function: (Any?) -> Unit, value: Any?) = function(value)
        @JvmStatic fun onVChanged(function: (Any?) -> Unit, value: Any?) = function(value)
        @JvmStatic fun onWChanged(function: (Any?) -> Unit, value: Any?) = function(value)
        @JvmStatic fun onXChanged(function: (Any?) -> Unit, value: Any?) = function(value)
        @JvmStatic fun onYChanged(function: (Any?) -> Unit, value: Any?) = function(value)
        @JvmStatic fun onZChanged(function: (Any?) -> Unit, value: Any?) = function(value)
    }
}
