/*
 * Passes the result of a0.e_2.a(z.a_2.a_3.a) to r0_2.b together with the delete_config string
 * resource, using flag 0. It is a stateless two-argument lambda wrapped as
 * deleteConfigurationButton.
 */
package app.config.screen;

import c4.x_2;

import d0.r0_2;

final class DeleteConfigurationButtonLambda extends o4.o_2 implements n4.p_2 {
    public static final DeleteConfigurationButtonLambda instance = new DeleteConfigurationButtonLambda();

    DeleteConfigurationButtonLambda() {
        super(2);
    }

    public final void content(g0.k_2 composer, int changed) {
        // With changed 10, 10 & 11 gives 10, not 2, so the r0_2.b call runs whatever composer.s()
        // would return. Because of &&, s() is not even called in that case.
        if ((changed & 11) == 2 && composer.s()) {
            composer.z();
        } else {
            if (g0.m_2.O()) {
                g0.m_2.Z(-916129003, changed, -1, "nl.tornebex.tinnitusmassage.compose.ComposableSingletons$ConfigurationScreenKt.lambda-22.<anonymous> (ConfigurationScreen.kt:752)");
            }

            r0_2.b(a0.e_2.a(z.a_2.a_3.a), p1.c_2.a(nl.tornebex.tinnitusmassage.R.string.delete_config, composer, 0), null, 0L, composer, 0, 12);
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
