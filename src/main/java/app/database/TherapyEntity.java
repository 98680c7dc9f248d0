package app.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.update.TherapyDefaults;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Room takes the table name from the class name, since the annotation sets none, and maps each
 * non-static field to a column of the same name.
 */
@Entity
@SuppressWarnings({"RedundantSuppression", "unused"})
public final class TherapyEntity {
    // Being static, this is one value for the whole class and not a column of the table.
    public static final int CHANNEL_LIMIT = 8;

    // With autoGenerate, a key of 0 marks the row as new, so the database assigns the key when the
    // row is inserted; both defaulting constructors put 0 here, which takes that path.
    @PrimaryKey(autoGenerate = true)
    private long id;

    // Room makes this column NOT NULL; setConfigurationName enforces the same at runtime, and the
    // defaults put an empty string here rather than null.
    @NonNull
    private String configurationName;

    // Room stores the boolean as an integer column, 1 for true and 0 for false.
    private boolean activeTherapy;

    // Defaults to 3000 in both defaulting constructors.
    private int lorranorFrequency;

    // therapyFrequency1 to therapyFrequency4 default to the matching TherapyDefaults.Companion
    // function applied to the lorranor frequency in use; once the object exists they are plain
    // fields that change only through their own setters or copy.
    private int therapyFrequency1;

    private int therapyFrequency2;

    private int therapyFrequency3;

    private int therapyFrequency4;

    // The four frequency volumes each default to 40.
    private int therapyFrequency1Volume;

    private int therapyFrequency2Volume;

    private int therapyFrequency3Volume;

    private int therapyFrequency4Volume;

    // Defaults to 100.
    private int therapyLorranorToneVolume;

    // leftVolume and rightVolume each default to 50 and have separate setters, so nothing keeps
    // them equal.
    private int leftVolume;

    private int rightVolume;

    // leftMaskingVolume and rightMaskingVolume each default to 20.
    private int leftMaskingVolume;

    private int rightMaskingVolume;

    // Defaults to 0.
    private int maskingSelection;

    // Defaults to 1.
    private int therapyMode;

    // Every other constructor and copy route through here, so this is the one place where fields
    // are assigned at construction. configurationName is marked @NonNull but not checked at
    // runtime here, unlike in setConfigurationName.
    public TherapyEntity(final long id, @NonNull final String configurationName, final boolean activeTherapy,
                         final int lorranorFrequency, final int therapyFrequency1, final int therapyFrequency2,
                         final int therapyFrequency3, final int therapyFrequency4, final int therapyFrequency1Volume,
                         final int therapyFrequency2Volume, final int therapyFrequency3Volume,
                         final int therapyFrequency4Volume, final int therapyLorranorToneVolume, final int leftVolume,
                         final int rightVolume, final int leftMaskingVolume, final int rightMaskingVolume,
                         final int maskingSelection, final int therapyMode) {
        // Values are stored exactly as passed, with no range check, no clamping and no derivation:
        // lorranorFrequency 5000 with therapyFrequency1 0 is kept as those two numbers.
        this.id = id;
        this.configurationName = configurationName;
        this.activeTherapy = activeTherapy;
        this.lorranorFrequency = lorranorFrequency;
        this.therapyFrequency1 = therapyFrequency1;
        this.therapyFrequency2 = therapyFrequency2;
        this.therapyFrequency3 = therapyFrequency3;
        this.therapyFrequency4 = therapyFrequency4;
        this.therapyFrequency1Volume = therapyFrequency1Volume;
        this.therapyFrequency2Volume = therapyFrequency2Volume;
        this.therapyFrequency3Volume = therapyFrequency3Volume;
        this.therapyFrequency4Volume = therapyFrequency4Volume;
        this.therapyLorranorToneVolume = therapyLorranorToneVolume;
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
        this.leftMaskingVolume = leftMaskingVolume;
        this.rightMaskingVolume = rightMaskingVolume;
        this.maskingSelection = maskingSelection;
        this.therapyMode = therapyMode;
    }

