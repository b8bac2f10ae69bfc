/*
 * Backs a list of incoming trip requests for the driver, binding each TripModel into a recycled
 * row through a view holder kept in the row's tag. getView fills the row from the trip and user
 * data, loads the rider's picture through the Volley image loader, and picks which parts show from
 * the trip type, the delivery flag and the driver category's show_paymode and show_fare switches.
 * Row buttons hand their trip to the RequestFragment.ClickListenerCallback to call, accept, reject
 * or show it on a map, and the notification sound is stopped before accept and reject.
 * setTripHistories and setDriverCat swap the data or the category and redraw the list.
 */
package com.driver.tripmastercameroon.modules.rideSharingModule;

import android.app.Activity;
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
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;

public class RSRTripListAdaptor extends BaseAdapter
{
    //region Variables
    private final Controller controller;
    /**
     * The live list behind the rows. It is held by reference, so clear() also empties the list the
     * caller passed in.
     */
    private ArrayList<TripModel> tripHistories;
    /**
     * May be null; pay mode and fare then stay hidden on every row.
     */
    private CategoryActors driverCat;
    /**
     * Receives every row action: call, accept, reject and view on map.
     */
    private final RequestFragment.ClickListenerCallback mCallback;
    /**
     * Handed along with each reject so the callback knows which fragment the request came from.
     */
    private final Fragment requestFragment;
    //endregion

    //region RSRTripListAdaptor Constructors
    public RSRTripListAdaptor(Activity _act, ArrayList<TripModel> _tripHistories, CategoryActors
            driverCatg, RequestFragment.ClickListenerCallback _mCallback, Fragment _requestFragment)
    {
        this.tripHistories = _tripHistories;
        this.driverCat = driverCatg;
        this.controller = (Controller) _act.getApplication();
        this.mCallback = _mCallback;
        this.requestFragment = _requestFragment;
    }
    //endregion

    //region Overrided Methods
    @Override
    public int getCount()
    {
        return tripHistories.size();
    }

