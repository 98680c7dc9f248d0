package app.update

/**
 * The configured divisor that Utilities.scaleByDivisor falls back to when a value has no divisor
 * of its own: the number of channels, TherapyEntity.CHANNEL_LIMIT.
 */
object DivisorSettings {
    @JvmStatic
    fun getDivisor(): Int = app.database.TherapyEntity.CHANNEL_LIMIT
}
