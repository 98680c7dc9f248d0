/*
 * Text content for AlertDialogMessage's optional second button. invoke unboxes the flags and calls
 * renderConfirmButtonText, which lets the composer skip when it can and otherwise passes text to
 * k2_2.b between trace markers.
 */
package app.config.screen;

import c4.Unit;

import d0.k2_2;

import g0.Composer;
import g0.ComposerKt;

import n4.Function3;

import o4.Intrinsics;
import o4.Lambda;

import s.q0_2;

final class AlertDialogConfirmButtonText extends Lambda implements Function3<q0_2, Composer, Integer, Unit> {
    final String text;
    /**
     * These are the dirty flags of the enclosing AlertDialogMessage call. Only dismissButtonText's
     * slot, bits 10–12, is read here.
     */
    final int changedFlags;

    @Override
    public Unit invoke(q0_2 buttonScope, Composer composer, Integer flags) {
        renderConfirmButtonText(buttonScope, composer, flags.intValue());
        return Unit.INSTANCE;
    }

    AlertDialogConfirmButtonText(String text, int changedFlags) {
        super(3);
        this.text = text;
        this.changedFlags = changedFlags;
    }

    public final void renderConfirmButtonText(q0_2 $this$Button, Composer composer, int flags) {
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // The body is skipped only when bit 4 is set, bits 0 and 6 are clear, and the composer is
        // in a skipping state. In that case the previous output stands.
        if ((flags & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1467731717, flags, -1,
                        "nl.tornebex.tinnitusmassage.compose.AlertDialogMessage.<anonymous>.<anonymous> (GenericComposables.kt:224)");
            }
            // The >> 9 & 0xe moves bits 10–12 down to bits 1–3, so the text's change state is
            // forwarded as the first slot.
            k2_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer,
                    this.changedFlags >> 9 & 0xe, 0, 65534);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
