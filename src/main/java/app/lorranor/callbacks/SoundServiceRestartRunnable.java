/*
 * Runnable that invokes the static SoundService.clearGarbageAndStart on the service captured at
 * construction, once for each run call.
 */
package app.lorranor.callbacks;

import nl.tornebex.tinnitusmassage.SoundService;

public final class SoundServiceRestartRunnable implements Runnable {
    public final SoundService service;

    public SoundServiceRestartRunnable(SoundService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        SoundService.clearGarbageAndStart(service);
    }
}
