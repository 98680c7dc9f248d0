/*
 * Robolectric tests of the timer screen and the daily reminder, on a fresh install with
 * MainActivity launched. One group covers the play duration: its switch, the duration dialog with
 * its input limits, and the stored keys and play-duration record. The reminder tests cover the
 * permission dialogs, the time picker, and what Utilities.setSchedule schedules on the shadow
 * AlarmManager, including the notification posted when the alarm fires. Stored values are written
 * and read directly in the DataStore, and waits idle the main looper so flows and writes can
 * deliver. Alarm times are compared as local hour and minute pairs through at().
 */
package nl.tornebex.tinnitusmassage

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.provider.Settings
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.update.Utilities
import app.update.Utilities.dataStore
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlin.concurrent.thread
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TimerSettingsTest {
    @get:Rule(order = 0)
    val fresh = FreshInstall()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The shadow of the real AlarmManager, which exposes the scheduled alarms and can fire them.
     */
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /**
     * Gives null for a key that was never written.
     */
    private fun <T> stored(key: Preferences.Key<T>): T? = runBlocking { app.dataStore.data.first()[key] }

    /**
     * Writes what choosing a reminder time would store: reminder on, plus its hour and minute.
     */
    private fun store(hour: Int, minute: Int) = runBlocking {
        app.dataStore.edit {
            it[booleanPreferencesKey("show_daily_reminder_key")] = true
            it[intPreferencesKey("reminder_hour_key")] = hour
            it[intPreferencesKey("reminder_minutes_key")] = minute
        }
    }

    /** Waits for what the DataStore and the view model's flows deliver on the main looper. */
    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(5_000) { ShadowLooper.idleMainLooper(); condition() }

    /**
     * Matches substrings, so a prefix such as "Daily reminder at" finds the full label.
     */
    private fun waitForText(text: String) =
        waitUntil { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun openTimerScreen() {
        // The index counts clickable nodes in composition order, so a change to the top bar moves
        // it.
        rule.onAllNodes(hasClickAction())[8].performClick() // the timer icon of the top bar
        rule.waitForIdle()
    }

    // On the start's screen (AppLauncher), where the picker dialog settles
    @Test
    @Config(qualifiers = "w320dp-h800dp-xhdpi")
    fun playDurationSwitchAndDurationAreStored() {
        openTimerScreen()
        // The first toggleable node is the play-duration switch.
        rule.onAllNodes(isToggleable())[0].performClick()
        waitForText("1 h 05 min") // the defaults until a duration is set
        rule.onNodeWithText("1 h 05 min").performClick()
        // The first text field takes the hours and the second the minutes.
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("0")
        rule.onAllNodes(hasSetTextAction())[1].performTextReplacement("02")
        rule.onNodeWithText("OK").performClick()
        // The test waits on the minutes, which is the value that changes here; the other two keys
        // are then checked directly.
        waitUntil { stored(intPreferencesKey("duration_minutes_key")) == 2 }
        assertEquals(true, stored(booleanPreferencesKey("play_duration_key")))
        assertEquals(0, stored(intPreferencesKey("duration_hour_key")))
        rule.onNodeWithText("0 h 02 min").assertExists()
        // The play-duration record follows.
        val dao = LorranorDatabase.getInstance(rule.activity).playDurationDao()
        // The DAO is read on a separate thread that is joined, keeping the query off the main
        // thread. -1 stands for no record yet.
        waitUntil { var minutes = -1; thread { minutes = dao.playDuration?.playDurationMinutes ?: -1 }.join(); minutes == 2 }
    }

    @Test
    fun durationInputTakesHoursBelow24AndMinutesBelow60AndBlankAsZero() {
        openTimerScreen()
        rule.onAllNodes(isToggleable())[0].performClick()
        waitForText("1 h 05 min")
        rule.onNodeWithText("1 h 05 min").performClick()
        val hours = rule.onAllNodes(hasSetTextAction())[0]
        val minutes = rule.onAllNodes(hasSetTextAction())[1]
        // 24 hours and 60 minutes are both refused, so the fields keep 1 and 5 from the default 1
        // h 05 min.
        hours.performTextReplacement("24")
        minutes.performTextReplacement("60")
        rule.onNodeWithText("1").assertExists() // both refused: the start values stay
        rule.onNodeWithText("5").assertExists()
        hours.performTextReplacement("23")
        // A blank minutes field is stored as 0 once OK is pressed.
        minutes.performTextReplacement("")
        rule.onNodeWithText("OK").performClick()
        waitUntil { stored(intPreferencesKey("duration_hour_key")) == 23 }
        assertEquals(0, stored(intPreferencesKey("duration_minutes_key")))
    }

    @Test
    fun switchingTheReminderOnAsksForThePermissionsAndSchedulesTheAlarmAtTheChosenTime() {
        openTimerScreen()
        // The second toggleable node is the reminder switch; switching it on first asks for exact
        // alarms, then for notifications.
        rule.onAllNodes(isToggleable())[1].performClick()
        waitForText("Allow alarms")
        ShadowAlarmManager.setCanScheduleExactAlarms(true) // what the user allows in the settings
        rule.onNodeWithText("OK").performClick()
        // OK on the alarm dialog opens the system screen for exact alarms.
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(app).nextStartedActivity.action)
        waitForText("Allow notifications")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        rule.onNodeWithText("OK").performClick()
        rule.waitForIdle()
        // The app records that it has already asked for the notification permission.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("already_requested_notification_permission", false))
        assertTrue(rule.activity.viewModel.canPostNotifications.value)

        waitForText("Daily reminder at")
        rule.onNodeWithText("Daily reminder at", substring = true).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is TimePickerDialog }
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // The picker is set to 7:15 and confirmed with its positive button, as a user would.
        picker.updateTime(7, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { alarms.scheduledAlarms.any { at(it.triggerAtMs) == 7 to 15 } }
        // Exactly one alarm, at the chosen time.
        assertEquals(1, alarms.scheduledAlarms.size)
    }

    @Test
    fun anOpenTimePickerIsShownOnceAndClosesWithTheActivity() {
        // The reminder is stored as on before the screen opens, so its time row shows at once.
        store(7, 15)
        openTimerScreen()
        waitForText("Daily reminder at")
        rule.onNodeWithText("Daily reminder at", substring = true).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is TimePickerDialog }
        val picker = ShadowDialog.getLatestDialog()
        // Another stored time recomposes the setting: still the one picker
        store(8, 30)
        waitForText("8:30")
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is TimePickerDialog && it.isShowing })
        // Turning the device recreates the activity: the picker closes with the old one
        rule.activityRule.scenario.recreate()
        rule.waitForIdle()
        assertFalse(picker.isShowing)
    }

    @Test
    fun theAlarmPostsTheReminderThatOpensTheAppAndSetsTheNextAlarm() {
        store(7, 15)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Schedules straight from the stored settings, without the screen.
        Utilities.setSchedule(app, app.dataStore)
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        ShadowLooper.idleMainLooper()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        // The channel id is compared exactly as the app spells it.
        assertEquals("notfication_messages_channel_id", notification.channelId)
        assertTrue(manager.getNotificationChannel(notification.channelId) != null) // created at start
        // Tapping the notification opens MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        // Firing the alarm schedules the next one, again at 7:15.
        assertEquals(7 to 15, at(alarms.scheduledAlarms.single().triggerAtMs))
    }

    @Test
    fun switchingTheReminderOffLeavesNoAlarm() {
        store(7, 15)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Both permissions are granted up front, so opening the screen schedules the stored
        // reminder without any dialog.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openTimerScreen()
        waitUntil { alarms.scheduledAlarms.size == 1 }
        // The only switch on is the reminder, so the stored value has reached the screen before it
        // is clicked.
        waitUntil { rule.onAllNodes(isOn()).fetchSemanticsNodes().size == 1 } // the stored "on" shows
        rule.onAllNodes(isToggleable())[1].performClick()
        waitUntil { stored(booleanPreferencesKey("show_daily_reminder_key")) == false }
        waitUntil { alarms.scheduledAlarms.isEmpty() }
    }

    @Test
    fun theNextAlarmIsTodayWhenTheTimeIsStillAheadOtherwiseTomorrow() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // A time 2 minutes ahead must fire within 3 minutes. A time 2 minutes past moves to
        // tomorrow, 23 to 24 hours away; for example, at 10:00 a reminder for 9:58 fires 1438
        // minutes later. Seconds are not stored, so the lower bounds are kept loose.
        for ((minutes, earliest, latest) in listOf(Triple(2, 0L, 3L), Triple(-2, 23 * 60L, 24 * 60L))) {
            val time = Calendar.getInstance().apply { add(Calendar.MINUTE, minutes) }
            store(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE))
            Utilities.setSchedule(app, app.dataStore)
            // Minutes from now until the single scheduled alarm; setSchedule leaves one alarm even
            // after being called again.
            val inMinutes = (alarms.scheduledAlarms.single().triggerAtMs - System.currentTimeMillis()) / 60_000.0
            assertTrue("$minutes min: alarm in $inMinutes min", inMinutes > earliest && inMinutes <= latest)
        }
    }

    @Test
    fun backAndTheBackIconReturnToTheConfigurationScreen() {
        openTimerScreen()
        // The Back icon, then below the system back path; both must return to the configuration
        // screen.
        rule.onNodeWithContentDescription("Back").performClick()
        rule.waitForIdle()
        assertEquals("configuration_screen", rule.activity.viewModel.navController!!.currentDestination!!.route)
        openTimerScreen()
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.waitForIdle()
        assertEquals("configuration_screen", rule.activity.viewModel.navController!!.currentDestination!!.route)
    }

    /**
     * The local hour and minute of a time in milliseconds, so alarm times can be compared with the
     * stored reminder time.
     */
    private fun at(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }
        .let { it.get(Calendar.HOUR_OF_DAY) to it.get(Calendar.MINUTE) }
}
