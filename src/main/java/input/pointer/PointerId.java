/*
 * Wraps a long pointer identifier. Static helpers work on the raw long, so callers can compare,
 * hash and print ids without creating a wrapper. Two PointerId objects are equal only when their
 * values match, and hashCode hashes the same value with LongCompat, so it stays consistent with
 * equals.
 */
package input.pointer;

import compat.LongCompat;

public final class PointerId {

    private final long value;

    private PointerId(long value) {
        super();
        this.value = value;
    }

    public static final boolean isSameValue(long entity, long of) {

        return entity == of;
    }

    public static int hashCodeImpl(long value) {
        return LongCompat.hash(value);
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(this.value, other);
    }

    public int hashCode() {
        return LongCompat.hash(getValue());
    }

    @Override
    public String toString() {
        return toStringImpl(this.value);
    }

    /**
     * Returns false for null and for anything that is not a PointerId, such as a Long holding the
     * same number.
     */
    public static boolean equalsImpl(long _this, Object othearg) {
        return othearg instanceof PointerId ? _this == ((PointerId) othearg).getValue() : false;
    }

    public static final PointerId box(long value) {
        return new PointerId(value);
    }

    public static long identity(long v) {
        return v;
    }

    public final long getValue() {
        return this.value;
    }


    public static String toStringImpl(long param) {
        return "PointerId(value=" + param + ')';
    }
}
