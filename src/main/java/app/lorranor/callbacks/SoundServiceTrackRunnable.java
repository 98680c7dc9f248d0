/*
 * Runnable holding one AudioTrack and a service that calls the static
 * SoundService.startWarmedUpTrack when run. Its constructor and that call both take the track
 * first, the reverse of SoundServiceTrackPreparer.
 */
package app.lorranor.callbacks;

import android.media.AudioTrack;

import nl.tornebex.tinnitusmassage.SoundService;

public final class SoundServiceTrackRunnable implements Runnable {
    public final AudioTrack track;
    public final SoundService service;

    public SoundServiceTrackRunnable(AudioTrack track, SoundService service) {
        this.track = track;
        this.service = service;
    }

    @Override
    public final void run() {
        SoundService.startWarmedUpTrack(track, service);
    }
}
