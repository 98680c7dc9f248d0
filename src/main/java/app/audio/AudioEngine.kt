/*
 * Starts and stops SoundService and tracks its state from the messages it sends back. start
 * launches the service as a foreground service and hands it a Messenger, so the service can report
 * on it. Each message updates the shared flags, level, mode and masking sound, and then rebuilds
 * the status text from them. The Handler runs on the main looper, so all of this state is only
 * touched on the main thread.
 */
package app.audio

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import nl.tornebex.tinnitusmassage.R
import nl.tornebex.tinnitusmassage.SoundService

/**
 * The view model's bridge to the sound: starts and stops SoundService, and turns the service's
 * messages into the status text and the elapsed play time (milliseconds). The scope is the view
 * model's; its onCleared stops the sound.
 */
class AudioEngine(private val application: Application, private val scope: CoroutineScope) {
    /**
     * Setting .value is only allowed on the main thread, which the main-looper Handler guarantees.
     */
    private val elapsedTime = MutableLiveData(0L)
    private val statusText = MutableLiveData("")

    private var playing = false
    private var paused = false
    /**
     * Mode 1, masking sound 0 and level 0 hold until the first MSG_SOUNDS and MSG_LEVEL arrive.
     */
    private var mode = 1
    private var maskingSound = 0
    private var level = 0

    /**
     * Returning true marks each message as handled.
     */
    private val messenger = Messenger(Handler(Looper.getMainLooper()) { message ->
        onMessage(message)
        true
    })

    fun elapsedTime(): LiveData<Long> = elapsedTime

    fun statusText(): LiveData<String> = statusText

    /**
     * Starts the sound unless it already plays.
     */
    fun start() {
        // A repeated start is ignored while playing is set, and playing is set before the service
        // confirms it.
        if (playing) return
        playing = true
        paused = false
        elapsedTime.value = 0L
        statusText.value = application.getString(R.string.status_starting)
        val intent = Intent(application, SoundService::class.java)
            .putExtra(SoundService.EXTRA_MESSENGER, messenger)
        ContextCompat.startForegroundService(application, intent)
    }

    fun stop() {
        // Only the flag changes here. The status text changes when the service next sends a
        // message.
        playing = false
        application.stopService(Intent(application, SoundService::class.java))
    }

    private fun onMessage(message: Message) {
        when (message.what) {
            SoundService.MSG_PLAYING -> {
                playing = true
                paused = false
            }
            SoundService.MSG_PAUSED -> paused = true
            SoundService.MSG_LEVEL -> level = message.arg1
            SoundService.MSG_SOUNDS -> {
                mode = message.arg1
                maskingSound = message.arg2
            }
            // arg1 counts in units of 60 arg2, so arg1=2 and arg2=30 give (120+30)*1000 = 150000
            // ms.
            SoundService.MSG_ELAPSED -> elapsedTime.value = (message.arg1 * 60L + message.arg2) * 1000L
            SoundService.MSG_STOPPED, SoundService.MSG_DURATION_OVER -> playing = false
        }
        // Order sets priority: duration-over beats stopped, and stopped beats paused. A MSG_PAUSED
        // arriving after a stop therefore still shows the stopped text.
        statusText.value = when {
            message.what == SoundService.MSG_DURATION_OVER -> application.getString(R.string.status_duration_over)
            !playing -> application.getString(R.string.status_stopped)
            paused -> application.getString(R.string.status_paused)
            else -> application.getString(R.string.status_playing, modeName(), maskingSoundName(), level)
        }
    }

    /**
     * Mode 1 and every other value except 2 or 3 show the default mode name.
     */
    private fun modeName(): String = application.getString(
        when (mode) {
            2 -> R.string.tone_and_therapy_mode
            3 -> R.string.only_tone_mode
            else -> R.string.default_mode_name
        }
    )

    private fun maskingSoundName(): String = application.getString(
        when (maskingSound) {
            1 -> R.string.label_white_noise
            2 -> R.string.label_pink_noise
            3 -> R.string.label_brown_noise
            4 -> R.string.label_rain_noise
            5 -> R.string.label_birds_noise
            6 -> R.string.label_river_and_birds_noise
            7 -> R.string.label_crickets_noise
            else -> R.string.label_no_noise
        }
    )
}
