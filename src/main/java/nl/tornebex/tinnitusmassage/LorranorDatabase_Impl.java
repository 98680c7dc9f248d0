/*
 * Builds the app's Room database by hand from one table list. TABLES drives table creation,
 * dropping, schema checks and clearing, so a table added there reaches all four. The invalidation
 * tracker names the same four tables separately, so the two lists must stay in step.
 * createOpenHelper wires a RoomOpenHelper whose delegate creates the tables and stores the
 * identity hash, validates the layout on open and passes lifecycle events to the registered
 * callbacks. Each DAO is built on its first request and reused after that.
 */
package nl.tornebex.tinnitusmassage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.database.LogDao;
import app.database.LogDaoImpl;
import app.database.PlayDurationDao;
import app.database.PlayDurationDaoImpl;
import app.database.SessionDao;
import app.database.SessionDaoImpl;
import app.database.TimeDao;
import app.database.TimeDaoImpl;

public final class LorranorDatabase_Impl extends LorranorDatabase {
    // Table name and its CREATE TABLE statement, in the column order the DAOs bind.
    private static final String[][] TABLES = {
            {"TherapyEntity", "CREATE TABLE IF NOT EXISTS `TherapyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `configurationName` TEXT, `activeTherapy` INTEGER NOT NULL, `lorranorFrequency` INTEGER NOT NULL, `therapyFrequency1` INTEGER NOT NULL, `therapyFrequency2` INTEGER NOT NULL, `therapyFrequency3` INTEGER NOT NULL, `therapyFrequency4` INTEGER NOT NULL, `therapyFrequency1Volume` INTEGER NOT NULL, `therapyFrequency2Volume` INTEGER NOT NULL, `therapyFrequency3Volume` INTEGER NOT NULL, `therapyFrequency4Volume` INTEGER NOT NULL, `therapyLorranorToneVolue` INTEGER NOT NULL, `leftVolume` INTEGER NOT NULL, `rightVolume` INTEGER NOT NULL, `leftMaskingVolume` INTEGER NOT NULL, `rightMaskingVolume` INTEGER NOT NULL, `maskingSelection` INTEGER NOT NULL, `therapyMode` INTEGER NOT NULL)"},
            {"TimeEntity", "CREATE TABLE IF NOT EXISTS `TimeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `durationTime` INTEGER NOT NULL, `status` INTEGER NOT NULL)"},
            {"Log", "CREATE TABLE IF NOT EXISTS `Log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `description` TEXT)"},
            {"PlayDurationEntity", "CREATE TABLE IF NOT EXISTS `PlayDurationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `withPlayDuration` INTEGER NOT NULL, `playDurationHours` INTEGER NOT NULL, `playDurationMinutes` INTEGER NOT NULL)"}
    };
    /**
     * Written into room_master_table when tables are created, and given to RoomOpenHelper as both
     * the identity and the legacy hash. Room compares it with the stored value when the database
     * opens.
     */
    private static final String IDENTITY_HASH = "5c0a4f3e9d6b41c8a2e7f0b3d1c9e8a4";

    /**
     * The fields are volatile so that a DAO published by one thread is seen fully built by the
     * others. Each stays null until first requested.
     */
    private volatile SessionDao _sessionDao;
    private volatile TimeDao _timeDao;
    private volatile LogDao _logDao;
    private volatile PlayDurationDao _playDurationDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version this delegate reports to RoomOpenHelper.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Runs in TABLES order when the database is created or rebuilt. IF NOT EXISTS
                // leaves any table already present untouched.
                for (String[] table : TABLES) {
                    db.execSQL(table[1]);
                }
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id keeps a single row, so a rebuild overwrites
                // the stored hash instead of adding a second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only the tables named in TABLES; room_master_table is not dropped here.
                for (String[] table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
                }
                // Callbacks are told only after the tables are gone.
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback _cb : callbacks) {
                        _cb.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback _cb : callbacks) {
                        _cb.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set first because the invalidation tracker and the callbacks work
                // on the open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback _cb : callbacks) {
                        _cb.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Clears full-text sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the table layout found on disk with the expected one: every table exists
            // and each of its columns is one of the columns of its CREATE TABLE statement.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // A table missing on disk reads no columns and fails. Only columns found on disk
                // are looked up, so an extra on-disk column such as `x` in TherapyEntity fails,
                // because its statement lacks `x`.
                for (String[] table : TABLES) {
                    TableInfo _existing = TableInfo.read(db, table[0]);
                    boolean _valid = !_existing.columns.isEmpty();
                    for (String column : _existing.columns.keySet()) {
                        // The backticks make this a whole-name match: `id` matches only the quoted
                        // id column, not the letters inside `configurationName`.
                        _valid &= table[1].contains("`" + column + "`");
                    }
                    if (!_valid) {
                        // The message carries the expected statement and the layout found, and
                        // Room fails the open with it.
                        return new RoomOpenHelper.ValidationResult(false, table[0] + "\n Expected:\n" + table[1] + "\n Found:\n" + _existing);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // Uses the context and file name from the configuration, which getInstance builds with
        // DATABASE_NAME.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views. Observers are notified only for
        // these four names.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0),
                "TherapyEntity", "TimeEntity", "Log", "PlayDurationEntity");
    }

    @Override
    public void clearAllTables() {
        // assertNotMainThread throws when this is called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes run in one transaction, so other readers see every table either before
            // or after the clear.
            super.beginTransaction();
            for (String[] table : TABLES) {
                _db.execSQL("DELETE FROM `" + table[0] + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint runs, then VACUUM reclaims the
            // freed pages. VACUUM is skipped while an outer transaction is still open, since
            // SQLite refuses it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Each DAO is created lazily, double-checked under the database lock.
    @Override
    public SessionDao sessionDao() {
        if (_sessionDao == null) {
            synchronized (this) {
                if (_sessionDao == null) {
                    _sessionDao = new SessionDaoImpl(this);
                }
            }
        }
        return _sessionDao;
    }

    @Override
    public TimeDao timeDao() {
        if (_timeDao == null) {
            synchronized (this) {
                if (_timeDao == null) {
                    _timeDao = new TimeDaoImpl(this);
                }
            }
        }
        return _timeDao;
    }

    @Override
    public LogDao logDao() {
        if (_logDao == null) {
            synchronized (this) {
                if (_logDao == null) {
                    _logDao = new LogDaoImpl(this);
                }
            }
        }
        return _logDao;
    }

    @Override
    public PlayDurationDao playDurationDao() {
        if (_playDurationDao == null) {
            synchronized (this) {
                if (_playDurationDao == null) {
                    // Each accessor locks on this database, so the first creation of one DAO
                    // briefly blocks the first creation of the others.
                    _playDurationDao = new PlayDurationDaoImpl(this);
                }
            }
        }
        return _playDurationDao;
    }
}
