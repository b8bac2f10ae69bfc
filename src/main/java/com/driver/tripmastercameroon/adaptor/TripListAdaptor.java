/*
 * Feeds a driver's list of incoming trip requests to a ListView, one row per TripModel, with
 * accept, assign, reject, call, map and detail actions. getView inflates a row or reuses a
 * recycled one through its cached MyViewHolder, fills it from the trip, and binds listeners that
 * hand the row's TripModel to a RequestFragment.ClickListenerCallback. The trip list is held by
 * reference: the constructor and setTripHistories keep the caller's list, and getTrips returns it.
 * The driver category set at construction or through setDriverCat decides whether payment mode and
 * fare appear. Methods that change the list or the category call notifyDataSetChanged once a
 * change is made, so visible rows are rebuilt.
 */
package com.driver.tripmastercameroon.adaptor;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.fragments.RequestFragment;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.CategoryActors;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BaseAdapter over a mutable list of TripModel where position doubles as item id, so ids shift
 * whenever a trip is inserted at the front or removed.
 */
public class TripListAdaptor extends BaseAdapter {

    private final Activity activity;
    /**
     * Backing list for every row; the constructor replaces this empty default with the caller's
     * list object, so both sides see the same additions and removals.
     */
    private ArrayList<TripModel> tripHistories = new ArrayList<>();
    /**
     * Category of the logged-in driver; when null, payment mode and fare rows stay hidden for
     * every trip.
     */
    private CategoryActors driverCat;
    /**
     * Application object cast from the activity, used to stop the notification sound and to format
     * amounts and distances.
     */
    private final Controller controller;
    /**
     * Passed back unchanged to the accept, assign and reject callbacks so the receiver knows which
     * screen raised the action.
     */
    private final Fragment requestFragment;


    /**
     * Receiver of every row action; none of the row listeners act on a trip themselves beyond
     * stopping the notification sound.
     */
    private final RequestFragment.ClickListenerCallback mCallback;

    public TripListAdaptor(Activity activity, ArrayList<TripModel> tripHistories, CategoryActors driverCat, RequestFragment.ClickListenerCallback mCallback, Fragment requestFragment) {
        super();
        this.tripHistories = tripHistories;
        this.driverCat = driverCat;
        this.activity = activity;
        this.controller = (Controller) activity.getApplication();
        this.mCallback = mCallback;
        this.requestFragment = requestFragment;

    }

    @Override
    public int getCount() {
        return tripHistories.size();
    }

