/*
 * Builds the timer settings screen in Compose: switch rows stored in a Preferences DataStore, a
 * duration row that opens a custom hours-and-minutes dialog, and a time row that opens the
 * platform time picker. TimerSettingsScreen collects the view model's flows, shows the duration
 * row only while the play-duration switch is on and the reminder time only while the reminder
 * switch is on, and writes each pick back to the DataStore. Changes to the reminder or the alarm
 * permission reschedule through Utilities.setSchedule. Each resume refreshes the system status, so
 * the permission dialogs at the bottom follow changes made in the system settings, asking for the
 * alarm permission before the notification one.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.config.screen

import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.update.Utilities
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import nl.tornebex.tinnitusmassage.R
import viewmodel.MainViewModel

/**
 * Shows a titled switch bound to one Boolean preference. The checked position is worked out again
 * on each recomposition from the DataStore snapshot. Toggling it starts an asynchronous write, and
 * action runs at once when the switch turns on, without waiting for that write; turning it off
 * runs nothing.
 */
@Composable
fun CheckBoxSetting(
    viewModel: MainViewModel,
    dataStore: DataStore<Preferences>,
    key: String,
    defaultValue: Boolean,
    title: String,
    description: String?,
    action: () -> Unit = {}
) {
    val scope = rememberCoroutineScope()
    val preferenceKey = booleanPreferencesKey(key)
    // Remembering the flow keeps the same instance across recompositions, so collection is not
    // restarted. The null initial value means nothing has been read yet, and the default is shown
    // until then.
    val preferences by remember { dataStore.data }.collectAsState(initial = null)
    // This is a plain local, not Compose state, so the position shown comes only from defaultValue
    // and the latest DataStore snapshot.
    var selected = defaultValue
    // A stored value overrides the default
    preferences?.get(preferenceKey)?.let { selected = it }

    Column(modifier = Modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(5.dp)
                    .padding(bottom = 10.dp),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.titleMedium
            )
            Switch(
                checked = selected,
                onCheckedChange = {
                    scope.launch {
                        // The switch moves to its new position only after this write reaches
                        // dataStore.data and triggers a recomposition.
                        dataStore.edit { settings -> settings[preferenceKey] = it }
                        selected = it
                    }
                    if (it) {
                        action()
                    }
                }
            )
        }
        // A description that is null, empty or only whitespace leaves out the second text row.
        if (!description.isNullOrBlank()) {
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(5.dp)
                    .padding(bottom = 10.dp),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Modal wrapper whose back press, outside tap and dismiss request do nothing, so the OK button,
 * which calls onDurationSet, is the only way to close it.
 */
@Composable
fun DurationPicker(
    context: Context,
    startHours: Int,
    startMinutes: Int,
    onDurationSet: (hours: Int, minutes: Int) -> Unit
) {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        DurationPickerBody(context, startHours, startMinutes, onDurationSet)
    }
}

@Composable
fun DurationPickerBody(
    context: Context,
    startHours: Int,
    startMinutes: Int,
    onDurationSet: (hours: Int, minutes: Int) -> Unit
) {
    // The fields hold text, seeded once from the start values, so a start of 1 h 5 min shows "1"
    // and "5". Because remember has no keys, a later change to startHours or startMinutes while
    // the dialog is open does not reseed them.
    val hours = remember { mutableStateOf(startHours.toString()) }
    val minutes = remember { mutableStateOf(startMinutes.toString()) }
    Card(
        modifier = Modifier.fillMaxWidth(1f),
        shape = RoundedCornerShape(8.dp)
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.select_duration_title),
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .padding(5.dp)
                    .padding(bottom = 10.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
            Row(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.hours_title),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(5.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // The field shows the hours state, and only the handler decides which edits
                    // are written back to it.
                    TextField(
                        value = hours.value,
                        onValueChange = HoursInputHandler(hours)::onHoursInput,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 5.dp),
                        textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
                        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number)
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.minutes_title),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(5.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // Same arrangement as the hours field, bound to the minutes state.
                    TextField(
                        value = minutes.value,
                        onValueChange = MinutesInputHandler(minutes)::onMinutesInput,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 5.dp),
                        textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
                        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number)
                    )
                }
            }
            // The handlers above take only hours below 24 and minutes below 60; a blank field
            // counts as 0.
            Button(
                onClick = TimeInputConfirm(onDurationSet, hours, minutes),
                modifier = Modifier
                    .width(100.dp)
                    .padding(5.dp)
                    .padding(top = 5.dp),
                shape = RoundedCornerShape(16.dp)
            ) {
                Text(text = stringResource(R.string.ok))
            }
        }
    }
}

/**
 * Clickable title row that opens DurationPicker at the stored value, or at the default when
 * nothing is stored. On OK it closes the picker and passes the values to onDurationSet. It stores
 * nothing itself, so persisting the values is left to the caller.
 */
