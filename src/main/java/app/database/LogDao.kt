/*
 * Interface for log entries: only getAll suspends; deleteOlderThan and insert are plain calls.
 */
package app.database

interface LogDao {
    suspend fun getAll(): List<LogEntry>

    fun deleteOlderThan(time: Long)

    fun insert(entry: LogEntry)
}
