/*
 * Click handler that AlertDialogMessage remembers for its optional second button. perform first
 * writes false into dialogShown through GenericComposablesKt's bridge and then runs action, so the
 * dialog is already hidden when the action runs.
 */
package app.config.screen;

import c4.Unit;

import g0.MutableState;

import n4.Function0;

import o4.Lambda;

final class AlertDialogConfirmClick extends Lambda implements Function0<Unit> {
    final Function0<Unit> action;
    final MutableState<Boolean> dialogShown;

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }

    AlertDialogConfirmClick(Function0<Unit> action, MutableState<Boolean> dialogShown) {
        super(0);
        this.action = action;
        this.dialogShown = dialogShown;
    }

    public final void perform() {
        GenericComposablesKt.access$setDialogShown(this.dialogShown, false);
        this.action.invoke();
    }
}
