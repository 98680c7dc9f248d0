package app.config.screen

import app.database.TherapyEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewmodel.MainViewModel
import androidx.compose.runtime.MutableState

class SessionSelectCallback(
    private val expanded5: MutableState<Int>,
    private val coroutineScope2: CoroutineScope,
    private val therapySettings1: MutableList<TherapyEntity>,
    private val store2: MainViewModel,
    private val currentSetting: MutableState<TherapyEntity?>
) : (Long) -> Unit {
    override fun invoke(settingId: Long) { selectSession(
            settingId = settingId,
            expanded5 = expanded5,
            coroutineScope2 = coroutineScope2,
            therapySettings1 = therapySettings1,
            store2 = store2,
            currentSetting = currentSetting
        ) }
    fun selectSession(
        settingId: Long,
        expanded5: MutableState<Int>,
        coroutineScope2: CoroutineScope,
        therapySettings1: MutableList<TherapyEntity>,
        store2: MainViewModel,
        currentSetting: MutableState<TherapyEntity?>,
    ) {
        expanded5.value = 0
        coroutineScope2.launch {
            store2.updateLorranorFrequency(-1)
        }
        therapySettings1.forEach { it.activeTherapy = (it.id == settingId) }
        coroutineScope2.launch {
            store2.updateSelectedSetting(settingId)
            val activeSetting = store2.loadTherapyEntity(settingId) ?: return@launch
            val currentSetting0 = activeSetting.copy()
            currentSetting0.activeTherapy = true
            currentSetting.value = currentSetting0
        }
    }
}
