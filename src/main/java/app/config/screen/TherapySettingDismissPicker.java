/*
 * Handler passed to SettingsList as onDismiss. perform only writes false into listShown through
 * GenericComposablesKt's bridge, closing the list without calling any caller callback.
 */
package app.config.screen;

import c4.Unit;

import g0.MutableState;

import n4.Function0;

import o4.Lambda;

final class TherapySettingDismissPicker extends Lambda implements Function0<Unit> {
    final MutableState<Boolean> listShown;

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }

    TherapySettingDismissPicker(MutableState<Boolean> listShown) {
        super(0);
        this.listShown = listShown;
    }

    public final void perform() {
        GenericComposablesKt.access$setTherapyListShown(this.listShown, false);
    }
}
