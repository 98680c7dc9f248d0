/*
 * Holds the four timer-screen callbacks, each created once when the class loads by handing a
 * lambda's INSTANCE and a key to n0.c_2.c. Each is exposed through a public static field and a
 * matching getter.
 */
package app.config.screen;

import c4.x_2;

import g0.k_2;

import n4.p_2;
import n4.q_2;

import s.q0_2;

// Shared composable lambda instances of the timer settings screen.
public final class TimerSettingsLambdas {
    public static final TimerSettingsLambdas INSTANCE = new TimerSettingsLambdas();

    public static p_2<k_2, Integer, x_2> titleLambda = (p_2<k_2, Integer, x_2>) (p_2) n0.c_2.c(1983881743, false, TimerTitleLambda.INSTANCE);
    public static p_2<k_2, Integer, x_2> backIconLambda = (p_2<k_2, Integer, x_2>) (p_2) n0.c_2.c(-259486832, false, TimerBackIconLambda.INSTANCE);
    /**
     * actionsLambda and okButtonLambda take a q0_2 scope as their first argument, unlike the
     * two-argument title and back icon.
     */
    public static q_2<q0_2, k_2, Integer, x_2> actionsLambda = (q_2<q0_2, k_2, Integer, x_2>) (q_2) n0.c_2.c(516334212, false, TimerTopBarLambda.INSTANCE);
    public static q_2<q0_2, k_2, Integer, x_2> okButtonLambda = (q_2<q0_2, k_2, Integer, x_2>) (q_2) n0.c_2.c(-1827565262, false, TimerOkButtonLambda.INSTANCE);

    /**
     * The getters read the fields on each call, so reassigning a public field changes what they
     * return.
     */
    public final p_2<k_2, Integer, x_2> getTitleLambda() {
        return titleLambda;
    }

    public final p_2<k_2, Integer, x_2> getBackIconLambda() {
        return backIconLambda;
    }

    public final q_2<q0_2, k_2, Integer, x_2> getActionsLambda() {
        return actionsLambda;
    }

    public final q_2<q0_2, k_2, Integer, x_2> getOkButtonLambda() {
        return okButtonLambda;
    }
}
