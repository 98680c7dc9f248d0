/*
 * Passes the app_name string resource, looked up through p1.c_2.a with the composer, as the first
 * argument to k2_2.b. The arguments before composer are null, zero or false. PlayTopBarLambda
 * embeds this lambda through PlayScreenComposables.
 */
package app.config.screen;

import c4.x_2;

import d0.k2_2;

final class PlayTitleLambda extends o4.o_2 implements n4.p_2 {

    PlayTitleLambda() {
        super(2);
    }

    public final void render(g0.k_2 composer, int changed) {
        // Same skip rule as the other two-argument lambdas: when changed & 11 equals 2 and
        // composer.s() is true, only composer.z() runs.
        if ((changed & 11) != 2 || !composer.s()) {
            if (g0.m_2.O()) {
                g0.m_2.Z(-38384717, changed, -1,
                        "com.example.tinnitusmassage.compose.ComposableSingletons$PlayScreenKt.lambda-1.<anonymous> (PlayScreen.kt:90)");
            }

            k2_2.b(p1.c_2.a(nl.tornebex.tinnitusmassage.R.string.app_name, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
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

    public static final PlayTitleLambda instance = new PlayTitleLambda();
}
