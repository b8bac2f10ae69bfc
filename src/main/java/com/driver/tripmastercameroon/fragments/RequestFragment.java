/*
 * Shows a driver's list of open ride requests and keeps it current by polling a server while the
 * fragment is resumed. The RepeatTimerManager callback calls refresh on the UI thread. refresh
 * first checks that the driver may take requests, then posts a form request. It keeps that Call in
 * Controller so that only one fetch is in flight, fills TripListAdaptor from the parsed reply, and
 * re-arms the timer. Three broadcast receivers are registered in onAttach and unregistered in
 * onDetach: one adds a pushed request, one reloads on an availability change, and one removes a
 * trip before reloading. Parsed trips whose ids appear in the stored rejected-trip preference are
 * dropped.
 */
package com.driver.tripmastercameroon.fragments;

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
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.activities.SlideMainActivity;
import com.driver.tripmastercameroon.adaptor.TripListAdaptor;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.CategoryActors;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.model.Trip;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.RepeatTimerManager;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.custom.XListView.XListView;
import com.driver.tripmastercameroon.webservice.APIClient;
import com.driver.tripmastercameroon.webservice.APIInterface;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onRefresh and onLoadMore come from XListView.IXListViewListener, while the list found in
 * initViews is used as a plain ListView.
 */
public class RequestFragment extends Fragment implements XListView.IXListViewListener {
    /**
     * Cached instance handed out by getInstance; only instances created through that method are
     * stored here.
     */
    private static RequestFragment requestFragment;
    private static final String TAG = "RequestFragment";
    /**
     * Page size sent as "limit"; onLoadMore advances offSet by this amount, so pages start at 0,
     * 10, 20 and so on.
     */
    private final int limit = 10;
    /**
     * Retrofit service built once per fragment instance, in the constructor, and used by both
     * fetch paths.
     */
    private final APIInterface apiInterface;
    public TextView listEmptyTxt;
    /**
     * Public so other code can check or drive polling; its tick callback fetches and its stop
     * callback cancels the in-flight Call.
     */
    public final RepeatTimerManager repeatTimerManager;
    private Activity activity;
    private ClickListenerCallback mCallback;
    private ListView listView;
    private SwipeRefreshLayout pullToRefresh;
    private TripListAdaptor adaptor;
    private Controller controller;
    /**
     * Offset of the first trip asked for; refresh(false) resets it to 0, and refresh(true) keeps
     * the value onLoadMore set.
     */
    private int offSet = 0;
    /**
     * When true, the next timer tick only re-arms the timer instead of fetching, and the flag is
     * cleared.
     */
    private boolean isFirstTime = false;

