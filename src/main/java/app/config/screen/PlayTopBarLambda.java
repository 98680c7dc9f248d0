/*
 * Calls d0.e_2.c with the title callable read from PlayScreenComposables and null in the six slots
 * after it. That callable is PlayTitleLambda's unless the field has been reassigned.
 */
package app.config.screen;

import c4.x_2;

final class PlayTopBarLambda extends o4.o_2 implements n4.p_2 {

    PlayTopBarLambda() {
        super(2);
    }

    public final void render(g0.k_2 composer, int changed) {
        if ((changed & 11) != 2 || !composer.s()) {
            if (g0.m_2.O()) {
                g0.m_2.Z(1640673519, changed, -1,
                        "com.example.tinnitusmassage.compose.ComposableSingletons$PlayScreenKt.lambda-2.<anonymous> (PlayScreen.kt:89)");
            }

            // The title callable is fetched on each render rather than captured once, so a
            // reassignment of playTitleLambda takes effect on the next render.
            d0.e_2.c(PlayScreenComposables.instance.getPlayTitleLambda(), null, null, null, null, null, null, composer, 6, 126);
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
    public static final PlayTopBarLambda instance = new PlayTopBarLambda();
}
