/*
 * Compose functions for a dialog, a permission prompt built on it, a divider, a duration card, a
 * therapy picker card, and three slider rows. Each public function follows the same protocol: open
 * a restart group, fold every argument's change state into a dirty bit set, skip the body when all
 * slots read unchanged, and register a restart lambda that calls the function again with its
 * arguments. The slider rows keep a remembered MutableState for the thumb and show it only while
 * the user drags or presses; otherwise they show the caller's value. FrequencySlider and
 * PlayableVolumeRow share a caller-owned MutableState<Integer> that marks which row is playing,
 * and they report every change through callbacks instead of owning the value. Click and change
 * handlers are remembered lambdas, rebuilt only when a state object or callback they capture
 * changes.
 */
package app.config.screen;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import c4.Unit;

import d0.k2_2;
import d0.q0_2;
import d0.u0_2;

import e2.Density;
import e2.Dp;
import e2.LayoutDirection;

import app.database.TherapyEntity;

import g0.Applier;
import g0.ComposablesKt;
import g0.Composer;
import g0.ComposerKt;
import g0.MutableState;
import g0.ScopeUpdateScope;
import g0.SkippableUpdater;
import g0.SnapshotStateKt;
import g0.State;
import g0.Updater;

import java.util.List;

import k1.LayoutKt;
import k1.MeasurePolicy;

import m1.ComposeUiNode;

import n0.ComposableLambda;
import n0.ComposableLambdaKt;

import n4.Function0;
import n4.Function1;
import n4.Function2;
import n4.Function3;

import o4.Intrinsics;
import o4.Lambda;

import p.w0_2;

import s.h0_2;
import s.o0_2;
import s.p0_2;
import s.r0_2;
import s.s0_2;

import s0.Modifier;

import x0.g0_2;

public final class GenericComposablesKt {
    /**
     * The access$ methods are public static bridges over the private state helpers further down.
     * They let the separate handler classes in this package, and the local classes inside these
     * functions, read and write the shared MutableState values.
     */
    public static final void access$setDialogShown(MutableState dialogShown, boolean shown) {
        setDialogShown(dialogShown, shown);
    }

    public static final float access$getSliderPosition(MutableState sliderPosition) {
        return getSliderPosition(sliderPosition);
    }

    public static final void access$setSliderPosition(MutableState sliderPosition, float position) {
        setSliderPosition(sliderPosition, position);
    }

    public static final float access$getSliderValue(State sliderValue) {
        return getSliderValue(sliderValue);
    }

    /**
     * getPlayableVolume and getVolume unbox the same kind of MutableState<Float>. Each serves a
     * different row function.
     */
    public static final float access$getPlayableVolume(MutableState volume) {
        return getPlayableVolume(volume);
    }

    public static final float access$getVolume(MutableState volume) {
        return getVolume(volume);
    }

    public static final void access$setVolume(MutableState volume, float value) {
        setVolume(volume, value);
    }

    public static final void access$setPlayableVolume(MutableState volume, float value) {
        setPlayableVolume(volume, value);
    }

    public static final float access$getPlayableVolumeValue(State volumeValue) {
        return getPlayableVolumeValue(volumeValue);
    }

