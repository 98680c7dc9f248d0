/*
 * Stateless callback that shows one icon, built from a0.b_2.a, with the text "Back".
 * TherapyFrequenciesLambdas wraps its INSTANCE under key 574824540, which is also the key given to
 * m_2.Z here.
 */
package app.config.screen;

import c4.x_2;

import d0.r0_2;

import g0.k_2;
import g0.m_2;

import n4.p_2;

import o4.o_2;

final class TherapyBackIconLambda extends o_2 implements p_2 {
    public static final TherapyBackIconLambda INSTANCE = new TherapyBackIconLambda();

    TherapyBackIconLambda() {
        super(2);
    }

    public final void invoke(k_2 $composer, int $changed) {
        // skip when nothing changed since the last composition
        if ((($changed & 11) == 2) && $composer.s()) {
            // Example: $changed = 2 gives 2 & 11 = 2, so the icon may be skipped, while $changed =
            // 3 gives 3 and the icon is drawn.
            $composer.z();
            return;
        }
        if (m_2.O()) {
            m_2.Z(574824540, $changed, -1, "nl.tornebex.tinnitusmassage.compose.ComposableSingletons$TherapyFrequenciesScreenKt.lambda-2.<anonymous> (TherapyFrequenciesScreen.kt:42)");
        }
        r0_2.b(a0.b_2.a(z.a_2.a_3.a), "Back", null, 0L, $composer, 48, 12);
        if (m_2.O()) {
            m_2.Y();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A null changed passes the cast but throws NullPointerException at intValue.
        invoke((k_2) composer, ((Number) changed).intValue());
        return x_2.a;
    }
}
