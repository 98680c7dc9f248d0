/*
 * Three-argument callback for a q0_2 scope, registered in TimerSettingsLambdas as actionsLambda
 * under key 516334212, the key passed to m_2.Z.
 */
package app.config.screen;

import c4.x_2;

import g0.k_2;
import g0.m_2;

import n4.q_2;

import o4.o_2;

import s.q0_2;

final class TimerTopBarLambda extends o_2 implements q_2 {
    public static final TimerTopBarLambda INSTANCE = new TimerTopBarLambda();

    TimerTopBarLambda() {
        super(3);
    }

    @Override
    public Object F(Object scope, Object composer, Object changed) {
        invoke((q0_2) scope, (k_2) composer, ((Number) changed).intValue());
        return x_2.a;
    }

    public final void invoke(q0_2 $this$TopAppBar, k_2 $composer, int $changed) {
        // skip when nothing changed since the last composition
        if ((($changed & 81) == 16) && $composer.s()) {
            // Example: $changed = 80 gives 80 & 81 = 80, so the body runs even when s() is true.
            $composer.z();
            return;
        }
        if (m_2.O()) {
            m_2.Z(516334212, $changed, -1, "nl.tornebex.tinnitusmassage.compose.ComposableSingletons$TimerSettingsScreenKt.lambda-3.<anonymous> (TimerSettingsScreen.kt:72)");
        }
        // Between the two m_2.O() checks the body makes no further calls.
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
