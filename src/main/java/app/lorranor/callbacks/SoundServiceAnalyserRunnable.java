/*
 * Runnable wrapper that calls the static SoundService.runAnalyser with the service captured at
 * construction, once for each run call.
 */
package app.lorranor.callbacks;

import nl.tornebex.tinnitusmassage.SoundService;

public final class SoundServiceAnalyserRunnable implements Runnable {
    public final SoundService service;

    public SoundServiceAnalyserRunnable(SoundService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        SoundService.runAnalyser(service);
    }
}
