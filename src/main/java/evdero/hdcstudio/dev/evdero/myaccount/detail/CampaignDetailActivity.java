/*
 * Shows one campaign's details with a paged list of its viewers. onCreate binds the views and
 * reads the CampaignInfo passed in the intent. It then builds a DetailCampaignAdapter that puts a
 * campaign header above the viewer rows, and requests the first page. loadViewers sends the
 * request through ApiClient, and viewersCallback appends each returned page to the adapter's list
 * and keeps the server's lastViewerId as the cursor for the next call. The loadingMore flag
 * chooses between a blocking progress dialog and the pbLoadMore bar under the list, both when the
 * request starts and when its callback runs.
 */
package evdero.hdcstudio.dev.evdero.myaccount.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.SubExApplication;
import evdero.hdcstudio.dev.evdero.basemodel.CampaignInfo;
import evdero.hdcstudio.dev.evdero.net.response.BaseResponse;
import evdero.hdcstudio.dev.evdero.net.response.ListViewerResponse;

import unnamed.ApiClient;
import unnamed.ApiResponseCallback;
import unnamed.BaseActivity;
import unnamed.CommonUtils;
import unnamed.ResponseCallback;
import unnamed.Viewer;
import unnamed.ViewerActionListener;
import unnamed.ViewerScrollListener;

public class CampaignDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rcvViewers)
    public RecyclerView rcvViewers;
    @BindView(R.id.pbLoadMore)
    public ProgressBar pbLoadMore;

    public CampaignInfo campaignInfo;
    public DetailCampaignAdapter adapter;

    /**
     * Paging cursor: "-1" goes out with the first request, and each successful response replaces
     * it with the id the server returns.
     */
    public String lastViewerId = "-1";
    public boolean loadingMore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_detail);
        // Binding must follow setContentView so the views exist, and must come before
        // setSupportActionBar, which uses the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read before the adapter and the first request, which both use it; a missing extra leaves
        // it null, and the getCampagnId call below then fails.
        campaignInfo = (CampaignInfo) getIntent().getSerializableExtra("intent_key_campaign_info");
        // Orientation 1 is vertical, and the list is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        rcvViewers.setLayoutManager(linearLayoutManager);
        rcvViewers.addItemDecoration(new DividerItemDecoration(SubExApplication.appContext, DividerItemDecoration.VERTICAL));
        rcvViewers.addOnScrollListener(new ViewerScrollListener(this, linearLayoutManager));
        adapter = new DetailCampaignAdapter(new ArrayList<Viewer>(), campaignInfo, this);
        rcvViewers.setAdapter(adapter);
        adapter.itemListener = new ViewerActionListener(this);

        getSupportActionBar().setTitle(getString(R.string.campaign_detail));
        // First page: at most 10 viewers after the initial cursor.
        loadViewers(campaignInfo.getCampagnId(), "10", lastViewerId);
    }

    /**
     * Tai danh sach nhan kenh
     */
    public final void loadViewers(String campaignId, final String maxResult, final String lastViewerId) {
        // Without a network the method returns before it shows any indicator or sends a request.
        if (!CommonUtils.isNetworkAvailable(this)) {
            showMessage(R.string.no_internet);
            return;
        }
        // The first page blocks the screen with a dialog, while later pages only show the bar
        // under the list; the callbacks read loadingMore again to hide the same one.
        if (!loadingMore)
            showProgressDialog(getString(R.string.loading), false);
        else pbLoadMore.setVisibility(View.VISIBLE);
        ResponseCallback<ListViewerResponse> callback = viewersCallback;
        Map<String, String> params = ApiClient.commonParams();
        params.put("campaignId", campaignId);
        params.put("maxResult", maxResult);
        params.put("lastViewerId", lastViewerId);
        ApiClient.apiServices.getListViewers(params).enqueue(new ApiResponseCallback<>(callback));
    }

    /**
     * Call back de nhan ket qua tra ve sau khi tai danh sach nhan kenh
     */
    public ResponseCallback<ListViewerResponse> viewersCallback = new ResponseCallback() {

        @Override
        public void onError(String errorMsg, int errorCode) {
            // Hides whichever indicator loadViewers showed, picked by the same loadingMore test.
            if (!loadingMore)
                hideProgress();
            else pbLoadMore.setVisibility(View.GONE);
            showError(errorMsg);
        }

        @Override
        public void onSuccess(BaseResponse baseResponse) {
            ListViewerResponse response = (ListViewerResponse) baseResponse;
            List<Viewer> viewers = response.viewers;
            if (adapter.viewers == null) {
                adapter.viewers = new ArrayList<>();
            }
            // Pages are appended, so rows from earlier pages stay; 10 existing viewers plus a page
            // of 10 give 21 rows once the header is counted.
            adapter.viewers.addAll(viewers);
            adapter.notifyDataSetChanged();
            if (loadingMore)
                pbLoadMore.setVisibility(View.GONE);
            else hideProgress();
            // Stored after the list update, so the next loadViewers call continues after the last
            // viewer of this page.
            lastViewerId = response.lastViewerId;
        }
    };
}
