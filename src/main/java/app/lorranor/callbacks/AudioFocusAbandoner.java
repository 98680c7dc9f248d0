/*
 * Static helper that hands an AudioFocusRequest to AudioManager.abandonAudioFocusRequest and
 * returns that call's int status unchanged.
 */
package app.lorranor.callbacks;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class AudioFocusAbandoner {

    public static int abandonFocus(AudioManager audioManager, AudioFocusRequest focusRequest) {
        return audioManager.abandonAudioFocusRequest(focusRequest);
    }
}
