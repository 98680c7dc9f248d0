package app.config.screen

import android.app.Activity
import androidx.compose.runtime.MutableState
import viewmodel.MainViewModel

internal class ExitOrDismissHandler(
    private val viewModel: MainViewModel,
    private val state: MutableState<Triple<String, String, Boolean>>,
    private val activity: Activity?
) : () -> Unit {
    override fun invoke() {
        // The value must be a Number or the cast throws. Zero counts as not positive.
        val settingId = viewModel.pendingSettingId
        // Quit the app when the value is not positive, otherwise just reset the state
        if ((settingId.value as Number).toInt() <= 0) {
            activity?.finish()
            System.exit(0)
        } else {
            // Same reset that ResetDialogHandler performs.
            state.value = Triple("", "", false)
        }
    }
}
