package app.config.screen

import androidx.compose.runtime.MutableState

class SetCounterToOneAction3(
    private val forceRefresh2: MutableState<Int>
) : () -> Unit {
    override fun invoke(): Unit {
        forceRefresh2.value = 1
    }
}
