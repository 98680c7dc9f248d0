/*
 * Makes one r0_2.b call with a0.b_2's value, the text "Back" and a null third argument, where the
 * GenericLambda classes pass an empty string and an h0_2.i result. The trailing ints are 48 and 12
 * instead of 432 and 8.
 */
package app.config.screen;

import c4.x_2;

import d0.r0_2;

final class SettingsBackIconLambda extends o4.o_2 implements n4.p_2 {
    public final static SettingsBackIconLambda instance = new SettingsBackIconLambda();

    SettingsBackIconLambda() {
        super(2);
    }

    public final void render(g0.k_2 composer, int changed) {
        if ((changed & 11) != 2 || !composer.s()) {
            if (g0.m_2.O()) {
                // 390037364 is the key SettingsScreenComposables uses when it builds
                // backIconLambda.
                g0.m_2.Z(390037364, changed, -1,
                        "com.example.tinnitusmassage.compose.ComposableSingletons$SettingsScreenKt.lambda-2.<anonymous> (SettingsScreen.kt:61)");
            }

            r0_2.b(a0.b_2.a(z.a_2.a_3.a), "Back", null, 0L, composer, 48, 12);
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
}
