package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import evdero.hdcstudio.dev.evdero.myaccount.newcampaign.NewCampaignActivity;

/**
 * Adds the entry to search history unless a row with the same videoId already exists. The lookup
 * and the insert both run synchronously on the calling thread.
 */
public class SearchHistoryLoader implements Runnable {
    public final NewCampaignActivity activity;
    public final SearchHistory entry;

    public SearchHistoryLoader(NewCampaignActivity activity, SearchHistory entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void run() {
        final SearchHistoryDao searchHistoryDao = activity.database.searchHistoryDao();
        String videoId = entry.videoId;
        SearchHistoryDaoImpl queryDao = (SearchHistoryDaoImpl) searchHistoryDao;
        Objects.requireNonNull(queryDao);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SearchHistory WHERE videoId = ?", 1);
        // A null videoId is bound as SQL NULL. "videoId = NULL" never matches, so nothing is found
        // and the entry is always inserted.
        if (videoId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, videoId);
        }
        queryDao.database.b();
        Cursor cursor = DBUtil.query(queryDao.database, query, false, null);
        List<SearchHistory> entries;
        try {
            int searchIdIndex = CursorHelper.getColumnIndexOrThrow(cursor, "searchId");
            int videoThumbIndex = CursorHelper.getColumnIndexOrThrow(cursor, "videoThumb");
            int videoTitleIndex = CursorHelper.getColumnIndexOrThrow(cursor, "videoTitle");
            int videoIdIndex = CursorHelper.getColumnIndexOrThrow(cursor, "videoId");
            entries = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                SearchHistory item = new SearchHistory();
                item.searchId = cursor.getInt(searchIdIndex);
                item.videoThumb = cursor.getString(videoThumbIndex);
                item.videoTitle = cursor.getString(videoTitleIndex);
                item.videoId = cursor.getString(videoIdIndex);
                entries.add(item);
            }
        } finally {
            // Runs even when a column lookup throws, so the cursor is closed and the query is
            // released on every path.
            cursor.close();
            query.release();
        }
        // Store the entry only when this video has no history row yet
        if (entries.size() <= 0) {
            SearchHistoryDaoImpl insertDao = (SearchHistoryDaoImpl) activity.database.searchHistoryDao();
            insertDao.database.b();
            RoomDatabase roomDatabase = insertDao.database;
            roomDatabase.a();
            SupportSQLiteDatabase writableDatabase = roomDatabase.c.b();
            roomDatabase.d.d(writableDatabase);
            ((FrameworkSQLiteDatabase) writableDatabase).delegate.beginTransaction();
            try {
                EntityInsertionAdapter adapter = insertDao.insertionAdapter;
                FrameworkSQLiteStatement statement = adapter.acquire();
                try {
                    adapter.bind(statement, entry);
                    statement.delegate.executeInsert();
                } catch (Throwable e) {
                    // The statement goes back to the adapter only on failure. On success the lock
                    // is cleared below, and only when this is the adapter's shared statement.
                    adapter.release(statement);
                    throw e;
                }
                if (statement == adapter.statement) {
                    adapter.lock.set(false);
                }
                ((FrameworkSQLiteDatabase) insertDao.database.c.b()).delegate.setTransactionSuccessful();
            } finally {
                insertDao.database.e();
            }
        }

    }
}
