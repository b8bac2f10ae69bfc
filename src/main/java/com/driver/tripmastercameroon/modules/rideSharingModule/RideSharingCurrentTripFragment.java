/*
 * Shows the driver's ongoing trips in a scrolling list inside one page of the ride-sharing sheet.
 * onCreateView builds the RecyclerView, then onViewCreated wires an adapter over tripHistoryList
 * and calls refresh for a first load. refresh clears the list and, while the app is visible and a
 * driver is logged in, calls getMTrips, which fetches the trip group of the stored current trip.
 * The reply is parsed into tripMaster, and handleHistoryResponse keeps only trips whose status
 * counts as ongoing. A "refresh_request_list1" broadcast with page 0 reloads the list; the
 * receiver is registered in onAttach and removed in onDetach.
 */
package com.driver.tripmastercameroon.modules.rideSharingModule;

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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.fragments.RequestFragment;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.TripMaster;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.webservice.ServerApiCall;
import com.driver.tripmastercameroon.webservice.model.AppData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RideSharingCurrentTripFragment extends Fragment {

    private static final String TAG = "RSCTFragment";

    /**
     * One shared instance handed out by getInstance; it is created on the first call only.
     */
    private static RideSharingCurrentTripFragment requestFragment = null;

    public TextView listEmptyTxt;

    private RecyclerView listView;

    private Activity activity;

    /**
     * Click callback from the host activity; onAttach sets it and it is passed on to the adapter.
     */
    private RequestFragment.ClickListenerCallback mCallback;

    private Controller controller;

    /**
     * Trips shown by the adapter; only refresh and handleHistoryResponse clear or refill it.
     */
    private ArrayList<TripModel> tripHistoryList;

    private RSTripListAdaptor adaptor;

    /**
     * Trip group parsed from the last successful reply; null when the reply held no usable object.
     */
    private TripMaster tripMaster;


    public static RideSharingCurrentTripFragment getInstance() {
        if (requestFragment == null) {
            requestFragment = new RideSharingCurrentTripFragment();
        }
        return requestFragment;
    }

    public RideSharingCurrentTripFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        activity = getActivity();

        View view = inflater.inflate(R.layout.rsr_fragment_layout, container, false);

        listEmptyTxt = (TextView) view.findViewById(R.id.list_empty_txt);
        listView = (RecyclerView) view.findViewById(R.id.req_listView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        listView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();

        // Add animations to the items of the RecyclerView
        listView.setItemAnimator(itemAnimator);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Typeface font = Typeface.createFromAsset(activity.getAssets(),
                "Karla-Regular.ttf");
        controller = (Controller) Objects.requireNonNull(getActivity()).getApplicationContext();

        tripHistoryList = new ArrayList<>();

        // Returning true consumes every touch on the page, so touches do not fall through to views
        // underneath the sheet.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        adaptor = new RSTripListAdaptor(activity, tripHistoryList, font, mCallback,this);

        listView.setAdapter(adaptor);

        controller = (Controller) this.getActivity().getApplicationContext();

        // Initial load; refresh does nothing while controller is null, so it must run after
        // controller is assigned above.
        refresh(false);
    }

    public void setCallback(RequestFragment.ClickListenerCallback mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement ClickListenerCallback; otherwise attaching fails
            // with a ClassCastException that names the context.
            mCallback = (RequestFragment.ClickListenerCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement ClickListenerCallback");
        }
        // Registered on the application context and not exported, so only broadcasts sent inside
        // this app reach it; onDetach unregisters the same receiver.
        ContextCompat.registerReceiver(Controller.getInstance(), requestPageChangedReceiver, new IntentFilter("refresh_request_list1"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private final BroadcastReceiver requestPageChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives -1. Only page 0, the current-trip page, reloads, so selecting
            // page 1 (requests) is ignored here.
            int day = intent.getIntExtra("page", -1);
            if (day == 0) {
                RideSharingCurrentTripFragment.this.refresh(false);
            }

        }
    };



    /**
     * The showloader flag is not read. The list is cleared first; a fetch is started only when the
     * app is visible, controller is set, a driver is logged in and the fragment is attached to an
     * activity.
     */
    public void refresh(boolean showloader) {
        if (adaptor != null)
            adaptor.clear();

        if (Controller.isActivityVisible()) {
            if (controller != null) {
                if (controller.getLoggedDriver() != null) {
                    tripHistoryList.clear();
                    if (getActivity() != null)
                        getMTrips();
                } else {
                    // With no logged-in driver the list is emptied and both the list and the empty
                    // message go unshown.
                    tripHistoryList.clear();
                    if (adaptor != null)
                        adaptor.notifyDataSetChanged();
                    listEmptyTxt.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Controller.getInstance().unregisterReceiver(requestPageChangedReceiver);
    }

    private void getMTrips(){
        // Nothing is requested when no current trip is stored, so the list stays as refresh left
        // it.
        TripModel tripModel = AppData.getInstance(getContext()).getTripModel();
        if(tripModel != null && tripModel.trip != null){
            HashMap<String,String> params = new HashMap<>();
            // A trip belonging to a shared group is looked up by its group id; otherwise its own
            // trip id is sent.
            if(tripModel.trip.getM_trip_idNull() != null)
                params.put("m_trip_id",tripModel.trip.getM_trip_id());
            else
                params.put("trip_id",tripModel.trip.getTrip_id());
            ServerApiCall.callWithApiKeyAndDriverIdWithNoAlert(getContext(), params, "https://api.ridehub.example/webservices/1.1.4/index.php/mtripapi/getmtrips", new WebService.WebRequestResponseListener() {
                @Override
                public void onApiResponseListener(Object response, boolean success, VolleyError volleyError) {
                    // Failed calls are ignored, leaving the list cleared by refresh.
                    if(success) {
                        try {
                            JSONObject responseObject = new JSONObject(response.toString());
                            // A missing or JSON-null "response" leaves the list and its visibility
                            // unchanged.
                            if (responseObject.has("response") && !responseObject.isNull("response")) {
                                // An object is parsed directly, a non-empty array uses its first
                                // element, and anything else (for example an empty array) sets
                                // tripMaster to null, which handleHistoryResponse shows as the
                                // empty message.
                                if (responseObject.get("response") instanceof JSONObject){
                                    tripMaster = TripMaster.parseTripMaster(responseObject.getJSONObject("response").toString());
                                } else if (responseObject.get("response") instanceof JSONArray && responseObject.getJSONArray("response").length() > 0) {
                                    tripMaster = TripMaster.parseTripMaster(responseObject.getJSONArray("response").getJSONObject(0).toString());
                                } else {
                                    tripMaster = null;
                                }
                                handleHistoryResponse();
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged; the list keeps whatever refresh left.
                            Log.e(TAG, "getMTrips: "+e.getMessage(), e);
                        }
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the shown list from tripMaster, then swaps between the list and the
     * waiting-for-requests message.
     */
    private void handleHistoryResponse(){
        tripHistoryList.clear();
        if (tripMaster == null || tripMaster.getTrips() == null) {
        } else {
            for (int i = 0;i < tripMaster.getTrips().size();i++ ) {
                TripModel tripModel = TripModel.parseJson(tripMaster.getTrips().get(i));
                // Only trips with an ongoing status are kept; for example, a group of three trips
                // with one still ongoing shows a single row.
                if(tripModel.trip != null && Utils.isOngoingTrip(tripModel.trip.getTrip_status())){
                    tripHistoryList.add(tripModel);
                }
            }
        }
        // An empty result hides the list and shows the localized waiting message instead.
        if (tripHistoryList.size() == 0) {
            listView.setVisibility(View.GONE);
            listEmptyTxt.setVisibility(View.VISIBLE);
            listEmptyTxt.setText(Localizer.getLocalizerString("k_52_s4_waiting_new_ride_req"));

        } else {
            listView.setVisibility(View.VISIBLE);
            listEmptyTxt.setVisibility(View.GONE);
        }
        try {
            // The adapter is told to redraw after the list was refilled; any exception from that
            // is only printed.
            if (adaptor != null)
                adaptor.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
