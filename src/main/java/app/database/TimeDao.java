package app.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import kotlin.coroutines.Continuation;

/**
 * Methods that take a Continuation suspend. They return either their result or the suspension
 * marker.
 */
@Dao
@SuppressWarnings({"RedundantSuppression", "unused", "deprecation"})
public interface TimeDao {
    // Uses a strict less-than. With rows at 100, 200 and 300, findLatestBefore(300) yields 200.
    // The result is null when no row qualifies.
    @Query("Select * from TimeEntity WHERE durationTime < :durationTime ORDER BY durationTime DESC LIMIT 1")
    @Nullable
    Object findLatestBefore(final long durationTime, @NonNull final Continuation<? super TimeEntity> continuation);

    @Query("Select * from TimeEntity WHERE durationTime >= :startTime AND durationTime <= :endTime ORDER BY durationTime ASC")
    @Nullable
    Object findBetween(final long startTime, final long endTime, @NonNull final Continuation<? super TimeEntity[]> continuation);

    @Insert
    void insertAll(@NonNull final TimeEntity... users);

    @Query("Select * from TimeEntity ORDER BY durationTime DESC LIMIT 1")
    @Nullable
    Object findLatest(@NonNull final Continuation<? super TimeEntity> continuation);

    // Also strict: a row whose durationTime equals the argument is kept.
    @Query("Delete from TimeEntity WHERE durationTime < :durationTime")
    @SuppressWarnings("UnusedReturnValue")
    void deleteOlderThan(long durationTime);

    @Delete
    void delete(@NonNull final TimeEntity user);
}
