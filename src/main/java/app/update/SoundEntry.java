/*
 * Holds an integer sound id with its name as a value fixed at construction and read through
 * getters.
 */
package app.update;

public final class SoundEntry {

    private final int soundId;

    private final String soundName;

    public SoundEntry(int soundId, String soundName) {
        this.soundId = soundId;
        this.soundName = soundName;
    }

    public final int getSoundId() {
        return this.soundId;
    }

    public final String getSoundName() {
        return this.soundName;
    }
}
