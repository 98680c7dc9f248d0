/*
 * Sets the disable key false and the enable key true in one DataStore edit, logging any exception
 * instead of passing it to the caller.
 */
package app.config.screen

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

internal suspend fun alarmPrefsSaveCoroutine(
    prefs: DataStore<Preferences>,
    disableKey: Preferences.Key<Boolean>,
    enableKey: Preferences.Key<Boolean>
) {
    try {
        prefs.edit {
            it[disableKey] = false
            it[enableKey] = true
        }
    } catch (e: Exception){
        e.printStackTrace()
        Log.e("CheckBoxPref","Could not write alarm pref to database. " + Unit)
    }
}
