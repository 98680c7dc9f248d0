/*
 * Builds one configuration entry for a q1_2 passed in by the caller. It computes colors with
 * d0.g_2.a.i from u0_2.a.a(composer, 8).g(). It then hands v1_2.c two wrapped lambdas: the body,
 * built from data, the updated changed and the colors, and the title, built from data.
 */
package app.config.screen;

import c4.x_2;

import d0.q1_2;
import d0.u0_2;
import d0.v1_2;

final class ConfigurationButtonContentLambda extends o4.o_2 implements n4.q_2 {
    public static final ConfigurationButtonContentLambda instance = new ConfigurationButtonContentLambda();

    ConfigurationButtonContentLambda() {
        super(3);
    }

    @Override
    public Object F(Object data, Object composer, Object changed) {
        this.content((q1_2) data, (g0.k_2) composer, ((Number) changed).intValue());
        return x_2.a;
    }

    public final void content(q1_2 data, g0.k_2 composer, int changed) {
        o4.n_2.g(data, "data");
        // When none of bits 2, 4 and 8 is set, composer.O(data) adds 4 if true or 2 if false. The
        // mask 91 then gives 18 only with bits 2 and 16 set and bits 1, 8 and 64 clear. For
        // example, changed 16 becomes 18 and can skip, while changed 16 with O true becomes 20,
        // gives 16, and redraws.
        if ((changed & 14) == 0) {
            changed |= composer.O(data) ? 4 : 2;
        }

        if ((changed & 91) == 18 && composer.s()) {
            composer.z();
        } else {
            if (g0.m_2.O()) {
                g0.m_2.Z(1352315660, changed, -1, "nl.tornebex.tinnitusmassage.compose.ComposableSingletons$ConfigurationScreenKt.lambda-20.<anonymous> (ConfigurationScreen.kt:91)");
            }

            d0.f_2 colors = d0.g_2.a.i(0L, u0_2.a.a(composer, 8).g(), 0L, 0L, composer, 32768, 13);
            v1_2.c(null, (n4.p_2) n0.c_2.b(composer, -2078285287, true, new ConfigurationButtonBodyLambda(data, changed, colors)), null, true, null, 0L, 0L, 0L, 0L, (n4.p_2) n0.c_2.b(composer, -515848943, true, new ButtonTitleLambda(data)), composer, 805309488, 501);
            if (g0.m_2.O()) {
                g0.m_2.Y();
            }
        }

    }
}
