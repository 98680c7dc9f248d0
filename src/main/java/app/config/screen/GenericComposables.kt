package app.config.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.tornebex.tinnitusmassage.R
import kotlin.math.abs

/**
 * The button icons of the rows below. The row that plays shows Stop, the others PlayArrow.
 */
object PlayableIcons {
    val playingIcon: @Composable () -> Unit = { Icon(Icons.Filled.Stop, "", Modifier.padding(5.dp)) }
    val idleIcon: @Composable () -> Unit = { Icon(Icons.Filled.PlayArrow, "", Modifier.padding(5.dp)) }
    val decreaseIcon: @Composable () -> Unit = { Icon(Icons.Filled.Remove, "", Modifier.padding(5.dp)) }
    val increaseIcon: @Composable () -> Unit = { Icon(Icons.Filled.Add, "", Modifier.padding(5.dp)) }
    val frequencyPlayingIcon: @Composable () -> Unit = { Icon(Icons.Filled.Stop, "", Modifier.padding(10.dp)) }
    val frequencyIdleIcon: @Composable () -> Unit = { Icon(Icons.Filled.PlayArrow, "", Modifier.padding(10.dp)) }
}

/**
 * Dialog with a title, a scrolling text, an ok button and a second button that appears only when
 * dismissButtonText is non-null. Either button hides the dialog first and then runs its action;
 * nothing here shows it again while this call stays in composition. A tap outside does nothing,
 * so onDismissRequest is never called.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AlertDialogMessage(
    title: String,
    text: String,
    okButtonText: String,
    dismissButtonText: String? = null,
    onOK: () -> Unit = {},
    onCancel: () -> Unit = {},
    onDismissRequest: () -> Unit = {}
) {
    var dialogShown by remember { mutableStateOf(true) }
    if (dialogShown) {
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                Button(onClick = {
                    dialogShown = false
                    onOK()
                }) { Text(okButtonText) }
            },
            modifier = Modifier.padding(vertical = 20.dp),
            dismissButton = {
                if (dismissButtonText != null) {
                    Button(onClick = {
                        dialogShown = false
                        onCancel()
                    }) { Text(dismissButtonText) }
                }
            },
            title = { Text(title) },
            text = { Text(text, Modifier.verticalScroll(rememberScrollState())) }
        )
    }
}

/**
 * Shows text in a card; a null or blank text shows nothing.
 */
@Composable
fun InfoText(modifier: Modifier = Modifier, text: String? = null) {
    if (!text.isNullOrBlank()) {
        Card(modifier) {
            Text(text, Modifier.fillMaxWidth().padding(5.dp))
        }
    }
}

/**
 * One frequency row. Slider units run 0..1500 and map to a frequency by a factor of 10.
 * isPlayingIndex is shared by all rows: the row whose index it holds is selected, gets an enabled
 * slider and the step buttons, and shows the stop action, which writes 0 into it. While the slider
 * is idle it shows the frequency passed in.
 */
@Composable
fun FrequencySlider(
    labelResId: Int,
    frequency: Int,
    index: Int,
    isPlayingIndex: MutableState<Int>,
    onUpdateFrequency: (Int) -> Unit,
    onPlayingChange: (Int, Int, Boolean) -> Unit
) {
    var sliderPosition by remember { mutableStateOf((frequency / 10).toFloat()) }
    val interactionSource = remember { MutableInteractionSource() }
    val dragged by interactionSource.collectIsDraggedAsState()
    val pressed by interactionSource.collectIsPressedAsState()
    val sliderValue = if (dragged || pressed) sliderPosition else (frequency / 10).toFloat()
    val selected = isPlayingIndex.value == index

    // The label shows the integer part times ten, so it moves in steps of 10.
    Text(
        stringResource(labelResId, sliderValue.toInt() * 10),
        Modifier.padding(10.dp).fillMaxWidth(),
        textAlign = TextAlign.Center
    )
    Row {
        // Only an unselected row reacts to a click on its column, and that click selects it.
        val columnModifier = Modifier.weight(1f).padding(10.dp)
        Column(if (selected) columnModifier else columnModifier.clickable {
            sliderPosition = sliderValue
            isPlayingIndex.value = index
            onPlayingChange(sliderValue.toInt() * 10, index, isPlayingIndex.value == index)
        }) {
            Slider(
                value = sliderValue,
                onValueChange = { value ->
                    // Only moves of less than 100 units from the stored position are taken.
                    if (abs(sliderPosition - value) < 100f) {
                        sliderPosition = value
                        isPlayingIndex.value = index
                    }
                },
                enabled = selected,
                valueRange = 0f..1500f,
                steps = 150,
                onValueChangeFinished = { onUpdateFrequency(sliderPosition.toInt() * 10) },
                interactionSource = interactionSource
            )
            if (selected) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    IconButton(onClick = {
                        isPlayingIndex.value = index
                        onUpdateFrequency(sliderPosition.toInt() * 10 - 10)
                        sliderPosition -= 1
                    }, content = PlayableIcons.decreaseIcon)
                    IconButton(onClick = {
                        isPlayingIndex.value = index
                        onUpdateFrequency(sliderPosition.toInt() * 10 + 10)
                        sliderPosition += 1
                    }, content = PlayableIcons.increaseIcon)
                }
            }
        }
        if (isPlayingIndex.value == index) {
            IconButton(onClick = {
                isPlayingIndex.value = 0
                onPlayingChange(sliderPosition.toInt() * 10, index, isPlayingIndex.value == index)
            }, content = PlayableIcons.frequencyPlayingIcon)
        } else {
            IconButton(onClick = {
                if (sliderPosition != sliderValue) {
                    sliderPosition = sliderValue
                }
                isPlayingIndex.value = index
                onPlayingChange(sliderPosition.toInt() * 10, index, isPlayingIndex.value == index)
            }, content = PlayableIcons.frequencyIdleIcon)
        }
    }
}