    // Every bit set in mask replaces the matching argument with its default value.
    public TherapyEntity(final long id, final String configurationName, final boolean activeTherapy,
                         final int lorranorFrequency, final int therapyFrequency1, final int therapyFrequency2,
                         final int therapyFrequency3, final int therapyFrequency4, final int therapyFrequency1Volume,
                         final int therapyFrequency2Volume, final int therapyFrequency3Volume,
                         final int therapyFrequency4Volume, final int therapyLorranorToneVolume, final int leftVolume,
                         final int rightVolume, final int leftMaskingVolume, final int rightMaskingVolume,
                         final int maskingSelection, final int therapyMode, final int mask,
                         final DefaultConstructorMarker marker) {
        // Mask bits follow parameter order: 1 = id, 2 = configurationName, 4 = activeTherapy, 8 =
        // lorranorFrequency, up to 0x40000 = therapyMode. The four therapy frequency defaults come
        // from the lorranor frequency actually used. With mask 0x10 alone, therapyFrequency1 is
        // derived from the caller's lorranorFrequency. With mask 0x18, the lorranor frequency
        // falls back to 3000 and therapyFrequency1 to getTherapyFrequency1(3000). The marker
        // argument is never read.
        this((mask & 1) != 0 ? 0L : id,
                (mask & 2) != 0 ? "" : configurationName,
                (mask & 4) != 0 ? false : activeTherapy,
                (mask & 8) != 0 ? 3000 : lorranorFrequency,
                (mask & 0x10) != 0
                        ? TherapyDefaults.Companion.getTherapyFrequency1((mask & 8) != 0 ? 3000 : lorranorFrequency)
                        : therapyFrequency1,
                (mask & 0x20) != 0
                        ? TherapyDefaults.Companion.getTherapyFrequency2((mask & 8) != 0 ? 3000 : lorranorFrequency)
                        : therapyFrequency2,
                (mask & 0x40) != 0
                        ? TherapyDefaults.Companion.getTherapyFrequency3((mask & 8) != 0 ? 3000 : lorranorFrequency)
                        : therapyFrequency3,
                (mask & 0x80) != 0
                        ? TherapyDefaults.Companion.getTherapyFrequency4((mask & 8) != 0 ? 3000 : lorranorFrequency)
                        : therapyFrequency4,
                (mask & 0x100) != 0 ? 40 : therapyFrequency1Volume,
                (mask & 0x200) != 0 ? 40 : therapyFrequency2Volume,
                (mask & 0x400) != 0 ? 40 : therapyFrequency3Volume,
                (mask & 0x800) != 0 ? 40 : therapyFrequency4Volume,
                (mask & 0x1000) != 0 ? 100 : therapyLorranorToneVolume,
                (mask & 0x2000) != 0 ? 50 : leftVolume,
                (mask & 0x4000) != 0 ? 50 : rightVolume,
                (mask & 0x8000) != 0 ? 20 : leftMaskingVolume,
                (mask & 0x10000) != 0 ? 20 : rightMaskingVolume,
                (mask & 0x20000) != 0 ? 0 : maskingSelection,
                (mask & 0x40000) != 0 ? 1 : therapyMode);
    }

    // Gives the same values as the masked constructor with every bit set (mask 0x7FFFF). Those
    // values are: id 0, empty name, inactive, lorranor 3000 with the four frequencies derived from
    // it, frequency volumes 40, tone volume 100, side volumes 50, masking volumes 20, masking
    // selection 0 and mode 1. A changed default has to be changed in both places.
    public TherapyEntity() {
        // Goes through the full constructor like any other values; because id is 0, a row built
        // this way gets a new key from the database when it is inserted.
        this(0,
                "",
                false,
                3000,
                TherapyDefaults.Companion.getTherapyFrequency1(3000),
                TherapyDefaults.Companion.getTherapyFrequency2(3000),
                TherapyDefaults.Companion.getTherapyFrequency3(3000),
                TherapyDefaults.Companion.getTherapyFrequency4(3000),
                40,
                40,
                40,
                40,
                100,
                50,
                50,
                20,
                20,
                0,
                1);
    }

