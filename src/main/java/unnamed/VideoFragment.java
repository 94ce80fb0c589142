/*
 * Shows a paged list of campaigns from the server, filtered by two spinners. onViewCreated builds
 * the spinners, the adapter and an endless-scroll listener, then loads the first page.
 * loadCampaigns appends each page and advances the lastCampaignId cursor. onItemSelected clears
 * the list and restarts from the first page when a filter changes.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.basemodel.CampaignInfo;
import evdero.hdcstudio.dev.evdero.earncoin.view.ViewAdapter;
import evdero.hdcstudio.dev.evdero.net.response.ListCampaignResponse;

/**
 * The View tab: other users' campaigns to watch, filtered by category and country (their list
 * positions, as the watch screen sends them), a page at a time. A tap opens the viewer.
 */
public class VideoFragment extends BaseFragment implements ViewAdapter.ItemListener, AdapterView.OnItemSelectedListener {
    public Spinner categorySpinner;
    public Spinner countrySpinner;
    public CategoryAdapter categoryAdapter;
    public ViewAdapter<CampaignInfo> adapter;
    public String orderBy = "1";
    /**
     * category and country hold spinner positions; they start at 0 to match the spinners' initial
     * selection.
     */
    public int category = 0;
    public int country = 0;
    /**
     * Cursor for the next page: "-1" asks for the first, and the server answers "-1" after the last.
     */
    public String lastCampaignId = "-1";
    /**
     * Counts the requests, so an answer for a list that was reloaded meanwhile is dropped.
     */
    public int requestCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        categorySpinner = view.findViewById(R.id.spnCategory);
        countrySpinner = view.findViewById(R.id.spnCountry);
        List<CategoryItem> categories = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.categories)) {
            categories.add(new CategoryItem(name));
        }
        // The first category is marked selected so the adapter shows it as chosen before the user
        // picks one.
        categories.get(0).selected = true;
        categoryAdapter = new CategoryAdapter(getContext(), android.R.layout.simple_spinner_item, categories);
        categorySpinner.setAdapter(categoryAdapter);
        categorySpinner.setOnItemSelectedListener(this);
        countrySpinner.setOnItemSelectedListener(this);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ViewAdapter<>(new ArrayList<CampaignInfo>(), getContext());
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Scrolling loads more only while the cursor is not "-1". Before the first answer
                // arrives the cursor is also "-1", so early scrolls do nothing.
                if (!lastCampaignId.equals("-1")) {
                    loadCampaigns();
                }
            }
        });
        // The first page is requested once here; later pages come from the scroll listener or from
        // a filter change.
        loadCampaigns();
    }

    public void loadCampaigns() {
        // Incrementing before sending makes this request the newest. For example, if a filter
        // change sends request 3 while request 2 is still in flight, request 2's answer sees
        // requestCount 3 and is ignored.
        final int request = ++requestCount;
        ApiClient.loadCampaigns("" + country, "" + category, lastCampaignId, "20", orderBy,
                new ResponseCallback<ListCampaignResponse>() {
                    @Override
                    public void onSuccess(ListCampaignResponse response) {
                        if (request == requestCount) {
                            List<CampaignInfo> campaigns = CommonUtils.toList(response.campaigns);
                            // Each page is appended to both adapter lists, campaigns and items, so
                            // neither falls behind the other.
                            adapter.campaigns.addAll(campaigns);
                            adapter.items.addAll(campaigns);
                            adapter.notifyDataSetChanged();
                            // The cursor moves only after a current answer. A stale or failed
                            // request leaves it unchanged, so a later load asks for the same page
                            // again.
                            lastCampaignId = response.lastCampaignId;
                        }
                    }

                    @Override
                    public void onError(String message, int errorCode) {
                        if (request == requestCount) {
                            showToast(R.string.string_load_campaign_error);
                        }
                    }
                });
    }

    /**
     * A changed filter reloads the list from its first page; the spinners' first report is no change.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == categorySpinner) {
            categoryAdapter.setSelectedIndex(position);
        }
        // For example, picking country 2 with category 0 differs from the stored (0, 0), so both
        // values are saved and the list restarts. Picking the same positions again does nothing.
        if (categorySpinner.getSelectedItemPosition() != category || countrySpinner.getSelectedItemPosition() != country) {
            category = categorySpinner.getSelectedItemPosition();
            country = countrySpinner.getSelectedItemPosition();
            adapter.campaigns.clear();
            adapter.items.clear();
            adapter.notifyDataSetChanged();
            // Resetting the cursor to "-1" makes the next request fetch the first page.
            // requestCount in loadCampaigns drops any answer still pending for the old filter.
            lastCampaignId = "-1";
            loadCampaigns();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
