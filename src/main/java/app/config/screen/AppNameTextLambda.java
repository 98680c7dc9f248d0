/*
 * Passes the app_name string resource to k2_2.b as a stateless two-argument lambda, whose one
 * shared instance the singleton holder wraps under key 583909375 as appNameText.
 */
package app.config.screen;

import c4.x_2;

import d0.k2_2;

final class AppNameTextLambda extends o4.o_2 implements n4.p_2 {
    public static final AppNameTextLambda instance = new AppNameTextLambda();

    AppNameTextLambda() {
        super(2);
    }

    public final void content(g0.k_2 composer, int changed) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed & 11) == 2 && composer.s()) {
            composer.z();
        } else {
            if (g0.m_2.O()) {
                g0.m_2.Z(583909375, changed, -1, "nl.tornebex.tinnitusmassage.compose.ComposableSingletons$ConfigurationScreenKt.lambda-1.<anonymous> (ConfigurationScreen.kt:152)");
            }

            k2_2.b(p1.c_2.a(nl.tornebex.tinnitusmassage.R.string.app_name, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
            if (g0.m_2.O()) {
                g0.m_2.Y();
            }
        }
    }

    /**
     * The second argument must be a Number and the first a g0.k_2, or the casts throw
     * ClassCastException. A null changed throws NullPointerException at intValue before content
     * runs.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        this.content((g0.k_2) composer, ((Number) changed).intValue());
        return x_2.a;
    }
}
