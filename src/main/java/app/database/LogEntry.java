/*
 * Holds one log row made of an id, a timestamp and a description, with equality and hashing over
 * all three fields.
 */
package app.database;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LogEntry {
    private String description;
    private long id;
    private long time;

    public LogEntry() {
        // Mask 7 sets bits 1, 2 and 4, so id and time become 0 and description becomes the empty
        // string.
        this(0L, 0L, null, 7, null);
    }

    public LogEntry(long id, long time, String description) {
        // The check throws on a null description, which is what lets hashCode call
        // description.hashCode without a guard.
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.time = time;
        this.description = description;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogEntry)) {
            return false;
        }
        LogEntry logEntry = (LogEntry) other;
        if (this.id != logEntry.id) {
            return false;
        }
        if (this.time != logEntry.time) {
            return false;
        }
        return Intrinsics.areEqual(this.description, logEntry.description);
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getId() {
        return this.id;
    }

    public final long getTime() {
        return this.time;
    }

    @Override
    public int hashCode() {
        return (((Long.hashCode(this.id) * 31) + Long.hashCode(this.time)) * 31) + this.description.hashCode();
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "Log(id=" + this.id + ", time=" + this.time + ", description=" + this.description + ")";
    }

    /**
     * Each set mask bit replaces its argument with a default: bit 1 sets the id to 0, bit 2 sets
     * the time to 0, and bit 4 sets the description to the empty string.
     */
    public LogEntry(long id, long time, String description, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : time, (mask & 4) != 0 ? "" : description);
    }
}
