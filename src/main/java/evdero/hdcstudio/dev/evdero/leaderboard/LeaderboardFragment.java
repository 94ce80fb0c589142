/*
 * Shows one leaderboard as a paged list with swipe-to-refresh. onViewCreated reads the LeaderType
 * from the arguments and maps it to the rankType request value. It then sets up the list, its
 * scroll listener and an adapter over an empty list, and requests the first page. fetchRankList
 * sends lastUserId, maxResult and rankType to the rank API. On success it appends the returned
 * users and stores the response's lastUserId as the cursor for the next page. In either outcome it
 * hides both progress indicators. onRefresh empties the list, resets the cursor to "-1" and
 * fetches again.
 */
package evdero.hdcstudio.dev.evdero.leaderboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.SubExApplication;
import evdero.hdcstudio.dev.evdero.net.response.BaseResponse;
import evdero.hdcstudio.dev.evdero.net.response.RankListResponse;

import unnamed.ApiClient;
import unnamed.ApiResponseCallback;
import unnamed.BaseFragment;
import unnamed.LeaderboardScrollListener;
import unnamed.RankUser;
import unnamed.ResponseCallback;

public class LeaderboardFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rcvViewers)
    public RecyclerView rcvViewers;
    @BindView(R.id.pbLoadMore)
    public ProgressBar pbLoadMore;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Request value for the ranking: "2" for View, "1" for Coin; any other type, including Sub,
     * keeps this default "1".
     */
    public String rankType = "1";
    public LeaderBoardAdapter.LeaderType leaderType;

    public LeaderBoardAdapter adapter;
    /**
     * Paging cursor sent as lastUserId; "-1" requests the first page, and each successful response
     * replaces it.
     */
    public String lastUserId = "-1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_leaderboard, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getArguments must be non-null with a "leaderType" entry; LeaderBoardActivity supplies it
        // when it creates the fragment.
        leaderType = (LeaderBoardAdapter.LeaderType) getArguments().get("leaderType");
        if (leaderType == LeaderBoardAdapter.LeaderType.View) {
            rankType = "2";
        } else if (leaderType == LeaderBoardAdapter.LeaderType.Coin) {
            rankType = "1";
        }

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcvViewers.setLayoutManager(layoutManager);
        rcvViewers.addItemDecoration(new DividerItemDecoration(SubExApplication.appContext, DividerItemDecoration.VERTICAL));
        // The scroll listener receives this fragment and its layout manager.
        rcvViewers.addOnScrollListener(new LeaderboardScrollListener(LeaderboardFragment.this, layoutManager));

        List<RankUser> dataList = new ArrayList<>();
        // The adapter keeps this same list as items, so pages fetched later are appended into it.
        adapter = new LeaderBoardAdapter(dataList, getContext(), leaderType);
        rcvViewers.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        // The refresh spinner is shown by hand because the first fetch is not started by a swipe.
        swipeRefreshLayout.setRefreshing(true);
        // The first page asks for 10 users starting from the "-1" cursor.
        fetchRankList(lastUserId, "10", rankType);
    }

    public final void fetchRankList(String lastUserId, String maxResult, String rankType) {
        ResponseCallback examplesListResponseCallback = new ResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                RankListResponse rankListResponse = (RankListResponse) response;
                List<RankUser> users = rankListResponse.users;
                // A null or empty page leaves the list untouched, but the indicators are still
                // cleared and the cursor is still taken from the response.
                if (users != null && users.size() != 0) {
                    // adapter.items is normally the list made in onViewCreated; this guard only
                    // covers a null list.
                    if (adapter.items == null) {
                        adapter.items = new ArrayList<>();
                    }
                    adapter.items.addAll(users);
                    adapter.notifyDataSetChanged();
                }
                pbLoadMore.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                LeaderboardFragment.this.lastUserId = rankListResponse.lastUserId;
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                pbLoadMore.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }
        };

        // The three paging parameters are added on top of the shared parameters from commonParams.
        Map<String, String> params0 = ApiClient.commonParams();
        params0.put("lastUserId", lastUserId);
        params0.put("maxResult", maxResult);
        params0.put("rankType", rankType);
        ApiClient.apiServices
                .getRankList(params0)
                .enqueue(new ApiResponseCallback<>(examplesListResponseCallback));
    }

    @Override
    public void onRefresh() {
        // Rows are removed and the adapter notified before the new request, so the list is empty
        // while the refresh spinner runs.
        if (adapter.items != null && adapter.items.size() > 0) {
            int size = adapter.items.size();
            adapter.items.clear();
            adapter.notifyItemRangeRemoved(0, size);
        }
        lastUserId = "-1";
        fetchRankList(lastUserId, "10", rankType);
    }
}
