/*
 * Click handler on TherapySetting's label text. perform sets listShown to true, which on the next
 * pass swaps the label for SettingsList when therapies is non-null.
 */
package app.config.screen;

import c4.Unit;

import g0.MutableState;

import n4.Function0;

import o4.Lambda;

final class TherapySettingOpenPicker extends Lambda implements Function0<Unit> {
    final MutableState<Boolean> listShown;

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }

    TherapySettingOpenPicker(MutableState<Boolean> listShown) {
        super(0);
        this.listShown = listShown;
    }

    public final void perform() {
        GenericComposablesKt.access$setTherapyListShown(this.listShown, true);
    }
}
