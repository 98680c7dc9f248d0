package app.lorranor.callbacks;

import nl.tornebex.tinnitusmassage.MainActivity;

/**
 * Passes a boolean activity result on to MainActivity.
 */
public final class MainPermissionResultCallback implements androidx.activity.result.ActivityResultCallback {

    public final MainActivity activity;

    public MainPermissionResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object isGranted) {
        // A non-Boolean result throws ClassCastException here, and a null result a
        // NullPointerException when unboxed.
        MainActivity.onPermissionResult(activity, (Boolean) isGranted);
    }
}
