/*
 * Lists the user's campaigns from the server one page at a time, with pull-to-refresh, endless
 * scrolling and a button that opens NewCampaignActivity. lastCampaignId is the shared paging
 * cursor. onViewCreated and onRefresh reset it to "-1" and ask for the first page, the scroll
 * listener asks for the page after it, and a successful response replaces it with the server's
 * lastCampaignId. Each page is appended to the adapter, which onRefresh clears first. onCreateView
 * has to bind the view fields before onViewCreated uses them.
 */
package evdero.hdcstudio.dev.evdero.myaccount;

import android.content.Intent;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.SubExApplication;
import evdero.hdcstudio.dev.evdero.basemodel.CampaignInfo;
import evdero.hdcstudio.dev.evdero.myaccount.newcampaign.NewCampaignActivity;
import evdero.hdcstudio.dev.evdero.net.response.BaseResponse;
import evdero.hdcstudio.dev.evdero.net.response.ListCampaignResponse;

import unnamed.ApiClient;
import unnamed.ApiResponseCallback;
import unnamed.BaseFragment;
import unnamed.CampaignListener;
import unnamed.CommonUtils;
import unnamed.EndlessScrollListener;
import unnamed.ResponseCallback;

/**
 * The fragment itself receives refresh, click and CampaignListener calls.
 */
public class CampaignFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, CampaignListener {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.pbLoadMore)
    public ProgressBar pbLoadMore;
    @BindView(R.id.fabAdd)
    public FloatingActionButton fabAdd;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    public List<CampaignInfo> campaignList;
    public CampaignAdapter adapter;
    /**
     * Paging cursor. For example, if the first page comes back with "57", the next scroll asks for
     * "57". A reply of "-1" ends scrolling until the next refresh.
     */
    public String lastCampaignId = "-1";

    /**
     * The parameter hides the field of the same name. The callback compares this captured value
     * against the field's value when the reply arrives.
     */
    public final void loadCampaigns(String lastCampaignId){
        // Both outcomes hide the load-more spinner and end the refresh animation. Only a success
        // for the current cursor appends items and moves the cursor.
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                // A page asked for before a refresh, or before another page came back, no longer
                // starts at the current cursor and is dropped.
                if (!lastCampaignId.equals(CampaignFragment.this.lastCampaignId)) {
                    return;
                }
                // The cast relies on getMyCampaign replies reaching this callback as
                // ListCampaignResponse.
                ListCampaignResponse listCampaignResponse = (ListCampaignResponse) response;
                adapter.addItems(CommonUtils.toList(listCampaignResponse.campaigns));
                pbLoadMore.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                // The cursor moves only after the items are added, so the next onLoadMore starts
                // after them.
                CampaignFragment.this.lastCampaignId = listCampaignResponse.lastCampaignId;
            }

            @Override
            public void onFailure(String message, int statusCode) {
                pbLoadMore.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }
        };

        // Adds paging to the shared request parameters: the cursor, and a page size of 20 sent as
        // text.
        HashMap<String, String> params = (HashMap<String, String>) ApiClient.commonParams();
        params.put("lastCampaignId", lastCampaignId);
        params.put("maxResult", "20");
        // The request runs asynchronously. ApiResponseCallback passes the outcome to the callback
        // above.
        ApiClient.apiServices.getMyCampaign(params).enqueue(new ApiResponseCallback<>(callback));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_video_campaign, container, false);
        // Binding here fills recyclerView, pbLoadMore, fabAdd and swipeRefreshLayout before
        // onViewCreated runs.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Clearing first means the first page replaces the list rather than being added to it. A
        // reply still pending for the old cursor then fails the check in onSuccess.
        adapter.clearItems();
        lastCampaignId = "-1";
        loadCampaigns(lastCampaignId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(SubExApplication.appContext, DividerItemDecoration.VERTICAL));
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // "-1" means there is no further page to load
                if (lastCampaignId.equalsIgnoreCase("-1")) {
                    return;
                }

                // This is the bottom spinner for paging, which either callback hides again.
                pbLoadMore.setVisibility(View.VISIBLE);
                loadCampaigns(lastCampaignId);
            }
        });

        campaignList = new ArrayList<>();
        adapter = new CampaignAdapter(campaignList, getContext());
        // Makes this fragment the adapter's CampaignListener.
        adapter.listener = this;
        recyclerView.setAdapter(adapter);

        fabAdd.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Shows the spinner for the first load. Either callback turns it off. The new list starts
        // from the first page, whatever cursor an earlier view left.
        swipeRefreshLayout.setRefreshing(true);
        lastCampaignId = "-1";
        loadCampaigns(lastCampaignId);
    }

    @Override
    public void onClick(View v) {
        // Only fabAdd is given this fragment as its click listener, so other ids are ignored.
        if (v.getId() == R.id.fabAdd) {
            Intent intent = new Intent(getActivity(), NewCampaignActivity.class);
            startActivity(intent);
        }
    }
}
