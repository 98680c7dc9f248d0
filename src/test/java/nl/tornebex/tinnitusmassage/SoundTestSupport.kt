package nl.tornebex.tinnitusmassage

import android.app.Application
import android.media.AudioFormat
import android.media.AudioTrack
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.update.Utilities.dataStore
import java.io.ByteArrayOutputStream
import kotlin.concurrent.thread
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sqrt
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Test support for the sound: a fresh database and settings, the PCM the service writes to each
 * AudioTrack, and the amplitude of a frequency in it.
 */
object SoundTestSupport {
    val application: Application = ApplicationProvider.getApplicationContext()

    /** As on a fresh install, with these settings; MediaPlayer data sources name their offset in the APK. */
    fun freshInstall(settings: MutablePreferences.() -> Unit = {}) {
        thread { LorranorDatabase.getInstance(application).clearAllTables() }.join()
        runBlocking { application.dataStore.edit { it.clear(); it.settings() } }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        DataSource.setFileDescriptorTransform { _, offset -> "raw at $offset" }
    }

    /** The system's part: runs the SoundService the app asked to start. */
    fun runStartedService(): ServiceController<SoundService> {
        val started = shadowOf(application).nextStartedService
        assertEquals(SoundService::class.java.name, started.component!!.className)
        return Robolectric.buildService(SoundService::class.java, started).create().startCommand(0, 1)
    }

    /** The data source MediaPlayer is given for a raw sound. */
    fun rawSource(resId: Int): DataSource =
        DataSource.toDataSource("raw at " + application.resources.openRawResourceFd(resId).startOffset)

    /** Collects the bytes written to each AudioTrack (16-bit stereo). */
    class Capture : ShadowAudioTrack.OnAudioDataWrittenListener {
        private val data = LinkedHashMap<AudioTrack, ByteArrayOutputStream>()

        override fun onAudioDataWritten(track: AudioTrack, bytes: ByteArray, format: AudioFormat) {
            synchronized(data) { data.getOrPut(track) { ByteArrayOutputStream() }.write(bytes) }
        }

        fun clear() = synchronized(data) { data.clear() }

        fun tracks(): List<AudioTrack> = synchronized(data) { data.keys.toList() }

        /** One channel (0 left, 1 right) of the frames from..until of a track, as -1..1. */
        fun channel(track: AudioTrack, side: Int, from: Int, until: Int): DoubleArray {
            val bytes = synchronized(data) { data[track]!!.toByteArray() }
            return DoubleArray(until - from) { i ->
                val at = (from + i) * 4 + side * 2
                ((bytes[at].toInt() and 0xff) or (bytes[at + 1].toInt() shl 8)).toShort() / 32767.0
            }
        }

        /** Waits, running the main looper, until each of count tracks has the frames. */
        fun await(count: Int, frames: Int) {
            for (i in 1..400) {
                ShadowLooper.idleMainLooper()
                val ready = synchronized(data) { data.values.count { it.size() >= frames * 4 } }
                if (ready >= count) return
                Thread.sleep(25)
            }
            throw AssertionError("no sound written")
        }
    }

    /** The amplitude of a frequency in the samples (Goertzel). */
    fun amplitude(samples: DoubleArray, frequency: Int): Double {
        val coefficient = 2 * cos(2 * PI * frequency / SoundService.SAMPLE_RATE)
        var previous = 0.0
        var beforePrevious = 0.0
        for (sample in samples) {
            val current = sample + coefficient * previous - beforePrevious
            beforePrevious = previous
            previous = current
        }
        val power = previous * previous + beforePrevious * beforePrevious - coefficient * previous * beforePrevious
        return 2 * sqrt(power) / samples.size
    }

    /** The amplitude of a frequency in one channel of all tracks together, after the first frames. */
    fun amplitude(capture: Capture, frequency: Int, side: Int = 0, skip: Int = 4096, frames: Int = 8192): Double =
        capture.tracks().sumOf { amplitude(capture.channel(it, side, skip, skip + frames), frequency) }
}
