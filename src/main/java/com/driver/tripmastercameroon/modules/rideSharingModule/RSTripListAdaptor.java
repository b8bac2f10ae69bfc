/*
 * Binds a list of ride-share trip requests into scrollable cards, one TripModel per row, for a
 * driver screen. The adapter holds the caller's list by reference, so clear() empties that same
 * list. onBindViewHolder fills each card with the passenger's photo, name, addresses, date, fare,
 * pay mode and service label. It highlights the row that matches the trip stored in AppData when
 * the adapter was built. Taps on call, map, delivery, passenger-details and continue controls are
 * passed to the RequestFragment callback, which does the real work.
 */
package com.driver.tripmastercameroon.modules.rideSharingModule;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.activities.SlideMainActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.fragments.RequestFragment;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.CategoryActors;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.driver.tripmastercameroon.webservice.model.AppData;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import static com.driver.tripmastercameroon.utils.Localizer.getLocalizerString;

/**
 * Each row's data comes from tripHistories at bind time. Click handlers read the TripModel from
 * view tags or from the captured item, so recycled views always act on the row they were last
 * bound to.
 */
public class RSTripListAdaptor extends RecyclerView.Adapter<RSTripListAdaptor.MyViewHolder>
{
    private final Activity activity;
    /**
     * Same list object the caller passed in, not a copy, so changes made by either side are seen
     * by both.
     */
    private final ArrayList<TripModel> tripHistories;
    private final Controller controller;
    private final Typeface typeface;
    /**
     * Receives every user action from the rows: calling the rider or passenger, opening a map,
     * showing delivery details and switching the current trip.
     */
    private final RequestFragment.ClickListenerCallback mCallback;
    /**
     * Read once in the constructor, so the ongoing-trip highlight reflects the trip stored when
     * this adapter was built, not later changes.
     */
    private final TripModel currentTrip;
    private final Fragment requestFragment;

