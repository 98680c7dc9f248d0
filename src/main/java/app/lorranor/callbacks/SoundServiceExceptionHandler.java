/*
 * Adapts Thread.UncaughtExceptionHandler to the static SoundService.handleUncaughtException,
 * passing the service fixed at construction together with the failing thread and throwable on each
 * call.
 */
package app.lorranor.callbacks;

import nl.tornebex.tinnitusmassage.SoundService;

/**
 * Forwards uncaught exceptions to {@code SoundService.handleUncaughtException}.
 */
public final class SoundServiceExceptionHandler implements Thread.UncaughtExceptionHandler {

    public final SoundService service;

    public SoundServiceExceptionHandler(SoundService service) {
        this.service = service;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable exception) {
        SoundService.handleUncaughtException(service, thread, exception);
    }
}
