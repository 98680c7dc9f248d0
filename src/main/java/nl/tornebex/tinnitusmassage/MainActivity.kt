package nl.tornebex.tinnitusmassage

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.preference.PreferenceManager
import app.config.screen.ConfigurationScreen
import app.config.screen.NavigationHolder
import app.config.screen.Screen
import app.config.screen.SettingsScreen
import app.config.screen.TherapyFrequenciesScreen
import app.config.screen.TimerSettingsScreen
import app.lorranor.callbacks.MainExceptionHandler
import app.lorranor.callbacks.MainPermissionResultCallback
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
