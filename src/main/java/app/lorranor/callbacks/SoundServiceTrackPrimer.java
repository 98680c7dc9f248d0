/*
 * Runnable that calls the static SoundService.primeAudioTracks on its captured service each time
 * it is run.
 */
package app.lorranor.callbacks;

import nl.tornebex.tinnitusmassage.SoundService;

public final class SoundServiceTrackPrimer implements Runnable {
    public final SoundService service;

    public SoundServiceTrackPrimer(SoundService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        SoundService.primeAudioTracks(service);
    }
}
