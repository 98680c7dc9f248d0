/*
 * Builds six static callable values once, at class initialization, by passing a fixed int key,
 * false and a singleton lambda object to n0.c_2.c. They are exposed through instance getters on
 * the shared instance. Each key matches the one its lambda passes to g0.m_2.Z, for example
 * 1810074010 for GenericLambda1.
 */
package app.config.screen;

import c4.x_2;

public final class GenericComposables {
    public static final GenericComposables instance = new GenericComposables();

    /**
     * These fields are public and not final, so code that reassigns one changes what its getter
     * returns from then on.
     */
    public static n4.p_2<g0.k_2, Integer, x_2> genericLambda64 = (n4.p_2) n0.c_2.c(1810074010, false, GenericLambda1.instance);
    public static n4.p_2<g0.k_2, Integer, x_2> genericLambda96 = (n4.p_2) n0.c_2.c(-1517248143, false, GenericLambda2.instance);
    public static n4.p_2<g0.k_2, Integer, x_2> genericLambda103 = (n4.p_2) n0.c_2.c(699374381, false, GenericLambda3.instance);
    public static n4.p_2<g0.k_2, Integer, x_2> genericLambda126 = (n4.p_2) n0.c_2.c(-1707182108, false, GenericLambda4.instance);
    public static n4.p_2<g0.k_2, Integer, x_2> genericLambda150 = (n4.p_2) n0.c_2.c(-512044790, false, GenericLambda5.instance);
    public static n4.p_2<g0.k_2, Integer, x_2> genericLambda160 = (n4.p_2) n0.c_2.c(-579816429, false, GenericLambda6.instance);

    public final n4.p_2<g0.k_2, Integer, x_2> getGenericLambda64() {
        return genericLambda64;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getGenericLambda96() {
        return genericLambda96;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getGenericLambda103() {
        return genericLambda103;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getGenericLambda126() {
        return genericLambda126;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getGenericLambda150() {
        return genericLambda150;
    }

    public final n4.p_2<g0.k_2, Integer, x_2> getGenericLambda160() {
        return genericLambda160;
    }
}
