/*
 * Dismisses the permission prompt: if UpdateChecker has update checks enabled it opens the
 * no-other dialog, otherwise an immediate required update sets isPurchased instead.
 */
package app.config.screen

import app.update.UpdateChecker
import viewmodel.MainViewModel
import androidx.compose.runtime.MutableState

class CheckPermissionAction(
    private val emit0: MainViewModel,
    private val setPermissionNeeded0: MutableState<Triple<String, String, Boolean>>,
    private val setShowDialogNoOther0: MutableState<Boolean>
) : () -> Unit {
    override fun invoke(){
        if (UpdateChecker.updateCheckEnabled()) {
            setShowDialogNoOther0.value = true
        } else if (UpdateChecker.immediateUpdateRequired()) {
            emit0.isPurchased.value = true
        }
        // Runs on every path, even when neither check holds, so the prompt is always cleared.
        setPermissionNeeded0.value = Triple("", "", false)
    }
}
