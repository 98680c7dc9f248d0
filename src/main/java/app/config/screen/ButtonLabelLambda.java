/*
 * Passes the text from data.b().b() to k2_2.b inside the caller's q0_2 scope.
 * ConfigurationButtonBodyLambda builds it for the same item under key 467945852, which equals the
 * key this lambda gives g0.m_2.Z.
 */
package app.config.screen;

import c4.x_2;

import d0.k2_2;
import d0.q1_2;

import s.q0_2;

final class ButtonLabelLambda extends o4.o_2 implements n4.q_2 {
    final q1_2 data;

    ButtonLabelLambda(q1_2 data) {
        super(3);
        this.data = data;
    }

    @Override
    public Object F(Object scope, Object composer, Object changed) {
        this.content((q0_2) scope, (g0.k_2) composer, ((Number) changed).intValue());
        return x_2.a;
    }

    public final void content(q0_2 $this$TextButton, g0.k_2 composer, int changed) {
        o4.n_2.g($this$TextButton, "$this$TextButton");
        if ((changed & 81) == 16 && composer.s()) {
            composer.z();
        } else {
            if (g0.m_2.O()) {
                g0.m_2.Z(467945852, changed, -1, "nl.tornebex.tinnitusmassage.compose.ComposableSingletons$ConfigurationScreenKt.lambda-20.<anonymous>.<anonymous>.<anonymous> (ConfigurationScreen.kt:101)");
            }

            // A null from data.b().b() is replaced by the empty string, so k2_2.b never receives
            // null here.
            String label = this.data.b().b();
            k2_2.b(label == null ? "" : label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
            if (g0.m_2.O()) {
                g0.m_2.Y();
            }
        }

    }
}
