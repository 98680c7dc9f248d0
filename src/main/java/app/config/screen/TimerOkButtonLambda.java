/*
 * Three-argument callback that fills a q0_2 scope with one k2_2.b text showing the ok string.
 * TimerSettingsLambdas wraps its INSTANCE under key -1827565262, which matches its m_2.Z key.
 */
package app.config.screen;

import c4.x_2;

import d0.k2_2;

import g0.k_2;
import g0.m_2;

import n4.q_2;

import nl.tornebex.tinnitusmassage.R;

import o4.o_2;

import s.q0_2;

final class TimerOkButtonLambda extends o_2 implements q_2 {
    public static final TimerOkButtonLambda INSTANCE = new TimerOkButtonLambda();

    TimerOkButtonLambda() {
        super(3);
    }

    @Override
    public Object F(Object scope, Object composer, Object changed) {
        // F unpacks the generic arguments: scope to q0_2, composer to k_2 and changed to its int
        // value. It then returns x_2.a.
        invoke((q0_2) scope, (k_2) composer, ((Number) changed).intValue());
        return x_2.a;
    }

    public final void invoke(q0_2 $this$Button, k_2 $composer, int $changed) {
        // skip when nothing changed since the last composition
        if ((($changed & 81) == 16) && $composer.s()) {
            // The mask here is 81, where the two-argument lambdas use 11; for example, $changed =
            // 16 gives 16 and the text may be skipped.
            $composer.z();
            return;
        }
        if (m_2.O()) {
            m_2.Z(-1827565262, $changed, -1, "nl.tornebex.tinnitusmassage.compose.ComposableSingletons$TimerSettingsScreenKt.lambda-4.<anonymous> (TimerSettingsScreen.kt:543)");
        }
        k2_2.b(p1.c_2.a(R.string.ok, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 0, 0, 65534);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
