/*
 * Posts the daily reminder notification when the alarm fires, then schedules the next alarm
 * through Utilities.setSchedule, so each delivery keeps the reminder chain going.
 */
package nl.tornebex.tinnitusmassage.util

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.update.Logger
import app.update.Utilities
import app.update.Utilities.dataStore
import nl.tornebex.tinnitusmassage.MainActivity
import nl.tornebex.tinnitusmassage.R

/**
 * The daily reminder alarm (Utilities.setSchedule): posts the reminder notification, which opens
 * MainActivity, and sets the alarm for the next day.
 */
class DailyNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Logger(context).log("daily reminder alarm")
        // Request code 0 and the same intent each time, so every reminder shares one immutable
        // PendingIntent that opens MainActivity when the notification is tapped.
        val openApp = PendingIntent.getActivity(
            context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(
            context, context.getString(R.string.notfication_messages_channel_id)
        )
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.daily_reminder_text))
            .setContentIntent(openApp)
            .setAutoCancel(true)
            .build()
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id is fixed, so a new reminder replaces any earlier one still shown instead of
        // stacking beside it.
        notificationManager.notify(NOTIFICATION_ID, notification)
        // Sets the next alarm only after the notification is posted, using the DataStore of the
        // application context.
        Utilities.setSchedule(context, context.applicationContext.dataStore)
    }

    companion object {
        const val NOTIFICATION_ID = 1
    }
}
