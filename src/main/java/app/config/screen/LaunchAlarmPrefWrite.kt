/*
 * Handles a click by writing false to an alarm preference key and setting the view model's
 * canScheduleAlarms flag. The write is launched on the given scope and finishes later, but the
 * flag is set at once. So the flag changes even if the write fails.
 */
package app.config.screen

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchAlarmPrefWrite(private val scope: CoroutineScope,
                                    private val viewModel: MainViewModel,
                                    private val prefs: DataStore<Preferences>,
                                    private val key: Preferences.Key<Boolean>) : () -> Unit {

    override fun invoke() {
        scope.launch {
            AlarmPrefWriter(prefs, key).write()
        }
        viewModel.canScheduleAlarms.value = true
    }

    /**
     * A new writer is made on each invoke. A failed edit is logged and swallowed, so the launched
     * coroutine still ends normally.
     */
    private class AlarmPrefWriter(private val prefs: DataStore<Preferences>,
                                  private val key: Preferences.Key<Boolean>) {

        /** Writes false to the alarm preference. */
        suspend fun write() {
            try {
                prefs.edit { it[key] = false }
            } catch(e: Exception) {
                e.printStackTrace()
                Log.e("CheckBoxPref", "Could not write alarm pref to database. $Unit")
            }
        }
    }
}
