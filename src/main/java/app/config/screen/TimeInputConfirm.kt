package app.config.screen

import androidx.compose.runtime.MutableState

internal class TimeInputConfirm(private val onTime: (Int, Int) -> Unit,
                                private val hours: MutableState<String>,
                                private val minutes: MutableState<String>) : () -> Unit {

    override fun invoke() {
        // Blank fields are filled with "0" first so the toInt calls below get a number; empty
        // hours with minutes "5" gives onTime(0, 5).
        if (hours.getStringState().isNullOrBlank()) {
            hours.setInputText("0")
        }
        if (minutes.getInputText().isNullOrBlank()) {
            minutes.setLabelText("0")
        }
        onTime(hours.getStringState().toInt(), minutes.getInputText().toInt())
    }
}
