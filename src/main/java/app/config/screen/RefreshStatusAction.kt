/*
 * A callback that asks the view model to refresh its system status.
 */
package app.config.screen

import viewmodel.MainViewModel

class RefreshStatusAction(private val viewModel: MainViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refreshSystemStatus()
    }
}
