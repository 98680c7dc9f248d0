/*
 * Launches a coroutine that sets enableKey to true and disableKey to false in one DataStore edit,
 * so both values are stored together; invoke returns before the write completes.
 */
package app.config.screen

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InitFlags34LaunchAction(
    private val scope: CoroutineScope,
    private val prefs: DataStore<Preferences>,
    private val enableKey: Preferences.Key<Boolean>,
    private val disableKey: Preferences.Key<Boolean>
) : () -> Unit {
    override fun invoke(): Unit {
        scope.launch {
            try {
                prefs.edit {
                    it[enableKey] = true
                    it[disableKey] = false
                }
            } catch (e: Exception) {
                // A failed write is only printed and logged, so the keys keep their earlier values
                // and the caller gets no signal.
                e.printStackTrace()
                Log.e("CheckBoxPref", "Could not write init 3 & 4 to database. " + Unit)
            }
        }
    }
}
