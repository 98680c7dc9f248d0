/*
 * Same shape as GenericLambda1 but passes a0.h_2's value to r0_2.b with e2.h_2.k(5); no other
 * lambda in these files uses a0.h_2.
 */
package app.config.screen;

import c4.x_2;

import d0.r0_2;

import s.h0_2;

final class GenericLambda3 extends o4.o_2 implements n4.p_2 {

    GenericLambda3() {
        super(2);
    }

    public final void render(g0.k_2 composer, int changed) {
        if ((changed & 11) != 2 || !composer.s()) {
            if (g0.m_2.O()) {
                // 699374381 is the same key GenericComposables passes to n0.c_2.c when it builds
                // genericLambda103 from this class.
                g0.m_2.Z(699374381, changed, -1, "com.example.tinnitusmassage.compose.ComposableSingletons$GenericComposablesKt.lambda-3.<anonymous> (GenericComposables.kt:321)");
            }

            r0_2.b(a0.h_2.a(z.a_2.a_3.a), "", h0_2.i(s0.h_2.m, e2.h_2.k(5)), 0L, composer, 432, 8);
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

    public static final GenericLambda3 instance = new GenericLambda3();
}
