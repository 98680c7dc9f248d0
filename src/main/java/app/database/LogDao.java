package app.database;

import java.util.List;

import coroutines.Continuation;

/**
 * Access to the Log table.
 */
public interface LogDao {
    /**
     * Suspending read that returns entries oldest first.
     */
    Object getAll(Continuation<? super List<LogEntry>> continuation);

    /**
     * Blocking delete; the cutoff is exclusive.
     */
    void deleteOlderThan(long time);

    void insert(LogEntry entry);
}
