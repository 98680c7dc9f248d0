package app.config.screen

import androidx.compose.runtime.MutableState

class SetCounterToOneAction(
    private val forceRefresh0: MutableState<Int>
) : () -> Unit {
    override fun invoke(): Unit {
        forceRefresh0.value = 1
    }
}