    /**
     * Looks up every child view once per inflated row, so binding only sets values and listeners.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView callMe ,msa_tv_drop, msa_tv_pickup;
        TextView  tvName, tvDropAddress, trip_pay_mode, trip_pay_amount, passengerDetails;
        TextView dateTrip, isDeliveryView, tvPickAddress, requestAcceptButton, tvContinue, tvTripStatus;
        LinearLayout requestAcceptRSButton;
        CircularImageView thumbNail;
        View request_layout, lin, droplay, destinationLayoutT, layoutAccept, layoutSeats;
        ImageView request_reject, pickupAddressMap, dropAddressView;
        TextView tvTripHistoryServiceName,tvMTripId, tvSeats;

        MyViewHolder(View view) {
            super(view);

            callMe = view.findViewById(R.id.callMe);
            passengerDetails = view.findViewById(R.id.passenger_details);
            tvName = view.findViewById(R.id.name);
            isDeliveryView = view.findViewById(R.id.isDelivery);
            // The custom typeface is applied here, once per holder, to the name and both address
            // fields rather than on every bind.
            tvName.setTypeface(typeface);
            msa_tv_drop = view.findViewById(R.id.msa_tv_drop);
            msa_tv_pickup = view.findViewById(R.id.msa_tv_pickup);
            dateTrip = view.findViewById(R.id.date_trip);
            tvPickAddress = view.findViewById(R.id.pick_address);
            tvPickAddress.setTypeface(typeface);
            tvDropAddress = view.findViewById(R.id.drop_address);
            tvDropAddress.setTypeface(typeface);
            layoutAccept = view.findViewById(R.id.layoutAccept);
            requestAcceptButton = view.findViewById(R.id.request_accept);
            tvContinue = view.findViewById(R.id.tvContinue);
            tvTripStatus = view.findViewById(R.id.tvTripStatus);
            requestAcceptRSButton = view.findViewById(R.id.request_rs_accept);
            request_layout = view.findViewById(R.id.req_layou);
            destinationLayoutT = view.findViewById(R.id.destinationLayoutT);
            thumbNail = view.findViewById(R.id.icon);
            pickupAddressMap = view.findViewById(R.id.pickupAddressMap);
            dropAddressView = view.findViewById(R.id.dropAddressMap);
            trip_pay_mode = view.findViewById(R.id.trip_pay_mode);
            trip_pay_amount = view.findViewById(R.id.trip_pay_amount);
            request_reject = view.findViewById(R.id.request_reject);
            lin=view.findViewById(R.id.lin);
            droplay=view.findViewById(R.id.droplay);
            tvTripHistoryServiceName = view.findViewById(R.id.tvTripHistoryServiceName);
            tvMTripId = view.findViewById(R.id.tvMTripId);
            tvSeats = view.findViewById(R.id.tvSeats);
            layoutSeats = view.findViewById(R.id.layoutSeats);

            // The reject control is hidden for every row; this list offers no reject action.
            request_reject.setVisibility(View.GONE);

        }
    }

    /**
     * Expects the activity's Application to be a Controller, since the cast fails otherwise. The
     * Controller supplies category settings, colours and amount formatting.
     */
    public RSTripListAdaptor(Activity activity, ArrayList<TripModel> tripHistories, Typeface typeface, RequestFragment.ClickListenerCallback mClickListener, Fragment requestFragment) {
        this.activity = activity;
        this.tripHistories = tripHistories;
        this.typeface = typeface;
        this.controller = (Controller) activity.getApplication();
        this.mCallback = mClickListener;
        this.requestFragment = requestFragment;
        this.currentTrip = AppData.getInstance(activity).getTripModel();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.request_list_items, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)
    {
        // getItem returns null for an out-of-range position. In that case everything but the
        // static labels from setLocalizeData is skipped.
        final TripModel currentTripModel = getItem(position);
        if (currentTripModel != null)
        {
            // The trip that matches the current one gets the green background, theme-coloured
            // status text and the "ongoing" label. Every other row gets the default background,
            // white status text and "continue". Both branches set all three values so recycled
            // rows don't keep the old styling.
            if (SlideMainActivity.isTripOngoingCurrently(currentTrip, currentTripModel)) {
                holder.requestAcceptRSButton.setBackgroundResource(R.drawable.accept_rounded_corner_green);
                holder.tvTripStatus.setTextColor(controller.getResources().getColor(R.color.theme));
                holder.tvContinue.setText(getLocalizerString("p_14_s4_ongoing"));
            } else {
                holder.requestAcceptRSButton.setBackgroundResource(R.drawable.accept_rounded_corner);
                holder.tvTripStatus.setTextColor(controller.getResources().getColor(R.color.white));
                holder.tvContinue.setText(getLocalizerString("k_r35_s1_continue"));
            }
            // Seat count is shown only for normal trips; for any other kind the whole seats layout
            // is hidden.
            if (currentTripModel.trip.isNormalTrip()) {
                holder.tvSeats.setText(String.format("%s", currentTripModel.trip.getSeats()));
                holder.layoutSeats.setVisibility(View.VISIBLE);
            }else {
                holder.layoutSeats.setVisibility(View.GONE);
            }

            // The passenger-details link appears only when the trip carries customer details, for
            // example when the ride is booked for someone else.
            if(currentTripModel.trip.getTrip_customer_details() != null )
                holder.passengerDetails.setVisibility(View.VISIBLE);
            else
                holder.passengerDetails.setVisibility(View.GONE);
            // The model is stored on the view so the click handler reads the row's current trip
            // even after recycling.
            holder.passengerDetails.setTag(currentTripModel);
            holder.passengerDetails.setOnClickListener(view -> {
                TripModel tripmodel = (TripModel)view.getTag();
                if (tripmodel != null && tripmodel.trip != null) {
                    final Dialog dialog = new Dialog(view.getContext());
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.someone_else_dialog);
                    TextView title = dialog.findViewById(R.id.passengerTitle);
                    title.setText(getLocalizerString("k_s3_passenger_details"));
                    BTextView name = dialog.findViewById(R.id.passengerName);
                    BTextView mobile = dialog.findViewById(R.id.passengerMobile);
                    // The details are a JSON string. Only the keys p_name and p_phone are read,
                    // and a missing key leaves that field at its layout default.
                    String passengerData = tripmodel.trip.getTrip_customer_details();
                    try {
                        JSONObject object = new JSONObject(passengerData);
                        if (object.has("p_name"))
                            name.setText(object.getString("p_name"));
                        if (object.has("p_phone"))
                            mobile.setText(object.getString("p_phone"));
                    } catch (JSONException e) {
                        // If the JSON does not parse, the error is only logged and the dialog
                        // still opens with its labels but without passenger values.
                        e.printStackTrace();
                    }

                    BTextView passengerName = dialog.findViewById(R.id.passengerNameTv);
                    passengerName.setText(getLocalizerString("k_s3_passenger_name"));
                    BTextView passengerMobile = dialog.findViewById(R.id.passengerMobileTv);
                    passengerMobile.setText(getLocalizerString("k_s3_passenger_phone"));
                    ImageView close = dialog.findViewById(R.id.close_button);
                    close.setOnClickListener(v -> dialog.dismiss());
                    ImageView ivCall = dialog.findViewById(R.id.ivCall);
                    // The call button passes whatever name and number the dialog is showing, so it
                    // works on the parsed values rather than re-reading the trip.
                    ivCall.setOnClickListener(v -> {
                        mCallback.onCallPassenger(mobile.getText().toString(), name.getText().toString());
                    });
                    dialog.show();
                }
            });

            // Builds the full image URL by appending the user's stored profile-image path to a
            // fixed server folder.
            final String imageUrl = "https://apps.rideshare-host.example/webservices/images/originals/"
                    + currentTripModel.user.getUProfileImagePath();
            // The URL is tagged on the image view before the async load. Each callback compares
            // the tag with its own URL, so a late response for an earlier row bound to this
            // recycled view is dropped.
            holder.thumbNail.setTag(imageUrl);
            WebService.getImageLoader(activity).get(
                    imageUrl,
                    new ImageLoader.ImageListener() {
                        @Override
                        public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                            if (!imageUrl.equals(holder.thumbNail.getTag())) {
                                return;
                            }
                            // A successful response with no bitmap falls back to the default user
                            // icon, the same as an error.
                            if (response.getBitmap() != null) {
                                holder.thumbNail.setImageBitmap(response.getBitmap());
                            } else {
                                holder.thumbNail.setImageResource(R.drawable.user);
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError arg0) {
                            if (!imageUrl.equals(holder.thumbNail.getTag())) {
                                return;
                            }
                            holder.thumbNail.setImageResource(R.drawable.user);
                        }
                    }
            );

            holder.tvName.setText(currentTripModel.user.getU_name(false));
            holder.tvPickAddress.setText(Utils.getFromLocationText(currentTripModel));
            holder.tvDropAddress.setText(Utils.getToLocationText(currentTripModel));
            // Finds the category settings for this trip's category id, ignoring case. If several
            // entries match, the last one wins; if none match, it stays null and both fare and pay
            // mode are hidden.
            CategoryActors categoryActors = null;
            for (CategoryActors categoryActors1 : controller.getCategoryResponseList()) {
                if (categoryActors1.getCategory_id().equalsIgnoreCase(currentTripModel.trip.getCategory_id())) {
                    categoryActors = categoryActors1;
                }
            }
            // Delivery trips ("1") never show pay mode or fare; for other trips each is shown only
            // when the category's flag is "1".
            if (!currentTripModel.trip.getIs_delivery().equals("1")) {
                // A pay mode that is null or only whitespace hides the field, e.g. " " trims to
                // empty.
                if (currentTripModel.trip.getTrip_pay_mode() != null && !currentTripModel.trip.getTrip_pay_mode().trim().isEmpty()) {
                    if (categoryActors != null && categoryActors.getShow_paymode().equalsIgnoreCase("1")) {
                        holder.trip_pay_mode.setVisibility(View.VISIBLE);
                        holder.trip_pay_mode.setText(String.format("%s %s", getLocalizerString("k_1_s8_pay_via"), currentTripModel.trip.getTrip_pay_mode()));
                    } else
                        holder.trip_pay_mode.setVisibility(View.GONE);
                } else
                    holder.trip_pay_mode.setVisibility(View.GONE);

                // The fare is shown only when the zero-defaulted amount parses to more than 0. The
                // displayed text then uses the formatted trip amount and distance, put on two
                // lines, e.g. "Est <amount>\n<distance>".
                if (currentTripModel.trip.getTrip_pay_amountZero() != null && Double.parseDouble(currentTripModel.trip.getTrip_pay_amountZero()) > 0) {
                    if (categoryActors != null && categoryActors.getShow_fare().equalsIgnoreCase("1")) {
                        holder.trip_pay_amount.setVisibility(View.VISIBLE);
                        holder.trip_pay_amount.setText(String.format("%s %s\n%s",
                                getLocalizerString("k_1_s8_est"),
                                controller.formatAmountWithCurrencyUnit(currentTripModel.trip.getTrip_pay_amount()),
                                controller.formatDistanceWithUnit(currentTripModel.trip.getTrip_distance())));
                    } else
                        holder.trip_pay_amount.setVisibility(View.GONE);
                } else
                    holder.trip_pay_amount.setVisibility(View.GONE);
            } else {
                holder.trip_pay_amount.setVisibility(View.GONE);
                holder.trip_pay_mode.setVisibility(View.GONE);
            }

            // The same status text goes to both the hidden accept button and the status label
            // shown on the visible button.
            holder.requestAcceptButton.setText(Utils.getTextOfStatus(currentTripModel.trip.getTrip_status()));

            holder.tvTripStatus.setText(Utils.getTextOfStatus(currentTripModel.trip.getTrip_status()));
            String tripDate;
            try {
                // Only a round-trip outstation ride (is_oneway "0") with an end date gets a range,
                // e.g. "@<start> \n<to> <end>". Every other trip shows just "@<start>".
                if (currentTripModel.trip.getTrip_type().equalsIgnoreCase("outstation")
                        && currentTripModel.trip.getIs_oneway().equalsIgnoreCase("0")
                        && currentTripModel.trip.getTrip_end_date() != null) {
                    tripDate = String.format("@%s \n%s %s",
                            Utils.convertServerDateToAppLocalDate(currentTripModel.trip.getTrip_date()),
                            getLocalizerString("to"),
                            Utils.convertServerDateToAppLocalDate(currentTripModel.trip.getTrip_end_date()));

                } else {
                    tripDate = String.format("@%s", Utils.convertServerDateToAppLocalDate(currentTripModel.trip.getTrip_date()));
                }
            } catch (Exception e) {
                // Any exception while building the range falls back to the single-date form.
                tripDate = String.format("@%s", Utils.convertServerDateToAppLocalDate(currentTripModel.trip.getTrip_date()));
            }
            holder.dateTrip.setText(tripDate);
            // The model is tagged on the request layout so other code can get the row's trip from
            // the view.
            holder.request_layout.setTag(currentTripModel);
            holder.destinationLayoutT.setVisibility(View.VISIBLE);
            // Only the rounded RS button is shown for each row; the plain accept layout stays
            // hidden though it also gets a handler.
            holder.layoutAccept.setVisibility(View.GONE);
            holder.requestAcceptRSButton.setVisibility(View.VISIBLE);

            holder.layoutAccept.setTag(currentTripModel);
            holder.layoutAccept.setOnClickListener(v -> {
                // position is captured at bind time, so it is checked against the current list
                // size before acting. Only trips whose status counts as ongoing can become the
                // current trip.
                if (position != -1 && position < tripHistories.size()) {
                    if (Utils.isOngoingTrip(currentTripModel.trip.getTrip_status())) {
                        mCallback.onCurrentTripChange(currentTripModel);
                    }
                }
            });

            // The delivery "details" link is shown only when is_delivery is "1", ignoring case.
            // Its handler passes the tagged model to the callback.
            if (currentTripModel.trip.getIs_delivery().equalsIgnoreCase("1")) {
                holder.isDeliveryView.setVisibility(View.VISIBLE);
            } else {
                holder.isDeliveryView.setVisibility(View.GONE);
            }
            holder.isDeliveryView.setTag(currentTripModel);
            holder.isDeliveryView.setOnClickListener(view -> mCallback.showDeliveryDetails((TripModel) view.getTag()));

            // Same rule as the hidden accept layout: tapping the visible button switches the
            // current trip only for an in-range, ongoing trip.
            holder.requestAcceptRSButton.setOnClickListener(v -> {
                if (position != -1 && position < tripHistories.size()) {
                    if (Utils.isOngoingTrip(currentTripModel.trip.getTrip_status())) {
                        mCallback.onCurrentTripChange(currentTripModel);
                    }
                }
            });

            holder.pickupAddressMap.setTag(currentTripModel);
            holder.pickupAddressMap.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    // Both map icons pass the same trip to viewOnMap. The callback, not this
                    // adapter, decides which point to show.
                    if(v.getTag() instanceof TripModel)
                    {
                        TripModel trip = (TripModel) v.getTag();

                        if (trip != null && trip.trip != null)
                        {

                            mCallback.viewOnMap(trip.trip);
                        }
                    }
                }
            });

            holder.dropAddressView.setTag(currentTripModel);
            holder.dropAddressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() instanceof TripModel)
                    {
                        TripModel trip = (TripModel) v.getTag();

                        if (trip != null && trip.trip != null)
                        {

                            mCallback.viewOnMap(trip.trip);
                        }
                    }
                }
            });

            holder.callMe.setTag(currentTripModel);
            holder.callMe.setOnClickListener(v ->
            {
                // The instanceof check also covers a null tag, since null is never an instance, so
                // onCallRider always gets a TripModel.
                if(v.getTag() instanceof TripModel)
                {
                    TripModel tripmodel = (TripModel) v.getTag();
                    mCallback.onCallRider(tripmodel);
                }
            });

            // This decides the final visibility of the destination block, overriding the VISIBLE
            // set earlier. Trips without a usable drop hide both the divider and the drop address.
            if (Utils.isDropAvailable(currentTripModel))
            {
                holder.lin.setVisibility(View.VISIBLE);
                holder.destinationLayoutT.setVisibility(View.VISIBLE);
            } else
            {
                holder.lin.setVisibility(View.GONE);
                holder.destinationLayoutT.setVisibility(View.GONE);
            }

            holder.tvTripHistoryServiceName.setText(currentTripModel.trip.getCat_name());
            // The label is built by trip type. Outstation shows "<type> (<single or round trip>) -
            // <category>". Rental shows "<type> (<package>) - <category>". Any other type shows
            // "<type> - <category>", or the pool-request label instead of the type when is_share
            // is "1".
            if (currentTripModel.trip.getTrip_type().equalsIgnoreCase("outstation"))
            {
                holder.tvTripHistoryServiceName.setText(String.format("%s (%s) - %s",
                        Utils.getTextForTripType(currentTripModel.trip.getTrip_type()),
                        currentTripModel.trip.getIs_oneway().equalsIgnoreCase("1") ?
                                getLocalizerString("k_1_s40_sngl_trp") : getLocalizerString("k_1_s40_rnd_trp"),
                        currentTripModel.trip.getCat_name()));

            } else if (currentTripModel.trip.getTrip_type().equalsIgnoreCase("rental")) {
                holder.tvTripHistoryServiceName.setText(String.format("%s (%s) - %s",
                        Utils.getTextForTripType(currentTripModel.trip.getTrip_type()),
                        currentTripModel.trip.getPkg_cat_name(),
                        currentTripModel.trip.getCat_name()));

            } else {
                if (!currentTripModel.trip.getIs_share().equalsIgnoreCase("1"))
                    holder.tvTripHistoryServiceName.setText(String.format("%s - %s",
                            Utils.getTextForTripType(currentTripModel.trip.getTrip_type()),
                            currentTripModel.trip.getCat_name()));
                else holder.tvTripHistoryServiceName.setText(String.format("%s - %s",
                        getLocalizerString("k_r25_s3_pool_rqst"),
                        currentTripModel.trip.getCat_name()));
            }
        }
        // Runs for every bind, including rows whose item was null, so the fixed labels are always
        // in the current language.
        setLocalizeData(holder);
    }

    /**
     * Returns null instead of throwing for position -1, an empty list, or an index past the end,
     * e.g. size 3 and position 3.
     */
    private TripModel getItem(int position) {
        if (position != -1 && tripHistories.size() > 0) {
            if (position <= tripHistories.size() - 1) {
                return tripHistories.get(position);
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return tripHistories.size();
    }

    /**
     * Sets only static, localized captions that don't depend on the trip.
     */
    private void setLocalizeData(MyViewHolder holder) {
        holder.msa_tv_pickup.setText(getLocalizerString("k_1_s11_pickup_n_loc"));
        holder.msa_tv_drop.setText(getLocalizerString("k_11_s8_search_drop_location"));
        holder.callMe.setText(getLocalizerString("s_2_s10_call_me"));
        holder.isDeliveryView.setText(getLocalizerString("k_r9_s3_details"));
    }

    /**
     * Empties the shared list, so the caller's list is cleared too, then asks the RecyclerView to
     * redraw everything.
     */
    public void clear() {
        this.tripHistories.clear();
        notifyDataSetChanged();
    }

    /**
     * Uses the adapter position as the id, so an id follows the slot and not the trip once the
     * list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
