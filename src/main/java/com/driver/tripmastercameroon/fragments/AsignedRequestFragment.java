/*
 * Shows the logged-in driver's assigned trips in a list that supports pull-to-refresh and
 * load-more. Views are inflated in onCreateView, and onViewCreated builds the adapter and starts
 * the first fetch. Refresh, load-more and two broadcast receivers all go through
 * requestOngoingTrips, which calls the trips endpoint only when the app is visible and the
 * driver's documents are verified. The asynchronous response is parsed into TripModel objects and
 * handed to the adapter, which also supplies the paging offset and limit. The receivers are
 * registered in onAttach and unregistered in onDetach, so those two calls must stay paired.
 */
package com.driver.tripmastercameroon.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.adaptor.AssignedTripListAdaptor;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.custom.XListView.XListView;
import com.driver.tripmastercameroon.webservice.APIClient;
import com.driver.tripmastercameroon.webservice.APIInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AsignedRequestFragment extends Fragment implements XListView.IXListViewListener {
    private static final String TAG = "AsignedRequestFragment";

    /**
     * Shared instance handed out by getInstance, so every caller gets the same fragment object.
     */
    private static AsignedRequestFragment tripRequestFragment;

    private Activity activity;
    private TextView listEmptyTxt;

    private XListView listView;
    private AssignedTripListAdaptor adaptor;
    private Controller controller;
    private RequestFragment.ClickListenerCallback mCallback;
    private final APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

    /**
     * Creates the instance on the first call and returns that same object afterwards. The null
     * check has no synchronization.
     */
    public static AsignedRequestFragment getInstance() {
        if (tripRequestFragment == null) tripRequestFragment = new AsignedRequestFragment();
        return tripRequestFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = Controller.getInstance();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.asigned_fragment_layout, container, false);
        listEmptyTxt = (TextView) view.findViewById(R.id.list_empty_txt);
        listView = (XListView) view.findViewById(R.id.asigned_req_listView);
        listView.setXListViewListener(this);
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View pView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(pView, savedInstanceState);
        // The font is loaded from assets each time the view is created and is passed only to the
        // adapter.
        Typeface mLightFont = Typeface.createFromAsset(activity.getAssets(), "Karla-Regular.ttf");


        // Consume touches so they don't reach views underneath this fragment
        pView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The adapter starts empty. onAttach runs before this, so mCallback already holds the host
        // activity here unless setCallback replaced it.
        adaptor = new AssignedTripListAdaptor(activity, new ArrayList<>(), mLightFont, mCallback, AsignedRequestFragment.this);
        listView.setAdapter(adaptor);
        // Initial load as a fresh page rather than an append, so the list is cleared first.
        requestOngoingTrips(false);
    }

    /**
     * Replaces only the field. An adapter built earlier keeps the callback it was constructed
     * with.
     */
    public void setCallback(RequestFragment.ClickListenerCallback pCallback) {
        mCallback = pCallback;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ClickListenerCallback. Otherwise attaching fails with a message
        // that names the context.
        try {
            mCallback = (RequestFragment.ClickListenerCallback) context;
        } catch (ClassCastException cce) {
            throw new ClassCastException(context + " must implement ClickListenerCallback");
        }
        // Both receivers are registered on the Controller instance and are not exported, so only
        // broadcasts from inside the app reach them.
        ContextCompat.registerReceiver(Controller.getInstance(), availabilityChangedReceiver, new IntentFilter("AVAILABILITY_CHANGED_RECEIVER"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(Controller.getInstance(), requestPageChangedReceiver, new IntentFilter("refresh_request_list"), ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    private void requestOngoingTrips(boolean isLoadMore) {
        // Clears before the visibility and verification checks, so a refresh that is then skipped
        // still leaves the list empty.
        if (!isLoadMore && adaptor != null) adaptor.clear();
        // When the app is not visible, nothing is requested and the refresh and load-more
        // indicators are stopped so they do not keep spinning.
        if (!Controller.isActivityVisible() || controller == null) {
            if (listView != null) stopLoading(isLoadMore);
            return;
        }
        if (controller.getLoggedDriver() != null && controller.getLoggedDriver().isDocVerified())
            getTripRequestList(isLoadMore);
        else {
            Controller.getInstance().stopNotificationSound();
            if (listView != null) stopLoading(isLoadMore);
            if (adaptor != null) adaptor.notifyDataSetChanged();
            controller.stopNotificationSound();
            // An unverified driver sees a blank list without the "no trips" message.
            listEmptyTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes the receivers added in onAttach, so each attach and detach cycle leaves no
        // receiver behind.
        Controller.getInstance().unregisterReceiver(availabilityChangedReceiver);
        Controller.getInstance().unregisterReceiver(requestPageChangedReceiver);
    }


    /**
     * Assumes the controller, its logged driver and the adapter are all non-null. The offset and
     * limit come from the adapter, so a load-more continues after the rows already shown.
     */
    public void getTripRequestList(boolean isLoadMore) {
        Driver driver = controller.getLoggedDriver();
        Map<String, String> params = new HashMap<>();
        params.put("api_key", driver.getApiKey());
        params.put("driver_id", driver.getDriver_id());
        params.put("trip_status", "assigned");
        params.put("offset", String.valueOf(adaptor.getLastOffset()));
        params.put("limit", String.valueOf(adaptor.getLimit()));
        params.put("sort_type", "ASC");
        Call<ResponseBody> call = apiInterface.getTrips(WebService.getBodyParams(params));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Indicators are stopped before the status check, so they stop for error responses
                // too. A non-success response leaves the list and the empty message unchanged.
                stopLoading(isLoadMore);
                if (response.isSuccessful()) {
                    try {
                        handleHistoryResponse(response.body().string(), isLoadMore);
                    } catch (Exception e) {
                        Log.e(TAG, "onResponse: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                stopLoading(isLoadMore);
                // On a network failure, the empty message reflects whatever the adapter already
                // holds.
                checkEmptyListMsg();
            }
        });
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever one started the request.
     */
    private void stopLoading(boolean isLoadMore) {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    private void handleHistoryResponse(String jResponse, boolean isLoadMore) {
        ArrayList<TripModel> list = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(jResponse);
            // Only an array under "response" is parsed. Any other value yields an empty list. If
            // parsing fails partway, the items parsed before the failure are kept.
            if (object.get("response") instanceof JSONArray) {
                JSONArray jsonArray = object.getJSONArray("response");
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(TripModel.parseJson(jsonArray.getJSONObject(i).toString()));
                }
            }
        } catch (Exception pE) {
            Log.e(TAG, "handleHistoryResponse: " + pE.getMessage(), pE);
        }
        // Load-more stays enabled only when a full page arrives. For example, with a limit of 10,
        // receiving 10 trips enables it and receiving 7 disables it.
        listView.setPullLoadEnable(list.size() == adaptor.getLimit());
        // The load-more flag is passed on so the adapter knows whether this page follows the rows
        // already shown.
        if (adaptor != null) adaptor.setTripList(list, isLoadMore);
        checkEmptyListMsg();
    }

    private void checkEmptyListMsg() {
        // When the adapter is null, this falls through to the branch that hides the text.
        if (adaptor != null && adaptor.getCount() == 0) {
            listEmptyTxt.setVisibility(View.VISIBLE);
            listEmptyTxt.setText(Localizer.getLocalizerString("k_17_s10_no_trips_avail"));
        } else {
            listEmptyTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        requestOngoingTrips(false);
    }

    @Override
    public void onLoadMore() {
        requestOngoingTrips(true);
    }

    int firstItemVisibleL = 0;
    int lastItemVisible = 0;

    private final BroadcastReceiver availabilityChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any availability broadcast reloads the list from the first page.
            requestOngoingTrips(false);
        }
    };

    private final BroadcastReceiver requestPageChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only page 1 triggers a reload. A missing extra defaults to -1 and is ignored.
            int page = intent.getIntExtra("page", -1);
            if (page == 1) requestOngoingTrips(false);
        }
    };

}
