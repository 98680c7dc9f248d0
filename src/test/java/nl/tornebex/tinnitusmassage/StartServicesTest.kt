/*
 * Checks of app-start helpers: the messaging-token failure path, the crash handler that
 * MainActivity installs, and the linking of addresses in the about text. The first two read the
 * app's Log table through TestLog, which is emptied before each test so only this test's lines are
 * seen.
 */
package nl.tornebex.tinnitusmassage

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.update.Utilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartServicesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun clearLog() = TestLog.clear(context)

    @Test
    fun messagingTokenWithoutFirebaseTakesTheFailurePath() {
        // The test expects the failure branch to write its message to the Log table.
        Utilities.getFCMToken(context)
        assertTrue(TestLog.lines(context).any { it.startsWith("Fetching FCM registration token failed") })
    }

    @Test
    fun uncaughtExceptionIsLoggedBeforeTheDefaultHandlerRuns() {
        val before = Thread.getDefaultUncaughtExceptionHandler()
        var loggedFirst = false
        var handed: Throwable? = null
        // A recording handler is installed before the activity is built, so the handler
        // MainActivity installs wraps it. When called, it notes whether the crash line was already
        // in the log.
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            handed = e
            loggedFirst = TestLog.lines(context).any { it.startsWith("uncaught exception: java.lang.IllegalStateException: boom") }
        }
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val crash = IllegalStateException("boom")
            // Calls whatever handler is now the default, which is MainActivity's, with the crash.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
            assertSame(crash, handed)
            assertTrue(loggedFirst)
        } finally {
            // Restores the runner's handler so later tests do not run with this one.
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }

    @Test
    fun aboutTextLinksItsAddresses() {
        // A bare www address gains an https prefix, a full URL keeps its form, and surrounding
        // words are not linked.
        val text = Utilities.buildLinkedText("Visit www.example.org or https://mods.example/channel now")
        val urls = text.getStringAnnotations("URL", 0, text.length).map { it.item }
        assertEquals(listOf("https://www.example.org", "https://mods.example/channel"), urls)
    }
}
