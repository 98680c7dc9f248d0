/*
 * Runnable wrapper that calls the static SoundService.runController with the service captured at
 * construction, once for each run call.
 */
package app.lorranor.callbacks;

import nl.tornebex.tinnitusmassage.SoundService;

public final class SoundServiceControllerRunnable implements Runnable {
    public final SoundService service;

    public SoundServiceControllerRunnable(SoundService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        SoundService.runController(service);
    }
}
