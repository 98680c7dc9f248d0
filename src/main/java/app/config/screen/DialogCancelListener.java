/*
 * Turns a dialog cancel into a call to TimerSettingsScreenKt.dispatchDialogCancel, passing the
 * stored callback and the cancelled dialog.
 */
package app.config.screen;

import android.content.DialogInterface;

import n4.l_2;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final l_2 callback;

    public DialogCancelListener(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        TimerSettingsScreenKt.dispatchDialogCancel(callback, dialog);
    }
}
