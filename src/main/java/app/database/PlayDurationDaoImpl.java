/*
 * Persists play duration settings in the PlayDurationEntity table through Room, using blocking
 * calls only. The constructor prepares an insertion adapter and a shared delete-all statement.
 * insert and deleteAll each wrap their work in a transaction, and getPlayDuration reads at most
 * one row back into an entity or returns null.
 */
package app.database;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PlayDurationDaoImpl implements PlayDurationDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<PlayDurationEntity> __insertionAdapterOfPlayDurationEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PlayDurationDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfPlayDurationEntity = new EntityInsertionAdapter<PlayDurationEntity>(db) {
            @Override
            public String createQuery() {
                // nullif stores an id of 0 as NULL rather than 0; INSERT OR ABORT throws on a
                // constraint conflict.
                return "INSERT OR ABORT INTO `PlayDurationEntity` (`id`,`withPlayDuration`,`playDurationHours`,`playDurationMinutes`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlayDurationEntity playDurationEntity) {
                statement.bindLong(1, playDurationEntity.getId());
                // The boolean is stored as 1 or 0, and getPlayDuration reads any nonzero value
                // back as true.
                statement.bindLong(2, playDurationEntity.getWithPlayDuration() ? 1 : 0);
                statement.bindLong(3, playDurationEntity.getPlayDurationHours());
                statement.bindLong(4, playDurationEntity.getPlayDurationMinutes());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "Delete from PlayDurationEntity";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(PlayDurationEntity playDurationEntity) {
        // Rejects calls made while a suspending transaction is open; the insert commits only if
        // setTransactionSuccessful is reached before endTransaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfPlayDurationEntity.insert(playDurationEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and returned only after it ends, so
        // the next caller can reuse it even when the delete throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(statement);
        }
    }

    @Override
    public PlayDurationEntity getPlayDuration() {
        // Without an ORDER BY, SQLite decides which row LIMIT 1 returns when several rows exist.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from PlayDurationEntity LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        // Stays null when the table is empty, because moveToFirst then returns false.
        PlayDurationEntity playDurationEntity = null;
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Each column lookup throws if that column is missing from the result, before any row
            // is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int withPlayDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "withPlayDuration");
            int hoursIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playDurationHours");
            int minutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playDurationMinutes");
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                boolean withPlayDuration = cursor.getInt(withPlayDurationIndex) != 0;
                int hours = cursor.getInt(hoursIndex);
                playDurationEntity = new PlayDurationEntity(id, withPlayDuration, hours, cursor.getInt(minutesIndex));
            }
            return playDurationEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
