package app.config.screen

import c4.x_2
import com.google.android.play.core.appupdate.AppUpdateManager
import d0.s1_2
import d0.u1_2
import d0.w1_2
import y4.m0_2

internal class UpdateFlowLauncher(
    private val scope: m0_2,
    private val snackbarHostState: u1_2,
    private val message: String,
    private val actionLabel: String,
    private val updateManager: AppUpdateManager
) : suspend (m0_2) -> x_2 {
    /**
     * p1 is never used; the work is started on the scope captured at construction.
     */
    override suspend fun invoke(p1: m0_2): x_2 {
        // Show the snackbar on the captured scope and complete the update when its action is taken
        y4.h_2.b(scope, null, null, {
            val res = snackbarHostState.e(
                message,
                actionLabel,
                false,
                s1_2.Indefinite
            )
            // completeUpdate is called only when the action was taken. Any other result leaves it
            // uncalled.
            if (res == w1_2.ActionPerformed) {
                updateManager.completeUpdate()
            }
        }, 3, null)
        return x_2.a
    }
}
