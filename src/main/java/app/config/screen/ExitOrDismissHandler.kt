package app.config.screen

import c4.x_2
import g0.v0_2
import nl.tornebex.tinnitusmassage.MainActivity
import viewmodel.AppViewModel

internal class ExitOrDismissHandler(
    private val viewModel: AppViewModel,
    private val state: v0_2<c4.s_2<String, String, Boolean>>
) : n4.a_2<x_2> {
    override fun invoke(): x_2 {
        // e() must yield a Number or the cast throws. Zero counts as not positive.
        val settingId = viewModel.pendingSettingId
        // Quit the app when the value is not positive, otherwise just reset the state
        if ((settingId.e() as Number).toInt() <= 0) {
            MainActivity().finish()
            System.exit(0)
        } else {
            // Same reset that ResetDialogHandler performs.
            state.value = c4.s_2("", "", false)
        }
        return x_2.a
    }
}
