/*
 * Declares the Room database with the single entity SearchHistory at schema version 1, and gives
 * access to its SearchHistoryDao.
 */
package evdero.hdcstudio.dev.evdero.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.SearchHistory;
import unnamed.SearchHistoryDao;

@Database(entities = {SearchHistory.class}, version = 1, exportSchema = false)
public abstract class SubDatabase extends RoomDatabase {
    public abstract SearchHistoryDao searchHistoryDao();
}
