/*
 * Shared do-nothing Function0 that TherapySetting uses for onShow when defaults bit 0x20 is set;
 * perform is empty.
 */
package app.config.screen;

import c4.Unit;

import n4.Function0;

import o4.Lambda;

final class NoOpCallback extends Lambda implements Function0<Unit> {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    NoOpCallback() {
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
