/*
 * Exposes view-model removal of a therapy entity as a (Long) -> Unit callback, passing the id
 * through unchanged.
 */
package app.config.screen

import viewmodel.MainViewModel

internal class RemoveTherapyLambda(private val viewModel: MainViewModel) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        removeTherapy(p1)
    }

    fun removeTherapy(id: Long) {
        viewModel.removeTherapyEntity(id)
    }

}