/**
 * Shows a dialog asking to allow notifications with the message from messageResId and no second
 * button. Ok runs onPermissionAllowed.
 */
@Composable
fun RequestNotificationPermission(
    messageResId: Int,
    onPermissionAllowed: () -> Unit,
    onPermissionRejected: () -> Unit
) {
    AlertDialogMessage(
        title = stringResource(R.string.request_post_notification_permission_title),
        text = stringResource(messageResId),
        okButtonText = stringResource(R.string.ok),
        onOK = onPermissionAllowed,
        onCancel = onPermissionRejected,
        onDismissRequest = onPermissionRejected
    )
}

/**
 * A labelled row whose slider runs over 0..100. While the slider is idle it shows value;
 * onValueChange receives the truncated volume once a change finishes.
 */
@Composable
fun VolumeRow(value: Int, label: String, onValueChange: (Int) -> Unit) {
    var volume by remember { mutableStateOf(value.toFloat()) }
    val interactionSource = remember { MutableInteractionSource() }
    val dragged by interactionSource.collectIsDraggedAsState()
    val pressed by interactionSource.collectIsPressedAsState()
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.padding(start = 4.dp).width(12.dp))
        Slider(
            value = if (dragged || pressed) volume else value.toFloat(),
            onValueChange = { volume = it },
            modifier = Modifier.weight(1f),
            valueRange = 0f..100f,
            steps = 100,
            onValueChangeFinished = { onValueChange(volume.toInt()) },
            interactionSource = interactionSource
        )
    }
}

/**
 * Like VolumeRow, but over 0..200 and with a play/stop button. row is both the label and, as a
 * number, this row's index in isPlayingIndex; any change makes this row the playing one, and the
 * stop action writes 0 there. onUpdateVolume receives the volume and whether this row plays.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PlayableVolumeRow(
    isPlayable: Boolean,
    volume: Int,
    row: String,
    showLabel: Boolean,
    isPlayingIndex: MutableState<Int>,
    onUpdateVolume: (Int, Boolean) -> Unit
) {
    var volumeState by remember { mutableStateOf(volume.toFloat()) }
    val interactionSource = remember { MutableInteractionSource() }
    val dragged by interactionSource.collectIsDraggedAsState()
    val pressed by interactionSource.collectIsPressedAsState()
    val rowIndex = row.toInt()
    val volumeValue = if (dragged || pressed) volumeState else volume.toFloat()
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(if (showLabel) row else "", Modifier.padding(start = 4.dp).width(10.dp))
        Slider(
            value = volumeValue,
            onValueChange = {
                volumeState = it
                isPlayingIndex.value = rowIndex
            },
            modifier = Modifier.weight(1f),
            valueRange = 0f..200f,
            steps = 200,
            onValueChangeFinished = { onUpdateVolume(volumeState.toInt(), isPlayingIndex.value == rowIndex) },
            interactionSource = interactionSource
        )
        if (isPlayingIndex.value == rowIndex) {
            IconButton(onClick = {
                isPlayingIndex.value = 0
                onUpdateVolume(volumeState.toInt(), isPlayingIndex.value == rowIndex)
            }, content = PlayableIcons.playingIcon)
        } else {
            IconButton(onClick = {
                isPlayingIndex.value = rowIndex
                volumeState = volumeValue
                onUpdateVolume(volumeState.toInt(), isPlayingIndex.value == rowIndex)
            }, content = PlayableIcons.idleIcon)
        }
    }
}

/**
 * The top bar of the screens reached from the configuration screen: a title, the back icon and
 * the screen's own actions. Its title is the timer screen's unless another is given.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    titleResId: Int = R.string.timer_settings_title,
    onBackClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {}
) {
    TopAppBar(
        title = { Text(stringResource(titleResId)) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(Icons.Filled.ArrowBack, "Back")
            }
        },
        actions = actions
    )
}
