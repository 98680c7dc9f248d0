/*
 * Holds the main screen's setup state and exposes stored preference flags as flows. On
 * construction it starts the environment check through setupManager, appends each log message to
 * setupLogs and moves mainUiState from SetupCheck to Ready, Error or SetupFailed according to the
 * reported error. Each boolean flag maps the shared preference flow through one key taken from
 * prefRepo.
 */
package viewmodel

import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class MainViewModel(
    private val setupManager: SetupManager,
    private val prefRepo: PreferenceRepository,
) : ViewModel() {

    private val _setupLogs = MutableStateFlow("")
    val setupLogs = _setupLogs.asStateFlow()

    /**
     * Starts as Ready, but the init block replaces it with SetupCheck, so an observer attaching
     * after construction sees SetupCheck unless setup has already finished.
     */
    private val _mainUiState: MutableStateFlow<MainUiState> = MutableStateFlow(MainUiState.Ready)
    val mainUiState: StateFlow<MainUiState> = _mainUiState.asStateFlow()

    init {
        _mainUiState.value = MainUiState.SetupCheck

        // Log text accumulates: after messages "a" and "b", setupLogs holds "a\nb\n".
        setupManager.checkAndSetupEnvironment(onLog = { msg ->
            _setupLogs.value += msg + "\n"
        }, onSetupFinished = { error ->
            if (error != null) {
                // An error text containing adb_old_version becomes Error, any other non-null text
                // becomes SetupFailed, and a null error means Ready.
                if (error.contains("adb_old_version")) {
                    _mainUiState.value = MainUiState.Error(error)
                } else {
                    _mainUiState.value = MainUiState.SetupFailed(error)
                }
            } else {
                _mainUiState.value = MainUiState.Ready
            }
        })
    }

    // Each flag is read from the preferences flow; a missing value counts as false.
    private val phase1Key: Preferences.Key<Boolean> = prefRepo.isPhase1
    val isPhase1: Flow<Boolean> = prefRepo.prefFlow.map { it[phase1Key] ?: false }

    private val phase2Key: Preferences.Key<Boolean> = prefRepo.isPhase2
    val isPhase2: Flow<Boolean> = prefRepo.prefFlow.map { it[phase2Key] ?: false }

    private val phase3Key: Preferences.Key<Boolean> = prefRepo.isPhase3
    val isPhase3: Flow<Boolean> = prefRepo.prefFlow.map { it[phase3Key] ?: false }

    private val phase4Key: Preferences.Key<Boolean> = prefRepo.isPhase4
    val isPhase4: Flow<Boolean> = prefRepo.prefFlow.map { it[phase4Key] ?: false }

    private val phase5Key: Preferences.Key<Boolean> = prefRepo.isPhase5
    val isPhase5: Flow<Boolean> = prefRepo.prefFlow.map { it[phase5Key] ?: false }

    private val darkModeKey: Preferences.Key<Boolean> = prefRepo.isDarkMode
    val isDarkMode: Flow<Boolean> = prefRepo.prefFlow.map { it[darkModeKey] ?: false }

    private val dailyReminderKey: Preferences.Key<Boolean> = prefRepo.isDailyReminder
    val isDailyReminder: Flow<Boolean> = prefRepo.prefFlow.map { it[dailyReminderKey] ?: false }

    private val phase1CompleteKey: Preferences.Key<Boolean> = prefRepo.hasPhase1Complete
    val hasPhase1Complete: Flow<Boolean> = prefRepo.prefFlow.map { it[phase1CompleteKey] ?: false }

    /**
     * Clears the accumulated log and drops any Error or SetupFailed state back to Ready without
     * rerunning the setup check.
     */
    fun resetSetupUiState() {
        _setupLogs.update { "" }
        _mainUiState.value = MainUiState.Ready
    }

    fun resetState() {
    }

    fun resetMainUiState() = resetState()
}
