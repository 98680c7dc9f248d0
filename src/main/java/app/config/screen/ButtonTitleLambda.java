/*
 * Passes data.b().a() for a captured q1_2 to k2_2.b. ConfigurationButtonContentLambda wraps it
 * under key -515848943 and gives it as the last lambda argument of v1_2.c.
 */
package app.config.screen;

import c4.x_2;

import d0.k2_2;
import d0.q1_2;

final class ButtonTitleLambda extends o4.o_2 implements n4.p_2 {
    final q1_2 data;

    ButtonTitleLambda(q1_2 data) {
        super(2);
        this.data = data;
    }

    public final void content(g0.k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.s()) {
            composer.z();
        } else {
            if (g0.m_2.O()) {
                g0.m_2.Z(-515848943, changed, -1, "nl.tornebex.tinnitusmassage.compose.ComposableSingletons$ConfigurationScreenKt.lambda-20.<anonymous>.<anonymous> (ConfigurationScreen.kt:103)");
            }

            // Unlike ButtonLabelLambda, this value gets no null fallback before it reaches k2_2.b.
            k2_2.b(this.data.b().a(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
            if (g0.m_2.O()) {
                g0.m_2.Y();
            }
        }

    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.content((g0.k_2) composer, ((Number) changed).intValue());
        return x_2.a;
    }
}
