package app.config.screen

import viewmodel.MainViewModel

/**
 * Passes each Long straight to removeTherapyEntity and keeps no state of its own.
 */
internal class SetLongLambda(private val viewModel: MainViewModel) : (Long) -> Unit, Any() {
    override fun invoke(p1: Long) {
        setValue(p1)
    }

    fun setValue(it: Long) {
        viewModel.removeTherapyEntity(it)
    }

}
