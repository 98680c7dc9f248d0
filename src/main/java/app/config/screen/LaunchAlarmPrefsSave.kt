/*
 * Lets a plain no-argument handler start the suspend alarm preference write as a coroutine in the
 * supplied scope.
 */
package app.config.screen

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchAlarmPrefsSave(
    val scope: CoroutineScope,
    val prefs: DataStore<Preferences>,
    val disableKey: Preferences.Key<Boolean>,
    val enableKey: Preferences.Key<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Returns without waiting; the write runs later in the scope.
        scope.launch {
            alarmPrefsSaveCoroutine(prefs, disableKey, enableKey)
        }
    }
}
