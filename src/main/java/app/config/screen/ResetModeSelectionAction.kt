/*
 * Sets the shared mode selection state back to 1 when invoked.
 */
package app.config.screen

import androidx.compose.runtime.MutableState

class ResetModeSelectionAction(
    private val modeSelection: MutableState<Int>
) : () -> Unit {
    override fun invoke(): Unit {
        modeSelection.value = 1
    }
}
