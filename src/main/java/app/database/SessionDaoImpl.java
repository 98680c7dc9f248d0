/*
 * Maps TherapyEntity objects to and from rows of the TherapyEntity table through a Room database.
 * The constructor builds one insert, one update and one delete statement, each kept in its own
 * adapter, and five queries read rows back into new entities. The writes and all reads except
 * getById go through CoroutinesRoom.execute, so they suspend and resume the given continuation
 * instead of blocking; getById runs on the calling thread. Every write wraps its adapter call in
 * beginTransaction, setTransactionSuccessful and endTransaction, so a failing statement rolls
 * back. Every read resolves column indexes by name once, copies each row into the entity
 * constructor, and closes the cursor and releases the pooled query in a finally block.
 */
package app.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Its only state is the database handle and the three write adapters, all final and set in the
 * constructor; column order in each SQL string, the 1-based bind indexes and the entity
 * constructor's argument order must all agree.
 */
public final class SessionDaoImpl implements SessionDao {
    /**
     * Database every method runs against; the adapters are built on the same instance, so adapter
     * writes and the queries here share one database and its transactions.
     */
    private final RoomDatabase db;
    /**
     * Deletes by id alone; handle() returns the number of rows removed, which delete() discards.
     */
    private final EntityDeletionOrUpdateAdapter<TherapyEntity> deletionAdapter;
    /**
     * Inserts one entity per call and can report the new rowid, which insertAndReturnId returns.
     */
    private final EntityInsertionAdapter<TherapyEntity> insertionAdapter;
    /**
     * Rewrites every column of the row whose id matches the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<TherapyEntity> updateAdapter;

    /**
     * Only builds the adapters and runs no SQL; the library asks each adapter for createQuery when
     * its statement is first needed, so an error in the SQL text surfaces on first use, not here.
     */
    public SessionDaoImpl(RoomDatabase __db) {
        this.db = __db;
        // Its statement is compiled on first use and reused by later inserts through this DAO.
        this.insertionAdapter = new EntityInsertionAdapter<TherapyEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so a new entity with id 0 leaves
                // the key to SQLite when id is an integer primary key, while id 5 is inserted as
                // 5. OR ABORT makes a constraint violation, such as reusing an existing unique id,
                // throw and undo this statement.
                return "INSERT OR ABORT INTO `TherapyEntity` (`id`,`configurationName`,`activeTherapy`,`lorranorFrequency`,`therapyFrequency1`,`therapyFrequency2`,`therapyFrequency3`,`therapyFrequency4`,`therapyFrequency1Volume`,`therapyFrequency2Volume`,`therapyFrequency3Volume`,`therapyFrequency4Volume`,`therapyLorranorToneVolue`,`leftVolume`,`rightVolume`,`leftMaskingVolume`,`rightMaskingVolume`,`maskingSelection`,`therapyMode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Called for each entity before the statement runs and binds all 19 placeholders in
            // the column order of createQuery.
            @Override
            public void bind(SupportSQLiteStatement statement, TherapyEntity entity) {
                // Index 1 feeds nullif, so the id is bound even for new rows; binding 0 is what
                // asks for a new key.
                statement.bindLong(1, entity.getId());
                // configurationName is the only nullable field bound here; bindString does not
                // take null, so a null name goes through bindNull instead.
                if (entity.getConfigurationName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getConfigurationName());
                }
                // Booleans are stored as integers, true as 1 and false as 0, which the reads turn
                // back with != 0.
                statement.bindLong(3, entity.isActiveTherapy() ? 1L : 0L);
                // Indexes 4 to 19 follow the column list in createQuery one for one; adding a
                // column means renumbering every later bind here and in the update adapter.
                statement.bindLong(4, entity.getLorranorFrequency());
                statement.bindLong(5, entity.getTherapyFrequency1());
                statement.bindLong(6, entity.getTherapyFrequency2());
                statement.bindLong(7, entity.getTherapyFrequency3());
                statement.bindLong(8, entity.getTherapyFrequency4());
                statement.bindLong(9, entity.getTherapyFrequency1Volume());
                statement.bindLong(10, entity.getTherapyFrequency2Volume());
                statement.bindLong(11, entity.getTherapyFrequency3Volume());
                statement.bindLong(12, entity.getTherapyFrequency4Volume());
                statement.bindLong(13, entity.getTherapyLorranorToneVolume());
                statement.bindLong(14, entity.getLeftVolume());
                statement.bindLong(15, entity.getRightVolume());
                statement.bindLong(16, entity.getLeftMaskingVolume());
                statement.bindLong(17, entity.getRightMaskingVolume());
                statement.bindLong(18, entity.getMaskingSelection());
                statement.bindLong(19, entity.getTherapyMode());
            }
        };
        // Its statement is compiled once and reused like the insert's.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<TherapyEntity>(__db) {
            @Override
            public String createQuery() {
                // Matches by id only, so an entity whose other fields are out of date still
                // deletes its row; an id with no row deletes nothing and raises no error.
                return "DELETE FROM `TherapyEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TherapyEntity entity) {
                // The single placeholder takes the id; no other field of the entity is read.
                statement.bindLong(1, entity.getId());
            }
        };
        // Both SET id = ? and WHERE id = ? receive the same id, so the key never changes: for id 7
        // the statement becomes SET id = 7, ... WHERE id = 7. An id with no row updates zero rows
        // without error, and OR ABORT turns a constraint violation into an exception.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TherapyEntity>(__db) {
            @Override
            public String createQuery() {
                // The column spelled therapyLorranorToneVolue must keep that spelling here and in
                // every read, because it has to match the table column. The entity getter is named
                // differently.
                return "UPDATE OR ABORT `TherapyEntity` SET `id` = ?,`configurationName` = ?,`activeTherapy` = ?,`lorranorFrequency` = ?,`therapyFrequency1` = ?,`therapyFrequency2` = ?,`therapyFrequency3` = ?,`therapyFrequency4` = ?,`therapyFrequency1Volume` = ?,`therapyFrequency2Volume` = ?,`therapyFrequency3Volume` = ?,`therapyFrequency4Volume` = ?,`therapyLorranorToneVolue` = ?,`leftVolume` = ?,`rightVolume` = ?,`leftMaskingVolume` = ?,`rightMaskingVolume` = ?,`maskingSelection` = ?,`therapyMode` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TherapyEntity entity) {
                // Indexes 1 to 19 mirror the insert binding exactly; only index 20, the WHERE key,
                // is extra.
                statement.bindLong(1, entity.getId());
                if (entity.getConfigurationName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getConfigurationName());
                }
                statement.bindLong(3, entity.isActiveTherapy() ? 1L : 0L);
                statement.bindLong(4, entity.getLorranorFrequency());
                statement.bindLong(5, entity.getTherapyFrequency1());
                statement.bindLong(6, entity.getTherapyFrequency2());
                statement.bindLong(7, entity.getTherapyFrequency3());
                statement.bindLong(8, entity.getTherapyFrequency4());
                statement.bindLong(9, entity.getTherapyFrequency1Volume());
                statement.bindLong(10, entity.getTherapyFrequency2Volume());
                statement.bindLong(11, entity.getTherapyFrequency3Volume());
                statement.bindLong(12, entity.getTherapyFrequency4Volume());
                statement.bindLong(13, entity.getTherapyLorranorToneVolume());
                statement.bindLong(14, entity.getLeftVolume());
                statement.bindLong(15, entity.getRightVolume());
                statement.bindLong(16, entity.getLeftMaskingVolume());
                statement.bindLong(17, entity.getRightMaskingVolume());
                statement.bindLong(18, entity.getMaskingSelection());
                statement.bindLong(19, entity.getTherapyMode());
                // Bound to the entity's own id, so the entity must carry the key of the row it
                // came from; an entity still holding id 0 updates nothing unless a row with id 0
                // exists.
                statement.bindLong(20, entity.getId());
            }
        };
    }

    /**
     * The DAO declares no type converters because every value binds directly as a long, a string
     * or null.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Suspends until every row has been read; the list is a copy taken at that moment, so later
     * writes do not change it.
     */
    @Override
    public Object getAll(Continuation<? super List<TherapyEntity>> continuation) {
        // Zero arguments because the SQL has no placeholders; the query object comes from a shared
        // pool and must be released, which the finally block does.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM TherapyEntity", 0);
        // false means execute opens no transaction for this read; the cancellation signal goes to
        // execute, while the cursor below is opened with null. The Callable's return value resumes
        // the continuation.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<List<TherapyEntity>>() {
            @Override
            public List<TherapyEntity> call() {
                // false asks for no in-memory copy of the result before returning the cursor.
                Cursor _cursor = DBUtil.query(SessionDaoImpl.this.db, sql, false, null);
                try {
                    // Indexes are looked up by name once per query, not per row;
                    // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a
                    // column, for example after a schema change that removes one.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfConfigurationName = CursorUtil.getColumnIndexOrThrow(_cursor, "configurationName");
                    int _cursorIndexOfActiveTherapy = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTherapy");
                    int _cursorIndexOfLorranorFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "lorranorFrequency");
                    int _cursorIndexOfTherapyFrequency1 = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency1");
                    int _cursorIndexOfTherapyFrequency2 = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency2");
                    int _cursorIndexOfTherapyFrequency3 = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency3");
                    int _cursorIndexOfTherapyFrequency4 = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency4");
                    int _cursorIndexOfTherapyFrequency1Volume = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency1Volume");
                    int _cursorIndexOfTherapyFrequency2Volume = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency2Volume");
                    int _cursorIndexOfTherapyFrequency3Volume = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency3Volume");
                    int _cursorIndexOfTherapyFrequency4Volume = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency4Volume");
                    int _cursorIndexOfTherapyLorranorToneVolue = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyLorranorToneVolue");
                    int _cursorIndexOfLeftVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "leftVolume");
                    int _cursorIndexOfRightVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "rightVolume");
                    int _cursorIndexOfLeftMaskingVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "leftMaskingVolume");
                    int _cursorIndexOfRightMaskingVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "rightMaskingVolume");
                    int _cursorIndexOfMaskingSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "maskingSelection");
                    int _cursorIndexOfTherapyMode = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyMode");
                    // Sized from the row count up front; an empty table gives an empty list, never
                    // null.
                    List<TherapyEntity> _result = new ArrayList<>(_cursor.getCount());
                    // Each row becomes a new TherapyEntity; with no ORDER BY, rows come back in
                    // the order SQLite scans them.
                    while (_cursor.moveToNext()) {
                        long id = _cursor.getLong(_cursorIndexOfId);
                        // configurationName is the only column checked with isNull; the other
                        // columns are read directly as numbers.
                        String configurationName = _cursor.isNull(_cursorIndexOfConfigurationName) ? null : _cursor.getString(_cursorIndexOfConfigurationName);
                        // Any nonzero value reads as true, which matches the 1 or 0 written by the
                        // adapters.
                        boolean activeTherapy = _cursor.getInt(_cursorIndexOfActiveTherapy) != 0;
                        int lorranorFrequency = _cursor.getInt(_cursorIndexOfLorranorFrequency);
                        int therapyFrequency1 = _cursor.getInt(_cursorIndexOfTherapyFrequency1);
                        int therapyFrequency2 = _cursor.getInt(_cursorIndexOfTherapyFrequency2);
                        int therapyFrequency3 = _cursor.getInt(_cursorIndexOfTherapyFrequency3);
                        int therapyFrequency4 = _cursor.getInt(_cursorIndexOfTherapyFrequency4);
                        int therapyFrequency1Volume = _cursor.getInt(_cursorIndexOfTherapyFrequency1Volume);
                        int therapyFrequency2Volume = _cursor.getInt(_cursorIndexOfTherapyFrequency2Volume);
                        int therapyFrequency3Volume = _cursor.getInt(_cursorIndexOfTherapyFrequency3Volume);
                        int therapyFrequency4Volume = _cursor.getInt(_cursorIndexOfTherapyFrequency4Volume);
                        int therapyLorranorToneVolume = _cursor.getInt(_cursorIndexOfTherapyLorranorToneVolue);
                        int leftVolume = _cursor.getInt(_cursorIndexOfLeftVolume);
                        int rightVolume = _cursor.getInt(_cursorIndexOfRightVolume);
                        int leftMaskingVolume = _cursor.getInt(_cursorIndexOfLeftMaskingVolume);
                        int rightMaskingVolume = _cursor.getInt(_cursorIndexOfRightMaskingVolume);
                        int maskingSelection = _cursor.getInt(_cursorIndexOfMaskingSelection);
                        int therapyMode = _cursor.getInt(_cursorIndexOfTherapyMode);
                        // Arguments follow the constructor's parameter order, which must stay in
                        // step with the column reads above.
                        _result.add(new TherapyEntity(id, configurationName, activeTherapy, lorranorFrequency, therapyFrequency1, therapyFrequency2, therapyFrequency3, therapyFrequency4, therapyFrequency1Volume, therapyFrequency2Volume, therapyFrequency3Volume, therapyFrequency4Volume, therapyLorranorToneVolume, leftVolume, rightVolume, leftMaskingVolume, rightMaskingVolume, maskingSelection, therapyMode));
                    }
                    return _result;
                } finally {
                    // Runs whether mapping succeeds or throws; closing the cursor first and then
                    // releasing sql hands the query back to the pool, after which sql must not be
                    // used.
                    _cursor.close();
                    sql.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspends until the delete has committed; deleting an entity whose row is already gone
     * completes normally.
     */
    @Override
    public Object delete(final TherapyEntity therapy, Continuation<? super Unit> continuation) {
        // true routes the work through the database's transaction context; the callable still
        // opens its own transaction around the delete.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the transaction back.
                SessionDaoImpl.this.db.beginTransaction();
                try {
                    SessionDaoImpl.this.deletionAdapter.handle(therapy);
                    SessionDaoImpl.this.db.setTransactionSuccessful();
                    // Unit resumes the continuation of a suspend function that returns nothing.
                    return Unit.INSTANCE;
                } finally {
                    // Always ends the transaction so the connection is not left inside one; it
                    // commits only if setTransactionSuccessful ran.
                    SessionDaoImpl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    // Looks the entity up by its SQLite rowid, blocking on the calling thread.
    @Override
    public TherapyEntity getById(long rowId) {
        // Compares against rowid rather than the id column, which is the value insertAndReturnId
        // reports; if id is an integer primary key, the two are the same. LIMIT 1 keeps at most
        // one row.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM TherapyEntity WHERE rowid == ? LIMIT 1", 1);
        sql.bindLong(1, rowId);
        // Room check that throws when this blocking call is made from a coroutine context
        // inherited from a suspending transaction.
        this.db.assertNotSuspendingTransaction();
        // Unlike the suspending reads, this query runs on whatever thread calls getById.
        Cursor cursor = DBUtil.query(this.db, sql, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfConfigurationName = CursorUtil.getColumnIndexOrThrow(cursor, "configurationName");
            int _cursorIndexOfActiveTherapy = CursorUtil.getColumnIndexOrThrow(cursor, "activeTherapy");
            int _cursorIndexOfLorranorFrequency = CursorUtil.getColumnIndexOrThrow(cursor, "lorranorFrequency");
            int _cursorIndexOfTherapyFrequency1 = CursorUtil.getColumnIndexOrThrow(cursor, "therapyFrequency1");
            int _cursorIndexOfTherapyFrequency2 = CursorUtil.getColumnIndexOrThrow(cursor, "therapyFrequency2");
            int _cursorIndexOfTherapyFrequency3 = CursorUtil.getColumnIndexOrThrow(cursor, "therapyFrequency3");
            int _cursorIndexOfTherapyFrequency4 = CursorUtil.getColumnIndexOrThrow(cursor, "therapyFrequency4");
            int _cursorIndexOfTherapyFrequency1Volume = CursorUtil.getColumnIndexOrThrow(cursor, "therapyFrequency1Volume");
            int _cursorIndexOfTherapyFrequency2Volume = CursorUtil.getColumnIndexOrThrow(cursor, "therapyFrequency2Volume");
            int _cursorIndexOfTherapyFrequency3Volume = CursorUtil.getColumnIndexOrThrow(cursor, "therapyFrequency3Volume");
            int _cursorIndexOfTherapyFrequency4Volume = CursorUtil.getColumnIndexOrThrow(cursor, "therapyFrequency4Volume");
            int _cursorIndexOfTherapyLorranorToneVolue = CursorUtil.getColumnIndexOrThrow(cursor, "therapyLorranorToneVolue");
            int _cursorIndexOfLeftVolume = CursorUtil.getColumnIndexOrThrow(cursor, "leftVolume");
            int _cursorIndexOfRightVolume = CursorUtil.getColumnIndexOrThrow(cursor, "rightVolume");
            int _cursorIndexOfLeftMaskingVolume = CursorUtil.getColumnIndexOrThrow(cursor, "leftMaskingVolume");
            int _cursorIndexOfRightMaskingVolume = CursorUtil.getColumnIndexOrThrow(cursor, "rightMaskingVolume");
            int _cursorIndexOfMaskingSelection = CursorUtil.getColumnIndexOrThrow(cursor, "maskingSelection");
            int _cursorIndexOfTherapyMode = CursorUtil.getColumnIndexOrThrow(cursor, "therapyMode");
            // Stays null when no row has that rowid, so callers must handle a null result.
            TherapyEntity _result = null;
            // moveToFirst is false on an empty cursor, and with LIMIT 1 at most one row is mapped.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(_cursorIndexOfId);
                String configurationName = cursor.isNull(_cursorIndexOfConfigurationName) ? null : cursor.getString(_cursorIndexOfConfigurationName);
                boolean activeTherapy = cursor.getInt(_cursorIndexOfActiveTherapy) != 0;
                int lorranorFrequency = cursor.getInt(_cursorIndexOfLorranorFrequency);
                int therapyFrequency1 = cursor.getInt(_cursorIndexOfTherapyFrequency1);
                int therapyFrequency2 = cursor.getInt(_cursorIndexOfTherapyFrequency2);
                int therapyFrequency3 = cursor.getInt(_cursorIndexOfTherapyFrequency3);
                int therapyFrequency4 = cursor.getInt(_cursorIndexOfTherapyFrequency4);
                int therapyFrequency1Volume = cursor.getInt(_cursorIndexOfTherapyFrequency1Volume);
                int therapyFrequency2Volume = cursor.getInt(_cursorIndexOfTherapyFrequency2Volume);
                int therapyFrequency3Volume = cursor.getInt(_cursorIndexOfTherapyFrequency3Volume);
                int therapyFrequency4Volume = cursor.getInt(_cursorIndexOfTherapyFrequency4Volume);
                int therapyLorranorToneVolume = cursor.getInt(_cursorIndexOfTherapyLorranorToneVolue);
                int leftVolume = cursor.getInt(_cursorIndexOfLeftVolume);
                int rightVolume = cursor.getInt(_cursorIndexOfRightVolume);
                int leftMaskingVolume = cursor.getInt(_cursorIndexOfLeftMaskingVolume);
                int rightMaskingVolume = cursor.getInt(_cursorIndexOfRightMaskingVolume);
                int maskingSelection = cursor.getInt(_cursorIndexOfMaskingSelection);
                int therapyMode = cursor.getInt(_cursorIndexOfTherapyMode);
                _result = new TherapyEntity(id, configurationName, activeTherapy, lorranorFrequency, therapyFrequency1, therapyFrequency2, therapyFrequency3, therapyFrequency4, therapyFrequency1Volume, therapyFrequency2Volume, therapyFrequency3Volume, therapyFrequency4Volume, therapyLorranorToneVolume, leftVolume, rightVolume, leftMaskingVolume, rightMaskingVolume, maskingSelection, therapyMode);
            }
            return _result;
        } finally {
            // The cursor is closed and sql released even when mapping throws, so the pooled query
            // is never held past this call.
            cursor.close();
            sql.release();
        }
    }

    /**
     * Suspends until the update has committed or rolled back.
     */
    @Override
    public Object update(final TherapyEntity therapy, Continuation<? super Unit> continuation) {
        // Same transaction pattern as delete: the update commits only when handle returns
        // normally.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SessionDaoImpl.this.db.beginTransaction();
                try {
                    // handle returns the count of changed rows, 1 for an existing id and 0
                    // otherwise; the count is dropped, so a missing row is not reported.
                    SessionDaoImpl.this.updateAdapter.handle(therapy);
                    SessionDaoImpl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SessionDaoImpl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Suspending lookup that resumes with the matching entity, or with null when nothing matches.
     */
    @Override
    public Object findById(long id, Continuation<? super TherapyEntity> continuation) {
        // Matches the id column, not rowid as getById does; the parameter is bound here, before
        // the callable runs, so the query is complete when it executes.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM TherapyEntity WHERE id == ? LIMIT 1", 1);
        sql.bindLong(1, id);
        // false again means no transaction, the same as the other suspending reads.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<TherapyEntity>() {
            @Override
            public TherapyEntity call() {
                Cursor _cursor = DBUtil.query(SessionDaoImpl.this.db, sql, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfConfigurationName = CursorUtil.getColumnIndexOrThrow(_cursor, "configurationName");
                    int _cursorIndexOfActiveTherapy = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTherapy");
                    int _cursorIndexOfLorranorFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "lorranorFrequency");
                    int _cursorIndexOfTherapyFrequency1 = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency1");
                    int _cursorIndexOfTherapyFrequency2 = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency2");
                    int _cursorIndexOfTherapyFrequency3 = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency3");
                    int _cursorIndexOfTherapyFrequency4 = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency4");
                    int _cursorIndexOfTherapyFrequency1Volume = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency1Volume");
                    int _cursorIndexOfTherapyFrequency2Volume = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency2Volume");
                    int _cursorIndexOfTherapyFrequency3Volume = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency3Volume");
                    int _cursorIndexOfTherapyFrequency4Volume = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency4Volume");
                    int _cursorIndexOfTherapyLorranorToneVolue = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyLorranorToneVolue");
                    int _cursorIndexOfLeftVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "leftVolume");
                    int _cursorIndexOfRightVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "rightVolume");
                    int _cursorIndexOfLeftMaskingVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "leftMaskingVolume");
                    int _cursorIndexOfRightMaskingVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "rightMaskingVolume");
                    int _cursorIndexOfMaskingSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "maskingSelection");
                    int _cursorIndexOfTherapyMode = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyMode");
                    TherapyEntity _result = null;
                    if (_cursor.moveToFirst()) {
                        // This local id holds the row's value and shadows the method parameter
                        // inside the callable; for a matching row the two are equal.
                        long id = _cursor.getLong(_cursorIndexOfId);
                        String configurationName = _cursor.isNull(_cursorIndexOfConfigurationName) ? null : _cursor.getString(_cursorIndexOfConfigurationName);
                        boolean activeTherapy = _cursor.getInt(_cursorIndexOfActiveTherapy) != 0;
                        int lorranorFrequency = _cursor.getInt(_cursorIndexOfLorranorFrequency);
                        int therapyFrequency1 = _cursor.getInt(_cursorIndexOfTherapyFrequency1);
                        int therapyFrequency2 = _cursor.getInt(_cursorIndexOfTherapyFrequency2);
                        int therapyFrequency3 = _cursor.getInt(_cursorIndexOfTherapyFrequency3);
                        int therapyFrequency4 = _cursor.getInt(_cursorIndexOfTherapyFrequency4);
                        int therapyFrequency1Volume = _cursor.getInt(_cursorIndexOfTherapyFrequency1Volume);
                        int therapyFrequency2Volume = _cursor.getInt(_cursorIndexOfTherapyFrequency2Volume);
                        int therapyFrequency3Volume = _cursor.getInt(_cursorIndexOfTherapyFrequency3Volume);
                        int therapyFrequency4Volume = _cursor.getInt(_cursorIndexOfTherapyFrequency4Volume);
                        int therapyLorranorToneVolume = _cursor.getInt(_cursorIndexOfTherapyLorranorToneVolue);
                        int leftVolume = _cursor.getInt(_cursorIndexOfLeftVolume);
                        int rightVolume = _cursor.getInt(_cursorIndexOfRightVolume);
                        int leftMaskingVolume = _cursor.getInt(_cursorIndexOfLeftMaskingVolume);
                        int rightMaskingVolume = _cursor.getInt(_cursorIndexOfRightMaskingVolume);
                        int maskingSelection = _cursor.getInt(_cursorIndexOfMaskingSelection);
                        int therapyMode = _cursor.getInt(_cursorIndexOfTherapyMode);
                        _result = new TherapyEntity(id, configurationName, activeTherapy, lorranorFrequency, therapyFrequency1, therapyFrequency2, therapyFrequency3, therapyFrequency4, therapyFrequency1Volume, therapyFrequency2Volume, therapyFrequency3Volume, therapyFrequency4Volume, therapyLorranorToneVolume, leftVolume, rightVolume, leftMaskingVolume, rightMaskingVolume, maskingSelection, therapyMode);
                    }
                    // null when no row has the requested id.
                    return _result;
                } finally {
                    _cursor.close();
                    sql.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns one row flagged active, mapped the same way as findById.
     */
    @Override
    public Object getFirst(Continuation<? super TherapyEntity> continuation) {
        // Filters on the stored value 1; if several rows are active only one is returned, and with
        // no ORDER BY which one depends on SQLite's scan order. The result is null when none is
        // active.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM TherapyEntity WHERE activeTherapy == 1 LIMIT 1", 0);
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<TherapyEntity>() {
            @Override
            public TherapyEntity call() {
                Cursor _cursor = DBUtil.query(SessionDaoImpl.this.db, sql, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfConfigurationName = CursorUtil.getColumnIndexOrThrow(_cursor, "configurationName");
                    int _cursorIndexOfActiveTherapy = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTherapy");
                    int _cursorIndexOfLorranorFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "lorranorFrequency");
                    int _cursorIndexOfTherapyFrequency1 = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency1");
                    int _cursorIndexOfTherapyFrequency2 = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency2");
                    int _cursorIndexOfTherapyFrequency3 = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency3");
                    int _cursorIndexOfTherapyFrequency4 = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency4");
                    int _cursorIndexOfTherapyFrequency1Volume = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency1Volume");
                    int _cursorIndexOfTherapyFrequency2Volume = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency2Volume");
                    int _cursorIndexOfTherapyFrequency3Volume = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency3Volume");
                    int _cursorIndexOfTherapyFrequency4Volume = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyFrequency4Volume");
                    int _cursorIndexOfTherapyLorranorToneVolue = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyLorranorToneVolue");
                    int _cursorIndexOfLeftVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "leftVolume");
                    int _cursorIndexOfRightVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "rightVolume");
                    int _cursorIndexOfLeftMaskingVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "leftMaskingVolume");
                    int _cursorIndexOfRightMaskingVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "rightMaskingVolume");
                    int _cursorIndexOfMaskingSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "maskingSelection");
                    int _cursorIndexOfTherapyMode = CursorUtil.getColumnIndexOrThrow(_cursor, "therapyMode");
                    TherapyEntity _result = null;
                    if (_cursor.moveToFirst()) {
                        long id = _cursor.getLong(_cursorIndexOfId);
                        String configurationName = _cursor.isNull(_cursorIndexOfConfigurationName) ? null : _cursor.getString(_cursorIndexOfConfigurationName);
                        boolean activeTherapy = _cursor.getInt(_cursorIndexOfActiveTherapy) != 0;
                        int lorranorFrequency = _cursor.getInt(_cursorIndexOfLorranorFrequency);
                        int therapyFrequency1 = _cursor.getInt(_cursorIndexOfTherapyFrequency1);
                        int therapyFrequency2 = _cursor.getInt(_cursorIndexOfTherapyFrequency2);
                        int therapyFrequency3 = _cursor.getInt(_cursorIndexOfTherapyFrequency3);
                        int therapyFrequency4 = _cursor.getInt(_cursorIndexOfTherapyFrequency4);
                        int therapyFrequency1Volume = _cursor.getInt(_cursorIndexOfTherapyFrequency1Volume);
                        int therapyFrequency2Volume = _cursor.getInt(_cursorIndexOfTherapyFrequency2Volume);
                        int therapyFrequency3Volume = _cursor.getInt(_cursorIndexOfTherapyFrequency3Volume);
                        int therapyFrequency4Volume = _cursor.getInt(_cursorIndexOfTherapyFrequency4Volume);
                        int therapyLorranorToneVolume = _cursor.getInt(_cursorIndexOfTherapyLorranorToneVolue);
                        int leftVolume = _cursor.getInt(_cursorIndexOfLeftVolume);
                        int rightVolume = _cursor.getInt(_cursorIndexOfRightVolume);
                        int leftMaskingVolume = _cursor.getInt(_cursorIndexOfLeftMaskingVolume);
                        int rightMaskingVolume = _cursor.getInt(_cursorIndexOfRightMaskingVolume);
                        int maskingSelection = _cursor.getInt(_cursorIndexOfMaskingSelection);
                        int therapyMode = _cursor.getInt(_cursorIndexOfTherapyMode);
                        _result = new TherapyEntity(id, configurationName, activeTherapy, lorranorFrequency, therapyFrequency1, therapyFrequency2, therapyFrequency3, therapyFrequency4, therapyFrequency1Volume, therapyFrequency2Volume, therapyFrequency3Volume, therapyFrequency4Volume, therapyLorranorToneVolume, leftVolume, rightVolume, leftMaskingVolume, rightMaskingVolume, maskingSelection, therapyMode);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    sql.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspends until the insert commits and resumes with the new row's rowid.
     */
    @Override
    public Object insertAndReturnId(final TherapyEntity therapy, Continuation<? super Long> continuation) {
        // true uses the transaction context, like the other writes.
        return CoroutinesRoom.execute(this.db, true, new Callable<Long>() {
            @Override
            public Long call() {
                SessionDaoImpl.this.db.beginTransaction();
                try {
                    // Returns SQLite's rowid for the inserted row, the key that getById expects;
                    // for an entity with id 0, this is the id SQLite assigned when id is an
                    // integer primary key.
                    long rowId = SessionDaoImpl.this.insertionAdapter.insertAndReturnId(therapy);
                    SessionDaoImpl.this.db.setTransactionSuccessful();
                    // Autoboxed to Long to resume the continuation.
                    return rowId;
                } finally {
                    // On an OR ABORT failure the transaction is rolled back here and the exception
                    // propagates, so no row id is returned.
                    SessionDaoImpl.this.db.endTransaction();
                }
            }
        }, continuation);
    }
}
