/*
 * Bundles the per-pointer changes of one input event with the pressed buttons, the keyboard
 * modifiers and an event type. When a source MotionEvent is present, these three are read from it.
 * Without one, buttons and modifiers are built from 0, and the type is inferred from how the
 * changes moved between pressed and released. The type is computed once in the constructor but can
 * be replaced later with setType.
 */
package input.pointer;

import android.view.MotionEvent;

import java.util.List;

public final class PointerEvent {

    // The buttons (up/down) currently pressed.
    private final int buttons;
    /**
     * Stored as the given list; the event type is derived from its entries when there is no
     * MotionEvent.
     */
    private final List<PointerInputChange> changes;

    // The keyboard modifiers currently pressed.
    private final int metaState;

    // The original [MotionEvent] object from which this event was created, if applicable
    private final InternalPointerEvent motionEventSource;
    /**
     * Not final: calculateType sets it at construction, and setType may replace it later.
     */
    private int type;

    public PointerEvent(List<PointerInputChange> changes) {
        this(changes, null);
    }

    public PointerEvent(List<PointerInputChange> changes, InternalPointerEvent motionEventSource) {

        this.changes = changes;
        this.motionEventSource = motionEventSource;
        MotionEvent motionEvent = getMotionEvent();
        this.buttons = PointerButtons.of(
                (motionEvent != null) ? motionEvent.getButtonState() : 0
        );
        MotionEvent motionEvent1 = getMotionEvent();

        this.metaState = PointerKeyboardModifiers.of(
                (motionEvent1 != null) ? motionEvent1.getMetaState() : 0
        );

        this.type = calculateType();

    }

    /**
     * Maps the masked MotionEvent action to a pointer type. Without a MotionEvent, the changes are
     * scanned in order; the first one that went up or down decides, with up checked before down
     * for each change, and none means move. For example, changes [moved, lifted] give release.
     */
    private final int calculateType() {
        MotionEvent motionEvent = getMotionEvent();

        if (motionEvent != null) {
            int motionEventAction = motionEvent.getActionMasked();

            switch (motionEventAction) {
                case 0: // down
                case 5: // pointer down
                    return PointerType.companion.getPress();
                case 1: // up
                case 6: // pointer up
                    return PointerType.companion.getRelease();
                case 2: // move
                case 7: // hover move
                    return PointerType.companion.getMove();
                case 8: // scroll
                    return PointerType.companion.getScroll();
                case 9: // hover enter
                    return PointerType.companion.getEnter();
                case 10: // hover exit
                    return PointerType.companion.getExit();
                // Any other action, for example cancel, gives unknown.
                default:
                    return PointerType.companion.getUnknown();
            }
        } else {
            // Without a MotionEvent the type is derived from the pointer changes.
            int size = this.changes.size();
            PointerInputChange change;
            for (int i = 0; i < size; ++i) {
                change = this.changes.get(i);

                if (PointerInputChangeKt.isChangedToUp(change)) {
                    return PointerType.companion.getRelease(); // up
                }

                if (PointerInputChangeKt.isChangedToDown(change)) {
                    return PointerType.companion.getPress(); // down
                }
            }
            return PointerType.companion.getMove(); // move
        }
    }

    public final int getButtons() {
        return this.buttons;
    }

    public final List<PointerInputChange> getChanges() {
        return this.changes;
    }

    /**
     * Returns null when no source was given; the constructor then falls back to 0 for buttons and
     * modifiers.
     */
    public final MotionEvent getMotionEvent() {
        InternalPointerEvent source = this.motionEventSource;
        return source != null ? source.getMotionEvent() : null;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Replaces only the type; buttons and modifiers keep their constructed values.
     */
    public final void setType(int type) {
        this.type = type;
    }

}
