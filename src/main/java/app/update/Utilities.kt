/*
 * Gathers app-wide helpers that read and write settings, talk to a server and to the sound
 * service, build notification channels and alarms, and format text for the UI. Settings live in
 * two stores: the Preferences DataStore named by the dataStore delegate holds the FCM token and
 * reminder options, while default SharedPreferences hold the first usage day. getFCMToken fetches
 * a token asynchronously and hands it to saveFcmToken, which writes it to the DataStore only when
 * it changed. setSchedule reads the reminder options from a DataStore and arms or cancels one
 * daily broadcast alarm. findLinks and buildLinkedText turn URLs in plain text into underlined,
 * annotated ranges.
 */
package app.update

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.text.format.DateFormat
import android.util.Log
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.preference.PreferenceManager
import app.database.PlayDurationEntity
import app.database.PlayDurationDao
import app.database.UsageDayStore
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import java.util.ArrayList
import java.util.Calendar
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import nl.tornebex.tinnitusmassage.R
import nl.tornebex.tinnitusmassage.LorranorDatabase
import nl.tornebex.tinnitusmassage.SoundService
import nl.tornebex.tinnitusmassage.util.DailyNotificationReceiver
import org.json.JSONObject

object Utilities {
    /**
     * Upper bound of the candidate range in findDivisor; 8 is tested there but never chosen.
     */
    private const val MAX_COUNT = 8
    /**
     * Extension property backed by a Preferences DataStore file named "settings"; saveFcmToken
     * reads and writes through it, so every caller shares the same stored values.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore("settings")

    /**
     * Returns "0" when the package lookup fails or the package has no versionName, because the !!
     * then throws inside the try.
     */
    fun getVersionName(context: Context): String {
        var versionName = "0"
        try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = pInfo.versionName!!
        } catch (ignored: Exception) {
        }
        return versionName
    }

    /**
     * Reads the integer versionCode of the installed package and returns 0 when the lookup throws.
     */
    fun getVersionCode(context: Context): Int {
        var versionCode = 0
        try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            versionCode = pInfo.versionCode
        } catch (ignored: Exception) {
        }
        return versionCode
    }

    /**
     * Completion handler for the token fetch: a failed task is only logged, and a successful one
     * is compared with the stored token before writing.
     */
    private fun saveFcmToken(logger: Logger, context: Context, task: Task<String>) {
        if (!task.isSuccessful) {
            val exception = task.exception
            logger.log("Fetching FCM registration token failed: $exception")
            return
        }
        // Get new FCM registration token
        val token = task.result
        if (token != null) {

            val fcmTokenKey = context.getString(R.string.fcm_token_key)
            val savedFcmTokenKey = stringPreferencesKey(fcmTokenKey)

            // runBlocking holds the calling thread until both the read and the possible edit
            // finish, so the method returns only after the token is stored.
            runBlocking(Dispatchers.IO) {
                val settingsData = context.dataStore.data.first()
                val existingFcmToken = settingsData[savedFcmTokenKey]
                // A refreshed token replaces the stored one; the same token is not written again.
                if (token == existingFcmToken) {
                    // fcm token already in database
                    return@runBlocking
                }
                try {
                    context.dataStore.edit { settings ->
                        settings[savedFcmTokenKey] = token
                    }
                } catch (exception: Exception) {
                    // A failed edit is logged and swallowed, so the old token stays stored and a
                    // later call will try again.
                    exception.printStackTrace()
                    logger.log("Could not write fcm token to database. ${Unit}")
                }
            }
        }
    }

    fun isAndroidQOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /**
     * Returns 0 when resetFirstUsageDay has never stored a value.
     */
    fun getFirstUsageDay(context: Context): Long {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPref.getLong(context.getString(R.string.first_usage_day), 0L)
    }

    /**
     * Blocking network call, so callers run it from a coroutine on Dispatchers.IO; the body is a
     * JSON object with the keys "name" and "data".
     */
    private fun postToServer(context: Context, name: String, data: String) {
        try {
            val url = URL(context.getString(R.string.server_url) + "lorranor")
            val connection = url.openConnection() as HttpURLConnection
            // Allow Inputs & Outputs
            connection.setDoInput(true)
            connection.setDoOutput(true)
            connection.setUseCaches(false)
            // Set HTTP method to POST
            connection.setRequestMethod("POST")
            // Set HTTP request headers
            connection.setRequestProperty("Content-Type", "application/json")
            connection.connect()
            val jsonParam = JSONObject()
            jsonParam.put("name", name)
            jsonParam.put("data", data)
            val out = OutputStreamWriter(connection.outputStream)
            out.write(jsonParam.toString())
            out.close()
            // Reading the response code completes the request; only HTTP 200 counts as success,
            // and neither outcome is returned to the caller.
            val responseCode: Int = connection.getResponseCode()
            if (responseCode == HttpURLConnection.HTTP_OK) {
                Log.i("Lorranor", "result is ok")
            } else {
                Log.i("Lorranor", "result is wrong")
            }
        } catch (error: Exception) {
            // Every failure, from a bad URL to a lost connection, ends here as a log line and is
            // not rethrown.
            Log.e("Lorranor", "error: $error")
        }
    }

    @JvmStatic
    fun isUsageDayUnset(context: Context): Boolean {
        // A stored value of -1 returns false and 0 returns true; every other value also returns
        // false.
        val usageDays = UsageDayStore.getUsageDays(context)
        if (usageDays == -1L)
            return false

        val firstUsageDayMarker = 0L
        return usageDays == firstUsageDayMarker
    }

    /**
     * returns the largest of 4, 5 and 6 that divides i, else 7 if it divides i, else 0
     */
    @JvmStatic
    fun findDivisor(i: Int): Int {
        // Starts at 0 so that an input with none of the candidate divisors returns 0.
        var goodDivisor = 0
        // Example: i = 12 sets 4, then 6, and returns 6; i = 35 sets 5 and keeps it at k = 7,
        // returning 5; i = 14 returns 7; i = 0 returns 6, since every k divides 0.
        for (k in 4..MAX_COUNT) {
            if (i % k == 0) {
                if (k >= 4 && k <= 6)
                    goodDivisor = k
                if (k == 7 && goodDivisor == 0)
                    goodDivisor = k
            }
        }
        return goodDivisor
    }

    /**
     * divides i by its divisor, or the configured divisor by its own divisor if i has none
     */
    fun scaleByDivisor(i: Int): Int {
        // Example: i = 12 gives divisor 6 and result 2; i = 11 has divisor 0, so the configured
        // value is scaled instead.
        val divisor = findDivisor(i)
        return if (divisor == 0) {
            val configuredDivisor = DivisorSettings.getDivisor()
            val bestDivisor = findDivisor(configuredDivisor)
            // Example: a configured value of 30 has divisor 6 and yields 5.
            configuredDivisor / bestDivisor
        } else {
            i / divisor
        }
    }

    @JvmStatic
    fun createNotificationChannels(context: Context) {
        // Create the notification chanel (needed for Oreo and higher)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Notification channels exist only on API 26 and later, so older devices skip the
            // whole block.
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // service channel
            val serviceChannelId = context.getString(R.string.notfication_service_channel_id)
            val serviceChannelName = context.getString(R.string.channel_service_name)
            val serviceChannelDescription =
                context.getString(R.string.channel_service_description)
            // Low importance keeps the ongoing service notification silent, with lights and
            // vibration turned off below.
            val serviceChannelImportance = NotificationManager.IMPORTANCE_LOW
            val serviceChannel =
                NotificationChannel(
                    serviceChannelId,
                    serviceChannelName,
                    serviceChannelImportance
                )
            serviceChannel.description = serviceChannelDescription
            serviceChannel.enableLights(false)
            serviceChannel.enableVibration(false)

            // daily reminder channel
            val msgChannelId = context.getString(R.string.notfication_messages_channel_id)
            val msgChannelName = context.getString(R.string.channel_messages_name)
            val msgChannelDescription = context.getString(R.string.channel_messages_description)
            // High importance lets the daily reminder alert the user, with a red light and
            // vibration.
            val msgChannelImportance = NotificationManager.IMPORTANCE_HIGH
            val messageChannel =
                NotificationChannel(msgChannelId, msgChannelName, msgChannelImportance)
            messageChannel.description = msgChannelDescription
            messageChannel.enableLights(true)
            messageChannel.lightColor = Color.RED
            messageChannel.enableVibration(true)

            // Register the channels with the system.
            notificationManager.createNotificationChannel(messageChannel)
            // Registering a channel whose id already exists updates its name and description but
            // keeps the importance the user chose, so calling this again at each start is
            // harmless.
            notificationManager.createNotificationChannel(serviceChannel)
        }
    }

    fun getFCMToken(context: Context) {
        val logger = Logger(context)
        // fetch the FCM token and store it in the settings
        try {
            // The token arrives asynchronously; saveFcmToken runs in the completion listener,
            // after this method has returned.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                saveFcmToken(logger, context, task)
            }
        } catch (e: Exception) {
            // Without a Firebase configuration there is no default app to ask.
            logger.log("Fetching FCM registration token failed: $e")
        }
    }

    /**
     * stackTraceToString function
     * takes a throwable and returns a string with stack trace
     */
    fun stackTraceToString(e: Throwable?): String {
        // A null throwable yields an empty string, which also ends the recursion over causes.
        if(e == null)
            return ""
        val str = e.toString()
        val lst = e.stackTrace
        val stringBuilder = StringBuilder()
        stringBuilder.append(str).append("\n")
        for( element in lst ) {
            stringBuilder.append(element.toString()).append("\n")
        }
        // Each nested cause is appended after a "cause" line by a recursive call, so the whole
        // chain appears outermost first.
        if (e.cause != null) {
            val causeStr = stackTraceToString(e.cause)
            stringBuilder.append("cause\n").append(causeStr)
        }
        return stringBuilder.toString()
    }

    fun insertSetting(context: Context, hour: Int, minutes: Int)
    {
        // Builds the single play-duration row from the hours and minutes given by the caller.
        val playDuration = PlayDurationEntity()
        playDuration.setPlayDurationHours(hour)
        playDuration.setPlayDurationMinutes(minutes)

        val database = LorranorDatabase.getInstance(context)

        val dao: PlayDurationDao = database.playDurationDao()
        // Deleting before inserting leaves exactly one duration row, the one just built.
        dao.deleteAll()
        dao.insert(playDuration)
    }

    fun sendLogMessage(context: Context)
    {
        // Device header sent as the request name: manufacturer, model and SDK level on separate
        // lines, followed by a fixed trailing value.
        val sb = StringBuilder()
        sb.append(Build.MANUFACTURER).append("\n")
        sb.append(Build.MODEL).append("\n")
        sb.append(Build.VERSION.SDK_INT).append("\n")
        sb.append("69")

        val deviceInfo = sb.toString()
        // The database read and the upload both block, so they run on Dispatchers.IO instead of
        // the calling thread.
        GlobalScope.launch(Dispatchers.IO) {
            val logDao = LorranorDatabase.getInstance(context).logDao()
            val lst = logDao.getAll()
            val stringBuilder = StringBuilder()
            for (each in lst) {
                // Each log entry's millisecond time is printed as an ISO-8601 UTC instant in front
                // of its description.
                val time = Instant.ofEpochMilli(each.time)
                stringBuilder.append(time.toString() + ": " + each.description)
                stringBuilder.append('\n')
            }
            val log = stringBuilder.toString()
            postToServer(context, deviceInfo, log)
        }
    }

    fun formatTime(context: Context, hour: Int?, minute: Int?): String? {
        // A missing hour or minute returns null rather than a partial time.
        if (hour == null || minute == null)
            return null

        // check 24-hours time format
        val is24Format = DateFormat.is24HourFormat(context)

        var am = true
        var hours = hour.toString()
        // Example: in 12-hour mode hour 13 becomes "1" PM and hour 12 becomes "0", which the next
        // check turns into "12" PM.
        if (!is24Format && hour >= 12) {
            am = false
            if (hour >= 12)
                hours = (hour - 12).toString()
        }
        // the 12-hour clock shows 12 instead of 0
        if (!is24Format && hours == "0")
            // Example: hour 0 in 12-hour mode becomes "12", giving "12:05 AM" for minute 5.
            hours = "12"

        var minutes = minute.toString()
        // Minutes are padded to two digits (5 becomes "05"), while hours are not, so 24-hour mode
        // shows "9:05".
        if (minute < 10)
            minutes = "0$minutes"

        var strTime = "$hours:$minutes"
        if (!is24Format) {
            if (am)
                strTime = "$strTime AM"
            else
                strTime = "$strTime PM"
        }

        // The formatted time is placed into a localized summary string instead of being returned
        // bare.
        return context.getString(R.string.schedule_time_summary, strTime)
    }

    /**
     * returns the current day of the year
     */
    fun getDayOfYear(): Int {
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
    }

    fun sendMessage(messageCode: Int, messengerAsker: Messenger?) {
        // The log records whether a messenger was given, even when it is null and nothing is sent.
        Log.i("Lorranor", "send message with id: $messageCode handler ready: ${messengerAsker!=null}")
        if (messengerAsker != null) {
            // Only the message code matters here; arg1 and arg2 are both 0.
            val msg = Message.obtain(null, messageCode, 0, 0)
            try {
                messengerAsker.send(msg)
            } catch (e: RemoteException) {
                Log.e("Lorranor", "error with messaging: $e")
            }
        }
    }

    /**
     * A null messenger drops the message silently; a failed send is logged and not rethrown.
     */
    fun sendLevelMessage(level: Int, messengerAsker: Messenger?)
    {
        if (messengerAsker != null) {
            // The level goes in arg1; arg2 is fixed at -1.
            val msg = Message.obtain(null, SoundService.MSG_LEVEL, level, -1)
            try {
                messengerAsker.send(msg)
            } catch (e: RemoteException) {
                Log.e("Lorranor", "error with messaging: $e")
            }
        }
    }

    /**
     * Suspends while the DAO loads every saved configuration, so it must be called from a
     * coroutine.
     */
    suspend fun createConfigurationName(context: Context): String {
        val sessionDao = LorranorDatabase.getInstance(context).sessionDao()
        val allNames = sessionDao.getAll()

        val defaultName = context.getString(R.string.default_configuration_name)
        var nextName = "$defaultName 1"
        var index = 1
        // Example: with saved names "Default 1" and "Default 2" the result is "Default 3"; if only
        // "Default 2" exists, "Default 1" is returned, since the search starts at 1.
        while (allNames.firstOrNull{it.getConfigurationName() == nextName} != null) {
            index++
            nextName = "$defaultName $index"
        }
        return nextName
    }

    fun sendServerMessage(context: Context, id: String, data: String) {
        // The request name is the caller's id followed by the installed version code, for example
        // "crash - 12" for a version code of 12.
        val version = getVersionCode(context).toString()
        val name = "$id - $version"
        GlobalScope.launch(Dispatchers.IO) {
            postToServer(context, name, data)
        }
    }

    fun sendPairMessage(minutes: Int, seconds: Int, messengerAsker: Messenger?)
    {
        if (messengerAsker != null) {
            // Minutes go in arg1 and seconds in arg2.
            val msg = Message.obtain(null, SoundService.MSG_ELAPSED, minutes, seconds)
            try {
                messengerAsker.send(msg)
            } catch (e: RemoteException) {
                Log.e("Lorranor", "error with messaging: $e")
            }
        }
    }

    fun sendIndexedMessage(id: Int, index: Int, messengerAsker: Messenger?)
    {
        if (messengerAsker != null) {
            // The sound id goes in arg1 and its index in arg2.
            val msg = Message.obtain(null, SoundService.MSG_SOUNDS, id, index)
            try {
                messengerAsker.send(msg)
            } catch (e: RemoteException) {
                Log.e("Lorranor", "error with messaging: $e")
            }
        }
    }

    fun resetFirstUsageDay(context: Context) {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = sharedPref.edit()
        // Today's date at local midnight, so the stored value marks the day rather than the exact
        // moment.
        val c = Calendar.getInstance()
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        val firstUsageDay = c.timeInMillis
        editor.putLong(context.getString(R.string.first_usage_day), firstUsageDay)
        // commit writes synchronously, so a getFirstUsageDay call right after this already sees
        // the new value.
        editor.commit()
    }

    fun setSchedule(context: Context, dataStore: DataStore<Preferences>) {
        val logger = Logger(context)

        val showDailyReminderKey = context.getString(R.string.show_daily_reminder_key)
        val showReminderKey = booleanPreferencesKey(showDailyReminderKey)
        // Each runBlocking reads the current DataStore snapshot; a missing key means the reminder
        // is off.
        val showReminder = runBlocking {
            dataStore.data.first()[showReminderKey] ?: false
        }
        val am: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // On API 31 and later this depends on the exact-alarm permission; without it the reminder
        // is treated as off and the alarm is cancelled.
        val exactAllowed = canScheduleExactAlarms(context)
        logger.log("set schedule with show reminder $showReminder and exact allowed $exactAllowed")
        if (showReminder && exactAllowed) {

            val hourKey = context.getString(R.string.reminder_hour_key)
            val hourKeyReminder = intPreferencesKey(hourKey)
            val minuteKey = context.getString(R.string.reminder_minutes_key)
            val minuteKeyReminder = intPreferencesKey(minuteKey)
            val hours = runBlocking {
                // Without stored values the reminder defaults to 11:50.
                dataStore.data.first()[hourKeyReminder] ?: 11
            }
            val minutes = runBlocking {
                dataStore.data.first()[minuteKeyReminder] ?: 50
            }
            val broadcastIntent =
                Intent(context, DailyNotificationReceiver::class.java)
            broadcastIntent.action = "TONAL LORRANOR THERAPY DAILY notification"
            // Request code 0 with this explicit intent and action identifies one PendingIntent, so
            // the cancel below removes any alarm armed by an earlier call.
            val flags = PendingIntent.FLAG_IMMUTABLE
            val dailySender = PendingIntent.getBroadcast(
                context,
                0, broadcastIntent, flags
            )
            am.cancel(dailySender)
            val now = Calendar.getInstance()
            val target = Calendar.getInstance()
            target.set(Calendar.HOUR_OF_DAY, hours)
            target.set(Calendar.MINUTE, minutes)
            target.set(Calendar.SECOND, 0)
            // Example: at 12:00 with a target of 11:50 the time has already passed today, so the
            // alarm moves to 11:50 tomorrow; a target equal to now also moves a day.
            if (!target.after(now)) target.add(Calendar.DAY_OF_YEAR, 1)
            logger.log("going to schedule next alarm with time: ${Instant.ofEpochMilli(target.timeInMillis)}")
            val exactAlarmAllowed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ExactAlarmPermission.canSchedule(am)
            } else true
            if (exactAlarmAllowed) {
                // API 23 to 30 and API 31 and later both call AlarmScheduler; only API levels
                // below 23 use setExact directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        logger.log("set alarm time sdk >= 23")
                        AlarmScheduler.scheduleExactAlarm(
                            am,
                            AlarmManager.RTC_WAKEUP,
                            target.timeInMillis,
                            dailySender
                        )
                    } else {
                        logger.log("set alarm time sdk else")
                        am.setExact(AlarmManager.RTC_WAKEUP, target.timeInMillis, dailySender)
                    }
                } else {
                    logger.log("set alarm time sdk >= 31 ")
                    AlarmScheduler.scheduleExactAlarm(
                        am,
                        AlarmManager.RTC_WAKEUP,
                        target.timeInMillis,
                        dailySender
                    )
                }
            } else
                logger.log("can't set alarm time: no permission")
        } else am.cancel(PendingIntent.getBroadcast(context, 0, Intent(context, DailyNotificationReceiver::class.java)
            .setAction("TONAL LORRANOR THERAPY DAILY notification"), PendingIntent.FLAG_IMMUTABLE))
    }

    /**
     * Checks if the application is allowed to schedule exact alarms.
     *
     * @param context the application context
     * @return true if exact alarms can be scheduled, false otherwise
     */
    fun canScheduleExactAlarms(context: Context): Boolean {
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Before API 31 no permission is needed, so the result is always true there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ExactAlarmPermission.canSchedule(am)
        } else true
    }

    // Pattern for recognizing a URL
    private val URL_PATTERN: Pattern = Pattern.compile(
        "(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)"
                + "(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*"
                + "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
        Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL
    )

    fun findLinks(text: String): List<LinkInfos> {

        // Start and end are offsets into the original text, so they stay valid for styling even
        // when the stored url gets a prefix.
        val matcher = URL_PATTERN.matcher(text)
        var matchStart: Int
        var matchEnd: Int
        val links: MutableList<LinkInfos> = ArrayList()
        while (matcher.find()) {
            matchStart = matcher.start(1)
            matchEnd = matcher.end()
            var url = text.substring(matchStart, matchEnd)
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "https://$url"
            }
            links.add(LinkInfos(url, matchStart, matchEnd))
        }

        return links
    }

    fun buildLinkedText(text: String): AnnotatedString {
        val linkInfos = findLinks(text)
        val builder = AnnotatedString.Builder()
        // The full text is appended unchanged; links only add style and annotation ranges on top
        // of it.
        builder.append(text)

        for (linkInfo in linkInfos) {
            // Change the style just for url
            val linkSpan = SpanStyle(textDecoration = TextDecoration.Underline)
            builder.addStyle(linkSpan, linkInfo.getStart(), linkInfo.getEnd())
            // Each link range carries a "URL" string annotation holding the normalized url, so a
            // click handler can find it by that tag and position.
            builder.addStringAnnotation("URL", linkInfo.getUrl(), linkInfo.getStart(), linkInfo.getEnd())
        }
        return builder.toAnnotatedString()
    }

    /**
     * Holds one found link: its normalized url and its start and end offsets in the source text.
     */
    class LinkInfos(private val url: String, private val start: Int, private val end: Int) {
        /**
         * Two instances are equal only when url, start and end all match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LinkInfos) return false
            if (url != other.url) return false
            if (start != other.start) return false
            return end == other.end
        }

        /**
         * Combines the same three fields as equals with the usual multiplier of 31, so equal
         * instances hash alike.
         */
        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + start
            result = 31 * result + end
            return result
        }

        override fun toString(): String {
            return "LinkInfos(url=$url, start=$start, end=$end)"
        }

        fun getUrl(): String {
            return url
        }

        fun getStart(): Int {
            return start
        }

        fun getEnd(): Int {
            return end
        }
    }
}
