package app.config.screen

import androidx.compose.runtime.MutableState

class SetCounterToOneAction2(
    private val forceRefresh1: MutableState<Int>
) : () -> Unit {
    override fun invoke(): Unit {
        forceRefresh1.value = 1
    }
}
