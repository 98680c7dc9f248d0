/*
 * Holds the four callbacks of the therapy frequencies screen, each built once at class load by
 * passing a lambda's INSTANCE and a key to n0.c_2.c. Static fields initialise in the order
 * written, after INSTANCE.
 */
package app.config.screen;

import c4.x_2;

import g0.k_2;

import n4.p_2;
import n4.q_2;

// Shared composable lambda instances of the therapy frequencies screen.
public final class TherapyFrequenciesLambdas {
    public static final TherapyFrequenciesLambdas INSTANCE = new TherapyFrequenciesLambdas();

    /**
     * Each key matches the one that lambda passes to m_2.Z, so a key changed here must also be
     * changed there.
     */
    public static p_2<k_2, Integer, x_2> titleLambda = (p_2<k_2, Integer, x_2>) (p_2) n0.c_2.c(-1350907523, false, TherapyTitleLambda.INSTANCE);
    public static p_2<k_2, Integer, x_2> backIconLambda = (p_2<k_2, Integer, x_2>) (p_2) n0.c_2.c(574824540, false, TherapyBackIconLambda.INSTANCE);
    public static p_2<k_2, Integer, x_2> settingsIconLambda = (p_2<k_2, Integer, x_2>) (p_2) n0.c_2.c(6087979, false, TherapySettingsIconLambda.INSTANCE);
    public static q_2<s.k_2, k_2, Integer, x_2> cardContentLambda = (q_2<s.k_2, k_2, Integer, x_2>) (q_2) n0.c_2.c(1629178614, false, TherapyCardContentLambda.INSTANCE);

    /**
     * The getters return the current field value, and the fields are public and not final, so a
     * reassignment made elsewhere shows up here.
     */
    public final p_2<k_2, Integer, x_2> getTitleLambda() {
        return titleLambda;
    }

    public final p_2<k_2, Integer, x_2> getBackIconLambda() {
        return backIconLambda;
    }

    public final p_2<k_2, Integer, x_2> getSettingsIconLambda() {
        return settingsIconLambda;
    }

    public final q_2<s.k_2, k_2, Integer, x_2> getCardContentLambda() {
        return cardContentLambda;
    }
}
