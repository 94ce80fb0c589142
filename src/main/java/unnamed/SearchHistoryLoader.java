/*
 * Adds a SearchHistory entry to the activity's Room database unless a row with the same videoId
 * already exists. run first queries SearchHistory by videoId and reads every matching row into a
 * list. Only when that list is empty does it insert the entry inside a transaction. Both the query
 * and the insert call assertNotSuspendingTransaction before touching the database.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import evdero.hdcstudio.dev.evdero.myaccount.newcampaign.NewCampaignActivity;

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
        // The cast gives access to the DAO's database and insertionAdapter fields; any other
        // implementation throws ClassCastException.
        SearchHistoryDaoImpl queryDao = (SearchHistoryDaoImpl) searchHistoryDao;
        Objects.requireNonNull(queryDao);
        // acquire takes a query object with one bind argument from Room's pool; release in the
        // finally block hands it back.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SearchHistory WHERE videoId = ?", 1);
        if (videoId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, videoId);
        }
        queryDao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(queryDao.database, query, false, null);
        List<SearchHistory> entries;
        try {
            // getColumnIndexOrThrow throws if a column is missing. The finally block still closes
            // the cursor and releases the query.
            int searchIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "searchId");
            int videoThumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoThumb");
            int videoTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoTitle");
            int videoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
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
            cursor.close();
            query.release();
        }
        // Store the entry only when this video has no history row yet
        if (entries.size() <= 0) {
            // The DAO is fetched and cast again for the insert, against the same activity.database
            // used by the query.
            SearchHistoryDaoImpl insertDao = (SearchHistoryDaoImpl) activity.database.searchHistoryDao();
            insertDao.database.assertNotSuspendingTransaction();
            RoomDatabase roomDatabase = insertDao.database;
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the insert back.
            roomDatabase.beginTransaction();
            try {
                EntityInsertionAdapter adapter = insertDao.insertionAdapter;
                adapter.insert(entry);
                insertDao.database.setTransactionSuccessful();
            } finally {
                insertDao.database.endTransaction();
            }
        }

    }
}
