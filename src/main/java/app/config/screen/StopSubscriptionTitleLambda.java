/*
 * Passes the menu_stop_subscription_title string resource to k2_2.b. It is a stateless
 * two-argument lambda wrapped once as stopSubscriptionTitle.
 */
package app.config.screen;

import c4.x_2;

import d0.k2_2;

final class StopSubscriptionTitleLambda extends o4.o_2 implements n4.p_2 {
    public static final StopSubscriptionTitleLambda instance = new StopSubscriptionTitleLambda();

    StopSubscriptionTitleLambda() {
        super(2);
    }

    public final void content(g0.k_2 composer, int changed) {
        // The mask 11 ignores bit 4, so changed 2 and changed 6 are treated alike. Both can skip
        // when composer.s() is true.
        if ((changed & 11) == 2 && composer.s()) {
            composer.z();
        } else {
            if (g0.m_2.O()) {
                g0.m_2.Z(917956173, changed, -1, "nl.tornebex.tinnitusmassage.compose.ComposableSingletons$ConfigurationScreenKt.lambda-10.<anonymous> (ConfigurationScreen.kt:268)");
            }

            k2_2.b(p1.c_2.a(nl.tornebex.tinnitusmassage.R.string.menu_stop_subscription_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
            if (g0.m_2.O()) {
                g0.m_2.Y();
            }
        }
    }

    /**
     * invoke returns x_2.a after content and never returns the result of k2_2.b.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        this.content((g0.k_2) composer, ((Number) changed).intValue());
        return x_2.a;
    }
}
