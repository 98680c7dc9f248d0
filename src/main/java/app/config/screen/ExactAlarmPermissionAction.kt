/*
 * Opens the system screen for scheduling exact alarms, then marks alarms as schedulable in the
 * view model.
 */
package app.config.screen

import android.content.Context
import android.content.Intent
import android.provider.Settings
import viewmodel.MainViewModel

/** Opens the system settings screen for the exact alarm permission. */
class ExactAlarmPermissionAction(private val context: Context,
                                 private val viewModel: MainViewModel) : () -> Unit {

    override fun invoke() {
        Intent().also {
            it.action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
            context.startActivity(it)
        }
        // This is set as soon as the screen is launched, not after the user chooses.
        viewModel.canScheduleAlarms.value = true
    }
}
