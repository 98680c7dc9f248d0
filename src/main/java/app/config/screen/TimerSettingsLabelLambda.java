/*
 * Passes the result of b0.a_2.a(z.a_2.b_2.a) to r0_2.b with the fixed literal "timer settings" as
 * its second argument and flag 48. It is wrapped as timerSettingsLabel.
 */
package app.config.screen;

import c4.x_2;

import d0.r0_2;

final class TimerSettingsLabelLambda extends o4.o_2 implements n4.p_2 {
    public static final TimerSettingsLabelLambda instance = new TimerSettingsLabelLambda();

    TimerSettingsLabelLambda() {
        super(2);
    }

    public final void content(g0.k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.s()) {
            composer.z();
        } else {
            if (g0.m_2.O()) {
                g0.m_2.Z(974134445, changed, -1, "nl.tornebex.tinnitusmassage.compose.ComposableSingletons$ConfigurationScreenKt.lambda-2.<anonymous> (ConfigurationScreen.kt:154)");
            }

            // This text is a literal rather than a string resource fetched with p1.c_2.a, so it
            // does not change with the resource set.
            r0_2.b(b0.a_2.a(z.a_2.b_2.a), "timer settings", null, 0L, composer, 48, 12);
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
