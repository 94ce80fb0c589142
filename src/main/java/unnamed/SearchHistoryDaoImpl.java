/*
 * Inserts search history rows through a Room insertion adapter built in the constructor. The
 * adapter's SQL and binder map the four entity fields to columns, and bindText binds a null string
 * as SQL NULL.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SearchHistoryDaoImpl implements SearchHistoryDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<SearchHistory> insertionAdapter;

    public SearchHistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SearchHistory>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a searchId of 0 into NULL so the database picks a new key. OR
                // ABORT makes an insert with an existing key fail.
                return "INSERT OR ABORT INTO `SearchHistory` (`searchId`,`videoThumb`,`videoTitle`,`videoId`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
                stmt.bindLong(1, value.searchId);
                bindText(stmt, 2, value.videoThumb);
                bindText(stmt, 3, value.videoTitle);
                bindText(stmt, 4, value.videoId);
            }
        };
    }

    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }
}
