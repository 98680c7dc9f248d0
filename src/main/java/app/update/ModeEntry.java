/*
 * Holds an integer mode id with its name as a value fixed at construction and read through
 * getters.
 */
package app.update;

public final class ModeEntry {

    private final int modeId;

    private final String modeName;

    public ModeEntry(int modeId, String modeName) {
        this.modeId = modeId;
        this.modeName = modeName;
    }

    public final int getModeId() {
        return this.modeId;
    }

    public final String getModeName() {
        return this.modeName;
    }
}
