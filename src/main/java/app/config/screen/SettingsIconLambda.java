/*
 * Passes the result of b0.i_2.a(z.a_2.b_2.a) to r0_2.b with a null second argument. The one shared
 * instance is wrapped under key -894055731 as settingsIcon.
 */
package app.config.screen;

import c4.x_2;

import d0.r0_2;

final class SettingsIconLambda extends o4.o_2 implements n4.p_2 {
    /**
     * Only this instance is used; the constructor is package-private, so code outside the package
     * cannot make another.
     */
    public static final SettingsIconLambda instance = new SettingsIconLambda();

    SettingsIconLambda() {
        super(2);
    }

    public final void content(g0.k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.s()) {
            composer.z();
        } else {
            if (g0.m_2.O()) {
                g0.m_2.Z(-894055731, changed, -1, "nl.tornebex.tinnitusmassage.compose.ComposableSingletons$ConfigurationScreenKt.lambda-13.<anonymous> (ConfigurationScreen.kt:282)");
            }

            r0_2.b(b0.i_2.a(z.a_2.b_2.a), null, null, 0L, composer, 48, 12);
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
