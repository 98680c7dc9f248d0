/*
 * Acts as a three-argument callback that writes a volume into one of four frequency volume fields
 * on a copy of the current entity. It then publishes the copy and forwards the index, volume and
 * flag to the view model.
 */
package app.config.screen

import android.util.Log
import androidx.compose.runtime.MutableState
import app.database.TherapyEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewmodel.MainViewModel

internal class VolumeChangeLambda(private val scope: CoroutineScope, private val entityState: MutableState<TherapyEntity?>, private val viewModel: MainViewModel) : (Int, Int, Boolean) -> Unit {
    override fun invoke(p1: Int, p2: Int, p3: Boolean) {
        onVolumeChange(p1, p2, p3)
    }

    fun onVolumeChange(idx: Int, vol:Int, isSet:Boolean) {
        Log.i("Lorranor", "th ent vol act: ${entityState.value?.activeTherapy}")
        val updatedEntry = entityState.value!!.copy().apply {
            // Indexes 1 to 4 pick the field. For example, idx 3 with vol 70 sets
            // therapyFrequency3Volume to 70. Any other index leaves the copy unchanged but still
            // reaches updateTherapyToneVolume.
            when (idx) {
                1 -> therapyFrequency1Volume = vol
                2 -> therapyFrequency2Volume = vol
                3 -> therapyFrequency3Volume = vol
                4 -> therapyFrequency4Volume = vol
            }
        }
        Log.i("Lorranor", "temp th ent vol act: ${updatedEntry.activeTherapy}")
        entityState.value = updatedEntry
        scope.launch {
            viewModel.updateTherapyToneVolume(idx, vol, isSet)
        }

    }

}