    public static final void AlertDialogMessage(String title, String message, String okButtonText,
            String dismissButtonText, Function0<Unit> onOk, Function0<Unit> onDismiss,
            Function0<Unit> onDismissRequest, Composer composer, int changed, int defaults) {
        // Each argument owns three bits of changed and dirty: title 1–3, message 4–6, okButtonText
        // 7–9, dismissButtonText 10–12, onOk 13–15, onDismiss 16–18. If the caller left a slot at
        // 0, it is filled here with 4 when composer.changed reports a new value and 2 when not. A
        // defaulted argument gets 6. The restart lambda below sets bit 0.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(okButtonText, "okButtonText");
        // Every startRestartGroup must be matched by the endRestartGroup near the end of the
        // method, on both the skip path and the compose path.
        Composer composerStartRestartGroup = composer.startRestartGroup(-1552496299);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerStartRestartGroup.changed(title) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerStartRestartGroup.changed(message) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerStartRestartGroup.changed(okButtonText) ? 256 : 128;
        }
        int dismissTextDefault = defaults & 8;
        String dismissText = dismissButtonText;
        if (dismissTextDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerStartRestartGroup.changed(dismissButtonText) ? 2048 : 1024;
        }
        int onOkDefault = defaults & 0x10;
        Function0 onOkAction = onOk;
        if (onOkDefault != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composerStartRestartGroup.changed(onOk) ? 16384 : 8192;
        }
        int onDismissDefault = defaults & 0x20;
        Function0 onDismissAction = onDismiss;
        if (onDismissDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x70000 & changed) == 0) {
            dirty |= composerStartRestartGroup.changed(onDismiss) ? 131072 : 65536;
        }
        Function0 onDismissRequestAction;
        // 0x5b6db keeps bit 0 plus two bits of each of the six slots, and 74898 =
        // 2+16+128+1024+8192+65536, the unchanged code in every slot. A slot holding 6 also
        // passes, a slot holding 4 fails, and a set bit 0 always fails. onDismissRequest has no
        // slot in this test.
        if ((0x5b6db & dirty) == 74898 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
            // On the skip path the raw onDismissRequest is kept as-is for the restart lambda.
            onDismissRequestAction = onDismissRequest;
        } else {
            if (dismissTextDefault != 0) {
                dismissText = null;
            }
            if (onOkDefault != 0) {
                onOkAction = NoOpDismissAction.INSTANCE;
            }
            if (onDismissDefault != 0) {
                onDismissAction = NoOpConfirmAction.INSTANCE;
            }
            onDismissRequestAction = (defaults & 0x40) != 0 ? NoOpDefaultAction.INSTANCE : onDismissRequest;
            // traceEventStart and traceEventEnd run only while a composition trace is active, and
            // their strings carry no logic. Each start must stay paired with its end on the same
            // path.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1552496299, dirty, -1,
                        "nl.tornebex.tinnitusmassage.compose.AlertDialogMessage (GenericComposables.kt:193)");
            }
            // Remember idiom: the first time this slot is visited, rememberedValue returns
            // Composer.Companion.getEmpty(). The state is created at that point and stored with
            // updateRememberedValue, and later passes return the stored object. The surrounding
            // replaceable group must stay balanced.
            composerStartRestartGroup.startReplaceableGroup(-492369756);
            Object dialogShownValue = composerStartRestartGroup.rememberedValue();
            if (dialogShownValue == Composer.Companion.getEmpty()) {
                dialogShownValue = SnapshotStateKt.mutableStateOf$default(Boolean.TRUE, null, 2, null);
                composerStartRestartGroup.updateRememberedValue(dialogShownValue);
            }
            composerStartRestartGroup.endReplaceableGroup();
            MutableState dialogShown = (MutableState) dialogShownValue;
            // Once dialogShown is false, nothing below is emitted and only the trace and restart
            // bookkeeping run.
            if (isDialogShown(dialogShown)) {
                Modifier.Companion companion = Modifier.Companion;
                float verticalPadding = 20;
                Modifier dialogModifier = h0_2.m(companion, 0.0F, Dp.k(verticalPadding), 0.0F,
                        Dp.k(verticalPadding), 5, null);
                NoOpButtonAction onDialogDismissRequest = NoOpButtonAction.INSTANCE;
                // These local copies exist because the local classes below can capture only
                // effectively final variables, and onOkAction and dirty are reassigned above.
                // dialogDirty carries the string slots into the text lambdas.
                Function0 okAction = onOkAction;
                int dialogDirty = dirty;
                // Content for the first button slot of d0.c_2.a. It remembers an
                // AlertDialogDismissClick keyed on dialogShown and okAction, then passes that
                // wrapper to d0.i_2.a together with a text lambda built from okButtonText.
                final class OkButton extends Lambda implements Function2 {
                    OkButton() {
                        super(2);
                    }

                    public final void invoke(Composer composer2, int flags) {
                        // The body may be skipped only when (flags & 0xb) == 2, meaning bit 0 is
                        // clear and the slot bits read unchanged, and the composer is skipping.
                        if ((flags & 0xb) == 2 && composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                        } else {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-835238168, flags, -1,
                                        "nl.tornebex.tinnitusmassage.compose.AlertDialogMessage.<anonymous> (GenericComposables.kt:209)");
                            }
                            MutableState<Boolean> shownState = dialogShown;
                            Function0<Unit> clickAction = okAction;
                            composer2.startReplaceableGroup(511388516);
                            // The non-short-circuit | is required. Each composer.changed call
                            // compares and stores its key in the slot table, so both calls must
                            // run on every pass or the stored keys fall out of step.
                            boolean invalid = composer2.changed(shownState) | composer2.changed(clickAction);
                            Object onClick = composer2.rememberedValue();
                            // The wrapper is rebuilt on first visit or when either key changed.
                            // Otherwise the same instance is reused, so d0.i_2.a sees a stable
                            // onClick.
                            if (invalid || onClick == Composer.Companion.getEmpty()) {
                                onClick = new AlertDialogDismissClick(clickAction, shownState);
                                composer2.updateRememberedValue(onClick);
                            }
                            composer2.endReplaceableGroup();
                            d0.i_2.a((Function0) onClick, null, false, null, null, null, null, null, null,
                                    (Function3) ComposableLambdaKt.composableLambda(composer2, 213127416, true,
                                            new AlertDialogMessageButtonText(okButtonText, dialogDirty)),
                                    composer2, 805306368, 510);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object composer2, Object flags) {
                        invoke((Composer) composer2, ((Number) flags).intValue());
                        return Unit.INSTANCE;
                    }
                }
                ComposableLambda okButton = ComposableLambdaKt.composableLambda(composerStartRestartGroup, -835238168,
                        true, new OkButton());
                // These copies are captured by OptionalButton, because dismissText and
                // onDismissAction are reassigned above.
                String optionalText = dismissText;
                Function0 dismissAction = onDismissAction;
                // Second button content. It emits nothing when optionalText is null, which always
                // happens when defaults bit 8 was set. Otherwise it mirrors OkButton, using an
                // AlertDialogConfirmClick around dismissAction.
                final class OptionalButton extends Lambda implements Function2 {
                    OptionalButton() {
                        super(2);
                    }

                    public final void invoke(Composer composer2, int flags) {
                        if ((flags & 0xb) == 2 && composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                        } else {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(2111595558, flags, -1,
                                        "nl.tornebex.tinnitusmassage.compose.AlertDialogMessage.<anonymous> (GenericComposables.kt:218)");
                            }
                            if (optionalText != null) {
                                MutableState<Boolean> shownState = dialogShown;
                                Function0<Unit> clickAction = dismissAction;
                                composer2.startReplaceableGroup(511388516);
                                boolean invalid = composer2.changed(shownState) | composer2.changed(clickAction);
                                Object onClick = composer2.rememberedValue();
                                if (invalid || onClick == Composer.Companion.getEmpty()) {
                                    onClick = new AlertDialogConfirmClick(clickAction, shownState);
                                    composer2.updateRememberedValue(onClick);
                                }
                                composer2.endReplaceableGroup();
                                d0.i_2.a((Function0) onClick, null, false, null, null, null, null, null, null,
                                        (Function3) ComposableLambdaKt.composableLambda(composer2, -1467731717, true,
                                                new AlertDialogConfirmButtonText(optionalText, dialogDirty)),
                                        composer2, 805306368, 510);
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object composer2, Object flags) {
                        invoke((Composer) composer2, ((Number) flags).intValue());
                        return Unit.INSTANCE;
                    }
                }
                final class TitleContent extends Lambda implements Function2 {
                    TitleContent() {
                        super(2);
                    }

                    public final void invoke(Composer composer2, int flags) {
                        if ((flags & 0xb) == 2 && composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                        } else {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(763461988, flags, -1,
                                        "nl.tornebex.tinnitusmassage.compose.AlertDialogMessage.<anonymous> (GenericComposables.kt:199)");
                            }
                            // dialogDirty & 0xe is title's slot, bits 1–3, forwarded unchanged as
                            // the first slot of k2_2.b's flags.
                            k2_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                                    composer2, dialogDirty & 0xe, 0, 65534);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object composer2, Object flags) {
                        invoke((Composer) composer2, ((Number) flags).intValue());
                        return Unit.INSTANCE;
                    }
                }
                final class MessageContent extends Lambda implements Function2 {
                    MessageContent() {
                        super(2);
                    }

                    public final void invoke(Composer composer2, int flags) {
                        if ((flags & 0xb) == 2 && composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                        } else {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(89395203, flags, -1,
                                        "nl.tornebex.tinnitusmassage.compose.AlertDialogMessage.<anonymous> (GenericComposables.kt:202)");
                            }
                            // scrollState comes from p.v0_2.a and feeds the modifier built by
                            // p.v0_2.d. That modifier is applied to the message text only.
                            w0_2 scrollState = p.v0_2.a(0, composer2, 6, 0);
                            Modifier scrollModifier = p.v0_2.d(Modifier.Companion, scrollState, false, null, false, 14,
                                    null);
                            // The >> 3 & 0xe moves message's slot from bits 4–6 to bits 1–3.
                            k2_2.b(message, scrollModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                    null, null, composer2, dialogDirty >> 3 & 0xe, 0, 65532);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object composer2, Object flags) {
                        invoke((Composer) composer2, ((Number) flags).intValue());
                        return Unit.INSTANCE;
                    }
                }
                // Each slot content is wrapped by composableLambda under a fixed key. The composer
                // matches groups by key, so these keys must not change between passes. The
                // do-nothing onDialogDismissRequest goes first, the OK button second, and
                // dialogModifier third.
                d0.c_2.a(onDialogDismissRequest, (Function2) okButton, dialogModifier,
                        (Function2) ComposableLambdaKt.composableLambda(composerStartRestartGroup, 2111595558, true,
                                new OptionalButton()),
                        null,
                        (Function2) ComposableLambdaKt.composableLambda(composerStartRestartGroup, 763461988, true,
                                new TitleContent()),
                        (Function2) ComposableLambdaKt.composableLambda(composerStartRestartGroup, 89395203, true,
                                new MessageContent()),
                        null, 0L, 0L, 0L, 0L, 0.0F, null, composerStartRestartGroup, 1772982, 0, 16272);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing read in the body can invalidate this call.
        // Otherwise, the lambda given to updateScope is what the runtime runs to recompose only
        // this call.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            String restartDismissText = dismissText;
            Function0 restartOnOk = onOkAction;
            Function0 restartOnDismiss = onDismissAction;
            Function0 restartOnDismissRequest = onDismissRequestAction;
            final class RestartAlertDialogMessage extends Lambda implements Function2 {
                RestartAlertDialogMessage() {
                    super(2);
                }

                public final void invoke(Composer composer2, int flags) {
                    GenericComposablesKt.AlertDialogMessage(title, message, okButtonText, restartDismissText,
                            restartOnOk, restartOnDismiss, restartOnDismissRequest, composer2, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object composer2, Object flags) {
                    invoke((Composer) composer2, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new RestartAlertDialogMessage());
        }
    }

    private static final boolean isDialogShown(MutableState<Boolean> dialogShown) {
        return dialogShown.getValue().booleanValue();
    }

    private static final void setDialogShown(MutableState<Boolean> dialogShown, boolean shown) {
        dialogShown.setValue(shown);
    }

    /**
     * Builds a modifier chain from its arguments and hands it to s.h_2.a. Defaults bits are: 1
     * gives modifier Modifier.Companion; 2 gives a color from g0_2.k applied to u0_2.a.a(...).p()
     * with 0.12F; 4 gives thickness Dp.k(1); 8 gives horizontalPadding Dp.k(0).
     */
    public static final void Divider(Modifier modifier, long color, float thickness, float horizontalPadding,
            Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer composerStartRestartGroup = composer.startRestartGroup(-1984272669);
        // Slots are modifier 1–3, color 4–6, thickness 7–9 and horizontalPadding 10–12.
        int modifierDefault = defaults & 1;
        Modifier dividerModifier = modifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            // Color's slot is filled even when defaulted. A set defaults bit 2 short-circuits the
            // changed call and writes 16, the unchanged code, rather than the 0x30 the other
            // defaulted arguments get.
            dirty |= (defaults & 2) == 0 && composerStartRestartGroup.changed(color) ? 32 : 16;
        }
        int thicknessDefault = defaults & 4;
        if (thicknessDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerStartRestartGroup.changed(thickness) ? 256 : 128;
        }
        int paddingDefault = defaults & 8;
        if (paddingDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerStartRestartGroup.changed(horizontalPadding) ? 2048 : 1024;
        }
        // 0x16db keeps bit 0 and two bits of each of the four slots, and 1170 = 2+16+128+1024, so
        // every slot must read unchanged.
        if ((dirty & 0x16db) == 1170 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            // Defaults are resolved inside a startDefaults/endDefaults group.
            composerStartRestartGroup.startDefaults();
            // On a forced restart (bit 0 set) with defaults still valid, the defaults group is
            // skipped and the locals keep the values passed in. The restart lambda supplies those
            // values already resolved, so they are correct. Otherwise each defaulted argument is
            // computed afresh.
            if ((changed & 1) != 0 && !composerStartRestartGroup.getDefaultsInvalid()) {
                composerStartRestartGroup.skipToGroupEnd();
            } else {
                if (modifierDefault != 0) {
                    dividerModifier = Modifier.Companion;
                }
                if ((defaults & 2) != 0) {
                    color = g0_2.k(u0_2.a.a(composerStartRestartGroup, 8).p(), 0.12F, 0.0F, 0.0F, 0.0F, 14, null);
                }
                if (thicknessDefault != 0) {
                    thickness = Dp.k(1);
                }
                if (paddingDefault != 0) {
                    horizontalPadding = Dp.k(0);
                }
            }
            composerStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1984272669, changed, -1,
                        "nl.tornebex.tinnitusmassage.compose.Divider (GenericComposables.kt:234)");
            }
            // Built inside out: the passed modifier is joined via then with h0_2.m carrying
            // horizontalPadding at its first and third positions. That result goes through s0_2.j,
            // then s0_2.k with thickness, then p.g_2.b with color, before reaching s.h_2.a.
            s.h_2.a(p.g_2.b(s0_2.k(s0_2.j(dividerModifier.then(h0_2.m(Modifier.Companion, horizontalPadding, 0.0F,
                    horizontalPadding, 0.0F, 10, null)), 0.0F, 1, null), thickness), color, null, 2, null),
                    composerStartRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart copies hold the resolved values, so the restart lambda passes concrete
        // arguments. They are separate locals because the originals were reassigned and cannot be
        // captured.
        float restartPadding = horizontalPadding;
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            Modifier restartModifier = dividerModifier;
            long restartColor = color;
            float restartThickness = thickness;
            final class RestartDivider extends Lambda implements Function2 {
                RestartDivider() {
                    super(2);
                }

                public final void invoke(Composer composer2, int flags) {
                    GenericComposablesKt.Divider(restartModifier, restartColor, restartThickness, restartPadding,
                            composer2, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object composer2, Object flags) {
                    invoke((Composer) composer2, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new RestartDivider());
        }
    }

    /**
     * Shows text inside d0.m_2.a only when text is non-null and x4.g_2.k(text) returns false;
     * otherwise it emits nothing, but its restart group still opens and closes. Defaults bit 1
     * substitutes Modifier.Companion. Bit 2 only marks text's slot as defaulted and leaves text as
     * passed.
     */
    public static final void DurationView(Modifier modifier, String text, Composer composer, int changed,
            int defaults) {
        Composer composerStartRestartGroup = composer.startRestartGroup(181148137);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerStartRestartGroup.changed(text) ? 32 : 16;
        }
        // 0x5b keeps bit 0 and two bits of each of the two slots, and 18 = 2+16, so both slots
        // must read unchanged.
        if ((dirty & 0x5b) == 18 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(181148137, dirty, -1,
                        "nl.tornebex.tinnitusmassage.compose.DurationView (GenericComposables.kt:78)");
            }
            // A null text is accepted. The null check runs first, so x4.g_2.k never receives null.
            if (text != null && !x4.g_2.k(text)) {
                int cardDirty = dirty;
                // The card content captures cardDirty and text. It skips like the other lambdas
                // when the composer allows it.
                final class DurationCardContent extends Lambda implements Function3 {
                    DurationCardContent() {
                        super(3);
                    }

                    @Override
                    public Object invoke(Object scope, Object composer2, Object flags) {
                        invoke((s.k_2) scope, (Composer) composer2, ((Number) flags).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(s.k_2 $this$Card, Composer composer2, int flags) {
                        Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
                        if ((flags & 0x51) == 16 && composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                        } else {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-356109386, flags, -1,
                                        "nl.tornebex.tinnitusmassage.compose.DurationView.<anonymous> (GenericComposables.kt:81)");
                            }
                            Modifier textModifier = h0_2.i(s0_2.j(Modifier.Companion, 0.0F, 1, null), Dp.k(5));
                            // cardDirty >> 3 & 0xe moves text's slot from bits 4–6 to bits 1–3,
                            // and 0x30 is or-ed in beside it.
                            k2_2.b(text, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                                    null, composer2, cardDirty >> 3 & 0xe | 0x30, 0, 65532);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                    }
                }
                // dirty & 0xe forwards modifier's slot unchanged as the first slot.
                d0.m_2.a(modifier, null, null, null, null,
                        (Function3) ComposableLambdaKt.composableLambda(composerStartRestartGroup, -356109386, true,
                                new DurationCardContent()),
                        composerStartRestartGroup, dirty & 0xe | 0x30000, 30);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            Modifier restartModifier = modifier;
            final class RestartDurationView extends Lambda implements Function2 {
                RestartDurationView() {
                    super(2);
                }

                public final void invoke(Composer composer2, int flags) {
                    // The restart lambda passes the resolved modifier with the original defaults.
                    // changed | 1 forces the body to run.
                    GenericComposablesKt.DurationView(restartModifier, text, composer2, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object composer2, Object flags) {
                    invoke((Composer) composer2, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new RestartDurationView());
        }
    }

    /**
     * One row per frequency, made of a label from labelResId, a d0.o1_2.b control, step buttons,
     * and a play or stop button. The control works in tenths: frequency / 10 is integer division,
     * so 4375 starts the thumb at 437.0, and values are multiplied by 10 on the way out. The row
     * counts as selected when isPlayingIndex equals index. Only then is sliderEnabled true and the
     * step buttons emitted.
     */
    @SuppressLint("UnrememberedMutableState")
    public static final void FrequencySlider(int labelResId, int frequency, int index,
            MutableState<Integer> isPlayingIndex, Function1<? super Integer, Unit> onUpdateFrequency,
            Function3<? super Integer, ? super Integer, ? super Boolean, Unit> onPlayingChange, Composer composer,
            int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(isPlayingIndex, "isPlayingIndex");
        Intrinsics.checkNotNullParameter(onUpdateFrequency, "onUpdateFrequency");
        Intrinsics.checkNotNullParameter(onPlayingChange, "onPlayingChange");
        Composer composerStartRestartGroup = composer.startRestartGroup(1458381367);
        // Slots are labelResId 1–3, frequency 4–6, index 7–9, isPlayingIndex 10–12,
        // onUpdateFrequency 13–15 and onPlayingChange 16–18. There is no defaults parameter.
        if ((changed & 0xe) == 0) {
            dirty = (composerStartRestartGroup.changed(labelResId) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerStartRestartGroup.changed(frequency) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerStartRestartGroup.changed(index) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composerStartRestartGroup.changed(isPlayingIndex) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= composerStartRestartGroup.changed(onUpdateFrequency) ? 16384 : 8192;
        }
        if ((0x70000 & changed) == 0) {
            dirty |= composerStartRestartGroup.changed(onPlayingChange) ? 131072 : 65536;
        }
        // This is the same six-slot skip test as AlertDialogMessage: every slot unchanged and bit
        // 0 clear.
        if ((0x5b6db & dirty) == 74898 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1458381367, dirty, -1,
                        "nl.tornebex.tinnitusmassage.compose.FrequencySlider (GenericComposables.kt:253)");
            }
            composerStartRestartGroup.startReplaceableGroup(-492369756);
            Object sliderPositionValue = composerStartRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (sliderPositionValue == companion.getEmpty()) {
                // Created once from the starting frequency. Later frequency arguments never
                // overwrite it; only the click and change handlers below move it.
                sliderPositionValue = SnapshotStateKt.mutableStateOf$default((float) (frequency / 10), null, 2, null);
                composerStartRestartGroup.updateRememberedValue(sliderPositionValue);
            }
            composerStartRestartGroup.endReplaceableGroup();
            MutableState sliderPosition = (MutableState) sliderPositionValue;
            composerStartRestartGroup.startReplaceableGroup(-492369756);
            // One remembered interaction source is shared by r.s_2.a, r.d_2.a and the d0.o1_2.b
            // call, so draggedState and pressedState follow that control.
            Object interactionSourceValue = composerStartRestartGroup.rememberedValue();
            if (interactionSourceValue == companion.getEmpty()) {
                interactionSourceValue = r.m_2.a();
                composerStartRestartGroup.updateRememberedValue(interactionSourceValue);
            }
            composerStartRestartGroup.endReplaceableGroup();
            r.n_2 interactionSource = (r.n_2) interactionSourceValue;
            State<Boolean> draggedState = r.s_2.a(interactionSource, composerStartRestartGroup, 6);
            State<Boolean> pressedState = r.d_2.a(interactionSource, composerStartRestartGroup, 6);
            boolean interacting;
            if (!isFrequencySliderDragged(draggedState) && !isFrequencySliderPressed(pressedState)) {
                interacting = false;
            } else {
                interacting = true;
            }
            Boolean interactingKey = interacting;
            Integer frequencyKey = frequency;
            // The factory is rebuilt when interacting, sliderPosition or frequency changes,
            // because SliderValue captures interacting as a plain boolean. While interacting it
            // reads sliderPosition; otherwise it reads frequency / 10. Example: frequency 4375
            // with no touch gives 437.0, even if sliderPosition still holds an older drag value.
            composerStartRestartGroup.startReplaceableGroup(1618982084);
            boolean sliderValueChanged = composerStartRestartGroup.changed(interactingKey)
                    | composerStartRestartGroup.changed(sliderPosition);
            boolean sliderValueInvalid = composerStartRestartGroup.changed(frequencyKey) | sliderValueChanged;
            Object sliderValueFactory = composerStartRestartGroup.rememberedValue();
            if (sliderValueInvalid || sliderValueFactory == companion.getEmpty()) {
                boolean useSliderPosition = interacting;
                final class SliderValue extends Lambda<Float> implements Function0<Float> {
                    SliderValue() {
                        super(0);
                    }

                    @Override
                    public final Float invoke() {
                        return useSliderPosition ? GenericComposablesKt.access$getSliderPosition(sliderPosition)
                                : (float) (frequency / 10);
                    }
                }
                sliderValueFactory = new SliderValue();
                composerStartRestartGroup.updateRememberedValue(sliderValueFactory);
            }
            composerStartRestartGroup.endReplaceableGroup();
            // derivedStateOf is called on every pass rather than remembered, which the
            // SuppressLint covers. Only the wrapped lambda is remembered.
            State sliderValue = SnapshotStateKt.derivedStateOf((Function0) sliderValueFactory);
            Integer indexKey = index;
            // IsSelected is rebuilt when isPlayingIndex or index changes. It compares the state's
            // current value on each read.
            composerStartRestartGroup.startReplaceableGroup(511388516);
            boolean selectedInvalid = composerStartRestartGroup.changed(isPlayingIndex)
                    | composerStartRestartGroup.changed(indexKey);
            Object selectedFactory = composerStartRestartGroup.rememberedValue();
            if (selectedInvalid || selectedFactory == companion.getEmpty()) {
                final class IsSelected extends Lambda<Boolean> implements Function0<Boolean> {
                    IsSelected() {
                        super(0);
                    }

                    @Override
                    public final Boolean invoke() {
                        return ((Number) isPlayingIndex.getValue()).intValue() == index;
                    }
                }
                selectedFactory = new IsSelected();
                composerStartRestartGroup.updateRememberedValue(selectedFactory);
            }
            composerStartRestartGroup.endReplaceableGroup();
            State selected = SnapshotStateKt.derivedStateOf((Function0) selectedFactory);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            float padding = 10;
            Modifier labelModifier = s0_2.j(h0_2.i(modifierCompanion, Dp.k(padding)), 0.0F, 1, null);
            int textAlign = d2.i_2.b.a();
            // In the label argument, (int) binds before * 10, so the value is truncated first:
            // 437.6 gives 437, and p1.c_2.b receives 4370. dirty & 0xe forwards labelResId's slot.
            k2_2.b(p1.c_2.b(labelResId, new Object[]{(int) getSliderValue(sliderValue) * 10},
                    composerStartRestartGroup, dirty & 0xe | 0x40), labelModifier, 0L, 0L, null, null, null, 0L,
                    null, d2.i_2.g(textAlign), 0L, 0, false, 0, null, null, composerStartRestartGroup, 48, 0, 65020);
            s0.b_2.c_2 verticalAlignment = s0.b_2.a.h();
            // Row node built inline. Its groups and node are closed in reverse order at the end of
            // the method, after the play or stop button.
            composerStartRestartGroup.startReplaceableGroup(693286680);
            MeasurePolicy rowMeasurePolicy = o0_2.a(s.d_2.a.e(), verticalAlignment, composerStartRestartGroup, 48);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            Density density = composerStartRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = composerStartRestartGroup
                    .consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = composerStartRestartGroup
                    .consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt
                    .materializerOf(modifierCompanion);
            // If the current applier is not an Applier, ComposablesKt.invalidApplier is called
            // before any node work.
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // While inserting, a new node is made from constructor. On later passes the existing
            // node is reused, and only its properties are written below.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            // Reusing is switched off while the measure policy, density, layout direction and view
            // configuration are written, and switched on again before the materializer applies the
            // modifier.
            composerStartRestartGroup.disableReusing();
            Composer rowUpdater = Updater.a(composerStartRestartGroup);
            Updater.b(rowUpdater, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.b(rowUpdater, density, nodeCompanion.getSetDensity());
            Updater.b(rowUpdater, layoutDirection, nodeCompanion.getSetLayoutDirection());
            Updater.b(rowUpdater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
            composerStartRestartGroup.enableReusing();
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composerStartRestartGroup)),
                    composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceableGroup(2058660585);
            composerStartRestartGroup.startReplaceableGroup(-678309503);
            // columnModifier is p0_2.a with weight 1.0F on the row scope, then h0_2.i with the
            // padding value 10. A click handler is added below only when the row is not selected.
            Modifier columnModifier = h0_2.i(p0_2.a(r0_2.a, modifierCompanion, 1.0F, false, 2, null), Dp.k(padding));
            // This wrapper group is opened whether or not the branch runs, so the group structure
            // after it stays the same in both cases.
            composerStartRestartGroup.startReplaceableGroup(-884033189);
            // When unselected, tapping the column selects this row through SelectFrequencyClick.
            if (!isFrequencySelected(selected)) {
                Object[] selectKeys = {sliderPosition, sliderValue, isPlayingIndex, index, onPlayingChange};
                composerStartRestartGroup.startReplaceableGroup(-568225417);
                boolean selectInvalid = false;
                // Every key's changed call runs with no early exit, so the stored keys stay
                // aligned. Any change rebuilds the handler.
                for (int i = 0; i < 5; i++) {
                    selectInvalid |= composerStartRestartGroup.changed(selectKeys[i]);
                }
                Object selectClick = composerStartRestartGroup.rememberedValue();
                if (selectInvalid || selectClick == Composer.Companion.getEmpty()) {
                    final class SelectFrequencyClick extends Lambda implements Function0 {
                        SelectFrequencyClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            perform();
                            return Unit.INSTANCE;
                        }

                        public final void perform() {
                            // Logs the truncated position and value at info level before syncing
                            // them.
                            Log.i("Lorranor", "editable click, slider pos "
                                    + (int) GenericComposablesKt.access$getSliderPosition(sliderPosition)
                                    + "  slider val " + (int) GenericComposablesKt.access$getSliderValue(sliderValue));
                            // The thumb is synced to the displayed value first, so a later drag
                            // starts from what the label shows.
                            GenericComposablesKt.access$setSliderPosition(sliderPosition,
                                    GenericComposablesKt.access$getSliderValue(sliderValue));
                            isPlayingIndex.setValue(index);
                            // isPlayingIndex is read back right after being set, so the third
                            // argument is true here. The first argument is the displayed value
                            // truncated, then times ten.
                            onPlayingChange.invoke((int) GenericComposablesKt.access$getSliderValue(sliderValue) * 10,
                                    index, ((Number) isPlayingIndex.getValue()).intValue() == index);
                        }
                    }
                    selectClick = new SelectFrequencyClick();
                    composerStartRestartGroup.updateRememberedValue(selectClick);
                }
                composerStartRestartGroup.endReplaceableGroup();
                // The handler is attached through p.m_2.e only on this branch, so a selected row's
                // column takes no taps.
                columnModifier = p.m_2.e(columnModifier, false, null, null, (Function0) selectClick, 7, null);
            }
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.startReplaceableGroup(-483455358);
            s.d_2 arrangement = s.d_2.a;
            s.d_2.k_2 verticalArrangement = arrangement.f();
            s0.b_2.a_2 alignment = s0.b_2.a;
            // Column node emitted the same way as the row above. Its groups are closed just before
            // the play or stop button.
            MeasurePolicy columnMeasurePolicy = s.j_2.a(verticalArrangement, alignment.g(), composerStartRestartGroup,
                    0);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            Density columnDensity = composerStartRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection columnLayoutDirection = composerStartRestartGroup
                    .consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration columnViewConfiguration = composerStartRestartGroup
                    .consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion columnNodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> columnConstructor = columnNodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> columnMaterializer = LayoutKt
                    .materializerOf(columnModifier);
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(columnConstructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            composerStartRestartGroup.disableReusing();
            Composer columnUpdater = Updater.a(composerStartRestartGroup);
            Updater.b(columnUpdater, columnMeasurePolicy, columnNodeCompanion.getSetMeasurePolicy());
            Updater.b(columnUpdater, columnDensity, columnNodeCompanion.getSetDensity());
            Updater.b(columnUpdater, columnLayoutDirection, columnNodeCompanion.getSetLayoutDirection());
            Updater.b(columnUpdater, columnViewConfiguration, columnNodeCompanion.getSetViewConfiguration());
            composerStartRestartGroup.enableReusing();
            columnMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composerStartRestartGroup)),
                    composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceableGroup(2058660585);
            composerStartRestartGroup.startReplaceableGroup(-1163856341);
            s.l_2 columnScope = s.l_2.a;
            Modifier.Companion sliderModifier = Modifier.Companion;
            // The value handed to d0.o1_2.b is sliderPosition while the user touches the control
            // and frequency / 10 otherwise.
            float currentSliderValue = getSliderValue(sliderValue);
            // valueRange spans 0 to 1500, which after * 10 covers frequencies 0 to 15000.
            u4.b_2 valueRange = u4.g_2.b(0.0F, 1500.0F);
            boolean sliderEnabled = isFrequencySelected(selected);
            Integer valueChangeIndexKey = index;
            composerStartRestartGroup.startReplaceableGroup(1618982084);
            boolean valueChangeChanged = composerStartRestartGroup.changed(sliderPosition)
                    | composerStartRestartGroup.changed(isPlayingIndex);
            // FrequencyValueChange is rebuilt when sliderPosition, isPlayingIndex or index
            // changes. All three changed calls always run.
            boolean valueChangeInvalid = composerStartRestartGroup.changed(valueChangeIndexKey) | valueChangeChanged;
            Object valueChange = composerStartRestartGroup.rememberedValue();
            if (valueChangeInvalid || valueChange == Composer.Companion.getEmpty()) {
                final class FrequencyValueChange extends Lambda implements Function1 {
                    FrequencyValueChange() {
                        super(1);
                    }

                    public final void invoke(float value) {
                        // Only small moves of the thumb are accepted.
                        if (Math.abs(GenericComposablesKt.access$getSliderPosition(sliderPosition) - value) < 100.0F) {
                            // Example: with the thumb at 437.0, a new value of 520.0 differs by 83
                            // and is accepted, while 560.0 differs by 123 and is dropped, leaving
                            // sliderPosition unchanged. Accepting a value also marks this row as
                            // playing by storing index.
                            GenericComposablesKt.access$setSliderPosition(sliderPosition, value);
                            isPlayingIndex.setValue(index);
                        }
                    }

                    @Override
                    public Object invoke(Object value) {
                        invoke(((Number) value).floatValue());
                        return Unit.INSTANCE;
                    }
                }
                valueChange = new FrequencyValueChange();
                composerStartRestartGroup.updateRememberedValue(valueChange);
            }
            composerStartRestartGroup.endReplaceableGroup();
            Function1 onValueChange = (Function1) valueChange;
            composerStartRestartGroup.startReplaceableGroup(511388516);
            // Rebuilt when sliderPosition or onUpdateFrequency changes, so the callback invoked is
            // always the latest one passed in.
            boolean valueChangeFinishedInvalid = composerStartRestartGroup.changed(sliderPosition)
                    | composerStartRestartGroup.changed(onUpdateFrequency);
            Object valueChangeFinished = composerStartRestartGroup.rememberedValue();
            if (valueChangeFinishedInvalid || valueChangeFinished == Composer.Companion.getEmpty()) {
                final class FrequencyValueChangeFinished extends Lambda implements Function0 {
                    FrequencyValueChangeFinished() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        // Reports the final thumb position. (int) truncates before * 10, so 437.8
                        // reports 4370.
                        int newFrequency = (int) GenericComposablesKt.access$getSliderPosition(sliderPosition) * 10;
                        onUpdateFrequency.invoke(newFrequency);
                    }
                }
                valueChangeFinished = new FrequencyValueChangeFinished();
                composerStartRestartGroup.updateRememberedValue(valueChangeFinished);
            }
            composerStartRestartGroup.endReplaceableGroup();
            d0.o1_2.b(currentSliderValue, onValueChange, sliderModifier, sliderEnabled, valueRange, 150,
                    (Function0) valueChangeFinished, null, interactionSource, composerStartRestartGroup, 100860288,
                    128);
            composerStartRestartGroup.startReplaceableGroup(-884032044);
            // The step controls appear only for the selected row, in their own row node nested in
            // the column.
            if (isFrequencySelected(selected)) {
                Modifier buttonRowModifier = s0_2.j(sliderModifier, 0.0F, 1, null);
                s.d_2.e_2 horizontalArrangement = arrangement.d();
                composerStartRestartGroup.startReplaceableGroup(693286680);
                MeasurePolicy buttonRowMeasurePolicy = o0_2.a(horizontalArrangement, alignment.h(),
                        composerStartRestartGroup, 6);
                composerStartRestartGroup.startReplaceableGroup(-1323940314);
                Density buttonRowDensity = composerStartRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection buttonRowLayoutDirection = composerStartRestartGroup
                        .consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration buttonRowViewConfiguration = composerStartRestartGroup
                        .consume(CompositionLocalsKt.getLocalViewConfiguration());
                Function0<ComposeUiNode> buttonRowConstructor = columnNodeCompanion.getConstructor();
                Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> buttonRowMaterializer = LayoutKt
                        .materializerOf(buttonRowModifier);
                if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                composerStartRestartGroup.startReusableNode();
                if (composerStartRestartGroup.getInserting()) {
                    composerStartRestartGroup.createNode(buttonRowConstructor);
                } else {
                    composerStartRestartGroup.useNode();
                }
                composerStartRestartGroup.disableReusing();
                Composer buttonRowUpdater = Updater.a(composerStartRestartGroup);
                Updater.b(buttonRowUpdater, buttonRowMeasurePolicy, columnNodeCompanion.getSetMeasurePolicy());
                Updater.b(buttonRowUpdater, buttonRowDensity, columnNodeCompanion.getSetDensity());
                Updater.b(buttonRowUpdater, buttonRowLayoutDirection, columnNodeCompanion.getSetLayoutDirection());
                Updater.b(buttonRowUpdater, buttonRowViewConfiguration,
                        columnNodeCompanion.getSetViewConfiguration());
                composerStartRestartGroup.enableReusing();
                buttonRowMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composerStartRestartGroup)),
                        composerStartRestartGroup, 0);
                composerStartRestartGroup.startReplaceableGroup(2058660585);
                composerStartRestartGroup.startReplaceableGroup(-678309503);
                r0_2 buttonRowScope = r0_2.a;
                // The key array includes index, boxed, so the handler is rebuilt when this row's
                // index changes.
                Object[] decreaseKeys = {isPlayingIndex, index, sliderPosition, onUpdateFrequency};
                composerStartRestartGroup.startReplaceableGroup(-568225417);
                boolean decreaseInvalid = false;
                for (int i = 0; i < 4; i++) {
                    decreaseInvalid |= composerStartRestartGroup.changed(decreaseKeys[i]);
                }
                Object decreaseClick = composerStartRestartGroup.rememberedValue();
                if (decreaseInvalid || decreaseClick == Composer.Companion.getEmpty()) {
                    final class DecreaseFrequencyClick extends Lambda implements Function0 {
                        DecreaseFrequencyClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            perform();
                            return Unit.INSTANCE;
                        }

                        public final void perform() {
                            isPlayingIndex.setValue(index);
                            // The reported frequency is computed from the old position before the
                            // position moves by one step, so the two agree. From 437.0 it reports
                            // 4360 and leaves the thumb at 436.0.
                            int newFrequency = (int) GenericComposablesKt.access$getSliderPosition(sliderPosition) * 10
                                    - 10;
                            onUpdateFrequency.invoke(newFrequency);
                            MutableState<Float> position = sliderPosition;
                            GenericComposablesKt.access$setSliderPosition(position,
                                    GenericComposablesKt.access$getSliderPosition(position) - 1);
                        }
                    }
                    decreaseClick = new DecreaseFrequencyClick();
                    composerStartRestartGroup.updateRememberedValue(decreaseClick);
                }
                composerStartRestartGroup.endReplaceableGroup();
                // q0_2.a receives the remembered handler and the decrease icon content from
                // PlayableIcons.
                q0_2.a((Function0) decreaseClick, null, false, null, null, PlayableIcons.INSTANCE.decreaseIcon(),
                        composerStartRestartGroup, 196608, 30);
                Object[] increaseKeys = {isPlayingIndex, index, sliderPosition, onUpdateFrequency};
                composerStartRestartGroup.startReplaceableGroup(-568225417);
                boolean increaseInvalid = false;
                for (int i = 0; i < 4; i++) {
                    increaseInvalid |= composerStartRestartGroup.changed(increaseKeys[i]);
                }
                Object increaseClick = composerStartRestartGroup.rememberedValue();
                if (increaseInvalid || increaseClick == Composer.Companion.getEmpty()) {
                    final class IncreaseFrequencyClick extends Lambda implements Function0 {
                        IncreaseFrequencyClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            perform();
                            return Unit.INSTANCE;
                        }

                        public final void perform() {
                            isPlayingIndex.setValue(index);
                            // Mirrors the decrease handler: from 437.0 it reports 4380 and moves
                            // the thumb to 438.0.
                            int newFrequency = (int) GenericComposablesKt.access$getSliderPosition(sliderPosition) * 10
                                    + 10;
                            onUpdateFrequency.invoke(newFrequency);
                            MutableState<Float> position = sliderPosition;
                            GenericComposablesKt.access$setSliderPosition(position,
                                    GenericComposablesKt.access$getSliderPosition(position) + 1);
                        }
                    }
                    increaseClick = new IncreaseFrequencyClick();
                    composerStartRestartGroup.updateRememberedValue(increaseClick);
                }
                composerStartRestartGroup.endReplaceableGroup();
                q0_2.a((Function0) increaseClick, null, false, null, null, PlayableIcons.INSTANCE.increaseIcon(),
                        composerStartRestartGroup, 196608, 30);
                // Closes, in order, the button row's two content groups, its node and its two
                // opening groups.
                composerStartRestartGroup.endReplaceableGroup();
                composerStartRestartGroup.endReplaceableGroup();
                composerStartRestartGroup.endNode();
                composerStartRestartGroup.endReplaceableGroup();
                composerStartRestartGroup.endReplaceableGroup();
            }
            // Closes the step-button wrapper group, the column's two content groups, the column
            // node and the column's two opening groups.
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            // A stop button is shown when the shared index equals this row's index, and a play
            // button otherwise. Each branch opens its own replaceable group key, so the composer
            // swaps them cleanly.
            if (((Number) isPlayingIndex.getValue()).intValue() == index) {
                composerStartRestartGroup.startReplaceableGroup(-884030667);
                Object[] stopKeys = {isPlayingIndex, onPlayingChange, sliderPosition, index};
                composerStartRestartGroup.startReplaceableGroup(-568225417);
                boolean stopInvalid = false;
                for (int i = 0; i < 4; i++) {
                    stopInvalid |= composerStartRestartGroup.changed(stopKeys[i]);
                }
                Object stopClick = composerStartRestartGroup.rememberedValue();
                if (stopInvalid || stopClick == Composer.Companion.getEmpty()) {
                    final class StopFrequencyClick extends Lambda implements Function0 {
                        StopFrequencyClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            perform();
                            return Unit.INSTANCE;
                        }

                        public final void perform() {
                            // Stores 0 in the shared index, then reports the position times ten,
                            // index, and whether isPlayingIndex now equals index.
                            isPlayingIndex.setValue(0);
                            onPlayingChange.invoke(
                                    (int) GenericComposablesKt.access$getSliderPosition(sliderPosition) * 10, index,
                                    ((Number) isPlayingIndex.getValue()).intValue() == index);
                        }
                    }
                    stopClick = new StopFrequencyClick();
                    composerStartRestartGroup.updateRememberedValue(stopClick);
                }
                composerStartRestartGroup.endReplaceableGroup();
                q0_2.a((Function0) stopClick, null, false, null, null, PlayableIcons.INSTANCE.frequencyPlayingIcon(),
                        composerStartRestartGroup, 196608, 30);
                composerStartRestartGroup.endReplaceableGroup();
            } else {
                composerStartRestartGroup.startReplaceableGroup(-884030341);
                // sliderValue is among the keys because PlayFrequencyClick reads it.
                Object[] playKeys = {sliderPosition, sliderValue, isPlayingIndex, index, onPlayingChange};
                composerStartRestartGroup.startReplaceableGroup(-568225417);
                boolean playInvalid = false;
                for (int i = 0; i < 5; i++) {
                    playInvalid |= composerStartRestartGroup.changed(playKeys[i]);
                }
                Object playClick = composerStartRestartGroup.rememberedValue();
                if (playInvalid || playClick == Composer.Companion.getEmpty()) {
                    final class PlayFrequencyClick extends Lambda implements Function0 {
                        PlayFrequencyClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            perform();
                            return Unit.INSTANCE;
                        }

                        public final void perform() {
                            float position = GenericComposablesKt.access$getSliderPosition(sliderPosition);
                            float value = GenericComposablesKt.access$getSliderValue(sliderValue);
                            // If the thumb and the displayed value differ, for example because the
                            // caller's frequency changed while the thumb kept an old drag value,
                            // the thumb is synced first. The reported frequency then matches the
                            // label.
                            if (position != value) {
                                GenericComposablesKt.access$setSliderPosition(sliderPosition,
                                        GenericComposablesKt.access$getSliderValue(sliderValue));
                            }
                            isPlayingIndex.setValue(index);
                            // isPlayingIndex was just set to index, so the third argument reads
                            // true.
                            onPlayingChange.invoke(
                                    (int) GenericComposablesKt.access$getSliderPosition(sliderPosition) * 10, index,
                                    ((Number) isPlayingIndex.getValue()).intValue() == index);
                        }
                    }
                    playClick = new PlayFrequencyClick();
                    composerStartRestartGroup.updateRememberedValue(playClick);
                }
                composerStartRestartGroup.endReplaceableGroup();
                q0_2.a((Function0) playClick, null, false, null, null, PlayableIcons.INSTANCE.frequencyIdleIcon(),
                        composerStartRestartGroup, 196608, 30);
                composerStartRestartGroup.endReplaceableGroup();
            }
            // Closes the row's two content groups, its node, and the two groups opened before it.
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final class RestartFrequencySlider extends Lambda implements Function2 {
                RestartFrequencySlider() {
                    super(2);
                }

                public final void invoke(Composer composer2, int flags) {
                    // changed | 1 forces the body to run on restart.
                    GenericComposablesKt.FrequencySlider(labelResId, frequency, index, isPlayingIndex,
                            onUpdateFrequency, onPlayingChange, composer2, changed | 1);
                }

                @Override
                public Object invoke(Object composer2, Object flags) {
                    invoke((Composer) composer2, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new RestartFrequencySlider());
        }
    }

    /**
     * Unboxing helpers. Each reads the snapshot value, so a call made during composition
     * subscribes the current scope to that state.
     */
    private static final float getSliderPosition(MutableState<Float> sliderPosition) {
        return ((Number) sliderPosition.getValue()).floatValue();
    }

    private static final void setSliderPosition(MutableState<Float> sliderPosition, float position) {
        sliderPosition.setValue(position);
    }

    private static final boolean isFrequencySliderDragged(State<Boolean> draggedState) {
        return draggedState.getValue().booleanValue();
    }

    private static final boolean isFrequencySliderPressed(State<Boolean> pressedState) {
        return pressedState.getValue().booleanValue();
    }

    private static final float getSliderValue(State<Float> sliderValue) {
        return ((Number) sliderValue.getValue()).floatValue();
    }

    private static final boolean isFrequencySelected(State<Boolean> selected) {
        return selected.getValue().booleanValue();
    }

    /**
     * Prompts with a fixed title and OK text from string resources and a message from
     * messageResId, delegating to AlertDialogMessage with no second button. onPermissionRejected
     * is passed as both onDismiss and onDismissRequest.
     */
    public static final void RequestNotificationPermission(int messageResId, Function0<Unit> onPermissionAllowed,
            Function0<Unit> onPermissionRejected, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onPermissionAllowed, "onPermissionAllowed");
        Intrinsics.checkNotNullParameter(onPermissionRejected, "onPermissionRejected");
        Composer composerStartRestartGroup = composer.startRestartGroup(-1659005420);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerStartRestartGroup.changed(messageResId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerStartRestartGroup.changed(onPermissionAllowed) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerStartRestartGroup.changed(onPermissionRejected) ? 256 : 128;
        }
        // 0x2db and 146 = 2+16+128: all three slots must read unchanged and bit 0 must be clear.
        if ((dirty & 0x2db) == 146 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1659005420, dirty, -1,
                        "nl.tornebex.tinnitusmassage.compose.RequestNotificationPermission (GenericComposables.kt:369)");
            }
            // The title comes from the request_post_notification_permission_title resource.
            // p1.c_2.a is also used for the OK label and the message.
            String title = p1.c_2.a(nl.tornebex.tinnitusmassage.R.string.request_post_notification_permission_title,
                    composerStartRestartGroup, 0);
            String message = p1.c_2.a(messageResId, composerStartRestartGroup, dirty & 0xe);
            String okButtonText = p1.c_2.a(nl.tornebex.tinnitusmassage.R.string.ok, composerStartRestartGroup, 0);
            // Translates these flags into AlertDialogMessage's layout. << 9 moves
            // onPermissionAllowed's slot (bits 4–6) to 13–15 for onOk and onPermissionRejected's
            // slot (7–9) to 16–18 for onDismiss. << 12 also puts the latter at 19–21 for
            // onDismissRequest, and 0xc00 writes 6 into the null dismissButtonText slot. The three
            // strings' slots stay 0, so AlertDialogMessage checks them itself.
            int shiftedDirty = dirty << 9;
            AlertDialogMessage(title, message, okButtonText, null, onPermissionAllowed, onPermissionRejected,
                    onPermissionRejected, composerStartRestartGroup,
                    0xe000 & shiftedDirty | 0xc00 | shiftedDirty & 0x70000 | dirty << 12 & 0x380000, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final class RestartRequestNotificationPermission extends Lambda implements Function2 {
                RestartRequestNotificationPermission() {
                    super(2);
                }

                public final void invoke(Composer composer2, int flags) {
                    GenericComposablesKt.RequestNotificationPermission(messageResId, onPermissionAllowed,
                            onPermissionRejected, composer2, changed | 1);
                }

                @Override
                public Object invoke(Object composer2, Object flags) {
                    invoke((Composer) composer2, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new RestartRequestNotificationPermission());
        }
    }

    /**
     * Card that shows either a therapy label or, once tapped, ConfigurationScreenKt.SettingsList
     * over therapies. There is no skip test, so the card is emitted on every pass. Defaults bits
     * are: 1 gives modifier; 2 gives localTherapy a fixed text; 8, 0x10 and 0x20 give do-nothing
     * lambdas for onChange, onDefault and onShow. therapies is always used as passed and may be
     * null.
     */
    public static final void TherapySetting(Modifier modifier, String localTherapy, List<TherapyEntity> therapies,
            Function1<? super Long, Unit> onChange, Function1<? super Long, Unit> onDefault, Function0<Unit> onShow,
            Composer composer, int changed, int defaults) {
        Composer composerStartRestartGroup = composer.startRestartGroup(1327908369);
        Modifier cardModifier;
        if ((defaults & 1) != 0) {
            cardModifier = Modifier.Companion;
        } else {
            cardModifier = modifier;
        }
        String therapyText = (defaults & 2) != 0 ? "" : localTherapy;
        // The resolved callbacks are captured by the card content and the restart lambda. They are
        // never the raw arguments when a defaults bit was set.
        Function1 onChangeAction = (defaults & 8) != 0 ? NoOpLongConsumer.INSTANCE : onChange;
        Function1 onDefaultAction = (defaults & 0x10) != 0 ? NoOpLongConsumerAlt.INSTANCE : onDefault;
        Function0 onShowAction = (defaults & 0x20) != 0 ? NoOpCallback.INSTANCE : onShow;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1327908369, changed, -1,
                    "nl.tornebex.tinnitusmassage.compose.TherapySetting (GenericComposables.kt:38)");
        }
        final class TherapySettingCardContent extends Lambda implements Function3 {
            TherapySettingCardContent() {
                super(3);
            }

            @Override
            public Object invoke(Object scope, Object composer2, Object flags) {
                invoke((s.k_2) scope, (Composer) composer2, ((Number) flags).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(s.k_2 $this$Card, Composer composer2, int flags) {
                Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
                if ((flags & 0x51) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1661061665, flags, -1,
                                "nl.tornebex.tinnitusmassage.compose.TherapySetting.<anonymous> (GenericComposables.kt:46)");
                    }
                    // listShown lives inside the card content's composition and starts false. The
                    // picker handler classes flip it.
                    composer2.startReplaceableGroup(-492369756);
                    Object listShownValue = composer2.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (listShownValue == companion.getEmpty()) {
                        listShownValue = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                        composer2.updateRememberedValue(listShownValue);
                    }
                    composer2.endReplaceableGroup();
                    MutableState listShown = (MutableState) listShownValue;
                    // The list is shown only while listShown is true and therapies is non-null.
                    // With a null list the label keeps showing, even after a tap sets listShown.
                    if (isTherapyListShown(listShown) && therapies != null) {
                        composer2.startReplaceableGroup(540351968);
                        Modifier.Companion listModifier = Modifier.Companion;
                        List<TherapyEntity> list = therapies;
                        Function1<Long, Unit> changeAction = onChangeAction;
                        composer2.startReplaceableGroup(511388516);
                        // TherapySettingValueChange hides the list, then calls onChange. It is
                        // rebuilt when listShown or the callback changes.
                        boolean changeInvalid = composer2.changed(listShown) | composer2.changed(changeAction);
                        Object changeHandler = composer2.rememberedValue();
                        if (changeInvalid || changeHandler == companion.getEmpty()) {
                            changeHandler = new TherapySettingValueChange(changeAction, listShown);
                            composer2.updateRememberedValue(changeHandler);
                        }
                        composer2.endReplaceableGroup();
                        Function1 onValueChange = (Function1) changeHandler;
                        // onDefault goes to SettingsList unwrapped, so choosing it leaves
                        // listShown as it is.
                        Function1<Long, Unit> defaultAction = onDefaultAction;
                        composer2.startReplaceableGroup(1157296644);
                        // TherapySettingDismissPicker only hides the list, so it is keyed on
                        // listShown alone.
                        boolean dismissInvalid = composer2.changed(listShown);
                        Object dismissHandler = composer2.rememberedValue();
                        if (dismissInvalid || dismissHandler == companion.getEmpty()) {
                            dismissHandler = new TherapySettingDismissPicker(listShown);
                            composer2.updateRememberedValue(dismissHandler);
                        }
                        composer2.endReplaceableGroup();
                        Function0 onDismiss = (Function0) dismissHandler;
                        Function0<Unit> showAction = onShowAction;
                        composer2.startReplaceableGroup(511388516);
                        // TherapySettingConfirmPicker calls onShow first and hides the list
                        // afterwards.
                        boolean confirmInvalid = composer2.changed(showAction) | composer2.changed(listShown);
                        Object confirmHandler = composer2.rememberedValue();
                        if (confirmInvalid || confirmHandler == companion.getEmpty()) {
                            confirmHandler = new TherapySettingConfirmPicker(showAction, listShown);
                            composer2.updateRememberedValue(confirmHandler);
                        }
                        composer2.endReplaceableGroup();
                        ConfigurationScreenKt.SettingsList(listModifier, list, onValueChange, defaultAction, onDismiss,
                                (Function0) confirmHandler, composer2, changed >> 3 & 0x1c00 | 0x46);
                        composer2.endReplaceableGroup();
                    } else {
                        composer2.startReplaceableGroup(540352311);
                        // When x4.g_2.k reports true for therapyText, ".." is shown in its place.
                        // Tapping the text runs TherapySettingOpenPicker, which sets listShown to
                        // true.
                        String label = x4.g_2.k(therapyText) ? ".." : therapyText;
                        Modifier textModifier = s0_2.j(Modifier.Companion, 0.0F, 1, null);
                        composer2.startReplaceableGroup(1157296644);
                        boolean openInvalid = composer2.changed(listShown);
                        Object openHandler = composer2.rememberedValue();
                        if (openInvalid || openHandler == companion.getEmpty()) {
                            openHandler = new TherapySettingOpenPicker(listShown);
                            composer2.updateRememberedValue(openHandler);
                        }
                        composer2.endReplaceableGroup();
                        k2_2.b(label, h0_2.i(p.m_2.e(textModifier, false, null, null, (Function0) openHandler, 7, null),
                                Dp.k(5)), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                                composer2, 0, 0, 65532);
                        composer2.endReplaceableGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }
        }
        // changed & 0xe forwards modifier's slot. The content lambda captures changed, therapies
        // and the resolved callbacks.
        d0.m_2.a(cardModifier, null, null, null, null,
                (Function3) ComposableLambdaKt.composableLambda(composerStartRestartGroup, -1661061665, true,
                        new TherapySettingCardContent()),
                composerStartRestartGroup, 0x30000 | changed & 0xe, 30);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            Modifier restartModifier = cardModifier;
            final class RestartTherapySetting extends Lambda implements Function2 {
                RestartTherapySetting() {
                    super(2);
                }

                public final void invoke(Composer composer2, int flags) {
                    // The restart lambda passes therapyText and the resolved callbacks with the
                    // original defaults bits, so the defaults simply apply again.
                    GenericComposablesKt.TherapySetting(restartModifier, therapyText, therapies, onChangeAction,
                            onDefaultAction, onShowAction, composer2, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object composer2, Object flags) {
                    invoke((Composer) composer2, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new RestartTherapySetting());
        }
    }

    /**
     * Bridge used by the four picker handler classes to write listShown.
     */
    public static final void access$setTherapyListShown(MutableState listShown, boolean shown) {
        setTherapyListShown(listShown, shown);
    }

    private static final boolean isTherapyListShown(MutableState<Boolean> listShown) {
        return listShown.getValue().booleanValue();
    }

    private static final void setTherapyListShown(MutableState<Boolean> listShown, boolean shown) {
        listShown.setValue(shown);
    }

    /**
     * Labelled slider row: the row text, then d0.o1_2.b over 0 to 100. The thumb state is
     * remembered once from volume. During a drag or press the control shows that state; otherwise
     * it shows the caller's volume. onUpdateVolume is called only when the interaction finishes,
     * with the thumb truncated to int, so 42.7 reports 42.
     */
    @SuppressLint("UnrememberedMutableState")
    public static final void VolumeRow(int volume, String row, Function1<? super Integer, Unit> onUpdateVolume,
            Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(row, "row");
        Intrinsics.checkNotNullParameter(onUpdateVolume, "onUpdateVolume");
        Composer composerStartRestartGroup = composer.startRestartGroup(441345821);
        if ((changed & 0xe) == 0) {
            dirty = (composerStartRestartGroup.changed(volume) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerStartRestartGroup.changed(row) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerStartRestartGroup.changed(onUpdateVolume) ? 256 : 128;
        }
        // 0x2db and 146 = 2+16+128: volume, row and onUpdateVolume must all read unchanged and bit
        // 0 must be clear.
        if ((dirty & 0x2db) == 146 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(441345821, dirty, -1,
                        "nl.tornebex.tinnitusmassage.compose.VolumeRow (GenericComposables.kt:155)");
            }
            composerStartRestartGroup.startReplaceableGroup(-492369756);
            Object volumeStateValue = composerStartRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (volumeStateValue == companion.getEmpty()) {
                // This sets only the initial value. Later volume arguments reach the display
                // through VolumeValue and are never written here.
                volumeStateValue = SnapshotStateKt.mutableStateOf$default((float) volume, null, 2, null);
                composerStartRestartGroup.updateRememberedValue(volumeStateValue);
            }
            composerStartRestartGroup.endReplaceableGroup();
            MutableState volumeState = (MutableState) volumeStateValue;
            composerStartRestartGroup.startReplaceableGroup(-492369756);
            Object interactionSourceValue = composerStartRestartGroup.rememberedValue();
            if (interactionSourceValue == companion.getEmpty()) {
                interactionSourceValue = r.m_2.a();
                composerStartRestartGroup.updateRememberedValue(interactionSourceValue);
            }
            composerStartRestartGroup.endReplaceableGroup();
            r.n_2 interactionSource = (r.n_2) interactionSourceValue;
            // Both states come from the one remembered interaction source that is also passed to
            // d0.o1_2.b.
            State<Boolean> draggedState = r.s_2.a(interactionSource, composerStartRestartGroup, 6);
            State<Boolean> pressedState = r.d_2.a(interactionSource, composerStartRestartGroup, 6);
            boolean interacting;
            if (!isVolumeSliderDragged(draggedState) && !isVolumeSliderPressed(pressedState)) {
                interacting = false;
            } else {
                interacting = true;
            }
            Boolean interactingKey = interacting;
            Integer volumeKey = volume;
            composerStartRestartGroup.startReplaceableGroup(1618982084);
            // Three keys are checked with non-short-circuit |, so each changed call always runs.
            // VolumeValue captures interacting and is rebuilt whenever it flips.
            boolean volumeValueInvalid = composerStartRestartGroup.changed(interactingKey)
                    | composerStartRestartGroup.changed(volumeState) | composerStartRestartGroup.changed(volumeKey);
            Object volumeValueFactory = composerStartRestartGroup.rememberedValue();
            if (volumeValueInvalid || volumeValueFactory == companion.getEmpty()) {
                boolean useVolumeState = interacting;
                final class VolumeValue extends Lambda<Float> implements Function0<Float> {
                    VolumeValue() {
                        super(0);
                    }

                    @Override
                    public final Float invoke() {
                        // Example: with volume 30 and no touch, this yields 30.0, even if
                        // volumeState still holds 57.0 from an earlier drag.
                        return useVolumeState ? GenericComposablesKt.access$getVolume(volumeState) : (float) volume;
                    }
                }
                volumeValueFactory = new VolumeValue();
                composerStartRestartGroup.updateRememberedValue(volumeValueFactory);
            }
            composerStartRestartGroup.endReplaceableGroup();
            // Created on every pass around the remembered factory, as in FrequencySlider.
            State volumeValue = SnapshotStateKt.derivedStateOf((Function0) volumeValueFactory);
            s0.b_2.c_2 verticalAlignment = s0.b_2.a.e();
            composerStartRestartGroup.startReplaceableGroup(693286680);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy rowMeasurePolicy = o0_2.a(s.d_2.a.e(), verticalAlignment, composerStartRestartGroup, 48);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            Density density = composerStartRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = composerStartRestartGroup
                    .consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = composerStartRestartGroup
                    .consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt
                    .materializerOf(modifierCompanion);
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            composerStartRestartGroup.disableReusing();
            Composer rowUpdater = Updater.a(composerStartRestartGroup);
            Updater.b(rowUpdater, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.b(rowUpdater, density, nodeCompanion.getSetDensity());
            Updater.b(rowUpdater, layoutDirection, nodeCompanion.getSetLayoutDirection());
            Updater.b(rowUpdater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
            composerStartRestartGroup.enableReusing();
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composerStartRestartGroup)),
                    composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceableGroup(2058660585);
            composerStartRestartGroup.startReplaceableGroup(-678309503);
            r0_2 rowScope = r0_2.a;
            // dirty >> 3 & 0xe moves row's slot from bits 4–6 to bits 1–3.
            k2_2.b(row, s0_2.w(h0_2.m(modifierCompanion, Dp.k(4), 0.0F, 0.0F, 0.0F, 14, null), Dp.k(12)), 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composerStartRestartGroup,
                    dirty >> 3 & 0xe | 0x30, 0, 65532);
            Modifier sliderModifier = p0_2.a(rowScope, modifierCompanion, 1.0F, false, 2, null);
            float currentVolumeValue = getVolumeValue(volumeValue);
            u4.b_2 valueRange = u4.g_2.b(0.0F, 100.0F);
            composerStartRestartGroup.startReplaceableGroup(1157296644);
            boolean valueChangeInvalid = composerStartRestartGroup.changed(volumeState);
            Object valueChange = composerStartRestartGroup.rememberedValue();
            if (valueChangeInvalid || valueChange == companion.getEmpty()) {
                final class VolumeValueChange extends Lambda implements Function1 {
                    VolumeValueChange() {
                        super(1);
                    }

                    public final void invoke(float value) {
                        // Writes only the local thumb state. Nothing reaches the caller until the
                        // finished callback runs.
                        GenericComposablesKt.access$setVolume(volumeState, value);
                    }

                    @Override
                    public Object invoke(Object value) {
                        invoke(((Number) value).floatValue());
                        return Unit.INSTANCE;
                    }
                }
                valueChange = new VolumeValueChange();
                composerStartRestartGroup.updateRememberedValue(valueChange);
            }
            composerStartRestartGroup.endReplaceableGroup();
            Function1 onValueChange = (Function1) valueChange;
            composerStartRestartGroup.startReplaceableGroup(511388516);
            // Rebuilt when onUpdateVolume or volumeState changes, so the latest callback is the
            // one invoked.
            boolean valueChangeFinishedInvalid = composerStartRestartGroup.changed(onUpdateVolume)
                    | composerStartRestartGroup.changed(volumeState);
            Object valueChangeFinished = composerStartRestartGroup.rememberedValue();
            if (valueChangeFinishedInvalid || valueChangeFinished == companion.getEmpty()) {
                final class VolumeValueChangeFinished extends Lambda implements Function0 {
                    VolumeValueChangeFinished() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        // The cast truncates toward zero. The caller receives an int in 0 to 100
                        // as long as the state stays within valueRange.
                        onUpdateVolume.invoke((int) GenericComposablesKt.access$getVolume(volumeState));
                    }
                }
                valueChangeFinished = new VolumeValueChangeFinished();
                composerStartRestartGroup.updateRememberedValue(valueChangeFinished);
            }
            composerStartRestartGroup.endReplaceableGroup();
            d0.o1_2.b(currentVolumeValue, onValueChange, sliderModifier, false, valueRange, 100,
                    (Function0) valueChangeFinished, null, interactionSource, composerStartRestartGroup, 100859904,
                    136);
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final class RestartVolumeRow extends Lambda implements Function2 {
                RestartVolumeRow() {
                    super(2);
                }

                public final void invoke(Composer composer2, int flags) {
                    GenericComposablesKt.VolumeRow(volume, row, onUpdateVolume, composer2, changed | 1);
                }

                @Override
                public Object invoke(Object composer2, Object flags) {
                    invoke((Composer) composer2, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new RestartVolumeRow());
        }
    }

    /**
     * Volume slider row that also takes part in the shared playing index. row must be a decimal
     * integer string; it is parsed into rowIndex, and the row counts as playing when
     * isPlayingIndex equals rowIndex. Moving the thumb marks this row playing. The finished
     * callback and both buttons report the volume as an int, and whether the row is playing,
     * through onUpdateVolume. The value range spans 0 to 200.
     */
    @SuppressLint("UnrememberedMutableState")
    public static final void PlayableVolumeRow(boolean isPlayable, int volume, String row, boolean showLabel,
            MutableState<Integer> isPlayingIndex, Function2<? super Integer, ? super Boolean, Unit> onUpdateVolume,
            Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(row, "row");
        Intrinsics.checkNotNullParameter(isPlayingIndex, "isPlayingIndex");
        Intrinsics.checkNotNullParameter(onUpdateVolume, "onUpdateVolume");
        Composer composerStartRestartGroup = composer.startRestartGroup(-1451499827);
        // isPlayable gets no slot: the checks start at volume's bits 4–6. The skip mask 0x5b6d1
        // keeps only bit 0 of the first slot, so 74896 = 16+128+1024+8192+65536 requires the other
        // five slots to read unchanged.
        if ((changed & 0x70) == 0) {
            dirty = (composerStartRestartGroup.changed(volume) ? 32 : 16) | changed;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerStartRestartGroup.changed(row) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composerStartRestartGroup.changed(showLabel) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= composerStartRestartGroup.changed(isPlayingIndex) ? 16384 : 8192;
        }
        if ((0x70000 & changed) == 0) {
            dirty |= composerStartRestartGroup.changed(onUpdateVolume) ? 131072 : 65536;
        }
        if ((0x5b6d1 & dirty) == 74896 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1451499827, dirty, -1,
                        "nl.tornebex.tinnitusmassage.compose.VolumeRow (GenericComposables.kt:95)");
            }
            composerStartRestartGroup.startReplaceableGroup(-492369756);
            Object volumeStateValue = composerStartRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (volumeStateValue == companion.getEmpty()) {
                // Initial thumb value only; later volume arguments are shown through
                // PlayableVolumeValue.
                volumeStateValue = SnapshotStateKt.mutableStateOf$default((float) volume, null, 2, null);
                composerStartRestartGroup.updateRememberedValue(volumeStateValue);
            }
            composerStartRestartGroup.endReplaceableGroup();
            MutableState volumeState = (MutableState) volumeStateValue;
            composerStartRestartGroup.startReplaceableGroup(-492369756);
            Object interactionSourceValue = composerStartRestartGroup.rememberedValue();
            if (interactionSourceValue == companion.getEmpty()) {
                interactionSourceValue = r.m_2.a();
                composerStartRestartGroup.updateRememberedValue(interactionSourceValue);
            }
            composerStartRestartGroup.endReplaceableGroup();
            r.n_2 interactionSource = (r.n_2) interactionSourceValue;
            State<Boolean> draggedState = r.s_2.a(interactionSource, composerStartRestartGroup, 6);
            State<Boolean> pressedState = r.d_2.a(interactionSource, composerStartRestartGroup, 6);
            boolean dragged = isPlayableVolumeSliderDragged(draggedState);
            boolean interacting;
            if (!dragged && !isPlayableVolumeSliderPressed(pressedState)) {
                interacting = false;
            } else {
                interacting = true;
            }
            // Integer.parseInt throws NumberFormatException when row is not a decimal integer. It
            // runs on every pass that is not skipped.
            int rowIndex = Integer.parseInt(row);
            Boolean interactingKey = interacting;
            Integer volumeKey = volume;
            composerStartRestartGroup.startReplaceableGroup(1618982084);
            // PlayableVolumeValue captures interacting, so it is rebuilt when a drag or press
            // starts or ends, or when volume or the state object changes.
            boolean volumeValueInvalid = composerStartRestartGroup.changed(interactingKey)
                    | composerStartRestartGroup.changed(volumeState) | composerStartRestartGroup.changed(volumeKey);
            Object volumeValueFactory = composerStartRestartGroup.rememberedValue();
            if (volumeValueInvalid || volumeValueFactory == companion.getEmpty()) {
                boolean useVolumeState = interacting;
                final class PlayableVolumeValue extends Lambda<Float> implements Function0<Float> {
                    PlayableVolumeValue() {
                        super(0);
                    }

                    @Override
                    public final Float invoke() {
                        return useVolumeState ? GenericComposablesKt.access$getPlayableVolume(volumeState)
                                : (float) volume;
                    }
                }
                volumeValueFactory = new PlayableVolumeValue();
                composerStartRestartGroup.updateRememberedValue(volumeValueFactory);
            }
            composerStartRestartGroup.endReplaceableGroup();
            State volumeValue = SnapshotStateKt.derivedStateOf((Function0) volumeValueFactory);
            s0.b_2.c_2 verticalAlignment = s0.b_2.a.e();
            composerStartRestartGroup.startReplaceableGroup(693286680);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy rowMeasurePolicy = o0_2.a(s.d_2.a.e(), verticalAlignment, composerStartRestartGroup, 48);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            Density density = composerStartRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = composerStartRestartGroup
                    .consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = composerStartRestartGroup
                    .consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt
                    .materializerOf(modifierCompanion);
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            composerStartRestartGroup.disableReusing();
            Composer rowUpdater = Updater.a(composerStartRestartGroup);
            Updater.b(rowUpdater, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.b(rowUpdater, density, nodeCompanion.getSetDensity());
            Updater.b(rowUpdater, layoutDirection, nodeCompanion.getSetLayoutDirection());
            Updater.b(rowUpdater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
            composerStartRestartGroup.enableReusing();
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composerStartRestartGroup)),
                    composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceableGroup(2058660585);
            composerStartRestartGroup.startReplaceableGroup(-678309503);
            r0_2 rowScope = r0_2.a;
            // Without showLabel, the same k2_2.b call is made with an empty string and the same
            // modifier chain, so the row has the same children either way.
            if (showLabel) {
                composerStartRestartGroup.startReplaceableGroup(-1575016524);
                Modifier labelModifier = s0_2.w(h0_2.m(modifierCompanion, Dp.k(4), 0.0F, 0.0F, 0.0F, 14, null),
                        Dp.k(10));
                // dirty >> 6 & 0xe moves row's slot from bits 7–9 to bits 1–3.
                k2_2.b(row, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                        composerStartRestartGroup, dirty >> 6 & 0xe | 0x30, 0, 65532);
                composerStartRestartGroup.endReplaceableGroup();
            } else {
                composerStartRestartGroup.startReplaceableGroup(-1575016432);
                k2_2.b("", s0_2.w(h0_2.m(modifierCompanion, Dp.k(4), 0.0F, 0.0F, 0.0F, 14, null), Dp.k(10)), 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composerStartRestartGroup, 54, 0,
                        65532);
                composerStartRestartGroup.endReplaceableGroup();
            }
            Modifier sliderModifier = p0_2.a(rowScope, modifierCompanion, 1.0F, false, 2, null);
            float currentVolumeValue = getPlayableVolumeValue(volumeValue);
            u4.b_2 valueRange = u4.g_2.b(0.0F, 200.0F);
            Integer rowIndexKey = rowIndex;
            composerStartRestartGroup.startReplaceableGroup(1618982084);
            boolean valueChangeChanged = composerStartRestartGroup.changed(volumeState)
                    | composerStartRestartGroup.changed(isPlayingIndex);
            // rowIndex is a key because the handler stores it into isPlayingIndex.
            boolean valueChangeInvalid = composerStartRestartGroup.changed(rowIndexKey) | valueChangeChanged;
            Object valueChange = composerStartRestartGroup.rememberedValue();
            if (valueChangeInvalid || valueChange == companion.getEmpty()) {
                final class PlayableVolumeValueChange extends Lambda implements Function1 {
                    PlayableVolumeValueChange() {
                        super(1);
                    }

                    public final void invoke(float value) {
                        // Any thumb move claims the shared index for this row, so any other row
                        // stops matching isPlayingIndex.
                        GenericComposablesKt.access$setPlayableVolume(volumeState, value);
                        isPlayingIndex.setValue(rowIndex);
                    }

                    @Override
                    public Object invoke(Object value) {
                        invoke(((Number) value).floatValue());
                        return Unit.INSTANCE;
                    }
                }
                valueChange = new PlayableVolumeValueChange();
                composerStartRestartGroup.updateRememberedValue(valueChange);
            }
            composerStartRestartGroup.endReplaceableGroup();
            Function1 onValueChange = (Function1) valueChange;
            // Four keys, each checked on every pass. rowIndex is boxed into the array.
            Object[] finishKeys = {onUpdateVolume, volumeState, isPlayingIndex, rowIndex};
            composerStartRestartGroup.startReplaceableGroup(-568225417);
            boolean finishInvalid = false;
            for (int i = 0; i < 4; i++) {
                finishInvalid |= composerStartRestartGroup.changed(finishKeys[i]);
            }
            Object valueChangeFinished = composerStartRestartGroup.rememberedValue();
            if (finishInvalid || valueChangeFinished == Composer.Companion.getEmpty()) {
                final class PlayableVolumeValueChangeFinished extends Lambda implements Function0 {
                    PlayableVolumeValueChangeFinished() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        // The second argument is true only if isPlayingIndex still equals rowIndex
                        // when the interaction ends.
                        onUpdateVolume.invoke((int) GenericComposablesKt.access$getPlayableVolume(volumeState),
                                ((Number) isPlayingIndex.getValue()).intValue() == rowIndex);
                    }
                }
                valueChangeFinished = new PlayableVolumeValueChangeFinished();
                composerStartRestartGroup.updateRememberedValue(valueChangeFinished);
            }
            composerStartRestartGroup.endReplaceableGroup();
            Function0 onValueChangeFinished = (Function0) valueChangeFinished;
            d0.o1_2.b(currentVolumeValue, onValueChange, sliderModifier, false, valueRange, 200, onValueChangeFinished,
                    null, interactionSource, composerStartRestartGroup, 100859904, 136);
            // A stop button is shown while this row holds the shared index, and a play button
            // otherwise. Each branch has its own group key.
            if (((Number) isPlayingIndex.getValue()).intValue() == rowIndex) {
                composerStartRestartGroup.startReplaceableGroup(-1575015830);
                Object[] stopKeys = {isPlayingIndex, onUpdateVolume, volumeState, rowIndex};
                composerStartRestartGroup.startReplaceableGroup(-568225417);
                boolean stopInvalid = false;
                for (int i = 0; i < 4; i++) {
                    stopInvalid |= composerStartRestartGroup.changed(stopKeys[i]);
                }
                Object stopClick = composerStartRestartGroup.rememberedValue();
                if (stopInvalid || stopClick == Composer.Companion.getEmpty()) {
                    final class StopVolumeClick extends Lambda implements Function0 {
                        StopVolumeClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            perform();
                            return Unit.INSTANCE;
                        }

                        public final void perform() {
                            // Stores 0 in the shared index, then reports the current volume and
                            // whether isPlayingIndex still equals rowIndex.
                            isPlayingIndex.setValue(0);
                            onUpdateVolume.invoke((int) GenericComposablesKt.access$getPlayableVolume(volumeState),
                                    ((Number) isPlayingIndex.getValue()).intValue() == rowIndex);
                        }
                    }
                    stopClick = new StopVolumeClick();
                    composerStartRestartGroup.updateRememberedValue(stopClick);
                }
                composerStartRestartGroup.endReplaceableGroup();
                q0_2.a((Function0) stopClick, null, false, null, null, PlayableIcons.INSTANCE.playIcon(),
                        composerStartRestartGroup, 196608, 30);
                composerStartRestartGroup.endReplaceableGroup();
            } else {
                composerStartRestartGroup.startReplaceableGroup(-1575015519);
                // volumeValue is a key because PlayVolumeClick reads it.
                Object[] playKeys = {isPlayingIndex, rowIndex, volumeState, volumeValue, onUpdateVolume};
                composerStartRestartGroup.startReplaceableGroup(-568225417);
                boolean playInvalid = false;
                for (int i = 0; i < 5; i++) {
                    playInvalid |= composerStartRestartGroup.changed(playKeys[i]);
                }
                Object playClick = composerStartRestartGroup.rememberedValue();
                if (playInvalid || playClick == Composer.Companion.getEmpty()) {
                    final class PlayVolumeClick extends Lambda implements Function0 {
                        PlayVolumeClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            perform();
                            return Unit.INSTANCE;
                        }

                        public final void perform() {
                            // Claims the shared index first, then copies the displayed value into
                            // the thumb state so the reported volume matches what is shown.
                            // Reading isPlayingIndex back makes the flag true.
                            isPlayingIndex.setValue(rowIndex);
                            GenericComposablesKt.access$setPlayableVolume(volumeState,
                                    GenericComposablesKt.access$getPlayableVolumeValue(volumeValue));
                            onUpdateVolume.invoke((int) GenericComposablesKt.access$getPlayableVolume(volumeState),
                                    ((Number) isPlayingIndex.getValue()).intValue() == rowIndex);
                        }
                    }
                    playClick = new PlayVolumeClick();
                    composerStartRestartGroup.updateRememberedValue(playClick);
                }
                composerStartRestartGroup.endReplaceableGroup();
                Function2<Composer, Integer, Unit> playContent = PlayableIcons.INSTANCE.pauseIcon();
                q0_2.a((Function0) playClick, null, false, null, null, playContent, composerStartRestartGroup, 196608,
                        30);
                composerStartRestartGroup.endReplaceableGroup();
            }
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final class RestartPlayableVolumeRow extends Lambda implements Function2 {
                RestartPlayableVolumeRow() {
                    super(2);
                }

                public final void invoke(Composer composer2, int flags) {
                    // isPlayable is passed through on restart only. changed | 1 forces the body to
                    // run.
                    GenericComposablesKt.PlayableVolumeRow(isPlayable, volume, row, showLabel, isPlayingIndex,
                            onUpdateVolume, composer2, changed | 1);
                }

                @Override
                public Object invoke(Object composer2, Object flags) {
                    invoke((Composer) composer2, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new RestartPlayableVolumeRow());
        }
    }

    /**
     * Same unboxing as getVolume below. Reading during composition subscribes the current scope to
     * the state.
     */
    private static final float getPlayableVolume(MutableState<Float> volume) {
        return ((Number) volume.getValue()).floatValue();
    }

    private static final float getVolume(MutableState<Float> volume) {
        return ((Number) volume.getValue()).floatValue();
    }

    private static final void setVolume(MutableState<Float> volume, float value) {
        volume.setValue(value);
    }

    private static final boolean isVolumeSliderDragged(State<Boolean> draggedState) {
        return draggedState.getValue().booleanValue();
    }

    private static final boolean isVolumeSliderPressed(State<Boolean> pressedState) {
        return pressedState.getValue().booleanValue();
    }

    private static final void setPlayableVolume(MutableState<Float> volume, float value) {
        volume.setValue(value);
    }

    private static final float getVolumeValue(State<Float> volumeValue) {
        return ((Number) volumeValue.getValue()).floatValue();
    }

    private static final boolean isPlayableVolumeSliderDragged(State<Boolean> draggedState) {
        return draggedState.getValue().booleanValue();
    }

    private static final boolean isPlayableVolumeSliderPressed(State<Boolean> pressedState) {
        return pressedState.getValue().booleanValue();
    }

    /**
     * Reads the derived state, which in turn reads either volumeState or nothing, depending on the
     * captured interacting flag.
     */
    private static final float getPlayableVolumeValue(State<Float> volumeValue) {
        return ((Number) volumeValue.getValue()).floatValue();
    }
}
