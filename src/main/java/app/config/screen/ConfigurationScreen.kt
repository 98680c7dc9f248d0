package app.config.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.database.TherapyEntity
import app.update.ModeEntry
import viewmodel.MainViewModel
import nl.tornebex.tinnitusmassage.R

/**
 * Main editing screen. It shows the current therapy's mode, base frequency and volumes. The
 * toolbar opens the timer, the saved settings list, the settings screen and the overflow menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfigurationScreen(
    viewModel: MainViewModel,
    dataStore: DataStore<Preferences>,
    onPlayAction: () -> Unit,
    onTimerSettingsAction: () -> Unit,
    onSettingsAction: () -> Unit,
    onTherapyTonesAction: () -> Unit
) {
    var showSettingsList by remember { mutableStateOf(false) }
    var showMenu by remember { mutableStateOf(false) }
    var showSaveDialog by remember { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }
    val settingsList = remember { viewModel.therapyEntities }
    val modeList = remember { viewModel.modes }
    // This delegates to the view model's own state object, so this screen follows its updates
    // instead of holding a copy.
    var currentTherapy by remember { viewModel.currentTherapy }
    // One state object is handed to every slider and volume row, so they all see the same playing
    // index. It starts at 0.
    val isPlayingIndex = remember { mutableStateOf(0) }
    // The mode last chosen in the mode selection; EntryActionLambda writes it.
    val modeSelection = remember { mutableStateOf(1) }
    var selectedPage by remember { mutableStateOf(1) }
    var showHint by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val statusText by viewModel.statusText.observeAsState()

    // Key names come from string resources. Renaming a resource changes which stored flag is read.
    val keyForFirstTime = booleanPreferencesKey(stringResource(R.string.is_first_time_key))
    val keyForInitPhase1 = booleanPreferencesKey(stringResource(R.string.initialization_phase_1_key))
    val keyForInitPhase2 = booleanPreferencesKey(stringResource(R.string.initialization_phase_2_key))
    val keyForInitPhase3 = booleanPreferencesKey(stringResource(R.string.initialization_phase_3_key))
    val keyForInitPhase4 = booleanPreferencesKey(stringResource(R.string.initialization_phase_4_key))
    val keyForInitPhase5 = booleanPreferencesKey(stringResource(R.string.initialization_phase_5_key))

    val isFirstTime by viewModel.isFirstTimeFlow.collectAsState()
    val initializationPhase1 by viewModel.phase1Flow.collectAsState()
    val initializationPhase2 = viewModel.phase2Flow.collectAsState()
    val initializationPhase3 by viewModel.phase3Flow.collectAsState()
    val initializationPhase4 by viewModel.phase4Flow.collectAsState()
    viewModel.phase5Flow.collectAsState()

    AppTheme(viewModel) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { },
                    actions = {
                        IconButton(onClick = onTimerSettingsAction) {
                            Icon(Icons.Filled.DateRange, contentDescription = null)
                        }
                        IconButton(onClick = { showSettingsList = true }) {
                            Icon(Icons.Filled.List, contentDescription = null)
                        }
                        IconButton(onClick = onSettingsAction) {
                            Icon(Icons.Filled.Settings, contentDescription = null)
                        }
                        IconButton(onClick = { showMenu = true }) {
                            Icon(Icons.Filled.MoreVert, contentDescription = null)
                        }
                        DropdownMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.therapy_tones)) },
                                onClick = {
                                    showMenu = false
                                    onTherapyTonesAction()
                                }
                            )
                        }
                        if (showSettingsList) {
                            // Selecting or adding a configuration closes the list. Deleting leaves
                            // it open so several entries can be removed in turn.
                            SettingsList(
                                Modifier,
                                settingsList,
                                { id ->
                                    SessionSelectCallback(isPlayingIndex, scope, settingsList, viewModel, viewModel.currentTherapy)(id)
                                    showSettingsList = false
                                },
                                SetLongLambda(viewModel),
                                { showSettingsList = false },
                                {
                                    // The new configuration is created and made active after the
                                    // list has closed.
                                    LaunchLoadSettings(scope, context, viewModel, viewModel.currentTherapy)()
                                    showSettingsList = false
                                }
                            )
                        }
                    }
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            floatingActionButton = {
                FloatingActionButton(onClick = onPlayAction) {
                    Icon(Icons.Filled.PlayArrow, contentDescription = null)
                }
            },
            floatingActionButtonPosition = FabPosition.Center
        ) { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // The mode selector is shown only while a therapy is loaded. The sliders below
                // handle null themselves.
                currentTherapy?.let { therapy ->
                    TherapyModeSelection(
                        Modifier.fillMaxWidth().padding(5.dp),
                        therapy,
                        modeList,
                        EntryActionLambda(viewModel, viewModel.currentTherapy, modeSelection)
                    )
                }
                // Keyed on the therapy, so the controls drop their remembered positions and show
                // the values of another selected configuration.
                key(currentTherapy?.id) {
                    // Stopping the tone while phase 2 of the first-run guidance is on moves it on
                    // to phase 3.
                    PassiveFrequencySlider(
                        Modifier.fillMaxWidth().padding(5.dp),
                        true,
                        currentTherapy,
                        isPlayingIndex,
                        SelectIndexLambda(scope, viewModel.currentTherapy, viewModel),
                        ToggleLambda(scope, viewModel, initializationPhase2, dataStore, keyForInitPhase2, keyForInitPhase3)
                    )
                    // Both store through updateTherapyToneVolume and are told apart only by index:
                    // 1 to 4 here, 5 below.
                    VolumeSliders(
                        Modifier.fillMaxWidth().padding(5.dp),
                        currentTherapy,
                        isPlayingIndex,
                        ThreadVolumeLambda(scope, viewModel.currentTherapy, viewModel)
                    )
                    LorranorVolumeSlider(
                        Modifier.fillMaxWidth().padding(5.dp),
                        currentTherapy,
                        isPlayingIndex,
                        ThreadLevelLambda(scope, viewModel.currentTherapy, viewModel)
                    )
                }
            }
        }
    }
}
/**
 * One list entry. Tapping the name reports the id, and the delete icon reports the same id.
 */
