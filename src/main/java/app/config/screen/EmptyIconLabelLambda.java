/*
 * Passes the result of a0.f_2.a(z.a_2.a.a()) to r0_2.b, with an empty string rather than null as
 * the second argument. The one shared instance is wrapped under key -1361250410 as emptyIconLabel.
 */
package app.config.screen;

import c4.x_2;

import d0.r0_2;

final class EmptyIconLabelLambda extends o4.o_2 implements n4.p_2 {
    public static final EmptyIconLabelLambda instance = new EmptyIconLabelLambda();

    EmptyIconLabelLambda() {
        super(2);
    }

    public final void content(g0.k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.s()) {
            composer.z();
        } else {
            if (g0.m_2.O()) {
                g0.m_2.Z(-1361250410, changed, -1, "nl.tornebex.tinnitusmassage.compose.ComposableSingletons$ConfigurationScreenKt.lambda-3.<anonymous> (ConfigurationScreen.kt:161)");
            }

            // Here the a0.f_2.a argument is the result of the call z.a_2.a.a(), where the other
            // lambdas pass a static field.
            r0_2.b(a0.f_2.a(z.a_2.a.a()), "", null, 0L, composer, 48, 12);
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
