/*
 * Selection handler passed to SettingsList. The boxed invoke unboxes the Long, so a null throws,
 * and handleValueChange closes the list before forwarding the value to onChange. The caller
 * therefore sees the list already hidden. The constructor narrows the wildcard type with an
 * unchecked cast.
 */
package app.config.screen;

import c4.Unit;

import g0.MutableState;

import n4.Function1;

import o4.Lambda;

final class TherapySettingValueChange extends Lambda implements Function1<Long, Unit> {
    final Function1<Long, Unit> onChange;
    final MutableState<Boolean> listShown;

    @Override
    public Unit invoke(Long value) {
        handleValueChange(value.longValue());
        return Unit.INSTANCE;
    }

    TherapySettingValueChange(Function1<? super Long, Unit> onChange, MutableState<Boolean> listShown) {
        super(1);
        this.onChange = (Function1<Long, Unit>) onChange;
        this.listShown = listShown;
    }

    public final void handleValueChange(long value) {
        GenericComposablesKt.access$setTherapyListShown(this.listShown, false);
        this.onChange.invoke(Long.valueOf(value));
    }
}
