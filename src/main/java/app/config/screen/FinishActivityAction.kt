/*
 * Callable that finishes the given activity, or does nothing when it is null.
 */
package app.config.screen

import android.app.Activity

internal class FinishActivityAction(
    val activity: Activity?
): () -> Unit {
    override fun invoke() {
        activity?.finish()
    }
}
