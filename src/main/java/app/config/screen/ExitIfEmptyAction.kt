package app.config.screen

import nl.tornebex.tinnitusmassage.MainActivity
import viewmodel.MainViewModel

class ExitIfEmptyAction(
    private val store1: MainViewModel
) : () -> Unit {
    override fun invoke(): Unit {
        if (store1.pendingSettingId.value!!.toInt()<= 0) {
            MainActivity().finish()
            System.exit(0)
        }
    }
}
