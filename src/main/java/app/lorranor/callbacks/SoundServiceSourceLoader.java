/*
 * Runnable that calls the static SoundService.loadSources on its captured service each time it is
 * run.
 */
package app.lorranor.callbacks;

import nl.tornebex.tinnitusmassage.SoundService;

public final class SoundServiceSourceLoader implements Runnable {
    public final SoundService service;

    public SoundServiceSourceLoader(SoundService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        SoundService.loadSources(service);
    }
}
