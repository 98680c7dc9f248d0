/*
 * Handler that TherapySetting passes to SettingsList as its last callback. perform calls onShow
 * first and then writes false into listShown, so the list closes after the callback returns; if
 * onShow throws, the list stays open.
 */
package app.config.screen;

import c4.Unit;

import g0.MutableState;

import n4.Function0;

import o4.Lambda;

final class TherapySettingConfirmPicker extends Lambda implements Function0<Unit> {
    final Function0<Unit> onShow;
    final MutableState<Boolean> listShown;

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }

    TherapySettingConfirmPicker(Function0<Unit> onShow, MutableState<Boolean> listShown) {
        super(0);
        this.onShow = onShow;
        this.listShown = listShown;
    }

    public final void perform() {
        this.onShow.invoke();
        GenericComposablesKt.access$setTherapyListShown(this.listShown, false);
    }
}
