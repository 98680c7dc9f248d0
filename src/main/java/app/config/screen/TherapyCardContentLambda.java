/*
 * Fills a card slot with a column holding a title and a message, both read from string resources.
 * After the change check, invoke opens groups with f and builds the column node from its measure
 * policy and three values read through G. It then places the two k2_2.b texts and closes every
 * group it opened. TherapyFrequenciesLambdas registers INSTANCE under key 1629178614.
 */
package app.config.screen;

import androidx.compose.ui.platform.q2_2;
import androidx.compose.ui.platform.z0_2;

import c4.x_2;

import d0.k2_2;
import d0.u0_2;

import g0.k_2;
import g0.m2_2;
import g0.m_2;
import g0.q1_2;

import k1.k0_2;
import k1.y_2;

import n4.q_2;

import nl.tornebex.tinnitusmassage.R;

import o4.o_2;

import s.h0_2;
import s.s0_2;

final class TherapyCardContentLambda extends o_2 implements q_2 {
    public static final TherapyCardContentLambda INSTANCE = new TherapyCardContentLambda();

    TherapyCardContentLambda() {
        // 3 matches the scope, composer and flag parameters of the typed invoke.
        super(3);
    }

    @Override
    public Object F(Object scope, Object composer, Object changed) {
        invoke((s.k_2) scope, (k_2) composer, ((Number) changed).intValue());
        return x_2.a;
    }

    public final void invoke(s.k_2 $this$Card, k_2 $composer, int $changed) {
        // skip when nothing changed since the last composition
        if ((($changed & 81) == 16) && $composer.s()) {
            // Example: $changed = 16 gives 16 & 81 = 16, so the column may be skipped, while
            // $changed = 17 gives 17 and the column is composed.
            $composer.z();
            return;
        }
        if (m_2.O()) {
            m_2.Z(1629178614, $changed, -1, "nl.tornebex.tinnitusmassage.compose.ComposableSingletons$TherapyFrequenciesScreenKt.lambda-4.<anonymous> (TherapyFrequenciesScreen.kt:82)");
        }
        s0.h_2.a_2 modifier = s0.h_2.m;
        // column holding the warning title and text
        $composer.f(-483455358);
        k0_2 columnMeasurePolicy = s.j_2.a(s.d_2.a.f(), s0.b_2.a.g(), $composer, 0);
        $composer.f(-1323940314);
        e2.e_2 density = $composer.G(z0_2.e());
        e2.r_2 layoutDirection = $composer.G(z0_2.j());
        q2_2 viewConfiguration = $composer.G(z0_2.o());
        m1.f_2.a_2 nodeCompanion = m1.f_2.k;
        n4.a_2<m1.f_2> factory = nodeCompanion.a();
        q_2<q1_2<m1.f_2>, k_2, Integer, x_2> modifierMaterializerOf = y_2.a(modifier);
        if (!($composer.v() instanceof g0.f_2)) {
            g0.i_2.c();
        }
        $composer.r();
        // m() decides whether E receives the factory from nodeCompanion.a() or D is called
        // instead, and both paths then reach t().
        if ($composer.m()) {
            $composer.E(factory);
        } else {
            $composer.D();
        }
        $composer.t();
        k_2 composer = m2_2.a($composer);
        // Each m2_2.b call pairs one value with its setter from nodeCompanion, in the order
        // measure policy, density, layout direction, view configuration.
        m2_2.b(composer, columnMeasurePolicy, nodeCompanion.d());
        m2_2.b(composer, density, nodeCompanion.b());
        m2_2.b(composer, layoutDirection, nodeCompanion.c());
        m2_2.b(composer, viewConfiguration, nodeCompanion.f());
        $composer.i();
        modifierMaterializerOf.F(q1_2.a(q1_2.b($composer)), $composer, 0);
        $composer.f(2058660585);
        $composer.f(-1163856341);
        s.l_2 columnScope = s.l_2.a;
        String stringResource = p1.c_2.a(R.string.warning_therapy_tones_frequency_title, $composer, 0);
        // The same 5 goes through e2.h_2.k into h0_2.i for both texts, so changing it moves the
        // title and the message together.
        float f1 = 5;
        s0.h_2 titleModifier = h0_2.i(s0_2.j(modifier, 0.0f, 1, null), e2.h_2.k(f1));
        u0_2 theme = u0_2.a;
        k2_2.b(stringResource, titleModifier, 0L, 0L, null, null, null, 0L, null, d2.i_2.g(d2.i_2.b.a()), 0L, 0, false, 0, null, theme.c($composer, 8).n(), $composer, 48, 0, 32252);
        // This differs from the title call only in the string, in d2.i_2.b.f() in place of a(),
        // and in theme style b() in place of n().
        k2_2.b(p1.c_2.a(R.string.warning_therapy_tones_frequency, $composer, 0), h0_2.i(s0_2.j(modifier, 0.0f, 1, null), e2.h_2.k(f1)), 0L, 0L, null, null, null, 0L, null, d2.i_2.g(d2.i_2.b.f()), 0L, 0, false, 0, null, theme.c($composer, 8).b(), $composer, 48, 0, 32252);
        // The four f calls above are closed here by four L calls in reverse order, with M after
        // the first two, so adding or removing one breaks the count.
        $composer.L();
        $composer.L();
        $composer.M();
        $composer.L();
        $composer.L();
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
