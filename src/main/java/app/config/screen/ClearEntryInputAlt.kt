package app.config.screen

import androidx.compose.runtime.MutableState

/**
 * Same reset as ClearEntryInput: empty strings and false.
 */
internal class ClearEntryInputAlt(
    val state: MutableState<Triple<String, String, Boolean>>
) : () -> Unit {
    override fun invoke() {
        state.value = Triple("", "", false)
    }
}
