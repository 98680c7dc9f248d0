/*
 * Passes the result of b0.f_2.a(z.a_2.b_2.a) to r0_2.b with a null second argument.
 * StopSubscriptionIconLambda passes the same value, and this instance is wrapped as purchaseIcon.
 */
package app.config.screen;

import c4.x_2;

import d0.r0_2;

final class PurchaseIconLambda extends o4.o_2 implements n4.p_2 {
    public static final PurchaseIconLambda instance = new PurchaseIconLambda();

    PurchaseIconLambda() {
        super(2);
    }

    public final void content(g0.k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.s()) {
            composer.z();
        } else {
            if (g0.m_2.O()) {
                // The key 1630424051 must match the one used for purchaseIcon in the singleton
                // holder.
                g0.m_2.Z(1630424051, changed, -1, "nl.tornebex.tinnitusmassage.compose.ComposableSingletons$ConfigurationScreenKt.lambda-9.<anonymous> (ConfigurationScreen.kt:259)");
            }

            r0_2.b(b0.f_2.a(z.a_2.b_2.a), null, null, 0L, composer, 48, 12);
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