    public RequestFragment() {
        this.apiInterface = APIClient.getClient().create(APIInterface.class);
        repeatTimerManager = new RepeatTimerManager(new RepeatTimerManager.RepeatTimerManagerCallBack() {
            @Override
            public void onRepeatPerfrom() {
                // The tick can arrive after the fragment is detached, so a null activity skips the
                // tick; the list and adaptor are only touched on the UI thread.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isFirstTime) {
                                repeatTimer();
                                isFirstTime = false;
                            } else {
                                refresh(false);
                            }
                        }
                    });
                }
            }

            @Override
            public void onStopRepeatPerfrom() {
                // Cancels the shared in-flight fetch so that a reply cannot update the list after
                // polling stops; controller is set in onCreate, which runs before onResume starts
                // the timer.
                if (controller.getRequestTripResuest() != null) {
                    controller.getRequestTripResuest().cancel();
                    controller.setRequestTripResuest(null);
                }
            }
        }, 30 * 1000);
    }

    /**
     * Lazy creation without locking, so it is meant to be called from the main thread only.
     */
    public static RequestFragment getInstance() {
        if (requestFragment == null) {
            requestFragment = new RequestFragment();
        }
        return requestFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the timer callback and refresh read controller, and onCreate runs before onResume
        // starts polling.
        controller = Controller.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling runs only between onResume and onPause.
        repeatTimerManager.startRepeatCall();
    }

    @Override
    public void onPause() {
        super.onPause();
        repeatTimerManager.stopRepeatCall();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is kept for the asset lookup and the adaptor built in onViewCreated.
        activity = getActivity();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_layout, container, false);
        initViews(view);
        listEmptyTxt.setText(Localizer.getLocalizerString("k_52_s4_waiting_new_ride_req"));

        return view;
    }

    private void initViews(View view) {
        pullToRefresh = (SwipeRefreshLayout) view.findViewById(R.id.pullToRefresh);
        listEmptyTxt = (TextView) view.findViewById(R.id.list_empty_txt);
        listView = (ListView) view.findViewById(R.id.req_listView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "Karla-Regular.ttf");

        // Returning true consumes every touch on the root view, so touches do not pass through to
        // views underneath the fragment.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once, and refresh(false) reloads from offset 0.
                pullToRefresh.setRefreshing(false);
                refresh(false);
            }
        });
        // The adaptor starts empty and receives the host callback and this fragment; mCallback was
        // set in onAttach, which runs before onViewCreated.
        adaptor = new TripListAdaptor(activity, new ArrayList<>(), controller.getMyCategory(), mCallback, this);
        listView.setAdapter(adaptor);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is enabled only when the list is empty, or when the first child
                // is at position 0 with its top at 0. Scrolling back up inside a long list
                // therefore scrolls rather than triggering a refresh.
                final boolean enable;
                if (listView.getChildCount() == 0) {
                    enable = true;
                } else {
                    enable = (listView.getChildAt(0) != null) && (listView.getFirstVisiblePosition() == 0) && (listView.getChildAt(0).getTop() == 0);
                }
                pullToRefresh.setEnabled(enable);
            }
        });
    }

    /**
     * Whatever is set here is replaced by the host activity in the next onAttach.
     */
    public void setCallback(ClickListenerCallback callback){
        mCallback=callback;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement ClickListenerCallback; otherwise attaching fails with a
            // message naming the context.
            mCallback = (ClickListenerCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement ClickListenerCallback");
        }
        // Registered on the Controller context with RECEIVER_NOT_EXPORTED, so only this app's
        // broadcasts arrive. onDetach unregisters the same three receivers on the same context,
        // keeping each attach paired with a detach.
        ContextCompat.registerReceiver(Controller.getInstance(), availabilityChangedReceiver, new IntentFilter("AVAILABILITY_CHANGED_RECEIVER"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(Controller.getInstance(), requestPageChangedReceiver, new IntentFilter("refresh_request_list"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(Controller.getInstance(), mRequestDataReceiver, new IntentFilter("new_request_list"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Adds a single pushed request without a server round trip, but only if the driver passes
     * canGetNewRequests; unparseable data is ignored.
     */
    private final BroadcastReceiver mRequestDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.hasExtra("reqData")) {
                String requestData = intent.getStringExtra("reqData");
                if (!Utils.isNullOrEmpty(requestData)) {
                    TripModel tripModel = TripModel.parseRequestData(requestData);
                    if (tripModel == null) return;
                    Driver driver = controller.getLoggedDriver();
                    // parseDouble throws on a null or non-numeric stored coordinate, so these
                    // preferences must already hold numbers.
                    double driverLat = Double.parseDouble(controller.pref.getDriver_Lat());
                    double driverLng = Double.parseDouble(controller.pref.getDriver_Lng());
                    if (canGetNewRequests(driverLat, driverLng, driver)) {
                        adaptor.addNewRequest(tripModel);
                        checkTripList();
                    }
                }
            }
        }
    };

    private final BroadcastReceiver availabilityChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("MyFirebaseMessagingService", "requestPageChangedReceiver: refresh()");
            // A full reload from offset 0; if the driver is no longer eligible, refresh takes its
            // else branch and empties the list.
            refresh(false);
        }
    };

    /**
     * Requires all of the following: no current trip on the host, verified documents, availability
     * "1" or "2", all location permissions, and nonzero coordinates. For example, a verified
     * driver with availability "0", or with latitude 0.0, gets false.
     */
    private boolean canGetNewRequests(double driverLat, double driverLng, Driver driver) {
        boolean nowServiceCompleted = true;
        // For any other host there is no current-trip check, so nowServiceCompleted stays true.
        if (getActivity() instanceof SlideMainActivity) {
            nowServiceCompleted = ((SlideMainActivity) getActivity()).tripModel == null;
        }
        boolean isLogin = driver.isDocVerified() && (driver.getD_is_available().equalsIgnoreCase("1")
                || driver.getD_is_available().equalsIgnoreCase("2"));

        return nowServiceCompleted && isLogin && Utils.hasAllLocationPermissions(getActivity()) &&
                driverLat != 0.0 && driverLng != 0.0;
    }

    private final BroadcastReceiver requestPageChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "page" extra defaults to -1 and so never matches page 0.
            int newCurrentPage = intent.getIntExtra("page", -1);
            String tripId = intent.getStringExtra("trip_id");
            if (newCurrentPage == 0 && tripId != null) { // Request page index
                // The trip is removed from the adaptor first so it disappears before the reload
                // reply arrives.
                adaptor.removeItem(tripId);
                refresh(false);
                Log.d("MyFirebaseMessagingService", "requestPageChangedReceiver: refresh()");
            }
        }
    };

    public void refresh(boolean forMoreData) {
        // Skips the fetch when the activity is not visible, the fragment is detached, or no driver
        // is logged in.
        if (!Controller.isActivityVisible() || controller == null || getActivity() == null ||
                controller.getLoggedDriver() == null) return;
        if (!forMoreData) {
            offSet = 0;
        }

        Driver driver = controller.getLoggedDriver();
        String categoryId = driver.getCategory_id();
        double driverLat = Double.parseDouble(controller.pref.getDriver_Lat());
        double driverLng = Double.parseDouble(controller.pref.getDriver_Lng());
        if (canGetNewRequests(driverLat, driverLng, driver)) {
            // Only one fetch at a time: if a Call is still stored, this tick just re-arms the
            // timer and retries later.
            if (controller.getRequestTripResuest() != null) {
                repeatTimer();
                return;
            }

            // The radius here comes straight from the controller, unlike getTripRequestList, which
            // derives it from the category or constants.
            String requestRadius = controller.getRequestRadius();
            Driver loggedDriver = controller.getLoggedDriver();
            Map<String, String> params = new HashMap<>();
            params.put("api_key", loggedDriver.getApiKey());
            params.put("driver_id", loggedDriver.getDriver_id());
            params.put("category_id", categoryId);
            params.put("lat", String.valueOf(driverLat));
            params.put("lng", String.valueOf(driverLng));
            params.put("miles", requestRadius);
            params.put("trip_status", "request");
            params.put("next_offset", String.valueOf(offSet));
            params.put("limit", String.valueOf(limit));
            final Call<ResponseBody> getRevisedTrips = apiInterface.getRevisedTrips(WebService.getBodyParams(params));
            // Storing the Call lets the in-flight check, clearNetworkRequest and
            // onStopRepeatPerfrom all see and cancel it.
            controller.setRequestTripResuest(getRevisedTrips);
            getRevisedTrips.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Frees the single-request slot so that the next tick may fetch again.
                    clearNetworkRequest();
                    // If the reply is unsuccessful or reading it fails, this stays empty and an
                    // empty list is passed to setTripHistories.
                    ArrayList<TripModel> tripModels = new ArrayList<>();
                    if (response.isSuccessful()) {
                        try {
                            String s = response.body() != null ? response.body().string() : null;
                            tripModels = handleHistoryResponse(s);
                        } catch (IOException e) {
                            Log.e(TAG, "onResponse: " + e.getMessage(), e);
                        }
                    }

                    try {
                        if (adaptor != null) {
                            adaptor.setTripHistories(tripModels);
                            // When the adaptor lacks the driver's category, the controller's
                            // category list is searched. The last id match wins, and null is set
                            // if none matches.
                            if (!adaptor.hasDriverCat(driver.getCategory_id())) {
                                CategoryActors selectedCategory = null;
                                for (CategoryActors category : controller.getCategoryResponseList()) {
                                    if (category.getCategory_id().equalsIgnoreCase(controller.getLoggedDriver().getCategory_id())) {
                                        selectedCategory = category;
                                    }
                                }
                                adaptor.setDriverCat(selectedCategory);
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "onResponse: " + e.getMessage(), e);
                    }
                    // Visibility is updated and the timer re-armed whatever the outcome of
                    // parsing.
                    checkTripList();
                    repeatTimer();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    clearNetworkRequest();
                    // A network failure empties the list, and polling continues.
                    clearTripList();
                    repeatTimer();
                }
            });
        } else {
            // An ineligible driver gets no fetch: any pending Call is cancelled, the notification
            // sound stops and the list is emptied. The timer keeps running so that a later tick
            // can detect eligibility.
            clearNetworkRequest();
            Controller.getInstance().stopNotificationSound();
            clearTripList();
            if (repeatTimerManager.isRunning()) {
                repeatTimerManager.setTimerForRepeat();
            }
        }
    }

    private void clearTripList() {
        // Stops any spinner before emptying, then lets checkTripList show the empty-state text.
        if (pullToRefresh != null) pullToRefresh.setRefreshing(false);
        if (adaptor != null) {
            adaptor.clear();
        }
        checkTripList();
    }

    private void checkTripList() {
        // The list is shown only when the adaptor holds at least one trip; otherwise the
        // empty-state text replaces it.
        if (adaptor != null && adaptor.getTrips().size() != 0) {
            listView.setVisibility(View.VISIBLE);
            listEmptyTxt.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            listEmptyTxt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancels the shared Call and nulls the slot; calling it with no Call stored does nothing.
     */
    private void clearNetworkRequest() {
        Controller controller = Controller.getInstance();
        if (controller.getRequestTripResuest() != null) {
            controller.getRequestTripResuest().cancel();
            controller.setRequestTripResuest(null);
        }
    }

    /**
     * Must be implemented by the host activity and is passed to TripListAdaptor, so that actions
     * on a trip are handled by the host.
     */
    public interface ClickListenerCallback {
        void onAcceptTrip(TripModel tripModel, Fragment rideLaterFragment);

        void onRejectTrip(TripModel tripModel, Fragment rideLaterFragment);

        void onRejectTripLater(TripModel tripModel, Fragment rideLaterFragment);

        void onAcceptRSTrip(TripModel tripModel);

        void onAssignTrip(TripModel tripModel, Fragment rideLaterFragment);

        void onCurrentTripChange(TripModel currentModel);

        void showProgress();

        void onCallRider(TripModel currentModel);

        void onCallPassenger(String phoneNumber, String name);

        void onTripDetail(TripModel currentModel);

        void viewOnMap(String lat, String lng, LatLng latLng, boolean isPickRequest);

        void showDeliveryDetails(TripModel currentModel);

        void viewOnMap(String lat, String lng, LatLng latLng, LatLng latLng1, boolean isPickRequest);

        void viewOnMap(Trip trip);

        void onAcceptAssignedTrip(TripModel tripModel, Fragment fragment);

        void onCancelAssignedTrip(TripModel tripModel, Fragment fragment);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Mirrors the three registrations in onAttach; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, so the pairing matters.
        Controller.getInstance().unregisterReceiver(availabilityChangedReceiver);
        Controller.getInstance().unregisterReceiver(requestPageChangedReceiver);
        Controller.getInstance().unregisterReceiver(mRequestDataReceiver);
    }

    /**
     * A second fetch path that waits by re-arming the timer until constants are loaded,
     * coordinates are nonzero and no Call is in flight.
     */
    public void getTripRequestList(int offset, boolean showProgress) {
        if (getActivity() == null) return;
        if (controller.getConstantsList() == null || controller.getConstantsList().size() <= 0) {
            repeatTimer();
            return;
        }
        String categoryId = controller.getLoggedDriver().getCategory_id();
        String driverLat = controller.pref.getDriver_Lat();
        String driverLng = controller.pref.getDriver_Lng();
        // A stored coordinate of 0 means no location fix yet, so the fetch is postponed.
        if (driverLat == null || Double.valueOf(driverLat) == 0 || driverLng == null || Double.valueOf(driverLng) == 0) {
            repeatTimer();
            return;
        }


        if (controller.getRequestTripResuest() != null) {
            repeatTimer();
            return;
        }

        // The category radius is used unless it is null, empty or zero, in which case the
        // "driver_radius" constant is used. Only the first comma-separated value is sent; for
        // example "5,10,20" sends "5".
        String defaultRadius = controller.getConstantsValueForKey("driver_radius");
        CategoryActors myCategory = controller.getMyCategory();
        String radius = "";
        if (myCategory != null) {
            radius = myCategory.getRadius();
        }
        if (Utils.isNullOrEmptyOrZero(radius)) {
            radius = defaultRadius;
        }
        String[] split = radius.split(",");
        radius = split.length > 0 ? split[0] : defaultRadius;

        Driver loggedDriver = controller.getLoggedDriver();
        Map<String, String> params = new HashMap<>();
        params.put("api_key", loggedDriver.getApiKey());
        params.put("driver_id", loggedDriver.getDriver_id());
        params.put("category_id", categoryId);
        params.put("lat", driverLat);
        params.put("lng", driverLng);
        params.put("miles", radius);
        params.put("trip_status", "request");
        // The offset sent is the offSet field, as in refresh.
        params.put("next_offset", String.valueOf(offSet));
        params.put("limit", String.valueOf(limit));
        final Call<ResponseBody> getRevisedTrips = apiInterface.getRevisedTrips(WebService.getBodyParams(params));
        controller.setRequestTripResuest(getRevisedTrips);
        getRevisedTrips.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Here the slot is only nulled, not cancelled, since this Call has already
                // completed.
                if (controller.getRequestTripResuest() != null) {
                    controller.setRequestTripResuest(null);
                }
                if (response.isSuccessful()) {
                    try {
                        // A successful reply is expected to have a body; only IOException from
                        // reading it is caught.
                        String s = response.body().string();
                        ArrayList<TripModel> tripModels = handleHistoryResponse(s);
                        if (adaptor != null) {
                            adaptor.setTripHistories(tripModels);
                        }
                        checkTripList();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                repeatTimer();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A cancelled Call shows the empty-state text in place of the list.
                if (call.isCanceled()) {
                    listView.setVisibility(View.GONE);
                    listEmptyTxt.setVisibility(View.VISIBLE);
                }
                if (controller.getRequestTripResuest() != null) {
                    controller.setRequestTripResuest(null);
                }
                repeatTimer();
            }
        });
    }

    /**
     * Re-arms only while the manager is running, so replies that arrive after onPause do not
     * restart polling.
     */
    private void repeatTimer() {
        if (repeatTimerManager.isRunning()) repeatTimerManager.setTimerForRepeat();
    }

    /**
     * Reads the "response" array, and any other type yields an empty list. A missing key or
     * malformed JSON is caught and returns the trips parsed so far. With the rejected ids "12,15",
     * trip 15 is skipped; matching is exact string equality.
     */
    private ArrayList<TripModel> handleHistoryResponse(String response) {
        if (Utils.isNullOrEmpty(response)) return new ArrayList<>();
        ArrayList<TripModel> tripModels = new ArrayList<>();
        try {
            JSONObject jsonResponse = new JSONObject(response);
            if (jsonResponse.get("response") instanceof JSONArray) {
                JSONArray response1 = jsonResponse.getJSONArray("response");
                String rejectedTrips = controller.pref.getRejectedTrip();
                String[] rejectedTripList = null;
                // A blank preference means nothing was rejected, and no filtering is done.
                if (rejectedTrips != null && rejectedTrips.trim().length() != 0) {
                    rejectedTripList = rejectedTrips.split(",");
                }
                for (int i = 0; i < response1.length(); i++) {
                    JSONObject tripObj = response1.getJSONObject(i);
                    TripModel tripModel = TripModel.parseJson(tripObj.toString());
                    boolean canAdd = true;
                    if (rejectedTripList != null) {
                        for (String rejectedTrip : rejectedTripList) {
                            if (rejectedTrip.equals(tripModel.trip.getTrip_id())) {
                                canAdd = false;
                                break;
                            }
                        }
                    }
                    if (canAdd) tripModels.add(tripModel);
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "handleHistoryResponse: " + e.getMessage(), e);
        }
        return tripModels;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh from XListView reloads from offset 0.
        refresh(false);
    }

    @Override
    public void onLoadMore() {
        // Clears the shown rows, moves the offset by one page (for example 0 to 10) and fetches
        // that page, keeping the new offset.
        adaptor.clear();
        offSet += limit;
        refresh(true);
    }
}
