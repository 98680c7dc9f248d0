/*
 * Do-nothing Long consumer that TherapySetting uses for onChange when defaults bit 8 is set. The
 * boxed invoke unboxes first, so a null argument throws.
 */
package app.config.screen;

import c4.Unit;

import n4.Function1;

import o4.Lambda;

final class NoOpLongConsumer extends Lambda implements Function1<Long, Unit> {
    public static final NoOpLongConsumer INSTANCE = new NoOpLongConsumer();

    NoOpLongConsumer() {
        super(1);
    }

    @Override
    public Unit invoke(Long value) {
        invoke(value.longValue());
        return Unit.INSTANCE;
    }

    public final void invoke(long value) {
    }
}
