/*
 * Builds the main configuration screen in Compose: a top bar with timer, configuration-list,
 * settings and overflow-menu buttons, a centred play button, and a scrolling column of mode,
 * base-frequency and volume controls for the view model's current therapy. Values flow from
 * view-model states and flows into the controls, and edits go back through callback lambdas,
 * several of which get a coroutine scope and the view model. ConfigurationScreen owns the screen's
 * UI flags and hands them down. ConfigurationDialogs and ConfigurationMenuEntries draw the dialogs
 * those flags and view-model states switch on. First-run guidance is a chain of boolean DataStore
 * preferences whose keys are built here from string resources and passed to the dialogs and
 * callbacks that advance them.
 */
package app.config.screen

import android.app.Activity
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
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.platform.LocalUriHandler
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
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.launch
import app.database.TherapyEntity
import app.update.ModeEntry
import kotlinx.coroutines.CoroutineScope
import viewmodel.MainViewModel
import nl.tornebex.tinnitusmassage.R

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
    // The three callbacks passed to SettingsList for selecting, dismissing and adding each set
    // this back to false, which removes the list. Deleting does not.
    var showSettingsList by remember { mutableStateOf(false) }
    // Kept as a MutableState object rather than a delegated var so it can be handed on to
    // FlagToggler, FlagClearer and ConfigurationMenuEntries. ConfigurationMenuEntries writes it to
    // collapse the menu.
    val menuExpanded = remember { mutableStateOf(false) }
    var showSaveDialog by remember { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }
    val settingsList = remember { viewModel.therapyEntities }
    val modeList = remember { viewModel.modes }
    // Read through a delegate, so each read in this body follows the view model's state and
    // recomposes on change. The callbacks below get viewModel.currentTherapy itself, so they read
    // the value when they run, not the one captured here.
    val currentTherapy by remember { viewModel.currentTherapy }
    // The same state object goes to the frequency slider and to all five volume rows, so a change
    // made by one is seen by the others. It starts at 0 and is remembered outside
    // key(currentTherapy?.id), so it survives switching to another configuration.
    val isPlayingIndex = remember { mutableStateOf(0) }
    // The mode last chosen in the mode selection; ModeSelectionLambda writes it.
    val modeSelection = remember { mutableStateOf(1) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val statusText by viewModel.statusText.observeAsState()

    // The keys are rebuilt on every composition. booleanPreferencesKey keys compare by name, so
    // each rebuild gives a key equal to the previous one.
    val keyForFirstTime = booleanPreferencesKey(stringResource(R.string.is_first_time_key))
    val keyForInitPhase1 = booleanPreferencesKey(stringResource(R.string.initialization_phase_1_key))
    val keyForInitPhase2 = booleanPreferencesKey(stringResource(R.string.initialization_phase_2_key))
    val keyForInitPhase3 = booleanPreferencesKey(stringResource(R.string.initialization_phase_3_key))
    val keyForInitPhase4 = booleanPreferencesKey(stringResource(R.string.initialization_phase_4_key))
    val keyForInitPhase5 = booleanPreferencesKey(stringResource(R.string.initialization_phase_5_key))

    // Before the view model's flows emit, these hold whatever the flows start with. The code below
    // treats null as not set: isFirstTime becomes true and the phase flags become false.
    val isFirstTime by viewModel.isFirstTimeFlow.collectAsState()
    val initializationPhase1 by viewModel.phase1Flow.collectAsState()
    // Kept as a State object instead of a delegate, so ToggleLambda reads the phase 2 flag when
    // the tone is toggled, not the value it had at composition.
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
                        IconButton(onClick = FlagToggler(menuExpanded)) {
                            Icon(Icons.Filled.MoreVert, contentDescription = null)
                        }
                        DropdownMenu(expanded = menuExpanded.value, onDismissRequest = FlagClearer(menuExpanded)) {
                            // Collapses the menu before handing over to onTherapyTonesAction.
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.therapy_tones)) },
                                onClick = {
                                    menuExpanded.value = false
                                    onTherapyTonesAction()
                                }
                            )
                            // Gets menuExpanded so its entries and their dialogs can close the
                            // menu.
                            ConfigurationMenuEntries(viewModel, menuExpanded, onSettingsAction)
                        }
                        if (showSettingsList) {
                            // Composed inside the top bar's actions only while showSettingsList is
                            // true. Its own dialog flag starts as true each time it enters
                            // composition, so reopening the list always shows the dialog again.
                            SettingsList(
                                Modifier,
                                settingsList,
                                { id ->
                                    SessionSelectCallback(isPlayingIndex, scope, settingsList, viewModel, viewModel.currentTherapy)(id)
                                    // Runs after the selection callback has been built and called
                                    // with the chosen id, so every selection closes the list.
                                    showSettingsList = false
                                },
                                RemoveTherapyLambda(viewModel),
                                { showSettingsList = false },
                                {
                                    // The new configuration is created and made active after the
                                    // list has closed.
                                    LaunchAddConfiguration(scope, context, viewModel, viewModel.currentTherapy)()
                                    showSettingsList = false
                                }
                            )
                        }
                    }
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            floatingActionButton = {
                FloatingActionButton(onClick = {
                    // In the first-run guidance the first play moves it on from phase 4 to phase 5,
                    // the play screen's first-play dialog.
                    if (initializationPhase4 == true) {
                        // The edit runs in the screen's coroutine scope and is not awaited, so
                        // onPlayAction runs at once. DataStore applies both flag changes in one
                        // transaction, so readers see both changes or neither.
                        scope.launch {
                            dataStore.edit {
                                it[keyForInitPhase4] = false
                                it[keyForInitPhase5] = true
                            }
                        }
                    }
                    onPlayAction()
                }) {
                    Icon(Icons.Filled.PlayArrow, contentDescription = null)
                }
            },
            floatingActionButtonPosition = FabPosition.Center
        ) { padding ->
            // The first-run guidance starts when no first-time flag is stored yet: a missing key
            // counts as first time, as MainViewModel.IsFirstTimeCollector reads it.
            ConfigurationDialogs(
                viewModel, dataStore, scope, snackbarHostState, modeSelection,
                isFirstTime ?: true, initializationPhase1, initializationPhase3,
                keyForFirstTime, keyForInitPhase1, keyForInitPhase2, keyForInitPhase4, keyForInitPhase3
            )
            // The Scaffold padding is applied before the scroll modifier, so the scrollable area
            // starts below the top bar.
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // The mode selection is left out while no therapy is loaded, because
                // TherapyModeSelection needs a non-null therapy.
                currentTherapy?.let { therapy ->
                    TherapyModeSelection(
                        Modifier.fillMaxWidth().padding(5.dp),
                        therapy,
                        modeList,
                        ModeSelectionLambda(viewModel, viewModel.currentTherapy, modeSelection)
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
                        VolumeChangeLambda(scope, viewModel.currentTherapy, viewModel)
                    )
                    // Inside the same key block as the other controls, so it is also recreated
                    // when another configuration is shown.
                    LorranorVolumeSlider(
                        Modifier.fillMaxWidth().padding(5.dp),
                        currentTherapy,
                        isPlayingIndex,
                        LevelChangeLambda(scope, viewModel.currentTherapy, viewModel)
                    )
                }
            }
        }
    }
}
/**
 * Draws one named row whose text selects the entry by id. The delete button shows only when
 * isSelected is true, and SettingsList always passes true, so every row there can be deleted.
 */
