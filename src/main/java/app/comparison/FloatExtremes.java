/*
 * Reduces a float plus any number of extra floats to their maximum or minimum by folding Math.max
 * or Math.min, starting from the first value.
 */
package app.comparison;

import intrinsics.Intrinsics;

class FloatExtremes extends ValueComparisons {
    public static float maxOf(float value, float... other) {
        Intrinsics.checkNotNullParameter(other, "other");
        for (float candidate : other) {
            // Math.max returns NaN when either argument is NaN, so a single NaN anywhere makes the
            // result NaN.
            value = Math.max(value, candidate);
        }
        return value;
    }

    public static float minOf(float value, float... other) {
        Intrinsics.checkNotNullParameter(other, "other");
        for (float candidate : other) {
            value = Math.min(value, candidate);
        }
        return value;
    }
}
