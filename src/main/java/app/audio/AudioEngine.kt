package app.audio

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/**
 * The view model's bridge to the sound: status text and elapsed play time.
 */
class AudioEngine(private val application: Application, private val scope: CoroutineScope) {
    private val elapsedTime = MutableLiveData(0L)
    private val statusText = MutableLiveData("")

    fun elapsedTime(): LiveData<Long> = elapsedTime

    fun statusText(): LiveData<String> = statusText

    fun start() {
    }

    fun stop() {
    }
}
