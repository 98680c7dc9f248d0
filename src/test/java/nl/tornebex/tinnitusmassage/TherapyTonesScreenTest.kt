/*
 * Robolectric Compose tests of the therapy tones screen, which is reached through the overflow
 * menu on a fresh install. Sliders are found by their range info, in row order: frequency 1,
 * volume 1, frequency 2, volume 2, and so on. Each test checks what reaches the stored active
 * configuration by polling the DAO while idling the main looper. One test also runs the
 * SoundService the screen starts and measures the tone it writes. Another calls the view model's
 * update method directly for tone ids 1 to 5.
 */
package nl.tornebex.tinnitusmassage

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.database.TherapyEntity
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TherapyTonesScreenTest {
    @get:Rule(order = 0)
    val fresh = FreshInstall()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private val dao = LorranorDatabase.getInstance(ApplicationProvider.getApplicationContext()).sessionDao()
    /**
     * Matches every node with a range, which on this screen are the sliders; their index is their
     * row order.
     */
    private val sliders = SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)

    /**
     * The first stored configuration, which on a fresh install is the only one and so the active
     * one.
     */
    private fun active(): TherapyEntity = runBlocking { dao.getFirst()!! }

    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(5_000) { ShadowLooper.idleMainLooper(); condition() }

    private fun route() = rule.activity.viewModel.navController!!.currentDestination!!.route

    @Test
    fun frequency2AndVolume3AreStoredOnTheActiveConfigurationAndBackReturns() {
        rule.onAllNodes(hasClickAction())[11].performClick() // the overflow icon of the top bar
        rule.onNode(hasText("Therapy tones") and hasClickAction()).performClick() // the menu entry
        rule.onNodeWithText("Note").assertExists() // the warning card
        val frequency2 = active().therapyFrequency2
        // Rows: frequency 1, volume 1, frequency 2, volume 2, ...; a frequency row is chosen first.
        rule.onAllNodes(sliders)[2].performClick()
        // The frequency slider works in units of 10 Hz, so frequency/10 + 20 asks for 200 Hz more.
        // For example, 900 Hz becomes 110, which is about 1100 Hz.
        rule.onAllNodes(sliders)[2].performSemanticsAction(SemanticsActions.SetProgress) { it(frequency2 / 10 + 20f) }
        // The click stores the row's frequency in steps of 10 Hz first: wait for the slider's
        waitUntil { abs(active().therapyFrequency2 - (frequency2 + 200)) <= 100 } // a slider step is 9.9 units of 10 Hz
        // Index 5 is volume 3, counting f1, v1, f2, v2, f3, v3 from 0.
        rule.onAllNodes(sliders)[5].performSemanticsAction(SemanticsActions.SetProgress) { it(150f) }
        waitUntil { active().therapyFrequency3Volume == 150 }
        val stored = active().therapyFrequency2
        // A 100 Hz tolerance covers the slider's step rounding; the check shows the volume write
        // kept the new frequency 2.
        assertEquals(frequency2 + 200.0, stored.toDouble(), 100.0) // not undone by the volume's write
        // The label shows the stored value, whatever rounding the slider applied.
        rule.onNodeWithText("Therapy tone 2: $stored Hz").assertExists()
        rule.onNodeWithContentDescription("Back").performClick()
        assertEquals("configuration_screen", route())
    }

    // On the start's screen (AppLauncher), where row 2's play button is in sight
    @Test
    @Config(qualifiers = "w320dp-h800dp-xhdpi")
    fun tone2SoundsWhileItIsSetAndLeavingTheScreenStopsIt() {
        // The listener is removed in finally, so a failed assertion does not leave it attached for
        // later tests.
        val capture = SoundTestSupport.Capture()
        var service: ServiceController<SoundService>? = null
        ShadowAudioTrack.addAudioDataListener(capture)
        try {
            rule.onAllNodes(hasClickAction())[11].performClick()
            rule.onNode(hasText("Therapy tones") and hasClickAction()).performClick()
            // Clickable: row 1 (slider area, play, volume play), then row 2's slider area and play
            rule.onAllNodes(hasClickAction())[4].performClick()
            // The play path first copies tone 2's frequency into the view model, and the test
            // waits for that before running the service.
            waitUntil { rule.activity.viewModel.frequencyValue.value == active().therapyFrequency2 }
            // Runs the service the screen asked to start, after checking that the intent names
            // SoundService.
            service = SoundTestSupport.runStartedService()
            capture.await(1, 4096 + 8192)
            // 0.5 is the expected level of a single tone played this way, measured on the left
            // channel.
            assertEquals(0.5, SoundTestSupport.amplitude(capture, active().therapyFrequency2), 0.01)
            rule.onNodeWithContentDescription("Back").performClick()
            // Leaving the screen sends a stop for SoundService.
            assertEquals(SoundService::class.java.name, shadowOf(SoundTestSupport.application).nextStoppedService.component!!.className)
        } finally {
            service?.destroy()
            ShadowAudioTrack.removeAudioDataListener(capture)
        }
    }

    @Test
    fun theSettingsIconOpensTheSettingsScreen() {
        rule.onAllNodes(hasClickAction())[11].performClick()
        rule.onNode(hasText("Therapy tones") and hasClickAction()).performClick() // the menu entry
        // The settings icon is found by its content description, not by index.
        rule.onNodeWithContentDescription("settings").performClick()
        assertEquals("settings_screen", route())
    }

    @Test
    fun theTherapyFrequencyIds1To4EachChangeTheirOwnFrequencyAndOtherIdsNone() {
        val viewModel = rule.activity.viewModel
        val frequencies = { t: TherapyEntity -> listOf(t.therapyFrequency1, t.therapyFrequency2, t.therapyFrequency3, t.therapyFrequency4) }
        val before = frequencies(active())
        for (id in 1..5) {
            // Each id is applied in turn, so after id n the tones 1..n hold 1000 + their index and
            // the rest keep their old values. Id 5 changes nothing, so the last wait expects 1001
            // to 1004.
            runBlocking { viewModel.updateTherapyToneFrequency(id, 1000 + id) }
            val expected = (1..4).map { if (it <= id) 1000 + it else before[it - 1] }
            waitUntil { frequencies(active()) == expected }
        }
        // Id 5 does not reach the lorranor frequency, which keeps the fresh-install 3000.
        assertEquals(3000, active().lorranorFrequency) // id 5 is none of them
    }
}
