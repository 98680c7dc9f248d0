package app.config.screen

import g0.v0_2

/**
 * Each call reads the current value and writes its negation, so two calls restore it.
 */
internal class FlagToggler(private val flag: v0_2<Boolean>) : () -> Unit {
    override fun invoke() {
        setBooleanValue(flag, !getSelectedValue(flag))
    }
}
