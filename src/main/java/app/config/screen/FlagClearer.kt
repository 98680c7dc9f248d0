/*
 * A callable that sets the given Boolean state to false whenever it is invoked.
 */
package app.config.screen

import androidx.compose.runtime.MutableState

internal class FlagClearer(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
