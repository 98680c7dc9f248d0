/*
 * Handles a click by writing false to a reminder preference key in a coroutine launched on the
 * given scope.
 */
package app.config.screen

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchReminderPrefWrite(private val scope: CoroutineScope,
                              private val prefs: DataStore<Preferences>,
                              private val key: Preferences.Key<Boolean>) : () -> Unit {

    override fun invoke() {
        // invoke returns before the write runs, so the stored value changes only once DataStore
        // completes the edit.
        scope.launch {
            ReminderPrefWriter(prefs, key).write()
        }
    }

    /**
     * Any exception from the edit is caught and logged. A failure leaves the stored value
     * unchanged and does not cancel the scope.
     */
    private class ReminderPrefWriter(private val prefs: DataStore<Preferences>,
                                     private val key: Preferences.Key<Boolean>) {

        /** Writes false to the reminder preference. */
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
