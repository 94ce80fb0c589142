/*
 * Lets the user paste a YouTube video URL, turns it into a single campaign result, and shows a
 * local search history when the query is empty. The keyboard search action and the search button
 * both clear the list and call performSearch, which runs searchVideo. A match replaces the list
 * with one item and hands a history row to SearchHistoryLoader on a new thread. SearchHistoryTask
 * pages the history from this screen's own Room database ten rows at a time, newest first, using
 * lastSearchId as the cursor and hasMore to record that no rows remain. onCreate opens that
 * database and loads the first page, and onDestroy closes it.
 */
package evdero.hdcstudio.dev.evdero.myaccount.newcampaign;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.SubExApplication;
import evdero.hdcstudio.dev.evdero.basemodel.CampaignResult;
import evdero.hdcstudio.dev.evdero.database.SubDatabase;

import unnamed.BaseActivity;
import unnamed.CampaignActionHandlerImpl;
import unnamed.CampaignItem;
import unnamed.CommonUtils;
import unnamed.SearchHistory;
import unnamed.SearchHistoryDao;
import unnamed.SearchHistoryDaoImpl;
import unnamed.SearchHistoryLoader;
import unnamed.SearchHistoryScrollListener;

public class NewCampaignActivity extends BaseActivity {
    @BindView(R.id.searchView)
    public SearchView searchView;
    @BindView(R.id.rcvCampaignResult)
    public RecyclerView recyclerView;
    @BindView(R.id.pbLoadMore)
    public ProgressBar pbLoadMore;
    @BindView(R.id.tvGuide)
    public TextView tvGuide;
    @BindView(R.id.tvHistory)
    public TextView tvHistory;

    /**
     * "0" selects the video-URL mode, with the guide shown and invalid URLs reported; any other
     * value searches without that message. This class itself never changes it from "0".
     */
    public String searchMode = "0";
    /**
     * Set false when a history page comes back empty or when a video result replaces the list.
     */
    public boolean hasMore = true;
    /**
     * Paging cursor: each page asks for rows whose searchId is below this value. Integer.MAX_VALUE
     * means start from the newest row, and SearchHistoryTask clears the list first when it sees
     * this value.
     */
    public int lastSearchId = Integer.MAX_VALUE;

    /**
     * History rows loaded so far, in the order they were appended to the adapter; emptied when a
     * search runs.
     */
    public List<SearchHistory> historyItems = new ArrayList<>();

    public SubDatabase database;