@Composable
fun GenericListRow(
    id: Long,
    name: String,
    isSelected: Boolean,
    onSelected: (Long) -> Unit,
    onDeleted: (Long) -> Unit
) {
    // A plain AnnotatedString with no spans, because ClickableText takes only annotated text.
    val text = AnnotatedString.Builder(name).toAnnotatedString()
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text the row's free width and leaves the delete button its own size
        // at the end. The character offset that ClickableText reports is ignored.
        ClickableText(
            text = text,
            modifier = Modifier.weight(1f).padding(10.dp),
            style = TextStyle(color = MaterialTheme.colorScheme.onSurface),
            onClick = { onSelected(id) }
        )
        if (isSelected) {
            IconButton(onClick = { onDeleted(id) }) {
                Icon(Icons.Filled.Delete, contentDescription = null)
            }
        }
    }
}
/**
 * Wraps FrequencySlider for the base tone in a card that is always drawn. The two branches differ
 * only in where the starting frequency comes from. Both pass 5, the same number
 * LorranorVolumeSlider uses as its volume index.
 */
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
            // With no therapy the slider still appears, starting at 1000. ConfigurationScreen
            // draws it even when the mode and volume controls are left out.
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
/**
 * Shows the saved configurations in a fixed 200 by 300 dp dialog, with one GenericListRow per
 * TherapyEntity and an add button below. Selecting, deleting and adding are passed straight to the
 * caller, so whether the list closes then is up to the caller. Only dismissal hides the dialog
 * from here.
 */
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
        // A back press or a tap outside hides the dialog here at once, even before the caller
        // removes SettingsList.
        Dialog(onDismissRequest = {
            showSettingsDialog.value = false // Zustand ändern
            onDismissed() // Callback aufrufen
        }) {
            Surface(
                modifier = Modifier.size(200.dp, 300.dp),
                shape = RoundedCornerShape(10.dp),
                color = MaterialTheme.colorScheme.surface
            ) {
                Column {
                    // weight(1f) gives the list whatever height the add button leaves, so a long
                    // list scrolls inside the dialog while the button stays in view.
                    LazyColumn(modifier = Modifier.weight(1f)) {
                        // No item keys are given, so rows are matched by position when the list
                        // changes. Each row passes the entity's id to onSelected and onDeleted.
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
/**
 * Read-only dropdown for the therapy's mode. It keeps its own copy of the chosen mode, so the
 * field changes as soon as an entry is picked, and it reports the choice through onSelected. The
 * therapy's stored mode is read again only when the therapy id changes.
 */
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
        // Not keyed on the therapy, so the open state carries over when another therapy is shown.
        val expanded: MutableState<Boolean> = remember { mutableStateOf(false) }

        // The new value passed to onExpandedChange is not used; tapping the anchor simply flips
        // the current state.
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
            // Entries follow modeList's order. For example, picking the entry with modeId 3 sets
            // currentMode to 3, so the field shows modeList[2]; the menu then closes and
            // onSelected(3) runs.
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
/**
 * A single volume row for the base tone used as a therapy tone, reporting changes with index 5.
 * While the therapy is null nothing is drawn, not even the card.
 */
@Composable
fun LorranorVolumeSlider(
    modifier: Modifier,
    therapyEntity: TherapyEntity?,
    isPlayingIndex: MutableState<Int>,
    onUpdateVolume: (Int, Int, Boolean) -> Unit
) {
    if (therapyEntity == null) return

    Card(
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.lorranor_tone_as_therapy_tone_volume),
            modifier = Modifier.fillMaxWidth().padding(top = 5.dp),
            textAlign = TextAlign.Center
        )
        // The label "5" matches the index given to onUpdateVolume, as with the four therapy-tone
        // rows.
        PlayableVolumeRow(
            true,
            therapyEntity.getTherapyLorranorToneVolume(),
            "5",
            false,
            isPlayingIndex
        ) { volume, isPlaying -> onUpdateVolume(5, volume, isPlaying) }
    }
}
/**
 * Four volume rows for the therapy tones in one card. Each calls onUpdateVolume with its fixed
 * index, the row's new volume and its playing flag. Nothing is drawn while no therapy is loaded.
 */
@Composable
fun VolumeSliders(
    modifier: Modifier,
    therapyEntity: TherapyEntity?,
    isPlayingIndex: MutableState<Int>,
    onUpdateVolume: (Int, Int, Boolean) -> Unit
) {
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

        // The last row here; index 5 is drawn by LorranorVolumeSlider instead.
        PlayableVolumeRow(
            true,
            therapyEntity.getTherapyFrequency4Volume(),
            "4",
            true,
            isPlayingIndex
        ) { volume, isPlaying -> onUpdateVolume(4, volume, isPlaying) }

    }
}
/**
 * The screen's dialogs and its update snackbar: the restart snackbar once an update is
 * downloaded, the app-not-allowed dialog, the essential-information dialog or
 * else a purchase dialog from viewModel.dialogState, one of the two first-run dialogs, and the
 * purchase-choice dialog or else the warning of the mode just chosen.
 *
 * The first-run flags run: essential information (first-time key) -> set the frequency (phase 1)
 * -> phase 2, which stopping the base tone moves on to phase 3 -> set the volume (phase 3) ->
 * phase 4.
 */
@Composable
fun ConfigurationDialogs(
    viewModel: MainViewModel,
    dataStore: DataStore<Preferences>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    modeSelection: MutableState<Int>,
    essentialInfo: Boolean,
    initFrequency: Boolean?,
    initTonesVolume: Boolean?,
    keyForFirstTime: Preferences.Key<Boolean>,
    keyForInitPhase1: Preferences.Key<Boolean>,
    keyForInitPhase2: Preferences.Key<Boolean>,
    keyForInitPhase4: Preferences.Key<Boolean>,
    keyForInitPhase3: Preferences.Key<Boolean>
) {
    // Null when the context is not an Activity. The actions below that take the activity then
    // receive that null.
    val activity = LocalContext.current as? Activity
    val appNotAllowed by viewModel.appNotAllowedFlow.collectAsState()
    // A state with three parts: title, text and an OK-only flag. A non-blank title is what makes a
    // purchase dialog appear.
    val purchaseDialog = viewModel.dialogState
    // Set by the buy-now button; it shows the choice between purchase and subscription.
    val purchaseRequired = remember { mutableStateOf(false) }
    // The menu's purchase entry (isInitialized) asks for that choice too.
    val purchaseRequested by viewModel.isInitialized.observeAsState()
    // isInitialized works as a one-shot request. The effect sets it back to false before raising
    // purchaseRequired, so the next menu tap moves the key from false to true and runs the effect
    // again. Without the reset, a second request would leave the key unchanged.
    LaunchedEffect(purchaseRequested) {
        if (purchaseRequested == true) {
            viewModel.isInitialized.value = false
            purchaseRequired.value = true
        }
    }
    // Used only as the key of the app-not-allowed dialog.
    val supportRequests = remember { mutableStateOf(0) }

    // Without an AppUpdateManager the restart prompt is never shown.
    val appUpdateManager = viewModel.appUpdateManager
    // Both conditions are read on every recomposition. The restart snackbar starts only when the
    // download flag is set and a manager exists.
    if (viewModel.isUpdateDownloaded.value && appUpdateManager != null) {
        // Read here because stringResource can only be called during composition, not from the
        // effect's coroutine.
        val message = stringResource(R.string.restart_for_update_message)
        val actionLabel = stringResource(R.string.restart_action)
        // Keyed on the download flag, which is always true inside this branch. The effect
        // therefore runs once each time the branch enters composition and is cancelled if the
        // branch leaves it.
        LaunchedEffect(viewModel.isUpdateDownloaded.value) {
            UpdateFlowLauncher(scope, snackbarHostState, message, actionLabel, appUpdateManager)(this)
        }
    }

    // A null value counts as allowed.
    if (appNotAllowed ?: false) {
        // The gate stays: after e-mail support the dialog shows again.
        val sendFeedback = SendFeedbackEmailAction(
            stringResource(R.string.app_name), activity, stringResource(R.string.select_email_app)
        )
        // Raising the counter after a support mail changes this key, which discards the dialog's
        // composition and builds it again.
        key(supportRequests.value) {
            AlertDialogMessage(
                title = stringResource(R.string.app_not_allowed_title),
                text = stringResource(R.string.app_not_allowed_text),
                okButtonText = stringResource(R.string.close_button_text),
                dismissButtonText = stringResource(R.string.email_support_button_title),
                onOK = FinishActivityAction(activity),
                onCancel = {
                    sendFeedback()
                    supportRequests.value++
                }
            )
        }
    }

    // While the essential information shows, no purchase dialog does.
    if (essentialInfo) {
        // Only onOK is passed. It is built with the first-time and phase 1 keys, the first step of
        // the chain described above.
        AlertDialogMessage(
            title = stringResource(R.string.essential_information_title),
            text = stringResource(R.string.essential_information_text),
            okButtonText = stringResource(R.string.close_button_text),
            onOK = LaunchAlarmPrefsSave(scope, dataStore, keyForFirstTime, keyForInitPhase1)
        )
    } else if (purchaseDialog.value.first.isNotBlank()) {
        // Destructures the three parts. For example, (title, text, true) gives a single OK button,
        // while false gives buy-now and not-now buttons.
        val (title, text, okOnly) = purchaseDialog.value
        if (okOnly) {
            // All three ways out use the same ResetDialogHandler on the dialog state.
            AlertDialogMessage(
                title = title,
                text = text,
                okButtonText = stringResource(R.string.ok),
                onOK = ResetDialogHandler(purchaseDialog),
                onCancel = ResetDialogHandler(purchaseDialog),
                onDismissRequest = ResetDialogHandler(purchaseDialog)
            )
        } else {
            // Not now quits the app when no setting is pending; otherwise it closes the dialog.
            AlertDialogMessage(
                title = title,
                text = text,
                okButtonText = stringResource(R.string.buy_now),
                dismissButtonText = stringResource(R.string.not_now),
                onOK = CheckPermissionAction(viewModel, purchaseDialog, purchaseRequired),
                onCancel = ExitOrResetAction(viewModel, purchaseDialog, activity),
                onDismissRequest = ExitOrResetAction(viewModel, purchaseDialog, activity)
            )
        }
    }

    // One first-run dialog at a time: the volume dialog waits until the frequency flag is off.
    if (initFrequency ?: false) {
        // Shown while phase 1 is set. Its OK action is built with the phase 2 and phase 1 keys.
        AlertDialogMessage(
            title = stringResource(R.string.initialize_lorranor_frequency_title),
            text = stringResource(R.string.initialize_lorranor_frequency_text),
            okButtonText = stringResource(R.string.close_button_text),
            onOK = InitFlags34LaunchAction(scope, dataStore, keyForInitPhase2, keyForInitPhase1)
        )
    } else if (initTonesVolume ?: false) {
        // Shown only while phase 3 is set and phase 1 is not. Its OK action is built with the
        // phase 4 and phase 3 keys.
        AlertDialogMessage(
            title = stringResource(R.string.initialize_therapy_tones_volume_title),
            text = stringResource(R.string.initialize_therapy_tones_volume_text),
            okButtonText = stringResource(R.string.close_button_text),
            onOK = InitFlagsLaunchAction(scope, dataStore, keyForInitPhase4, keyForInitPhase3)
        )
    }

    // The purchase choice takes precedence over the mode warnings. Every button of a warning
    // sets the mode selection back to 1, which closes it.
    if (purchaseRequired.value) {
        // The message gets the first and second price labels as the string's two arguments.
        // Dismissing is not routed through the actions that clear purchaseRequired; it gets
        // ExitIfEmptyAction with the activity instead.
        AlertDialogMessage(
            title = stringResource(R.string.choice_unlimited_title),
            text = stringResource(
                R.string.choice_unlimited_message, viewModel.priceLabels.first, viewModel.priceLabels.second
            ),
            okButtonText = stringResource(R.string.purchase_button_text),
            dismissButtonText = stringResource(R.string.subscription_button_text),
            onOK = ClearFlagAction(viewModel, purchaseRequired),
            onCancel = ClearOtherFlagAction(viewModel, purchaseRequired),
            onDismissRequest = ExitIfEmptyAction(viewModel, activity)
        )
    } else if (modeSelection.value == 2) {
        // Mode 1 shows no warning. For example, picking mode 2 makes modeSelection 2, and this
        // dialog stays until one of its buttons resets the selection.
        AlertDialogMessage(
            title = stringResource(R.string.warning_tone_and_therapy_title),
            text = stringResource(R.string.warning_tone_and_therapy_message),
            okButtonText = stringResource(R.string.ok),
            onOK = ResetModeSelectionAction(modeSelection),
            onCancel = ResetModeSelectionAction(modeSelection),
            onDismissRequest = ResetModeSelectionAction(modeSelection)
        )
    } else if (modeSelection.value == 3) {
        // Mode 3's warning, handled the same way as mode 2's.
        AlertDialogMessage(
            title = stringResource(R.string.warning_only_lorranor_tone_title),
            text = stringResource(R.string.warning_only_lorranor_tone_message),
            okButtonText = stringResource(R.string.ok),
            onOK = ResetModeSelectionAction(modeSelection),
            onCancel = ResetModeSelectionAction(modeSelection),
            onDismissRequest = ResetModeSelectionAction(modeSelection)
        )
    }
}
/**
 * The overflow menu's entries after "therapy tones", and the one dialog they open at a time
 * (privacy policy first, then about, then information). The purchase, stop subscription and mail
 * support entries only set a view-model flag; MainActivity acts on it.
 */
@Composable
fun ConfigurationMenuEntries(
    viewModel: MainViewModel,
    menuExpanded: MutableState<Boolean>,
    onSettingsAction: () -> Unit
) {
    // DropdownMenu composes its content only while expanded, so these flags and their dialogs
    // exist only while the menu is open. The info, privacy and about entries leave the menu open,
    // which keeps their dialog composed.
    val privacyFlag = remember { mutableStateOf(false) }
    val aboutFlag = remember { mutableStateOf(false) }
    val infoFlag = remember { mutableStateOf(false) }
    val uriHandler = LocalUriHandler.current

    // Every way out of a dialog clears its flag and collapses the menu.
    if (privacyFlag.value) {
        val close = {
            privacyFlag.value = false
            menuExpanded.value = false
        }
        AlertDialogMessage(
            title = stringResource(R.string.privacy_policy),
            text = stringResource(R.string.privacy_policy_message),
            okButtonText = stringResource(R.string.close_button_text),
            onOK = close,
            onCancel = close,
            onDismissRequest = close
        )
    } else if (aboutFlag.value) {
        val close = {
            aboutFlag.value = false
            menuExpanded.value = false
        }
        // The text is whatever aboutInfo holds, converted with toString. The second button closes
        // the dialog and then opens a web page through the URI handler.
        AlertDialogMessage(
            title = stringResource(R.string.about_app_popup_title),
            text = viewModel.aboutInfo.value.toString(),
            okButtonText = stringResource(R.string.close_button_text),
            dismissButtonText = "By: Sample Author \ud83d\udc7b",
            onOK = close,
            onCancel = {
                close()
                uriHandler.openUri("https://mods.example/channel")
            },
            onDismissRequest = close
        )
    } else if (infoFlag.value) {
        val close = {
            infoFlag.value = false
            menuExpanded.value = false
        }
        AlertDialogMessage(
            title = stringResource(R.string.app_information_title),
            text = stringResource(R.string.app_information_text),
            okButtonText = stringResource(R.string.close_button_text),
            onOK = close,
            onCancel = close,
            onDismissRequest = close
        )
    }

    // Only raises its flag; the info dialog above then shows on the next composition.
    DropdownMenuItem(
        text = { Text(stringResource(R.string.action_information)) },
        onClick = { infoFlag.value = true }
    )
    // Purchase while usage is not unlimited; with unlimited usage, stop subscription only when it
    // comes from a subscription.
    if (viewModel.hasUnlimitedUsage.value ?: false) {
        // A null in hasUnlimitedUsage shows the purchase entry. A null in hasSubscription hides
        // the stop-subscription entry.
        if (viewModel.hasSubscription.value ?: false) {
            // Sets isCheckingTrial to true and closes the menu; nothing else happens here.
            DropdownMenuItem(
                text = { Text(stringResource(R.string.menu_stop_subscription_title)) },
                onClick = {
                    viewModel.isCheckingTrial.value = true
                    menuExpanded.value = false
                }
            )
        }
    } else {
        // Setting isInitialized to true is the purchase request that ConfigurationDialogs' effect
        // turns into the purchase-choice dialog.
        DropdownMenuItem(
            text = { Text(stringResource(R.string.action_purchase_title)) },
            onClick = {
                menuExpanded.value = false
                viewModel.isInitialized.value = true
            }
        )
    }
    // onSettingsAction is passed directly, so this entry does not collapse the menu itself.
    DropdownMenuItem(
        text = { Text(stringResource(R.string.action_settings)) },
        onClick = onSettingsAction
    )
    DropdownMenuItem(
        text = { Text(stringResource(R.string.privacy_policy)) },
        onClick = { privacyFlag.value = true }
    )
    // Asks the view model to refresh aboutInfo, then raises the flag. The dialog reads
    // aboutInfo.value when it composes.
    DropdownMenuItem(
        text = { Text(stringResource(R.string.action_about_app)) },
        onClick = {
            viewModel.updateAboutInfo()
            aboutFlag.value = true
        }
    )
    // MainActivity opens the e-mail chooser when this flag turns true.
    DropdownMenuItem(
        text = { Text(stringResource(R.string.action_mail_support)) },
        onClick = {
            menuExpanded.value = false
            viewModel.isMailSupportRequested.value = true
        }
    )
}
