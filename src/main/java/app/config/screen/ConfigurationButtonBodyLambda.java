/*
 * Builds the part of one configuration entry that handles clicks. It keeps one ButtonClickLambda
 * per q1_2 in the composer's stored slot, then passes that handler, the captured colors and a
 * wrapped ButtonLabelLambda to d0.i_2.b. The colors and data come from
 * ConfigurationButtonContentLambda, which creates this lambda.
 */
package app.config.screen;

import c4.x_2;

import d0.q1_2;

final class ConfigurationButtonBodyLambda extends o4.o_2 implements n4.p_2 {
    final q1_2 data;
    final int changed;
    final d0.f_2 colors;

    ConfigurationButtonBodyLambda(q1_2 data, int changed, d0.f_2 colors) {
        super(2);
        this.data = data;
        this.changed = changed;
        this.colors = colors;
    }

    public final void content(g0.k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.s()) {
            composer.z();
        } else {
            if (g0.m_2.O()) {
                g0.m_2.Z(-2078285287, changed, -1, "nl.tornebex.tinnitusmassage.compose.ComposableSingletons$ConfigurationScreenKt.lambda-20.<anonymous>.<anonymous> (ConfigurationScreen.kt:97)");
            }

            q1_2 item = this.data;
            // Remember the click handler, recreating it only when the data changes
            composer.f(1157296644);
            boolean dataChanged = composer.O(item);
            Object onClick = composer.g();
            // The handler is rebuilt both when O(item) reports a change and when the stored value
            // equals g0.k_2.a.a(). In either case the new handler is stored with F, so d0.i_2.b
            // always receives a ButtonClickLambda.
            if (dataChanged || onClick == g0.k_2.a.a()) {
                onClick = new ButtonClickLambda(item);
                composer.F(onClick);
            }

            // The O, g and F calls sit between composer.f(1157296644) and composer.L(). Any new
            // step that reads or stores this slot belongs between them too.
            composer.L();
            d0.i_2.b((n4.a_2) onClick, null, false, null, this.colors, null, null, null, null, (n4.q_2) n0.c_2.b(composer, 467945852, true, new ButtonLabelLambda(this.data)), composer, 805306368, 494);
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
