/*
 * Acts as a three-argument toggle callback that sends either the given index or -1 to the view
 * model's lorranorFrequency update. When the toggle is off and init2State is true, it also writes
 * firstKey as false and secondKey as true to the preferences DataStore.
 */
package app.config.screen

import android.util.Log
import androidx.compose.runtime.State
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewmodel.MainViewModel

internal class ToggleLambda(private val scope: CoroutineScope, private val viewModel: MainViewModel, private val init2State: State<Boolean?>, private val prefs: DataStore<Preferences>, private val firstKey: Preferences.Key<Boolean>, private val secondKey: Preferences.Key<Boolean>) : (Int, Int, Boolean) -> Unit {
    override fun invoke(p1: Int, p2: Int, p3: Boolean) {
        onToggle(p1, p2, p3)
    }

    fun onToggle(idx:Int, frqMax:Int, isSet:Boolean) {
        if (isSet) {
            scope.launch {
                viewModel.updateLorranorFrequency(idx)
            }
        } else {
            scope.launch {
                // -1 is sent when the toggle is off. The preference write below runs in the same
                // coroutine, only after this update returns.
                viewModel.updateLorranorFrequency(-1)
                if (init2State.value == true) {
                    // A failed edit is caught and logged, so the coroutine does not rethrow it.
                    try {
                        prefs.edit {
                            it[firstKey] = false
                            it[secondKey] = true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.i("Lorranor", "Could not write init 2 pref to database. ${Unit}")
                    }
                }

            }


        }
    }

}
