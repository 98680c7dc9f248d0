/*
 * Storage operations for play duration settings: insert a row, clear every row, read one row.
 */
package app.database;

public interface PlayDurationDao {
    void insert(PlayDurationEntity entity);

    void deleteAll();

    PlayDurationEntity getPlayDuration();
}
