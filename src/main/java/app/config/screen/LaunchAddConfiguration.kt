/*
 * Acts as a no-argument callback that, on the given scope, builds a default TherapyEntity with a
 * generated configuration name, adds it through the view model and then makes it the current
 * entity.
 */
package app.config.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import app.database.TherapyEntity
import app.update.Utilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewmodel.MainViewModel

internal class LaunchAddConfiguration(private val scope: CoroutineScope, private val context: Context, private val viewModel: MainViewModel, private val entityState: MutableState<TherapyEntity?>) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // The name is created first, then put on a fresh default entity.
            val name = Utilities.createConfigurationName(context)
            val entity = TherapyEntity().apply {
                configurationName = name
            }
            // The add call runs before entityState is set, so observers of the state get the
            // entity only after addNewConfiguration returns.
            viewModel.addNewConfiguration(entity)
            entityState.value = entity
        }
    }

}
