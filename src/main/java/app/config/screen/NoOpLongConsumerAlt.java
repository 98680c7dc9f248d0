/*
 * Do-nothing Long consumer that TherapySetting uses for onDefault when defaults bit 0x10 is set.
 * The boxed invoke unboxes first, so a null argument throws.
 */
package app.config.screen;

import c4.Unit;

import n4.Function1;

import o4.Lambda;

final class NoOpLongConsumerAlt extends Lambda implements Function1<Long, Unit> {
    public static final NoOpLongConsumerAlt INSTANCE = new NoOpLongConsumerAlt();

    NoOpLongConsumerAlt() {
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
