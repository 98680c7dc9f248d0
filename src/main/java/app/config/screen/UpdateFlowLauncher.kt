/*
 * Launches a snackbar on the stored scope with the given message and action label. The snackbar
 * has no dismiss action and no timeout. Only an ActionPerformed result makes it call
 * completeUpdate on the AppUpdateManager.
 */
package app.config.screen

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import com.google.android.play.core.appupdate.AppUpdateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UpdateFlowLauncher(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val message: String,
    private val actionLabel: String,
    private val updateManager: AppUpdateManager
) : suspend (CoroutineScope) -> Unit {
    /**
     * The p1 scope is ignored. Because launch returns at once, invoke finishes before the snackbar
     * gets an answer.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        // Show the snackbar on the captured scope and complete the update when its action is taken
        scope.launch {
            val res = snackbarHostState.showSnackbar(
                message,
                actionLabel,
                false,
                SnackbarDuration.Indefinite
            )
            // A Dismissed result leaves the update uncompleted.
            if (res == SnackbarResult.ActionPerformed) {
                updateManager.completeUpdate()
            }
        }
    }
}
