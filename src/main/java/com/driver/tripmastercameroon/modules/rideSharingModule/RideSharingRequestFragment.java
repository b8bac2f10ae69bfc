/*
 * Shows the shared-ride trip requests waiting near the logged-in driver, fetched a page at a time
 * from the server. refresh() is the single entry point. It runs when the view is created, on
 * pull-to-refresh, and when a broadcast with action refresh_request_list1 carries page 1. When the
 * driver is not verified and available, or location is unknown, refresh() empties the list instead
 * of calling the server. A successful response is parsed by handleHistoryResponse, which drops
 * trips the driver has rejected, and is then handed to the adaptor. checkTripList switches between
 * the list and the empty-state message. The host activity must implement ClickListenerCallback,
 * which is passed on to the adaptor.
 */
package com.driver.tripmastercameroon.modules.rideSharingModule;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.fragments.RequestFragment;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.CategoryActors;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.webservice.APIClient;
import com.driver.tripmastercameroon.webservice.APIInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RideSharingRequestFragment extends Fragment {
    private static final String TAG = RideSharingRequestFragment.class.getSimpleName();

    private Activity activity;
    public TextView listEmptyTxt;
    private ListView listView;
    private Controller controller;
    private RequestFragment.ClickListenerCallback mCallback;
    private SwipeRefreshLayout pullToRefresh;
    /**
     * Shared instance behind getInstance; it is created on the first call and returned unchanged
     * afterwards.
     */
    private static RideSharingRequestFragment requestFragment;
    private RSRTripListAdaptor adaptor;

    public static RideSharingRequestFragment getInstance() {
        if (requestFragment == null) requestFragment = new RideSharingRequestFragment();
        return requestFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = Controller.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_layout, container, false);
        pullToRefresh = view.findViewById(R.id.pullToRefresh);
        listEmptyTxt = view.findViewById(R.id.list_empty_txt);
        listView = view.findViewById(R.id.req_listView);
        listEmptyTxt.setText(Localizer.getLocalizerString("k_52_s4_waiting_new_ride_req"));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Returning true consumes touches that reach the root view, so they do not fall through to
        // views beneath this fragment.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once, so it does not follow the network call that
                // refresh starts.
                pullToRefresh.setRefreshing(false);
                refresh(false);
            }
        });

        // The adaptor starts empty. It receives mCallback, which onAttach has already set to the
        // host activity, because onAttach runs before onViewCreated.
        adaptor = new RSRTripListAdaptor(activity, new ArrayList<>(), controller.getMyCategory(), mCallback, RideSharingRequestFragment.this);
        listView.setAdapter(adaptor);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh only when the list is scrolled to the very top
                boolean enable = listView.getChildCount() == 0 || (listView.getChildAt(0) != null && listView.getFirstVisiblePosition() == 0 && (listView.getChildAt(0)).getTop() == 0);
                // Example: if the first row's top is -12 px, enable is false, so a downward swipe
                // scrolls the list rather than starting a refresh.
                pullToRefresh.setEnabled(enable);
            }
        });
        refresh(false);
    }

    /**
     * onAttach overwrites this field with the context, so a callback set before the fragment
     * attaches is replaced.
     */
    public void setCallback(RequestFragment.ClickListenerCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the callback fails here, with a message naming the
            // context.
            mCallback = (RequestFragment.ClickListenerCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement ClickListenerCallback");
        }


        // Registered on the application-level Controller and removed in onDetach, so each attach
        // must pair with a detach. RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from
        // inside this app.
        ContextCompat.registerReceiver(Controller.getInstance(), requestPageChangedReceiver, new IntentFilter("refresh_request_list1"), ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        Controller.getInstance().unregisterReceiver(requestPageChangedReceiver);
    }

    private final int limit = 10;
    private final APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
    /**
     * Offset sent as next_offset; refresh(false) resets it to 0, while refresh(true) sends its
     * current value.
     */
    private int offSet = 0;

    public void refresh(boolean scrollToBottom) {

        // Does nothing while the app is not visible, the fragment is detached, or no driver is
        // logged in; the current list is left as it is.
        if (!Controller.isActivityVisible() || controller == null || getActivity() == null || controller.getLoggedDriver() == null)
            return;

        if (!scrollToBottom)
            offSet = 0;

        Driver driver = controller.getLoggedDriver();
        final String category_id = driver.getCategory_id();
        // The stored coordinates are strings in preferences; a non-numeric value makes parseDouble
        // throw NumberFormatException.
        double latitude = Double.parseDouble(controller.pref.getDriver_Lat());
        double longitude = Double.parseDouble(controller.pref.getDriver_Lng());
        // Ready only with verified documents and an availability of "1" or "2". For example,
        // availability "0" clears the list and skips the request.
        boolean isDriverReady = driver.isDocVerified() && ((driver.getD_is_available().equalsIgnoreCase("1") || driver.getD_is_available().equalsIgnoreCase("2")));
        // A latitude or longitude of exactly 0 is treated as no fix yet.
        boolean isLocationReady = Utils.hasAllLocationPermissions(getActivity()) && latitude != 0 && longitude != 0;

        if (!isDriverReady || !isLocationReady) {
            // Stops the alert sound and empties the list so that no stale requests remain visible.
            Controller.getInstance().stopNotificationSound();
            clearTripList();
            return;
        }
        String requestRadius = controller.getRequestRadius();

        Driver mDriver = controller.getLoggedDriver();

        Map<String, String> params = new HashMap<>();
        params.put("api_key", mDriver.getApiKey());
        params.put("driver_id", mDriver.getDriver_id());
        params.put("category_id", category_id);
        params.put("lat", "" + latitude);
        params.put("lng", "" + longitude);
        params.put("miles", requestRadius);
        // The fixed filters ask for requested trips, shared trips only (is_share 1), with hours
        // set to 1.
        params.put("trip_status", "request");
        params.put("next_offset", String.valueOf(offSet));
        params.put("limit", String.valueOf(limit));
        params.put("hours", "1");
        params.put("is_share", "1");
        // The call is asynchronous; Retrofit on Android runs these callbacks on the main thread,
        // where the views are updated.
        apiInterface.getRevisedTrips(WebService.getBodyParams(params)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Starts empty, so a non-2xx response or an unreadable body replaces the shown
                // trips with nothing.
                ArrayList<TripModel> list = new ArrayList<>();
                if (response.isSuccessful()) {
                    try {
                        list = handleHistoryResponse(response.body() != null ? response.body().string() : null);
                    } catch (IOException e) {
                        Log.e(TAG, "onResponse: " + e.getMessage(), e);
                    }
                }
                try {
                    if (adaptor != null) {
                        adaptor.setTripHistories(list);
                        // When the adaptor has no category for the driver, it is looked up in the
                        // controller's list. The loop does not break, so the last match wins, and
                        // null is passed when nothing matches.
                        if (!adaptor.hasDriverCat(driver.getCategory_id())) {
                            List<CategoryActors> catList = controller.getCategoryResponseList();
                            CategoryActors cat = null;
                            for (CategoryActors c : catList) {
                                if (c.getCategory_id().equalsIgnoreCase(controller.getLoggedDriver().getCategory_id())) {
                                    cat = c;
                                }
                            }
                            adaptor.setDriverCat(cat);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "onResponse: " + e.getMessage(), e);
                }
                checkTripList();

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure empties the list rather than keeping the previous entries.
                clearTripList();
            }
        });
    }

    private void clearTripList() {
        if (pullToRefresh != null) pullToRefresh.setRefreshing(false);
        if (adaptor != null) adaptor.clear();
        checkTripList();
    }

    private void checkTripList() {
        // The empty-state message shows when there is no adaptor or it holds no trips.
        if (adaptor == null || adaptor.getTrips().size() == 0) {
            listView.setVisibility(View.GONE);
            listEmptyTxt.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            listEmptyTxt.setVisibility(View.GONE);
        }
    }

    /**
     * Only page 1 triggers a refresh; a missing "page" extra reads as -1 and is ignored.
     */
    private final BroadcastReceiver requestPageChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int p = intent.getIntExtra("page", -1);
            if (p == 1) {
                refresh(false);
            }
        }
    };
    private ArrayList<TripModel> tripHistoryList = new ArrayList<>();

    /**
     * Returns an empty list for null or empty text. If "response" is an array, each element is
     * parsed into a TripModel and kept unless its trip id is in the comma-separated rejected list
     * from preferences. A missing key or bad JSON is logged, and the trips parsed so far are
     * returned. Example: rejected "12,15" with ids 12 and 13 in the response keeps only trip 13.
     */
    private ArrayList<TripModel> handleHistoryResponse(String response) {
        if (Utils.isNullOrEmpty(response))
            return new ArrayList<>();
        JSONObject jobj;
        ArrayList<TripModel> tripHistoryList = new ArrayList<>();
        try {
            jobj = new JSONObject(response);
            if (jobj.get("response") instanceof JSONArray) {
                JSONArray jarray = jobj.getJSONArray("response");
                TripModel tripModels;
                String RejectedTrpDetil = controller.pref.getRejectedTrip();
                String[] rejectedTrips = null;
                if (RejectedTrpDetil != null && RejectedTrpDetil.trim().length() != 0) {
                    // Parts are not trimmed, so " 15" does not match trip id "15".
                    rejectedTrips = RejectedTrpDetil.split(",");
                }

                for (int i = 0; i < jarray.length(); i++) {
                    Object json = jarray.getJSONObject(i);
                    tripModels = TripModel.parseJson(json.toString());
                    boolean show = true;
                    if (rejectedTrips != null) {
                        for (String a : rejectedTrips) {
                            if (a.equals(tripModels.trip.getTrip_id())) {
                                show = false;
                                break;
                            }
                        }
                    }
                    if (show) {
                        tripHistoryList.add(tripModels);
                    }
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "handleHistoryResponse: " + e.getMessage(), e);
        }
        return tripHistoryList;
    }
}