    // Every bit set in mask keeps the value of entity instead of the matching argument.
    public static TherapyEntity copy$default(final TherapyEntity entity, final long id, final String configurationName,
                                             final boolean activeTherapy, final int lorranorFrequency,
                                             final int therapyFrequency1, final int therapyFrequency2,
                                             final int therapyFrequency3, final int therapyFrequency4,
                                             final int therapyFrequency1Volume, final int therapyFrequency2Volume,
                                             final int therapyFrequency3Volume, final int therapyFrequency4Volume,
                                             final int therapyLorranorToneVolume, final int leftVolume,
                                             final int rightVolume, final int leftMaskingVolume,
                                             final int rightMaskingVolume, final int maskingSelection,
                                             final int therapyMode, final int mask, final Object marker) {
        // Worked example: mask 0x7DFFF (every bit but 0x2000) copies everything from entity except
        // leftVolume, which takes the argument. The four therapy frequencies are not re-derived
        // when lorranorFrequency changes, so they keep whatever values are chosen for them. The
        // marker is never read, and entity must not be null.
        return entity.copy((mask & 1) != 0 ? entity.id : id,
                (mask & 2) != 0 ? entity.configurationName : configurationName,
                (mask & 4) != 0 ? entity.activeTherapy : activeTherapy,
                (mask & 8) != 0 ? entity.lorranorFrequency : lorranorFrequency,
                (mask & 0x10) != 0 ? entity.therapyFrequency1 : therapyFrequency1,
                (mask & 0x20) != 0 ? entity.therapyFrequency2 : therapyFrequency2,
                (mask & 0x40) != 0 ? entity.therapyFrequency3 : therapyFrequency3,
                (mask & 0x80) != 0 ? entity.therapyFrequency4 : therapyFrequency4,
                (mask & 0x100) != 0 ? entity.therapyFrequency1Volume : therapyFrequency1Volume,
                (mask & 0x200) != 0 ? entity.therapyFrequency2Volume : therapyFrequency2Volume,
                (mask & 0x400) != 0 ? entity.therapyFrequency3Volume : therapyFrequency3Volume,
                (mask & 0x800) != 0 ? entity.therapyFrequency4Volume : therapyFrequency4Volume,
                (mask & 0x1000) != 0 ? entity.therapyLorranorToneVolume : therapyLorranorToneVolume,
                (mask & 0x2000) != 0 ? entity.leftVolume : leftVolume,
                (mask & 0x4000) != 0 ? entity.rightVolume : rightVolume,
                (mask & 0x8000) != 0 ? entity.leftMaskingVolume : leftMaskingVolume,
                (mask & 0x10000) != 0 ? entity.rightMaskingVolume : rightMaskingVolume,
                (mask & 0x20000) != 0 ? entity.maskingSelection : maskingSelection,
                (mask & 0x40000) != 0 ? entity.therapyMode : therapyMode);
    }

    // A new instance with every value of this one (every mask bit set).
    public final TherapyEntity copy() {
        // 0x7FFFF has the nineteen low bits set, one per field, so copy$default takes every value
        // from this, and the zeros, the empty name and the false given here never reach the
        // result. The returned instance equals this one but is a separate object.
        return copy$default(this, 0, "", false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x7FFFF, null);
    }

    // Builds a fresh instance purely from the arguments; no field of this is read. The four
    // frequencies are not derived from lorranorFrequency here, so they are stored as given.
    public final TherapyEntity copy(final long id, @NonNull final String configurationName, final boolean activeTherapy,
                                    final int lorranorFrequency, final int therapyFrequency1,
                                    final int therapyFrequency2, final int therapyFrequency3,
                                    final int therapyFrequency4, final int therapyFrequency1Volume,
                                    final int therapyFrequency2Volume, final int therapyFrequency3Volume,
                                    final int therapyFrequency4Volume, final int therapyLorranorToneVolume,
                                    final int leftVolume, final int rightVolume, final int leftMaskingVolume,
                                    final int rightMaskingVolume, final int maskingSelection,
                                    final int therapyMode) {
        return new TherapyEntity(id, configurationName, activeTherapy, lorranorFrequency, therapyFrequency1,
                therapyFrequency2, therapyFrequency3, therapyFrequency4, therapyFrequency1Volume,
                therapyFrequency2Volume, therapyFrequency3Volume, therapyFrequency4Volume, therapyLorranorToneVolume,
                leftVolume, rightVolume, leftMaskingVolume, rightMaskingVolume, maskingSelection, therapyMode);
    }

