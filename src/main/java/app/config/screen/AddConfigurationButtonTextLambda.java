/*
 * Passes the add_new_configuration string resource to k2_2.b inside a q0_2 scope that the caller
 * supplies. Because of that scope it takes three arguments, is called through F, and its
 * constructor passes 3.
 */
package app.config.screen;

import c4.x_2;

import d0.k2_2;

import s.q0_2;

final class AddConfigurationButtonTextLambda extends o4.o_2 implements n4.q_2 {
    public static final AddConfigurationButtonTextLambda instance = new AddConfigurationButtonTextLambda();

    AddConfigurationButtonTextLambda() {
        super(3);
    }

    @Override
    public Object F(Object scope, Object composer, Object changed) {
        this.content((q0_2) scope, (g0.k_2) composer, ((Number) changed).intValue());
        return x_2.a;
    }

    public final void content(q0_2 $this$Button, g0.k_2 composer, int changed) {
        o4.n_2.g($this$Button, "$this$Button");
        // The mask 81 covers bits 1, 16 and 64, and the test is true only when bit 16 alone among
        // them is set. For example, changed 16 or 48 can skip when composer.s() is true, but 17 or
        // 80 always run the text call.
        if ((changed & 81) == 16 && composer.s()) {
            composer.z();
        } else {
            if (g0.m_2.O()) {
                g0.m_2.Z(1303496084, changed, -1, "nl.tornebex.tinnitusmassage.compose.ComposableSingletons$ConfigurationScreenKt.lambda-21.<anonymous> (ConfigurationScreen.kt:731)");
            }

            k2_2.b(p1.c_2.a(nl.tornebex.tinnitusmassage.R.string.add_new_configuration, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
            if (g0.m_2.O()) {
                g0.m_2.Y();
            }
        }

    }
}
