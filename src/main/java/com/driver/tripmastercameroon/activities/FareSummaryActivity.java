/*
 * Runs the driver's end-of-trip fare screen: it takes the current trip from the AppData singleton,
 * polls the server for it every 5000 ms through getTrip, and redraws fare, tip, promo, distance,
 * duration and payment state in updateTripData. Payment actions from the buttons and from the
 * TripPaymentView and TripChangePaymentView callbacks run as chained requests: record a
 * transaction, then mark the trip Paid, then push a notice to the rider's device. The shared state
 * is updatedTripModel, replaced after each successful poll, together with the stored AppData trip
 * and the trip keys in controller.pref. clearTripAndGoToHomePage and goOffline wipe that stored
 * state before moving on to SlideMainActivity. Polling starts in onStart and stops in onStop, in
 * paymentDone, or when the trip is cleared.
 */
package com.driver.tripmastercameroon.activities;

import android.animation.Animator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import com.android.volley.VolleyError;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.fragments.TripDetailsDialog;
import com.driver.tripmastercameroon.grepixutils.CloudResponse;
import com.driver.tripmastercameroon.grepixutils.ErrorJsonParsing;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.model.User;
import com.driver.tripmastercameroon.model.mapHelper.track_route.TrackRouteSaveData;
import com.driver.tripmastercameroon.modules.walletNewModule.NewTransaction;
import com.driver.tripmastercameroon.service.PreferencesUtils;
import com.driver.tripmastercameroon.utils.AppUtil;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.RepeatTimerManager;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.views.TripChangePaymentView;
import com.driver.tripmastercameroon.views.TripPaymentConfirmationView;
import com.driver.tripmastercameroon.views.TripPaymentView;
import com.driver.tripmastercameroon.webservice.ServerApiCall;
import com.driver.tripmastercameroon.webservice.model.AppData;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.driver.tripmastercameroon.utils.Utils.isNullOrEmpty;
import static com.driver.tripmastercameroon.utils.Utils.isNullOrEmptyOrZero;
import static java.util.Arrays.asList;
import static java.util.Objects.isNull;
import static java.util.Objects.nonNull;

/**
 * Serves as the callback target for the payment, change-payment and payment-confirmation views and
 * for TripDetailsDialog, so every user decision made in those views comes back into this
 * activity's request chains.
 */
