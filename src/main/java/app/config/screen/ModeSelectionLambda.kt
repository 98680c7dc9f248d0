/*
 * Applies a chosen mode to a copy of the current therapy entity, stores that copy in the state and
 * the view model, then sets the mode state.
 */
package app.config.screen

import android.util.Log
import androidx.compose.runtime.MutableState
import app.database.TherapyEntity
import viewmodel.MainViewModel

internal class ModeSelectionLambda(
    val viewModel: MainViewModel,
    val entity: MutableState<TherapyEntity?>,
    val mode: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        selectMode(value)
    }

    fun selectMode(value: Int) {
        if (entity.value != null) {
            Log.i("Lorranor", "th ent act: " + entity.value?.isActiveTherapy())
            val th = entity.value!!.copy()
            th.setTherapyMode(value)
            Log.i("Lorranor", "temp th ent act: " + th.isActiveTherapy())
            entity.value = th
            viewModel.updateTherapyEntity(th)
        }
        // Values other than 2 or 3, such as 0 or 5, become 1; this runs even when no entity is
        // loaded.
        when (value) {
            2 -> mode.value = 2
            3 -> mode.value = 3
            else -> mode.value = 1
        }
    }
}
