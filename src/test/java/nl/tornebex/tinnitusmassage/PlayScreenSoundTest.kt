package nl.tornebex.tinnitusmassage

import android.content.Context
import android.media.AudioManager
import android.media.AudioTrack
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.config.screen.Screen
import app.database.TherapyEntity
import java.io.FileDescriptor
import kotlinx.coroutines.runBlocking
import nl.tornebex.tinnitusmassage.SoundTestSupport.amplitude
import nl.tornebex.tinnitusmassage.SoundTestSupport.application
import nl.tornebex.tinnitusmassage.SoundTestSupport.freshInstall
import nl.tornebex.tinnitusmassage.SoundTestSupport.rawSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The play screen as a user uses it: it starts the sound, changes of the left volume and the
 * masking sound reach it at once, Back stops it; the play start and stop are recorded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class PlayScreenSoundTest {
    @get:Rule(order = 0)
    val fresh = object : ExternalResource() {
        override fun before() = freshInstall { this[booleanPreferencesKey("fade_in_therapy_sounds_key")] = false }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private val capture = SoundTestSupport.Capture()

    @After
    fun stopListening() = ShadowAudioTrack.removeAudioDataListener(capture)

    @Test
    fun playScreenPlaysTheConfigurationFollowsChangesAndBackStops() {
        ShadowAudioTrack.addAudioDataListener(capture)
        val viewModel = rule.activity.viewModel
        rule.runOnUiThread { viewModel.navigateTo(Screen.PlayScreen) }
        rule.waitForIdle()

        // The system's part: the service the screen started runs
        val service = SoundTestSupport.runStartedService()
        capture.await(1, 4096 + 8192)

        // The new configuration: mode 1, the four therapy tones of 3000 Hz; no masking sound
        val therapy = TherapyEntity()
        listOf(therapy.therapyFrequency1, therapy.therapyFrequency2, therapy.therapyFrequency3, therapy.therapyFrequency4)
            .forEach { assertTrue("$it Hz", amplitude(capture, it) > 0.01) }
        assertTrue(amplitude(capture, 3000) < 0.002)
        assertEquals(0, service.get().maskingResource)
        assertTrue(service.get().maskingPlayer!!.isPlaying())
        val audioManager = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertNotNull(shadowOf(audioManager).lastAudioFocusRequest.audioFocusRequest)
        rule.waitForIdle()
        rule.onNodeWithText("Tonal Lorranor Therapy").assertExists()
        rule.onNodeWithText("Playing: Standard, masking sound: None", substring = true).assertExists()
        rule.onNodeWithText("No play duration\nElapsed: 0:00:00").assertExists()

        // Left volume 50 -> 100: the left channel is twice the right
        runBlocking { viewModel.updatePlayVolume(1, 100) }
        capture.clear()
        capture.await(1, 4096 + 8192)
        assertEquals(2.0, amplitude(capture, 2310, 0) / amplitude(capture, 2310, 1), 0.05)

        // Masking sound: brown noise, chosen on the screen; it plays at once and is stored
        val created = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> created.add(shadow) }
        val descriptors = mutableListOf<FileDescriptor>()
        DataSource.setFileDescriptorTransform { fd, offset -> descriptors.add(fd); "raw at $offset" }
        rule.onAllNodes(hasClickAction())[0].performClick() // the masking-sound field
        rule.onNodeWithText("Brown noise").performClick()
        rule.waitUntil(5000) { ShadowLooper.idleMainLooper(); service.get().maskingResource == R.raw.brown_noise }
        rule.waitUntil(5000) { runBlocking { LorranorDatabase.getInstance(application).sessionDao().getFirst() }!!.maskingSelection == 3 }
        assertEquals(R.raw.brown_noise, service.get().maskingResource)
        assertEquals(rawSource(R.raw.brown_noise), created.first().dataSource)
        assertTrue(service.get().maskingPlayer!!.isPlaying())
        // The playing and the queued player each got the sound's descriptor, which is closed again
        assertEquals(2, descriptors.size)
        assertTrue(descriptors.none { it.valid() })

        // Back stops the sound and returns
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        assertEquals(SoundService::class.java.name, shadowOf(application).nextStoppedService.component!!.className)
        val tracks = capture.tracks()
        service.destroy()
        tracks.forEach { assertEquals(AudioTrack.PLAYSTATE_STOPPED, it.playState) }
        assertNull(service.get().maskingPlayer)
        assertEquals(shadowOf(audioManager).lastAudioFocusRequest.audioFocusRequest,
            shadowOf(audioManager).lastAbandonedAudioFocusRequest)
        ShadowLooper.idleMainLooper()
        assertEquals("Stopped", viewModel.statusText.value)

        // Play start (status 1) and stop (status 2) recorded
        val timeDao = LorranorDatabase.getInstance(application).timeDao()
        for (i in 1..50) {
            if (runBlocking { timeDao.findLatest() }?.status == 2) break
            Thread.sleep(20)
        }
        val rows = runBlocking { timeDao.findBetween(0, Long.MAX_VALUE) }
        assertEquals(listOf(1, 2), rows.map { it.status })
    }
}
