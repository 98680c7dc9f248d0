package app.config.screen

import android.text.TextUtils
import androidx.compose.runtime.MutableState

internal class HoursInputHandler(private val hours: MutableState<String>) {

    /** Takes the input as hours text if it is a valid hour. */
    fun onHoursInput(value: String) {
        // Accepts empty text or up to two digits below 24: "23" passes, while "24" and "1a" are
        // ignored.
        if (value.length > 2 || !TextUtils.isDigitsOnly(value) || (value.isNotEmpty() && value.toInt() >= 24)) {
            return
        }
        if (value.isEmpty()) {
            hours.value = ""
        } else {
            hours.value = value
        }
    }
}
