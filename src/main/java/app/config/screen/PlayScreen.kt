/*
 * Composes the screen shown while a therapy sound plays. When its button first enters composition,
 * the screen starts playback. The centre button stops and restarts it, and the system back key
 * runs onStopAction. While a therapy is loaded, it shows status, timer, play volume, masking
 * volume and masking sound cards. Each change in those cards assigns an edited copy of
 * currentTherapy and then launches the matching view model update in the screen's coroutine scope.
 * While phase5Flow is true, a first-time dialog mutes the play volumes. Closing the dialog
 * restores those volumes and writes false under the phase 5 preference key.
 */
package app.config.screen

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.database.TherapyEntity
import app.update.SoundEntry
import kotlinx.coroutines.launch
import nl.tornebex.tinnitusmassage.R
import viewmodel.MainViewModel

/**
 * Dropdown of masking sounds; a click reports the entry's soundId to the parent and closes the
 * menu. Because remember has no key, selectedIndex is seeded from therapy.maskingSelection only on
 * first composition, so later outside changes to the therapy do not move the shown label.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MaskingSoundSelection(
    modifier: Modifier,
    therapy: TherapyEntity?,
    maskingSoundList: List<SoundEntry>,
    onMaskingSoundSelected: (Int) -> Unit
) {
    // With no therapy the card is not drawn at all, so a null therapy never reaches the property
    // reads below.
    if (therapy != null) {
        Card(
            modifier = modifier
        ) {
            var expanded by remember { mutableStateOf(false) }
            var selectedIndex by remember { mutableStateOf(therapy.maskingSelection) }

            // Title
            Text(
                text = stringResource(R.string.masking_sound_label),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                textAlign = TextAlign.Center
            )

            // The field and the arrow icon both route taps here, and each tap flips the open
            // state.
            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { expanded = !expanded }
            ) {
                // Determine the label based on selectedIndex
                val selectedLabel = when (selectedIndex) {
                    // The field label comes from this fixed id-to-resource table, not from the
                    // list's soundName. Picking an entry with soundId 3 therefore shows the brown
                    // noise label. Any id outside 0 to 7 falls back to the no-noise label.
                    0 -> stringResource(R.string.label_no_noise)
                    1 -> stringResource(R.string.label_white_noise)
                    2 -> stringResource(R.string.label_pink_noise)
                    3 -> stringResource(R.string.label_brown_noise)
                    4 -> stringResource(R.string.label_rain_noise)
                    5 -> stringResource(R.string.label_birds_noise)
                    6 -> stringResource(R.string.label_river_and_birds_noise)
                    7 -> stringResource(R.string.label_crickets_noise)
                    else -> stringResource(R.string.label_no_noise)
                }

                // The field is read-only with a no-op change handler, so the menu is the only way
                // to change it; menuAnchor positions the menu against this field.
                TextField(
                    value = selectedLabel,
                    onValueChange = {},
                    modifier = Modifier
                        .menuAnchor()
                        .fillMaxWidth(),
                    readOnly = true,
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
                    singleLine = true,
                    colors = ExposedDropdownMenuDefaults.textFieldColors()
                )

                // ExposedDropdownMenu comes from the ExposedDropdownMenuBox scope, which is why it
                // needs no import.
                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    modifier = Modifier.background(MaterialTheme.colorScheme.primaryContainer)
                ) {
                    // Items are listed in maskingSoundList order, and the order has no effect on
                    // which label the field shows.
                    maskingSoundList.forEach { soundEntry ->
                        DropdownMenuItem(
                            text = { Text(soundEntry.soundName) },
                            onClick = {
                                selectedIndex = soundEntry.soundId
                                onMaskingSoundSelected(soundEntry.soundId)
                                expanded = false
                            },
                            contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
                        )
                    }
                }
            }
        }
    }
}

/**
 * Stateless: the slider values are read straight from therapy, so a moved slider shows its new
 * position only after the parent passes in an updated therapy. Side code 1 is left and 2 is right.
 */
@Composable
fun MaskingVolumeSliders(
    modifier: Modifier,
    therapy: TherapyEntity?,
    onUpdateVolume: (Int, Int) -> Unit
) {
    if (therapy != null) {
        Card(
            modifier = modifier
        ) {
            // Title
            Text(
                text = stringResource(R.string.left_right_noise_volume),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                textAlign = TextAlign.Center
            )

            // Left volume slider
            VolumeRow(
                value = therapy.leftMaskingVolume,
                label = stringResource(R.string.left_label),
                onValueChange = { newValue ->
                    // Notify parent via callback that volume change needs to be executed
                    onUpdateVolume(1, newValue) // 1 = left
                }
            )

            // Right Volume Slider
            VolumeRow(
                value = therapy.rightMaskingVolume,
                label = stringResource(R.string.right_label),
                onValueChange = { newValue ->
                    // Notify parent via callback that volume change needs to be executed
                    onUpdateVolume(2, newValue) // 2 = right
                }
            )
        }
    }
}

