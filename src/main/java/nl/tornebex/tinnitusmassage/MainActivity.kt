package nl.tornebex.tinnitusmassage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import app.lorranor.callbacks.ToneItemObserver
import app.lorranor.callbacks.TherapyModeObserver
import app.config.screen.SendFeedbackEmailAction
import app.config.screen.SettingsScreen
import app.config.screen.TherapyFrequenciesScreen
import app.config.screen.TimerSettingsScreen
import app.lorranor.callbacks.MainExceptionHandler
import app.lorranor.callbacks.MainPermissionResultCallback
import app.lorranor.callbacks.MainWObserver
import app.lorranor.callbacks.MainXObserver
import app.lorranor.callbacks.MainYObserver
import app.update.BillingManager
import app.update.IntegrityChecker
import app.lorranor.callbacks.PlayVolumesObserver
import app.lorranor.callbacks.MaskingVolumesObserver
import app.lorranor.callbacks.MaskingSoundObserver
import app.lorranor.callbacks.FrequencyObserver
import app.update.Logger
import app.update.UpdateChecker
import app.update.Utilities
import app.update.Utilities.dataStore
import com.android.billingclient.api.Purchase
import com.google.android.play.core.appupdate.AppUpdateManager
import java.util.UUID
import viewmodel.MainViewModel

/**
 * The launcher activity: it owns the view model and hosts the five screens of Screen.
 */
class MainActivity : ComponentActivity(), BillingManager.UpdatesListener {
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

