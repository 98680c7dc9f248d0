/*
 * Applies the same id check as ExitIfEmptyAction: an id of zero or below closes the activity and
 * exits the process, while any positive id only resets the permission triple.
 */
package app.config.screen

import android.app.Activity
import viewmodel.MainViewModel
import androidx.compose.runtime.MutableState

class ExitOrResetAction(
    private val store0: MainViewModel,
    private val setPermissionNeeded0: MutableState<Triple<String, String, Boolean>>,
    private val activity: Activity?
) : () -> Unit {
    override fun invoke(): Unit {
        if (store0.pendingSettingId.value!!.toInt()<= 0) {
            activity?.finish()
            System.exit(0)
        } else {
            setPermissionNeeded0.value = Triple("", "", false)
        }
    }
}
