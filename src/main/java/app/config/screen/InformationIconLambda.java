/*
 * Passes the result of b0.d_2.a(z.a_2.b_2.a) to r0_2.b with a null second argument. The one shared
 * instance is wrapped under key -945099346 as informationIcon.
 */
package app.config.screen;

import c4.x_2;

import d0.r0_2;

final class InformationIconLambda extends o4.o_2 implements n4.p_2 {
    public static final InformationIconLambda instance = new InformationIconLambda();

    InformationIconLambda() {
        super(2);
    }

    public final void content(g0.k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.s()) {
            composer.z();
        } else {
            if (g0.m_2.O()) {
                g0.m_2.Z(-945099346, changed, -1, "nl.tornebex.tinnitusmassage.compose.ComposableSingletons$ConfigurationScreenKt.lambda-7.<anonymous> (ConfigurationScreen.kt:246)");
            }

            r0_2.b(b0.d_2.a(z.a_2.b_2.a), null, null, 0L, composer, 48, 12);
            if (g0.m_2.O()) {
                g0.m_2.Y();
            }

        }
    }

    /**
     * invoke takes untyped arguments. A changed that is not a Number, or is null, throws before
     * content runs.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        this.content((g0.k_2) composer, ((Number) changed).intValue());
        return x_2.a;
    }
}