/**
 * The volume and selection callbacks below use currentTherapy!!. That is reached only from cards
 * composed inside the currentTherapy != null branch.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayScreen(viewModel: MainViewModel, dataStore: DataStore<Preferences>, onStopAction: () -> Unit) {
    // The remembered object is the view model's own holder, and assignments to currentTherapy
    // below go through that same object.
    var currentTherapy by remember { viewModel.currentTherapy }
    // Read once at first composition; this screen keeps that list reference even if the view model
    // property later returns another list.
    val maskingSoundList = remember { viewModel.maskingSoundTypes }
    val scope = rememberCoroutineScope()

    // LiveData observed as Compose state; the value is null until the LiveData has one, which the
    // status and timer cards handle.
    val statusText = viewModel.statusText.observeAsState()
    val elapsedTime = viewModel.elapsedTime.observeAsState()
    // The play duration of the timer settings, with the view model's defaults (off, 1 h 5 min)
    val withPlayDuration by viewModel.playDurationFlow.collectAsState()
    val durationHours by viewModel.durationHourFlow.collectAsState()
    val durationMinutes by viewModel.durationMinutesFlow.collectAsState()
    // A null flag counts as off. With the flag true and the flows giving 2 and 30, the text is
    // formatted with 2 and 30; if either flow gives null, 1 hour or 5 minutes is used instead.
    val durationText = if (withPlayDuration == true) {
        stringResource(R.string.play_duration_text, durationHours ?: 1, durationMinutes ?: 5)
    } else {
        stringResource(R.string.no_play_duration_text)
    }

    // Phase 5 preference key and the flow telling whether the first-time dialog is shown
    val keyForInitPhase5 = booleanPreferencesKey(stringResource(R.string.initialization_phase_5_key))
    // Kept as a State object rather than delegated; its value is read where the dialog is decided.
    val phase5 = viewModel.phase5Flow.collectAsState()

    // Action when the system back button is pressed
    BackHandler(
        enabled = true,
        onBack = {
            onStopAction()
        }
    )

    // AppTheme receives the view model, and everything below is drawn inside it.
    AppTheme(viewModel) {
        Scaffold(
            topBar = {
                TopAppBar(title = { Text(text = stringResource(R.string.app_name)) })
            },
            floatingActionButton = {
                // The screen opens playing; saved, so that a recreated screen neither restarts
                // the sound nor starts it again after a stop.
                var isPlaying by rememberSaveable { mutableStateOf(true) }
                LaunchedEffect(Unit) {
                    // LaunchedEffect(Unit) runs when the button enters composition; a saved false
                    // from an earlier stop keeps it from calling startPlayback again.
                    if (isPlaying) viewModel.startPlayback()
                }
                FloatingActionButton(
                    onClick = {
                        if (isPlaying) viewModel.stopPlayback() else viewModel.startPlayback()
                        isPlaying = !isPlaying
                    },
                    shape = FloatingActionButtonDefaults.largeShape
                ) {
                    // The icon shows the action the next tap performs: Stop while playing,
                    // PlayArrow while stopped. Neither icon has a content description.
                    if (isPlaying) {
                        Icon(Icons.Filled.Stop, "", Modifier.size(30.dp))
                    } else {
                        Icon(Icons.Filled.PlayArrow, "", Modifier.size(30.dp))
                    }
                }
            },
            floatingActionButtonPosition = FabPosition.Center
        )
        { padding ->
            val contentModifier = Modifier.padding(padding)
            // A null flag counts as false. The dialog is composed only while this is true, and
            // nothing here hides it directly, so it goes away only when phase5Flow stops reporting
            // true.
            if (phase5.value ?: false) {
                // Posted during composition, so each recomposition while the flag is true posts
                // the muted pair again.
                viewModel.playVolumes.postValue(Pair(0, 0))
                InfoDialog(
                    stringResource(R.string.first_time_play_title),
                    stringResource(R.string.first_time_play_text),
                    stringResource(R.string.close_button_text),
                    onClose = {
                        // Restore the therapy volumes, falling back to 10 when no therapy is loaded
                        viewModel.playVolumes.postValue(
                            Pair(currentTherapy?.leftVolume ?: 10, currentTherapy?.rightVolume ?: 10)
                        )
                        scope.launch {
                            // The edit runs in the screen's coroutine scope, so it is cancelled if
                            // the screen leaves composition before the write finishes.
                            try {
                                dataStore.edit { settings ->
                                    settings[keyForInitPhase5] = false
                                }
                            } catch (e: Exception) {
                                // A failed write is only logged; no state here changes, so the
                                // dialog stays up as long as phase5Flow still reports true.
                                Log.e("CheckBoxPref", "Could not write init 5 to database. ${e.printStackTrace()}")
                            }
                        }
                    }
                )
            }
            // contentModifier applies the Scaffold padding, keeping the cards clear of the top bar
            // and the button area.
            Column (modifier = contentModifier) {
                val cardModifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp)
                // The cards are composed only while a therapy is loaded; each slider and selection
                // card also checks for null itself.
                if (currentTherapy != null) {
                    StatusCard(cardModifier, statusText.value)
                    TimerCard(cardModifier, durationText, elapsedTime.value)
                    PlayVolumeSliders(
                        modifier = cardModifier,
                        therapy = currentTherapy,
                        onUpdateVolume = { side, value ->
                            val updatedTherapy = currentTherapy!!.copy()
                            when (side) {
                                // A fresh copy is assigned rather than the held object being
                                // changed, so the state holder receives a new value. A side other
                                // than 1 or 2 still assigns an unchanged copy and forwards that
                                // side to the view model.
                                1 -> updatedTherapy.leftVolume = value // 1 = left
                                2 -> updatedTherapy.rightVolume = value // 2 = right
                            }
                            currentTherapy = updatedTherapy
                            scope.launch {
                                // The screen state is updated before this launch, so the slider
                                // shows the new value even before the view model call finishes.
                                viewModel.updatePlayVolume(side, value)
                            }
                        })
                    MaskingVolumeSliders(
                        modifier = cardModifier,
                        therapy = currentTherapy,
                        onUpdateVolume = { side, value ->
                            val updatedTherapy = currentTherapy!!.copy()
                            when (side) {
                                // Same copy-then-assign step as for play volumes, here for the
                                // masking volume fields.
                                1 -> updatedTherapy.leftMaskingVolume = value // 1 = left
                                2 -> updatedTherapy.rightMaskingVolume = value // 2 = right
                            }
                            currentTherapy = updatedTherapy
                            scope.launch {
                                // Launched in the same scope, so this call is also cancelled if
                                // PlayScreen leaves composition.
                                viewModel.updateMaskingVolume(side, value)
                            }
                        })
                    MaskingSoundSelection(
                        modifier = cardModifier,
                        therapy = currentTherapy,
                        maskingSoundList = maskingSoundList,
                        onMaskingSoundSelected = { soundId ->
                            val updatedTherapy = currentTherapy!!.copy()
                            updatedTherapy.maskingSelection = soundId
                            currentTherapy = updatedTherapy
                            scope.launch {
                                // The dropdown already shows the new label from its own
                                // selectedIndex; this assignment keeps
                                // currentTherapy.maskingSelection in step with it.
                                viewModel.updateMaskingSoundSelection(soundId)
                            }
                        })
                }
            }
        }
    }
}

/**
 * Same layout and side codes as the masking volume card, but reading and reporting leftVolume and
 * rightVolume.
 */
