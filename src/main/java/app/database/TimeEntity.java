package app.database;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Entity
@SuppressWarnings({"RedundantSuppression", "unused"})
public final class TimeEntity {
    @PrimaryKey(autoGenerate = true)
    private long id;

    private long durationTime;

    private int status;

    public TimeEntity(final long id, final long durationTime, int status) {
        this.id = id;
        this.durationTime = durationTime;
        this.status = status;
    }

    // Every bit set in mask replaces the matching argument with its default value.
    public TimeEntity(final long id, final long durationTime, final int status, final int mask,
                      final DefaultConstructorMarker marker) {
        // Bit 2 is tested with == 0 while the others use != 0, but every set bit still yields 0;
        // mask 6 gives (id, 0, 0).
        this((mask & 1) != 0 ? 0L : id, (mask & 2) == 0 ? durationTime : 0L, (mask & 4) != 0 ? 0 : status);
    }

    // Room builds rows through the full constructor, as there are no setters.
    @Ignore
    public TimeEntity() {
        this(0, 0, 0);
    }

    // The same 31-step fold over the fields that equals compares: id 1, durationTime 2 and status
    // 3 give (1*31+2)*31+3 = 1026.
    public int hashCode() {
        int result = Long.hashCode(this.id);
        result = result * 31 + Long.hashCode(this.durationTime);
        result = result * 31 + this.status;
        return result;
    }

    public int getStatus() {
        return this.status;
    }

    public long getId() {
        return this.id;
    }

    public long getDurationTime() {
        return this.durationTime;
    }

    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TimeEntity)) {
            return false;
        } else {
            TimeEntity that = (TimeEntity) other;
            if (this.id != that.id) {
                return false;
            } else if (this.durationTime != that.durationTime) {
                return false;
            } else {
                return this.status == that.status;
            }
        }
    }

    public String toString() {
        return "TimeEntity(id=" + this.id + ", durationTime=" + this.durationTime + ", status=" + this.status + ")";
    }
}