public class FareSummaryActivity extends BaseCompatActivity
        implements TripPaymentConfirmationView.TripPaymentConfirmationViewCallBack,
        TripChangePaymentView.TripChangePaymentViewCallBack,
        TripPaymentView.TripPaymentViewCallBack, TripDetailsDialog.TripUpdateCallBack {

    private static final String TAG = "FareSummaryActivity";
    /**
     * Starts true so that the first poll after launch shows the progress bar; the repeat callback
     * sets it to false after that first call, so later background polls run silently.
     */
    boolean isFirstTime = true;
    private Button fare_recieved_cash_button, fare_paid_cancel_button, home;
    private TextView tvFareReview, tvRiderAmountValue, added_tip_text, tvPromCodeApplied, promo_code_description, tvPaymentText;
    private RatingBar ratingBarUser, fareRatingBar;
    private TextView droploc, pickuploc, distance, duration, alreadyPaid;
    private LayerDrawable layerDrawable;
    private Button btnOffline;
    private Controller controller;
    private View frameRating, ivRatingIcon, comment;
    private Button okPaymentbtn;
    private View paymentSubLayout;

    /**
     * Kept as a field so that paymentDone and the Initiated branch of updateTripData can dismiss
     * the cash confirmation when a poll shows the payment already moved on.
     */
    Dialog dialogPaymentReceivedConfirmation = null;
    private View reviewRatingView;
    private ChipGroup cgFeedbackOptions;
    private EditText feedBackView;
    /**
     * Filled from the launch intent and shown once at the end of onCreate through
     * showPaymentStatusMessage; the empty default leaves the notice panel hidden.
     */
    private String paymentNotificationMessage = "";
    /**
     * The trip that every view and request reads. It is set in onCreate before getViewId builds
     * the payment views, and replaced by handleTripResponse after each successful poll.
     */
    private TripModel updatedTripModel;

    /**
     * Holds the change-payment confirmation so onProcessChangePayment can refuse to open a second
     * one while the first is on screen.
     */
    AlertDialog changePaymentConfirmationPopup = null;
    private TripPaymentView tripPaymentView;
    private TripChangePaymentView tripChangePaymentView;
    /**
     * Row that starts the change-payment flow; paymentDone shows it only when every change-payment
     * condition holds, and all unpaid states hide it.
     */
    private View layoutChangeButton;
    /**
     * Container for the cash and not-paid buttons; visible while the trip is unpaid and hidden by
     * paymentDone.
     */
    private View layoutPaymentButtons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fare_summary);
        // Read before the intent is checked, so when the intent carries a trip the field still
        // holds the earlier stored model until the first poll response replaces it.
        updatedTripModel = AppData.getInstance(getApplicationContext()).getTripModel();
        controller = Controller.getInstance();
        Intent intent = getIntent();
        // A launch with trip_status (for example from a notification) stores a new TripModel that
        // holds only the id and status. The next getTrip poll fetches the full trip by that id and
        // fills the model in place.
        if (intent != null && nonNull(intent.getStringExtra("trip_status"))) {
            TripModel tripModel1 = new TripModel();
            tripModel1.tripId = intent.getStringExtra("trip_id");
            tripModel1.tripStatus = intent.getStringExtra("trip_status");
            AppData.getInstance(getApplicationContext())
                    .setTripModel(tripModel1)
                    .saveTripTrip();
        }


        // The extra is kept only when it is present and non-empty, so a blank message never opens
        // the notice panel.
        if (getIntent().hasExtra("paymentNotificationMessage") && !isNullOrEmpty(getIntent().getStringExtra("paymentNotificationMessage"))) {
            paymentNotificationMessage = getIntent().getStringExtra("paymentNotificationMessage");
        }

        // Views must be bound before any listener below is attached, and setupRatingOptions needs
        // cgFeedbackOptions from getViewId.
        getViewId();
        setupRatingOptions();

        Button submitButton = findViewById(R.id.fare_rating_done);
        Button skipButton = findViewById(R.id.fare_rating_skip);
        submitButton.setOnClickListener(view -> submitRating());
        // Skip only hides the review panel; nothing is sent and the stars keep whatever the user
        // set.
        skipButton.setOnClickListener(view -> reviewRatingView.setVisibility(View.GONE));

        // With single selection and selection required, exactly one chip stays checked after the
        // first pick. The checked chip's text is copied into the feedback box, which submitRating
        // sends as user_feedback.
        cgFeedbackOptions.setSingleSelection(true);
        cgFeedbackOptions.setSelectionRequired(true);
        cgFeedbackOptions.setOnCheckedStateChangeListener((group, checkedIds) -> {
            for (Integer id : checkedIds) {
                Chip chip = group.findViewById(id);
                if (chip != null) {
                    feedBackView.setText(chip.getText());
                }
            }
        });

        home.setOnClickListener(view -> clearTripAndGoToHomePage());

        // Opens the change-payment view with the latest polled trip, and only when the view is not
        // already showing, so repeated taps do not reopen it.
        layoutChangeButton.setOnClickListener(view -> {
            if (tripChangePaymentView != null && !tripChangePaymentView.isShowing()) {
                tripChangePaymentView.show(updatedTripModel);
            }
        });

        // The boolean passed to show is true only when the trip's pay status equals "Initiated"
        // ignoring case; a missing trip or status gives false. The rating panel is hidden so the
        // two overlays never stack.
        fare_recieved_cash_button.setOnClickListener(view -> {
            if (controller.net_connection_check() && tripPaymentView != null) {
                tripPaymentView.show(updatedTripModel, updatedTripModel != null &&
                        updatedTripModel.trip != null && updatedTripModel.trip.getTrip_pay_status() != null &&
                        updatedTripModel.trip.getTrip_pay_status().equalsIgnoreCase("Initiated"));
                reviewRatingView.setVisibility(View.GONE);
            }
        });

        // The not-paid button asks for confirmation through showdialog before any request; without
        // a connection the tap does nothing.
        fare_paid_cancel_button.setOnClickListener(view -> {
            if (controller.net_connection_check()) {
                showdialog();
            }
        });

        tvFareReview.setOnClickListener(view -> showFareReview());

        btnOffline.setOnClickListener(view -> showOfflinePopup());

        okPaymentbtn.setOnClickListener(v -> paymentSubLayout.setVisibility(View.GONE));

        setLocalizeData();
        // Runs after setLocalizeData so the intent message replaces the default text that
        // getViewId put into tvPaymentText.
        showPaymentStatusMessage(paymentNotificationMessage);
    }

    /**
     * Shows the notice panel with the given text; null or empty input changes nothing and leaves
     * the earlier text and visibility as they were.
     */
    public void showPaymentStatusMessage(String message) {
        if (!isNullOrEmpty(message)) {
            tvPaymentText.setText(message);
            paymentSubLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one chip per entry of the "feedback_options" setting split on '|', in reverse order:
     * "A|B|C" adds chips C, B, A. Reversing in place works because asList allows set even though
     * it cannot grow. Each entry is used as a Localizer key.
     */
    private void setupRatingOptions() {
        List<String> optionList = asList(controller.getSettingsValueForKeyEmpty("feedback_options").split("\\|"));
        Collections.reverse(optionList);
        for (String option : optionList) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.layout_chip_group_item, cgFeedbackOptions, false);
            // Each chip needs its own generated id because the ChipGroup listener receives ids and
            // looks the chip up by id to read its text.
            chip.setId(ViewCompat.generateViewId());
            chip.setText(Localizer.getLocalizerString(option));
            cgFeedbackOptions.addView(chip);
        }
    }

    /**
     * True only when the polled trip exists and its type equals "single-ride" ignoring case;
     * onDeclined uses it to skip the server decline.
     */
    private boolean isSingleModeTrip() {
        return updatedTripModel != null && updatedTripModel.trip != null &&
                updatedTripModel.trip.getTrip_type().equalsIgnoreCase("single-ride");
    }

    /**
     * Binds all views, applies localized defaults and star colours, builds the two payment views,
     * and attaches the rating and fare-details click handlers. It must run before any listener in
     * onCreate touches these fields.
     */
    private void getViewId() {
        frameRating = findViewById(R.id.frameRating);
        ivRatingIcon = findViewById(R.id.ivRatingIcon);
        comment = findViewById(R.id.comment);
        home = findViewById(R.id.home_button);
        layoutChangeButton = findViewById(R.id.layoutChangeButton);

        distance = findViewById(R.id.distance);
        duration = findViewById(R.id.duration);
        ratingBarUser = findViewById(R.id.ratingBarUser);
        added_tip_text = findViewById(R.id.added_tip_text);
        promo_code_description = findViewById(R.id.promo_code_description);
        reviewRatingView = findViewById(R.id.reviewRatingView);
        cgFeedbackOptions = findViewById(R.id.cgFeedbackOptions);
        // The review panel starts hidden; the rating frame and the comment row reveal it, and
        // submit, skip and the payment flows hide it again.
        reviewRatingView.setVisibility(View.GONE);
        alreadyPaid = findViewById(R.id.alreadyPaid);
        tvFareReview = findViewById(R.id.tv_fare_review);
        fareRatingBar = findViewById(R.id.fare_ratingbar);
        feedBackView = findViewById(R.id.feedback);
        paymentSubLayout = findViewById(R.id.payment_sub_layout);
        layoutPaymentButtons = findViewById(R.id.layoutPaymentButtons);

        fare_recieved_cash_button = findViewById(R.id.fare_recieved_cash_button);
        fare_paid_cancel_button = findViewById(R.id.fare_paid_cancelled_button);
        tvRiderAmountValue = findViewById(R.id.tv_rider_amount_value1);
        tvPromCodeApplied = findViewById(R.id.tv_promo_code_applied);
        btnOffline = findViewById(R.id.btn_offline_id);
        pickuploc = findViewById(R.id.pickuploc);
        droploc = findViewById(R.id.droploc);

        // The yes button and text of the payment notice panel; okPaymentbtn only hides the panel
        // again.
        okPaymentbtn = findViewById(R.id.yes_btn1);
        tvPaymentText = findViewById(R.id.tvNotification1);

        tvPaymentText.setText(Localizer.getLocalizerString("k_17_s8_promo_comp_success"));
        okPaymentbtn.setText(Localizer.getLocalizerString("k_18_s4_Ok"));

        // In a RatingBar's layered progress drawable, layer 2 is the filled-star progress layer;
        // tinting it with SRC_ATOP colours the selected stars yellow and leaves the empty ones
        // unchanged.
        layerDrawable = (LayerDrawable) fareRatingBar
                .getProgressDrawable();
        // Filled stars
        layerDrawable.getDrawable(2)
                .setColorFilter(getResources().getColor(R.color.yellow_color), PorterDuff.Mode.SRC_ATOP);

        feedBackView.setHint(Localizer.getLocalizerString("k_21_s8_feedback"));

        // The same yellow tint goes on the read-only user rating bar so both bars look the same.
        layerDrawable = (LayerDrawable) ratingBarUser
                .getProgressDrawable();
        // Filled stars
        layerDrawable.getDrawable(2)
                .setColorFilter(getResources().getColor(R.color.yellow_color), PorterDuff.Mode.SRC_ATOP);


        // Both payment views receive the model as it stands at creation; later show calls pass the
        // refreshed updatedTripModel, so they do not depend on this first value staying current.
        tripPaymentView = new TripPaymentView(this, this, updatedTripModel, findViewById(R.id.tripPaymentLayout));
        tripChangePaymentView = new TripChangePaymentView(this, this, updatedTripModel, findViewById(R.id.tripChangePaymentLayout));

        // Tapping the rating frame or the comment label opens the review panel; updateTripData
        // hides both triggers for single-mode trips.
        frameRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reviewRatingView.setVisibility(View.VISIBLE);
            }
        });
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reviewRatingView.setVisibility(View.VISIBLE);
            }
        });

        ((ImageView) findViewById(R.id.ivFareDetails)).setOnClickListener(view -> {
            // Opens FareDetailsActivity with the whole trip model as the "tripHistory" extra, and
            // does nothing until a poll has supplied trip details.
            if (nonNull(updatedTripModel) && nonNull(updatedTripModel.trip)) {
                Intent intent = new Intent(FareSummaryActivity.this, FareDetailsActivity.class);
                intent.putExtra("tripHistory", updatedTripModel);
                startActivity(intent);
            }
        });
    }

    /**
     * Fills every static label with Localizer strings, then the button labels that depend on trip
     * state. updateTripData calls those two button setters again after each poll, since the home
     * label depends on whether the trip is shared.
     */
    private void setLocalizeData() {
        TextView btnChangeAmount = findViewById(R.id.btnChangePayment);
        TextView tvChangeAmount = findViewById(R.id.tvChangeBtnText);
        MaterialTextView fare_summary = findViewById(R.id.tv_title);
        MaterialTextView amt_payable = findViewById(R.id.cost_text);
        MaterialTextView pickup_loc = findViewById(R.id.msa_tv_pickup);
        MaterialTextView drop_loc = findViewById(R.id.msa_tv_drop);
        MaterialTextView disp_dist = findViewById(R.id.btvFareSummaryDistance);
        MaterialTextView disp_time = findViewById(R.id.btvFareSummaryDuration);
        MaterialTextView fare_review = findViewById(R.id.tv_fare_review);
        MaterialTextView comment_text = findViewById(R.id.comment);
        Button goOfflineBtn_text = findViewById(R.id.btn_offline_id);
        MaterialTextView rider_rate_text = findViewById(R.id.tvRatingDesc);
        EditText add_feedback_text = findViewById(R.id.feedback);
        Button skip_text = findViewById(R.id.fare_rating_skip);
        Button done_text = findViewById(R.id.fare_rating_done);


        fare_summary.setText(Localizer.getLocalizerString("k_1_s8_fare_summary"));
        amt_payable.setText(Localizer.getLocalizerString("k_2_s8_amount_payable"));
        pickup_loc.setText(Localizer.getLocalizerString("k_1_s11_pickup_n_loc"));
        drop_loc.setText(Localizer.getLocalizerString("k_11_s8_search_drop_location"));
        disp_dist.setText(Localizer.getLocalizerString("k_3_s8_distance"));
        disp_time.setText(Localizer.getLocalizerString("k_4_s8_duration"));
        fare_review.setText(Localizer.getLocalizerString("k_5_s8_fare_review"));
        comment_text.setText(Localizer.getLocalizerString("k_7_s8_comment"));
        goOfflineBtn_text.setText(Localizer.getLocalizerString("k_9_s8_go_offline"));
        rider_rate_text.setText(Localizer.getLocalizerString("k_20_s8_plz_rate_rider"));
        add_feedback_text.setHint(Localizer.getLocalizerString("k_21_s8_feedback"));
        skip_text.setText(Localizer.getLocalizerString("k_22_s8_skip"));
        done_text.setText(Localizer.getLocalizerString("k_23_s8_done"));
        // Labels for the change-payment row; the row itself stays hidden until paymentDone decides
        // it may be shown.
        btnChangeAmount.setText(Localizer.getLocalizerString("k_s7_chge_amt"));
        tvChangeAmount.setText(Localizer.getLocalizerString("k_s7_chge_btn_txt"));

        setReceivedcashButtonText();
        setHomeButtonText();
    }

    private void setReceivedcashButtonText() {
        fare_recieved_cash_button.setText(Localizer.getLocalizerString("k_8_s8_recieved_cash"));
        fare_paid_cancel_button.setText(Localizer.getLocalizerString("k_8_s8_ridr_nt_paid"));
    }

    /**
     * Sends the driver's star rating two ways: as trip fields through updateTripRating, and as a
     * new running average on the rider profile. Nothing is sent without a connection or without
     * trip and rider data; the progress bar and panel close on the profile response whether it
     * succeeds or fails.
     */
    private void submitRating() {
        if (!controller.net_connection_check()) return;
        if (nonNull(updatedTripModel) && nonNull(updatedTripModel.trip) && nonNull(updatedTripModel.user)) {
            showProgressBar();
            float count = 0;
            int rating_count = 0;
            float rating = fareRatingBar.getRating();
            // If the stored average cannot be parsed both values stay 0. If only the count fails,
            // the old average is kept but the count is 0, so the new average becomes just this
            // trip's stars.
            try {
                count = Float.parseFloat(updatedTripModel.user.getRating());
                rating_count = Integer.parseInt(updatedTripModel.user.getRating_count());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // New average rating including this trip's rating
            rating_count = rating_count + 1;
            // Running mean: old average 4.0 over 3 ratings plus a new 5 gives rating_count 4 and
            // (4.0 × 3 + 5) / 4 = 4.25. With no earlier ratings it gives (0 + r) / 1 = r.
            count = ((count * (rating_count - 1)) + rating) / rating_count;

            HashMap<String, String> params = new HashMap<>();
            params.put("rating", String.valueOf(count));
            params.put("rating_count", String.valueOf(rating_count));
            params.put("api_key", updatedTripModel.user.getUser_api_key());
            params.put("user_id", updatedTripModel.user.getUserId());
            Log.d("url", "https://apps.ridehailing.example/webservices/1.1.4/index.php/userapi/updateuserprofile?");
            // The user rating bar takes the stars just given right away, before either request
            // answers.
            ratingBarUser.setRating(rating);
            // The log gets a copy of the parameters without api_key, so the key is never written
            // to the log.
            HashMap<String, String> loggedParams = new HashMap<>(params);
            loggedParams.remove("api_key");
            Log.d("params", "" + loggedParams);
            HashMap<String, String> tripParams = new HashMap<>();
            tripParams.put("user_rating", String.valueOf(rating));
            // user_feedback is sent only when the box holds text, so an empty submit sends the
            // rating alone.
            if (nonNull(feedBackView.getText()) && !feedBackView.getText().toString().isEmpty()) {
                tripParams.put("user_feedback", feedBackView.getText().toString());
            }
            // The trip rating is fired before the profile request and its answer is ignored; the
            // two requests do not wait for each other.
            updateTripRating(tripParams);


            WebService.executeRequest(this, params, "https://apps.ridehailing.example/webservices/1.1.4/index.php/userapi/updateuserprofile?", true, new WebService.WebRequestResponseListener() {
                @Override
                public void onApiResponseListener(Object response, boolean status, VolleyError error) {
                    hideProgressBar();
                    reviewRatingView.setVisibility(View.GONE);
                    if (status) {
                        Log.w("dataUpdateds", "" + response);

                    } else {
                        Log.w("error", "" + error.getLocalizedMessage());
                        Log.w("failed", "yes");
                    }
                }
            });


        }

    }

    /**
     * Asks whether to go offline; only the positive answer calls goOffline, and the negative one
     * just closes the dialog.
     */
    private void showOfflinePopup() {
        new AlertDialog.Builder(FareSummaryActivity.this)
                .setMessage(Localizer.getLocalizerString("k_29_s8_offline_alert_message"))
                .setPositiveButton(Localizer.getLocalizerString("k_21_s4_yes"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        goOffline();
                    }
                })
                .setNegativeButton(Localizer.getLocalizerString("k_22_s4_no"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Wipes every stored piece of the finished trip (ids, saved response, start time, recorded
     * distance, tracked route, AppData trip), resets the local trip state to "No" and single mode,
     * and stops polling. logoutApi then marks the driver unavailable and leaves the screen.
     */
    private void goOffline() {
        if (!controller.net_connection_check()) {
            return;
        }
        controller.pref.setTripId("");
        controller.pref.setString("trip_response", null);
        controller.pref.setTripIds("");
        controller.pref.setTripStartTime("");
        controller.pref.setLocalTripState("No");
        PreferencesUtils.setFloat(this, R.string.recorded_distance, 0f);
        TrackRouteSaveData.getInstance(this).clearData();
        AppData.getInstance(getApplicationContext()).clearTrip();
        // Stops the poll timer before the availability request so no further trip fetch starts
        // while the driver is being taken offline.
        repeatTimerManager.stopRepeatCall();
        controller.pref.setSingleMode(false);
        logoutApi(controller);
    }

    /**
     * Opens TripDetailsDialog with this activity as its TripUpdateCallBack, so a change made there
     * comes back through tripUpdated and forces a fresh getTrip.
     */
    private void showFareReview() {
        if (nonNull(updatedTripModel) && nonNull(updatedTripModel.trip)) {
            new TripDetailsDialog(FareSummaryActivity.this, updatedTripModel, false, this).show();
        }
    }

    /**
     * Marks the trip's payment as Failed on the server. On success it hides the payment view,
     * pushes a "declined_payment" notice to the rider, and refetches the trip with a progress bar
     * but without rescheduling the timer. A failure leaves the screen as it was.
     */
    private void declineTripPayment() {
        if (isNull(controller) || isNull(controller.getLoggedDriver()) || isNull(updatedTripModel) || isNull(updatedTripModel.trip))
            return;

        Map<String, String> params = new HashMap<>();
        params.put("trip_pay_status", "Failed");
        params.put("trip_id", updatedTripModel.trip.getTrip_id());

        ServerApiCall.callWithApiKey(this, params, "https://apps.ridehailing.example/webservices/1.1.4/index.php/tripapi/updatetrip?", new WebService.WebRequestResponseListener() {
            @Override
            public void onApiResponseListener(Object response, boolean status, VolleyError error) {
                if (status) {
                    if (tripPaymentView != null) tripPaymentView.hide();
                    sendNotificationToUser("declined_payment");
                    getTrip(true, false);
                }
            }
        });
    }

    /**
     * Adds the driver key, trip id and driver id to the map it receives, so the caller's map is
     * changed too, and fires the trip update without using the reply. It expects a logged-in
     * driver and a polled trip, which submitRating checks before calling it.
     */
    public void updateTripRating(HashMap<String, String> urlParams) {
        urlParams.put("api_key", controller.getLoggedDriver().getApiKey());
        urlParams.put("trip_id", updatedTripModel.trip.getTrip_id());
        urlParams.put("driver_id", controller.getLoggedDriver().getDriverId());
        ServerApiCall.callWithApiKey(this, urlParams, "https://apps.ridehailing.example/webservices/1.1.4/index.php/tripapi/updatetrip?", new WebService.WebRequestResponseListener() {
            @Override
            public void onApiResponseListener(Object response, boolean status, VolleyError error) {
            }
        });
    }


    /**
     * Marks the driver available ("1") and, whatever the answer, moves on: a shared trip (is_share
     * "1") looks for the next pending trip, any other trip goes straight to SlideMainActivity. The
     * local driver copy is updated only on success.
     */
    private void driverUpdateProfile(String is_share) {
        Map<String, String> urlParams = new HashMap<>();
        urlParams.put("d_is_available", "1");
        urlParams.put("d_is_verified", controller.getLoggedDriver().getD_is_verified());
        showProgressBar();
        ServerApiCall.callWithApiKeyAndDriverIdWithNoAlert(this, urlParams, "https://apps.ridehailing.example/webservices/1.1.4/index.php/driverapi/updatedriverprofile?", "upudateProfileApiTag", new WebService.WebRequestResponseListener() {
            @Override
            public void onApiResponseListener(Object response, boolean status, VolleyError error) {
                hideProgressBar();
                if (status) {
                    Driver driver = controller.getLoggedDriver();
                    if (nonNull(driver)) {
                        driver.setD_is_available("1");
                        controller.saveDriver(driver);
                    }
                }
                if (nonNull(is_share) && is_share.equalsIgnoreCase("1")) {
                    getPendingTrip();
                } else {
                    Intent intent = new Intent(FareSummaryActivity.this, SlideMainActivity.class);
                    // NEW_TASK with CLEAR_TASK plus finishAffinity empties the back stack, so Back
                    // from the main screen cannot come back to this finished trip.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finishAffinity();
                }
            }
        });
    }

    /**
     * Fetches at most one pending trip (limit "1") for a shared ride and makes it the current trip
     * before opening SlideMainActivity. Without a connection it returns at once, and the screen
     * stays as it is.
     */
    private void getPendingTrip() {
        if (!controller.isOnline(this)) return;
        Map<String, String> params = new HashMap<>();
        params.put("api_key", controller.getLoggedDriver().getApiKey());
        params.put("driver_id", controller.getLoggedDriver().getDriverId());
        params.put("limit", "1");
        WebService.executeRequest(this, params, "https://apps.ridehailing.example/webservices/1.1.4/index.php/tripapi/getpendingtrips?", true, new WebService.WebRequestResponseListener() {
            @Override
            public void onApiResponseListener(Object response, boolean status, VolleyError error) {
                List<TripModel> responseList = new ArrayList<>();
                if (status) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        // Only an array under "response" is read; any other shape, or a parse
                        // error, leaves the list empty so no pending trip is stored.
                        if (jsonObject.get("response") instanceof JSONArray) {
                            JSONArray jsonArray = jsonObject.getJSONArray("response");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                TripModel trips = TripModel.parseJson(jsonArray.getJSONObject(i).toString());
                                Log.e("tripId", "" + trips.trip.getTrip_id());
                                responseList.add(trips);
                            }

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                if (responseList.size() > 0) {
                    TripModel tripModels = responseList.get(0);

                    if (tripModels != null && tripModels.trip != null) {
                        // Copies id, status and otp from the nested trip onto the top-level model,
                        // because getTrip and other readers use tripId rather than trip.
                        tripModels.tripId = tripModels.trip.getTrip_id();
                        tripModels.tripStatus = tripModels.trip.getTrip_status();
                        tripModels.otp = tripModels.trip.getOtp();
                        AppData.getInstance(getApplicationContext())
                                .setTripModel(tripModels)
                                .saveTripTrip();
                        controller.pref.setTripIds(tripModels.tripId);
                        controller.pref.setTripId(tripModels.tripId);
                        // Sets the local trip state from the server status: "begin" gives "Pick",
                        // "arrive" gives "Go", and any other status gives "No".
                        if (tripModels.tripStatus.equalsIgnoreCase("begin"))
                            controller.pref.setLocalTripState("Pick");
                        else if (tripModels.tripStatus.equalsIgnoreCase("arrive"))
                            controller.pref.setLocalTripState("Go");
                        else
                            controller.pref.setLocalTripState("No");
                        // The pending trip's start time is recorded as now, in the server's GMT
                        // format, not as the time the trip actually began.
                        controller.pref.setTripStartTime(AppUtil.getCurrentDateInGMTZeroInServerFormat());
                    }
                }

                // Reached whether or not a pending trip was found, so the driver always lands on
                // the main screen after this request.
                Intent intent = new Intent(FareSummaryActivity.this, SlideMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            }
        });


    }


    /**
     * Sends a push request to the rider and ignores the reply; sendPaidNotification uses it after
     * a cash payment.
     */
    private void notificationStatusApiAfterTripBegin(Map<String, String> params) {
        WebService.executeRequest(this, params, "https://apps.ridehailing.example/webservices/push2/RiderAndroidIosPushNotification.php", false, (response, status, error) -> {
        });
    }

    /**
     * Poll tick: when a trip is stored it calls getTrip, showing the progress bar only on the
     * first tick. setTimer true makes the response schedule the next tick through
     * resetTripApiTimer.
     */
    RepeatTimerManager.RepeatTimerManagerCallBack repeatTimerManagerCallBack = new RepeatTimerManager.RepeatTimerManagerCallBack() {
        long prevTime = 0;

        @Override
        public void onRepeatPerfrom() {
            prevTime = System.currentTimeMillis();
            if (AppData.getInstance(getApplicationContext()).getTripModel() != null) {
                getTrip(isFirstTime, true);
                isFirstTime = false;
            }
        }

        @Override
        public void onStopRepeatPerfrom() {

        }
    };

    /**
     * Declared after the callback field because Java runs field initializers in source order; this
     * way the callback is already set when it is passed in. 5000 is the poll interval in
     * milliseconds.
     */
    private final RepeatTimerManager repeatTimerManager = new RepeatTimerManager(repeatTimerManagerCallBack, 5000);

    /**
     * Fades a view from fully transparent to opaque over 300 ms, making it visible first so the
     * fade can be seen.
     */
    private void showViewWithAnimation(final View view) {
        view.setAlpha(0.0f);
        view.setVisibility(View.VISIBLE);
        view.animate()
                .alpha(1f)
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });


    }

    /**
     * Fades a view out over 300 ms and sets it to GONE only when the animation ends, so it stops
     * taking layout space after the fade and not before.
     */
    private void hideViewWithAnimation(final View view) {
        view.setAlpha(1.0f);
        view.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

    }

    /**
     * Asks the driver to confirm the rider's payment in a dialog that cannot be dismissed by
     * tapping outside. It does nothing before a poll has supplied the trip.
     */
    private void showdialog() {
        if (isNull(updatedTripModel) || isNull(updatedTripModel.trip))
            return;

        dialogPaymentReceivedConfirmation = new Dialog(this);
        dialogPaymentReceivedConfirmation.setCancelable(false);
        // requestFeature has to come before setContentView, or Android throws; the transparent
        // background and WRAP_CONTENT size then let the custom layout show as a centred card.
        Objects.requireNonNull(dialogPaymentReceivedConfirmation.getWindow())
                .requestFeature(Window.FEATURE_NO_TITLE);
        dialogPaymentReceivedConfirmation.setContentView(R.layout.alert_popup_layout);
        dialogPaymentReceivedConfirmation.getWindow()
                .setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        Window window = dialogPaymentReceivedConfirmation.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        View header = dialogPaymentReceivedConfirmation.findViewById(R.id.tvNotification);
        header.setVisibility(View.GONE);

        TextView tvMessage = dialogPaymentReceivedConfirmation.findViewById(R.id.tvMessage);
        Button yes = dialogPaymentReceivedConfirmation.findViewById(R.id.yes_btn);
        yes.setText(Localizer.getLocalizerString("k_21_s4_yes"));
        Button no = dialogPaymentReceivedConfirmation.findViewById(R.id.no_btn);
        no.setText(Localizer.getLocalizerString("k_22_s4_no"));

        tvMessage.setText(Localizer.getLocalizerString("k_19_s8_hve_u_received_cash"));
        yes.setOnClickListener(view -> {

            dialogPaymentReceivedConfirmation.dismiss();

            // Yes does nothing when the polled trip is already Paid or in paid_cancel. Otherwise
            // it starts the paid_cancel trip update and a "Wallet" payment record at the same
            // time; neither waits for the other.
            if (updatedTripModel != null && updatedTripModel.trip != null) {
                String tripPayStatus = updatedTripModel.trip.getTrip_pay_status();
                String tripStatus = updatedTripModel.trip.getTrip_status();
                if (tripStatus != null && tripPayStatus != null) {
                    if (tripPayStatus.equalsIgnoreCase("Paid") || tripStatus.equalsIgnoreCase("paid_cancel")) {
                        return;
                    }
                }

                completeTripAsPaidCancel();
                processTripPaymentNew("Wallet");
            }


        });

        no.setOnClickListener(view -> dialogPaymentReceivedConfirmation.dismiss());
        dialogPaymentReceivedConfirmation.show();
    }

    /**
     * Works out the cash and wallet split when the driver confirms payment. Fare 100 with a wallet
     * of 30 in hybrid mode gives wallet 30 and cash 70; a wallet of 150 gives wallet 100 and cash
     * 0. Without hybrid, the display amount is the whole fare.
     */
    @Override
    public void onReceivedPayment() {
        if (nonNull(updatedTripModel) && nonNull(updatedTripModel.trip)) {
            double amount = Double.parseDouble(updatedTripModel.trip.getTrip_pay_amountZero());
            double walletBalance = Double.parseDouble(updatedTripModel.user.getU_wallet());
            boolean isHybrid = updatedTripModel.trip.getIsUseWallet().equalsIgnoreCase("1");
            // When rider and trip belong to different cities the wallet balance is converted
            // between the two cities' currencies first, so the comparison with the fare uses one
            // currency.
            if (updatedTripModel.trip.getCity_id() != null && updatedTripModel.user != null && updatedTripModel.user.getCity_id() != null && !updatedTripModel.trip.getCity_id().equals(updatedTripModel.user.getCity_id())) {
                walletBalance = controller.getCityPriceAfterCurrencyRateApplied(walletBalance, updatedTripModel.trip.getCity_id(), updatedTripModel.user.getCity_id());
            }
            if (isHybrid) {
                // The wallet pays at most the fare, as the payment view shows it.
                walletBalance = Math.min(walletBalance, amount);
                amount = amount - walletBalance;
            }
            // The cash figure becomes a string through concatenation, so 70 is passed on as
            // "70.0".
            onTripCompleted(amount + "", walletBalance, isHybrid, false);
        }
    }

    /**
     * Recomputes the cash part from the fare: a wallet share of zero or less switches hybrid off
     * and charges the full fare, otherwise the fare minus the wallet share. Fare 100 with wallet
     * 30 sends cash 70.
     */
    @Override
    public void onTripCompleted(String displayAmount, double walletCashValue, boolean isUseWalletBalance, boolean isChangePaymentPaid) {
        if (!controller.net_connection_check()) {
            return;
        }
        if (nonNull(updatedTripModel) && nonNull(updatedTripModel.trip)) {
            double amountToPay = Double.parseDouble(updatedTripModel.trip.getTrip_pay_amountZero());
            if (!isUseWalletBalance || walletCashValue <= 0.0) isUseWalletBalance = false;
            else amountToPay = amountToPay - walletCashValue;
            cashPaymentAfterProcess(isUseWalletBalance, walletCashValue, amountToPay, displayAmount, isChangePaymentPaid);
        }
    }

    /**
     * Cancelling in the payment view reopens it straight away, with the same Initiated flag rule
     * as the cash button, so the driver stays in the payment flow.
     */
    @Override
    public void onPaymentCanceled() {
        if (tripPaymentView != null) {
            tripPaymentView.show(updatedTripModel, updatedTripModel != null && updatedTripModel.trip != null
                    && updatedTripModel.trip.getTrip_pay_status() != null &&
                    updatedTripModel.trip.getTrip_pay_status().equalsIgnoreCase("Initiated"));
            reviewRatingView.setVisibility(View.GONE);
        }
    }

    /**
     * A single-ride trip only closes the payment view; any other trip sends a Failed pay status
     * through declineTripPayment.
     */
    @Override
    public void onDeclined() {
        if (!controller.net_connection_check()) return;
        if (isSingleModeTrip()) {
            if (tripPaymentView != null) tripPaymentView.hide();
        } else {
            declineTripPayment();
        }
    }

    /**
     * Records a trip transaction with the given pay mode. The fare is converted into the rider
     * city's currency, and an exc_dt JSON describes both cities' currencies and the exchange rate.
     * On success the parsed NewTransaction leads on to updateTripAfterPaymentNew; a missing or
     * unparsable transaction only stops the progress bar.
     */
    public void processTripPaymentNew(String payMode) {
        if (isNull(controller) || isNull(controller.getLoggedDriver()) || isNull(updatedTripModel) || isNull(updatedTripModel.trip)) {
            return;
        }
        Driver driver = controller.getLoggedDriver();
        double driver_amt = Double.parseDouble(updatedTripModel.trip.getTrip_pay_amount());
        double convertedCurrencyDriverAmount = controller.getUserPriceAfterCurrencyRateApplied(driver_amt, updatedTripModel.trip.getCity_id(), updatedTripModel.user.getCity_id());

        HashMap<String, String> params = new HashMap<>();
        params.put("api_key", driver.getApiKey());
        params.put("trip_id", updatedTripModel.trip.getTrip_id());
        params.put("driver_id", driver.getDriver_id());
        params.put("user_id", updatedTripModel.trip.getUser_id());
        params.put("d_curr", controller.currencyUnit());
        params.put("pay_mode", payMode);
        params.put("trans_desc", "Trip Payment");

        JSONObject jsonObject = null;
        try {
            JSONObject exchangeDetails = new JSONObject();
            exchangeDetails.put("u_pg_currency", controller.pgCurrencyUnit(driver.getCity_id()));
            exchangeDetails.put("u_currency", controller.currencyUnit(driver.getCity_id()));
            exchangeDetails.put("u_city_id", driver.getCity_id());
            exchangeDetails.put("pg_currency", controller.pgCurrencyUnit(updatedTripModel.trip.getCity_id()));
            exchangeDetails.put("city_id", updatedTripModel.trip.getCity_id());
            exchangeDetails.put("currency", controller.currencyUnit(updatedTripModel.trip.getCity_id()));
            exchangeDetails.put("exchange_rate", controller.getExchangeRate(updatedTripModel.user.getCity_id(), updatedTripModel.trip.getCity_id()));
            exchangeDetails.put("rider_amt", convertedCurrencyDriverAmount);
            // jsonObject is assigned only after every put has worked, so a failure half-way leaves
            // it null and exc_dt is left out rather than sent half-built.
            jsonObject = exchangeDetails;
        } catch (Exception e) {
            Log.e(TAG, "cardPaymentAfterProcess: " + e.getMessage(), e);
        }
        if (nonNull(jsonObject)) {
            params.put("exc_dt", jsonObject.toString());
        }
        params.put("r_curr", controller.currencyUnit(updatedTripModel.trip.getCity_id()));
        params.put("rider_amt", "" + convertedCurrencyDriverAmount);
        params.put("curr_multiplier", "" + controller.getExchangeRate(updatedTripModel.user.getCity_id(), updatedTripModel.trip.getCity_id()));
        // Effectively final copy so the lambda can pass the exchange details on to the trip
        // update.
        JSONObject finalJsonObject = jsonObject;
        showProgressBar();
        WebService.executeRequest(this, params, "https://apps.ridehailing.example/webservices/1.1.4/index.php/tronsactionapi/addtriptrans", false, (response, status, error) -> {
            if (status) {
                NewTransaction newTransaction = NewTransaction.parseResponseModel(response.toString());
                if (nonNull(newTransaction)) {
                    updateTripAfterPaymentNew(payMode, finalJsonObject, newTransaction);
                } else {
                    hideProgressBar();
                }
            } else {
                hideProgressBar();
                String errorMsg = Localizer.getLocalizerString("k_r8_s1_net_error");
                // The toast falls back to the localized network error. When the error carries a
                // body, that body is used; if it is JSON with a non-null "message", that message
                // is used as a Localizer key instead.
                if (nonNull(error) && nonNull(error.networkResponse) && nonNull(error.networkResponse.data) && error.networkResponse.data.length > 0) {
                    errorMsg = new String(error.networkResponse.data);
                    try {
                        JSONObject jsonObject1 = new JSONObject(errorMsg);
                        if (jsonObject1.has("message") && !jsonObject1.isNull("message")) {
                            errorMsg = jsonObject1.getString("message");
                        }
                    } catch (Exception ignored) {
                    }
                }
                Toast.makeText(this, Localizer.getLocalizerString("" + errorMsg), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Marks the trip Paid with the given mode and a GMT pay date. The trip status becomes "cancel"
     * when the trip was cancelled ("1") and "completed" otherwise. The payment view closes
     * whatever the answer; success runs paymentDone and sends a notice worded for the pay mode.
     */
    private void updateTripAfterPaymentNew(String paymentMethod, JSONObject jsonObject, NewTransaction newTransaction) {
        Driver driver = controller.getLoggedDriver();
        Map<String, String> params = new HashMap<>();
        params.put("api_key", driver.getApiKey());
        params.put("trip_id", updatedTripModel.trip.getTrip_id());
        params.put("trip_pay_mode", paymentMethod);
        params.put("trip_pay_status", "Paid");
        if (updatedTripModel.trip.getIsCancelled().equalsIgnoreCase("1")) {
            params.put("trip_status", "cancel");
        } else {
            params.put("trip_status", "completed");
        }
        params.put("trip_pay_date", AppUtil.getCurrentDateInGMTZeroInServerFormat());

        params.put("is_u_new", driver.getIsNew());
        params.put("is_d_new", driver.getIsNew());
        params.put("is_d_rew", driver.getIs_reward());
        params.put("is_subscribed", driver.getIsSubscribed());
        params.put("d_tp_trip", driver.getTpTrip());
        if (nonNull(jsonObject)) {
            params.put("exc_dt", jsonObject.toString());
        }
        WebService.executeRequest(this, params, "https://apps.ridehailing.example/webservices/1.1.4/index.php/tripapi/updatetrip?", (response, status, error) -> {
            if (tripPaymentView != null) tripPaymentView.hide();
            if (status) {
                paymentDone();
                sendPaidNotification(paymentMethod);
            } else {
                hideProgressBar();
                // On failure the VolleyError's string form is shown as is, not localized.
                Toast.makeText(this, "" + String.valueOf(error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Records a cash payment. In hybrid mode the wallet and cash parts are sent as two-decimal
     * strings formatted in Locale.ENGLISH, so the decimal point is '.' on every device; 29.999
     * becomes "30.00". Success leads on to updateTripAfterPayment("Cash"), and failure only stops
     * the progress bar.
     */
    private void cashPaymentAfterProcess(boolean isHybrid, double walletAmount, double cashAmount, String displayAmount, boolean isChangePaymentPaid) {
        showProgressBar();
        Map<String, String> params = new HashMap<>();

        // The fare converted into the rider's currency is sent as rider_amt, so the amount stays
        // in the rider's own currency even when driver and rider cities differ.
        double driver_amt = Double.parseDouble(updatedTripModel.trip.getTrip_pay_amountZero());
        double convertedCurrencyDriverAmount = controller.getUserPriceAfterCurrencyRateApplied(driver_amt, updatedTripModel.trip.getCity_id(), updatedTripModel.user.getCity_id());

        if (isHybrid) {
            params.put("user_wallet_amt", "" + String.format(Locale.ENGLISH, "%.02f", walletAmount));
            params.put("user_cash_amt", "" + String.format(Locale.ENGLISH, "%.02f", cashAmount));
            params.put("is_hybrid", "1");
        }
        params.put("api_key", controller.getLoggedDriver().getApiKey());
        params.put("trip_id", updatedTripModel.trip.getTrip_id());
        params.put("driver_id", controller.getLoggedDriver().getDriver_id());
        params.put("user_id", updatedTripModel.trip.getUser().getUserId());
        params.put("d_curr", controller.currencyUnit(updatedTripModel.trip.getCity_id()));
        params.put("pay_mode", "Cash");
        params.put("trans_desc", "Trip Payment");
        JSONObject jsonObject = null;
        try {
            JSONObject exchangeDetails = new JSONObject();
            exchangeDetails.put("u_pg_currency", controller.pgCurrencyUnit(updatedTripModel.user.getCity_id()));
            exchangeDetails.put("u_currency", controller.currencyUnit(updatedTripModel.user.getCity_id()));
            exchangeDetails.put("u_city_id", updatedTripModel.user.getCity_id());
            exchangeDetails.put("pg_currency", controller.pgCurrencyUnit(updatedTripModel.trip.getCity_id()));
            exchangeDetails.put("city_id", updatedTripModel.trip.getCity_id());
            exchangeDetails.put("currency", controller.currencyUnit(updatedTripModel.trip.getCity_id()));
            exchangeDetails.put("exchange_rate", controller.getUserExchangeRate(updatedTripModel.trip.getCity_id(), updatedTripModel.user.getCity_id()));
            jsonObject = exchangeDetails;
        } catch (Exception e) {
            Log.e(TAG, "cardPaymentAfterProcess: " + e.getMessage(), e);
        }
        if (nonNull(jsonObject)) {
            params.put("exc_dt", jsonObject.toString());
        }
        params.put("r_curr", controller.currencyUnit(updatedTripModel.trip.getCity_id()));
        params.put("rider_amt", "" + convertedCurrencyDriverAmount);
        params.put("curr_multiplier", "" + controller.getUserExchangeRate(updatedTripModel.trip.getCity_id(), updatedTripModel.user.getCity_id()));

        // d_received carries the display amount from onReceivedPayment, for example "70.0" as the
        // cash part of a hybrid payment.
        params.put("d_received", "" + displayAmount);
        // A true isChangePaymentPaid sends "0", and false sends "1".
        params.put("is_change_paid", isChangePaymentPaid ? "0" : "1");
        JSONObject finalJsonObject = jsonObject;
        WebService.executeRequest(this, params, "https://apps.ridehailing.example/webservices/1.1.4/index.php/tronsactionapi/addtriptrans", (response, status, error) -> {
            if (status) {
                updateTripAfterPayment("Cash", finalJsonObject);
            } else {
                hideProgressBar();
            }
        });
    }

    /**
     * Marks the cash-paid trip Paid or cancelled like updateTripAfterPaymentNew, but takes
     * is_u_new from the rider. On any answer it closes the payment view and refreshes the driver
     * profile so the wallet balance is current. On success it notifies the rider and refetches the
     * trip, and that refetch's Paid status then reaches paymentDone through updateTripData.
     */
    private void updateTripAfterPayment(String paymentMethod, JSONObject jsonObject) {
        Map<String, String> params = new HashMap<>();
        params.put("api_key", controller.getLoggedDriver().getApiKey());
        params.put("trip_id", updatedTripModel.trip.getTrip_id());
        params.put("trip_pay_mode", paymentMethod);
        params.put("trip_pay_status", "Paid");
        if (updatedTripModel.trip.getIsCancelled().equalsIgnoreCase("1")) {
            params.put("trip_status", "cancel");
        } else {
            params.put("trip_status", "completed");
        }
        params.put("trip_pay_date", AppUtil.getCurrentDateInGMTZeroInServerFormat());

        params.put("is_u_new", updatedTripModel.user.getIsNew());
        params.put("is_d_new", controller.getLoggedDriver().getIsNew());
        params.put("is_d_rew", controller.getLoggedDriver().getIs_reward());
        params.put("is_subscribed", controller.getLoggedDriver().getIsSubscribed());
        params.put("d_tp_trip", controller.getLoggedDriver().getTpTrip());
        if (nonNull(jsonObject)) {
            params.put("exc_dt", jsonObject.toString());
        }
        WebService.executeRequest(this, params, "https://apps.ridehailing.example/webservices/1.1.4/index.php/tripapi/updatetrip?", new WebService.WebRequestResponseListener() {
            @Override
            public void onApiResponseListener(Object response, boolean status, VolleyError error) {
                hideProgressBar();
                if (tripPaymentView != null) tripPaymentView.hide();
                reLogin();
                if (status) {
                    sendPaidNotification();
                    getTrip(true, false);
                }
            }
        });
    }

    /**
     * Pushes a payment notice to the rider's device, keyed "android" when the device type is
     * Android ignoring case and "ios" otherwise. Wallet and Card share the completed-payment text;
     * any other mode gets the cash text. trip_status is always "Cash".
     */
    public void sendPaidNotification(String paymentMethod) {
        if (isNull(updatedTripModel) || isNull(updatedTripModel.trip)) {
            return;
        }
        boolean isAndroid = updatedTripModel.user.getU_device_type().equalsIgnoreCase("Android");

        Map<String, String> params = new HashMap<>();
        params.put("trip_id", updatedTripModel.trip.getTrip_id());
        params.put("trip_status", "Cash");
        if (isAndroid) {
            params.put("android", updatedTripModel.user.getU_device_token());
        } else {
            params.put("ios", updatedTripModel.user.getU_device_token());
        }

        params.put("message", paymentMethod.equalsIgnoreCase("Wallet") ?
                Localizer.getLocalizerString("trip_noti_msg_payment_completed") :
                paymentMethod.equalsIgnoreCase("Card") ? Localizer.getLocalizerString("trip_noti_msg_payment_completed") : Localizer.getLocalizerString("trip_noti_msg_pay_by_cash"));
        WebService.executeRequest(this, params, "https://apps.ridehailing.example/webservices/push2/RiderAndroidIosPushNotification.php", true, new WebService.WebRequestResponseListener() {
            @Override
            public void onApiResponseListener(Object response, boolean status, VolleyError error) {
            }
        });
    }

    /**
     * Sends the "paid successfully" notice to the device of the rider attached to the trip, not to
     * updatedTripModel.user, with trip_status "Paid". The reply is ignored.
     */
    private void sendPaidNotification() {
        if (isNull(updatedTripModel) || isNull(updatedTripModel.trip) || isNull(updatedTripModel.user)) {
            return;
        }
        User user = updatedTripModel.trip.getUser();
        Map<String, String> params = new HashMap<>();
        params.put("message", Localizer.getLocalizerString("k_9_s14_paid_successfully"));
        params.put("trip_id", updatedTripModel.trip.getTrip_id());
        params.put("trip_status", "Paid");
        if (user.getU_device_type().equalsIgnoreCase("android")) {
            params.put("android", user.getU_device_token());
        } else {
            params.put("ios", user.getU_device_token());
        }

        notificationStatusApiAfterTripBegin(params);
    }

    /**
     * Sets the stored trip to paid_cancel. It reads the model from AppData rather than
     * updatedTripModel, and takes tripId first, falling back to trip.getTrip_id(). When neither id
     * exists it stops the progress bar and returns.
     */
    private void completeTripAsPaidCancel() {
        showProgressBar();
        HashMap<String, String> params = new HashMap<>();
        TripModel tripModel = AppData.getInstance(getApplicationContext()).getTripModel();
        if (isNull(tripModel) || (isNull(tripModel.tripId) && (isNull(tripModel.trip) || isNull(tripModel.trip.getTrip_id())))) {
            hideProgressBar();
            return;
        }

        if (!isNull(tripModel.tripId)) {
            params.put("trip_id", tripModel.tripId);
        } else {
            params.put("trip_id", tripModel.trip.getTrip_id());
        }

        params.put("trip_status", "paid_cancel");


        params.put("is_u_new", tripModel.user.getIsNew());
        params.put("is_d_new", controller.getLoggedDriver().getIsNew());
        params.put("is_d_rew", controller.getLoggedDriver().getIsReward());


        ServerApiCall.callWithApiKey(this, params, "https://apps.ridehailing.example/webservices/1.1.4/index.php/tripapi/updatetrip?", new WebService.WebRequestResponseListener() {
            @Override
            public void onApiResponseListener(Object response, boolean status, VolleyError error) {
                hideProgressBar();
                // Success tells the rider and moves the screen to its paid state. On failure the
                // "message" field of the error body is used as a Localizer key; an error without a
                // usable body is caught and only printed.
                if (status) {
                    sendNotificationToUser("paid_cancel");
                    paymentDone();
                } else {
                    try {
                        String errorMessage = new String(error.networkResponse.data);
                        JSONObject jsonObject = new JSONObject(errorMessage);
                        String errorKey = jsonObject.getString("message");
                        Toast.makeText(FareSummaryActivity.this, Localizer.getLocalizerString("" + errorKey), Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Switches the screen to its paid state: payment buttons hidden, polling stopped, home shown,
     * offline button hidden for shared trips. It does nothing when no trip is stored, and the
     * progress bar then stays as it is.
     */
    private void paymentDone() {
        TripModel trip_models = AppData.getInstance(getApplicationContext()).getTripModel();
        if (trip_models == null) return;
        hideProgressBar();
        if (dialogPaymentReceivedConfirmation != null && dialogPaymentReceivedConfirmation.isShowing())
            dialogPaymentReceivedConfirmation.dismiss();
        layoutPaymentButtons.setVisibility(View.GONE);
        repeatTimerManager.stopRepeatCall();
        btnOffline.setVisibility(trip_models.trip.getIs_share().equalsIgnoreCase("1") ? View.GONE : View.VISIBLE);
        if (tripPaymentView != null && tripPaymentView.isShowing()) tripPaymentView.hide();

        home.setVisibility(View.VISIBLE);

        String tripPayStatus = trip_models.trip.getTrip_pay_status();
        // The change-payment row needs all of these: a driver who is not an agency driver, a trip
        // that is not a delivery ("0"), a Paid status, Utils.canPayChangeAmount allowing the pay
        // date and mode, a positive driver wallet, and no change amount yet. A wallet of "0.00",
        // or a change amount already recorded, hides it.
        if (!controller.isAgencyDriver() && trip_models.trip.getIs_delivery().equalsIgnoreCase("0") &&
                !isNullOrEmpty(tripPayStatus) && tripPayStatus.equalsIgnoreCase("Paid")) {
            float driverWalletAmount = Float.parseFloat(controller.getLoggedDriver().getD_wallet());
            boolean isAllowedToFill = Utils.canPayChangeAmount(trip_models.trip.getTrip_pay_date(), trip_models.trip.getTrip_pay_mode());
            layoutChangeButton.setVisibility(isAllowedToFill && driverWalletAmount > 0 && isNullOrEmptyOrZero(trip_models.trip.getChange_amt()) ? View.VISIBLE : View.GONE);
        } else {
            layoutChangeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the driver unavailable ("0"). Only when both the HTTP call and the parsed cloud status
     * succeed is the local driver updated and SlideMainActivity opened; any other answer keeps
     * this screen. A transport failure shows the internet error toast.
     */
    private void logoutApi(Controller controller) {
        showProgressBar();
        this.controller = controller;
        String DRIVER_NOT_AVAILABLE = "0";
        Map<String, String> params = new HashMap<>();
        params.put("d_is_available", DRIVER_NOT_AVAILABLE);
        params.put("d_is_verified", controller.getLoggedDriver().getD_is_verified());
        ServerApiCall.callWithApiKeyAndDriverIdWithNoAlert(this, params, "https://apps.ridehailing.example/webservices/1.1.4/index.php/driverapi/updatedriverprofile?", new WebService.WebRequestResponseListener() {
            @Override
            public void onApiResponseListener(Object response, boolean status, VolleyError error) {
                hideProgressBar();
                if (status) {
                    String res = response.toString();
                    CloudResponse cloudResponse = new ErrorJsonParsing().getCloudResponse("" + res);
                    if (cloudResponse.isStatus()) {
                        Driver driver = controller.getLoggedDriver();
                        if (nonNull(driver)) {
                            driver.setD_is_available(DRIVER_NOT_AVAILABLE);
                            controller.saveDriver(driver);
                            Intent intent = new Intent(getApplicationContext(), SlideMainActivity.class);
                            startActivity(intent);
                            finishAffinity();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), Localizer.getLocalizerString("k_24_s8_internet_error"), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Pushes a status notice for the stored trip and does nothing when the rider or the device
     * token is missing. "declined_payment" sends the decline text, "paid_cancel" sends the
     * Localizer value for a single-space key, and any other status sends an empty message.
     */
    private void sendNotificationToUser(String status) {
        TripModel currentTripModel = AppData.getInstance(getApplicationContext()).getTripModel();
        if (isNull(currentTripModel) || isNull(currentTripModel.user) || isNull(currentTripModel.user.u_device_token)) {
            return;
        }
        String u_device_type = currentTripModel.user.getU_device_type();

        Map<String, String> params = new HashMap<>();
        params.put("message", status.equalsIgnoreCase("declined_payment") ?
                Localizer.getLocalizerString("k_9_s14_drvr_dclnd_pymnt") :
                status.equalsIgnoreCase("paid_cancel") ?
                        Localizer.getLocalizerString(" ") : "");
        params.put("trip_id", currentTripModel.tripId);
        params.put("trip_status", status);
        if (u_device_type.equalsIgnoreCase("android")) {
            params.put("android", currentTripModel.user.getU_device_token());
        } else {
            params.put("ios", currentTripModel.user.getU_device_token());
        }
        notificationStatusApi(params);
    }

    /**
     * Sends a push request, stops the progress bar on any answer, and toasts the internet error
     * when it fails.
     */
    private void notificationStatusApi(Map<String, String> params) {
        Log.e("payment Params", params + "");
        WebService.executeRequest(this, params, "https://apps.ridehailing.example/webservices/push2/RiderAndroidIosPushNotification.php", true, new WebService.WebRequestResponseListener() {
            @Override
            public void onApiResponseListener(Object response, boolean status, VolleyError error) {
                hideProgressBar();
                if (!status) {
                    Toast.makeText(getApplicationContext(), Localizer.getLocalizerString("k_24_s8_internet_error"), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Set in onStop and cleared in onStart, so a poll answer that arrives after the screen stops
     * does not schedule another tick.
     */
    private boolean isStopMethodCalled = false;

    private void resetTripApiTimer() {
        if (!isStopMethodCalled)
            repeatTimerManager.setTimerForRepeat();
    }

    /**
     * Fetches the stored trip by id. Any "GetTrip" request still in the queue is cancelled first,
     * so only the newest response is handled. User actions pass setTimer false so they do not add
     * a second poll schedule. It does nothing without a logged-in driver and only stops the
     * progress bar when no trip is stored.
     */
    public void getTrip(boolean isProgressBar, boolean setTimer) {
        if (isNull(controller.getLoggedDriver())) return;
        if (isProgressBar) showProgressBar();
        TripModel currentTripModel = AppData.getInstance(getApplicationContext()).getTripModel();
        if (currentTripModel == null) {
            hideProgressBar();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("trip_id", currentTripModel.tripId);
        params.put("api_key", controller.getLoggedDriver().getApi_key());
        WebService.cancelRequestInQueue(this, "GetTrip");
        WebService.executeRequest(this, params, "https://apps.ridehailing.example/webservices/1.1.4/index.php/tripapi/gettrips?", true, "GetTrip", (response, status, error) -> {
            hideProgressBar();
            if (status) {
                // A failed fetch leaves the screen as it was; only a successful answer reaches
                // handleTripResponse.
                handleTripResponse(response.toString(), currentTripModel);
            }
            if (setTimer) resetTripApiTimer();
        });
    }

    /**
     * parseJsonWithTripModel fills the stored model in place. When it reports success the model is
     * saved, becomes updatedTripModel, and the screen is redrawn; when it reports failure the trip
     * is cleared and the driver sent home. A negative cloud status only shows its error.
     */
    private void handleTripResponse(Object response, TripModel currentTripModel) {
        String res = response.toString();
        CloudResponse cloudResponse = new ErrorJsonParsing().getCloudResponse("" + res);
        if (cloudResponse.isStatus()) {
            if (TripModel.parseJsonWithTripModel(res, currentTripModel)) {
                AppData.getInstance(getApplicationContext())
                        .setTripModel(currentTripModel)
                        .saveTripTrip();
                updatedTripModel = currentTripModel;
                updateTripData();
            } else {
                clearTripAndGoToHomePage();
            }
        } else {
            Toast.makeText(getApplicationContext(), "" + cloudResponse.getError(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Redraws the whole screen from updatedTripModel and then picks the payment layout from trip
     * and pay status. It does nothing until a poll has supplied trip details.
     */
    private void updateTripData() {
        if (isNull(updatedTripModel) || isNull(updatedTripModel.trip)) {
            return;
        }

        setReceivedcashButtonText();
        setHomeButtonText();
        pickuploc.setText(Utils.getFromLocationText(updatedTripModel));
        droploc.setText(Utils.getToLocationText(updatedTripModel));

        // The rider rating controls are hidden in single mode or for single-ride trips and shown
        // otherwise, so a poll can switch them either way.
        if (controller.pref.getIsSingleMode() || updatedTripModel.trip.getTrip_type().equalsIgnoreCase("single-ride")) {
            frameRating.setVisibility(View.GONE);
            ivRatingIcon.setVisibility(View.GONE);
            comment.setVisibility(View.GONE);

        } else {
            frameRating.setVisibility(View.VISIBLE);
            ivRatingIcon.setVisibility(View.VISIBLE);
            comment.setVisibility(View.VISIBLE);

        }

        View linLayout = findViewById(R.id.lin);

        View dropLayout = findViewById(R.id.droplay);

        // The drop-off row and its connector are hidden when Utils.isDropAvailable reports no drop
        // location.
        if (!Utils.isDropAvailable(updatedTripModel)) {
            linLayout.setVisibility(View.GONE);
            dropLayout.setVisibility(View.GONE);

        } else {
            linLayout.setVisibility(View.VISIBLE);
            dropLayout.setVisibility(View.VISIBLE);

        }
        // A rating that cannot be parsed is ignored, and the bars keep their current stars.
        if (!isNull(updatedTripModel.trip.getUserRating())) {
            try {
                float rating = Float.parseFloat(updatedTripModel.trip.getUserRating());
                fareRatingBar.setRating(rating);
                ratingBarUser.setRating(rating);
            } catch (Exception ignore) {
            }
        }

        // The tip is shown only when it parses above zero; "2.5" shows the tip label followed by
        // the amount formatted with the currency unit.
        float tip = Float.parseFloat(updatedTripModel.trip.getTrip_tip());
        if (tip > 0) {
            added_tip_text.setVisibility(View.VISIBLE);
            added_tip_text.setText(String.format("%s: %s", Localizer.getLocalizerString("k_16_s8_added_tip"), controller.formatAmountWithCurrencyUnit(tip)));
        } else {
            added_tip_text.setVisibility(View.GONE);
        }
        tvRiderAmountValue.setText(controller.formatAmountWithCurrencyUnit(updatedTripModel.trip.getTrip_pay_amount()));

        String promoAmountStr = updatedTripModel.trip.getTrip_promo_amt();
        // A null, empty or zero promo amount counts as 0, which hides both promo labels; otherwise
        // both show the formatted amount, and the description also shows the code.
        float promoAmount = isNullOrEmptyOrZero(promoAmountStr) ? 0.0f : Float.parseFloat(promoAmountStr);
        if (promoAmount > 0) {
            tvPromCodeApplied.setText(String.format("%s (%s)",
                    Localizer.getLocalizerString("k_16_s8_promo_code_applied"),
                    controller.formatAmountWithCurrencyUnit(promoAmount)));
            tvPromCodeApplied.setVisibility(View.VISIBLE);
            promo_code_description.setVisibility(View.VISIBLE);
            promo_code_description.setText(String.format("%s (%s) : %s",
                    Localizer.getLocalizerString("k_16_s8_promo_code_applied"),
                    updatedTripModel.trip.getTrip_promo_code(),
                    controller.formatAmountWithCurrencyUnit(promoAmount)));
        } else {
            promo_code_description.setVisibility(View.GONE);
            tvPromCodeApplied.setVisibility(View.GONE);
        }

        // Starts as zero followed by the localized minute unit, and is replaced only when the
        // total-time getter returns a non-empty value, which is then parsed as a long and
        // formatted by Utils.getDurationText.
        String formattedDuration = String.format(Locale.getDefault(),
                "%d%s", 0, Localizer.getLocalizerString("k_17_s4_min"));
        if (!Utils.isNullOrEmpty(updatedTripModel.trip.getTripTotalTimeNull())) {
            long totalTime = Long.parseLong(updatedTripModel.trip.getTripTotalTime());
            formattedDuration = Utils.getDurationText(totalTime);
        }
        duration.setText(formattedDuration);
        distance.setText(controller.formatDistanceWithUnit(updatedTripModel.trip.getTrip_distance()));

        String tripStatus = updatedTripModel.trip.getTrip_status();
        String tripPayStatus = updatedTripModel.trip.getTrip_pay_status();

        // Status rules: paid_cancel or a Paid pay status goes to paymentDone. "Initiated" opens
        // the payment view with its flag set. Any other or missing pay status shows the payment
        // buttons. Every unpaid branch hides home, the change row and the not-paid button. An
        // empty trip status leaves the buttons unchanged.
        if (!Utils.isNullOrEmpty(tripStatus)) {
            if (tripStatus.equalsIgnoreCase("paid_cancel")) {
                paymentDone();
            } else if (!Utils.isNullOrEmpty(tripPayStatus)) {
                if (tripPayStatus.equalsIgnoreCase("Paid") || (tripStatus.equalsIgnoreCase("paid_cancel"))) {
                    paymentDone();
                } else if (tripPayStatus.equalsIgnoreCase("Initiated")) {
                    // A confirmation dialog still open from showdialog is closed, because the
                    // rider has started paying and the payment view takes over.
                    if (dialogPaymentReceivedConfirmation != null &&
                            dialogPaymentReceivedConfirmation.isShowing())
                        dialogPaymentReceivedConfirmation.dismiss();
                    layoutChangeButton.setVisibility(View.GONE);
                    home.setVisibility(View.GONE);
                    layoutPaymentButtons.setVisibility(View.VISIBLE);
                    fare_paid_cancel_button.setVisibility(View.GONE);

                    if (tripPaymentView != null) {
                        tripPaymentView.show(updatedTripModel, tripPayStatus.equalsIgnoreCase("Initiated"));
                    }
                    reviewRatingView.setVisibility(View.GONE);
                } else {
                    layoutChangeButton.setVisibility(View.GONE);
                    home.setVisibility(View.GONE);
                    layoutPaymentButtons.setVisibility(View.VISIBLE);
                    fare_paid_cancel_button.setVisibility(View.GONE);
                }
            } else {
                layoutChangeButton.setVisibility(View.GONE);
                home.setVisibility(View.GONE);
                layoutPaymentButtons.setVisibility(View.VISIBLE);
                fare_paid_cancel_button.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Shared trips (is_share "1") get a different home label key; a trip not yet polled gets the
     * default label.
     */
    private void setHomeButtonText() {
        home.setText(Localizer.getLocalizerString(updatedTripModel != null && updatedTripModel.trip != null && updatedTripModel.trip.getIs_share().equalsIgnoreCase("1") ? "k_r30_s9_home_drvr" : "k_r30_s9_home"));
    }

    /**
     * is_share is read before the stored trip is wiped, because it decides where
     * driverUpdateProfile sends the driver. The rest clears the same stored trip data as goOffline
     * except the local trip state, stops polling, and marks the driver available again.
     */
    private void clearTripAndGoToHomePage() {
        String is_share = null;
        if (nonNull(updatedTripModel) && nonNull(updatedTripModel.trip)) {
            is_share = updatedTripModel.trip.getIs_share();
        }
        controller.pref.setTripId("");
        controller.pref.setString("trip_response", null);
        controller.pref.setTripIds("");
        controller.pref.setTripStartTime("");
        PreferencesUtils.setFloat(this, R.string.recorded_distance, 0f);
        TrackRouteSaveData.getInstance(this).clearData();
        AppData.getInstance(getApplicationContext()).clearTrip();
        repeatTimerManager.stopRepeatCall();
        controller.pref.setSingleMode(false);
        driverUpdateProfile(is_share);
    }

    /**
     * Each time the screen becomes visible, polling resumes and the driver profile is reloaded, so
     * the wallet check in paymentDone sees a current balance.
     */
    @Override
    protected void onStart() {
        super.onStart();
        isStopMethodCalled = false;
        repeatTimerManager.startRepeatCall();
        reLogin();
    }

    /**
     * Sets the stop flag before halting the timer, so a poll answer still in flight cannot
     * reschedule, and saves AppData so the trip survives while the screen is stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isStopMethodCalled = true;
        AppData.getInstance(getApplicationContext()).saveData();
        repeatTimerManager.stopRepeatCall();
    }

    /**
     * Reloads the driver profile and saves it when the cloud status succeeds; a negative status
     * shows its error using the application Controller as context. Without a connection it does
     * nothing.
     */
    private void reLogin() {
        if (!controller.isOnline(this)) return;
        controller.getDriverProfile((response, status, error) -> {
            if (status && response != null) {
                String res = response.toString();
                CloudResponse cloudResponse = new ErrorJsonParsing().getCloudResponse("" + res);
                if (cloudResponse.isStatus()) {
                    Driver driver = Driver.parseJsonAfterLogin(res);
                    if (nonNull(driver)) {
                        controller.saveDriver(driver);
                    }
                } else {
                    Toast.makeText(controller, "" + cloudResponse.getError(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Confirms and then records a change payment of paybleAmount for the trip. After a successful
     * transaction the change view closes and the trip is refetched, and paymentDone then hides the
     * change row because the trip now has a change amount. An open confirmation, a trip not yet
     * polled, or a logged-out driver stops it early.
     */
    @Override
    public void onProcessChangePayment(String paybleAmount, boolean isPayByChange) {
        if (changePaymentConfirmationPopup != null && changePaymentConfirmationPopup.isShowing())
            return;
        if (nonNull(updatedTripModel) && nonNull(updatedTripModel.trip) &&
                controller.isLoggedIn()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FareSummaryActivity.this);
            alertDialogBuilder.setTitle(Localizer.getLocalizerString("k_33_s7_alert"));
            alertDialogBuilder.setMessage(Localizer.getLocalizerString("k_s29_chng_pymnt_cnfrmtn_alert"));
            alertDialogBuilder.setPositiveButton(Localizer.getLocalizerString("k_21_s4_yes"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Checked again inside the click, since a poll or logout may have changed the
                    // trip or session while the dialog was open.
                    if (nonNull(updatedTripModel) && nonNull(updatedTripModel.trip) && controller.isLoggedIn()) {
                        Map<String, String> params = new HashMap<>();
                        params.put("api_key", controller.getLoggedDriver().getApi_key());
                        params.put("trip_id", updatedTripModel.trip.getTrip_id());
                        params.put("change_amt", paybleAmount);
                        showProgressBar();
                        WebService.executeRequest(FareSummaryActivity.this, params, "https://apps.ridehailing.example/webservices/1.1.4/index.php/tronsactionapi/addchangepaymenttrans", (changeResponse, status, changeError) -> {
                            if (status) {
                                if (tripChangePaymentView != null) tripChangePaymentView.hide();
                                getTrip(true, false);
                            } else {
                                hideProgressBar();
                            }
                        });
                    }
                }
            });
            alertDialogBuilder.setNegativeButton(Localizer.getLocalizerString("k_22_s4_no"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            changePaymentConfirmationPopup = alertDialogBuilder.create();
            changePaymentConfirmationPopup.show();
        }
    }

    /**
     * Closing the change-payment view only hides it; the change row stays so the driver can try
     * again.
     */
    @Override
    public void onChangePaymentCanceled() {
        if (tripChangePaymentView != null) tripChangePaymentView.hide();
    }

    /**
     * Called by TripDetailsDialog after it edits the trip, and refetches it with a progress bar
     * and without touching the poll schedule.
     */
    @Override
    public void tripUpdated() {
        getTrip(true, false);
    }


    /**
     * Back is swallowed, so the driver leaves this screen through the home or offline actions,
     * which open SlideMainActivity.
     */
    @Override
    public void onBackPressed() {
    }
}
