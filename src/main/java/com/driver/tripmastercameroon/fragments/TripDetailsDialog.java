/*
 * Shows one driver trip in a dialog sheet. onCreate sizes the window, wires the buttons and calls
 * showTripDetails, which fills every label from the TripModel and starts a single background
 * lookup of the trip's transaction to show its payment mode. A change-payment panel reports back
 * through onProcessChangePayment or onChangePaymentCanceled. A successful change refreshes the
 * driver profile, refetches the trip by id, replaces tripHistory, notifies TripUpdateCallBack and
 * reruns showTripDetails. getTripRoute separately draws a trip's stored route on a GoogleMap
 * supplied by the caller. The callbacks share the fields tripHistory, transaction and
 * isLoadingTransaction.
 */
package com.driver.tripmastercameroon.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.activities.FareDetailsActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.CloudResponse;
import com.driver.tripmastercameroon.grepixutils.ErrorJsonParsing;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.modules.walletNewModule.NewTransaction;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.driver.tripmastercameroon.utils.custom.CustomProgressDialog;
import com.driver.tripmastercameroon.views.TripChangePaymentView;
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
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the callback target of its own TripChangePaymentView, so the panel's confirm and cancel
 * actions come back into this dialog.
 */
public class TripDetailsDialog extends AppCompatDialog implements TripChangePaymentView.TripChangePaymentViewCallBack {
    SupportMapFragment mapFragment;
    /**
     * Trip being shown; showTripDetails reads its trip and user parts without null checks, and
     * getTripByID replaces it after a successful payment change.
     */
    TripModel tripHistory;
    Activity activity;
    /**
     * First transaction of the trip, either passed to the first constructor or fetched once; while
     * non-null, getTransactionForTrip never sends another request.
     */
    NewTransaction transaction;
    /**
     * True only while the transaction request is in flight; it blocks duplicate requests and makes
     * the pay-mode row show the spinner instead of text.
     */
    boolean isLoadingTransaction = false;
    TextView tvPayMode;
    ProgressBar pbPayMode;
    /**
     * Selects the header layout: true shows the id rows and hides the date row, false does the
     * reverse.
     */
    private boolean isFromReview;
    private View layoutChangeButton;
    /**
     * Created once by the first showTripDetails call and reused on every later refresh; null until
     * then, so the change button does nothing before it exists.
     */
    private TripChangePaymentView tripChangePaymentView;
    /**
     * May be null; it is checked before tripUpdated is called.
     */
    private TripUpdateCallBack tripUpdateCallBack;
    /**
     * Created lazily by showProgressBar and reused, so repeated show calls act on one dialog
     * instance.
     */
    private CustomProgressDialog progressDialog;

    /**
     * Assigned in onCreate and null before it; getTripRoute checks for that, while the other
     * methods assume onCreate has run.
     */
    Controller controller;

    /**
     * Used when the caller already holds the trip's transaction; because transaction is non-null,
     * getTransactionForTrip returns early and no network lookup happens.
     */
    public TripDetailsDialog(@NonNull Activity context, TripModel trip, NewTransaction trans, boolean isFromReview, TripUpdateCallBack tripUpdateCallBack) {
        super(context, R.style.MaterialDialogSheet);
        this.activity = context;
        this.tripHistory = trip;
        this.transaction = trans;
        this.isFromReview = isFromReview;
        this.tripUpdateCallBack= tripUpdateCallBack;
    }

    /**
     * Leaves transaction null, so the first showTripDetails call fetches it from the server.
     */
    public TripDetailsDialog(@NonNull Activity context, TripModel trip, boolean isFromReview,TripUpdateCallBack tripUpdateCallBack) {
        super(context, R.style.MaterialDialogSheet);
        this.activity = context;
        this.tripHistory = trip;
        this.isFromReview = isFromReview;
        this.tripUpdateCallBack= tripUpdateCallBack;
    }

    /**
     * Returns the display width in pixels from Display.getSize, for example 1080 on a 1080 by 1920
     * screen.
     */
    public static int getScreenWidth(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size.x;
    }

    /**
     * Returns the display height in pixels from the same Display.getSize call.
     */
    public static int getScreenHeight(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size.y;
    }

