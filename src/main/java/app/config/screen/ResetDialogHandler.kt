package app.config.screen

import c4.x_2
import g0.v0_2

internal class ResetDialogHandler(
    private val state: v0_2<c4.s_2<String, String, Boolean>>
) : n4.a_2<x_2> {
    override fun invoke(): x_2 {
        // Resets both strings and the flag in one assignment, so no reader sees a partial reset.
        state.value = c4.s_2("", "", false)
        return x_2.a
    }
}
