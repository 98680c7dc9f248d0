/*
 * Acts as a three-argument callback that updates a copy of the current TherapyEntity for a level
 * change, publishes it, and then forwards the same index, level and flag to the view model on the
 * given scope.
 */
package app.config.screen

import androidx.compose.runtime.MutableState
import app.database.TherapyEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewmodel.MainViewModel

internal class LevelChangeLambda(private val scope: CoroutineScope, private val entityState: MutableState<TherapyEntity?>, private val viewModel: MainViewModel) : (Int, Int, Boolean) -> Unit {
    override fun invoke(p1: Int, p2: Int, p3: Boolean) {
        onLevelChange(p1, p2, p3)
    }

    fun onLevelChange(idx: Int, lev:Int, isSet:Boolean) {
        // A null entityState throws here. Assigning a changed copy back means the state receives a
        // new object rather than an edit in place.
        val updatedEntry = entityState.value!!.copy().apply {
            // Only idx 5 sets the lorranor tone volume. Other values still reach
            // updateTherapyToneVolume.
            when (idx) {
                5 -> therapyLorranorToneVolume = lev
            }
        }
        entityState.value = updatedEntry

        scope.launch {
            viewModel.updateTherapyToneVolume(idx, lev, isSet)
        }

    }

}
