/*
 * Shared do-nothing Function0 that AlertDialogMessage passes to d0.c_2.a as its first argument;
 * perform has an empty body.
 */
package app.config.screen;

import c4.Unit;

import n4.Function0;

import o4.Lambda;

final class NoOpButtonAction extends Lambda implements Function0<Unit> {
    public static final NoOpButtonAction INSTANCE = new NoOpButtonAction();

    NoOpButtonAction() {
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
