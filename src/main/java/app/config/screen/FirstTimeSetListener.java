/*
 * Passes a TimePickerDialog time choice, with its picker, hour and minute, together with the
 * stored callback to TimerSettingsScreenKt.dispatchTimeSet.
 */
package app.config.screen;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import n4.q_2;

public final class FirstTimeSetListener implements TimePickerDialog.OnTimeSetListener {
   public final q_2 callback;

   public FirstTimeSetListener(q_2 callback) {
      this.callback = callback;
   }

   @Override
   public final void onTimeSet(TimePicker view, int hour, int minute) {
      TimerSettingsScreenKt.dispatchTimeSet(callback, view, hour, minute);
   }
}
