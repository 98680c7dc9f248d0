package app.config.screen

import android.text.TextUtils
import androidx.compose.runtime.MutableState

internal class MinutesInputHandler(private val minutes: MutableState<String>) {

    /** Takes the input as minutes text if it is a valid minute. */
    fun onMinutesInput(value: String) {
        // Accepts empty text or up to two digits below 60: "59" passes, "60" is ignored and the
        // text stays as it was.
        if (value.length > 2 || !TextUtils.isDigitsOnly(value) || (value.isNotEmpty() && value.toInt() >= 60)) {
            return
        }
        if (value.isEmpty()) {
            minutes.value = ""
        } else {
            minutes.value = value
        }
    }
}
