/*
 * Shared do-nothing Function0 that AlertDialogMessage substitutes for onDismiss when defaults bit
 * 0x20 is set; perform is empty.
 */
package app.config.screen;

import c4.Unit;

import n4.Function0;

import o4.Lambda;

final class NoOpConfirmAction extends Lambda implements Function0<Unit> {
    public static final NoOpConfirmAction INSTANCE = new NoOpConfirmAction();

    NoOpConfirmAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
    }
}