    // Compares all nineteen fields in declaration order and stops at the first difference. Because
    // id is included, two saved rows with identical settings but different keys are not equal,
    // while two unsaved instances that both have id 0 can be equal.
    public boolean equals(@Nullable final Object other) {
        // The same reference returns true without reading any field.
        if (this == other) {
            return true;
        } else if (!(other instanceof TherapyEntity)) {
            // Also the result for null, since instanceof is false for null.
            return false;
        } else {
            // Intrinsics.areEqual, used just below for the name, treats two nulls as equal and
            // does not throw on null.
            TherapyEntity that = (TherapyEntity) other;
            if (this.id != that.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.configurationName, that.configurationName)) {
                return false;
            } else if (this.activeTherapy != that.activeTherapy) {
                return false;
            } else if (this.lorranorFrequency != that.lorranorFrequency) {
                return false;
            } else if (this.therapyFrequency1 != that.therapyFrequency1) {
                return false;
            } else if (this.therapyFrequency2 != that.therapyFrequency2) {
                return false;
            } else if (this.therapyFrequency3 != that.therapyFrequency3) {
                return false;
            } else if (this.therapyFrequency4 != that.therapyFrequency4) {
                return false;
            } else if (this.therapyFrequency1Volume != that.therapyFrequency1Volume) {
                return false;
            } else if (this.therapyFrequency2Volume != that.therapyFrequency2Volume) {
                return false;
            } else if (this.therapyFrequency3Volume != that.therapyFrequency3Volume) {
                return false;
            } else if (this.therapyFrequency4Volume != that.therapyFrequency4Volume) {
                return false;
            } else if (this.therapyLorranorToneVolume != that.therapyLorranorToneVolume) {
                return false;
            } else if (this.leftVolume != that.leftVolume) {
                return false;
            } else if (this.rightVolume != that.rightVolume) {
                return false;
            } else if (this.leftMaskingVolume != that.leftMaskingVolume) {
                return false;
            } else if (this.rightMaskingVolume != that.rightMaskingVolume) {
                return false;
            } else if (this.maskingSelection != that.maskingSelection) {
                return false;
            } else {
                // Once every earlier field has matched, this last comparison decides the result.
                return this.therapyMode == that.therapyMode;
            }
        }
    }

    // Gives every field as name=value in declaration order; the default instance starts
    // TherapyEntity(id=0, configurationName=, activeTherapy=false, lorranorFrequency=3000, and
    // continues in the same way.
    public String toString() {
        return "TherapyEntity(id=" + this.id + ", configurationName=" + this.configurationName + ", activeTherapy=" + this.activeTherapy + ", lorranorFrequency=" + this.lorranorFrequency + ", therapyFrequency1=" + this.therapyFrequency1 + ", therapyFrequency2=" + this.therapyFrequency2 + ", therapyFrequency3=" + this.therapyFrequency3 + ", therapyFrequency4=" + this.therapyFrequency4 + ", therapyFrequency1Volume=" + this.therapyFrequency1Volume + ", therapyFrequency2Volume=" + this.therapyFrequency2Volume + ", therapyFrequency3Volume=" + this.therapyFrequency3Volume + ", therapyFrequency4Volume=" + this.therapyFrequency4Volume + ", therapyLorranorToneVolue=" + this.therapyLorranorToneVolume + ", leftVolume=" + this.leftVolume + ", rightVolume=" + this.rightVolume + ", leftMaskingVolume=" + this.leftMaskingVolume + ", rightMaskingVolume=" + this.rightMaskingVolume + ", maskingSelection=" + this.maskingSelection + ", therapyMode=" + this.therapyMode + ")";
    }

    // Folds the same nineteen fields that equals compares, multiplying by 31 before each addition,
    // so equal instances hash alike. Int overflow wraps, which only changes the number produced.
    // Example: id 5 gives 5; an empty name adds 0 after the multiply, giving 155; an inactive flag
    // gives 4805, and lorranorFrequency 3000 gives 151955.
    public int hashCode() {
        int result = Long.hashCode(this.id);
        // Calls hashCode on the name directly, so configurationName must be non-null here, whereas
        // equals accepts null in that field.
        result = result * 31 + this.configurationName.hashCode();
        // true counts as 1 and false as 0.
        int activeHash = this.activeTherapy ? 1 : 0;

        result = result * 31 + activeHash;
        result = result * 31 + this.lorranorFrequency;
        result = result * 31 + this.therapyFrequency1;
        result = result * 31 + this.therapyFrequency2;
        result = result * 31 + this.therapyFrequency3;
        result = result * 31 + this.therapyFrequency4;
        result = result * 31 + this.therapyFrequency1Volume;
        result = result * 31 + this.therapyFrequency2Volume;
        result = result * 31 + this.therapyFrequency3Volume;
        result = result * 31 + this.therapyFrequency4Volume;
        result = result * 31 + this.therapyLorranorToneVolume;
        result = result * 31 + this.leftVolume;
        result = result * 31 + this.rightVolume;
        result = result * 31 + this.leftMaskingVolume;
        result = result * 31 + this.rightMaskingVolume;
        result = result * 31 + this.maskingSelection;
        result = result * 31 + this.therapyMode;
        return result;
    }

    public final long getId() {
        return this.id;
    }

    // Room sets the key through it when it reads a row.
    public final void setId(long value) {
        this.id = value;
    }

    @NonNull
    public final String getConfigurationName() {
        return this.configurationName;
    }

    public final void setConfigurationName(@NonNull String value) {
        // Throws before the assignment when value is null, so the old name stays in place;
        // "<set-?>" is the parameter label shown in the error message.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.configurationName = value;
    }

    // Kotlin's activeTherapy; Room reads the column through isActiveTherapy.
    @Ignore
    public final boolean getActiveTherapy() {
        return this.activeTherapy;
    }

    // Returns the same field as getActiveTherapy; only the name differs.
    public final boolean isActiveTherapy() {
        return this.activeTherapy;
    }

    public final void setActiveTherapy(boolean value) {
        this.activeTherapy = value;
    }

    public final int getLorranorFrequency() {
        return this.lorranorFrequency;
    }

    // Does not recompute the four therapy frequencies. If they should follow the new lorranor
    // frequency, callers have to set them too.
    public final void setLorranorFrequency(int value) {
        this.lorranorFrequency = value;
    }

    public final int getTherapyFrequency1() {
        return this.therapyFrequency1;
    }

    // Stored as given; nothing re-derives it from lorranorFrequency or keeps it in step with the
    // other three frequencies.
    public final void setTherapyFrequency1(int value) {
        this.therapyFrequency1 = value;
    }

    public final int getTherapyFrequency2() {
        return this.therapyFrequency2;
    }

    public final void setTherapyFrequency2(int value) {
        this.therapyFrequency2 = value;
    }

    public final int getTherapyFrequency3() {
        return this.therapyFrequency3;
    }

    public final void setTherapyFrequency3(int value) {
        this.therapyFrequency3 = value;
    }

    public final int getTherapyFrequency4() {
        return this.therapyFrequency4;
    }

    public final void setTherapyFrequency4(int value) {
        this.therapyFrequency4 = value;
    }

    public final int getTherapyFrequency1Volume() {
        return this.therapyFrequency1Volume;
    }

    // Any int is accepted here, negatives included; none of the volume setters limits the range.
    public final void setTherapyFrequency1Volume(int value) {
        this.therapyFrequency1Volume = value;
    }

    public final int getTherapyFrequency2Volume() {
        return this.therapyFrequency2Volume;
    }

    public final void setTherapyFrequency2Volume(int value) {
        this.therapyFrequency2Volume = value;
    }

    public final int getTherapyFrequency3Volume() {
        return this.therapyFrequency3Volume;
    }

    public final void setTherapyFrequency3Volume(int value) {
        this.therapyFrequency3Volume = value;
    }

    public final int getTherapyFrequency4Volume() {
        return this.therapyFrequency4Volume;
    }

    public final void setTherapyFrequency4Volume(int value) {
        this.therapyFrequency4Volume = value;
    }

    public final int getTherapyLorranorToneVolume() {
        return this.therapyLorranorToneVolume;
    }

    public final void setTherapyLorranorToneVolume(int value) {
        this.therapyLorranorToneVolume = value;
    }

    public final int getLeftVolume() {
        return this.leftVolume;
    }

    // Changes only the left side; rightVolume has its own setter and is left untouched.
    public final void setLeftVolume(int value) {
        this.leftVolume = value;
    }

    public final int getRightVolume() {
        return this.rightVolume;
    }

    public final void setRightVolume(int value) {
        this.rightVolume = value;
    }

    public final int getLeftMaskingVolume() {
        return this.leftMaskingVolume;
    }

    public final void setLeftMaskingVolume(int value) {
        this.leftMaskingVolume = value;
    }

    public final int getRightMaskingVolume() {
        return this.rightMaskingVolume;
    }

    public final void setRightMaskingVolume(int value) {
        this.rightMaskingVolume = value;
    }

    public final int getMaskingSelection() {
        return this.maskingSelection;
    }

    // Any int is stored; nothing here limits it to particular values.
    public final void setMaskingSelection(int value) {
        this.maskingSelection = value;
    }

    public final int getTherapyMode() {
        return this.therapyMode;
    }

    // Like every setter in this class, it changes only this object in memory and runs no database
    // work.
    public final void setTherapyMode(int value) {
        this.therapyMode = value;
    }
}
