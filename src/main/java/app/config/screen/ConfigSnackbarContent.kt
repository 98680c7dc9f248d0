/*
 * Hands the stored snackbar host state and configurationButtonContent to t1_2.b for a composer.
 * invoke runs content and returns x_2.a. content calls p0.z() instead when the flag check holds.
 */
package app.config.screen

import c4.x_2
import d0.t1_2
import d0.u1_2

internal class ConfigSnackbarContent(
    private val snackbarHostState: u1_2
) : n4.p_2<g0.k_2, Int, x_2> {
    override fun invoke(p0: g0.k_2, p1: Int): x_2 {
        content(p0, p1)
        return x_2.a
    }

    fun content(p0: g0.k_2, p1: Int) {
        if ((p1 and 11) == 2 && p0.s()) {
            p0.z()
        } else {
            if (g0.m_2.O()) {
                g0.m_2.Z(-38933255, p1, -1, "nl.tornebex.tinnitusmassage.compose.ConfigurationScreen.<anonymous>.<anonymous> (ConfigurationScreen.kt:91)")
            }
            // snackbarHostState is the only field, so every pass uses the same host state.
            t1_2.b(
                snackbarHostState,
                null,
                ConfigurationScreenSingletons.instance.configurationButtonContent,
                p0,
                390,
                2
            )
            if (g0.m_2.O()) {
                g0.m_2.Y()
            }
        }
    }
}
