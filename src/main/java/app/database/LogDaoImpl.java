/*
 * Stores and reads timestamped log rows in the Log table through Room. insert and deleteOlderThan
 * block and run inside their own transactions, while getAll returns its list through a coroutine
 * continuation. Pooled queries and shared statements are acquired per call and released in finally
 * blocks so later calls can reuse them.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LogDaoImpl implements LogDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<LogEntry> __insertionAdapterOfLogEntry;
    private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

    public LogDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfLogEntry = new EntityInsertionAdapter<LogEntry>(db) {
            @Override
            public String createQuery() {
                // nullif stores an id of 0 as NULL rather than 0; INSERT OR ABORT throws on a
                // constraint conflict.
                return "INSERT OR ABORT INTO `Log` (`id`,`time`,`description`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LogEntry logEntry) {
                statement.bindLong(1, logEntry.getId());
                statement.bindLong(2, logEntry.getTime());
                // bindString is only used for non-null text; a null description becomes SQL NULL.
                if (logEntry.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, logEntry.getDescription());
                }
            }
        };
        // Compiled once and handed out by acquire; each caller must release it afterwards.
        this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "Delete from Log WHERE time < ?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getAll(Continuation<? super List<LogEntry>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Log ORDER BY time ASC", 0);
        // The false flag runs the query outside a transaction; the callable's list becomes the
        // result of the suspended call.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<LogEntry>>() {
            @Override
            public List<LogEntry> call() {
                Cursor cursor = DBUtil.query(LogDaoImpl.this.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    // Sized to the row count so the list does not grow while filling; rows arrive
                    // oldest first because of the ORDER BY.
                    ArrayList<LogEntry> entries = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        entries.add(new LogEntry(cursor.getLong(idIndex), cursor.getLong(timeIndex), cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex)));
                    }
                    return entries;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public void deleteOlderThan(long time) {
        // Rejects this blocking call while a suspending transaction is open on the same database.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteOlderThan.acquire();
        // Example: time 1000 deletes rows with time 999 or less and keeps a row at exactly 1000.
        statement.bindLong(1, time);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released only after the transaction ends, so the shared statement is free for the
            // next caller even if the delete throws.
            this.__preparedStmtOfDeleteOlderThan.release(statement);
        }
    }

    @Override
    public void insert(LogEntry logEntry) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfLogEntry.insert(logEntry);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