@Composable
fun PlayVolumeSliders(
    modifier: Modifier,
    therapy: TherapyEntity?,
    onUpdateVolume: (Int, Int) -> Unit
) {
    // A null therapy draws nothing, as in the other cards.
    if (therapy != null) {
        Card(
            modifier = modifier
        ) {
            // Title
            Text(
                text = stringResource(R.string.left_right_volume),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                textAlign = TextAlign.Center
            )

            // Left volume slider
            VolumeRow(
                value = therapy.leftVolume,
                label = stringResource(R.string.left_label),
                onValueChange = { newValue ->
                    // Notify parent via callback that volume change needs to be executed
                    onUpdateVolume(1, newValue) // 1 = left
                }
            )

            // Right volume slider
            VolumeRow(
                value = therapy.rightVolume,
                label = stringResource(R.string.right_label),
                onValueChange = { newValue ->
                    // Notify parent via callback that volume change needs to be executed
                    onUpdateVolume(2, newValue) // 2 = right
                }
            )
        }
    }
}

/**
 * A message with one button, which closes it and runs onClose.
 */
@Composable
fun InfoDialog(title: String, text: String, buttonText: String, onClose: () -> Unit) {
    // Forwards to AlertDialogMessage, with the button text as its OK text and onClose as its OK
    // handler.
    AlertDialogMessage(title = title, text = text, okButtonText = buttonText, onOK = onClose)
}

/**
 * The status of the sound; shows nothing while there is none.
 */
@Composable
fun StatusCard(modifier: Modifier, status: String?) {
    // The status string is passed through unchanged, null included.
    InfoText(modifier, status)
}

/**
 * The play duration of the settings and the elapsed play time (milliseconds), as h:mm:ss.
 */
@Composable
fun TimerCard(modifier: Modifier, duration: String, elapsedTime: Long?) {
    // Integer division drops any part of a second. For example, 3,725,000 ms gives 3725 s, and a
    // null elapsed time gives 0.
    val seconds = (elapsedTime ?: 0L) / 1000
    // For 3725 s: 3725 / 3600 = 1 hour, 3725 / 60 % 60 = 2 minutes and 3725 % 60 = 5 seconds, so
    // the text is 1:02:05. Hours are not wrapped, so 100000 s gives 27:46:40.
    val elapsed = "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
    // The duration text fills the first line and the elapsed time the second.
    InfoText(modifier, duration + "\n" + stringResource(R.string.elapsed_time_text, elapsed))
}