    /**
     * Runs when the dialog is first shown. controller must be assigned before showTripDetails,
     * which uses it for formatting and for the logged-in driver.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_details);
        int screenWidth = getScreenWidth(activity);
        // Width is 90 percent of the screen, so 1080 pixels gives 972, and the height wraps the
        // content.
        getWindow().setLayout((int) (screenWidth *0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back presses and outside touches do not close the sheet; only the close view dismisses
        // it.
        setCancelable(false);

        controller = Controller.getInstance();
        pbPayMode = findViewById(R.id.pbPayMode);
        tvPayMode = findViewById(R.id.tvPayMode);
        layoutChangeButton = findViewById(R.id.layoutChangeButton);
        // Opens the change-payment panel with the current tripHistory, but only when a trip is
        // loaded, the panel exists and it is not already visible.
        layoutChangeButton.setOnClickListener(v -> {
            if (tripHistory != null && tripHistory.trip != null) {
                if (tripChangePaymentView != null) {
                    if (!tripChangePaymentView.isShowing())
                        tripChangePaymentView.show(tripHistory);
                }
            }

        });

        // Must come after the view lookups above, because showTripDetails sets the visibility of
        // layoutChangeButton and writes to the pay-mode views.
        showTripDetails();

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TripDetailsDialog.this.dismiss();
            }
        });

    }

    /**
     * Sets the pay-mode row to one of three states: "--" with no trip, a spinner while loading
     * with no transaction, or the text from Utils.getTextForTripPayMode otherwise.
     */
    private void setTransactionTypeTextAndState() {
        if (tripHistory == null) {
            pbPayMode.setVisibility(View.GONE);
            tvPayMode.setVisibility(View.VISIBLE);
            tvPayMode.setText("--");
            return;
        }
        // The text is set even when transaction is null, so the row shows whatever Utils returns
        // for a null transaction once loading ends.
        tvPayMode.setText(Utils.getTextForTripPayMode(transaction));
        if (transaction == null) {
            if (isLoadingTransaction) {
                pbPayMode.setVisibility(View.VISIBLE);
                tvPayMode.setVisibility(View.GONE);
            } else {
                pbPayMode.setVisibility(View.GONE);
                tvPayMode.setVisibility(View.VISIBLE);
            }
        } else {
            pbPayMode.setVisibility(View.GONE);
            tvPayMode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches at most one transaction for the trip and stores it in transaction; calls made while
     * one is held or loading only refresh the row.
     */
    private void getTransactionForTrip(String tripId) {
        if (transaction != null || isLoadingTransaction) {
            setTransactionTypeTextAndState();
            return;
        }
        Map<String, String> params = new HashMap<>();
        Driver driver = controller.getLoggedDriver();
        params.put("trip_id", tripId);
        // limit 1 asks the server for a single record, and the listener keeps only the first
        // element anyway.
        params.put("limit", String.valueOf(1));
        // Assumes a logged-in driver; a null driver would throw here before the request is sent.
        params.put("driver_id", driver.getDriver_id());
        params.put("api_key", driver.getApiKey());
        // Raised before sending so that a second call during the request takes the early return
        // instead of sending again.
        isLoadingTransaction = true;
        setTransactionTypeTextAndState();
        // Clears the loading flag on every outcome, success or failure, so the spinner cannot stay
        // on.
        final WebService.WebRequestResponseListener listener = (response_, success, error) -> {
            isLoadingTransaction = false;


            // On failure the list stays empty and transaction stays null. For example, a
            // successful reply with no records also leaves it null, and the row then shows the
            // null-transaction text without a spinner.
            final List<NewTransaction> temp_transaction_list = new ArrayList();
            if (success) {
                final List<NewTransaction> transaction_list = NewTransaction.parseResponseModelList(response_.toString(),
                        NewTransaction.class);
                temp_transaction_list.addAll(transaction_list);


            }
            if (!temp_transaction_list.isEmpty()) {

                transaction = temp_transaction_list.get(0);
            }
            // Re-renders the row after the flag and the transaction have both been updated.
            setTransactionTypeTextAndState();

        };
        WebService.executeRequest(getContext(), params,
                "https://apps.ridehub.example/webservices/1.1.4/index.php/tronsactionapi/gettransactions", listener);
    }

    /**
     * Binds every view from tripHistory. It runs on create and again after a refetch, and does
     * nothing when tripHistory is null. It assumes trip and user are present and that the numeric
     * fields hold parseable strings.
     */
    private void showTripDetails() {
        if (tripHistory != null) {
            // Started first so the request overlaps the binding below; it returns at once if a
            // transaction is already held.
            getTransactionForTrip(tripHistory.trip.getTrip_id());
            final BTextView msapickup = findViewById(R.id.msa_tv_pickup);
            final BTextView msadrop = findViewById(R.id.msa_tv_drop);
            BTextView passengerDetailsTv = findViewById(R.id.passenger_details);
            final CircularImageView userProfileJobImage = findViewById(R.id.driver_profile);
            final TextView promoAmount = findViewById(R.id.promo_amount);
            final TextView userAverageRating = findViewById(R.id.user_average_rating);
            final TextView userName = findViewById(R.id.user_name);
            final TextView driverJobTitle = findViewById(R.id.car_name);
            final RatingBar AverageUserRating = findViewById(R.id.ratingBar1);
            TextView dateTime = findViewById(R.id.detaildate);
            TextView status = findViewById(R.id.tripStatus);
            TextView tripId = findViewById(R.id.tripid);
            TextView driverId = findViewById(R.id.driverid);
            TextView earnedAmt = findViewById(R.id.tvEarnedAmt);
            TextView tvEarnedText = findViewById(R.id.tvEarnedText);
            tvEarnedText.setText(Localizer.getLocalizerString("k_27_s40_earned"));
            // Earnings are commission plus tip plus toll, for example "12.50" + "2" + "1.5" =
            // 16.0. A null or non-numeric value in any of the three throws and stops the rest of
            // the binding.
            float driverEarnings = Float.parseFloat(tripHistory.trip.getTrip_driver_commision())
                    + Float.parseFloat(tripHistory.trip.getTrip_tip())
                    + Float.parseFloat(tripHistory.trip.getToll_charges());
            earnedAmt.setText(controller.formatAmountWithCurrencyUnit(driverEarnings));


            ((TextView) findViewById(R.id.tvPayModeLbl)).setText(Localizer.getLocalizerString("k_1_s8_pay_mode"));


            // Sets the static labels, including plain pickup and drop captions that the
            // time-stamped versions below overwrite.
            setLocalizeStrings();

            // Built only once, with the trip current at that time; later opens pass the current
            // tripHistory to show(), so a refreshed trip still reaches the panel.
            if (tripChangePaymentView == null) {
                tripChangePaymentView = new TripChangePaymentView(activity, this, tripHistory, findViewById(R.id.tripChangePaymentLayout));
            }
            tripId.setText(this.tripHistory.trip.getTrip_id());
            driverId.setText(this.tripHistory.user.getUserId());

            // The passenger link appears when either customer details or trip members are
            // non-null, though the popup reads only the customer details.
            if (tripHistory.trip.getTrip_customer_details() != null || tripHistory.trip.getTrip_members() != null) {
                passengerDetailsTv.setVisibility(View.VISIBLE);
                passengerDetailsTv.setText(Localizer.getLocalizerString("k_s3_passenger_details"));
            } else {
                passengerDetailsTv.setVisibility(View.GONE);
            }

            passengerDetailsTv.setOnClickListener(view -> {
                showPassengerDetails(tripHistory);
            });

            final TextView detailPickup = findViewById(R.id.detailpickup1);
            final TextView detailDrop = findViewById(R.id.detaildrop1);
            TextView totalAmount = findViewById(R.id.total_amount);
            TextView distanceTv = findViewById(R.id.distance);
            TextView tip = findViewById(R.id.tip);
            View idDetails = findViewById(R.id.id_details);
            View layoutTripDate = findViewById(R.id.layoutTripDate);
            TextView tax_amount = findViewById(R.id.tax_amount1);
            findViewById(R.id.layoutTax);
            // Status text depends on trip status and pay status together, while the colour depends
            // on trip status alone.
            status.setText(Utils.getTextForStatus(tripHistory.trip.getTrip_status(), tripHistory.trip.getTrip_pay_status()));
            status.setTextColor(Utils.getTextColorForStatus(tripHistory.trip.getTrip_status(), activity));
            if (!Utils.isTripCancelled(tripHistory.trip.getTrip_status())) {
                String tripPayStatus = this.tripHistory.trip.getTrip_pay_status();
                // Counts as paid only for a driver who is not an agency driver and whose pay
                // status is "Paid", compared without regard to case.
                boolean isTripPayed = !controller.isAgencyDriver() && !Utils.isNullOrEmpty(tripPayStatus) && tripPayStatus.equalsIgnoreCase("Paid");

                if (isTripPayed) {
                    // The wallet balance comes from the cached logged-in driver, which reLogin
                    // refreshes after a change-payment request.
                    float walletBalance = Float.parseFloat(controller.getLoggedDriver().getD_wallet());
                    boolean isTimeAllowed = Utils.canPayChangeAmount(tripHistory.trip.getTrip_pay_date(), tripHistory.trip.getTrip_pay_mode());
                    // The change button needs all three conditions: Utils allows it for the pay
                    // date and mode, the wallet balance is above zero, and no change amount is
                    // recorded yet. For example, a wallet of "0" hides it.
                    boolean showChangePaymentBtn = isTimeAllowed && walletBalance > 0f && Utils.isNullOrEmptyOrZero(tripHistory.trip.getChange_amt());
                    layoutChangeButton.setVisibility(showChangePaymentBtn ? View.VISIBLE : View.GONE);
                } else {
                    layoutChangeButton.setVisibility(View.GONE);
                }
            } else {
                // Cancelled trips hide the distance, its divider and the change button.
                distanceTv.setVisibility(View.GONE);
                findViewById(R.id.disLine).setVisibility(View.GONE);
                layoutChangeButton.setVisibility(View.GONE);
            }

            // A positive tax is shown as given; zero, negative, null or unparseable values all
            // show a formatted "0". For example, "abc" is caught and shows "0".
            try {
                if (Double.parseDouble(tripHistory.trip.getTrip_tax_amt()) > 0.0) {
                    tax_amount.setText(controller.formatAmountWithCurrencyUnit(tripHistory.trip.getTrip_tax_amt()));
                } else {
                    tax_amount.setText(controller.formatAmountWithCurrencyUnit("0"));
                }
            } catch (Exception ne) {
                tax_amount.setText(controller.formatAmountWithCurrencyUnit("0"));
            }

            View lin = findViewById(R.id.lin);
            View droplay = findViewById(R.id.droplay);

            // The divider and drop row are shown together or hidden together, as
            // Utils.isDropAvailable decides.
            if (Utils.isDropAvailable(tripHistory)) {
                lin.setVisibility(View.VISIBLE);
                droplay.setVisibility(View.VISIBLE);
            } else {
                lin.setVisibility(View.GONE);
                droplay.setVisibility(View.GONE);
            }

            TextView tollLbl = findViewById(R.id.toll_label);
            TextView toll = findViewById(R.id.toll);


            // The toll row depends on a WebService.check flag; INVISIBLE keeps its space in the
            // layout, unlike GONE.
            findViewById(R.id.layoutToll).setVisibility(WebService.check("eat") ? View.VISIBLE : View.INVISIBLE);

            float trip_tip = Float.parseFloat(tripHistory.trip.getTrip_tip());

            tip.setText(controller.formatAmountWithCurrencyUnit(trip_tip));

            tollLbl.setText(Localizer.getLocalizerString("k_4_s11_toll_chrg"));
            toll.setText(controller.formatAmountWithCurrencyUnit(tripHistory.trip.getToll_charges()));

            TextView tvSeats = findViewById(R.id.tvSeats);
            View layoutSeats = findViewById(R.id.layoutSeats);
            // The seat count is shown only for trips whose isNormalTrip returns true.
            if (this.tripHistory.trip.isNormalTrip()) {
                tvSeats.setText(String.format("%s", this.tripHistory.trip.getSeats()));
                layoutSeats.setVisibility(View.VISIBLE);
            } else {
                layoutSeats.setVisibility(View.GONE);
            }

            // Starts with the category name, then overwrites it by the first matching case:
            // outstation, rental, not shared, then shared. For example, a one-way outstation trip
            // shows "type (single-trip label) - category".
            TextView tvTripHistoryServiceName = findViewById(R.id.tvTripHistoryServiceName);
            tvTripHistoryServiceName.setText(tripHistory.trip.getCat_name());
            if (tripHistory.trip.getTrip_type().equalsIgnoreCase("outstation")) {
                tvTripHistoryServiceName.setText(String.format("%s (%s) - %s",
                        Utils.getTextForTripType(tripHistory.trip.getTrip_type()),
                        tripHistory.trip.getIs_oneway().equalsIgnoreCase("1") ? Localizer.getLocalizerString("k_1_s40_sngl_trp") :
                                Localizer.getLocalizerString("k_1_s40_rnd_trp"), tripHistory.trip.getCat_name()));
            } else if (tripHistory.trip.getTrip_type().equalsIgnoreCase("rental")) {
                tvTripHistoryServiceName.setText(String.format("%s (%s) - %s",
                        Utils.getTextForTripType(tripHistory.trip.getTrip_type()), tripHistory.trip.getPkg_cat_name(),
                        tripHistory.trip.getCat_name()));
            } else if (!tripHistory.trip.getIs_share().equalsIgnoreCase("1")) {
                tvTripHistoryServiceName.setText(String.format("%s - %s",
                        Utils.getTextForTripType(tripHistory.trip.getTrip_type()),
                        tripHistory.trip.getCat_name()));
            } else {
                // A shared trip with no master trip id shows "pool label - category"; with one, it
                // appends "(id label #masterId)".
                if (tripHistory.trip.getM_trip_idNull() == null) {
                    tvTripHistoryServiceName.setText(String.format("%s - %s",
                            Localizer.getLocalizerString("k_r25_s3_pool_rqst"),
                            tripHistory.trip.getCat_name()));
                } else {

                    tvTripHistoryServiceName.setText(String.format("%s - %s (%s #%s)",
                            Localizer.getLocalizerString("k_r25_s3_pool_rqst"),
                            tripHistory.trip.getCat_name(),
                            Localizer.getLocalizerString("k_27_s40_id"),
                            tripHistory.trip.getM_trip_id()));

                }


            }
            final TextView waiting_time_fare = findViewById(R.id.tvWaitingTime);
            // A null, empty or literal "null" duration shows "--/0". "0" shows "--/charge", and
            // "5" shows "5" plus the plural minutes label, then "/charge". Exactly 1 uses the
            // singular label.
            String wait_duration = tripHistory.trip.getWait_duration();

            // With no extra-charges object, the wait charge defaults to "0" before formatting.
            String wait_charge_amount = tripHistory.trip.getExtraCharges() != null ? tripHistory.trip.getExtraCharges().getWaitCharges() : "0";
            if (wait_duration == null || wait_duration.equals("") || wait_duration.equalsIgnoreCase("null")) {
                waiting_time_fare.setText(String.format(Locale.getDefault(), "--/%s", controller.formatAmountWithCurrencyUnit("0")));
            } else {
                if (Integer.parseInt(wait_duration) != 0) {
                    waiting_time_fare.setText(String.format(Locale.getDefault(),
                            "%d%s/%s",
                            Integer.parseInt(wait_duration),
                            Localizer.getLocalizerString(Integer.parseInt(wait_duration) > 1 ? "k_17_s4_mins"
                                    : "k_17_s4_min"), controller.formatAmountWithCurrencyUnit(wait_charge_amount)));
                } else {
                    waiting_time_fare.setText(String.format(Locale.getDefault(), "--/%s", controller.formatAmountWithCurrencyUnit(wait_charge_amount)));
                }

            }
            // A zero rating hides the numeric label. Otherwise DecimalFormat "##.#" drops a
            // trailing zero and keeps one decimal, so 4.0 shows "4" and 3.67 shows "3.7".
            float userRating = Float.parseFloat(this.tripHistory.user.getRating());
            userAverageRating.setVisibility(userRating == 0 ? View.GONE : View.VISIBLE);
            userAverageRating.setText(new DecimalFormat("##.#").format(userRating));
            AverageUserRating.setRating(Float.parseFloat(this.tripHistory.user.getRating()));
            userName.setText(this.tripHistory.user.getU_name(false));
            // Review mode titles the card with the category only. Otherwise the title is "category
            // (Trip #id)", for example "Sedan (Trip #1042)".
            if (isFromReview) {
                layoutTripDate.setVisibility(View.GONE);
                idDetails.setVisibility(View.VISIBLE);
                String carDetails = tripHistory.trip.getCat_name();
                driverJobTitle.setText(carDetails);
            } else {
                idDetails.setVisibility(View.GONE);
                layoutTripDate.setVisibility(View.VISIBLE);
                String tripDetails = tripHistory.trip.getCat_name() + " (" + Localizer.getLocalizerString("k_8_s11_trip") + " #" + tripHistory.trip.getTrip_id() + ")";
                driverJobTitle.setText(tripDetails);
            }

            // A round-trip outstation trip with an end date shows a two-line "start \n to end"
            // range. Every other case, and any exception while building the range, falls back to
            // the start date only.
            String start_date = null;
            try {
                if (tripHistory.trip.getTrip_type().equalsIgnoreCase("outstation") && tripHistory.trip.getIs_oneway().equalsIgnoreCase("0") && tripHistory.trip.getTrip_end_date() != null) {
                    start_date = String.format("%s \n%s %s", Utils.convertServerDateToAppLocalDate(tripHistory.trip.getTrip_date()),
                            Localizer.getLocalizerString("to"),
                            Utils.convertServerDateToAppLocalDate(tripHistory.trip.getTrip_end_date()));
                } else {
                    start_date = Utils.convertServerDateToAppLocalDateOnly(tripHistory.trip.getTrip_date());
                }
            } catch (Exception e) {
                start_date = Utils.convertServerDateToAppLocalDateOnly(tripHistory.trip.getTrip_date());
            }
            dateTime.setText(start_date);
            distanceTv.setText(controller.formatDistanceWithUnit(tripHistory.trip.getTrip_distance()));

            // A null, blank or literal "null" promo code shows a formatted zero; otherwise the
            // code is followed by the promo amount.
            if (tripHistory.trip.getTrip_promo_code() == null || tripHistory.trip.getTrip_promo_code().trim().length() == 0 || tripHistory.trip.getTrip_promo_code().equals("null")) {
                promoAmount.setText(controller.formatAmountWithCurrencyUnit(String.valueOf(0)));
            } else {
                promoAmount.setText(String.format("%s %s", tripHistory.trip.getTrip_promo_code(),
                        controller.formatAmountWithCurrencyUnit(tripHistory.trip.getTrip_promo_amt())));
            }


            double paidAmount = Double.valueOf(this.tripHistory.trip.getTrip_pay_amount());
            // Negative earnings are shown in red in place of the paid amount; otherwise the total
            // shows what was paid, for example earnings -3.0 shows the formatted "-3.0".
            if (driverEarnings < 0) {
                totalAmount.setTextColor(Color.RED);
                totalAmount.setText(controller.formatAmountWithCurrencyUnit(String.valueOf(driverEarnings)));
            } else {
                totalAmount.setText(controller.formatAmountWithCurrencyUnit(String.valueOf(paidAmount)));
            }
            detailPickup.setText(Utils.getFromLocationText(tripHistory));
            detailDrop.setText(Utils.getToLocationText(tripHistory));
            // Appends " @ " and the month-day time to the pickup caption when the converted pickup
            // time is present; otherwise only the caption is shown.
            if (Utils.convertServerDateToAppLocalTime(tripHistory.trip.getTrip_pickup_time()) != null && !Utils.convertServerDateToAppLocalTimeWithMD(tripHistory.trip.getTrip_pickup_time()).equalsIgnoreCase("nul")) {
                msapickup.setText(Localizer.getLocalizerString("k_20_s4_pick") + " @ "
                        + Utils.convertServerDateToAppLocalTimeWithMD(tripHistory.trip.getTrip_pickup_time()));
            } else {
                msapickup.setText(Localizer.getLocalizerString("k_20_s4_pick"));
            }
            // Same rule as the pickup line, applied to the drop time and drop caption.
            if (Utils.convertServerDateToAppLocalTime(tripHistory.trip.getTrip_drop_time()) != null && !Utils.convertServerDateToAppLocalTimeWithMD(tripHistory.trip.getTrip_drop_time()).equalsIgnoreCase("nul")) {
                msadrop.setText(Localizer.getLocalizerString("k_10_s8_drop") + " @ "
                        + Utils.convertServerDateToAppLocalTimeWithMD(tripHistory.trip.getTrip_drop_time()));
            } else {
                msadrop.setText(Localizer.getLocalizerString("k_10_s8_drop"));
            }


            // Volley's ImageLoader calls onResponse at once with a null bitmap on a cache miss, so
            // the placeholder shows until the real image arrives in a second call.
            ImageLoader imageLoader = WebService.getImageLoader(activity);
            String proImgPath = "https://apps.ridehub.example/webservices/images/originals/" + tripHistory.user.getUProfileImagePath();
            imageLoader.get(proImgPath, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    if (response.getBitmap() != null) {
                        userProfileJobImage.setImageBitmap(response.getBitmap());
                    } else {
                        userProfileJobImage.setImageResource(R.drawable.user);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    userProfileJobImage.setImageResource(R.drawable.user);
                }
            });


            // The paid amount is shown a second time in the payable layout, under its own
            // localized label.
            TextView tvPayAmountLabel = findViewById(R.id.tvPayAmountLabel);
            TextView tvPayAmount = findViewById(R.id.tvPayAmount);
            tvPayAmountLabel.setText(Localizer.getLocalizerString("k_1_s8_amount_paid"));
            tvPayAmount.setText(controller.formatAmountWithCurrencyUnit(String.valueOf(paidAmount)));
            View payableLayout = findViewById(R.id.payableLayout);
            View oldFareInfo = findViewById(R.id.oldFareInfo);
            // A WebService.check flag chooses between the payable layout and the older fare-info
            // block; exactly one of them is visible.
            if (WebService.check("e1")) {
                oldFareInfo.setVisibility(View.GONE);
                payableLayout.setVisibility(View.VISIBLE);
            } else {
                payableLayout.setVisibility(View.GONE);
                oldFareInfo.setVisibility(View.VISIBLE);
            }

            ImageView ivFareDetails = findViewById(R.id.ivFareDetails);
            // The trip is stored in the view tag, so the click hands over the model that was bound
            // when this listener was set.
            ivFareDetails.setTag(tripHistory);
            ivFareDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TripModel tripHistory = (TripModel) v.getTag();
                    Intent intent = new Intent(activity, FareDetailsActivity.class);
                    intent.putExtra("tripHistory", tripHistory);
                    // NEW_TASK is added to the fare-details launch intent before it is started
                    // from the dialog's activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * Opens a separate, cancelable popup showing the booked passenger's name and phone, read from
     * the trip's customer details JSON.
     */
    private void showPassengerDetails(TripModel tripModel) {
        if (tripModel == null || tripModel.trip == null) return;

        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.someone_else_dialog);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.passengerTitle);
        tvTitle.setText(Localizer.getLocalizerString("k_s3_passenger_details"));

        BTextView passengerName = (BTextView) dialog.findViewById(R.id.passengerName);
        BTextView passengerMobile = (BTextView) dialog.findViewById(R.id.passengerMobile);

        String passengerDetails = tripModel.trip.getTrip_customer_details();
        try {
            // A null detail string is parsed as "{}", so both fields keep their layout defaults.
            // Malformed JSON is caught, leaving whatever was set before the failure.
            JSONObject jObject = new JSONObject(passengerDetails != null ? passengerDetails : "{}");
            if (jObject.has("p_name")) {
                passengerName.setText(jObject.getString("p_name"));
            }
            if (jObject.has("p_phone")) {
                passengerMobile.setText(jObject.getString("p_phone"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        BTextView passengerNameTv = (BTextView) dialog.findViewById(R.id.passengerNameTv);
        passengerNameTv.setText(Localizer.getLocalizerString("k_s3_passenger_name"));

        BTextView passengerMobileTv = (BTextView) dialog.findViewById(R.id.passengerMobileTv);
        passengerMobileTv.setText(Localizer.getLocalizerString("k_s3_passenger_phone"));

        ImageView ivClose = (ImageView) dialog.findViewById(R.id.close_button);
        ivClose.setOnClickListener(view -> {
            dialog.dismiss();
        });

        ImageView ivCall = (ImageView) dialog.findViewById(R.id.ivCall);
        // Dials whatever text the phone field holds, empty included, and only when some app can
        // handle ACTION_DIAL.
        ivCall.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + passengerMobile.getText().toString()));
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
        });

        dialog.show();
    }

    /**
     * Sets the fixed captions from Localizer keys. showTripDetails calls it on every bind, so the
     * pickup and drop captions are reset before their time-stamped versions are written.
     */
    private void setLocalizeStrings() {

        final BTextView msapickup = findViewById(R.id.msa_tv_pickup);
        final BTextView msadrop = findViewById(R.id.msa_tv_drop);
        final BTextView waitlbl = findViewById(R.id.waiting_label);
        final BTextView promolbl = findViewById(R.id.promo_label);
        final BTextView costlbl = findViewById(R.id.cost_label);
        final BTextView gratuatelbl = findViewById(R.id.tip_label);
        final BTextView tax_lbl = findViewById(R.id.tax_layout);
        final BTextView tripidtext = findViewById(R.id.tripidtext);
        final BTextView driveridtext = findViewById(R.id.driveridtext);
        TextView btnChangePayment = findViewById(R.id.btnChangePayment);
        TextView tvChangeBtnText = findViewById(R.id.tvChangeBtnText);
        tripidtext.setText(Localizer.getLocalizerString("k_8_s11_trip_id"));
        driveridtext.setText(Localizer.getLocalizerString("k_9_s11_user_id"));
        msapickup.setText(Localizer.getLocalizerString("k_20_s4_pick"));
        msadrop.setText(Localizer.getLocalizerString("k_10_s8_drop"));
        waitlbl.setText(Localizer.getLocalizerString("k_3_s11_wait_time"));
        promolbl.setText(Localizer.getLocalizerString("k_4_s11_promo"));
        costlbl.setText(Localizer.getLocalizerString("k_7_s11_ride_cost"));
        gratuatelbl.setText(Localizer.getLocalizerString("k_16_s8_tip"));
        tax_lbl.setText(Localizer.getLocalizerString("k_6_s11_taxes"));


        btnChangePayment.setText(Localizer.getLocalizerString("k_s7_chge_amt"));
        tvChangeBtnText.setText(Localizer.getLocalizerString("k_s7_chge_btn_txt"));


    }

    private static final String TAG = "TripDetailsDialog";

    /**
     * Draws the recorded route as a polyline with start and end markers on the given map. It does
     * nothing before onCreate, because controller is still null then.
     */
    public void getTripRoute(final String tripId, final GoogleMap googleMap) {
        if (controller == null || controller.getLoggedDriver() == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("api_key", controller.getLoggedDriver().getApiKey());
        params.put("user_id", controller.getLoggedDriver().getDriverId());
        WebService.executeRequest(activity, params,
                "https://apps.ridehub.example/webservices/1.1.4/index.php/tripdataapi/gettripdata", true, new WebService.WebRequestResponseListener() {
                    @Override
                    public void onApiResponseListener(Object response_, boolean success, VolleyError error) {
                        if (success) {
                            try {
                                // Expects a "response" array whose first item has "trip_id" and
                                // "route_data", where route_data is a JSON string holding an array
                                // of objects with string "lat" and "lng".
                                JSONObject jObject = new JSONObject(String.valueOf(response_));
                                if (jObject.has("response")
                                        && jObject.get("response") instanceof JSONArray) {
                                    JSONArray jsonArray = jObject.getJSONArray("response");
                                    if (jsonArray != null
                                            && jsonArray.length() > 0) {
                                        jObject = jsonArray.getJSONObject(0);
                                        // The route is drawn only when the returned trip id equals
                                        // the requested one, so a reply for another trip is
                                        // ignored.
                                        if (jObject.has("trip_id") && tripId.equals(jObject.getString("trip_id"))
                                                && jObject.has("route_data")) {
                                            jsonArray = new JSONArray(jObject.getString("route_data"));
                                            final ArrayList<LatLng> latLngArrayList = new ArrayList<>();
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                jObject = jsonArray.getJSONObject(i);
                                                LatLng latLng = new LatLng(Double.parseDouble(jObject.getString("lat")),
                                                        Double.parseDouble(jObject.getString("lng")));
                                                latLngArrayList.add(latLng);
                                            }
                                            // At least two points are needed; clear() removes
                                            // everything already on the map before the new route
                                            // is added.
                                            if (latLngArrayList.size() > 1 && googleMap != null) {
                                                googleMap.clear();
                                                // Round joints and caps, geodesic segments, width 8
                                                // and a z-index of 4 set how the route line looks.
                                                PolylineOptions options = new PolylineOptions();
                                                options.addAll(latLngArrayList);
                                                options.width(8);
                                                options.color(Color.BLACK);
                                                options.jointType(JointType.ROUND).startCap(new RoundCap()).endCap(new RoundCap());
                                                options.geodesic(true);
                                                options.zIndex(4f);
                                                Polyline polyline = googleMap.addPolyline(options);
                                                polyline.setJointType(JointType.ROUND);
                                                Bitmap bitMarkerOrigin = BitmapFactory.decodeResource(activity.getResources(), R.drawable.source11);
                                                Bitmap bitMarkerDestination = BitmapFactory.decodeResource(activity.getResources(), R.drawable.destination11);
                                                // The start marker sits on the first point and the
                                                // end marker on the last point of the route list.
                                                googleMap.addMarker(new MarkerOptions().position(latLngArrayList.get(0))
                                                        .icon(BitmapDescriptorFactory.fromBitmap(bitMarkerOrigin)));
                                                googleMap.addMarker(new MarkerOptions()
                                                        .position(latLngArrayList.get(latLngArrayList.size() - 1))
                                                        .icon(BitmapDescriptorFactory.fromBitmap(bitMarkerDestination)));
                                                // Camera fitting runs 500 ms later on this Handler's
                                                // looper. newLatLngBounds with padding throws if the
                                                // map view has no size yet, and the catch logs that
                                                // case.
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            final LatLngBounds.Builder builder = new LatLngBounds.Builder();
                                                            builder.include(latLngArrayList.get(0));
                                                            for (LatLng el : latLngArrayList) {
                                                                builder.include(el);
                                                            }
                                                            builder.include(latLngArrayList.get(latLngArrayList.size() - 1));
                                                            // Every point is in the bounds, and the 150 pixel
                                                            // padding keeps the route clear of the map edges.
                                                            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 150));
                                                        } catch (Exception e) {
                                                            Log.e(TAG, "onUpdateDeviceTokenOnServer: " + e.getMessage(), e);
                                                        }
                                                    }
                                                }, 500);
                                            }
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                // Any parse or number error is logged, and the map keeps whatever
                                // it showed before.
                                Log.e(TAG, "onUpdateDeviceTokenOnServer: " + e.getMessage(), e);
                            }
                        }
                    }
                });
    }

    /**
     * Sends the chosen change amount for the current trip. Nothing is sent without a trip or a
     * logged-in driver.
     */
    @Override
    public void onProcessChangePayment(String amount, boolean isInCashSelected) {
        if (tripHistory == null || tripHistory.trip == null || !controller.isLoggedIn()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("api_key", controller.getLoggedDriver().getApi_key());
        params.put("trip_id", tripHistory.trip.getTrip_id());
        params.put("change_amt", amount);

        showProgressBar();
        WebService.executeRequest(activity, params,
                "https://apps.ridehub.example/webservices/1.1.4/index.php/tronsactionapi/addchangepaymenttrans", (response_, isSuccess, error) -> {

                    // On success the panel closes, the driver profile is refreshed for the new
                    // wallet balance, and the trip is refetched; getTripByID's callbacks hide the
                    // progress dialog. On failure it is hidden here.
                    if (isSuccess) {
                        if (tripChangePaymentView != null)
                            tripChangePaymentView.hide();
                        reLogin();
                        getTripByID(tripHistory.trip.getTrip_id());
                    } else {
                        hideProgressBar();
                    }


                });
    }

    /**
     * Only hides the panel; no request is made and the trip is left unchanged.
     */
    @Override
    public void onChangePaymentCanceled() {
        if (tripChangePaymentView != null)
            tripChangePaymentView.hide();
    }

    /**
     * Reloads one trip by id through Retrofit and rebinds the dialog when the reply parses.
     */
    private void getTripByID(String tripId) {
        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        showProgressBar();
        Driver driver = controller.getLoggedDriver();
        Map<String, String> params = new HashMap<>();
        params.put("api_key", driver.getApiKey());
        params.put("driver_id", driver.getDriver_id());
        params.put("trip_id", tripId);

        apii.getTrips(WebService.getBodyParams(params)).enqueue(new Callback<okhttp3.ResponseBody>() {
            @Override
            public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
                hideProgressBar();
                if (response.isSuccessful()) {
                    try {
                        // Reads the response body as a string; an empty body or a read failure
                        // falls into the catch and leaves the current trip shown.
                        String jsonResponse = response.body().string();
                        ErrorJsonParsing errorJsonParsing = new ErrorJsonParsing();
                        CloudResponse isCloudResponse = errorJsonParsing.getCloudResponse("" + jsonResponse);
                        TripModel tripModel = new TripModel();
                        // tripHistory is replaced only when the server status is true and
                        // TripModel parsing succeeds.
                        if (isCloudResponse.isStatus() && TripModel.parseJsonWithTripModel(jsonResponse, tripModel)) {
                            tripHistory = tripModel;
                            if (tripUpdateCallBack != null) {
                                tripUpdateCallBack.tripUpdated();
                            }
                            // Rebinds all views from the new trip; the transaction already held is
                            // kept, so no new transaction lookup is sent.
                            showTripDetails();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                hideProgressBar();
            }
        });


    }

    /**
     * Reloads the driver profile when online and saves the parsed driver, so later wallet reads
     * see fresh data. A false server status shows the error in a toast, and a failed request is
     * ignored.
     */
    private void reLogin() {
        if (controller.isOnline(activity)) {
            controller.getDriverProfile((response, success, error) -> {
                if (success && response != null) {

                    String responseString = response.toString();
                    ErrorJsonParsing errorJsonParsing = new ErrorJsonParsing();
                    CloudResponse isCloudResponse = errorJsonParsing.getCloudResponse("" + responseString);

                    if (isCloudResponse.isStatus()) {


                        Driver driver = Driver.parseJsonAfterLogin(responseString);
                        if (driver != null) {
                            controller.saveDriver(driver);
                        }

                    } else {
                        Toast.makeText(controller, "" + isCloudResponse.getError(), Toast.LENGTH_LONG).show();
                    }


                }
            });

        }

    }

    /**
     * Any exception while creating or showing the progress dialog is swallowed, so the request
     * still goes ahead.
     */
    public void showProgressBar() {
        try {
            if (progressDialog == null) {
                progressDialog = new CustomProgressDialog(activity);
            }
            progressDialog.showDialog();
        } catch (Exception e) {

        }
    }

    /**
     * Hides the shared progress dialog if one exists and swallows any exception from dismiss.
     */
    public void hideProgressBar() {

        try {
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Notifies the owner after a refetched trip replaces tripHistory, before the dialog rebinds
     * its views.
     */
    public interface TripUpdateCallBack {
        public void tripUpdated();
    }
}
