/*
 * Draws a tappable icon whose checked state lives in a value cached by the composer, starting at
 * false. The item is emitted only while hasValue and isDisabled are each null or false. A tap
 * flips the state. When the new state is true, the tap may hand a preference write to y4.h_2.b and
 * then invokes onChanged. The icon content reads the same cached state to choose between two icons
 * of equal size. readValue and writeValue are the only accessors of that state.
 */
package app.config.screen

import android.util.Log
import c4.x_2
import d0.l0_2
import d0.n0_2
import d0.r0_2
import g0.h2_2
import g0.v0_2
import g0.z1_2
import s.s0_2
import y4.m0_2

internal class PrefCheckBoxContent(
    private val hasValue: h2_2<Boolean?>,
    private val isDisabled: h2_2<Boolean?>,
    private val isVisible: h2_2<Boolean?>,
    private val scope: m0_2,
    private val onChanged: n4.a_2<x_2>,
    private val dataStore: t2.f_2<w2.d_2>,
    private val flagA: w2.d_2.a_2<Boolean>,
    private val flagB: w2.d_2.a_2<Boolean>
) : n4.p_2<g0.k_2, Int, x_2> {
    override fun invoke(p0: g0.k_2, p1: Int): x_2 {
        content(p0, p1)
        return x_2.a
    }

    fun content(p0: g0.k_2, p1: Int) {
        if ((p1 and 11) == 2 && p0.s()) {
            p0.z()
        } else {
            if (g0.m_2.O()) {
                g0.m_2.Z(-1642937128, p1, -1, "nl.tornebex.tinnitusmassage.compose.ConfigurationScreen.<anonymous>.<anonymous> (ConfigurationScreen.kt:108)")
            }
            var remembered: Any?
            p0.f(-492369756)
            remembered = p0.g()
            // Unlike the keyed caches in ConfigScreenContent, there is no O check here. A new
            // state is built only when g() returns g0.k_2.a.a(), so taps keep their value across
            // passes.
            if (remembered == g0.k_2.a.a()) {
                remembered = z1_2.h(false, null, 2, null)
                p0.F(remembered)
            }
            p0.L()
            val checked = remembered as v0_2<Boolean>
            // A null value counts the same as false in both checks. If either value is true,
            // nothing is emitted and the click lambda does not exist.
            if ((hasValue.value == null) || !(hasValue.value!!)) {
                if ((isDisabled.value == null) || !(isDisabled.value!!)) {
                    n0_2.a(
                        {
                            // Flip first, then read back. Starting from false, a tap stores true
                            // and takes the branch below. The next tap stores false and does
                            // nothing more.
                            writeValue(checked, !readValue(checked))
                            if (readValue(checked)) {
                                // The preference write is attempted only when isVisible is true. A
                                // null isVisible is treated like false.
                                if ((isVisible.value != null) && (isVisible.value!!)) {
                                    // Store flagA = false and flagB = true in the preferences
                                    y4.h_2.b(
                                        scope,
                                        null,
                                        null,
                                        {
                                            // Any Exception thrown inside this block is printed
                                            // and logged under the CheckBoxPref tag and is not
                                            // rethrown.
                                            try {
                                                w2.g_2.a(dataStore) { prefs: w2.a_2 ->
                                                    prefs.i(flagA, false)
                                                    prefs.i(flagB, true)
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                Log.e("CheckBoxPref", "Could not write init 3 & 4 to database. " + x_2.a)
                                            }
                                        },
                                        3,
                                        null
                                    )
                                }
                                // Runs right after y4.h_2.b returns, and also when isVisible
                                // skipped the write. It runs only when the state has just become
                                // true.
                                onChanged.invoke()
                            }
                        },
                        null,
                        l0_2.a.c(
                            p0,
                            8
                        ),
                        0L,
                        0L,
                        null,
                        null,
                        n0.c_2.b(p0, -240079973, true, { composer: g0.k_2, paddingValues: Int ->
                            if ((paddingValues and 11) == 2 && composer.s()) {
                                composer.z()
                            } else {
                                if (g0.m_2.O()) {
                                    g0.m_2.Z(
                                        -240079973, paddingValues, -1,
                                        "nl.tornebex.tinnitusmassage.compose.ConfigurationScreen.<anonymous>.<anonymous>.<anonymous> (ConfigurationScreen.kt:134)"
                                    )
                                }
                                val modifier: s0.h_2
                                val contentDescription: String
                                // Both branches share the 30 size and the empty description. Only
                                // the icon source and the f key differ, chosen by the current
                                // checked value.
                                if (readValue(checked)) {
                                    composer.f(-377965126)
                                    contentDescription = ""
                                    modifier = s0_2.r(
                                        s0.h_2.m,
                                        e2.h_2.k(30)
                                    )
                                    r0_2.b(
                                        a0.i_2.a(z.a_2.a_3.a),
                                        contentDescription,
                                        modifier,
                                        0L,
                                        composer,
                                        432,
                                        8
                                    )
                                    composer.L()
                                } else {
                                    composer.f(-377964842)
                                    contentDescription = ""
                                    modifier = s0_2.r(
                                        s0.h_2.m,
                                        e2.h_2.k(30)
                                    )
                                    r0_2.b(
                                        a0.g_2.a(z.a_2.a_3.a),
                                        contentDescription,
                                        modifier,
                                        0L,
                                        composer,
                                        432,
                                        8
                                    )
                                    composer.L()
                                }
                                if (g0.m_2.O()) {
                                    g0.m_2.Y()
                                }
                            }
                        }) as n4.p_2<g0.k_2, Int, x_2>,
                        p0,
                        12582912,
                        122
                    )
                }
            }
            if (g0.m_2.O()) {
                g0.m_2.Y()
            }
        }
    }

    companion object {
        /**
         * Returns the current value from the v0_2 wrapper.
         */
        fun readValue(p0: v0_2<Boolean>): Boolean {
            return p0.value
        }

        /**
         * Assigns the new value into the v0_2 wrapper.
         */
        fun writeValue(p0: v0_2<Boolean>, p1: Boolean) {
            p0.value = p1
        }
    }
}
