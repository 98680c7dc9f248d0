package app.database

import android.content.Context
import app.update.Utilities
import java.util.concurrent.TimeUnit

/**
 * Usage days: the days since the first usage day, that day counted as day 1. 0 while no first
 * usage day is stored, -1 when the stored day lies in the future (the clock was set back).
 */
object UsageDayStore {
    @JvmStatic
    fun getUsageDays(context: Context): Long {
        val firstUsageDay = Utilities.getFirstUsageDay(context)
        if (firstUsageDay == 0L) return 0L
        val elapsed = System.currentTimeMillis() - firstUsageDay
        return if (elapsed < 0) -1L else TimeUnit.MILLISECONDS.toDays(elapsed) + 1
    }
}
