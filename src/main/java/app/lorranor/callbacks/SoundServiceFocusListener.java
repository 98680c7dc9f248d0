/*
 * Adapts AudioManager.OnAudioFocusChangeListener to the static
 * SoundService.handleAudioFocusChange, passing the held service and the raw focus-change code,
 * such as AudioManager.AUDIOFOCUS_LOSS.
 */
package app.lorranor.callbacks;

import android.media.AudioManager;

import nl.tornebex.tinnitusmassage.SoundService;

/**
 * Forwards {@link AudioManager} focus changes to the service.
 */
public final class SoundServiceFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final SoundService service;

    public SoundServiceFocusListener(SoundService service) {
        this.service = service;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // There is no filtering here: every code the platform delivers reaches the service as it
        // is.
        SoundService.handleAudioFocusChange(service, focusChange);
    }
}