        // The flags the configuration screen's overflow menu sets for the activity (the purchase
        // flags are the billing's). Mail support (isMailSupportRequested): the e-mail chooser, once
        // per request.
        viewModel.isMailSupportRequested.observe(this) { requested ->
            if (requested == true) {
                viewModel.isMailSupportRequested.value = false
                SendFeedbackEmailAction(getString(R.string.app_name), this, getString(R.string.select_email_app))()
            }
        }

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
                        viewModel.navigateTo(Screen.ConfigurationScreen, true)
                    })
                }
                composable(Screen.TimeSettingsScreen.route) {
                    TimerSettingsScreen(viewModel, dataStore, permissionLauncher,
                        onBackAction = { viewModel.navigateTo(Screen.ConfigurationScreen, true) })
                }
                composable(Screen.SettingsScreen.route) {
                    SettingsScreen(viewModel, dataStore,
                        onBackAction = { viewModel.navigateTo(Screen.ConfigurationScreen, true) })
                }
                composable(Screen.TherapyTonesScreen.route) {
                    TherapyFrequenciesScreen(viewModel,
                        onBackAction = { viewModel.navigateTo(Screen.ConfigurationScreen, true) },
                        onSettingsAction = { viewModel.navigateTo(Screen.SettingsScreen) })
                }
            }
        }
        startServices()
    }

    // ---- Outside services: billing, in-app update, integrity, messaging token, and the
    // view-model flags that ask for a purchase ----

    lateinit var billingManager: BillingManager
    lateinit var updateChecker: UpdateChecker
    private val UNLIMITED_ID = "tonal_lorranor_therapy_unlimited_usage"
    private val SUBSCRIPTION_ID = "tonal_lorranor_therapy_subscription"

    override fun onResume() {
        super.onResume()
        updateChecker.checkForDownloadedUpdate()
    }

    /**
     * Billing connects and queries the purchases (the prices once it is set up), then the update
     * check, the integrity check and the messaging token. The purchase dialogs and the menu ask
     * through view-model flags, each reset once it is used.
     */
    private fun startServices() {
        billingManager = BillingManager(this, this)
        updateChecker = UpdateChecker(this)
        updateChecker.checkForFlexibleUpdate()
        IntegrityChecker(this).requestIntegrityToken(UUID.randomUUID().toString())
        Utilities.getFCMToken(this)
        // The first start sets the first usage day.
        if (Utilities.isUsageDayUnset(this)) Utilities.resetFirstUsageDay(this)

        viewModel.isPurchased.observe(this, MainWObserver { value: Any? ->
            if (value == true) {
                viewModel.isPurchased.value = false
                billingManager.launchUnlimitedPurchase()
            }
        })
        viewModel.isPurchasing.observe(this, MainXObserver { value: Any? ->
            if (value == true) {
                viewModel.isPurchasing.value = false
                billingManager.launchSubscriptionPurchase()
            }
        })
        viewModel.isCheckingTrial.observe(this, MainYObserver { value: Any? ->
            if (value == true) {
                viewModel.isCheckingTrial.value = false
                openSubscriptionPage()
            }
        })
    }

    /**
     * Stop subscription: the store's page for the subscription, where it is cancelled.
     */
    private fun openSubscriptionPage() {
        val uri = Uri.parse(
            "https://play.google.com/store/account/subscriptions?sku=$SUBSCRIPTION_ID&package=$packageName"
        )
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            logger.log("can't open the subscription page: $e")
        }
    }

    /**
     * Billing is connected: the prices are queried, once the manager is assigned.
     */
    override fun onSetupSuccess() {
        Handler(Looper.getMainLooper()).post { billingManager.queryInventory() }
    }

    /**
     * The verified purchases give the licence flags: the subscription gives unlimited use as well.
     * The menu and the about text follow them.
     */
    override fun onPurchasesUpdated2(purchases: List<Purchase>) {
        val products = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .flatMap { it.skus }
        val subscription = SUBSCRIPTION_ID in products
        val unlimited = subscription || UNLIMITED_ID in products
        logger.log("licence: unlimited $unlimited, subscription $subscription")
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .putBoolean(getString(R.string.unlimited_usage), unlimited)
            .putBoolean(getString(R.string.is_subscription), subscription)
            .apply()
        runOnUiThread {
            viewModel.hasUnlimitedUsage.value = unlimited
            viewModel.hasSubscription.value = subscription
            viewModel.updateAboutInfo()
        }
    }

    // ---- end of the outside services ----

    /**
     * Hands the view model's sound settings to the sound (SoundService): to the therapy while it
     * plays, and the tones being set on the other screens. The value a LiveData holds when this
     * registers is not handed on: the sound starts from the stored configuration, and a value never
     * set since the view model was made is only its placeholder.
     */
    @Suppress("UNCHECKED_CAST")
    private fun observeSound() {
        viewModel.playVolumes.observe(this, PlayVolumesObserver(changesOf(viewModel.playVolumes) {
            val (left, right) = it as Pair<Int, Int>
            SoundService.running()?.setPlayVolumes(left, right)
        }))
        viewModel.maskingVolumes.observe(this, MaskingVolumesObserver(changesOf(viewModel.maskingVolumes) {
            val (left, right) = it as Pair<Int, Int>
            SoundService.running()?.setMaskingVolumes(left, right)
        }))
        viewModel.maskingSoundId.observe(this, MaskingSoundObserver(changesOf(viewModel.maskingSoundId) {
            SoundService.running()?.setMaskingSound(it as Int)
        }))
        // The base frequency as updateLorranorFrequency publishes it: in therapy mode the therapy
        // that plays follows it; elsewhere it is a tone being set, and a negative value stops it.
        viewModel.frequencyValue.observe(this, FrequencyObserver(changesOf(viewModel.frequencyValue) {
            val frequency = it as Int
            when {
                viewModel.isTherapyMode.value == true -> if (frequency > 0) SoundService.running()?.setBaseFrequency(frequency)
                frequency > 0 -> SoundService.playTone(this, frequency, SoundService.FULL_TONE_VOLUME)
                else -> SoundService.stopTone(this)
            }
        }))
        // The view model sets toneVolume before toneItemId; item 0 is none. Outside therapy mode
        // items 1..4 play that therapy tone and 5 the lorranor tone, at that volume; 0 stops it.
        viewModel.toneItemId.observe(this, ToneItemObserver(changesOf(viewModel.toneItemId) {
            val item = it as Int
            val volume = viewModel.toneVolume.value ?: 0
            val therapy = viewModel.currentTherapy.value
            when {
                viewModel.isTherapyMode.value == true -> if (item > 0) SoundService.running()?.setToneVolume(item, volume)
                item > 0 && therapy != null -> SoundService.playTone(this, SoundService.frequencyOf(therapy, item), volume)
                else -> SoundService.stopTone(this)
            }
        }))
        // The therapy sounds only in therapy mode; leaving a screen ends a tone being set.
        viewModel.isTherapyMode.observe(this, TherapyModeObserver(changesOf(viewModel.isTherapyMode) {
            if (it == false) SoundService.stopTone(this)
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
        viewModel.isUpdateDownloaded.value = true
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

        // The view-model observers (the *Observer classes of app.lorranor.callbacks) hand each value
        // to the function they were made with.
        @JvmStatic fun onToneItemChanged(function: (Any?) -> Unit, value: Any?) = function(value)
        @JvmStatic fun onTherapyModeChanged(function: (Any?) -> Unit, value: Any?) = function(value)
        @JvmStatic fun onRChanged(function: (Any?) -> Unit, value: Any?) = function(value)
        @JvmStatic fun onPlayVolumesChanged(function: (Any?) -> Unit, value: Any?) = function(value)
        @JvmStatic fun onMaskingVolumesChanged(function: (Any?) -> Unit, value: Any?) = function(value)
        @JvmStatic fun onMaskingSoundChanged(function: (Any?) -> Unit, value: Any?) = function(value)
        @JvmStatic fun onFrequencyChanged(function: (Any?) -> Unit, value: Any?) = function(value)
        @JvmStatic fun onWChanged(function: (Any?) -> Unit, value: Any?) = function(value)
        @JvmStatic fun onXChanged(function: (Any?) -> Unit, value: Any?) = function(value)
        @JvmStatic fun onYChanged(function: (Any?) -> Unit, value: Any?) = function(value)
        @JvmStatic fun onZChanged(function: (Any?) -> Unit, value: Any?) = function(value)
    }
}
