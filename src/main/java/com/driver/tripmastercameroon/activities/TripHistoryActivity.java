/*
 * Shows the driver's trip history as a paged list. Each request asks for one page. The reply
 * either replaces the rows (on first load, pull to refresh, or a trip changed in the details
 * dialog) or adds to them (on load more). Load more stays on only while the last reply filled a
 * whole page. The empty-list text shows whenever the adapter ends up with no rows.
 */
package com.driver.tripmastercameroon.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.driver.tripmastercameroon.adaptor.CustomRiderAdapter;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.databinding.ActivityMyreviewBinding;
import com.driver.tripmastercameroon.fragments.TripDetailsDialog;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.custom.XListView.XListView;
import com.driver.tripmastercameroon.webservice.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The driver's trip history (home drawer, row "trips"): tripapi/gettrips newest first, a page of
 * CustomRiderAdapter's size at a time; a row opens the trip's details.
 */
public class TripHistoryActivity extends BaseCompatActivity implements XListView.IXListViewListener, TripDetailsDialog.TripUpdateCallBack {
    private static final String TAG = "TripHistoryActivity";
    private ActivityMyreviewBinding binding;
    private CustomRiderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.textView14.setText(Localizer.getLocalizerString("k_10_s4_a1_my_trips"));
        binding.recancel.setOnClickListener(v -> finish());
        adapter = new CustomRiderAdapter(this, new ArrayList<>(), Typeface.createFromAsset(getAssets(), "Karla-Regular.ttf"), this);
        binding.xListView.setAdapter(adapter);
        binding.xListView.setXListViewListener(this);
        // Off until the first reply shows a full page, so a short history never offers to load
        // more.
        binding.xListView.setPullLoadEnable(false);
        getTrips(false);
    }

    private void getTrips(boolean isLoadMore) {
        Driver driver = Controller.getInstance().getLoggedDriver();
        // Without a signed-in driver nothing is requested, and the list keeps what it shows.
        if (driver == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("api_key", driver.getApiKey());
        params.put("driver_id", driver.getDriver_id());
        // Load more starts after the rows already shown: with a limit of 10 and 20 rows listed,
        // the next page asks for offset 20.
        params.put("offset", String.valueOf(isLoadMore ? adapter.getCount() : 0));
        params.put("limit", String.valueOf(adapter.getDataLimit()));
        WebService.executeRequest(this, params, Constants.Urls.DRIVER_TRIP_HISTORY, (response, status, error) -> {
            // Both spinners stop on every reply, whichever gesture started the request.
            binding.xListView.stopRefresh();
            binding.xListView.stopLoadMore();
            ArrayList<TripModel> trips = new ArrayList<>();
            if (status) {
                try {
                    JSONArray rows = new JSONObject(response.toString()).getJSONArray("response");
                    for (int i = 0; i < rows.length(); i++) {
                        trips.add(TripModel.parseJson(rows.getJSONObject(i).toString()));
                    }
                } catch (Exception e) {
                    Log.e(TAG, "getTrips: " + e.getMessage(), e);
                }
            }
            if (!isLoadMore) adapter.clear();
            adapter.addTrips(trips);
            // A full page may mean more trips exist; for example, a limit of 10 with 7 rows back
            // turns load more off.
            binding.xListView.setPullLoadEnable(trips.size() == adapter.getDataLimit());
            binding.tvNoItems.setText(Localizer.getLocalizerString("k_17_s10_no_trips_avail"));
            binding.tvNoItems.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onRefresh() {
        getTrips(false);
    }

    @Override
    public void onLoadMore() {
        getTrips(true);
    }

    @Override
    public void tripUpdated() {
        getTrips(false);
    }
}
