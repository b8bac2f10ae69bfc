/*
 * ListView adapter for a paged trip history. getView fills each row from its TripModel: pickup and
 * drop text, date or date range, seats, a service label and a coloured status. Each row's
 * clickable container is tagged with its TripModel. One shared listener reads that tag to open
 * either the delivery details screen or a TripDetailsDialog. addTrips appends a page, clear
 * empties the list, and getHasMore guesses whether another page exists by comparing the count with
 * getDataLimit.
 */
package com.driver.tripmastercameroon.adaptor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.fragments.TripDetailsDialog;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.modules.deliveryModule.DeliveryDetailsActivity;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.custom.BTextView;

import java.util.ArrayList;

public class CustomRiderAdapter extends BaseAdapter {
    private final Typeface typeface;
    private final Activity activity;
    private final TripDetailsDialog.TripUpdateCallBack tripUpdateCallBack;
    private final ArrayList<TripModel> tripHistories;
    /**
     * One listener serves all rows, because the trip comes from the clicked view's tag. If the tag
     * or its trip is null, the click does nothing. When is_delivery is "1", it starts
     * DeliveryDetailsActivity with the model and trip as extras. Otherwise it shows the details
     * dialog with the update callback.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TripModel info = (TripModel) view.getTag();
            if (info != null && info.trip != null)
                if ((info.trip.getIs_delivery()).equalsIgnoreCase("1")) {
                    Intent intent = new Intent(activity, DeliveryDetailsActivity.class);
                    intent.putExtra("tripModel", info);
                    intent.putExtra("trip", info.trip);
                    // FLAG_ACTIVITY_NEW_TASK lets the details activity start in a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else new TripDetailsDialog(activity, info, false, tripUpdateCallBack).show();
        }
    };

    public CustomRiderAdapter(Activity activity, ArrayList<TripModel> tripHistories, Typeface typeface, TripDetailsDialog.TripUpdateCallBack tripUpdateCallBack) {
        this.activity = activity;
        this.tripHistories = tripHistories;
        this.typeface = typeface;
        this.tripUpdateCallBack = tripUpdateCallBack;
    }

    @Override
    public int getCount() {
        return tripHistories.size();
    }

    @Override
    public TripModel getItem(int i) {
        return tripHistories.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes whenever trips are cleared or added.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyViewHolder viewHolder;
        // The row is inflated against the parent without attaching it. Its holder, built once, is
        // stored on the tag for reuse.
        if (view == null) {

            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.reviewlist, viewGroup, false);
            viewHolder = new MyViewHolder(view);
            view.setTag(viewHolder);
        } else viewHolder = (MyViewHolder) view.getTag();

        // The clickable container is looked up on every bind rather than kept in the holder.
        RelativeLayout revi = view.findViewById(R.id.revi);
        TripModel trip = getItem(i);
        viewHolder.tvPickUpLoc.setText(Utils.getFromLocationText(trip));
        viewHolder.tvDropLoc.setText(Utils.getToLocationText(trip));

        // This start date is replaced further down, once the date range has been worked out.
        viewHolder.tvTime.setText(Utils.convertServerDateToAppLocalDate(trip.trip.getTrip_date()));

        // The drop views and the line leading to them are hidden when Utils.isDropAvailable says
        // the trip has no drop location.
        if (Utils.isDropAvailable(trip)) {
            viewHolder.lin.setVisibility(View.VISIBLE);
            viewHolder.droplay.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lin.setVisibility(View.GONE);
            viewHolder.droplay.setVisibility(View.GONE);
        }

        viewHolder.tvSeats.setText(String.format("%s", trip.trip.getSeats()));
        viewHolder.layoutSeats.setVisibility(View.VISIBLE);
        viewHolder.tvTripHistoryServiceName.setText(trip.trip.getCat_name());
        // The label is picked in this order: outstation, then rental, then shared, then all other
        // trips. So an outstation or rental trip never gets the pool label, even if is_share is
        // "1". Outstation adds single or round trip. Rental adds the package category name.
        if (trip.trip.getTrip_type().equalsIgnoreCase("outstation")) {
            viewHolder.tvTripHistoryServiceName.setText(String.format("%s (%s) - %s", Utils.getTextForTripType(trip.trip.getTrip_type()),
                    trip.trip.getIs_oneway().equalsIgnoreCase("1") ? Localizer.getLocalizerString("k_1_s40_sngl_trp") : Localizer.getLocalizerString("k_1_s40_rnd_trp"), trip.trip.getCat_name()));
        } else if (trip.trip.getTrip_type().equalsIgnoreCase("rental")) {
            viewHolder.tvTripHistoryServiceName.setText(String.format("%s (%s) - %s", Utils.getTextForTripType(trip.trip.getTrip_type()), trip.trip.getPkg_cat_name(),
                    trip.trip.getCat_name()));
        } else if (trip.trip.getIs_share().equalsIgnoreCase("1")) {
            // A shared trip linked to a parent trip shows its id, e.g. category "Eco" with id "52"
            // gives "<pool request> - Eco (<id label> #52)".
            if (trip.trip.getM_trip_idNull() != null) {
                viewHolder.tvTripHistoryServiceName.setText(String.format("%s - %s (%s #%s)",
                        Localizer.getLocalizerString("k_r25_s3_pool_rqst"),
                        trip.trip.getCat_name(),
                        Localizer.getLocalizerString("k_27_s40_id"),
                        trip.trip.getM_trip_id()));
            } else {
                viewHolder.tvTripHistoryServiceName.setText(String.format("%s - %s", Localizer.getLocalizerString("k_r25_s3_pool_rqst"), trip.trip.getCat_name()));
            }
        } else {
            viewHolder.tvTripHistoryServiceName.setText(String.format("%s - %s", Utils.getTextForTripType(trip.trip.getTrip_type()), trip.trip.getCat_name()));
        }

        String time;
        // A round-trip outstation ride with an end date shows its start date, a new line, the
        // localized "to" and its end date. Every other trip shows only its start date. Any
        // exception, such as a null field, falls back to the start date alone.
        try {
            time = (trip.trip.getTrip_type().equalsIgnoreCase("outstation") && trip.trip.getIs_oneway().equalsIgnoreCase("0") && trip.trip.getTrip_end_date() != null) ?
                    String.format("%s \n%s %s",
                            Utils.convertServerDateToAppLocalDate(trip.trip.getTrip_date()), Localizer.getLocalizerString("to"),
                            Utils.convertServerDateToAppLocalDate(trip.trip.getTrip_end_date())) :
                    Utils.convertServerDateToAppLocalDate(trip.trip.getTrip_date());
        } catch (Exception e) {
            time = Utils.convertServerDateToAppLocalDate(trip.trip.getTrip_date());
        }
        viewHolder.tvTime.setText(time);

        // The status text depends on both the trip status and the payment status. The colour
        // depends on the trip status only.
        viewHolder.tripStatus.setText(Utils.getTextForStatus(trip.trip.getTrip_status(), trip.trip.getTrip_pay_status()));
        viewHolder.tripStatus.setTextColor(Utils.getTextColorForStatus(trip.trip.getTrip_status(), activity));

        // The listener reads this tag to know which trip was tapped.
        revi.setTag(trip);
        revi.setOnClickListener(onClickListener);

        return view;
    }

    /**
     * The list from the constructor is emptied in place, so the caller's list is emptied too.
     */
    public void clear() {
        tripHistories.clear();
        notifyDataSetChanged();
    }

