/*
 * Identical to GenericLambda1, including a0.i_2's value and the empty string, except that e2.h_2.k
 * receives 10 instead of 5. It backs genericLambda150.
 */
package app.config.screen;

import c4.x_2;

import d0.r0_2;

import s.h0_2;

final class GenericLambda5 extends o4.o_2 implements n4.p_2 {

    GenericLambda5() {
        super(2);
    }

    public final void render(g0.k_2 composer, int changed) {
        if ((changed & 11) != 2 || !composer.s()) {
            if (g0.m_2.O()) {
                g0.m_2.Z(-512044790, changed, -1,
                        "com.example.tinnitusmassage.compose.ComposableSingletons$GenericComposablesKt.lambda-5.<anonymous> (GenericComposables.kt:347)");
            }

            // Every GenericLambda call to r0_2.b passes "", s0.h_2.m, 0L, 432 and 8. Only the a0
            // value and the number given to e2.h_2.k tell these lambdas apart.
            r0_2.b(a0.i_2.a(z.a_2.a_3.a), "", h0_2.i(s0.h_2.m, e2.h_2.k(10)), 0L, composer, 432, 8);
            if (g0.m_2.O()) {
                g0.m_2.Y();
            }

        } else {
            composer.z();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.render((g0.k_2) composer, ((Number) changed).intValue());
        return x_2.a;
    }

    public static final GenericLambda5 instance = new GenericLambda5();
}
