package nl.tornebex.tinnitusmassage

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.database.TherapyEntity
import kotlinx.coroutines.runBlocking
import nl.tornebex.tinnitusmassage.SoundTestSupport.amplitude
import nl.tornebex.tinnitusmassage.SoundTestSupport.application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAudioTrack

/** The configuration screen's jobs, as a user does them, checked in the database. */
@RunWith(RobolectricTestRunner::class)
class ConfigurationScreenTest {
    @get:Rule(order = 0)
    val fresh = FreshInstall(pastFirstRun = true)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private val dao get() = LorranorDatabase.getInstance(rule.activity).sessionDao()

    private fun active(): TherapyEntity? = runBlocking { dao.getFirst() }

    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(5000) { condition() }

    /** Waits for the state that it then asserts, as the writes land one after another. */
    private fun <T> waitForEquals(expected: T, actual: () -> T) {
        runCatching { rule.waitUntil(5000) { actual() == expected } }
        assertEquals(expected, actual())
    }

    private fun activeNames() = runBlocking { dao.getAll() }.filter { it.activeTherapy }.map { it.configurationName }

    // The frequency slider runs to 1500 (times 10 Hz), the volume rows to 200.
    private fun sliders(max: Float) = rule.onAllNodes(SemanticsMatcher("slider up to $max") {
        it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range?.endInclusive == max
    })

