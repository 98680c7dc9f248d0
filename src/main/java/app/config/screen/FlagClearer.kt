package app.config.screen

import g0.v0_2

/**
 * Always writes false, so repeated calls leave the flag cleared.
 */
internal class FlagClearer(private val flag: v0_2<Boolean>) : () -> Unit {
    override fun invoke() {
        setBooleanValue(flag, false)
    }
}
