/*
 * Text content for AlertDialogMessage's first button. invoke unboxes the flags and calls
 * renderButtonText, which either lets the composer skip or hands text to k2_2.b between trace
 * markers.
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

final class AlertDialogMessageButtonText extends Lambda implements Function3<q0_2, Composer, Integer, Unit> {
    final String text;
    final int changedFlags;

    @Override
    public Unit invoke(q0_2 buttonScope, Composer composer, Integer flags) {
        renderButtonText(buttonScope, composer, flags.intValue());
        return Unit.INSTANCE;
    }

    AlertDialogMessageButtonText(String text, int changedFlags) {
        super(3);
        this.text = text;
        this.changedFlags = changedFlags;
    }

    public final void renderButtonText(q0_2 $this$Button, Composer composer, int flags) {
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // The body is skipped when bit 4 is set, bits 0 and 6 are clear, and the composer allows
        // skipping. The previous output is then kept.
        if ((flags & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(213127416, flags, -1,
                        "nl.tornebex.tinnitusmassage.compose.AlertDialogMessage.<anonymous>.<anonymous> (GenericComposables.kt:214)");
            }
            // changedFlags is the dialog's dirty set. The >> 6 & 0xe moves okButtonText's slot
            // from bits 7–9 to bits 1–3, the first slot passed to k2_2.b.
            k2_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer,
                    this.changedFlags >> 6 & 0xe, 0, 65534);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
