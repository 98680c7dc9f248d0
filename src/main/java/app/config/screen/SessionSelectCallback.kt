/*
 * Selects a therapy session by id: invoke hands the constructor's state to selectSession, which
 * resets playback to index 0 and flags the matching entry in the in-memory list, while coroutines
 * persist the choice and publish a flagged copy of the loaded entity.
 */
package app.config.screen

import app.database.TherapyEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewmodel.MainViewModel
import androidx.compose.runtime.MutableState

class SessionSelectCallback(
    private val playingIndex: MutableState<Int>,
    private val scope: CoroutineScope,
    private val therapyEntities: MutableList<TherapyEntity>,
    private val viewModel: MainViewModel,
    private val currentSetting: MutableState<TherapyEntity?>
) : (Long) -> Unit {
    override fun invoke(settingId: Long) { selectSession(
            settingId = settingId,
            playingIndex = playingIndex,
            scope = scope,
            therapyEntities = therapyEntities,
            viewModel = viewModel,
            currentSetting = currentSetting
        ) }
    fun selectSession(
        settingId: Long,
        playingIndex: MutableState<Int>,
        scope: CoroutineScope,
        therapyEntities: MutableList<TherapyEntity>,
        viewModel: MainViewModel,
        currentSetting: MutableState<TherapyEntity?>,
    ) {
        playingIndex.value = 0
        scope.launch {
            viewModel.updateLorranorFrequency(-1)
        }
        // Every entry is rewritten, so only those whose id equals settingId stay active; for
        // example, ids 4, 7 and 9 with settingId 7 leave only the second one true.
        therapyEntities.forEach { it.activeTherapy = (it.id == settingId) }
        scope.launch {
            viewModel.updateSelectedSetting(settingId)
            // If nothing loads for this id, currentSetting keeps its old value.
            val activeSetting = viewModel.loadTherapyEntity(settingId) ?: return@launch
            val activeCopy = activeSetting.copy()
            activeCopy.activeTherapy = true
            currentSetting.value = activeCopy
        }
    }
}
