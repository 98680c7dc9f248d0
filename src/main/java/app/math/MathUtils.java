/*
 * Linear interpolation between two floats or two ints.
 */
package app.math;

import rounding.Rounding;

public final class MathUtils {
    public static final float lerp(float start, float stop, float fraction) {
        return (1 - fraction) * start + fraction * stop;
    }

    public static final int lerpInt(int start, int stop, float fraction) {
        // Example: start 10, stop 20 and fraction 0.3 give 10 + 3 = 13; fractions outside 0 to 1
        // extrapolate.
        return start + Rounding.roundToInt((double) (stop - start) * fraction);
    }
}