    @Override
    public Object getItem(int position) {
        return tripHistories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returning the position means an item's id changes when addNewRequest inserts at index 0
        // or removeItem deletes an earlier row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        MyViewHolder viewHolder;
        View view;
        // A new row is inflated once and its holder stored in the view tag; recycled rows reuse
        // that holder and skip the view lookups.
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.request_list_items, parent, false);
            viewHolder = new MyViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (MyViewHolder) convertView.getTag();
        }
        // Row content is only refreshed when the position is inside the list; otherwise a recycled
        // row keeps its previous trip data and only the fixed labels below are reset.
        if (position != -1) {

            if (tripHistories.size() > 0) {
                if (position <= tripHistories.size() - 1) {
                    final TripModel tripModel = tripHistories.get(position);
                    // The passenger details button appears only when the trip carries customer
                    // details, which the click handler below parses as JSON.
                    if (tripModel.trip.getTrip_customer_details() != null) {
                        viewHolder.passengerDetails.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.passengerDetails.setVisibility(View.GONE);
                    }

                    // Seat count is shown only for normal trips; the layout is hidden otherwise so
                    // a recycled row does not keep an older trip's seats.
                    if (tripModel.trip.isNormalTrip()) {
                        viewHolder.tvSeats.setText(String.format("%s", tripModel.trip.getSeats()));
                        viewHolder.layoutSeats.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.layoutSeats.setVisibility(View.GONE);
                    }
                    // Volley may answer immediately from cache and again later; a recycled row
                    // takes a late answer only while its image view still carries that URL.
                    final String imageUrl = "https://app.example/webservices/images/originals/" + tripModel.user.getUProfileImagePath();
                    // The URL goes on the image view before the request starts, so even an
                    // immediate cached answer passes the tag check in the listener.
                    viewHolder.thumbNail.setTag(imageUrl);
                    WebService.getImageLoader(activity).get(imageUrl, new ImageLoader.ImageListener() {
                        @Override
                        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                            if (!imageUrl.equals(viewHolder.thumbNail.getTag())) {
                                return;
                            }

                            // A response with no bitmap, such as the first immediate call before
                            // the image has downloaded, shows the default user picture until a
                            // later response carries the bitmap.
                            if (response.getBitmap() != null) {
                                viewHolder.thumbNail.setImageBitmap(response.getBitmap());
                            } else {
                                viewHolder.thumbNail.setImageResource(R.drawable.user);
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (!imageUrl.equals(viewHolder.thumbNail.getTag())) {
                                return;
                            }
                            // On a failed load the default user picture replaces whatever a
                            // recycled row was showing.
                            viewHolder.thumbNail.setImageResource(R.drawable.user);
                        }
                    });
                    viewHolder.tvName.setText(tripModel.user.getU_name(false));

                    // Pickup and drop texts are both built by Utils helpers from the whole
                    // TripModel rather than from a single field.
                    viewHolder.tvPickAddress.setText(Utils.getFromLocationText(tripModel));

                    viewHolder.tvDropAddress.setText(Utils.getToLocationText(tripModel));

                    // The payment mode is shown only for non-delivery trips with a non-blank mode
                    // and only when the driver's category has show_paymode set to "1".
                    if (!tripModel.trip.getIs_delivery().equals("1") && tripModel.trip.getTrip_pay_mode() != null && !tripModel.trip.getTrip_pay_mode().trim().isEmpty() && driverCat != null && driverCat.getShow_paymode().equalsIgnoreCase("1")) {

                        viewHolder.trip_pay_mode.setVisibility(View.VISIBLE);
                        viewHolder.trip_pay_mode.setText(String.format("%s %s", Localizer.getLocalizerString("k_1_s8_pay_via"), tripModel.trip.getTrip_pay_mode()));

                    } else {
                        viewHolder.trip_pay_mode.setVisibility(View.GONE);

                    }

                    // Fare is shown when trip_pay_amountZero parses to more than zero, for example
                    // "0" hides it and "12.5" shows it, yet the text prints the formatted
                    // trip_pay_amount and, on a second line, the formatted trip_distance.
                    if (!tripModel.trip.getIs_delivery().equals("1") && tripModel.trip.getTrip_pay_amountZero() != null && Double.parseDouble(tripModel.trip.getTrip_pay_amountZero()) > 0 && driverCat != null && driverCat.getShow_fare().equalsIgnoreCase("1")) {

                        viewHolder.trip_pay_amount.setVisibility(View.VISIBLE);
                        viewHolder.trip_pay_amount.setText(String.format("%s %s\n%s", Localizer.getLocalizerString("k_1_s8_est"), controller.formatAmountWithCurrencyUnit(tripModel.trip.getTrip_pay_amount()), controller.formatDistanceWithUnit(tripModel.trip.getTrip_distance())));
                    } else {

                        viewHolder.trip_pay_amount.setVisibility(View.GONE);
                    }

                    // The delivery badge text is set on every bind; its visibility is decided
                    // further down from is_delivery.
                    viewHolder.isDeliveryView.setText(Localizer.getLocalizerString("k_3_s21_dlvry"));
                    // Reject is made visible again on each bind because the recurring branch below
                    // hides it and a recycled row could still carry that state.
                    viewHolder.request_reject.setVisibility(View.VISIBLE);
                    // Label choice: a non-shared delivery gets the accept label; a non-shared
                    // ride-later trip gets the ride-details label if recurring, with reject
                    // hidden, or the assign label otherwise; every other trip gets the accept
                    // label.
                    if (tripModel.trip.getIs_delivery().equals("1") && !tripModel.trip.getIs_share().equals("1")) {
                        viewHolder.requestAcceptButton.setText(Localizer.getLocalizerString("k_1_s9_accept"));
                    } else if (tripModel.trip.getIs_ride_later().equals("1") && !tripModel.trip.getIs_share().equals("1")) {
                        if (tripModel.trip.getTrip_type().equalsIgnoreCase("recurring")) {
                            viewHolder.requestAcceptButton.setText(Localizer.getLocalizerString("k_99_s4_ride_det"));
                            viewHolder.request_reject.setVisibility(View.GONE);
                        } else {
                            viewHolder.requestAcceptButton.setText(Localizer.getLocalizerString("k_4_s9_assign"));
                        }
                    } else {
                        viewHolder.requestAcceptButton.setText(Localizer.getLocalizerString("k_1_s9_accept"));
                    }


                    String dateTripString;
                    // A round-trip outstation trip with an end date shows its start and end dates
                    // on two lines, for example "@start" then "to end"; all other trips show only
                    // the start date.
                    try {
                        if (tripModel.trip.getTrip_type().equalsIgnoreCase("outstation")
                                && tripModel.trip.getIs_oneway().equalsIgnoreCase("0")
                                && tripModel.trip.getTrip_end_date() != null) {
                            dateTripString = String.format("@%s \n%s %s", Utils.convertServerDateToAppLocalDate(tripModel.trip.getTrip_date()), Localizer.getLocalizerString("to"), Utils.convertServerDateToAppLocalDate(tripModel.trip.getTrip_end_date()));
                        } else {
                            dateTripString = String.format("@%s", Utils.convertServerDateToAppLocalDate(tripModel.trip.getTrip_date()));
                        }
                    } catch (Exception e) {
                        dateTripString = String.format("@%s", Utils.convertServerDateToAppLocalDate(tripModel.trip.getTrip_date()));
                    }

                    viewHolder.dateTrip.setText(dateTripString);
                    // The delivery badge shows when is_delivery is "1" and also when it is absent;
                    // only an explicit other value hides it.
                    if (tripModel.trip.getIs_delivery() != null) {
                        if (tripModel.trip.getIs_delivery().equals("1")) {
                            viewHolder.isDeliveryView.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.isDeliveryView.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.isDeliveryView.setVisibility(View.VISIBLE);
                    }

                    // Each clickable view is tagged with this row's TripModel, and its listener
                    // reads the model back from the tag at click time rather than from the
                    // bind-time variable.
                    viewHolder.isDeliveryView.setTag(tripModel);
                    viewHolder.isDeliveryView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TripModel tripModel11 = (TripModel) v.getTag();
                            // The badge opens trip details only for delivery trips; taps on the
                            // badge of other trips do nothing.
                            if (tripModel11 != null && tripModel11.trip != null && tripModel11.trip.getIs_delivery().equalsIgnoreCase("1")) {
                                mCallback.onTripDetail(tripModel11);
                            }

                        }
                    });

                    viewHolder.callMe.setTag(tripModel);
                    // The instanceof test skips the callback when the tag is missing or of another
                    // type.
                    viewHolder.callMe.setOnClickListener(v -> {
                        if (v.getTag() instanceof TripModel) {
                            TripModel trip11 = (TripModel) v.getTag();
                            mCallback.onCallRider(trip11);
                        }
                    });


                    viewHolder.passengerDetails.setTag(tripModel);
                    // Builds a new dialog on each tap, so nothing from an earlier dialog is
                    // reused.
                    viewHolder.passengerDetails.setOnClickListener(v -> {


                        TripModel tripModel1 = (TripModel) v.getTag();
                        if (tripModel1 != null && tripModel1.trip != null) {
                            final Dialog dialog = new Dialog(activity);
                            dialog.setCancelable(true);
                            dialog.setContentView(R.layout.someone_else_dialog);

                            TextView passengerTitle = (TextView) dialog.findViewById(R.id.passengerTitle);
                            passengerTitle.setText(Localizer.getLocalizerString("k_s3_passenger_details"));
                            BTextView passengerName = (BTextView) dialog.findViewById(R.id.passengerName);
                            BTextView passengerMobile = (BTextView) dialog.findViewById(R.id.passengerMobile);
                            String trip_customer_details = tripModel1.trip.getTrip_customer_details();
                            // Name and phone are filled only for keys present in the customer
                            // details JSON; if the text is not valid JSON the error is logged and
                            // both fields keep their layout defaults.
                            try {
                                JSONObject jsonObject = new JSONObject(trip_customer_details);
                                if (jsonObject.has("p_name")) {
                                    passengerName.setText(jsonObject.getString("p_name"));
                                }
                                if (jsonObject.has("p_phone")) {
                                    passengerMobile.setText(jsonObject.getString("p_phone"));
                                }
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }

                            BTextView passengerNameTv = (BTextView) dialog.findViewById(R.id.passengerNameTv);
                            passengerNameTv.setText(Localizer.getLocalizerString("k_s3_passenger_name"));
                            BTextView passengerMobileTv = (BTextView) dialog.findViewById(R.id.passengerMobileTv);
                            passengerMobileTv.setText(Localizer.getLocalizerString("k_s3_passenger_phone"));


                            final ImageView cross = (ImageView) dialog.findViewById(R.id.close_button);

                            // Cancelable dialog, so the back button and the close icon both
                            // dismiss it.
                            cross.setOnClickListener(v1 -> dialog.dismiss());

                            final ImageView call = (ImageView) dialog.findViewById(R.id.ivCall);
                            call.setVisibility(View.GONE);

                            // The call listener reads name and phone from the dialog's text views
                            // when tapped, so it passes whatever the JSON filled in, or the layout
                            // defaults.
                            call.setOnClickListener(v12 -> mCallback.onCallPassenger(passengerMobile.getText().toString(), passengerName.getText().toString()));
                            dialog.show();
                        }
                    });

                    viewHolder.layoutAccept.setTag(tripModel);
                    viewHolder.layoutAccept.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getTag() instanceof TripModel) {
                                TripModel tripModel1 = (TripModel) v.getTag();
                                if (tripModel1.trip != null) {
                                    // The request alert sound is stopped before the trip is handed
                                    // on, whichever of assign or accept follows.
                                    controller.stopNotificationSound();
                                    // This test must stay in step with the button label chosen
                                    // above, so a ride-later, non-shared, non-delivery trip is
                                    // assigned, including recurring ones labelled as ride
                                    // details, and everything else is accepted.
                                    if (!tripModel1.trip.getIs_delivery().equals("1") && tripModel1.trip.getIs_ride_later().equals("1") && !tripModel1.trip.getIs_share().equals("1")) {
                                        mCallback.onAssignTrip(tripModel1, requestFragment);
                                    } else {
                                        mCallback.onAcceptTrip(tripModel1, requestFragment);
                                    }

                                }
                            }
                        }
                    });

                    viewHolder.revi.setTag(tripModel);
                    // The revi view, like the delivery badge, opens details only for delivery
                    // trips and ignores a trip whose is_delivery is missing.
                    viewHolder.revi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TripModel tripModel1 = (TripModel) v.getTag();
                            if (tripModel1 != null && tripModel1.trip != null && tripModel1.trip.getIs_delivery() != null) {
                                if (tripModel1.trip.getIs_delivery().equalsIgnoreCase("1")) {
                                    mCallback.onTripDetail(tripModel1);
                                }

                            }
                        }
                    });


                    viewHolder.request_reject.setTag(tripModel);
                    // Reject also stops the alert sound first, then hands the trip and fragment to
                    // onRejectTrip.
                    viewHolder.request_reject.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getTag() instanceof TripModel) {
                                TripModel tripModel12 = (TripModel) v.getTag();
                                if (tripModel12.trip != null) {
                                    controller.stopNotificationSound();
                                    mCallback.onRejectTrip(tripModel12, requestFragment);
                                }
                            }
                        }
                    });

                    viewHolder.pickupAddressMap.setTag(tripModel);
                    // Pickup and drop map icons both call viewOnMap with the same trip object; the
                    // receiver decides what to show.
                    viewHolder.pickupAddressMap.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getTag() instanceof TripModel) {

                                TripModel tripModel12 = (TripModel) v.getTag();
                                if (tripModel12 != null && tripModel12.trip != null) {
                                    mCallback.viewOnMap(tripModel12.trip);
                                }

                            }
                        }
                    });
                    viewHolder.dropAddressView.setTag(tripModel);
                    viewHolder.dropAddressView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getTag() instanceof TripModel) {
                                TripModel tripModel12 = (TripModel) v.getTag();
                                if (tripModel12 != null && tripModel12.trip != null) {
                                    mCallback.viewOnMap(tripModel12.trip);
                                }
                            }
                        }
                    });

                    // The drop section and its divider are shown or hidden together, based on
                    // Utils.isDropAvailable for this trip.
                    if (Utils.isDropAvailable(tripModel)) {
                        viewHolder.lin.setVisibility(View.VISIBLE);
                        viewHolder.destinationLayoutT.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.lin.setVisibility(View.GONE);
                        viewHolder.destinationLayoutT.setVisibility(View.GONE);
                    }
                    // Category name is the default title; the branches below overwrite it for
                    // every trip type, so it only remains if a later format call does not run.
                    viewHolder.tvTripHistoryServiceName.setText(tripModel.trip.getCat_name());

                    // Outstation titles read "type (single or round trip) - category" depending on
                    // is_oneway being "1"; rental titles put the package category in the brackets.
                    if (tripModel.trip.getTrip_type().equalsIgnoreCase("outstation")) {
                        viewHolder.tvTripHistoryServiceName.setText(String.format("%s (%s) - %s", Utils.getTextForTripType(tripModel.trip.getTrip_type()), (tripModel.trip.getIs_oneway().equalsIgnoreCase("1")) ? Localizer.getLocalizerString("k_1_s40_sngl_trp") : Localizer.getLocalizerString("k_1_s40_rnd_trp"), tripModel.trip.getCat_name()));
                    } else if (tripModel.trip.getTrip_type().equalsIgnoreCase("rental")) {
                        viewHolder.tvTripHistoryServiceName.setText(String.format("%s (%s) - %s", Utils.getTextForTripType(tripModel.trip.getTrip_type()), tripModel.trip.getPkg_cat_name(), tripModel.trip.getCat_name()));
                    } else {
                        // Other trip types show "type - category", or the pool request label
                        // instead of the type when is_share is "1".
                        if (!tripModel.trip.getIs_share().equalsIgnoreCase("1")) {
                            viewHolder.tvTripHistoryServiceName.setText(String.format("%s - %s", Utils.getTextForTripType(tripModel.trip.getTrip_type()), tripModel.trip.getCat_name()));
                        } else {
                            viewHolder.tvTripHistoryServiceName.setText(String.format("%s - %s", Localizer.getLocalizerString("k_r25_s3_pool_rqst"), tripModel.trip.getCat_name()));
                        }
                    }

                }

            }
        }

        // Fixed labels are localized on every bind, including rows whose trip data was skipped by
        // the guards above.
        setLocalizeData(viewHolder);
        return view;
    }

    private void setLocalizeData(MyViewHolder viewHolder) {
        viewHolder.msa_tv_pickup.setText(Localizer.getLocalizerString("k_1_s11_pickup_n_loc"));
        viewHolder.msa_tv_drop.setText(Localizer.getLocalizerString("k_11_s8_search_drop_location"));
        viewHolder.callMe.setText(Localizer.getLocalizerString("s_2_s10_call_me"));
        viewHolder.passengerDetails.setText(Localizer.getLocalizerString("k_s3_passenger_details"));
    }

    /**
     * Removes only the first trip whose id matches ignoring case, then stops; a null or empty id,
     * or no match, leaves the list untouched and sends no change notice.
     */
    public void removeItem(String tripId) {
        if (Utils.isNullOrEmpty(tripId)) {
            return;
        }

        for (int i = 0; i < tripHistories.size(); i++) {
            TripModel tripModel = tripHistories.get(i);
            if (tripModel != null && tripModel.trip != null) {
                if (tripId.equalsIgnoreCase(tripModel.trip.getTrip_id())) {
                    // Removing inside the index loop is fine here because the loop breaks
                    // immediately afterwards.
                    tripHistories.remove(i);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Empties the list object in place, so a list shared with the caller is emptied for them too.
     */
    public void clear() {
        tripHistories.clear();
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views looked up once per inflated row and reused for each later bind of that
     * row.
     */
    private class MyViewHolder {

        private TextView tvName, isDeliveryView;
        private View revi;

        private TextView tvPickAddress, tvDropAddress, callMe, requestAcceptButton, msa_tv_pickup, msa_tv_drop, dateTrip, trip_pay_mode, trip_pay_amount,
                tvTripHistoryServiceName, tvSeats, passengerDetails;
        private View droplay, lin, layoutAccept, destinationLayoutT, layoutSeats;
        private CircularImageView thumbNail;
        private ImageView request_reject, pickupAddressMap, dropAddressView;

        /**
         * The call-me text is hidden once when the holder is created; getView does not change its
         * visibility.
         */
        MyViewHolder(final View rootView) {

            callMe = (TextView) rootView.findViewById(R.id.callMe);
            tvName = (TextView) rootView.findViewById(R.id.name);
            isDeliveryView = (TextView) rootView.findViewById(R.id.isDelivery);
            msa_tv_drop = (TextView) rootView.findViewById(R.id.msa_tv_drop);
            msa_tv_pickup = (TextView) rootView.findViewById(R.id.msa_tv_pickup);
            dateTrip = (TextView) rootView.findViewById(R.id.date_trip);
            tvPickAddress = (TextView) rootView.findViewById(R.id.pick_address);
            tvDropAddress = (TextView) rootView.findViewById(R.id.drop_address);
            layoutAccept = rootView.findViewById(R.id.layoutAccept);
            requestAcceptButton = (TextView) rootView.findViewById(R.id.request_accept);
            revi = rootView.findViewById(R.id.revi);
            destinationLayoutT = rootView.findViewById(R.id.destinationLayoutT);
            thumbNail = (CircularImageView) rootView.findViewById(R.id.icon);
            pickupAddressMap = (ImageView) rootView.findViewById(R.id.pickupAddressMap);
            dropAddressView = (ImageView) rootView.findViewById(R.id.dropAddressMap);
            trip_pay_mode = (TextView) rootView.findViewById(R.id.trip_pay_mode);
            trip_pay_amount = (TextView) rootView.findViewById(R.id.trip_pay_amount);
            request_reject = (ImageView) rootView.findViewById(R.id.request_reject);
            passengerDetails = (TextView) rootView.findViewById(R.id.passenger_details);
            lin = rootView.findViewById(R.id.lin);
            droplay = rootView.findViewById(R.id.droplay);
            tvTripHistoryServiceName = (TextView) rootView.findViewById(R.id.tvTripHistoryServiceName);
            tvSeats = (TextView) rootView.findViewById(R.id.tvSeats);
            layoutSeats = rootView.findViewById(R.id.layoutSeats);
            callMe.setVisibility(View.GONE);
        }

    }

    /**
     * Refreshing the rows makes the payment mode and fare visibility checks run again with the new
     * category.
     */
    public void setDriverCat(CategoryActors driverCat) {
        this.driverCat = driverCat;
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so changes made through it are not reported to the list
     * view until something calls notifyDataSetChanged.
     */
    public ArrayList<TripModel> getTrips() {
        return tripHistories;
    }

    /**
     * A null or empty argument is replaced by a fresh list owned by the adapter, so later adds
     * never write into a caller's empty list and the adapter never holds null.
     */
    public void setTripHistories(ArrayList<TripModel> tripHistories) {
        if (tripHistories == null || tripHistories.isEmpty()) {
            this.tripHistories = new ArrayList<>();
        } else {
            this.tripHistories = tripHistories;
        }
        notifyDataSetChanged();
    }

    /**
     * True only when the driver category and the argument both have non-empty ids that match
     * ignoring case, for example "5" against "5"; a null category always gives false.
     */
    public boolean hasDriverCat(String category_id) {
        if (driverCat == null || Utils.isNullOrEmpty(driverCat.getCategory_id())) {
            return false;
        }
        if (!Utils.isNullOrEmpty(category_id)) {
            if (driverCat.getCategory_id().equalsIgnoreCase(category_id)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Trips without a model, inner trip or id are dropped, and a trip already listed under the
     * same id is ignored, so repeated pushes of one request add one row.
     */
    public void addNewRequest(TripModel trip) {
        if (trip == null || trip.trip == null || Utils.isNullOrEmpty(trip.trip.getTrip_id())) {
            return;
        }
        if (isRequestAlreadyInList(trip.trip.getTrip_id())) {
            return;
        }
        // Inserting at index 0 shows the newest request first and shifts every existing position,
        // and so every item id, by one.
        tripHistories.add(0, trip);
        notifyDataSetChanged();
    }

    /**
     * Check if already added to list.
     *
     * @param trip_id trip id
     * @return true if in list already, false otherwise
     */
    private boolean isRequestAlreadyInList(String trip_id) {
        if (Utils.isNullOrEmpty(trip_id)) {
            return true;                // still ignored.
        }
        if (tripHistories.size() == 0) {
            return false;
        }
        // Entries without a trip or id are skipped, and ids compare ignoring case, matching
        // removeItem.
        for (TripModel trip : tripHistories) {
            if (trip.trip != null && !Utils.isNullOrEmpty(trip.trip.getTrip_id())) {
                if (trip.trip.getTrip_id().equalsIgnoreCase(trip_id)) {
                    return true;
                }
            }
        }
        return false;
    }

}
