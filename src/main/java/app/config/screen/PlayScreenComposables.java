/*
 * Creates the play screen's title and top-bar callables once, at class initialization, with keys
 * matching PlayTitleLambda and PlayTopBarLambda. The getters read the static fields through this,
 * so they return whatever those public, non-final fields currently hold.
 */
package app.config.screen;

import c4.x_2;

public final class PlayScreenComposables {
    public static final PlayScreenComposables instance = new PlayScreenComposables();
    public static n4.p_2<g0.k_2, Integer, x_2> playTitleLambda = (n4.p_2) n0.c_2.c(-38384717, false, PlayTitleLambda.instance);
    public static n4.p_2<g0.k_2, Integer, x_2> playTopBarLambda = (n4.p_2) n0.c_2.c(1640673519, false, PlayTopBarLambda.instance);

    public final n4.p_2<g0.k_2, Integer, x_2> getPlayTitleLambda() {
        return this.playTitleLambda;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getPlayTopBarLambda() {
        return this.playTopBarLambda;
    }
}
