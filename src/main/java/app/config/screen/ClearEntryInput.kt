package app.config.screen

import androidx.compose.runtime.MutableState

/**
 * Resets both text fields to empty and the flag to false.
 */
internal class ClearEntryInput(
    val state: MutableState<Triple<String, String, Boolean>>
) : () -> Unit {
    override fun invoke() {
        // Clear fields using state
        state.value = Triple("", "", false)
    }
}
