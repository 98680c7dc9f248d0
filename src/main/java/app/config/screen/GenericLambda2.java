/*
 * Same shape as GenericLambda1 but passes a0.g_2's value to r0_2.b. GenericLambda6 repeats this
 * call with e2.h_2.k(10) in place of k(5).
 */
package app.config.screen;

import c4.x_2;

import d0.r0_2;

import s.h0_2;

final class GenericLambda2 extends o4.o_2 implements n4.p_2 {

    GenericLambda2() {
        super(2);
    }

    public final void render(g0.k_2 composer, int changed) {
        if ((changed & 11) != 2 || !composer.s()) {
            if (g0.m_2.O()) {
                g0.m_2.Z(-1517248143, changed, -1,
                        "com.example.tinnitusmassage.compose.ComposableSingletons$GenericComposablesKt.lambda-2.<anonymous> (GenericComposables.kt:142)");
            }
            r0_2.b(a0.g_2.a(z.a_2.a_3.a), "", h0_2.i(s0.h_2.m, e2.h_2.k(5)), 0L, composer, 432, 8);
            if (g0.m_2.O()) {
                g0.m_2.Y();
            }

        } else {
            composer.z();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The second argument must be a Number, and intValue() is taken from it. A composer that
        // is not a g0.k_2 fails the cast with ClassCastException before render runs.
        this.render((g0.k_2) composer, ((Number) changed).intValue());
        return x_2.a;
    }

    public static final GenericLambda2 instance = new GenericLambda2();
}
