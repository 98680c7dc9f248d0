/*
 * Creates the settings screen's title, back-icon and top-bar callables once, at class
 * initialization, each from a singleton lambda and a key matching that lambda's trace call.
 * topBarLambda is typed as n4.q_2 with a q0_2 first parameter because SettingsTopBarLambda takes
 * three arguments.
 */
package app.config.screen;

import c4.x_2;

import s.q0_2;

public final class SettingsScreenComposables {
    public static final SettingsScreenComposables instance = new SettingsScreenComposables();
    public static n4.p_2<g0.k_2, Integer, x_2> settingsTitleLambda = (n4.p_2) n0.c_2.c(-164437739, false, SettingsTitleLambda.instance);
    public static n4.p_2<g0.k_2, Integer, x_2> backIconLambda = (n4.p_2) n0.c_2.c(390037364, false, SettingsBackIconLambda.instance);
    public static n4.q_2<q0_2, g0.k_2, Integer, x_2> topBarLambda = (n4.q_2) n0.c_2.c(2018896384, false, SettingsTopBarLambda.instance);

    public final n4.p_2<g0.k_2, Integer, x_2> getSettingsTitleLambda() {
        return settingsTitleLambda;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getBackIconLambda() {
        return backIconLambda;
    }

    public final n4.q_2<q0_2, g0.k_2, Integer, x_2> getTopBarLambda() {
        return topBarLambda;
    }
}
