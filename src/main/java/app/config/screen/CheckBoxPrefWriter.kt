/*
 * Stores one checkbox boolean under a DataStore key and copies it into a shared BooleanRef. If the
 * edit fails, the error is only logged.
 */
package app.config.screen

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.jvm.internal.Ref

internal class CheckBoxPrefWriter(private val prefs: DataStore<Preferences>,
                                  private val checkedRef: Ref.BooleanRef,
                                  private val checked: Boolean,
                                  private val label: String,
                                  private val key: Preferences.Key<Boolean>) {

    /** Writes boolean flag in preferences. */
    suspend fun write() {
        try {
            prefs.edit { it[key] = checked }
            // This runs only after edit returns, so after a failed write the ref keeps its old
            // value.
            checkedRef.element = checked
        } catch(e: Exception) {
            e.printStackTrace()
            Log.e("CheckBoxPref", "Could not write pref $label to database. $Unit")
        }
    }
}
