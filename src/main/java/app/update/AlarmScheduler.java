/*
 * Wraps one AlarmManager call that sets an exact alarm allowed to fire even while the device is
 * idle.
 */
package app.update;

import android.app.AlarmManager;
import android.app.PendingIntent;

public final class AlarmScheduler
{

    public static void scheduleExactAlarm(AlarmManager manager, int type, long triggerTime, PendingIntent operation)
    {
        manager.setExactAndAllowWhileIdle(type, triggerTime, operation);
    }
}
