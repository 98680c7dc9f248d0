/*
 * Checks under Robolectric how the app reacts to Play in-app updates. Without the Play Store, the
 * startup check logs a failure. With a FakeAppUpdateManager injected through UpdateChecker's
 * factory lambda, the staleness of a known update picks the flow type. Each test builds its own
 * activity and fake manager, so the tests share no state. Every step that starts a check is
 * followed by idling the main looper before the assertions run.
 */
package nl.tornebex.tinnitusmassage

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.update.UpdateChecker
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Runs the tasks queued on the main looper, so update-task listeners fire before the fake's
     * state is read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Repeatedly idles and scans the tag for a message with the given prefix, handing that check
     * to waitUntil, since the message may only appear after later looper tasks.
     */
    private fun logged(prefix: String) = waitUntil {
        idle()
        ShadowLog.getLogsForTag("Lorranor").any { it.msg.startsWith(prefix) }
    }

    @Test
    fun startCheckFailsWithoutPlayStoreAndLogsIt() {
        // A real MainActivity with no fake injected, so its own check meets the missing Play
        // Store.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(logged("check update: failure"))
    }

    @Test
    fun updateKnownForFiveDaysStartsAFlexibleUpdate() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val manager = FakeAppUpdateManager(context)
        manager.setUpdateAvailable(2)
        // Five stale days lead to the flexible flow and eight to the immediate one, so the switch
        // lies somewhere from six to eight days.
        manager.setClientVersionStalenessDays(5)
        UpdateChecker(activity) { manager }.checkForFlexibleUpdate()
        idle()
        assertTrue(manager.isConfirmationDialogVisible)
        assertEquals(AppUpdateType.FLEXIBLE, manager.typeForUpdateInProgress)
    }

    @Test
    fun updateKnownForEightDaysStartsAnImmediateUpdate() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val manager = FakeAppUpdateManager(context)
        manager.setUpdateAvailable(2)
        manager.setClientVersionStalenessDays(8)
        UpdateChecker(activity) { manager }.checkForFlexibleUpdate()
        idle()
        assertTrue(manager.isImmediateFlowVisible)
        assertFalse(manager.isConfirmationDialogVisible)
    }

    @Test
    fun downloadedUpdateIsHandedToTheActivityOnResume() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val manager = FakeAppUpdateManager(context)
        manager.setUpdateAvailable(2)
        manager.setClientVersionStalenessDays(5)
        val checker = UpdateChecker(activity) { manager }
        checker.checkForFlexibleUpdate()
        idle()
        // Drives the fake through acceptance, download start and completion, so the next check
        // finds a downloaded update.
        manager.userAcceptsUpdate()
        manager.downloadStarts()
        manager.downloadCompletes()
        checker.checkForDownloadedUpdate()
        idle()
        // An identity check: the view model must hold the very manager the checker used.
        assertSame(manager, activity.viewModel.appUpdateManager)
    }
}
