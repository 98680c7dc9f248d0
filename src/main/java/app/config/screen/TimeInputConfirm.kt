/*
 * Confirms a time entry by parsing the hours and minutes text into ints and passing them to
 * onTime.
 */
package app.config.screen

import androidx.compose.runtime.MutableState

internal class TimeInputConfirm(private val onTime: (Int, Int) -> Unit,
                                private val hours: MutableState<String>,
                                private val minutes: MutableState<String>) : () -> Unit {

    override fun invoke() {
        // Blank fields are written back as "0". For example, empty hours with minutes "5" reports
        // (0, 5).
        if (hours.value.isNullOrBlank()) {
            hours.value = "0"
        }
        if (minutes.value.isNullOrBlank()) {
            minutes.value = "0"
        }
        onTime(hours.value.toInt(), minutes.value.toInt())
    }
}
