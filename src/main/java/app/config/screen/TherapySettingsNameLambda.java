/*
 * Passes the therapy_settings_name string resource to k2_2.b. It is a stateless two-argument
 * lambda wrapped once as therapySettingsName.
 */
package app.config.screen;

import c4.x_2;

import d0.k2_2;

final class TherapySettingsNameLambda extends o4.o_2 implements n4.p_2 {
    public static final TherapySettingsNameLambda instance = new TherapySettingsNameLambda();

    TherapySettingsNameLambda() {
        super(2);
    }

    public final void content(g0.k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.s()) {
            composer.z();
        } else {
            if (g0.m_2.O()) {
                // 785661672 must stay equal to the key the singleton holder passes for
                // therapySettingsName.
                g0.m_2.Z(785661672, changed, -1, "nl.tornebex.tinnitusmassage.compose.ComposableSingletons$ConfigurationScreenKt.lambda-4.<anonymous> (ConfigurationScreen.kt:235)");
            }

            k2_2.b(p1.c_2.a(nl.tornebex.tinnitusmassage.R.string.therapy_settings_name, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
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
