/*
 * Asks the given AlarmManager whether this app may schedule exact alarms.
 */
package app.update;

import android.app.AlarmManager;

public final class ExactAlarmPermission {
    public static boolean canSchedule(AlarmManager am) {
        return am.canScheduleExactAlarms();
    }
}
