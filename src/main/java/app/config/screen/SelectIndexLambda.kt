/*
 * Acts as an (Int) callback that stores the chosen index as lorranorFrequency on a copy of the
 * current entity, publishes that copy, then sends the same index to the view model.
 */
package app.config.screen

import androidx.compose.runtime.MutableState
import app.database.TherapyEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewmodel.MainViewModel

internal class SelectIndexLambda(private val scope: CoroutineScope, private val entityState: MutableState<TherapyEntity?>, private val viewModel: MainViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        selectIndex(p1)
    }

    fun selectIndex(idx:Int) {
        // A null entityState throws here.
        val updatedEntry: TherapyEntity = entityState.value!!.copy().apply {
            lorranorFrequency = idx
        }
        entityState.value = updatedEntry
        scope.launch {
            viewModel.updateLorranorFrequency(idx)
        }

    }

}
