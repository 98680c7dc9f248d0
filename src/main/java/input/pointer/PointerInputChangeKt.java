/*
 * Static helpers that read one PointerInputChange: press transitions from its previous and current
 * pressed state, bounds tests of its position against a size, and its position delta. The consumed
 * flag is honoured by the NotConsumed variants and by getPositionChange, and ignored by the other
 * checks.
 */
package input.pointer;

import geometry.Offset;
import geometry.Size;
import unit.IntSize;

public final class PointerInputChangeKt {

    /**
     * True only for the event where the pointer goes from not pressed to pressed; staying pressed
     * gives false.
     */
    public static final boolean isChangedToDown(PointerInputChange change) {
        return !change.getPreviousPressed() && change.getPressed();
    }

    public static final boolean isChangedToDownAndNotConsumed(PointerInputChange change) {
        return !change.isConsumed() && !change.getPreviousPressed() && change.getPressed();
    }

    public static final boolean isChangedToUp(PointerInputChange change) {
        return change.getPreviousPressed() && !change.getPressed();
    }

    public static final boolean isChangedToUpAndNotConsumed(PointerInputChange change) {
        return !change.isConsumed() && change.getPreviousPressed() && !change.getPressed();
    }

    /**
     * The edges count as inside. For example, with size 100x50, x = 100 is in and x = 100.5 is
     * out, and likewise for y against 0 and 50.
     */
    public static final boolean isOutOfBounds(PointerInputChange change, long size) {

        long position = change.getPosition();
        float x = Offset.getX(position);
        float y = Offset.getY(position);
        int width = IntSize.getWidth(size);
        int height = IntSize.getHeight(size);
        return x < (float)0 || x > (float)width || y < (float)0 || y > (float)height;
    }

    /**
     * For touch, each side is pushed out by the padding. For example, size 100x50 with padding
     * 10x5 keeps x in -10..110 and y in -5..55.
     */
    public static final boolean isOutOfBoundsWithPadding(PointerInputChange change, long size, long extendedTouchPadding) {
        // The extra padding only applies to touch pointers.
        if (!PointerDeviceType.areSameType(change.getType(), PointerDeviceType.companion.getTouch())) {
            return isOutOfBounds(change, size);
        } else {
            long position = change.getPosition();
            float x = Offset.getX(position);
            float y = Offset.getY(position);
            float horizontal = Size.getWidth(extendedTouchPadding);
            float vertical = Size.getHeight(extendedTouchPadding);
            float leftMx = (float)0 - horizontal;
            float rightMx = IntSize.getWidth(size) + horizontal;
            float topMx = (float)0 - vertical;
            float bottomMx = IntSize.getHeight(size) + vertical;
            return x < leftMx || x > rightMx || y < topMx || y > bottomMx;
        }
    }

    public static final long getPositionChange(PointerInputChange change) {
        return calculatePositionChange(change,  false);
    }

    public static final long getPositionChangeIgnoringConsumed(PointerInputChange change) {
        return calculatePositionChange(change, true);
    }

    /**
     * Current position minus previous position. A consumed change reports zero unless
     * ignoreConsumed is true. For example, moving from (10,20) to (15,18) gives (5,-2).
     */
    private static final long calculatePositionChange(PointerInputChange change, boolean ignoreConsumed) {
        long previousPosition = change.getPreviousPosition();

        long currentPosition = change.getPosition();


        long positionChange = Offset.minus(currentPosition, previousPosition);
        return !ignoreConsumed && change.isConsumed() ? Offset.companion.getZero() : positionChange;
    }

    /**
     * Uses the raw delta even for consumed changes, so a consumed move still counts as a change.
     */
    public static final boolean hasPositionChange(PointerInputChange change) {
        long positionChange = calculatePositionChange(change, true);
        return !Offset.areEqual(positionChange, Offset.companion.getZero());
    }


}
