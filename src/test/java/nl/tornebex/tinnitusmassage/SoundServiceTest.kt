/*
 * Robolectric tests that run SoundService and listen to what it writes to ShadowAudioTrack. Each
 * test resets the database and settings, then stores one active TherapyEntity with configure. It
 * starts the service through a ServiceController and measures tone amplitudes in the captured PCM
 * with the Goertzel filter of SoundTestSupport. Timing tests move ShadowSystemClock forward and
 * then poll, idling the main looper, until the service's controller has seen the new time. One
 * Capture is registered around every test, so tests that measure twice clear it in between.
 */
package nl.tornebex.tinnitusmassage

import android.content.Intent
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import app.audio.AudioEngine
import app.database.TherapyEntity
import app.lorranor.callbacks.SoundServiceExceptionHandler
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import nl.tornebex.tinnitusmassage.SoundTestSupport.amplitude
import nl.tornebex.tinnitusmassage.SoundTestSupport.application
import nl.tornebex.tinnitusmassage.SoundTestSupport.freshInstall
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock

/** SoundService: the tones of each mode, the fade-in, the end of the play duration, crashes, a stopped tone. */
@RunWith(RobolectricTestRunner::class)
class SoundServiceTest {
    /**
     * A single listener shared by all tracks of the test; it is registered before each test and
     * removed after it, so captures never leak into the next test.
     */
    private val capture = SoundTestSupport.Capture()
    private val fadeInKey = booleanPreferencesKey("fade_in_therapy_sounds_key")

    @Before
    fun listen() = ShadowAudioTrack.addAudioDataListener(capture)

    @After
    fun stopListening() = ShadowAudioTrack.removeAudioDataListener(capture)

    // The active configuration: base frequency 1000 Hz, so the therapy tones are 770, 900, 1110 and 1400 Hz
    private fun configure(mode: Int) = runBlocking {
        val therapy = TherapyEntity()
        therapy.configurationName = "Test"
        therapy.activeTherapy = true
        therapy.lorranorFrequency = 1000
        therapy.therapyFrequency1 = 770
        therapy.therapyFrequency2 = 900
        therapy.therapyFrequency3 = 1110
        therapy.therapyFrequency4 = 1400
        therapy.therapyMode = mode
        LorranorDatabase.getInstance(application).sessionDao().insertAndReturnId(therapy)
    }

    /**
     * Builds the service the way the system would, with create followed by startCommand with flags
     * 0 and start id 1. Tests pass the intent the app itself issued when that intent matters.
     */
    private fun start(intent: Intent = Intent(application, SoundService::class.java)): ServiceController<SoundService> =
        Robolectric.buildService(SoundService::class.java, intent).create().startCommand(0, 1)

