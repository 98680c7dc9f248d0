/*
 * Ends the activity and then the whole process when the pending setting id is zero or below;
 * otherwise does nothing.
 */
package app.config.screen

import android.app.Activity
import viewmodel.MainViewModel

class ExitIfEmptyAction(
    private val store1: MainViewModel,
    private val activity: Activity?
) : () -> Unit {
    override fun invoke(): Unit {
        if (store1.pendingSettingId.value!!.toInt()<= 0) {
            activity?.finish()
            System.exit(0)
        }
    }
}