    /** The list icon, then the list's last button, Add. */
    private fun addConfiguration() {
        rule.onAllNodes(hasClickAction())[9].performClick()
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog())).let { it[it.fetchSemanticsNodes().size - 1] }
            .performClick()
    }

    @Test
    fun configurationsAreAddedSelectedAndDeleted() {
        addConfiguration()
        waitForEquals(listOf("Configuration 2")) { activeNames() }
        waitForEquals("Configuration 2") { rule.activity.viewModel.currentTherapy.value?.configurationName }
        // An edit after it was listed: the delete below still removes it from the list
        sliders(200f)[0].performSemanticsAction(SemanticsActions.SetProgress) { it(70f) }
        waitFor { active()?.therapyFrequency1Volume == 69 }

        rule.onAllNodes(hasClickAction())[9].performClick()
        rule.onNodeWithText("Configuration 1").performClick()
        // The chosen row is turned on before the other is turned off.
        waitForEquals(listOf("Configuration 1")) { activeNames() }

        rule.onAllNodes(hasClickAction())[9].performClick()
        // Each row has its name and a delete icon: the second row's icon deletes "Configuration 2".
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[1].performClick()
        waitForEquals(listOf("Configuration 1")) { runBlocking { dao.getAll() }.map { it.configurationName } }
        waitForEquals(listOf("Configuration 1")) { rule.activity.viewModel.therapyEntities.map { it.configurationName } }
    }

    @Test
    fun theChosenModeIsStoredAsItsId() {
        rule.onAllNodes(hasClickAction())[0].performClick()
        rule.onNodeWithText(rule.activity.getString(R.string.only_tone_mode)).performClick()
        waitFor { active()?.therapyMode == 3 }
        // Each configuration chosen shows its own mode
        rule.onNodeWithText("OK").performClick() // the mode's warning
        addConfiguration()
        waitFor { shown("Standard") }
        rule.onAllNodes(hasClickAction())[9].performClick()
        rule.onNodeWithText("Configuration 1").performClick()
        waitFor { shown("Lorranor tone only") }
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun baseFrequencyPlaysIsSetByTheSliderAndStepsAndTheTherapyFrequenciesFollow() {
        val viewModel = rule.activity.viewModel
        rule.onAllNodes(hasClickAction())[2].performClick() // play the base tone
        waitFor { viewModel.frequencyValue.value == 3000 }
        // 350 of 0..1500 in 151 steps snaps to 347.68: 3470 Hz.
        sliders(1500f)[0].performSemanticsAction(SemanticsActions.SetProgress) { it(350f) }
        waitFor { active()?.lorranorFrequency == 3470 }
        assertEquals(listOf(2671, 3123, 3851, 4858), active()!!.let {
            listOf(it.therapyFrequency1, it.therapyFrequency2, it.therapyFrequency3, it.therapyFrequency4)
        })
        rule.onAllNodes(hasClickAction())[2].performClick() // the + step, shown while the row plays
        waitFor { active()?.lorranorFrequency == 3480 }
        rule.onAllNodes(hasClickAction())[3].performClick() // stop
        waitFor { viewModel.frequencyValue.value == -1 }
    }

    @Test
    fun toneVolumesAreStoredAndPublishedWhilePlaying() {
        val viewModel = rule.activity.viewModel
        // The sliders snap to their steps: 70 of 0..200 in 201 steps is 69.65.
        sliders(200f)[1].performSemanticsAction(SemanticsActions.SetProgress) { it(70f) }
        waitFor { active()?.therapyFrequency2Volume == 69 }
        assertEquals(2, viewModel.toneItemId.value)
        sliders(200f)[4].performSemanticsAction(SemanticsActions.SetProgress) { it(150f) }
        waitFor { active()?.therapyLorranorToneVolume == 150 }
        assertEquals(150, viewModel.toneVolume.value)
    }

    // The tones being set sound through SoundService, alone: at the left and right volumes of 50,
    // without the fade-in that the fresh settings have on.
    private val capture = SoundTestSupport.Capture()
    private var service: ServiceController<SoundService>? = null

    @After
    fun stopSound() {
        ShadowAudioTrack.removeAudioDataListener(capture)
        service?.destroy()
    }

    private fun sound(frequency: Int): Double {
        capture.clear()
        capture.await(1, 4096 + 8192)
        return amplitude(capture, frequency)
    }

    @Test
    fun baseToneSoundsWhileItIsSetFollowsTheStepAndStops() {
        ShadowAudioTrack.addAudioDataListener(capture)
        val viewModel = rule.activity.viewModel
        rule.onAllNodes(hasClickAction())[2].performClick() // play the base tone
        waitFor { viewModel.frequencyValue.value == 3000 }
        val service = SoundTestSupport.runStartedService().also { service = it }
        assertEquals(0.5, sound(3000), 0.01)
        rule.onAllNodes(hasClickAction())[2].performClick() // the + step
        waitFor { viewModel.frequencyValue.value == 3010 }
        assertEquals(0.5, sound(3010), 0.01)
        assertNull(service.get().maskingPlayer)
        rule.onAllNodes(hasClickAction())[3].performClick() // stop
        waitFor { viewModel.frequencyValue.value == -1 }
        assertEquals(SoundService::class.java.name, shadowOf(application).nextStoppedService.component!!.className)
        service.destroy()
        this.service = null
        Thread.sleep(200)
        // No play record: a tone being set is no therapy
        assertEquals(0, runBlocking { LorranorDatabase.getInstance(application).timeDao().findBetween(0, Long.MAX_VALUE) }.size)
    }

    @Test
    fun toneVolumeRowSoundsItsToneAndItsSliderSetsTheVolume() {
        ShadowAudioTrack.addAudioDataListener(capture)
        rule.onAllNodes(hasClickAction())[3].performClick() // play tone volume row 1
        waitFor { rule.activity.viewModel.toneItemId.value == 1 }
        service = SoundTestSupport.runStartedService()
        assertEquals(40 / 200.0 * 0.5, sound(2310), 0.005)
        // 80 of 0..200 in 201 steps snaps to 79.6
        sliders(200f)[0].performSemanticsAction(SemanticsActions.SetProgress) { it(80f) }
        waitFor { active()?.therapyFrequency1Volume == 79 }
        assertEquals(79 / 200.0 * 0.5, sound(2310), 0.005)
    }
}