    public NewCampaignAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_campaign);
        ButterKnife.bind(this);
        if (searchMode.equals("0")) {
            searchView.setQueryHint(getString(R.string.hint_new_video_campaign));
            tvGuide.setText(getString(R.string.get_video_url_guide));
            tvGuide.setVisibility(View.VISIBLE);
        } else {
            searchView.setQueryHint(getString(R.string.hint_new_video_campaign_searchall));
            tvGuide.setVisibility(View.GONE);
        }
        // Set up the search input
        searchView.setFocusable(true);
        searchView.setIconifiedByDefault(false);
        searchView.requestFocusFromTouch();
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The text field inside the SearchView; its editor action starts a search and its text
        // changes trigger the history reload.
        EditText et = searchView.findViewById(R.id.search_src_text);
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    adapter.clearItems();
                    CommonUtils.hideKeyboard(NewCampaignActivity.this);
                    String keyWord = textView.getText().toString().trim();
                    performSearch(NewCampaignActivity.this, keyWord);
                }
                // Returning false leaves the event to the default editor handling even after the
                // search has run.
                return false;
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String query = editable.toString();
                // Clearing the query resets the paging state, so SearchHistoryTask reloads the
                // history from the newest row.
                if (query.isEmpty()) {
                    hasMore = true;
                    lastSearchId = Integer.MAX_VALUE;
                    tvHistory.setVisibility(View.VISIBLE);
                    new SearchHistoryTask().execute();
                }
            }
        });
        findViewById(R.id.btnSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.clearItems();
                CommonUtils.hideKeyboard(NewCampaignActivity.this);
                String query = searchView.getQuery().toString();
                performSearch(NewCampaignActivity.this, query);
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(SubExApplication.appContext, DividerItemDecoration.VERTICAL));
        // The scroll listener receives the activity and the layout manager, giving it access to
        // this activity's paging fields.
        recyclerView.addOnScrollListener(new SearchHistoryScrollListener(this, mLayoutManager));
        List<CampaignItem> items = new ArrayList<>();
        adapter = new NewCampaignAdapter(items, this);
        adapter.listener = new CampaignActionHandlerImpl(this);
        recyclerView.setAdapter(adapter);

        // Build the Room database "Sub_Database"
        Context applicationContext = getApplicationContext();
        // The configuration names the file Sub_Database and passes the architecture IO executor
        // for both executor arguments; the remaining flags are positional and keep their meaning
        // only in this order.
        RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
        RoomDatabase.MigrationContainer migrations = new RoomDatabase.MigrationContainer();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
        FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
        DatabaseConfiguration configuration = new DatabaseConfiguration(applicationContext, "Sub_Database",
                openHelperFactory, migrations, null, false, journalMode, ioExecutor,
                ioExecutor, false, true, false, null, null, null);
        String packageName = SubDatabase.class.getPackage().getName();
        String canonicalName = SubDatabase.class.getCanonicalName();
        // Derives the generated class name. Example: for
        // evdero.hdcstudio.dev.evdero.database.SubDatabase the package prefix is cut to
        // SubDatabase, any nesting dots become underscores, and _Impl is appended, so
        // evdero.hdcstudio.dev.evdero.database.SubDatabase_Impl is loaded.
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object instance;
        try {
            instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for "
                    + SubDatabase.class.getCanonicalName() + ". " + implName + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor"
                    + SubDatabase.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of "
                    + SubDatabase.class.getCanonicalName());
        }
        RoomDatabase roomDatabase = (RoomDatabase) instance;
        // init must run before any DAO is used; the history task started below depends on it.
        roomDatabase.init(configuration);
        this.database = (SubDatabase) roomDatabase;
        tvHistory.setVisibility(View.VISIBLE);
        // First history page; lastSearchId is still MAX_VALUE here, so the task starts by clearing
        // the list.
        new SearchHistoryTask().execute();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onCreate opened this screen's own database.
        database.close();
    }

    /**
     * Hides the history label, turns off the adapter's showDelete mode that history listing turns
     * on, and drops the loaded history before searching.
     */
    public static void performSearch(NewCampaignActivity activity, String query) {
        activity.tvHistory.setVisibility(View.INVISIBLE);
        NewCampaignAdapter adapter = activity.adapter;
        adapter.showDelete = false;
        // notify the adapter's observers that the data changed
        adapter.notifyDataSetChanged();
        activity.historyItems.clear();
        if (activity.searchMode.equals("0")) {
            boolean valid = activity.searchVideo(query);
            // A non-matching query shows the invalid URL message only in mode "0"; in other modes
            // a miss just leaves the list empty.
            if (!valid) {
                activity.showMessage(R.string.invalid_video_url);
            }
        } else {
            activity.searchVideo(query);
        }
    }

    public final boolean searchVideo(String query) {
        // Extract the YouTube video id from the URL; empty when it is not a video URL
        String videoId;
        if (!URLUtil.isValidUrl(query)) {
            videoId = "";
        } else {
            Matcher matcher = Pattern.compile("^https?://.*(?:youtu.be/|v/|u/\\w/|embed/|watch\\?v=)([^#&?]*).*$")
                    .matcher(query);
            if (!matcher.matches()) {
                videoId = "";
            } else {
                videoId = matcher.group(1);
            }
        }
        if (!videoId.isEmpty()) {
            // A direct video hit is a single result, so there is nothing more to page.
            hasMore = false;
            String thumb = "https://img.youtube.com/vi/" + videoId + "/0.jpg";
            CampaignResult campaignResult = new CampaignResult(videoId, thumb);
            CampaignItem item = new CampaignItem(campaignResult);
            adapter.clearItems();
            if (adapter.items == null) {
                adapter.items = new ArrayList<>();
            }
            adapter.items.add(item);
            adapter.notifyDataSetChanged();
            SearchHistory h = new SearchHistory();
            h.videoId = item.sourceId;
            h.videoThumb = item.thumbUrl;
            h.videoTitle = item.sourceName;
            // The history write is handed to its own thread rather than running on the main
            // thread.
            new Thread(new SearchHistoryLoader(this, h)).start();
            return true;
        }
        return false;
    }

    @SuppressLint("StaticFieldLeak")
    public class SearchHistoryTask extends AsyncTask<Void, Void, List<SearchHistory>> {

        @Override
        public void onPreExecute() {
            // Only the first page (cursor at MAX_VALUE) clears the list and turns on showDelete;
            // later pages append to what is shown.
            if (lastSearchId == Integer.MAX_VALUE) {
                adapter.showDelete = true;
                adapter.notifyDataSetChanged();
                adapter.clearItems();
                historyItems.clear();
            }
            pbLoadMore.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        public List<SearchHistory> doInBackground(Void... voids) {
            SearchHistoryDao dao = database.searchHistoryDao();
            // This page covers only rows strictly below the last id seen. Example: if ids 25 down
            // to 16 came back, the next page asks for searchId < 16.
            int fromId = lastSearchId;
            SearchHistoryDaoImpl daoImpl = (SearchHistoryDaoImpl) dao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM SearchHistory WHERE searchId < ?  ORDER BY searchId DESC LIMIT ?", 2);
            query.bindLong(1, fromId);
            query.bindLong(2, 10);
            daoImpl.database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(daoImpl.database, query, false, null);
            List<SearchHistory> searchHistories;
            try {
                int searchIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "searchId");
                int videoThumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoThumb");
                int videoTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoTitle");
                int videoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
                searchHistories = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    SearchHistory h = new SearchHistory();
                    h.searchId = cursor.getInt(searchIdIndex);
                    h.videoThumb = cursor.getString(videoThumbIndex);
                    h.videoTitle = cursor.getString(videoTitleIndex);
                    h.videoId = cursor.getString(videoIdIndex);
                    searchHistories.add(h);
                }
            } finally {
                // The finally block closes the cursor and releases the query back to Room even if
                // a column lookup throws.
                cursor.close();
                query.release();
            }
            return searchHistories;
        }
        @Override
        public void onPostExecute(List<SearchHistory> searchHistories) {
            historyItems.addAll(searchHistories);
            List<CampaignItem> lstItem = new ArrayList<>();
            for (SearchHistory h : searchHistories) {
                lstItem.add(new CampaignItem(h));
            }
            adapter.addItems(lstItem);
            // DESC ordering puts the smallest id last, so that row becomes the next cursor; an
            // empty page sets hasMore false and leaves lastSearchId unchanged.
            if (searchHistories.size() > 0) {
                SearchHistory last = searchHistories.get(searchHistories.size() - 1);
                lastSearchId = last.searchId;
            } else {
                hasMore = false;
            }
            pbLoadMore.setVisibility(View.INVISIBLE);
            super.onPostExecute(searchHistories);
        }
    }
}