    // The controller looks at the clock every 100 ms
    private fun waitForController(until: () -> Boolean = { false }) {
        // Polls up to 60 × 50 ms, which is 3 s. The condition is checked only from the sixth round
        // on, so at least 300 ms pass and the controller runs several times first. With the
        // default condition the full 3 s are always waited.
        for (i in 1..60) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            if (i >= 6 && until()) return
        }
    }

    @Test
    fun eachModePlaysItsTones() {
        // Tone 1000 Hz is the lorranor tone; mode 2 lists it first because it plays on its own
        // track.
        val expected = mapOf(1 to listOf(770, 900, 1110, 1400), 2 to listOf(1000, 770, 900, 1110, 1400), 3 to listOf(1000))
        for (mode in 1..3) {
            // Fade-in is off, so the tones sound at full level from their first frames.
            freshInstall { this[fadeInKey] = false }
            configure(mode)
            val service = start()
            // Mode 2 needs two tracks filled. 4096 + 8192 frames covers amplitude's default skip
            // of 4096 frames plus its 8192-frame window.
            capture.await(if (mode == 2) 2 else 1, 4096 + 8192)
            // A frequency counts as sounding above 0.01, well above the leakage of the other tones
            // in an 8192-frame window.
            val sounding = listOf(1000, 770, 900, 1110, 1400).filter { amplitude(capture, it) > 0.01 }
            assertEquals("mode $mode", expected[mode], sounding)
            service.destroy()
            // The service is destroyed and the capture cleared, so the next mode is measured on
            // its own tracks only.
            capture.clear()
        }
    }

    @Test
    fun fadeInRaisesTheTonesOverTenSeconds() {
        freshInstall()
        configure(3)
        val service = start()
        // The clock moves 0, then 5, then 10 more seconds, so the service sees 0, 5 and 15 s. The
        // expected gains are 0, 0.5 and 1, with 15 s past the 10 s fade and so clamped at 1.
        val levels = listOf(0L, 5L, 10L).mapIndexed { i, seconds ->
            ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds))
            waitForController { service.get().gain == i * 0.5f }
            // Clearing after the gain has changed keeps samples written before the change out of
            // the measurement.
            capture.clear()
            capture.await(1, 4096 + 8192)
            amplitude(capture, 1000)
        }
        // the lorranor tone alone: volume 100 of 200, side 50 of 100
        assertEquals(0.0, levels[0], 0.002)
        // Full level is 100/200 × 50/100, which is 0.25; at 5 s the fade halves it to 0.125.
        assertEquals(0.125, levels[1], 0.01)
        assertEquals(0.25, levels[2], 0.01)
        service.destroy()
    }

    @Test
    fun playbackEndsAfterThePlayDuration() {
        // Fade-in is off and the play duration is on with 0 h 1 min, a limit of 60 000 ms.
        freshInstall {
            this[fadeInKey] = false
            this[booleanPreferencesKey("play_duration_key")] = true
            this[intPreferencesKey("duration_hour_key")] = 0
            this[intPreferencesKey("duration_minutes_key")] = 1
        }
        configure(1)
        // The engine asks the system to start the service, and that exact intent is then run, so
        // the service and the engine share the session.
        val engine = AudioEngine(application, MainScope())
        engine.start()
        val service = start(shadowOf(application).nextStartedService)
        capture.await(1, 4096)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(59))
        // At 59 s the elapsed time reported by the engine has caught up but the limit is not
        // reached, so the service must still be running.
        waitForController { engine.elapsedTime().value == 59_000L }
        assertFalse(shadowOf(service.get()).isStoppedBySelf)
        // 61 s in total passes the 60 000 ms limit, and the service then stops itself.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        waitForController { shadowOf(service.get()).isStoppedBySelf }
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()
        ShadowLooper.idleMainLooper()
        // The engine keeps the final status and the elapsed time at the moment playback ended.
        assertEquals("Play duration over", engine.statusText().value)
        assertEquals(61_000L, engine.elapsedTime().value)
    }

    @Test
    fun anUncaughtExceptionIsLoggedAndStopsTheSound() {
        freshInstall()
        configure(1)
        val service = start()
        // The handler is called directly on the test thread instead of letting a thread die, so
        // the test keeps running.
        SoundServiceExceptionHandler(service.get()).uncaughtException(Thread.currentThread(), IllegalStateException("test failure"))
        ShadowLooper.idleMainLooper()
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        // The logger is stopped so the lines logged before are written before the Log table is
        // read.
        service.get().logger.stop()
        val log = runBlocking { LorranorDatabase.getInstance(application).logDao().getAll() }
        assertTrue(log.any { it.description.contains("test failure") })
        service.destroy()
    }

    @Test
    fun aToneStoppedBeforeItsServiceRunsIsNotPlayed() {
        freshInstall()
        configure(1)
        // The tone is asked for and cancelled before the service is built. The service then stops
        // itself at start and writes no audio, and the 300 ms sleep leaves time for any late track
        // writes to show up.
        SoundService.playTone(application, 1000, SoundService.FULL_TONE_VOLUME)
        SoundService.stopTone(application)
        val service = start(shadowOf(application).nextStartedService)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        Thread.sleep(300)
        assertTrue(capture.tracks().isEmpty())
        service.destroy()
    }
}
