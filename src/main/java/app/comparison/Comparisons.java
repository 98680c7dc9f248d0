/*
 * Static entry points that forward comparisons of two Comparable values, and float max or min
 * folds, unchanged to ValueComparisons and FloatExtremes.
 */
package app.comparison;

public final class Comparisons extends ComparisonsBase {
    public static int compareValues(Comparable first, Comparable second) {
        return ValueComparisons.compareValues(first, second);
    }

    public static float maxOf(float value, float... other) {
        return FloatExtremes.maxOf(value, other);
    }

    public static float minOf(float value, float... other) {
        return FloatExtremes.minOf(value, other);
    }
}
