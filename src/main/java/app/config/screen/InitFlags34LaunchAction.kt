package app.config.screen

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InitFlags34LaunchAction(
    private val coroutineScope1: CoroutineScope,
    private val ds1: DataStore<Preferences>,
    private val key2: Preferences.Key<Boolean>,
    private val key3: Preferences.Key<Boolean>
) : () -> Unit {
    override fun invoke(): Unit {
        coroutineScope1.launch {
            try {
                ds1.edit {
                    it[key2] = true
                    it[key3] = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("CheckBoxPref", "Could not write init 3 & 4 to database. " + Unit)
            }
        }
    }
}