    /**
     * Reports more pages when the count is a whole number of full pages, e.g. 10 / 10 = 1.0 and
     * 20 / 10 = 2.0 are true, while 15 / 10 = 1.5 and 0 are false.
     */
    public boolean getHasMore() {
        // Multiplying by 1.0 forces floating-point division, so 25 trips give 2.5 rather than 2,
        // and the whole-number check can fail.
        double pageNuber = this.getCount() * 1.0 / (this.getDataLimit() * 1.0);
        return (pageNuber >= 1 && pageNuber == Math.floor(pageNuber));
    }

    public void addTrips(ArrayList<TripModel> tripModels) {
        // Trips are appended to the same list given to the constructor.
        this.tripHistories.addAll(tripModels);
        this.notifyDataSetChanged();
    }

    public int getDataLimit() {
        // Page size of 10, used by getHasMore to tell whether the last page was full.
        return 10;
    }

    private class MyViewHolder {
        BTextView cost_label, distance_label, promo_label, tax_layout, waiting_label;
        TextView trip_distance;
        TextView tvTripHistoryServiceName,tripStatus;
        final TextView tvTime, tvPickUpLoc, tvDropLoc,tvSeats;
        View lin,droplay,layoutSeats;
        BTextView msa_tv_pickup, msa_tv_drop;

        /**
         * The typeface and the fixed localized pickup and drop labels are applied once, when the
         * row is inflated, not on each bind.
         */
        MyViewHolder(View v) {
            tvTripHistoryServiceName = v.findViewById(R.id.tvTripHistoryServiceName);

            lin = v.findViewById(R.id.lin);
            droplay = v.findViewById(R.id.droplay);
            tripStatus = v.findViewById(R.id.tripStatus);
            msa_tv_pickup = v.findViewById(R.id.msa_tv_pickup);
            msa_tv_drop = v.findViewById(R.id.msa_tv_drop);
            tvTime = v.findViewById(R.id.timestamp);
            tvTime.setTypeface(typeface);
            tvPickUpLoc = v.findViewById(R.id.pickup_location);
            tvPickUpLoc.setTypeface(typeface);
            tvDropLoc = v.findViewById(R.id.drop_location);
            tvDropLoc.setTypeface(typeface);
            tvSeats = v.findViewById(R.id.tvSeats);
            layoutSeats = v.findViewById(R.id.layoutSeats);

            msa_tv_pickup.setText(Localizer.getLocalizerString("k_1_s11_pickup_n_loc"));
            msa_tv_drop.setText(Localizer.getLocalizerString("k_11_s8_search_drop_location"));


        }
    }
}
