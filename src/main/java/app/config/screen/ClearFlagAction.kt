/*
 * Sets the view model's isPurchased flag to true and hides the no-other dialog in one call.
 */
package app.config.screen

import viewmodel.MainViewModel
import androidx.compose.runtime.MutableState

class ClearFlagAction(
    private val emit1: MainViewModel,
    private val setShowDialogNoOther0: MutableState<Boolean>
) : () -> Unit {
    override fun invoke(): Unit {
        emit1.isPurchased.value = true
        setShowDialogNoOther0.value = false
    }
}
