/*
 * Shows an incoming trip request to the driver and lets them accept or reject it. The TripModel
 * comes from the launching intent and fills the pickup address. For a delivery trip, the master
 * trip's legs are fetched from the server and one destination row is added per leg; for an
 * ordinary trip with a drop address, a single row is built from tripModel. A Distance Matrix
 * request fills in the driver-to-pickup distance. Accept hands the trip back to the caller through
 * setResult, while reject stores the trip id in the preference-backed rejected list and opens the
 * main screen.
 */
package com.driver.tripmastercameroon.modules.deliveryModule;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.activities.BaseCompatActivity;
import com.driver.tripmastercameroon.activities.MainActivityFragment;
import com.driver.tripmastercameroon.activities.SlideMainActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.model.Trip;
import com.driver.tripmastercameroon.model.TripMaster;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.model.mapHelper.distance_martix.DistanceMatrixResponse;
import com.driver.tripmastercameroon.model.mapHelper.distance_martix.Element;
import com.driver.tripmastercameroon.model.mapHelper.distance_martix.Row;
import com.driver.tripmastercameroon.utils.AppUtil;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.driver.tripmastercameroon.webservice.APIClient;
import com.driver.tripmastercameroon.webservice.APIInterface;
import com.driver.tripmastercameroon.webservice.ServerApiCall;
import com.driver.tripmastercameroon.webservice.model.AppData;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliveryRequestActivity extends BaseCompatActivity {
    /**
     * Retrofit service created once per activity instance and used by getDeliveryRequests;
     * notificationStatusApi builds its own instance instead.
     */
    private final APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

    private static final String TAG = DeliveryRequestActivity.class.getSimpleName();
    TripModel tripModel;
    private Controller controller;

    /**
     * Cleared when the pickup map is launched, so further taps do nothing until onResume sets it
     * back to true.
     */
    boolean canGopickMap = true;


    /**
     * Opens the map screen at the scheduled pickup coordinates; checking and then clearing
     * canGopickMap makes a quick double tap start only one activity.
     */
    private final View.OnClickListener pickup_layoutListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (canGopickMap) {
                canGopickMap = false;
                Intent pickup_details = new Intent(getApplicationContext(), MainActivityFragment.class);
                pickup_details.putExtra("latitude", tripModel.trip.getTrip_scheduled_pick_lat());
                pickup_details.putExtra("longitude", tripModel.trip.getTrip_scheduled_pick_lng());
                pickup_details.putExtra("type", Localizer.getLocalizerString("k_r72_s3_pikup_details"));
                startActivity(pickup_details);
            }
        }
    };


    FrameLayout frame_fragment;
    LinearLayout pickup_layout, destinationLayout, paymentDetailsLayout;
    private Button accept, reject;
    Button btnShowDetails;
    private TextView pickupAddress, pickupDistance;
    TripMaster tripMaster;
    /**
     * Guards both drop-off listeners in the same way canGopickMap guards the pickup listener;
     * onResume restores it.
     */
    boolean canGoDropLocation = true;
    /**
     * Comma-separated ids of rejected trips, loaded from preferences in onCreate and written back
     * on reject; for example "" becomes "42" after rejecting trip 42, then "42,57" after rejecting
     * trip 57.
     */
    String rejectedTripIds = "";

    private Call<ResponseBody> callTripApi;
    LinearLayout destinationLinear;
    View view;

    BTextView paid_by, tripAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /** Intilize variables **/
        setContentView(R.layout.activity_delivery_request);
        // The application context is cast to Controller, which supplies the preferences, the
        // logged-in driver, the notification sound and the amount and distance formatters used
        // below.
        controller = (Controller) getApplicationContext();
        // The caller must supply a TripModel under "trip_history"; later lines dereference
        // tripModel.trip without a null check.
        tripModel = (TripModel) getIntent().getSerializableExtra("trip_history");

        rejectedTripIds = controller.pref.getRejectedTrip();

        pickupAddress = findViewById(R.id.pickupAddress);
        pickupDistance = findViewById(R.id.pickupDistance);
        destinationLayout = findViewById(R.id.destinationLayout);
        paymentDetailsLayout = findViewById(R.id.paymentDetailsLayout);
        frame_fragment = findViewById(R.id.frame_fragment);
        btnShowDetails = findViewById(R.id.btnShowDetails);

        paid_by = findViewById(R.id.paid_by);
        tripAmount = findViewById(R.id.tripAmount);

        pickup_layout = (LinearLayout) findViewById(R.id.pickup_layout);
        pickup_layout.setOnClickListener(pickup_layoutListner);

        accept = (Button) findViewById(R.id.accept);
        reject = (Button) findViewById(R.id.reject);
        findViewById(R.id.recancel).setOnClickListener((View view) -> onBackPressed());

        // Fills the pickup address from tripModel before any branching, so every trip type shows
        // it.
        pickupAddress.setText(Utils.getFromLocationText(tripModel));

        // A value of "1" marks a delivery; only this branch fetches the legs and shows the payment
        // block. Rows for the legs are added later, when the asynchronous response arrives.
        if (tripModel.trip.getIs_delivery().equalsIgnoreCase("1")) {
            getDeliveryRequests();
            paymentDetailsLayout.setVisibility(View.VISIBLE);

            // An empty, null or non-numeric amount shows as 0.
            float amount = (float) Utils.stringToDouble(tripModel.trip.getTrip_pay_amount());

            tripAmount.setText(controller.formatAmountWithCurrencyUnit(amount));


        } else {
            // For a non-delivery trip, a single destination row is added only if a drop address
            // exists. Its listener, onClickListener1, reads coordinates from tripModel rather than
            // from a view tag.
            if (!Utils.isNullOrEmpty(Utils.getToLocationText(tripModel))) {
                paymentDetailsLayout.setVisibility(View.GONE);
                DeliveryDestinationView delivery = new DeliveryDestinationView(getApplicationContext(), R.layout.layout_destination_view, onClickListener1);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so the 20px gap between rows is not scaled for screen
                // density.
                params.setMargins(0, 20, 0, 0);
                view = delivery.getView();
                view.setLayoutParams(params);
                destinationLayout.addView(view);
                delivery.delivery_address.setText(Utils.getToLocationText(tripModel));
            } else {
                paymentDetailsLayout.setVisibility(View.GONE);
            }
        }

        // Rejecting is recorded only locally: the sound stops, the id is appended to the stored
        // list, and the main screen replaces this one.
        reject.setOnClickListener(view -> {

            controller.stopNotificationSound();
            Toast.makeText(DeliveryRequestActivity.this, "you_rejected_trip_success", Toast.LENGTH_SHORT).show();

            String rejectedTrip = tripModel.trip.getTrip_id();
            // A null or blank stored list starts fresh with this id, which avoids a leading comma;
            // otherwise the id is appended after a comma.
            if (rejectedTripIds != null && rejectedTripIds.trim().length() != 0) {
                rejectedTripIds = rejectedTripIds + "," + rejectedTrip;
            } else {
                rejectedTripIds = rejectedTrip;
            }
            controller.pref.setRejectedTrip(rejectedTripIds);

            startActivity(new Intent(getApplicationContext(), SlideMainActivity.class));
            finish();
        });

        // Accepting makes no server call here; the trip goes back under "trip_history" with
        // RESULT_OK to the activity that started this one.
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.stopNotificationSound();
                Intent intentData = new Intent();
                intentData.putExtra("trip_history", tripModel);
                setResult(RESULT_OK, intentData);
                finish();
            }
        });

        // Origin is the driver's last stored "lat,lng" from preferences and destination is the
        // scheduled pickup point; both are inserted into the URL as plain text.
        String tripDistanceUrl = calculateDistance(controller.pref.getDriver_Lat() + "," + controller.pref.getDriver_Lng(),
                tripModel.trip.getTrip_scheduled_pick_lat() + "," + tripModel.trip.getTrip_scheduled_pick_lng());
        // The request runs asynchronously; pickupDistance keeps its layout text until a usable
        // result arrives.
        parseDistanceMatrixResponse(pickupDistance, tripDistanceUrl);

        btnShowDetails.setOnClickListener(v -> {
            Intent intent = new Intent(this, DeliveryDetailsActivity.class);
            intent.putExtra("tripModel", tripModel);
            startActivity(intent);
        });

        setLocalized();
    }

    /**
     * Replaces the static labels with localized strings; it must run after setContentView and
     * after btnShowDetails has been found.
     */
    private void setLocalized() {
        TextView deliveryDetails = findViewById(R.id.textView14);
        TextView paidByText = findViewById(R.id.tvPaidByLabel);
        TextView tvTotalLabel = findViewById(R.id.tvTotalLabel);

        deliveryDetails.setText(Localizer.getLocalizerString("k_r41_s3_dlvry_dtls"));
        paidByText.setText(Localizer.getLocalizerString("k_14_s8_pyd_by"));
        tvTotalLabel.setText(Localizer.getLocalizerString("k_4_s21_total"));

        btnShowDetails.setText(Localizer.getLocalizerString("k_r9_s3_details"));
    }

    /**
     * Opens a dialog with a transparent background whose content is an ImageView filling the
     * window, loaded from imgUrl through the profile image loader.
     */
    public void showImage(String imgUrl) {

        final Dialog dialog = new Dialog(DeliveryRequestActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(dialogInterface -> {

        });
        ImageView image = new ImageView(DeliveryRequestActivity.this);
        AppUtil.getImageLoaderInstanceForProfileImage(controller).displayImage(imgUrl , image);
        dialog.addContentView(image, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        dialog.show();
    }

    /**
     * Sends a GET for the given Distance Matrix URL and writes the result into textView. Only an
     * "OK" status is handled: the first row's elements are scanned, and each one that has a
     * distance and is not "NOT_FOUND" overwrites the text, so the last usable element wins.
     */
    public void parseDistanceMatrixResponse(TextView textView, String url) {
        WebService.WebRequestResponseListener distanceMatrixResponseListener = (response, status, error) -> {
            if (status) {


                Gson gson = new Gson();
                // The response JSON is mapped onto DistanceMatrixResponse with Gson, using the
                // field names of that model.
                DistanceMatrixResponse distanceMatrixResponse = gson.fromJson(response.toString(), DistanceMatrixResponse.class);
                if (distanceMatrixResponse.getStatus().equalsIgnoreCase("INVALID_REQUEST")) {

                } else if (distanceMatrixResponse.getStatus().equalsIgnoreCase("OK")) {
                    // An empty rows list makes get(0) throw IndexOutOfBoundsException; it is
                    // caught, and the text is left unchanged.
                    try {
                        Row row = distanceMatrixResponse.getRows().get(0);
                        List<Element> elementList = row.getElements();

                        for (Element element : elementList) {
                            if (element != null) {
                                if (element.getDistance() != null && !element.getStatus().equalsIgnoreCase("NOT_FOUND")) {
                                    if (element.getDistance().getValue() != null) {
                                        // The service's distance value is in metres, so it is
                                        // multiplied by 0.001 to give kilometres; for example 2350
                                        // becomes 2.35.
                                        double distance = (element.getDistance().getValue()) * 0.001;
                                        // The double is turned into a string such as "2.35" before
                                        // formatDistanceWithUnit adds the unit.
                                        textView.setText(controller.formatDistanceWithUnit(+distance + ""));

                                    }
                                }
                            }
                        }

                    } catch (IndexOutOfBoundsException ex) {
                        ex.printStackTrace();
                    }

                }

            }
        };
        WebService.executeRequestThirdParty(DeliveryRequestActivity.this, Request.Method.GET, null, url, 60000,
                "tag", true, false, null, distanceMatrixResponseListener);
    }

    ///Drop details Listner
    View.OnClickListener onClickListener = v -> {
        // The tag is the leg's Trip, set in handleDeliveryResponse; a view without a tag does
        // nothing.
        Trip urlsMap = (Trip) v.getTag();
        if (urlsMap != null && canGoDropLocation) {
            canGoDropLocation = false;
            Intent drop_Details = new Intent(getApplicationContext(), MainActivityFragment.class);
            // Passes the leg's pickup and drop coordinates plus its trip id, with isForPickup
            // false so the map screen treats it as a drop-off view.
            drop_Details.putExtra("latitude", urlsMap.getTrip_scheduled_pick_lat());
            drop_Details.putExtra("longitude", urlsMap.getTrip_scheduled_pick_lng());
            drop_Details.putExtra("droplatitude", urlsMap.getTrip_scheduled_drop_lat());
            drop_Details.putExtra("droplongitude", urlsMap.getTrip_scheduled_drop_lng());
            drop_Details.putExtra("trip_id", urlsMap.getTrip_id());
            drop_Details.putExtra("type", Localizer.getLocalizerString("k_13_s11_drop_off_details"));
            drop_Details.putExtra("isForPickup", false);
            startActivity(drop_Details);
        }
    };
    /**
     * Used by the single row built for a non-delivery trip; it takes every value from tripModel
     * instead of a tag.
     */
    View.OnClickListener onClickListener1 = v -> {
        if (canGoDropLocation) {
            Intent drop_Details = new Intent(getApplicationContext(), MainActivityFragment.class);
            drop_Details.putExtra("latitude", tripModel.trip.getTrip_scheduled_pick_lat());
            drop_Details.putExtra("longitude", tripModel.trip.getTrip_scheduled_pick_lng());
            drop_Details.putExtra("droplatitude", tripModel.trip.getTrip_scheduled_drop_lat());
            drop_Details.putExtra("droplongitude", tripModel.trip.getTrip_scheduled_drop_lng());
            drop_Details.putExtra("trip_id", tripModel.trip.getTrip_id());
            drop_Details.putExtra("type", Localizer.getLocalizerString("k_13_s11_drop_off_details"));
            drop_Details.putExtra("isForPickup", false);
            // The flag is cleared before startActivity, so a second tap before onResume is
            // ignored.
            canGoDropLocation = false;
            startActivity(drop_Details);
        }
    };

    // Calculting distance between two location. This url we send for getting distance from google web service
    private String calculateDistance(String origins, String destinations) {
        // The API key comes from the app constants under "gkey" and is appended as the last query
        // parameter.
        String gkey = "&key=" + controller.getConstantsValueForKeyEmpty("gkey");
        // origins and destinations are "lat,lng" strings placed into the query unencoded; with one
        // origin and one destination, the response has one row with one element.
        return "https://maps.googleapis.com/maps/api/distancematrix/json?units=imperial&origins=" + origins + "&destinations=" + destinations + gkey;
    }

    /**
     * Posts the current trip's id with trip_status "cancel". Whatever the callback reports, it
     * clears isTripStatusUpdating, hides the progress bar and replaces this screen with the main
     * one.
     */
    private void updateTripStatusApi(String tripId, String status, float distanceWithSign) {
        Map<String, String> params = new HashMap<>();
        params.put("trip_id", "" + tripModel.trip.getTrip_id());
        params.put("trip_status", "cancel");

        ServerApiCall.callWithApiKey(DeliveryRequestActivity.this, params, "https://apps.rideservice.example/webservices/1.1.4/index.php/tripapi/updatetrip?", (response, status1, error) -> {
            isTripStatusUpdating = false;
            Toast.makeText(DeliveryRequestActivity.this, "rejected_trip_successfully", Toast.LENGTH_SHORT).show();
            hideProgressBar();
            Intent main = new Intent(getApplicationContext(), SlideMainActivity.class);
            startActivity(main);
            DeliveryRequestActivity.this.finish();
        });
    }


    /**
     * Sends the given parameters as the request body. Retrofit calls onResponse for any HTTP
     * reply, including error codes, so any reply opens the main screen; a network failure leaves
     * the screen as it is.
     */
    private void notificationStatusApi(Map<String, String> param, String error, String notification_status) {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<Void> call = apiInterface.sendRiderNotrification(WebService.getBodyParams(param));

        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Intent main = new Intent(getApplicationContext(), SlideMainActivity.class);
                startActivity(main);
                finish();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    /**
     * Cancels an in-flight trip call and drops the reference, so a later call starts from a clean
     * state.
     */
    private void cancelPreviousCallingTripApi() {
        if (callTripApi != null) {
            callTripApi.cancel();
            callTripApi = null;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shows the progress bar and posts the driver's api_key with the trip's m_trip_id. A
     * successful body goes to handleDeliveryResponse, which hides the bar; an HTTP error or a
     * failure hides it here.
     */
    private void getDeliveryRequests() {
        showProgressBar();
        // Assumes a logged-in driver exists; getApiKey is called on the result without a null
        // check.
        Driver driverData = controller.getLoggedDriver();
        Map<String, String> params = new HashMap<>();

        params.put("api_key", driverData.getApiKey());
        params.put("m_trip_id", tripModel.trip.getM_trip_id());

        Call<ResponseBody> call1 = apiInterface.getMTripsMTripID(WebService.getBodyParams(params));
        call1.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body can be read only once, so it is read into a string here and
                        // then parsed.
                        String strResponse = response.body().string();
                        handleDeliveryResponse(strResponse);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    hideProgressBar();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressBar();
                if (call.isCanceled()) {
                } else {
                }
            }
        });
    }

    /**
     * Parses the leg list and builds one destination row per leg. "response" may be an object or
     * an array; for an array only the first element is parsed, and an empty array or any other
     * type sets tripMaster to null. If the key is missing or null, tripMaster keeps its previous
     * value, which is null on the first call.
     */
    private void handleDeliveryResponse(String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            if (jObj.has("response") && !jObj.isNull("response")) {
                if (jObj.get("response") instanceof JSONObject) {
                    JSONObject jObjData = jObj.getJSONObject("response");
                    tripMaster = TripMaster.parseTripMaster(jObjData.toString());
                } else if (jObj.get("response") instanceof JSONArray) {
                    JSONArray jArr = jObj.getJSONArray("response");
                    if (jArr.length() > 0) {
                        tripMaster = TripMaster.parseTripMaster(jArr.getJSONObject(0).toString());
                    } else {
                        tripMaster = null;
                    }
                } else {
                    tripMaster = null;
                }
            }
            // Rows are built only when at least one leg exists; the master trip is saved through
            // AppData, and paid_by is taken from the first leg.
            if (tripMaster != null && tripMaster.getTrips() != null && tripMaster.getTrips().size() > 0) {
                AppData.getInstance(this).setTripMaster(tripMaster).saveDelivery();
                paid_by.setText(tripMaster.getTrips().get(0).getPaidBy());

                for (int i = 0; i < tripMaster.getTrips().size(); i++) {

                    DeliveryDestinationView delivery = new DeliveryDestinationView(getApplicationContext(), R.layout.layout_destination_view, onClickListener);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 20, 0, 0);
                    // The tag is what onClickListener reads to open the drop-off map for this
                    // particular leg.
                    delivery.getView().setTag(tripMaster.getTrips().get(i));
                    delivery.delivery_address.setText(Utils.getToLocationText(tripMaster.getTrips().get(i)));
                    // getTrip_distance is passed to the formatter as the stored value, with no
                    // conversion here.
                    delivery.distance.setText(controller.formatDistanceWithUnit(tripMaster.getTrips().get(i).getTrip_distance()));

                    destinationLayout.addView(delivery.getView());

                    // When a leg has images, the first image's path is loaded into the row, and a
                    // URL built from its description is kept in the content description for the
                    // click handler to read back.
                    if (tripMaster.getTrips().get(i).getImage() != null && tripMaster.getTrips().get(i).getImage().size() > 0) {
                        AppUtil.getImageLoaderInstanceForProfileImage(controller).displayImage("https://apps.rideservice.example/webservices/images/originals/" + tripMaster.getTrips().get(i).getImage().get(0).getImgPath(), delivery.deliveryImage);
                        delivery.deliveryImage.setVisibility(View.GONE);
                        delivery.deliveryImage.setContentDescription("https://apps.rideservice.example/webservices/images/originals/" + tripMaster.getTrips().get(i).getImage().get(0).getImgDescription());
                        delivery.viewImage.setVisibility(View.GONE);
                    }else {
                        delivery.deliveryImage.setVisibility(View.GONE);
                        delivery.viewImage.setVisibility(View.GONE);

                    }
                    // Tapping the image opens showImage with the URL stored in the content
                    // description.
                    delivery.deliveryImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showImage(delivery.deliveryImage.getContentDescription().toString());
                        }
                    });

                }
            }
            // Reached on both the rows-built path and the no-legs path; any exception in parsing
            // or view building is logged and also hides the bar.
            hideProgressBar();
        } catch (Exception e) {
            hideProgressBar();
            Log.e(TAG, "handleDeliveryResponse: " + e.getMessage(), e);
        }
    }


    @Override
    public void onResume() {
        // Returning to this screen re-enables the pickup and drop-off map launches that were
        // blocked when a map opened.
        super.onResume();
        canGopickMap = true;
        canGoDropLocation = true;

    }

    /**
     * Cleared in the callback of updateTripStatusApi.
     */
    private boolean isTripStatusUpdating = false;

}
