/*
 * Lists trips already assigned to the driver, one row per TripModel, and sends row actions back to
 * the hosting fragment through a ClickListenerCallback. getView fills each row in turn. It sets
 * passenger and seat details, a Volley-loaded profile image and the addresses. Pay mode and fare
 * are shown only when the trip's category allows them, followed by the trip time, and then either
 * an arrive button or a countdown based on the minutes left until the trip starts. Most clickable
 * views carry the row's TripModel as their tag, and their listeners read it at click time.
 * setTripList replaces the data or appends a page to it, and getHasMore assumes pages of getLimit
 * items.
 */
package com.driver.tripmastercameroon.adaptor;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.fragments.AsignedRequestFragment;
import com.driver.tripmastercameroon.fragments.RequestFragment;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.CategoryActors;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AssignedTripListAdaptor extends BaseAdapter {
    /**
     * Held by reference and changed in place by clear and setTripList, so the caller's list
     * changes along with the adapter.
     */
    private final ArrayList<TripModel> tripHistories;
    private final Typeface typeface;
    private final Activity activity;
    private final Controller controller;
    /**
     * Receives accept, cancel, map, call and passenger-call events. Accept and cancel also pass
     * requestFragment, so the callback knows which screen raised them.
     */
    private final RequestFragment.ClickListenerCallback mCallback;
    private final AsignedRequestFragment requestFragment;

    public AssignedTripListAdaptor(Activity activity, ArrayList<TripModel> tripHistories, Typeface typeface, RequestFragment.ClickListenerCallback clickListenerCallback, AsignedRequestFragment requestFragment) {
        this.tripHistories = tripHistories;
        this.typeface = typeface;
        this.activity = activity;
        controller = (Controller) activity.getApplication();
        mCallback = clickListenerCallback;
        this.requestFragment = requestFragment;
    }

    @Override
    public int getCount() {
        return tripHistories.size();
    }

    /**
     * Returns null only for positions past the end. A negative position still throws from
     * ArrayList.get.
     */
    @Override
    public Object getItem(int position) {
        if (tripHistories.size() > position)
            return tripHistories.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The offset for the next page request equals the rows loaded so far, for example 20 after two
     * pages of 10.
     */
    public int getLastOffset() {
        return tripHistories.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder mViewHolder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.request_list_items, parent, false);
            convertView.setTag(mViewHolder = new MyViewHolder(convertView));
        } else {
            mViewHolder = (MyViewHolder) convertView.getTag();
        }
        if (getItem(position) != null) {
            TripModel trip = ((TripModel) getItem(position));

            // The passenger details link is hidden only when both the customer details and the
            // trip members are absent.
            if (trip.trip.getTrip_customer_details() == null && trip.trip.getTrip_members() == null) {
                mViewHolder.passengerDetails.setVisibility(View.GONE);
            } else {
                mViewHolder.passengerDetails.setVisibility(View.VISIBLE);

            }
            // The seat count appears only for normal trips. Other trips hide the whole seats
            // layout.
            if (trip.trip.isNormalTrip()) {
                mViewHolder.tvSeats.setText(String.format("%s", ((TripModel) getItem(position)).trip.getSeats()));
                mViewHolder.layoutSeats.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.layoutSeats.setVisibility(View.GONE);
            }

            // The image callback may arrive after the row is recycled, so the holder captured here
            // takes it only while its image view still carries this URL.
            final MyViewHolder imageHolder = mViewHolder;
            // The URL is the fixed image base plus the user's profile image path. It is set as the
            // view's tag so that late callbacks can tell whether the row still shows this trip.
            final String imageUrl = "https://app-host.example/webservices/images/originals/" + ((TripModel) getItem(position)).user.getUProfileImagePath();
            imageHolder.thumbNail.setTag(imageUrl);
            WebService.getImageLoader(activity).get(imageUrl, new ImageLoader.ImageListener() {

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    if (!imageUrl.equals(imageHolder.thumbNail.getTag()))
                        return;
                    // Volley's ImageLoader can report an immediate response with a null bitmap
                    // while the download is still running. In that case the placeholder is shown
                    // until a later response carries the real image.
                    if (response.getBitmap() != null)
                        imageHolder.thumbNail.setImageBitmap(response.getBitmap());
                    else
                        imageHolder.thumbNail.setImageResource(R.drawable.user);
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (!imageUrl.equals(imageHolder.thumbNail.getTag()))
                        return;
                    imageHolder.thumbNail.setImageResource(R.drawable.user);
                }
            });


            mViewHolder.tvName.setText(((TripModel) getItem(position)).user.getU_name(false));
            mViewHolder.tvPickAddress.setText(Utils.getFromLocationText((TripModel) getItem(position)));
            mViewHolder.tvDropAddress.setText(Utils.getToLocationText((TripModel) getItem(position)));

            // The loop keeps the last category whose id matches the trip's category, ignoring
            // case. If none matches, categoryActor stays null, and both pay mode and fare stay
            // hidden.
            CategoryActors categoryActor = null;
            for (CategoryActors category : controller.getCategoryResponseList()) {
                if (category.getCategory_id().equalsIgnoreCase(((TripModel) getItem(position)).trip.getCategory_id()))
                    categoryActor = category;
            }

            // Pay mode shows only for non-delivery trips with a non-blank pay mode whose category
            // has show_paymode set to "1".
            if (!trip.trip.getIs_delivery().equals("1") && trip.trip.getTrip_pay_mode() != null && !trip.trip.getTrip_pay_mode().trim().isEmpty() && categoryActor != null && categoryActor.getShow_paymode().equalsIgnoreCase("1")) {
                mViewHolder.trip_pay_mode.setVisibility(View.VISIBLE);
                mViewHolder.trip_pay_mode.setText(String.format("%s %s", com.driver.tripmastercameroon.utils.Localizer.getLocalizerString("k_1_s8_pay_via"), trip.trip.getTrip_pay_mode()));
            } else {
                mViewHolder.trip_pay_mode.setVisibility(View.GONE);
            }

            // The fare shows only when the parsed amount is above zero and the category's
            // show_fare is "1". The estimate goes on the first line and the distance on the
            // second.
            if (!trip.trip.getIs_delivery().equals("1") && trip.trip.getTrip_pay_amountZero() != null && Double.parseDouble(trip.trip.getTrip_pay_amountZero()) > 0 && categoryActor != null && categoryActor.getShow_fare().equalsIgnoreCase("1")) {
                mViewHolder.trip_pay_amount.setVisibility(View.VISIBLE);
                mViewHolder.trip_pay_amount.setText(String.format("%s %s\n%s", Localizer.getLocalizerString("k_1_s8_est"), controller.formatAmountWithCurrencyUnit(((TripModel) getItem(position)).trip.getTrip_pay_amount()), controller.formatDistanceWithUnit(trip.trip.getTrip_distance())));
            } else {
                mViewHolder.trip_pay_amount.setVisibility(View.GONE);

            }

            String tripTimeString;
            // A round-trip outstation trip with an end date shows both its start and end times.
            // Any exception here, such as a null trip type, falls back to the start time only.
            try {
                if (trip.trip.getTrip_type().equalsIgnoreCase("outstation") && trip.trip.getIs_oneway().equalsIgnoreCase("0") && trip.trip.getTrip_end_date() != null)
                    tripTimeString = String.format("@%s \n%s %s", Utils.convertServerDateToAppLocalDate(((TripModel) getItem(position)).trip.getTrip_date()), Localizer.getLocalizerString("to"), Utils.convertServerDateToAppLocalDate(((TripModel) getItem(position)).trip.getTrip_end_date()));
                else
                    tripTimeString = String.format("@%s", Utils.convertServerDateToAppLocalDate(((TripModel) getItem(position)).trip.getTrip_date()));
            } catch (Exception e) {
                tripTimeString = String.format("@%s", Utils.convertServerDateToAppLocalDate(((TripModel) getItem(position)).trip.getTrip_date()));

            }
            mViewHolder.dateTrip.setText(tripTimeString);

            // Gives the whole minutes until the trip starts, clamped to 0 once the start time has
            // passed.
            long difference = printDifference(Utils.stringToDate(((TripModel) getItem(position)).trip.getTrip_date()));

            // With 45 minutes left the arrive button shows. At exactly 60 this first branch still
            // wins. With 150 minutes left the countdown reads 2 hours and 30 minutes. At 1440
            // minutes or more it shows only the trip date.
            if (difference <= 60) {
                mViewHolder.requestAcceptButton.setText(Localizer.getLocalizerString("k_98_s4_arrive"));
                mViewHolder.layoutAccept.setVisibility(View.VISIBLE);
                mViewHolder.countDouwnTextView.setVisibility(View.GONE);
            } else {
                mViewHolder.layoutAccept.setVisibility(View.GONE);
                mViewHolder.countDouwnTextView.setVisibility(View.VISIBLE);
                if (difference >= 60 * 24)
                    mViewHolder.countDouwnTextView.setText(Utils.convertServerDateToAppLocalDateOnly(((TripModel) getItem(position)).trip.getTrip_date()));
                else {
                    mViewHolder.countDouwnTextView.setText(formatHoursAndMinutes((int) difference));
                }

            }

            // The tag is reset on every bind, so a recycled row's accept button always points at
            // the trip now shown.
            mViewHolder.layoutAccept.setTag(getItem(position));
            mViewHolder.layoutAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The notification sound is stopped before the accept is passed to the
                    // callback.
                    controller.stopNotificationSound();
                    // The trip bound to this row, as reject takes it, even if the list changed since.
                    if ((v.getTag()) instanceof TripModel) {
                        TripModel trip = ((TripModel) (v.getTag()));
                        mCallback.onAcceptAssignedTrip(trip, requestFragment);
                    }

                }
            });


            mViewHolder.request_reject.setTag(getItem(position));
            mViewHolder.request_reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((v.getTag()) instanceof TripModel) {
                        TripModel trip = ((TripModel) (v.getTag()));
                        // Reject acts only for trips whose is_delivery is present and not "1". On
                        // delivery trips the tap does nothing.
                        if (trip.trip.getIs_delivery() != null && !trip.trip.getIs_delivery().equals("1")) {
                            controller.stopNotificationSound();
                            mCallback.onCancelAssignedTrip(trip, requestFragment);
                        }
                    }
                }
            });

            // Both map icons pass only the inner trip object, and they do so only when it is
            // present.
            mViewHolder.pickupAddressMap.setTag(getItem(position));
            mViewHolder.pickupAddressMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((v.getTag()) instanceof TripModel) {
                        TripModel trip = ((TripModel) (v.getTag()));
                        if (trip != null && trip.trip != null)
                            mCallback.viewOnMap(trip.trip);
                    }
                }
            });

            mViewHolder.dropAddressView.setTag(getItem(position));
            mViewHolder.dropAddressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((v.getTag()) instanceof TripModel) {
                        TripModel trip = ((TripModel) (v.getTag()));
                        if (trip != null && trip.trip != null)
                            mCallback.viewOnMap(trip.trip);
                    }
                }
            });

            // This listener reads the trip captured during this bind rather than a tag. A new
            // listener is set on every bind, so a recycled row still opens the trip it now shows.
            mViewHolder.passengerDetails.setOnClickListener(v -> {
                TripModel tripModel = trip;
                if (tripModel != null && tripModel.trip != null) {
                    {
                        Dialog dialog = new Dialog(activity);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.someone_else_dialog);

                        TextView passengerTitle = (TextView) dialog.findViewById(R.id.passengerTitle);
                        BTextView passengerNameTv = (BTextView) dialog.findViewById(R.id.passengerName);
                        BTextView passengerMobile = (BTextView) dialog.findViewById(R.id.passengerMobile);

                        String people = tripModel.trip.getTrip_customer_details();
                        try {
                            // Null customer details are parsed as an empty object, so the dialog
                            // keeps its layout's default name and phone. Keys that are missing are
                            // skipped, and malformed JSON is only logged.
                            JSONObject peopleObject = new JSONObject(people != null ? people : "{}");
                            if (peopleObject.has("p_name")) {
                                passengerNameTv.setText(peopleObject.getString("p_name"));
                            }
                            if (peopleObject.has("p_phone")) {
                                passengerMobile.setText(peopleObject.getString("p_phone"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        passengerTitle.setText(Localizer.getLocalizerString("k_s3_passenger_details"));
                        ((BTextView) dialog.findViewById(R.id.passengerNameTv)).setText(Localizer.getLocalizerString("k_s3_passenger_name"));
                        ((BTextView) dialog.findViewById(R.id.passengerMobileTv)).setText(Localizer.getLocalizerString("k_s3_passenger_phone"));

                        ImageView cross = dialog.findViewById(R.id.close_button);
                        cross.setOnClickListener(view1 -> dialog.dismiss());
                        ImageView call = dialog.findViewById(R.id.ivCall);
                        // The call button reads the phone and name from the dialog's text views at
                        // tap time, so it uses whatever was filled in above.
                        call.setOnClickListener(view1 -> mCallback.onCallPassenger(passengerMobile.getText().toString(), passengerNameTv.getText().toString()));


                        dialog.show();
                    }
                }
            });

            mViewHolder.callMe.setTag(getItem(position));
            mViewHolder.callMe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((v.getTag()) instanceof TripModel) {
                        TripModel trip = ((TripModel) (v.getTag()));
                        mCallback.onCallRider(trip);
                    }
                }
            });

            // The drop address and its connector line appear only when Utils reports a drop
            // location for the trip.
            if (Utils.isDropAvailable((((TripModel) getItem(position))))) {
                mViewHolder.lin.setVisibility(View.VISIBLE);
                mViewHolder.destinationLayoutT.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.lin.setVisibility(View.GONE);
                mViewHolder.destinationLayoutT.setVisibility(View.GONE);
            }

            mViewHolder.tvTripHistoryServiceName.setText(trip.trip.getCat_name());

            // Outstation is checked first and shows the trip type, one-way or round trip, and the
            // category. Rental shows its package name. A shared trip shows the pool label. Any
            // other trip shows the type and the category.
            if (trip.trip.getTrip_type().equalsIgnoreCase("outstation")) {
                mViewHolder.tvTripHistoryServiceName.setText(String.format("%s (%s) - %s", Utils.getTextForTripType(trip.trip.getTrip_type()), trip.trip.getIs_oneway().equalsIgnoreCase("1") ? Localizer.getLocalizerString("k_1_s40_sngl_trp") : Localizer.getLocalizerString("k_1_s40_rnd_trp"), trip.trip.getCat_name()));
            } else if (trip.trip.getTrip_type().equalsIgnoreCase("rental")) {
                mViewHolder.tvTripHistoryServiceName.setText(String.format("%s (%s) - %s", Utils.getTextForTripType(trip.trip.getTrip_type()), trip.trip.getPkg_cat_name(), trip.trip.getCat_name()));

            } else if (trip.trip.getIs_share().equalsIgnoreCase("1")) {
                mViewHolder.tvTripHistoryServiceName.setText(String.format("%s - %s", Localizer.getLocalizerString("k_r25_s3_pool_rqst"), trip.trip.getCat_name()));
            } else {
                mViewHolder.tvTripHistoryServiceName.setText(String.format("%s - %s", Utils.getTextForTripType(trip.trip.getTrip_type()), trip.trip.getCat_name()));
            }
        }
        // Runs even when the item is null, so the row's fixed labels are always localized.
        setLocalizeData(mViewHolder);
        return convertView;
    }

    private void setLocalizeData(MyViewHolder mViewHolder) {
        mViewHolder.msa_tv_pickup.setText(Localizer.getLocalizerString("k_1_s11_pickup_n_loc"));
        mViewHolder.msa_tv_drop.setText(Localizer.getLocalizerString("k_11_s8_search_drop_location"));
        mViewHolder.callMe.setText(Localizer.getLocalizerString("s_2_s10_call_me"));
        mViewHolder.passengerDetails.setText(Localizer.getLocalizerString("k_s3_passenger_details"));
    }

    /**
     * For 125 minutes the remainder 5 is padded to "05" and the hours are 2, and both go into the
     * localized pattern. Locale.ENGLISH keeps the hour digits in ASCII.
     */
    public static String formatHoursAndMinutes(int totalMinutes) {
        String minutes = Integer.toString(totalMinutes % 60);
        minutes = minutes.length() == 1 ? "0" + minutes : minutes;
        return String.format(Locale.ENGLISH, Localizer.getLocalizerString("k_1_s8_tm_rmn_trip_strt"), totalMinutes / 60, minutes);
    }

    public void clear() {
        tripHistories.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the whole minutes from now until the given date, or 0 if it has passed.
     */
    public long printDifference(Date startDate) {
        // A start time in the past gives a negative difference, which is clamped to 0.
        long different = startDate.getTime() - new Date().getTime();
        if (different <= 0)
            different = 0;

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;

        // Integer division truncates, so 119,999 ms becomes 1 minute.
        long elapsedMinutes = different / minutesInMilli;

        return elapsedMinutes;
    }

    public boolean getHasMore() {
        // True when one or more full pages of 10 are loaded, e.g. 10 or 20 rows.
        return getCount() > 0 && getCount() % getLimit() == 0;
    }

    /**
     * Fixed page size used by getHasMore. A final page of exactly 10 also counts as a full page.
     */
    public int getLimit() {
        return 10;
    }

    /**
     * When appendData is false the current rows are replaced. When it is true the new page is
     * added after them.
     */
    public void setTripList(ArrayList<TripModel> tripList, boolean appendData) {
        if (!appendData)
            tripHistories.clear();
        tripHistories.addAll(tripList);
        notifyDataSetChanged();
    }

    /**
     * Looks up every row view once per inflated row. The typeface is applied to the name and both
     * addresses here, not on each bind.
     */
    private class MyViewHolder {
        final TextView callMe, tvName, msa_tv_drop, msa_tv_pickup;
        final TextView tvPickAddress;
        final TextView tvDropAddress;
        final View layoutAccept;
        ImageView pickupAddressMap, dropAddressView;
        TextView requestAcceptButton, dateTrip;
        ImageView request_reject;
        TextView countDouwnTextView, trip_pay_mode, trip_pay_amount;
        final TextView passengerDetails;
        final CircularImageView thumbNail;
        View lin, destinationLayoutT;
        TextView tvTripHistoryServiceName;

        TextView tvSeats;
        View layoutSeats;

        MyViewHolder(View convertView) {
            callMe = (TextView) convertView.findViewById(R.id.callMe);
            tvName = (TextView) convertView.findViewById(R.id.name);
            tvName.setTypeface(typeface);
            msa_tv_drop = (TextView) convertView.findViewById(R.id.msa_tv_drop);
            msa_tv_pickup = (TextView) convertView.findViewById(R.id.msa_tv_pickup);
            tvPickAddress = (TextView) convertView.findViewById(R.id.pick_address);
            tvPickAddress.setTypeface(typeface);
            tvDropAddress = (TextView) convertView.findViewById(R.id.drop_address);
            tvDropAddress.setTypeface(typeface);
            layoutAccept = convertView.findViewById(R.id.layoutAccept);
            requestAcceptButton = (TextView) convertView.findViewById(R.id.request_accept);
            thumbNail = (CircularImageView) convertView.findViewById(R.id.icon);
            pickupAddressMap = (ImageView) convertView.findViewById(R.id.pickupAddressMap);
            dropAddressView = (ImageView) convertView.findViewById(R.id.dropAddressMap);
            dateTrip = (TextView) convertView.findViewById(R.id.date_trip);
            request_reject = (ImageView) convertView.findViewById(R.id.request_reject);
            countDouwnTextView = (TextView) convertView.findViewById(R.id.countDownTime);
            trip_pay_mode = (TextView) convertView.findViewById(R.id.trip_pay_mode);
            trip_pay_amount = (TextView) convertView.findViewById(R.id.trip_pay_amount);
            passengerDetails = (TextView) convertView.findViewById(R.id.passenger_details);
            lin = convertView.findViewById(R.id.lin);
            destinationLayoutT = convertView.findViewById(R.id.destinationLayoutT);
            tvTripHistoryServiceName = (TextView) convertView.findViewById(R.id.tvTripHistoryServiceName);
            tvSeats = (TextView) convertView.findViewById(R.id.tvSeats);
            layoutSeats = convertView.findViewById(R.id.layoutSeats);

        }


    }

}
