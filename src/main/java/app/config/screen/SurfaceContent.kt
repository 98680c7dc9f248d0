/*
 * Draws a top app bar whose title, actions and back icon come from the shared TimerSettingsLambdas
 * instance. The navigation slot holds a button that runs the given action. ButtonContent draws
 * that icon button, and ActionInvoker wraps the action as its click handler.
 */
package app.config.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class SurfaceContent(private val action: () -> Unit, private val i: Int) : @Composable () -> Unit {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override operator fun invoke() {
        TopAppBar(title = TimerSettingsLambdas.instance.getTitleLambda(),
            navigationIcon = { ButtonContent(action, i).invoke() },
            actions = TimerSettingsLambdas.instance.getTopBarLambda())
    }

    class ButtonContent(private val action: () -> Unit, private val i: Int) : @Composable () -> Unit {

        @Composable
        override operator fun invoke() {
            // Because remember is keyed on action, the same ActionInvoker is kept across
            // recompositions until a different action is passed.
            IconButton(onClick = remember(action) { ActionInvoker(action) },
                content = TimerSettingsLambdas.instance.getBackIconLambda())
        }

        class ActionInvoker(private val action: () -> Unit) : () -> Unit {
            override fun invoke() {
                action()
            }
        }
    }
}
