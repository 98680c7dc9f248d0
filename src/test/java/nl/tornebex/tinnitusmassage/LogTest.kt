/*
 * Checks that Logger keeps lines where TestLog reads them, in call order. It also checks that
 * Utilities.sendLogMessage delivers them to a StubServer as a "log" record. The log is cleared
 * before each test.
 */
package nl.tornebex.tinnitusmassage

import android.content.Context
import android.os.Build
import androidx.test.core.app.ApplicationProvider
import app.update.Logger
import app.update.Utilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun clearLog() = TestLog.clear(context)

    @Test
    fun loggerKeepsLinesInTheLogTableInOrder() {
        val logger = Logger(context)
        logger.log("first line")
        logger.log("second line")
        // The lines are read only after stop returns.
        logger.stop()
        assertEquals(listOf("first line", "second line"), TestLog.lines(context))
    }

    @Test
    fun sendingTheLogStoresItsLinesAtTheServer() {
        val server = StubServer(context)
        try {
            val logger = Logger(context)
            logger.log("line for the server")
            logger.stop()
            Utilities.sendLogMessage(context)
            assertTrue(waitUntil { server.received().any { it.getString("kind") == "log" } })
            val sent = server.received().first { it.getString("kind") == "log" }
            // Only the manufacturer and the newline after it are checked in the name.
            assertTrue(sent.getString("name").startsWith(Build.MANUFACTURER + "\n"))
            // Trailing whitespace is trimmed, and only the text after the last colon is matched.
            assertTrue(sent.getString("data").trimEnd().endsWith(": line for the server"))
        } finally {
            server.stop()
        }
    }
}
