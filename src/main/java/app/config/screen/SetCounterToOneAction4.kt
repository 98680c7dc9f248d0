package app.config.screen

import androidx.compose.runtime.MutableState

class SetCounterToOneAction4(
    private val forceRefresh3: MutableState<Int>
) : () -> Unit {
    override fun invoke(): Unit {
        forceRefresh3.value = 1
    }
}
