/*
 * Exercises persisted usage data: the play-duration record in LorranorDatabase, the first usage
 * day kept in default shared preferences, and the day count derived from it. It also covers the
 * divisor helpers in Utilities. All tests use the Robolectric application context, and
 * setFirstUsageDay writes the preference directly to set up past and future dates.
 */
package nl.tornebex.tinnitusmassage

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.database.UsageDayStore
import app.update.Utilities
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UsageTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * commit writes synchronously, so the next read already sees the new value.
     */
    private fun setFirstUsageDay(time: Long) = PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putLong(context.getString(R.string.first_usage_day), time).commit()

    @Test
    fun playDurationRecordKeepsOnlyTheNewestSetting() = runBlocking(Dispatchers.IO) {
        Utilities.insertSetting(context, 1, 5)
        Utilities.insertSetting(context, 2, 30)
        // After two inserts, the DAO returns the second values, 2 hours and 30 minutes.
        val stored = LorranorDatabase.getInstance(context).playDurationDao().getPlayDuration()
        assertEquals(2, stored.playDurationHours)
        assertEquals(30, stored.playDurationMinutes)
    }

    @Test
    fun firstUsageDayIsUnsetUntilReset() {
        // Zero marks an unset day and gives zero usage days.
        assertEquals(0L, Utilities.getFirstUsageDay(context))
        assertEquals(0L, UsageDayStore.getUsageDays(context))
        assertTrue(Utilities.isUsageDayUnset(context))
        Utilities.resetFirstUsageDay(context)
        assertTrue(Utilities.getFirstUsageDay(context) <= System.currentTimeMillis())
        // The reset day itself counts as day 1.
        assertEquals(1L, UsageDayStore.getUsageDays(context))
        assertFalse(Utilities.isUsageDayUnset(context))
    }

    @Test
    fun usageDaysCountFromTheFirstDayAndAFutureDayCountsAsSet() {
        // Three days and one second back counts as 4 days, with the first day included; the extra
        // second keeps the span past three whole days.
        setFirstUsageDay(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3) - 1000)
        assertEquals(4L, UsageDayStore.getUsageDays(context))
        setFirstUsageDay(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2))
        // Two days ahead yields -1, yet a nonzero stored day still counts as set.
        assertEquals(-1L, UsageDayStore.getUsageDays(context))
        assertFalse(Utilities.isUsageDayUnset(context))
    }

    @Test
    fun scaleByDivisorFallsBackToTheConfiguredDivisor() {
        assertEquals(2, Utilities.scaleByDivisor(12))
        // 14 has its own divisor, 7, while 9 gets 0, which goes with the fallback result checked
        // next.
        assertEquals(7, Utilities.findDivisor(14))
        // 9 has no divisor of its own: the configured divisor 8 over its divisor 4.
        assertEquals(0, Utilities.findDivisor(9))
        assertEquals(2, Utilities.scaleByDivisor(9))
    }
}