    @Override
    public Object getItem(int position)
    {
        return tripHistories.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Positions double as ids, so an id says nothing about a trip once the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        View view = null;
        RSRTripListAdaptor.MyViewHolder mViewHolder;
        if (convertView == null)
        {
            // Inflated with attachToRoot false because the list adds the row itself; the holder is
            // created once per inflated row and then reused through the tag.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.request_list_items, parent, false);
            mViewHolder = new RSRTripListAdaptor.MyViewHolder(view);
            view.setTag(mViewHolder);
        }
        else
        {
            mViewHolder = (RSRTripListAdaptor.MyViewHolder) convertView.getTag();
            view = convertView;
        }

        // Out-of-range positions skip all trip binding, so a recycled row keeps its previous
        // contents and only gets the localized labels below.
        if (position != -1 && tripHistories.size() > 0 && position <= tripHistories.size() - 1)
        {
            final TripModel data = (TripModel) getItem(position);
            // The passenger details label shows only when the trip carries customer details.
            if (data.trip.getTrip_customer_details() != null)
                mViewHolder.passengerDetails.setVisibility(View.VISIBLE);
            else
                mViewHolder.passengerDetails.setVisibility(View.GONE);

            // The seat count and its layout show only for normal trips.
            if (data.trip.isNormalTrip())
            {
                mViewHolder.tvSeats.setText(String.format("%s", data.trip.getSeats()));
                mViewHolder.layoutSeats.setVisibility(View.VISIBLE);
            }
            else
            {
                mViewHolder.layoutSeats.setVisibility(View.GONE);
            }

            // The image loads asynchronously into the holder captured here, while its image view
            // still carries this URL. A null bitmap or an error falls back to the default user
            // drawable.
            final String imageUrl = "https://apps.example/webservices/images/originals/" + data.user.getUProfileImagePath();
            mViewHolder.thumbNail.setTag(imageUrl);
            WebService.getImageLoader(this.controller.activity).get(imageUrl, new ImageLoader.ImageListener()
            {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate)
                {
                    if (!imageUrl.equals(mViewHolder.thumbNail.getTag()))
                    {
                        return;
                    }
                    if (response.getBitmap() != null)
                    {
                        // load image into imageview
                        mViewHolder.thumbNail.setImageBitmap(response.getBitmap());
                    }
                    else
                    {
                        mViewHolder.thumbNail.setImageResource(R.drawable.user);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error)
                {
                    if (!imageUrl.equals(mViewHolder.thumbNail.getTag()))
                    {
                        return;
                    }
                    mViewHolder.thumbNail.setImageResource(R.drawable.user);
                }
            });

            mViewHolder.tvName.setText(data.user.getU_name(false));
            mViewHolder.tvPickAddress.setText(Utils.getFromLocationText(data));
            mViewHolder.tvDropAddress.setText(Utils.getToLocationText(data));

            // Pay mode shows only for a non-delivery trip with a non-blank pay mode, and only when
            // the category's show_paymode is "1", compared without regard to case.
            if (!data.trip.getIs_delivery().equals("1") && data.trip.getTrip_pay_mode() != null && !data.trip.getTrip_pay_mode().trim().isEmpty() && driverCat != null && driverCat.getShow_paymode().equalsIgnoreCase("1"))
            {
                mViewHolder.trip_pay_mode.setVisibility(View.VISIBLE);
                mViewHolder.trip_pay_mode.setText(String.format("%s %s", Localizer.getLocalizerString("k_1_s8_pay_via"), data.trip.getTrip_pay_mode()));
            }
            else
            {
                mViewHolder.trip_pay_mode.setVisibility(View.GONE);
            }

            // The test parses getTrip_pay_amountZero, but the text formats getTrip_pay_amount with
            // its currency and, on a second line, the distance. Example: "0" hides the fare;
            // "12.5" shows it when show_fare is "1".
            if (!data.trip.getIs_delivery().equals("1") && data.trip.getTrip_pay_amountZero() != null && Double.parseDouble(data.trip.getTrip_pay_amountZero()) > 0 && driverCat != null && driverCat.getShow_fare().equalsIgnoreCase("1"))
            {
                mViewHolder.trip_pay_amount.setVisibility(View.VISIBLE);
                mViewHolder.trip_pay_amount.setText(String.format("%s %s\n%s", Localizer.getLocalizerString("k_1_s8_est"), controller.formatAmountWithCurrencyUnit(data.trip.getTrip_pay_amount()), controller.formatDistanceWithUnit(data.trip.getTrip_distance())));
            }
            else
            {
                mViewHolder.trip_pay_amount.setVisibility(View.GONE);
            }

            mViewHolder.requestAcceptButton.setText(Localizer.getLocalizerString("k_1_s9_accept"));
            String dateTrip;
            try
            {
                // Only an outstation round trip (is_oneway "0") with an end date shows a two-line
                // range. Any exception here, such as a null trip type, falls back to the start
                // date alone.
                if (data.trip.getTrip_type().equalsIgnoreCase("outstation") && data.trip.getIs_oneway().equalsIgnoreCase("0") && data.trip.getTrip_end_date() != null)
                {
                    dateTrip = String.format("@%s \n%s %s", Utils.convertServerDateToAppLocalDate(data.trip.getTrip_date()), Localizer.getLocalizerString("to"), Utils.convertServerDateToAppLocalDate(data.trip.getTrip_end_date()));
                }
                else
                {
                    dateTrip = String.format("@%s", Utils.convertServerDateToAppLocalDate(data.trip.getTrip_date()));
                }
            }
            catch (Exception ignored)
            {
                dateTrip = String.format("@%s", Utils.convertServerDateToAppLocalDate(data.trip.getTrip_date()));
            }
            mViewHolder.dateTrip.setText(dateTrip);
            // Stored under the req_layou id key, so it does not take the view's plain tag.
            mViewHolder.request_layout.setTag(R.id.req_layou, data);
            // delivery requests hide the destination and accept views
            if (data.trip.getIs_delivery() != null && !data.trip.getIs_delivery().equals("1"))
            {
                mViewHolder.destinationLayoutT.setVisibility(View.VISIBLE);
                mViewHolder.layoutAccept.setVisibility(View.VISIBLE);
                mViewHolder.isDeliveryView.setVisibility(View.GONE);
            }
            else
            {
                mViewHolder.destinationLayoutT.setVisibility(View.GONE);
                mViewHolder.layoutAccept.setVisibility(View.GONE);
                mViewHolder.isDeliveryView.setVisibility(View.VISIBLE);
            }

            // The trip rides on the button's tag and is read back at click time, so the listener
            // acts on whatever trip the recycled row holds now.
            mViewHolder.callMe.setTag(data);
            mViewHolder.callMe.setOnClickListener(v ->
            {
                if (v.getTag() instanceof TripModel)
                {
                    TripModel mp = (TripModel) v.getTag();
                    mCallback.onCallRider(mp);
                }
            });

            mViewHolder.layoutAccept.setTag(data);
            mViewHolder.layoutAccept.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    // The captured position is re-checked against the current list, which can
                    // shrink after the row was bound. Only non-delivery trips are accepted. The
                    // item passed is the trip bound to this row.
                    if (position != -1 && position < tripHistories.size() && data.trip.getIs_delivery() != null && !data.trip.getIs_delivery().equals("1"))
                    {
                        controller.stopNotificationSound();
                        mCallback.onAcceptRSTrip(data);
                    }

                }
            });

            // Uses the same guard as accept, so delivery requests can't be rejected from this row.
            mViewHolder.request_reject.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (position != -1 && position < tripHistories.size() && data.trip.getIs_delivery() != null && !data.trip.getIs_delivery().equals("1"))
                    {
                        controller.stopNotificationSound();
                        mCallback.onRejectTrip(data, requestFragment);
                    }
                }
            });

            // Both map icons send the same trip to viewOnMap, each read from its own tag and
            // checked for a non-null trip.
            mViewHolder.pickupAddressMap.setTag(data);
            mViewHolder.pickupAddressMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getTag() instanceof TripModel){
                        TripModel data = (TripModel) view.getTag();
                        if (data != null && data.trip != null) {
                            mCallback.viewOnMap(data.trip);
                        }
                    }
                }
            });

            mViewHolder.dropAddressView.setTag(data);
            mViewHolder.dropAddressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getTag() instanceof TripModel){
                        TripModel data = (TripModel) view.getTag();
                        if (data != null && data.trip != null) {
                            mCallback.viewOnMap(data.trip);
                        }
                    }
                }
            });

            // Runs after the delivery check, so whether a drop location is available decides the
            // final visibility of destinationLayoutT.
            if (Utils.isDropAvailable(data)) {
                mViewHolder.lin.setVisibility(View.VISIBLE);
                mViewHolder.destinationLayoutT.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.lin.setVisibility(View.GONE);
                mViewHolder.destinationLayoutT.setVisibility(View.GONE);
            }
            // The category name is set first, then replaced for each trip type. Example: an
            // outstation trip with is_oneway "1" reads "<type text> (<single trip label>) -
            // <category>". Rental shows the package name and shared trips show the pool label.
            mViewHolder.tvTripHistoryServiceName.setText(data.trip.getCat_name());
            if (data.trip.getTrip_type().equalsIgnoreCase("outstation")){
                mViewHolder.tvTripHistoryServiceName.setText(String.format("%s (%s) - %s", Utils.getTextForTripType(data.trip.getTrip_type()), data.trip.getIs_oneway().equalsIgnoreCase("1") ? Localizer.getLocalizerString("k_1_s40_sngl_trp") : Localizer.getLocalizerString("k_1_s40_rnd_trp"), data.trip.getCat_name()));
            } else if (data.trip.getTrip_type().equalsIgnoreCase("rental")){
                mViewHolder.tvTripHistoryServiceName.setText(String.format("%s (%s) - %s", Utils.getTextForTripType(data.trip.getTrip_type()), data.trip.getPkg_cat_name(), data.trip.getCat_name()));
            } else if (data.trip.getIs_share().equalsIgnoreCase("1")){
                mViewHolder.tvTripHistoryServiceName.setText(String.format("%s - %s", Localizer.getLocalizerString("k_r25_s3_pool_rqst"), data.trip.getCat_name()));
            } else {
                mViewHolder.tvTripHistoryServiceName.setText(String.format("%s - %s", Utils.getTextForTripType(data.trip.getTrip_type()), data.trip.getCat_name()));
            }
        }
        // Applied to every row, including out-of-range positions, so the pickup, drop and call
        // labels are always localized.
        setLocalizeData(mViewHolder);
        return view;
    }
    //endregion

    private void setLocalizeData(RSRTripListAdaptor.MyViewHolder mViewHolder)
    {
        mViewHolder.msa_tv_pickup.setText(Localizer.getLocalizerString("k_1_s11_pickup_n_loc"));
        mViewHolder.msa_tv_drop.setText(Localizer.getLocalizerString("k_11_s8_search_drop_location"));
        mViewHolder.callMe.setText(Localizer.getLocalizerString("s_2_s10_call_me"));

    }

    //region RSRTripListAdaptor methods
    public void clear()
    {
        // Empties the shared list in place rather than replacing it.
        this.tripHistories.clear();
        notifyDataSetChanged();
    }

    /**
     * Caches the row's view lookups so getView does not call findViewById again when a row is
     * recycled.
     */
    private class MyViewHolder
    {
        TextView tvName;
        TextView dateTrip;
        TextView tvPickAddress;
        TextView tvDropAddress;
        View request_layout;
        TextView requestAcceptButton;
        View layoutAccept;
        ImageView request_reject;
        CircularImageView thumbNail;
        TextView trip_pay_mode;
        TextView trip_pay_amount;
        ImageView pickupAddressMap;
        ImageView dropAddressView;
        View destinationLayoutT;
        final TextView msa_tv_pickup;
        final TextView msa_tv_drop;
        final TextView callMe;
        TextView passengerDetails;
        TextView tvSeats;
        View layoutSeats;
        TextView isDeliveryView;
        View lin;
        TextView tvTripHistoryServiceName;

        MyViewHolder(View view)
        {
            callMe = view.findViewById(R.id.callMe);
            tvName = view.findViewById(R.id.name);
            isDeliveryView = view.findViewById(R.id.isDelivery);
            msa_tv_drop = view.findViewById(R.id.msa_tv_drop);
            msa_tv_pickup = view.findViewById(R.id.msa_tv_pickup);
            dateTrip = view.findViewById(R.id.date_trip);
            tvPickAddress = view.findViewById(R.id.pick_address);
            tvDropAddress = view.findViewById(R.id.drop_address);
            layoutAccept = view.findViewById(R.id.layoutAccept);
            requestAcceptButton = view.findViewById(R.id.request_accept);
            request_layout = view.findViewById(R.id.req_layou);
            destinationLayoutT = view.findViewById(R.id.destinationLayoutT);
            thumbNail = view.findViewById(R.id.icon);
            pickupAddressMap = view.findViewById(R.id.pickupAddressMap);
            dropAddressView = view.findViewById(R.id.dropAddressMap);
            trip_pay_mode = view.findViewById(R.id.trip_pay_mode);
            trip_pay_amount = view.findViewById(R.id.trip_pay_amount);
            request_reject = view.findViewById(R.id.request_reject);
            passengerDetails = view.findViewById(R.id.passenger_details);
            tvSeats = view.findViewById(R.id.tvSeats);
            layoutSeats = view.findViewById(R.id.layoutSeats);
            lin = view.findViewById(R.id.lin);
            tvTripHistoryServiceName = view.findViewById(R.id.tvTripHistoryServiceName);
        }
    }

    /**
     * Pay mode and fare visibility depend on the category, so every visible row is redrawn when it
     * changes.
     */
    public void setDriverCat(CategoryActors driverCatg)
    {
        this.driverCat = driverCatg;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so a caller's changes show up only after notifyDataSetChanged.
     */
    public ArrayList<TripModel> getTrips()
    {
        return tripHistories;
    }

    public void setTripHistories(ArrayList<TripModel> tripData)
    {
        // Null or empty input becomes a fresh empty list, so getCount never meets null. A
        // non-empty list is kept by reference.
        if (tripData != null && !tripData.isEmpty())
        {
            this.tripHistories = tripData;
        }
        else
        {
            this.tripHistories = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public boolean hasDriverCat(String cid)
    {
        // False when the category or either id is missing; otherwise ids are compared without
        // regard to case. Example: "5" against "5" gives true.
        if (driverCat == null || Utils.isNullOrEmpty(driverCat.getCategory_id()) || Utils.isNullOrEmpty(cid))
            return false;
        return driverCat.getCategory_id().equalsIgnoreCase(cid);
    }
    //endregion
}
