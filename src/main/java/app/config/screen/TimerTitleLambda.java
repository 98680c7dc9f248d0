/*
 * Stateless callback that draws the timer_settings_title string as one k2_2.b text.
 * TimerSettingsLambdas registers its INSTANCE under key 1983881743, which is also passed to m_2.Z.
 */
package app.config.screen;

import c4.x_2;

import d0.k2_2;

import g0.k_2;
import g0.m_2;

import n4.p_2;

import nl.tornebex.tinnitusmassage.R;

import o4.o_2;

final class TimerTitleLambda extends o_2 implements p_2 {
    public static final TimerTitleLambda INSTANCE = new TimerTitleLambda();

    TimerTitleLambda() {
        super(2);
    }

    public final void invoke(k_2 $composer, int $changed) {
        // skip when nothing changed since the last composition
        if ((($changed & 11) == 2) && $composer.s()) {
            // Example: $changed = 2 gives 2 & 11 = 2, so with s() true the title call is skipped;
            // $changed = 6 also gives 2.
            $composer.z();
            return;
        }
        if (m_2.O()) {
            m_2.Z(1983881743, $changed, -1, "nl.tornebex.tinnitusmassage.compose.ComposableSingletons$TimerSettingsScreenKt.lambda-1.<anonymous> (TimerSettingsScreen.kt:62)");
        }
        k2_2.b(p1.c_2.a(R.string.timer_settings_title, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 0, 0, 65534);
        if (m_2.O()) {
            m_2.Y();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // x_2.a is returned because the typed invoke itself returns void.
        invoke((k_2) composer, ((Number) changed).intValue());
        return x_2.a;
    }
}