@Composable
fun GenericListRow(
    id: Long,
    name: String,
    isSelected: Boolean,
    onSelected: (Long) -> Unit,
    onDeleted: (Long) -> Unit
) {
    // A plain string with no styles. It is wrapped only because ClickableText needs an
    // AnnotatedString.
    val text = AnnotatedString.Builder(name).toAnnotatedString()
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The character offset that ClickableText reports is ignored. A tap anywhere on the name
        // selects the whole row.
        ClickableText(
            text = text,
            modifier = Modifier.weight(1f).padding(10.dp),
            style = TextStyle(color = MaterialTheme.colorScheme.onSurface),
            onClick = { onSelected(id) }
        )
        // The delete button appears only on rows marked selected.
        if (isSelected) {
            IconButton(onClick = { onDeleted(id) }) {
                Icon(Icons.Filled.Delete, contentDescription = null)
            }
        }
    }
}
@Composable
fun PassiveFrequencySlider(
    modifier: Modifier,
    isPlayable: Boolean,
    therapyEntity: TherapyEntity?,
    isPlayingIndex: MutableState<Int>,
    onUpdateFrequency: (Int) -> Unit,
    onPlayingChange: (Int, Int, Boolean) -> Unit
) {
    Card(modifier = modifier) {
        // The base (lorranor) frequency comes from the therapy when one is loaded.
        if (therapyEntity != null) {
            FrequencySlider(
                R.string.base_freq_hz,
                therapyEntity.getLorranorFrequency(),
                5,
                isPlayingIndex,
                onUpdateFrequency,
                onPlayingChange
            )
        } else {
            // With no therapy, the slider still appears and shows 1000 as its frequency.
            FrequencySlider(
                R.string.base_freq_hz,
                1000,
                5,
                isPlayingIndex,
                onUpdateFrequency,
                onPlayingChange
            )
        }
    }
}
@Composable
fun SettingsList(
    modifier: Modifier,
    settings: List<TherapyEntity>,
    onSelected: (Long) -> Unit,
    onDeleted: (Long) -> Unit,
    onDismissed: () -> Unit,
    onNewConfiguration: () -> Unit
) {
    // Hier nutzen wir `mutableStateOf` mit `remember`
    val showSettingsDialog: MutableState<Boolean> = remember { mutableStateOf(true) }

    // Dialog anzeigen, wenn der State es vorgibt
    if (showSettingsDialog.value) {
        // A dismiss clears the local flag and tells the caller. The caller must also drop its own
        // flag, or the list stays composed with nothing shown.
        Dialog(onDismissRequest = {
            showSettingsDialog.value = false // Zustand ändern
            onDismissed() // Callback aufrufen
        }) {
            // The dialog size is fixed regardless of how many settings exist.
            Surface(
                modifier = Modifier.size(200.dp, 300.dp),
                shape = RoundedCornerShape(10.dp),
                color = MaterialTheme.colorScheme.surface
            ) {
                Column {
                    // weight(1f) gives the rows only the height left after the add button. With
                    // many entries the list scrolls inside the fixed 300 dp box and the button
                    // stays visible.
                    LazyColumn(modifier = Modifier.weight(1f)) {
                        // Every row is passed isSelected = true, so each one shows its delete
                        // icon.
                        items(settings) { setting ->
                            GenericListRow(setting.getId(), setting.getConfigurationName(), true, onSelected, onDeleted)
                        }
                    }
                    IconButton(onClick = onNewConfiguration) {
                        Icon(Icons.Filled.Add, contentDescription = null)
                    }
                }
            }
        }
    }
}
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TherapyModeSelection(
    modifier: Modifier,
    therapyEntity: TherapyEntity,
    modeList: List<ModeEntry>,
    onSelected: (Int) -> Unit
) {
    Card(
        modifier = modifier
    ) {
        // The mode (1 to 3) is read from the therapy again whenever another therapy is shown.
        val currentMode: MutableState<Int> =
            remember(therapyEntity.getId()) { mutableStateOf(therapyEntity.getTherapyMode()) }
        val expanded: MutableState<Boolean> = remember { mutableStateOf(false) }

        // Each tap on the anchor toggles the menu. Picking an item or dismissing always closes it.
        ExposedDropdownMenuBox(
            expanded = expanded.value,
            onExpandedChange = { expanded.value = !expanded.value }
        ) {
            // Mode n is entry n - 1 of modeList. A mode outside the list shows an empty field
            // rather than throwing.
            TextField(
                value = modeList.getOrNull(currentMode.value - 1)?.modeName ?: "",
                onValueChange = {},
                readOnly = true,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
                modifier = Modifier.menuAnchor()
            )
            ExposedDropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false }
            ) {
                // onSelected receives the mode id of the entry, the number stored on the therapy.
                modeList.forEach { mode ->
                    DropdownMenuItem(
                        text = { Text(mode.modeName) },
                        onClick = {
                            currentMode.value = mode.modeId
                            expanded.value = false
                            onSelected(mode.modeId)
                        }
                    )
                }
            }
        }
    }
}
@Composable
fun LorranorVolumeSlider(
    modifier: Modifier,
    therapyEntity: TherapyEntity?,
    isPlayingIndex: MutableState<Int>,
    onUpdateVolume: (Int, Int, Boolean) -> Unit
) {
    // Nothing is drawn, not even an empty card, until a therapy exists.
    if (therapyEntity == null) return

    Card(
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.lorranor_tone_as_therapy_tone_volume),
            modifier = Modifier.fillMaxWidth().padding(top = 5.dp),
            textAlign = TextAlign.Center
        )
        // This row reports its changes under index 5, matching its label "5". Indices 1 to 4
        // belong to the rows in VolumeSliders.
        PlayableVolumeRow(
            true,
            therapyEntity.getTherapyLorranorToneVolume(),
            "5",
            false,
            isPlayingIndex
        ) { volume, isPlaying -> onUpdateVolume(5, volume, isPlaying) }
    }
}
@Composable
fun VolumeSliders(
    modifier: Modifier,
    therapyEntity: TherapyEntity?,
    isPlayingIndex: MutableState<Int>,
    onUpdateVolume: (Int, Int, Boolean) -> Unit
) {
    // Nothing is drawn until a therapy exists.
    if (therapyEntity == null) return

    Card(
        modifier = modifier
    ) {
        // Titel für die Sektion
        Text(
            text = stringResource(R.string.therapy_tones),
            modifier = Modifier.fillMaxWidth().padding(top = 5.dp),
            textAlign = TextAlign.Center
        )

        // Each row's label matches the index passed to onUpdateVolume. The first therapy tone's
        // volume is 1.
        PlayableVolumeRow(
            true,
            therapyEntity.getTherapyFrequency1Volume(),
            "1",
            true,
            isPlayingIndex
        ) { volume, isPlaying -> onUpdateVolume(1, volume, isPlaying) }

        // Second therapy frequency volume is index 2.
        PlayableVolumeRow(
            true,
            therapyEntity.getTherapyFrequency2Volume(),
            "2",
            true,
            isPlayingIndex
        ) { volume, isPlaying -> onUpdateVolume(2, volume, isPlaying) }

        // Third therapy frequency volume is index 3.
        PlayableVolumeRow(
            true,
            therapyEntity.getTherapyFrequency3Volume(),
            "3",
            true,
            isPlayingIndex
        ) { volume, isPlaying -> onUpdateVolume(3, volume, isPlaying) }

        // Fourth therapy frequency volume is index 4.
        PlayableVolumeRow(
            true,
            therapyEntity.getTherapyFrequency4Volume(),
            "4",
            true,
            isPlayingIndex
        ) { volume, isPlaying -> onUpdateVolume(4, volume, isPlaying) }

    }
}
