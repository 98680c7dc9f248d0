package app.config.screen

import androidx.compose.runtime.MutableState

class SetCounterToOneAction6(
    private val forceRefresh5: MutableState<Int>
) : () -> Unit {
    override fun invoke(): Unit {
        forceRefresh5.value = 1
    }
}
