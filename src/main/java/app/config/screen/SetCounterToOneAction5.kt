package app.config.screen

import androidx.compose.runtime.MutableState

class SetCounterToOneAction5(
    private val forceRefresh4: MutableState<Int>
) : () -> Unit {
    override fun invoke(): Unit {
        forceRefresh4.value = 1
    }
}
