/*
 * Adapts Thread.UncaughtExceptionHandler to a static MainActivity method, passing the activity
 * fixed at construction plus the failing thread and throwable on each call.
 */
package app.lorranor.callbacks;

import nl.tornebex.tinnitusmassage.MainActivity;

/**
 * Forwards uncaught exceptions to {@code MainActivity.handleUncaughtException}.
 */
public final class MainExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Held strongly, so an installed handler keeps this activity reachable.
     */
    public final MainActivity activity;

    public MainExceptionHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable exception) {
        MainActivity.handleUncaughtException(activity, thread, exception);
    }
}
