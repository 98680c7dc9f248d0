/*
 * Builds screen content for a composer. invoke forwards to content, which passes appNameText and a
 * lambda bound to topBarContent into d0.e_2.c. topBarContent then emits two d0.q0_2.a items and
 * one d0.d_2.a item. Each item gets a click handler that is cached through the composer and
 * rebuilt only when its key changes. enabledState is shared by two of those handlers, by
 * getSelectedValue and by ConfigDropdownMenu. The other constructor fields are only passed on to
 * ConfigDropdownMenu.
 */
package app.config.screen

import c4.x_2
import d0.u0_2
import g0.v0_2
import viewmodel.AppViewModel

internal class ConfigScreenContent(
    private val onBack: n4.a_2<x_2>,
    private val index: Int,
    private val enabledState: v0_2<Boolean>,
    private val menuExpanded: v0_2<Boolean>,
    private val viewModel: AppViewModel,
    private val showResetDialog: v0_2<Boolean>,
    private val showExitDialog: v0_2<Boolean>,
    private val onResetClick: n4.a_2<x_2>,
    private val onExitClick: n4.a_2<x_2>
) : n4.p_2<g0.k_2, Int, x_2> {
    /**
     * Fits the n4.p_2 shape by running content and then returning x_2.a.
     */
    override fun invoke(p0: g0.k_2, p1: Int): x_2 {
        content(p0, p1)
        return x_2.a
    }

    fun content(p0: g0.k_2, p1: Int) {
        // If this check holds, only p0.z() runs and nothing below is emitted.
        if ((p1 and 11) == 2 && p0.s()) {
            p0.z()
        } else {
            // The opening Z call and the closing Y call are both gated on g0.m_2.O().
            if (g0.m_2.O()) {
                g0.m_2.Z(-1125892805, p1, -1, "nl.tornebex.tinnitusmassage.compose.ConfigurationScreen.<anonymous>.<anonymous> (ConfigurationScreen.kt:151)")
            }
            d0.e_2.c(
                ConfigurationScreenSingletons.instance.appNameText,
                null,
                null,
                n0.c_2.b(p0, -1638907414, true, { toolbarContent: s.q0_2, composer: g0.k_2, it: Int ->
                    this.topBarContent(toolbarContent, composer, it)
                }) as n4.q_2<s.q0_2, g0.k_2, Int, x_2>,
                null,
                null,
                null,
                p0,
                3078,
                118
            )
            if (g0.m_2.O()) {
                g0.m_2.Y()
            }
        }
    }

    private fun topBarContent(
        rowScope: s.q0_2,
        composer: g0.k_2,
        modifier: Int
    ) {
        // Uses the same early exit as content but with its own mask and value. Returning here
        // emits none of the three items.
        if ((modifier and 81) == 16 && composer.s()) {
            composer.z()
            return
        }
        if (g0.m_2.O()) {
            g0.m_2.Z(-1638907414, modifier, -1, "nl.tornebex.tinnitusmassage.compose.ConfigurationScreen.<anonymous>.<anonymous>.<anonymous> (ConfigurationScreen.kt:153)")
        }
        var afterBackCb = onBack
        var remembered: Any?
        composer.f(1157296644)
        val changed1 = composer.O(afterBackCb)
        remembered = composer.g()
        // The handler read from composer.g() is kept unless composer.O(onBack) returns true or the
        // handler equals g0.k_2.a.a(). In either case a new CallbackInvoker is built and passed to
        // composer.F.
        if (changed1 || remembered == g0.k_2.a.a()) {
            remembered = CallbackInvoker(afterBackCb)
            composer.F(remembered)
        }
        composer.L()
        val it = remembered as n4.a_2<x_2>
        d0.q0_2.a(
            it,
            null,
            false,
            null,
            null,
            ConfigurationScreenSingletons.instance.timerSettingsLabel,
            composer,
            196608,
            30
        )
        val readParam = enabledState
        composer.f(1157296644)
        val changed = composer.O(readParam)
        remembered = composer.g()
        // Keyed on enabledState, so a new FlagToggler is built only when O reports a change for
        // that object or g() returns g0.k_2.a.a().
        if (changed || remembered == g0.k_2.a.a()) {
            remembered = FlagToggler(readParam)
            composer.F(remembered)
        }
        composer.L()
        d0.q0_2.a(
            remembered as n4.a_2<x_2>,
            null,
            false,
            null,
            null,
            ConfigurationScreenSingletons.instance.emptyIconLabel,
            composer,
            196608,
            30
        )
        val readParam2 = p.g_2.b(
            s0.h_2.m,
            u0_2.a.a(composer, 8).w(),
            null,
            2,
            null
        )
        // getSelectedValue is called on every pass before the cache step, even when the
        // FlagClearer is reused.
        val readParam3 = getSelectedValue(enabledState)
        composer.f(1157296644)
        val changed2 = composer.O(enabledState)
        remembered = composer.g()

        if (changed2 || remembered == g0.k_2.a.a()) {
            remembered = FlagClearer(enabledState)
            composer.F(remembered)
        }

        composer.L()

        // A new ConfigDropdownMenu is constructed on every pass, with no key check of its own,
        // before it is handed to n0.c_2.b.
        d0.d_2.a(
            readParam3,
            remembered as n4.a_2<x_2>,
            readParam2,
            0L,
            null,
            n0.c_2.b(composer, 294983864, true, ConfigDropdownMenu(
                menuExpanded,
                enabledState,
                viewModel,
                showResetDialog,
                showExitDialog,
                onResetClick,
                index,
                onExitClick
            )) as n4.q_2<Any?, g0.k_2, Int, x_2>,
            composer,
            196608,
            24
        )
        if (g0.m_2.O()) {
            g0.m_2.Y()
        }
    }
}
