/*
 * Holds the play duration setting row: an id, a flag for whether a play duration applies, and
 * separate hours and minutes fields, with equality and hashing over all four. The no-argument
 * constructor goes through the mask constructor to fill in defaults.
 */
package app.database;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlayDurationEntity {
    private long id;
    private int playDurationHours;
    private int playDurationMinutes;
    private boolean withPlayDuration;

    public PlayDurationEntity() {
        // Mask 15 sets all four bits: the id becomes 0, the flag false, hours 0, and minutes 5
        // rather than 0.
        this(0, false, 0, 0, 15, null);
    }

    /**
     * Hours and minutes are stored as given, with no range check and no carry of minutes into
     * hours.
     */
    public PlayDurationEntity(long id, boolean withPlayDuration, int playDurationHours, int playDurationMinutes) {
        this.id = id;
        this.withPlayDuration = withPlayDuration;
        this.playDurationHours = playDurationHours;
        this.playDurationMinutes = playDurationMinutes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayDurationEntity)) {
            return false;
        }
        PlayDurationEntity playDurationEntity = (PlayDurationEntity) other;
        if (this.id != playDurationEntity.id) {
            return false;
        }
        if (this.withPlayDuration != playDurationEntity.withPlayDuration) {
            return false;
        }
        if (this.playDurationHours != playDurationEntity.playDurationHours) {
            return false;
        }
        if (this.playDurationMinutes != playDurationEntity.playDurationMinutes) {
            return false;
        }
        return true;
    }

    public final long getId() {
        return this.id;
    }

    public final int getPlayDurationHours() {
        return this.playDurationHours;
    }

    public final int getPlayDurationMinutes() {
        return this.playDurationMinutes;
    }

    public final boolean getWithPlayDuration() {
        return this.withPlayDuration;
    }

    @Override
    public int hashCode() {
        int idHash = Long.hashCode(this.id) * 31;
        // Example: id 1, flag true, hours 2 and minutes 30 give ((31 + 1) * 31 + 2) * 31 + 30 =
        // 30844.
        return ((((idHash + (this.withPlayDuration ? 1 : 0)) * 31) + this.playDurationHours) * 31) + this.playDurationMinutes;
    }

    public final void setPlayDurationHours(int playDurationHours) {
        this.playDurationHours = playDurationHours;
    }

    public final void setPlayDurationMinutes(int playDurationMinutes) {
        this.playDurationMinutes = playDurationMinutes;
    }

    @Override
    public String toString() {
        return "PlayDurationEntity(id=" + this.id + ", withPlayDuration=" + this.withPlayDuration + ", playDurationHours=" + this.playDurationHours + ", playDurationMinutes=" + this.playDurationMinutes + ")";
    }

    /**
     * Bit 1 sets the id to 0, bit 2 sets the flag to false, bit 4 sets hours to 0, and bit 8 sets
     * minutes to 5.
     */
    public PlayDurationEntity(long id, boolean withPlayDuration, int playDurationHours, int playDurationMinutes, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? false : withPlayDuration, (mask & 4) != 0 ? 0 : playDurationHours, (mask & 8) != 0 ? 5 : playDurationMinutes);
    }
}
