/*
 * Runs the SQLite work behind TimeDao on the Room database passed to the constructor: a batched
 * insert, a delete by id, a delete of every row whose durationTime is below a bound, and three
 * reads. The reads take a Continuation and hand a Callable to CoroutinesRoom.execute, which runs
 * it and resumes the coroutine with the result; each read maps the columns id, durationTime and
 * status into TimeEntity's full constructor. The writes block: each first asserts it is not inside
 * a suspending transaction and then runs in its own transaction. The two adapters and the shared
 * delete statement are built once in the constructor and reused by every call.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class TimeDaoImpl implements TimeDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<TimeEntity> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<TimeEntity> deletionAdapter;

    /**
     * Acquired and released around each deleteOlderThan call, so the cached statement can be
     * handed out again on the next call.
     */
    private final SharedSQLiteStatement deleteOlderThanQuery;

    /**
     * Only builds the adapters and the shared statement; no SQL runs until a method is called.
     */
    public TimeDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TimeEntity>(database) {
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next key, while a
                // non-zero id is inserted as given and OR ABORT makes a duplicate id fail the
                // statement. Example: id 0 gets a fresh key; id 7 when row 7 already exists raises
                // a constraint error.
                return "INSERT OR ABORT INTO `TimeEntity` (`id`,`durationTime`,`status`) VALUES (nullif(?, 0),?,?)";
            }

            // Positions 1 to 3 follow the column order in the INSERT text; reordering one without
            // the other would put values into the wrong columns.
            public void bind(SupportSQLiteStatement statement, TimeEntity value) {
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getDurationTime());
                statement.bindLong(3, value.getStatus());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<TimeEntity>(database) {
            public String createQuery() {
                return "DELETE FROM `TimeEntity` WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, TimeEntity value) {
                statement.bindLong(1, value.getId());
            }
        };
        this.deleteOlderThanQuery = new SharedSQLiteStatement(database) {
            public String createQuery() {
                // Strictly less than: with bound 100, a row at 99 is deleted and a row at 100
                // stays.
                return "Delete from TimeEntity WHERE durationTime < ?";
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, since every column is a long or an int.
        return Collections.emptyList();
    }

    @Nullable
    @Override
    public Object findLatestBefore(final long durationTime, @NonNull final Continuation<? super TimeEntity> continuation) {
        // Strictly below the bound, newest first, one row at most. With rows at 10, 20 and 30,
        // bound 30 returns the row at 20, and bound 10 or lower returns null.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from TimeEntity WHERE durationTime < ? ORDER BY durationTime DESC LIMIT 1", 1);
        statement.bindLong(1, durationTime);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        // false means the Callable runs without opening a transaction.
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<TimeEntity>() {
            public TimeEntity call() {
                TimeEntity entity = null;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Indices are found by column name, and a missing column throws instead of
                    // yielding -1.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int durationTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "durationTime");
                    final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    // With no matching row, entity stays null, and null becomes the coroutine's
                    // result.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        long durationTime = cursor.getLong(durationTimeIndex);
                        int status = cursor.getInt(statusIndex);
                        entity = new TimeEntity(id, durationTime, status);
                    }
                    return entity;
                } finally {
                    // The finally closes the cursor and returns the query to Room's pool even when
                    // reading throws; once released, statement must not be used again.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Nullable
    @Override
    public Object findBetween(final long startTime, final long endTime, @NonNull final Continuation<? super TimeEntity[]> continuation) {
        // Both ends are inclusive and rows come oldest first. With rows at 10, 20 and 30, the
        // range 10 to 20 returns two rows; a start above the end returns an empty array, not null.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from TimeEntity WHERE durationTime >= ? AND durationTime <= ? ORDER BY durationTime ASC", 2);
        statement.bindLong(1, startTime);
        statement.bindLong(2, endTime);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<TimeEntity[]>() {
            public TimeEntity[] call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int durationTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "durationTime");
                    final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    // Sized from the row count before reading; moveToNext starts before the first
                    // row and visits each row once, so i ends equal to the length.
                    final TimeEntity[] entities = new TimeEntity[cursor.getCount()];
                    int i = 0;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        long durationTime = cursor.getLong(durationTimeIndex);
                        int status = cursor.getInt(statusIndex);
                        entities[i] = new TimeEntity(id, durationTime, status);
                        i++;
                    }
                    return entities;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public void insertAll(@NonNull final TimeEntity... entities) {
        // Throws before any work starts if the call is made from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If any entity fails, setTransactionSuccessful is skipped and endTransaction rolls
            // back. So either all of entities are stored or none are. An empty array commits nothing.
            this.insertionAdapter.insert(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Nullable
    @Override
    public Object findLatest(@NonNull final Continuation<? super TimeEntity> continuation) {
        // No filter: the newest row overall, or null for an empty table. When several rows share
        // the largest durationTime, the query does not fix which of them comes back.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from TimeEntity ORDER BY durationTime DESC LIMIT 1", 0);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<TimeEntity>() {
            public TimeEntity call() {
                TimeEntity entity = null;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int durationTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "durationTime");
                    final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        long durationTime = cursor.getLong(durationTimeIndex);
                        int status = cursor.getInt(statusIndex);
                        entity = new TimeEntity(id, durationTime, status);
                    }
                    return entity;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public void deleteOlderThan(long durationTime) {
        this.database.assertNotSuspendingTransaction();
        // Acquired and bound before the transaction begins, and released in the finally after it
        // ends, so the shared statement goes back even when the delete throws.
        SupportSQLiteStatement statement = this.deleteOlderThanQuery.acquire();
        statement.bindLong(1, durationTime);
        this.database.beginTransaction();
        try {
            // The number of deleted rows is returned here but dropped, so callers cannot tell
            // whether anything matched.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteOlderThanQuery.release(statement);
        }
    }

    @Override
    public void delete(@NonNull final TimeEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Matches by id only; the other fields of entity are ignored. An id with no row deletes
            // nothing and raises no error.
            this.deletionAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }
}
