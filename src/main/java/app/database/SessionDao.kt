package app.database

/**
 * Suspend functions are seen from Java as methods taking a Continuation. getById is the only
 * blocking lookup and returns the entity directly.
 */
interface SessionDao {
    suspend fun getAll(): List<TherapyEntity>

    suspend fun update(entity: TherapyEntity)

    fun getById(id: Long): TherapyEntity?

    suspend fun findById(id: Long): TherapyEntity?

    suspend fun getFirst(): TherapyEntity?

    /**
     * The result is the id of the inserted row.
     */
    suspend fun insertAndReturnId(entity: TherapyEntity): Long

    suspend fun delete(entity: TherapyEntity)
}
