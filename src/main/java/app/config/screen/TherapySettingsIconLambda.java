/*
 * Stateless callback that shows one icon, built from b0.h_2.a, with the text "settings".
 * TherapyFrequenciesLambdas wraps its INSTANCE under key 6087979, which is also the key given to
 * m_2.Z.
 */
package app.config.screen;

import c4.x_2;

import d0.r0_2;

import g0.k_2;
import g0.m_2;

import n4.p_2;

import o4.o_2;

final class TherapySettingsIconLambda extends o_2 implements p_2 {
    public static final TherapySettingsIconLambda INSTANCE = new TherapySettingsIconLambda();

    TherapySettingsIconLambda() {
        // 2 matches the composer and flag parameters of the typed invoke.
        super(2);
    }

    public final void invoke(k_2 $composer, int $changed) {
        // skip when nothing changed since the last composition
        if ((($changed & 11) == 2) && $composer.s()) {
            // Example: $changed = 10 gives 10 & 11 = 10, so the icon is drawn even when s() is
            // true.
            $composer.z();
            return;
        }
        if (m_2.O()) {
            m_2.Z(6087979, $changed, -1, "nl.tornebex.tinnitusmassage.compose.ComposableSingletons$TherapyFrequenciesScreenKt.lambda-3.<anonymous> (TherapyFrequenciesScreen.kt:63)");
        }
        r0_2.b(b0.h_2.a(z.a_2.b_2.a), "settings", null, 0L, $composer, 48, 12);
        if (m_2.O()) {
            m_2.Y();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A null changed throws NullPointerException at intValue.
        invoke((k_2) composer, ((Number) changed).intValue());
        return x_2.a;
    }
}
