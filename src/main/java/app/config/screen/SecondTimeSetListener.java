/*
 * Passes a TimePickerDialog time choice, with its picker, hour and minute, together with the
 * stored callback to TimerSettingsScreenKt.dispatchTimeSetDark.
 */
package app.config.screen;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import n4.q_2;

public final class SecondTimeSetListener implements TimePickerDialog.OnTimeSetListener {
   public final q_2 callback;

   public SecondTimeSetListener(q_2 callback) {
      this.callback = callback;
   }

   @Override
   public final void onTimeSet(TimePicker view, int hour, int minute) {
      TimerSettingsScreenKt.dispatchTimeSetDark(callback, view, hour, minute);
   }
}
