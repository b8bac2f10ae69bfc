/*
 * Shows one finished trip to the driver: fare and earnings, pickup and drop places and times,
 * rider name, rating and photo, trip category, waiting time, tax, tip, toll, promo and seats. The
 * trip comes in as a serialized TripModel extra. When the screen is opened with isFromRiderCancel,
 * it is also fetched again from the server and the screen is redrawn. showTripDetails reads only
 * the tripHistory field, so every redraw shows whatever model is stored there last. getTripRoute
 * can draw a trip's recorded route on a GoogleMap that the caller supplies. It uses a second
 * request that is separate from the Retrofit one.
 */
package com.driver.tripmastercameroon.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.CloudResponse;
import com.driver.tripmastercameroon.grepixutils.ErrorJsonParsing;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.driver.tripmastercameroon.webservice.APIClient;
import com.driver.tripmastercameroon.webservice.APIInterface;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen lifecycle and drawing all happen on the activity. The network replies from getTripByID
 * and getTripRoute come back through callbacks that either change tripHistory or draw on a map.
 */
public class TripDetailsActivity extends BaseCompatActivity {
    private static final String TAG = TripDetailsActivity.class.getSimpleName();
    /**
     * The trip being shown. It starts as the Intent extra and is replaced by the server copy when
     * getTripByID parses one. It may be null, and then showTripDetails draws nothing.
     */
    TripModel tripHistory;
    Controller controller;
    SupportMapFragment mapFragment;
    /**
     * When true, the date row is hidden, the ID row is shown, and the car line leaves out the trip
     * number.
     */
    private boolean isFromReview = false;
    private String tripId;
    /**
     * When true, onCreate asks the server for the trip again by tripId instead of trusting only
     * the extra.
     */
    private boolean isFromRiderCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_details);
        controller = Controller.getInstance();
        // Each boolean extra defaults to false when absent, and the string and serializable extras
        // come back null when absent.
        isFromRiderCancel = getIntent().getBooleanExtra("isFromRiderCancel", false);
        isFromReview = getIntent().getBooleanExtra("isFromReview", false);
        tripId = getIntent().getStringExtra("tripId");
        tripHistory = (TripModel) getIntent().getSerializableExtra("tripHistory");
        // The refetch needs both a trip id and a logged-in driver, because getTripByID reads the
        // driver's API key and id without a null check.
        if (isFromRiderCancel) {
            if (tripId != null && controller.getLoggedDriver() != null) {
                getTripByID(tripId);
            }
        }
        // Runs at once with the extra, even while a refetch is in flight. The screen shows the
        // passed-in copy first and is redrawn if the server copy parses.
        showTripDetails();
        ImageView close = (ImageView) findViewById(R.id.close);

        // This listener is only reached when tripHistory was null at first draw, because
        // showTripDetails sets the same listener again otherwise.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fetches one trip by id through Retrofit and, on a good reply, swaps it into tripHistory and
     * redraws. The progress bar shown here is hidden on every reply and on failure.
     */
    private void getTripByID(String tripId) {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        showProgressBar();
        Driver loggedInDriver = controller.getLoggedDriver();
        // The request body holds the driver's API key, driver id and the trip id.
        // WebService.getBodyParams turns it into the form the interface expects.
        Map<String, String> body = new HashMap<>();
        body.put("api_key", loggedInDriver.getApiKey());
        body.put("driver_id", loggedInDriver.getDriver_id());
        body.put("trip_id", tripId);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so the views can be touched here.
        apiInterface.getTrips(WebService.getBodyParams(body)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The bar is hidden before checking success, so a non-2xx reply also clears it.
                hideProgressBar();
                if (response.isSuccessful()) {
                    try {
                        String data = response.body().string();
                        // The raw body is read once into data and reused. A ResponseBody can be
                        // read only once, so calling string() again would fail.
                        CloudResponse cloudResponse = new ErrorJsonParsing().getCloudResponse(data + "");
                        TripModel tripHistoryWith = new TripModel();
                        if (cloudResponse.isStatus()) {
                            // The screen changes only when the server status flag is true and the
                            // parser reports success. Otherwise the first drawing stays as it was.
                            if (TripModel.parseJsonWithTripModel(data, tripHistoryWith)) {
                                // Assigning before redrawing matters because showTripDetails reads
                                // the field and not a parameter.
                                tripHistory = tripHistoryWith;
                                showTripDetails();
                            }
                        }

                    } catch (Exception e) {
                        // A parse or I/O error is only printed, and the screen keeps the data from
                        // the extra.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure leaves the earlier drawing on screen and only removes the
                // progress bar.
                hideProgressBar();
            }
        });
    }

    /**
     * Fills every view of the layout from tripHistory. It may run twice, once for the extra and
     * once after a refetch. Each run looks the views up again and overwrites texts, visibilities
     * and listeners, so nothing from a first run remains.
     */
    private void showTripDetails() {
        // With no model, the layout keeps its defaults. The close button still works through the
        // listener set in onCreate.
        if (tripHistory != null) {
            TextView tvEarning = (TextView) findViewById(R.id.tvEarnedAmt);
            ((TextView) findViewById(R.id.tvEarnedText)).setText(Localizer.getLocalizerString("k_27_s40_earned"));
            // Earning is driver commission plus tip plus toll. For example, "12.5", "2" and "1.5"
            // give 16.0. These three strings must parse as numbers, because Float.parseFloat
            // throws on null or text and nothing here catches it.
            final float earning = Float.parseFloat(tripHistory.trip.getTrip_driver_commision())
                    + Float.parseFloat(tripHistory.trip.getTrip_tip())
                    + Float.parseFloat(tripHistory.trip.getToll_charges());
            tvEarning.setText(controller.formatAmountWithCurrencyUnit(earning));
            // Sets the static labels first. The pickup and drop labels it writes are overwritten
            // further down once their times are known.
            setLocalizeStrings();
            BTextView pickup = (BTextView) findViewById(R.id.msa_tv_pickup);
            BTextView drop = (BTextView) findViewById(R.id.msa_tv_drop);
            BTextView passenger_details = (BTextView) findViewById(R.id.passenger_details);
            final TextView detailpickup = (TextView) findViewById(R.id.detailpickup1);
            final TextView detaildrop = (TextView) findViewById(R.id.detaildrop1);
            final TextView total = (TextView) findViewById(R.id.total_amount);
            final TextView distance = (TextView) findViewById(R.id.distance);
            final TextView tip = (TextView) findViewById(R.id.tip);
            final ImageView close = (ImageView) findViewById(R.id.close);
            final View idDetails = findViewById(R.id.id_details);
            final CircularImageView profile = (CircularImageView) findViewById(R.id.driver_profile);
            final TextView promoamount = (TextView) findViewById(R.id.promo_amount);
            final TextView avg_rating = (TextView) findViewById(R.id.user_average_rating);
            final TextView name = (TextView) findViewById(R.id.user_name);
            final TextView carname = (TextView) findViewById(R.id.car_name);
            RatingBar ratingbar = (RatingBar) findViewById(R.id.ratingBar1);
            final TextView date = (TextView) findViewById(R.id.detaildate);
            final View layoutTripDate = findViewById(R.id.layoutTripDate);
            TextView tv_trip_status = (TextView) findViewById(R.id.tripStatus);
            TextView tvTripId = (TextView) findViewById(R.id.tripid);
            TextView tvDriverId = (TextView) findViewById(R.id.driverid);
            TextView tax_amt = (TextView) findViewById(R.id.tax_amount1);
            View taxLayout = findViewById(R.id.layoutTax);
            // The second id row shows the rider's user id, taken from tripHistory.user and not
            // from the driver.
            tvTripId.setText(tripHistory.trip.getTrip_id());
            tvDriverId.setText(tripHistory.user.getUserId());

            // The passenger button is hidden only when both the customer details and the members
            // field are null. Either one present is enough to show it.
            if (tripHistory.trip.getTrip_customer_details() == null && tripHistory.trip.getTrip_members() == null) {
                passenger_details.setVisibility(View.GONE);
            } else {
                passenger_details.setVisibility(View.VISIBLE);
                passenger_details.setText(Localizer.getLocalizerString("k_s3_passenger_details"));
            }

            // The lambda reads the field when clicked, so after a refetch it opens the newer trip.
            passenger_details.setOnClickListener(v -> showPassengerDetails(tripHistory));

            tv_trip_status.setText(Utils.getTextForStatus(tripHistory.trip.getTrip_status(), tripHistory.trip.getTrip_pay_status()));
            tv_trip_status.setTextColor(Utils.getTextColorForStatus(tripHistory.trip.getTrip_status(), this));
            // Cancelled trips hide the distance row and its divider. Nothing here shows them
            // again, so a redraw keeps them hidden.
            if (Utils.isTripCancelled(tripHistory.trip.getTrip_status())) {
                distance.setVisibility(View.GONE);
                findViewById(R.id.disLine).setVisibility(View.GONE);
            }
            try {
                // Tax is shown only when it parses to a value above zero. Zero, negative, null or
                // text all show a formatted zero, with the catch covering the parse failures.
                if (Double.parseDouble(tripHistory.trip.getTrip_tax_amt()) > 0)
                    tax_amt.setText(controller.formatAmountWithCurrencyUnit(tripHistory.trip.getTrip_tax_amt()));
                else
                    tax_amt.setText(controller.formatAmountWithCurrencyUnit("0"));

            } catch (Exception e) {
                tax_amt.setText(controller.formatAmountWithCurrencyUnit("0"));
            }
            final View lin = findViewById(R.id.lin);
            final View lin1 = findViewById(R.id.droplay);
            // The drop row and its container are shown or hidden together, as decided by
            // Utils.isDropAvailable.
            if (Utils.isDropAvailable(tripHistory)) {
                lin.setVisibility(View.VISIBLE);
                lin1.setVisibility(View.VISIBLE);
            } else {
                lin.setVisibility(View.GONE);
                lin1.setVisibility(View.GONE);
            }

            final TextView toll_title = (TextView) findViewById(R.id.toll_label);
            final TextView toll_amount = (TextView) findViewById(R.id.toll);

            final View layoutToll = findViewById(R.id.layoutToll);
            // INVISIBLE, unlike GONE, keeps the toll row's space in the layout when
            // WebService.check("eat") is false.
            layoutToll.setVisibility(WebService.check("eat") ? View.VISIBLE : View.INVISIBLE);

            // The tip is parsed a second time here, and the same string was already required to
            // parse for the earning sum above.
            float tip_amt = Float.parseFloat(tripHistory.trip.getTrip_tip());
            tip.setText(controller.formatAmountWithCurrencyUnit(tip_amt));
            toll_title.setText(Localizer.getLocalizerString("k_4_s11_toll_chrg"));
            toll_amount.setText(controller.formatAmountWithCurrencyUnit(tripHistory.trip.getToll_charges()));

            // Seat details
            final View layoutSeats = findViewById(R.id.layoutSeats);
            final TextView tvSeats = (TextView) findViewById(R.id.tvSeats);
            // The seat count row appears only for trips whose model reports isNormalTrip. Other
            // trips hide it.
            if (tripHistory.trip.isNormalTrip()) {
                tvSeats.setText(String.format("%s", tripHistory.trip.getSeats()));
                layoutSeats.setVisibility(View.VISIBLE);
            } else {
                layoutSeats.setVisibility(View.GONE);
            }

            final TextView cat_name = (TextView) findViewById(R.id.tvTripHistoryServiceName);
            cat_name.setText(tripHistory.trip.getCat_name());

            // getTrip_type must not be null, because equalsIgnoreCase is called on it. An
            // outstation trip with is_oneway "1" reads as "type (single trip) - category"; any
            // other is_oneway value gives the round-trip label.
            if (tripHistory.trip.getTrip_type().equalsIgnoreCase("outstation")) {
                cat_name.setText(String.format("%s (%s) - %s", Utils.getTextForTripType(tripHistory.trip.getTrip_type()), (tripHistory.trip.getIs_oneway()
                        .equalsIgnoreCase("1")) ? Localizer.getLocalizerString("k_1_s40_sngl_trp") : Localizer.getLocalizerString("k_1_s40_rnd_trp"),
                        tripHistory.trip.getCat_name()));
            } else if (tripHistory.trip.getTrip_type().equalsIgnoreCase("rental")) {
                // A rental shows its package category in brackets, for example "type (package) -
                // category".
                cat_name.setText(String.format("%s (%s) - %s", Utils.getTextForTripType(tripHistory.trip.getTrip_type()), tripHistory.trip.getPkg_cat_name(),
                        tripHistory.trip.getCat_name()));
            } else if (!tripHistory.trip.getIs_share().equalsIgnoreCase("1")) {
                // A trip whose is_share is not "1" shows just "type - category". getIs_share must
                // also be non-null here.
                cat_name.setText(String.format("%s - %s", Utils.getTextForTripType(tripHistory.trip.getTrip_type()), tripHistory.trip.getCat_name()));
            } else {
                // A shared trip shows the pool label, plus "id #" and the master trip id when
                // getM_trip_idNull returns a value.
                if (tripHistory.trip.getM_trip_idNull() != null) {
                    cat_name.setText(String.format("%s - %s (%s #%s)", Localizer.getLocalizerString("k_r25_s3_pool_rqst"),
                            tripHistory.trip.getCat_name(), Localizer.getLocalizerString("k_27_s40_id"), tripHistory.trip.getM_trip_id()));
                } else {
                    cat_name.setText(String.format("%s - %s", Localizer.getLocalizerString("k_r25_s3_pool_rqst"), tripHistory.trip.getCat_name()));
                }

            }


            final TextView wait_time = (TextView) findViewById(R.id.tvWaitingTime);
            String waitTime = tripHistory.trip.getWait_duration();
            // The waiting charge comes from the extra-charges object, or "0" when that object is
            // missing.
            String waitingCharge = tripHistory.trip.getExtraCharges() != null ? tripHistory.trip.getExtraCharges().getWaitCharges() : "0";
            // An empty, null or literal "null" wait time shows "--/" with a zero charge. Any other
            // value must parse as an integer.
            if (waitTime != null && !waitTime.equals("") && !waitTime.equalsIgnoreCase("null")) {
                // For example, wait "5" with charge "2" gives "5" plus the plural minutes label,
                // then "/" and the formatted 2. "1" uses the singular label, and "0" shows "--/"
                // with the real charge.
                if (Integer.parseInt(waitTime) != 0) {
                    wait_time.setText(String.format(Locale.getDefault(), "%d%s/%s", Integer.parseInt(waitTime),
                            Localizer.getLocalizerString((Integer.parseInt(waitTime) > 1) ? "k_17_s4_mins" : "k_17_s4_min"), controller.formatAmountWithCurrencyUnit(waitingCharge)));
                } else {
                    wait_time.setText(String.format(Locale.getDefault(), "--/%s", controller.formatAmountWithCurrencyUnit(waitingCharge)));
                }
            } else {
                wait_time.setText(String.format(Locale.getDefault(), "--/%s", controller.formatAmountWithCurrencyUnit("0")));
            }
            // Volley ImageLoader from WebService, used below to load the rider's photo.
            final ImageLoader image_loader = WebService.getImageLoader(this);
            // Replaces the listener set in onCreate with one that does the same thing.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            String image_url = "https://apps.ridehost.example/webservices/images/originals/" + tripHistory.user.getUProfileImagePath();
            // The rating must parse as a float. A zero rating hides the numeric label, but the bar
            // still shows zero stars.
            float rating = Float.parseFloat(tripHistory.user.getRating());
            avg_rating.setVisibility(rating == 0 ? View.GONE : View.VISIBLE);
            // "##.#" keeps at most one decimal place and drops a trailing zero. For example, 4.67
            // shows "4.7" and 5.0 shows "5".
            avg_rating.setText(new DecimalFormat("##.#").format(rating));
            ratingbar.setRating(Float.parseFloat(tripHistory.user.getRating()));
            name.setText(tripHistory.user.getU_name(false));
            // The review entry shows the ID row and the bare category. The normal entry shows the
            // date and adds the trip number, as in "category (trip #id)".
            if (isFromReview) {
                layoutTripDate.setVisibility(View.GONE);
                idDetails.setVisibility(View.VISIBLE);
                carname.setText(tripHistory.trip.getCat_name());
            } else {
                idDetails.setVisibility(View.GONE);
                layoutTripDate.setVisibility(View.VISIBLE);
                carname.setText(String.format("%s (%s #%s)", tripHistory.trip.getCat_name(), Localizer.getLocalizerString("k_8_s11_trip"), tripHistory.trip.getTrip_id()));
            }

            String tripDate = "";
            try {
                // Only an outstation round trip ("0") with an end date gets a two-line range,
                // "start" then "to end". Every other case shows the start date only.
                if (tripHistory.trip.getTrip_type().equalsIgnoreCase("outstation") &&
                        tripHistory.trip.getIs_oneway().equalsIgnoreCase("0")) {
                    if (tripHistory.trip.getTrip_end_date() != null) {
                        tripDate = String.format("%s \n%s %s", Utils.convertServerDateToAppLocalDate(tripHistory.trip.getTrip_date()), Localizer.getLocalizerString("to"),
                                Utils.convertServerDateToAppLocalDate(tripHistory.trip.getTrip_end_date()));
                    } else {
                        tripDate = Utils.convertServerDateToAppLocalDateOnly(tripHistory.trip.getTrip_date());
                    }
                } else {
                    tripDate = Utils.convertServerDateToAppLocalDateOnly(tripHistory.trip.getTrip_date());
                }
            } catch (Exception e) {
                // Any exception in the branch above, such as a null trip type, falls back to the
                // start date only.
                tripDate = Utils.convertServerDateToAppLocalDateOnly(tripHistory.trip.getTrip_date());
            }
            date.setText(tripDate);
            distance.setText(controller.formatDistanceWithUnit(tripHistory.trip.getTrip_distance()));
            // A null, blank or literal "null" promo code shows a formatted zero. Otherwise the
            // code is followed by the formatted promo amount.
            if (tripHistory.trip.getTrip_promo_code() == null || tripHistory.trip.getTrip_promo_code().trim().length() == 0 || tripHistory.trip.getTrip_promo_code().equals("null")) {
                promoamount.setText(controller.formatAmountWithCurrencyUnit(String.valueOf(0)));
            } else {
                promoamount.setText(String.format("%s %s", tripHistory.trip.getTrip_promo_code(), controller.formatAmountWithCurrencyUnit(tripHistory.trip.getTrip_promo_amt())));
            }

            // getTrip_pay_amount must parse as a double, or Double.valueOf throws and the rest of
            // the drawing stops.
            double tripAmount = Double.valueOf(tripHistory.trip.getTrip_pay_amount());

            // A negative earning is shown in red in the total field instead of the paid amount.
            // For example, commission -5, tip 0 and toll 0 show a red -5.
            if (earning < 0.0) {
                total.setTextColor(Color.RED);
                total.setText(controller.formatAmountWithCurrencyUnit(String.valueOf(earning)));
            } else {
                total.setText(controller.formatAmountWithCurrencyUnit(String.valueOf(tripAmount)));
            }
            detailpickup.setText(Utils.getFromLocationText(tripHistory));
            detaildrop.setText(Utils.getToLocationText(tripHistory));
            // The pickup time is appended as " @ time" only when the plain conversion is non-null
            // and the month-day form is not "nul" in any case. Otherwise the bare localized label
            // stays.
            if (Utils.convertServerDateToAppLocalTime(tripHistory.trip.getTrip_pickup_time()) != null && !Utils.convertServerDateToAppLocalTimeWithMD(tripHistory.trip.getTrip_pickup_time()).equalsIgnoreCase("nul"))
                pickup.setText(Localizer.getLocalizerString("k_20_s4_pick") + " @ " + Utils.convertServerDateToAppLocalTimeWithMD(tripHistory.trip.getTrip_pickup_time()));
            else
                pickup.setText(Localizer.getLocalizerString("k_20_s4_pick"));
            // Drop time follows the same rule as pickup time, using the trip's drop time.
            if (Utils.convertServerDateToAppLocalTime(tripHistory.trip.getTrip_drop_time()) != null && !Utils.convertServerDateToAppLocalTimeWithMD(tripHistory.trip.getTrip_drop_time()).equalsIgnoreCase("nul"))
                drop.setText(Localizer.getLocalizerString("k_10_s8_drop") + " @ " + Utils.convertServerDateToAppLocalTimeWithMD(tripHistory.trip.getTrip_drop_time()));
            else
                drop.setText(Localizer.getLocalizerString("k_10_s8_drop"));
            // The image URL is the fixed images path joined with the rider's profile image path.
            image_loader.get(image_url, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                    // Volley can call onResponse first with a null bitmap when the image is not
                    // cached yet. The placeholder is shown then, and the photo replaces it on the
                    // second call.
                    if (response.getBitmap() != null) {
                        profile.setImageBitmap(response.getBitmap());
                    } else {
                        profile.setImageResource(R.drawable.user);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError e) {
                    profile.setImageResource(R.drawable.user);
                }
            });

            TextView tvPayAmountLabel = findViewById(R.id.tvPayAmountLabel);
            TextView tvPayAmount = findViewById(R.id.tvPayAmount);
            tvPayAmountLabel.setText(Localizer.getLocalizerString("k_1_s8_amount_paid"));
            // The paid amount shown here is the trip pay amount, even when the total above shows a
            // negative earning.
            tvPayAmount.setText(controller.formatAmountWithCurrencyUnit(String.valueOf(tripAmount)));

            View payableLayout = findViewById(R.id.payableLayout);
            View oldFareInfo = findViewById(R.id.oldFareInfo);
            // WebService.check("e1") picks which fare block is visible. Exactly one of the two
            // layouts is shown.
            if (WebService.check("e1")) {
                oldFareInfo.setVisibility(View.GONE);
                payableLayout.setVisibility(View.VISIBLE);
            } else {
                payableLayout.setVisibility(View.GONE);
                oldFareInfo.setVisibility(View.VISIBLE);
            }

            ImageView fareDetailsBtn = findViewById(R.id.ivFareDetails);
            // The model is stored on the button so the click reads the one bound at the latest
            // drawing.
            fareDetailsBtn.setTag(tripHistory);
            fareDetailsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This local shadows the field on purpose of scope only. It is the tagged
                    // model that FareDetailsActivity receives.
                    final TripModel tripHistory = (TripModel) view.getTag();
                    Intent intent = new Intent(TripDetailsActivity.this, FareDetailsActivity.class);
                    intent.putExtra("tripHistory", tripHistory);
                    // FLAG_ACTIVITY_NEW_TASK is added even though it is started from an activity
                    // context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        }
    }

    // Passenger Details Dialog
    private void showPassengerDetails(TripModel tripItem) {
        // With no trip, no dialog is built.
        if (tripItem == null || tripItem.trip == null) return;
        final Dialog dialog = new Dialog(this);
        // A cancelable dialog closes on back press as well as through the close button.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.someone_else_dialog);
        ((TextView) dialog.findViewById(R.id.passengerTitle)).setText(Localizer.getLocalizerString("k_s3_passenger_details"));
        final BTextView name_someone = (BTextView) dialog.findViewById(R.id.passengerName);
        final BTextView mobile_someone = (BTextView) dialog.findViewById(R.id.passengerMobile);
        // The customer details are a JSON string that may hold p_name and p_phone. Each key is
        // applied only when present.
        final String tripCustomerDetails = tripItem.trip.getTrip_customer_details();
        try {
            // A missing or malformed customer details string leaves the name and phone fields with
            // their layout defaults.
            JSONObject jsonObject = new JSONObject(tripCustomerDetails != null ? tripCustomerDetails : "{}");
            if (jsonObject.has("p_name")) {
                name_someone.setText(jsonObject.getString("p_name"));
            }
            if (jsonObject.has("p_phone")) {
                mobile_someone.setText(jsonObject.getString("p_phone"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BTextView) dialog.findViewById(R.id.passengerNameTv)).setText(Localizer.getLocalizerString("k_s3_passenger_name"));
        ((BTextView) dialog.findViewById(R.id.passengerMobileTv)).setText(Localizer.getLocalizerString("k_s3_passenger_phone"));

        ((ImageView) dialog.findViewById(R.id.close_button)).setOnClickListener(v -> dialog.dismiss());
        ((ImageView) dialog.findViewById(R.id.ivCall)).setOnClickListener(v -> {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call. The number is whatever the phone field shows at click time.
            Intent call_intent = new Intent(Intent.ACTION_DIAL);
            call_intent.setData(Uri.parse("tel:" + mobile_someone.getText().toString()));
            // resolveActivity returns null when no app handles the dial intent, and then the tap
            // does nothing instead of throwing.
            if (call_intent.resolveActivity(getPackageManager()) != null) {
                startActivity(call_intent);
            }
        });
        dialog.show();
    }

    /**
     * Writes the localized captions for the fixed labels of the detail layout. It is called from
     * showTripDetails before the values are filled in.
     */
    private void setLocalizeStrings() {
        BTextView pickup = (BTextView) findViewById(R.id.msa_tv_pickup);
        BTextView drop = (BTextView) findViewById(R.id.msa_tv_drop);
        BTextView waiting_label = (BTextView) findViewById(R.id.waiting_label);
        BTextView promo_label = (BTextView) findViewById(R.id.promo_label);
        BTextView cost_label = (BTextView) findViewById(R.id.cost_label);
        BTextView tip_label = (BTextView) findViewById(R.id.tip_label);
        BTextView tax_label = (BTextView) findViewById(R.id.tax_layout);
        BTextView tripid_label = (BTextView) findViewById(R.id.tripidtext);
        BTextView driverid_label = (BTextView) findViewById(R.id.driveridtext);

        tripid_label.setText(Localizer.getLocalizerString("k_8_s11_trip_id"));
        driverid_label.setText(Localizer.getLocalizerString("k_9_s11_user_id"));
        // The bare pickup and drop captions set here are overwritten with times by showTripDetails
        // when those times convert.
        pickup.setText(Localizer.getLocalizerString("k_20_s4_pick"));
        drop.setText(Localizer.getLocalizerString("k_10_s8_drop"));
        waiting_label.setText(Localizer.getLocalizerString("k_3_s11_wait_time"));
        promo_label.setText(Localizer.getLocalizerString("k_4_s11_promo"));
        cost_label.setText(Localizer.getLocalizerString("k_7_s11_ride_cost"));
        tip_label.setText(Localizer.getLocalizerString("k_16_s8_tip"));
        tax_label.setText(Localizer.getLocalizerString("k_6_s11_taxes"));

    }

    /**
     * Loads a trip's recorded route and draws it on the given map. It draws a black line, start
     * and end markers, and after a short delay fits the camera to the route. Nothing changes
     * unless the reply matches the requested trip and holds at least two points.
     */
    public void getTripRoute(final String mTrip_id, final GoogleMap mMap) {
        // Without a logged-in driver no request is made, since the API key and id come from that
        // driver.
        if (controller != null && controller.getLoggedDriver() != null) {
            Map<String, String> params = new HashMap<>();
            params.put("trip_id", mTrip_id);
            params.put("api_key", controller.getLoggedDriver().getApiKey());
            params.put("user_id", controller.getLoggedDriver().getDriverId());
            // The driver id is sent under the key "user_id". The boolean argument is passed
            // straight to WebService.executeRequest.
            WebService.executeRequest(this, params, "https://apps.ridehost.example/webservices/1.1.4/index.php/tripdataapi/gettripdata", true, new WebService.WebRequestResponseListener() {
                @Override
                public void onApiResponseListener(Object result, boolean isSuccess, VolleyError volleyError) {
                    if (isSuccess) {
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(result));
                            // Only a successful reply is read; the body must hold a non-empty
                            // "response" array before anything is read.
                            if (jsonObject.has("response") && jsonObject.get("response") instanceof JSONArray && jsonObject.getJSONArray("response").length() > 0) {

                                JSONObject response = jsonObject.getJSONArray("response").getJSONObject(0);
                                // The first entry must carry the same trip_id that was asked for,
                                // so a reply for another trip is ignored.
                                if (response.has("trip_id") && mTrip_id.equals(response.getString("trip_id")) && response.has("route_data")) {

                                    // route_data is itself a JSON string holding an array, so it
                                    // is parsed a second time into a JSONArray.
                                    final JSONArray full_route = new JSONArray(response.getString("route_data"));

                                    final ArrayList<LatLng> points = new ArrayList<>();
                                    for (int i = 0; i < full_route.length(); i++) {
                                        final JSONObject jsonObject1 = full_route.getJSONObject(i);
                                        // Each point holds lat and lng as strings, which must
                                        // parse as doubles. One bad point throws and the whole
                                        // route is dropped.
                                        points.add(new LatLng(Double.parseDouble(jsonObject1.getString("lat")),
                                                Double.parseDouble(jsonObject1.getString("lng"))));
                                    }
                                    // A single point cannot form a line, so at least two are
                                    // needed, and a null map is skipped.
                                    if (points.size() > 1 && mMap != null) {
                                        // clear removes every earlier line and marker, so drawing
                                        // a second route replaces the first.
                                        mMap.clear();

                                        // The line is 8 px wide, black, geodesic, rounded at
                                        // joints and ends, and drawn at z-index 4.
                                        PolylineOptions rectLine = new PolylineOptions();
                                        rectLine.addAll(points);
                                        rectLine.width(8).color(Color.BLACK);
                                        rectLine.jointType(JointType.ROUND).startCap(new RoundCap()).endCap(new RoundCap());
                                        rectLine.geodesic(true);
                                        rectLine.zIndex(4);
                                        Polyline userroute = mMap.addPolyline(rectLine);
                                        userroute.setJointType(JointType.ROUND);

                                        Bitmap pin_icon = BitmapFactory.decodeResource(getResources(), R.drawable.source11);
                                        Bitmap drop_icon = BitmapFactory.decodeResource(getResources(), R.drawable.destination11);
                                        // The first point gets the source pin and the last point
                                        // gets the destination pin.
                                        mMap.addMarker(new MarkerOptions().position(points.get(0)).icon((BitmapDescriptorFactory.fromBitmap(pin_icon))));
                                        mMap.addMarker(new MarkerOptions().position(points.get(points.size() - 1)).icon((BitmapDescriptorFactory.fromBitmap(drop_icon))));

                                        // Moving camera to fit
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // newLatLngBounds with padding throws if the map has
                                                    // no size yet. The 500 ms delay gives it time, and
                                                    // the catch logs the failure instead of crashing.
                                                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                                                    builder.include(points.get(0) /*Starting point*/);
                                                    for (LatLng latLng : points) {
                                                        builder.include(latLng);
                                                    }
                                                    builder.include(points.get(points.size() - 1)/*end point*/);
                                                    // The 150 px padding keeps the markers away from the
                                                    // map edges.
                                                    mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 150));
                                                } catch (Exception e) {
                                                    Log.e(TAG, "onUpdateDeviceTokenOnServer: " + e.getMessage(), e);
                                                }
                                            }
                                        }, 500);

                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any JSON or number error is logged, and the map keeps what it showed
                            // before.
                            Log.e(TAG, "onUpdateDeviceTokenOnServer: " + e.getMessage(), e);
                        }
                    }
                }
            });
        }
    }


}
