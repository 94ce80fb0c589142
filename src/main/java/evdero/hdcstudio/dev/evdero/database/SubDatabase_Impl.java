/*
 * Builds the SQLite open helper that creates, drops and opens the single SearchHistory table,
 * tracks writes to that table and hands out a DAO made on first use. createOpenHelper passes a
 * version 1 RoomOpenHelper delegate to the configuration's helper factory. onOpen stores the
 * database and starts the invalidation tracker. clearAllTables empties the table in a transaction
 * and then compacts the file.
 */
package evdero.hdcstudio.dev.evdero.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.SearchHistoryDao;
import unnamed.SearchHistoryDaoImpl;

/**
 * Room's generated implementation of SubDatabase, found by name when the database is built.
 */
public final class SubDatabase_Impl extends SubDatabase {
    /**
     * volatile so that the unlocked first read in searchHistoryDao sees a DAO that another thread
     * has fully built.
     */
    private volatile SearchHistoryDao _searchHistoryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // SQLite fills searchId on insert; the three text columns may hold null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`searchId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoThumb` TEXT, `videoTitle` TEXT, `videoId` TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `SearchHistory`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Both steps run on every open before any query, so that tracking of writes to
                // SearchHistory is in place.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }
        }, "92b106cdbdedabb18f9309f222813dd4", "92b106cdbdedabb18f9309f222813dd4");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The configured factory decides how the helper is built; this method only supplies the
        // name and callback.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Lists every table whose writes notify observers; a new entity's table would have to be
        // added here too.
        return new InvalidationTracker(this, "SearchHistory");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread because the delete, the checkpoint and VACUUM all run
        // synchronously.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `SearchHistory`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, after the transaction has ended, so it happens even when the delete
            // throws; the checkpoint moves the write-ahead log back into the main file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still
            // open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SearchHistoryDao searchHistoryDao() {
        // Double-checked: once the DAO is set, the fast path skips the lock, and the second check
        // inside the lock stops two threads from each making one.
        if (_searchHistoryDao != null) {
            return _searchHistoryDao;
        }
        synchronized (this) {
            if (_searchHistoryDao == null) {
                _searchHistoryDao = new SearchHistoryDaoImpl(this);
            }
            return _searchHistoryDao;
        }
    }
}
