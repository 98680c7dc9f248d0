/*
 * Sets isPurchasing on the view model to true and turns the uninstall flag off.
 */
package app.config.screen

import viewmodel.MainViewModel
import androidx.compose.runtime.MutableState

class ClearOtherFlagAction(
    private val emit0: MainViewModel,
    private val setCanUninstall0: MutableState<Boolean>
) : () -> Unit {
    override fun invoke(): Unit {
        emit0.isPurchasing.value = true
        setCanUninstall0.value = false
    }
}