@Composable
fun DurationSetting(
    viewModel: MainViewModel,
    storedHour: State<Int?>,
    storedMinutes: State<Int?>,
    defaultHours: Int,
    defaultMinutes: Int,
    title: String,
    description: String?,
    onDurationSet: (Int, Int) -> Unit = { _, _ -> }
) {
    // With nothing stored, the default is used as the picker's starting value.
    val hours = storedHour.value ?: defaultHours
    val minutes = storedMinutes.value ?: defaultMinutes

    // Held with plain remember, so an open picker does not survive the activity being recreated.
    var showDurationPicker by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.clickable {
            showDurationPicker = true
        }
    ){
        if (showDurationPicker) {
            val context = LocalContext.current
            DurationPicker(context, hours, minutes,
                { hour, minute ->
                    showDurationPicker = false
                    onDurationSet(hour, minute)
                })
        }
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .padding(bottom = 10.dp),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleMedium
        )
        if (!description.isNullOrBlank()) {
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(5.dp)
                    .padding(bottom = 10.dp),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Confirmation dialog for the exact-alarm permission. OK maps to onPermissionAllowed, and both the
 * dismiss button and a dismiss request map to onPermissionRejected.
 */
@Composable
fun RequestAlarmPermission(
    viewModel: MainViewModel,
    dataStore: DataStore<Preferences>,
    onPermissionAllowed: () -> Unit,
    onPermissionRejected: () -> Unit
) {
    AlertDialogMessage(
        title = stringResource(R.string.alarm_permission_request_title),
        text = stringResource(R.string.alarm_permission_request_message),
        okButtonText = stringResource(R.string.ok),
        dismissButtonText = stringResource(R.string.not_now),
        onOK = onPermissionAllowed,
        onDismissRequest = onPermissionRejected,
        onCancel = onPermissionRejected
    )

}

/**
 * Wraps the platform TimePickerDialog, themed light or dark by the dark flag and using a 12- or
 * 24-hour clock according to the device setting. The suppression covers the unused view argument
 * of the time-set listener.
 */
@Suppress("UNUSED_ANONYMOUS_PARAMETER")
@Composable
fun TimePicker(context: Context,
               dark: Boolean,
               currentHours: Int,
               currentMinutes: Int,
               onTimeSet: (hours: Int, minutes: Int) -> Unit,
               onCancel: () -> Unit,
){
    val picker: TimePickerDialog
    // The two branches differ only in the dialog style resource.
    if (dark) {
        picker = TimePickerDialog(context, R.style.DialogThemeDark,{ view, hours, minutes ->
            onTimeSet(hours, minutes)
        }, currentHours, currentMinutes, DateFormat.is24HourFormat(context))
    } else {
        picker = TimePickerDialog(context, R.style.DialogThemeLight,{ view, hours, minutes ->
            onTimeSet(hours, minutes)
        }, currentHours, currentMinutes, DateFormat.is24HourFormat(context))
    }
    // Back press and outside taps no longer close the dialog, so the result comes only from its
    // buttons.
    picker.setCancelable(false)
    // The dialog's Cancel button still cancels it, and this listener lets the caller clear its
    // show flag.
    picker.setOnCancelListener {
        onCancel()
    }
    // Shown once while the picker is composed, and dismissed when it leaves the composition.
    DisposableEffect(Unit) {
        picker.show()
        onDispose { picker.dismiss() }
    }
}



/**
 * Clickable title row that opens TimePicker at the stored time, or at the default when nothing is
 * stored. Confirming passes the picked values to onTimeSet, and both confirming and cancelling
 * close the picker.
 */
@Composable
fun TimeSetting(
    viewModel: MainViewModel,
    storedHour: State<Int?>,
    storedMinutes: State<Int?>,
    defaultHours: Int,
    defaultMinutes: Int,
    title: String,
    description: String?,
    onTimeSet: (Int, Int) -> Unit = { _, _ -> },

    ) {

    // With nothing stored, the default is used as the picker's starting value.
    val hours = storedHour.value ?: defaultHours
    val minutes = storedMinutes.value ?: defaultMinutes

    var showTimePicker by remember { mutableStateOf(false) }

    // Only a true value forces the dark dialog; null or false leaves the choice to the system
    // theme.
    val darkModeSetting = viewModel.darkModeFlow.collectAsState()

    Column(
        modifier = Modifier.clickable {
            showTimePicker = true
        }
    ){
        if (showTimePicker) {
            val context = LocalContext.current
            // Dark dialog when the system or the app setting asks for it
            val dark = isSystemInDarkTheme() || darkModeSetting.value == true
            // The cancel lambda only hides the picker and never calls onTimeSet, so the stored
            // time stays as it was.
            TimePicker(context, dark, hours, minutes,
                { hour, minute ->
                    showTimePicker = false
                    onTimeSet(hour, minute)
                },
                { showTimePicker = false })
        }
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .padding(bottom = 10.dp),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleMedium
        )
        if (!description.isNullOrBlank()) {
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(5.dp)
                    .padding(bottom = 10.dp),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Settings screen for play duration and the daily reminder. It reads every value from the view
 * model's flows, and writes through dataStore edits that feed back into those flows and recompose
 * the rows.
 */
@Composable
fun TimerSettingsScreen(
    viewModel: MainViewModel,
    dataStore: DataStore<Preferences>,
    activityResultLauncher: ActivityResultLauncher<String>,
    onBackAction: () -> Unit
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Together with hasAlarmPermission, this flag picks which permission dialog, if any, appears
    // at the end of the column.
    val hasNotificationPermission by remember { viewModel.canPostNotifications }

    val hasAlarmPermission by remember { viewModel.canScheduleAlarms }

    val playDuration by viewModel.playDurationFlow.collectAsState()
    // The hour and minute values stay as State objects, so the setting rows read .value themselves
    // and the defaults are applied there.
    val durationHour = viewModel.durationHourFlow.collectAsState()
    val durationMinutes = viewModel.durationMinutesFlow.collectAsState()
    val dailyReminder by viewModel.dailyReminderFlow.collectAsState()
    val reminderHour = viewModel.reminderHourFlow.collectAsState()
    val reminderMinutes = viewModel.reminderMinutesFlow.collectAsState()

    // Every stored change of the reminder, and of the exact-alarm permission, sets or cancels the
    // alarm. The permission is granted in the system settings, so every return to this screen
    // re-reads it.
    LaunchedEffect(dailyReminder, reminderHour.value, reminderMinutes.value, hasAlarmPermission) {
        // Also runs on first composition. A key change cancels a call still running from the
        // previous keys before starting a new one.
        Utilities.setSchedule(context, dataStore)
    }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.refreshSystemStatus()
    }

    // Always enabled, so system back takes the same path as the top bar's back arrow.
    BackHandler(true) {
        onBackAction()
    }

    AppTheme(viewModel) {
        Scaffold(
           topBar = {
               TopBar(
                   onBackClick = onBackAction)
           }
        ){ innerPadding ->
            Column(modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()) {
                // The play-duration switch is off by default and has no extra action.
                CheckBoxSetting(
                    viewModel, dataStore, stringResource(R.string.play_duration_key), false,
                    stringResource(R.string.play_duration_title), null
                )
                // Unset values show the view model's defaults: 1 h 05.
                if (playDuration == true) {
                    // The defaults 1 and 5 appear both as the picker's starting values and in the
                    // summary, so with nothing stored the summary is formatted with 1 and 5.
                    DurationSetting(
                        viewModel, durationHour, durationMinutes, 1, 5,
                        stringResource(R.string.select_duration_title),
                        stringResource(R.string.play_duration_summary, durationHour.value ?: 1, durationMinutes.value ?: 5)
                    ) { hours, minutes ->
                        scope.launch {
                            // Both keys change in one edit, so collectors see the new hour and
                            // minutes together and never a half-updated pair.
                            dataStore.edit {
                                it[viewModel.durationHourKey] = hours
                                it[viewModel.durationMinutesKey] = minutes
                            }
                            // The play-duration record in the database follows.
                            withContext(Dispatchers.IO) { Utilities.insertSetting(context, hours, minutes) }
                        }
                    }
                }
                // Separates the play-duration settings from the reminder settings.
                HorizontalDivider()
                // Turning the reminder on re-reads both permissions, so the dialogs below ask
                // for the ones missing.
                CheckBoxSetting(
                    viewModel, dataStore, stringResource(R.string.show_daily_reminder_key), false,
                    stringResource(R.string.daily_reminder_title), null, RefreshStatusAction(viewModel)
                )
                // Unset values show the view model's defaults: 11:50.
                if (dailyReminder == true) {
                    // The row's title is the formatted reminder time, 11:50 by default, and it has
                    // no description. If formatTime returns null, the title is empty.
                    TimeSetting(
                        viewModel, reminderHour, reminderMinutes, 11, 50,
                        Utilities.formatTime(context, reminderHour.value ?: 11, reminderMinutes.value ?: 50) ?: "",
                        null
                    ) { hours, minutes ->
                        scope.launch {
                            // This write changes the reminderHour and reminderMinutes values,
                            // which are keys of the LaunchedEffect above, so the alarm is
                            // rescheduled.
                            dataStore.edit {
                                it[viewModel.reminderHourKey] = hours
                                it[viewModel.reminderMinutesKey] = minutes
                            }
                        }
                    }
                }
                // A rejected permission switches the reminder off again.
                if (dailyReminder == true && !hasAlarmPermission) {
                    // Checked before notifications, so when both permissions are missing only this
                    // dialog shows. The notification dialog can appear once the alarm permission
                    // is granted and re-read on resume.
                    RequestAlarmPermission(
                        viewModel, dataStore,
                        ExactAlarmPermissionAction(context, viewModel),
                        LaunchAlarmPrefWrite(scope, viewModel, dataStore, viewModel.dailyReminderKey)
                    )
                } else if (dailyReminder == true && !hasNotificationPermission) {
                    // Asks through the activity's result launcher. A rejection is handed to
                    // LaunchReminderPrefWrite with the same daily reminder key.
                    RequestNotificationPermission(
                        R.string.request_post_notification_permission_message,
                        NotificationPermissionRequest(activityResultLauncher),
                        LaunchReminderPrefWrite(scope, dataStore, viewModel.dailyReminderKey)
                    )
                }
            }
        }
    }
}
