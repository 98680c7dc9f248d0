/*
 * Drives IntegrityChecker under Robolectric and looks for its effects in the log and the settings
 * DataStore. A token request without Play services is expected to log a failure. A token update
 * either reaches a StubServer, or with no server running, leaves the retry flag and the old token
 * stored. The log is cleared before each test, so the log checks see only that test's lines.
 */
package nl.tornebex.tinnitusmassage

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import app.update.IntegrityChecker
import app.update.Utilities.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntegrityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The keys are built from the same string resources the checker is given through context, so
     * these reads match its writes.
     */
    private val retryKey = booleanPreferencesKey(context.getString(R.string.token_update_retry_needed))
    private val oldTokenKey = stringPreferencesKey(context.getString(R.string.retry_old_token))
    private val registeredKey = longPreferencesKey(context.getString(R.string.last_token_registration_time_in_millis))

    private fun settings() = runBlocking { context.dataStore.data.first() }

    @Before
    fun clearLog() = TestLog.clear(context)

    @Test
    fun integrityRequestFailsWithoutPlayAndLogsIt() {
        IntegrityChecker(context).requestIntegrityToken("nonce-of-the-integrity-test")
        // Each poll idles the main looper, so anything posted there runs before the log is read.
        assertTrue(waitUntil {
            shadowOf(Looper.getMainLooper()).idle()
            TestLog.lines(context).any { it.startsWith("integrity check failure") }
        })
    }

    @Test
    fun tokenUpdateReachesTheServerAndClearsTheRetryFlag() {
        val server = StubServer(context)
        try {
            // The time is taken before the call; a registration time at or after it shows that
            // this update wrote it, not an earlier one.
            val sent = System.currentTimeMillis()
            IntegrityChecker(context).sendTokenUpdateToServer(context, "old-token-1", "new-token-1")
            assertTrue(waitUntil {
                server.received().any {
                    it.getString("kind") == "token-update" && it.getString("old_token") == "old-token-1" &&
                        it.getString("new_token") == "new-token-1"
                }
            })
            // The stored time is polled because it may land after the server has the record.
            assertTrue(waitUntil { (settings()[registeredKey] ?: 0L) >= sent })
            assertEquals(false, settings()[retryKey])
        } finally {
            // The server is stopped even when an assertion fails, so a later test can run without
            // one.
            server.stop()
        }
    }

    @Test
    fun tokenUpdateWithTheServerDownSetsTheRetryFlag() {
        // No StubServer is started here, so the send is expected to fail.
        IntegrityChecker(context).sendTokenUpdateToServer(context, "old-token-2", "new-token-2")
        assertTrue(waitUntil { settings()[oldTokenKey] == "old-token-2" })
        // The old token is polled first; the retry flag is then read from a later snapshot.
        assertEquals(true, settings()[retryKey])
    }
}
