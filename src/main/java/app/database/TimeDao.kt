package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

/**
 * Suspend functions are seen from Java as methods taking a Continuation. They return either
 * their result or the suspension marker.
 */
@Dao
interface TimeDao {
    // Uses a strict less-than. With rows at 100, 200 and 300, findLatestBefore(300) yields 200.
    // The result is null when no row qualifies.
    @Query("Select * from TimeEntity WHERE durationTime < :durationTime ORDER BY durationTime DESC LIMIT 1")
    suspend fun findLatestBefore(durationTime: Long): TimeEntity?

    @Query("Select * from TimeEntity WHERE durationTime >= :startTime AND durationTime <= :endTime ORDER BY durationTime ASC")
    suspend fun findBetween(startTime: Long, endTime: Long): Array<TimeEntity>

    @Insert
    fun insertAll(vararg entities: TimeEntity)

    @Query("Select * from TimeEntity ORDER BY durationTime DESC LIMIT 1")
    suspend fun findLatest(): TimeEntity?

    // Also strict: a row whose durationTime equals the argument is kept.
    @Query("Delete from TimeEntity WHERE durationTime < :durationTime")
    fun deleteOlderThan(durationTime: Long)

    @Delete
    fun delete(entity: TimeEntity)
}
