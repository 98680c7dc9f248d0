/*
 * Runnable bound to one service and one AudioTrack, both fixed at construction, that passes them
 * to the static SoundService.prepareAudioTrackForPlay when run; each track needs its own instance.
 */
package app.lorranor.callbacks;

import android.media.AudioTrack;

import nl.tornebex.tinnitusmassage.SoundService;

public final class SoundServiceTrackPreparer implements Runnable {
    public final SoundService service;
    public final AudioTrack track;

    public SoundServiceTrackPreparer(SoundService service, AudioTrack track) {
        this.service = service;
        this.track = track;
    }

    @Override
    public final void run() {
        SoundService.prepareAudioTrackForPlay(service, track);
    }
}
