/*
 * Sets the shared state back to two empty strings and false.
 */
package app.config.screen

import androidx.compose.runtime.MutableState

internal class ResetDialogHandler(
    private val state: MutableState<Triple<String, String, Boolean>>
) : () -> Unit {
    override fun invoke() {
        state.value = Triple("", "", false)
    }
}
