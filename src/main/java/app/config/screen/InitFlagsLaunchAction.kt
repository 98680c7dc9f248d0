package app.config.screen

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InitFlagsLaunchAction(
    private val coroutineScope0: CoroutineScope,
    private val ds0: DataStore<Preferences>,
    private val key0: Preferences.Key<Boolean>,
    private val key1: Preferences.Key<Boolean>
) : () -> Unit {
    override fun invoke(): Unit {
        coroutineScope0.launch {
            try {
                ds0.edit {
                    it[key0] = true
                    it[key1] = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("CheckBoxPref", "Could not write init 1 & 2 to database. " + Unit)
            }
        }
    }
}
