/*
 * Shows the reported users' e-mails in a plain one-line list and fetches them from the server
 * twenty at a time. loadBlacklist sends lastUserId as the cursor, appends the returned users to
 * the shared users list and stores the cursor the reply carries. onCreate makes the first request,
 * and the scroll listener asks for the later pages.
 */
package evdero.hdcstudio.dev.evdero.blacklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.net.response.BlackListReponse;

import unnamed.ApiClient;
import unnamed.ApiResponseCallback;
import unnamed.BaseActivity;
import unnamed.BlacklistUser;
import unnamed.CommonUtils;
import unnamed.EndlessScrollListener;
import unnamed.ResponseCallback;

/**
 * Lists the users this account has reported, page by page. "-1" asks for the first page and, once
 * returned by the server, marks the end.
 */
public class BlackListActivity extends BaseActivity {
    /**
     * Backs the adapter; it only grows, by one page for each successful load.
     */
    public List<BlacklistUser> users = new ArrayList<>();
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * The paging cursor, replaced after each successful reply by that reply's lastUserId.
     */
    public String lastUserId = "-1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blacklist);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.blacklist);
        toolbar.setNavigationOnClickListener(v -> finish());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // While the cursor is still "-1" before the first reply arrives, scrolling cannot
                // send a second first-page request.
                if (!lastUserId.equals("-1")) loadBlacklist();
            }
        });
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row is the platform's simple_list_item_1, whose root is a TextView;
                // onBindViewHolder relies on this when it casts itemView.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false)) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(users.get(position).email);
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        };
        recyclerView.setAdapter(adapter);
        // The first page is requested only after the adapter is attached, so the success callback
        // can notify it.
        loadBlacklist();
    }

    public final void loadBlacklist() {
        Map<String, String> params = ApiClient.commonParams();
        params.put("lastUserId", lastUserId);
        // The page size is sent as text, like every other parameter.
        params.put("maxResult", "20");
        ApiClient.apiServices.getBlacklist(params).enqueue(new ApiResponseCallback<>(new ResponseCallback<BlackListReponse>() {
            @Override
            public void onSuccess(BlackListReponse response) {
                // The new users are added at the end, then the whole list is redrawn rather than
                // just the added range.
                users.addAll(CommonUtils.toList(response.users));
                adapter.notifyDataSetChanged();
                // The cursor changes only on success, so after an error the next scroll asks for
                // the same page again.
                lastUserId = response.lastUserId;
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                // The error is only shown; nothing here retries the request.
                showError(errorMsg);
            }
        }));
    }
}
