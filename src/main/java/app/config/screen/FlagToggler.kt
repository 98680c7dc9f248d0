/*
 * A callable that flips the given Boolean state's value on each invocation.
 */
package app.config.screen

import androidx.compose.runtime.MutableState

internal class FlagToggler(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = !flag.value
    }
}
