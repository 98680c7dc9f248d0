/*
 * Static helper that passes an AudioFocusRequest to AudioManager.requestAudioFocus and returns its
 * int result code unchanged.
 */
package app.lorranor.callbacks;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class AudioFocusRequester {

    public static int requestFocus(AudioManager audioManager, AudioFocusRequest focusRequest) {
        return audioManager.requestAudioFocus(focusRequest);
    }
}
