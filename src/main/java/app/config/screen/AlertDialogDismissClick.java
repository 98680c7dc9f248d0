/*
 * Click handler that AlertDialogMessage remembers for its first (OK) button. perform hides the
 * dialog by writing false into dialogShown and then invokes action. A new instance is built
 * whenever either captured value changes.
 */
package app.config.screen;

import c4.Unit;

import g0.MutableState;

import n4.Function0;

import o4.Lambda;

final class AlertDialogDismissClick extends Lambda implements Function0<Unit> {
    final Function0<Unit> action;
    final MutableState<Boolean> dialogShown;

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }

    AlertDialogDismissClick(Function0<Unit> action, MutableState<Boolean> dialogShown) {
        super(0);
        this.action = action;
        this.dialogShown = dialogShown;
    }

    public final void perform() {
        GenericComposablesKt.access$setDialogShown(this.dialogShown, false);
        this.action.invoke();
    }
}
