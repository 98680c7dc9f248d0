/*
 * Lays out the therapy tones screen: a fixed warning card, then one card for each tone id 1 to 4
 * with a frequency slider and a volume row. Each change first replaces viewModel.currentTherapy
 * with an edited copy, so the screen redraws at once. It then launches a view model update on a
 * scope tied to this screen. The cards are drawn only while currentTherapy is non-null. All eight
 * rows share one isPlayingIndex state, so which tone is playing is held in one place for the whole
 * screen.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.config.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import nl.tornebex.tinnitusmassage.R
import viewmodel.MainViewModel

/** Labels of the four therapy frequency sliders, by id 1 to 4. */
private val frequencyLabels = listOf(
    R.string.therapy_tone_1_freq_hz, R.string.therapy_tone_2_freq_hz,
    R.string.therapy_tone_3_freq_hz, R.string.therapy_tone_4_freq_hz
)

/**
 * The therapy tones screen: the warning card, then for each of the four therapy tones (ids 1 to 4)
 * its frequency and its volume, stored on the active configuration. Frequency row and volume row
 * of a tone share its id in isPlayingIndex, so they play and stop together.
 */
@Composable
fun TherapyFrequenciesScreen(
    viewModel: MainViewModel,
    onBackAction: () -> Unit,
    onSettingsAction: () -> Unit
) {
    // Remembers the view model's state object itself. Reading it through the delegate subscribes
    // this screen, so replacing its value from the callbacks below causes a recomposition.
    val currentTherapy by remember { viewModel.currentTherapy }
    // Starts at 0, which is none of the ids 1 to 4 handed to the rows.
    val isPlayingIndex = remember { mutableStateOf(0) }
    // The scope is bound to this composition, so updates launched from it are cancelled if the
    // screen leaves composition.
    val scope = rememberCoroutineScope()

    BackHandler(true) {
        onBackAction()
    }

    AppTheme(viewModel) {
        Scaffold(
            topBar = {
                TopBar(R.string.therapy_settings_name, onBackClick = onBackAction) {
                    // The settings icon calls onSettingsAction. The string "settings" is only the
                    // icon's content description.
                    IconButton(onClick = onSettingsAction) {
                        Icon(Icons.Outlined.Settings, "settings")
                    }
                }
            }
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                Card(Modifier.fillMaxWidth().padding(5.dp)) {
                    Column {
                        Text(
                            stringResource(R.string.warning_therapy_tones_frequency_title),
                            Modifier.fillMaxWidth().padding(5.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Text(
                            stringResource(R.string.warning_therapy_tones_frequency),
                            Modifier.fillMaxWidth().padding(5.dp),
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
                // Keyed on the therapy, like the configuration screen, so the rows drop their
                // remembered positions when another configuration is active.
                currentTherapy?.let { therapy ->
                    key(therapy.id) {
                        // Listed in id order, so index id - 1 gives the value for tone id. For
                        // example, id 3 reads index 2, which is therapyFrequency3.
                        val frequencies = listOf(therapy.therapyFrequency1, therapy.therapyFrequency2,
                            therapy.therapyFrequency3, therapy.therapyFrequency4)
                        val volumes = listOf(therapy.therapyFrequency1Volume, therapy.therapyFrequency2Volume,
                            therapy.therapyFrequency3Volume, therapy.therapyFrequency4Volume)
                        // Ids run from 1 to 4. The same id selects the label, the stored values,
                        // the field to edit and the view model update.
                        for (id in 1..4) {
                            Card(Modifier.fillMaxWidth().padding(5.dp)) {
                                // Arguments in order: the label, the current frequency, the tone
                                // id, the shared playing state, a callback that stores a new
                                // frequency, and a callback for play and stop.
                                FrequencySlider(
                                    frequencyLabels[id - 1],
                                    frequencies[id - 1],
                                    id,
                                    isPlayingIndex,
                                    { frequency ->
                                        // The shown therapy changes at once, the stored one after.
                                        viewModel.currentTherapy.value = viewModel.currentTherapy.value!!.copy().apply {
                                            // The edited object is a copy, so assigning it gives
                                            // the state a new value. Editing the held object in
                                            // place would not be noticed. The !! requires a
                                            // therapy to be held when the callback runs.
                                            when (id) {
                                                1 -> therapyFrequency1 = frequency
                                                2 -> therapyFrequency2 = frequency
                                                3 -> therapyFrequency3 = frequency
                                                4 -> therapyFrequency4 = frequency
                                            }
                                        }
                                        // Runs after the local change, so the stored value follows
                                        // the shown one, as noted above.
                                        scope.launch { viewModel.updateTherapyToneFrequency(id, frequency) }
                                    },
                                    { frequency, _, playing ->
                                        // A negative frequency stops the tone without storing it.
                                        scope.launch {
                                            // The middle argument is ignored. For example,
                                            // stopping a tone at 4000 sends -1, and playing it
                                            // sends 4000.
                                            viewModel.updateTherapyToneFrequency(id, if (playing) frequency else -1)
                                        }
                                    }
                                )
                                // A new VolumeChangeLambda is made for each change and called with
                                // this tone's id. For id 2 and volume 40, it sets
                                // therapyFrequency2Volume to 40 on a copy of currentTherapy,
                                // replaces the state, then launches updateTherapyToneVolume(2, 40,
                                // playing).
                                PlayableVolumeRow(true, volumes[id - 1], id.toString(), false, isPlayingIndex) { volume, playing ->
                                    VolumeChangeLambda(scope, viewModel.currentTherapy, viewModel)(id, volume, playing)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
