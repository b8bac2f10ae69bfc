/*
 * Turns each NewTransaction into a wallet list row showing its date, id, type, signed amount,
 * counterpart user and payment-method icons. The caller loads rows in pages through
 * addTransactions and clear and reads getLastOffSet and getDataLimit. Each change calls
 * notifyDataSetChanged so the list redraws. getView reuses rows through MyViewHolder, whose bind
 * also sets a click handler: a trip row fetches its trip through getTripByID and shows it with
 * showTripDetails, while a transfer row hands the transaction back to the activity. The isLoading
 * flag and lastClickTime belong to the adapter, so every row shares them.
 */
package com.driver.tripmastercameroon.modules.walletNewModule;

import android.graphics.Color;
import android.util.Log;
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
import com.driver.tripmastercameroon.fragments.TripDetailsDialog;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.webservice.APIClient;
import com.driver.tripmastercameroon.webservice.APIInterface;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletAdapterNew2 extends BaseAdapter {
    /**
     * Set while a trip lookup is in flight and cleared in both Retrofit callbacks; getTripByID
     * returns early while it is set, so taps during a lookup start no second request.
     */
    boolean isLoading = false;
    private static final String TAG = "WalletAdapterNew2";
    private Controller controller;
    private List<NewTransaction> transactions;
    private WalletActivityNew activity;
    /**
     * Time in milliseconds of the last accepted row click, shared by all rows; zero means no click
     * has been accepted yet.
     */
    private long lastClickTime = 0;

    /**
     * The list starts empty, so rows appear only after addTransactions.
     */
    public WalletAdapterNew2(WalletActivityNew activity) {
        this.activity = activity;
        controller = Controller.getInstance();
        transactions = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return transactions.size();
    }

    @Override
    public NewTransaction getItem(int position) {
        return transactions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so the id of a transaction changes when rows are cleared and
        // loaded again.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        // A recycled row brings its holder in the view tag, so findViewById runs only once per
        // inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.wallet_layout_new_2, parent, false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        NewTransaction transaction = getItem(position);
        if (transaction != null) {
            holder.bind(transaction, position, convertView);
        }

        return convertView;
    }

    /**
     * Caches a row's views and its pending profile-image request, so bind can cancel that request
     * when the row is reused.
     */
    private class MyViewHolder {
        View review;
        View ivRightIcon, layoutTransfer;
        private CircularImageView ivOpsProfile;
        private TextView tvOpsName;
        TextView tvTransTime, tvTransId, tvTransType, tvTripId, tvTransDesc, tvTransAmount;
        ImageView ivTransDirection, ivWallet, ivCash, ivCard;
        /**
         * Handle of the Volley image request started by the latest bind, kept so the next bind of
         * this recycled row can cancel it.
         */
        ImageLoader.ImageContainer imageRequest;

        MyViewHolder(View convertView) {
            review = convertView.findViewById(R.id.root);
            ivRightIcon = convertView.findViewById(R.id.ivRightIcon);
            layoutTransfer = convertView.findViewById(R.id.layoutTransfer);

            ivOpsProfile = (CircularImageView) convertView.findViewById(R.id.ivOpsProfile);
            tvOpsName = (TextView) convertView.findViewById(R.id.tvOpsName);
            tvTransTime = (TextView) convertView.findViewById(R.id.tvTransTime);
            tvTransId = (TextView) convertView.findViewById(R.id.tvTransId);
            tvTripId = (TextView) convertView.findViewById(R.id.tvTripId);
            tvTransType = (TextView) convertView.findViewById(R.id.tvTransType);
            tvTransDesc = (TextView) convertView.findViewById(R.id.tvTransDesc);
            tvTransAmount = (TextView) convertView.findViewById(R.id.tvTransAmount);

            ivCash = (ImageView) convertView.findViewById(R.id.ivCash);
            ivCard = (ImageView) convertView.findViewById(R.id.ivCard);
            ivWallet = (ImageView) convertView.findViewById(R.id.ivWallet);
            ivTransDirection = (ImageView) convertView.findViewById(R.id.ivTransDirection);
        }


        public void bind(NewTransaction transaction, int pos, View view) {
            // Shading alternates by position: odd rows are white and even rows light grey, e.g.
            // position 3 is white and position 4 grey.
            if ((pos % 2) == 1) {
                review.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                review.setBackgroundColor(Color.parseColor("#ededed"));
            }
            tvTransTime.setText(Utils.convertServerDateToAppLocalDate(transaction.getTransDate()));
            tvTransId.setText(String.format("#%s", transaction.getTransactionId()));
            tvTransType.setText(Utils.getTextForTransType(transaction.getTransType()));
            // Only refund transfers, trips and payment changes get a bracketed reference, each
            // behind its own localized label: refunds show the ref id and the other two show the
            // trip id. Every other type clears the text, so a recycled row drops the old value.
            if (transaction.getTransType().equalsIgnoreCase("Refund Transfer"))
                tvTripId.setText(String.format("(%s:%s)", Localizer.getLocalizerString("k_2_s6_ref_id"), transaction.getRefId()));
            else if (transaction.getTransType().equalsIgnoreCase("Trip")) {
                tvTripId.setText(String.format("(%s:%s)", Localizer.getLocalizerString("k_27_s40_id"), transaction.getTripId()));
            } else if (transaction.getTransType().equalsIgnoreCase("Change Payment")) {
                tvTripId.setText(String.format("(%s:%s)", Localizer.getLocalizerString("k_r2_s8_ride"), transaction.getTripId()));
            } else {
                tvTripId.setText("");
            }
            // Uses the same three types as the text above, so the field is hidden exactly when its
            // text was cleared.
            tvTripId.setVisibility(transaction.getTransType().equalsIgnoreCase("Trip") || transaction.getTransType().equalsIgnoreCase("Change Payment") || transaction.getTransType().equalsIgnoreCase("Refund Transfer") ? View.VISIBLE : View.GONE);

            // The amount is the sum of the d-prefixed wallet, cash and card parts, each of which
            // must be a numeric string because parseFloat throws otherwise. Its sign picks the
            // colour: green for zero or more, red below zero. For example, parts of -500, 0 and 0
            // give -500, which is shown in red and printed as 500.
            float amount = (Float.parseFloat(transaction.getdWallet())
                    + Float.parseFloat(transaction.getdCash())
                    + Float.parseFloat(transaction.getdCard()));
            tvTransAmount.setTextColor(controller.getResources().getColor(amount >= 0 ? R.color.green : R.color.red));
            // The right arrow is set on every bind so a recycled row never keeps a left arrow;
            // only a non-negative Transfer switches to the left arrow and is relabelled as
            // Received.
            ivTransDirection.setImageResource(R.drawable.ic_right_arrow_grad);
            // A negative amount is flipped to its magnitude because the colour already carries the
            // sign.
            if (amount < 0) {
                amount *= -1;
            } else if (transaction.getTransType().equalsIgnoreCase("Transfer")) {
                tvTransType.setText(Utils.getTextForTransType("Received"));
                ivTransDirection.setImageResource(R.drawable.ic_left_arrow_grad);
            }
            tvTransAmount.setText(controller.formatAmountWithCurrencyUnitManual(amount, transaction.getdCurr()));
            tvTransDesc.setText(String.format("%s", transaction.getTransDesc()));
            // The transfer block shows only for Transfer rows.
            layoutTransfer.setVisibility(transaction.getTransType().equalsIgnoreCase("Transfer") ? View.VISIBLE : View.GONE);

            // The right icon shows for Transfer and Trip, the two types that react to a click, and
            // is INVISIBLE rather than GONE for other types, so it keeps its space in the row.
            ivRightIcon.setVisibility(transaction.getTransType().equalsIgnoreCase("Transfer") || transaction.getTransType().equalsIgnoreCase("Trip") ? View.VISIBLE : View.INVISIBLE);

            if (imageRequest != null) {
                imageRequest.cancelRequest();
                imageRequest = null;
            }
            if (transaction.getUser() != null) {
                // Any earlier request for this row is cancelled above, so a late image does not
                // land on a recycled row.
                ivOpsProfile.setImageResource(R.drawable.user);
                // The image address is a fixed base plus the user's profile image path. Volley can
                // call onResponse at once with no bitmap, and the listener then keeps the
                // placeholder until a bitmap arrives. An error also falls back to the placeholder.
                imageRequest = WebService.getImageLoader(activity).get("https://apps.rideapp.example/webservices/images/originals/" + transaction.getUser().getUProfileImagePath(), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        if (response.getBitmap() != null) {
                            ivOpsProfile.setImageBitmap(response.getBitmap());
                        } else {
                            ivOpsProfile.setImageResource(R.drawable.user);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ivOpsProfile.setImageResource(R.drawable.user);
                    }
                });
                tvOpsName.setText(transaction.getUser().getU_name(false));
            } else {
                ivOpsProfile.setImageResource(R.drawable.user);
                tvOpsName.setText("");
            }

            // A new listener is set on every bind and captures this row's transaction, so a reused
            // row never opens the item it showed before.
            review.setOnClickListener(v -> {
                if (transaction.getTransType().equalsIgnoreCase("Trip") ||
                        transaction.getTransType().equalsIgnoreCase("Transfer")) {
                    // Ignore clicks that come within 2.5 seconds of the previous one
                    boolean canClick = lastClickTime == 0;
                    // A click is accepted only if more than 2500 ms have passed since the last
                    // accepted one: a tap at 10000 ms after one accepted at 8000 ms is dropped,
                    // while one at 10600 ms goes through.
                    long nowMillis = Calendar.getInstance().getTimeInMillis();
                    if (lastClickTime != 0) {
                        canClick = (nowMillis - lastClickTime) > 2500;
                    }
                    if (!canClick) {
                        return;
                    }
                    // The time is recorded before dispatching, so the window restarts even if the
                    // trip lookup is then skipped because the id is missing or a lookup is already
                    // running.
                    lastClickTime = nowMillis;
                    if (transaction.getTransType().equalsIgnoreCase("Trip")) {
                        String tripid = transaction.getTripId();
                        // A trip id that is null, the literal text null or empty is ignored, so no
                        // lookup runs without a usable id.
                        if (tripid != null && !tripid.equals("null") && !tripid.equals("")) {
                            getTripByID(tripid);
                        }
                    } else if (transaction.getTransType().equalsIgnoreCase("Transfer")) {
                        activity.openTransactionDetailsPage(transaction);
                    }
                }
            });

            // For Trip rows the icons follow the r-prefixed card, wallet and cash fields, and for
            // all other types the d-prefixed fields that make up the amount; each icon is hidden
            // when Utils.isNullOrEmptyOrZero reports its field.
            ivCard.setVisibility(Utils.isNullOrEmptyOrZero(transaction.getTransType().equalsIgnoreCase("Trip") ? transaction.getrCard() : transaction.getdCard()) ?
                    View.GONE : View.VISIBLE);
            ivWallet.setVisibility(Utils.isNullOrEmptyOrZero(transaction.getTransType().equalsIgnoreCase("Trip") ? transaction.getrWallet() : transaction.getdWallet()) ?
                    View.GONE : View.VISIBLE);
            ivCash.setVisibility(Utils.isNullOrEmptyOrZero(transaction.getTransType().equalsIgnoreCase("Trip") ? transaction.getrCash() : transaction.getdCash()) ?
                    View.GONE : View.VISIBLE);
        }
    }


    /**
     * Returns at once while another lookup runs or when no driver is logged in. Otherwise it sends
     * the driver's api key and the trip id, wrapped by WebService.getBodyParams, and queues the
     * call so the answer arrives in the callback below.
     */
    private void getTripByID(String tripId) {
        if (isLoading || controller.getLoggedDriver() == null) {
            return;
        }
        isLoading = true;
        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        Driver loggedDriver = controller.getLoggedDriver();
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("api_key", loggedDriver.getApiKey());
        bodyParams.put("trip_id", tripId);
        apii.getTrips(WebService.getBodyParams(bodyParams)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The flag is cleared first in both callbacks, so an HTTP error or a failed parse
                // still lets the next tap try again.
                isLoading = false;
                if (response.isSuccessful()) {
                    try {
                        // Reading and parsing the body happen inside the try, so a null body or
                        // bad JSON is logged instead of crashing; the dialog opens only when
                        // parseJsonWithTripModel returns true.
                        String jsonStr = response.body().string();
                        TripModel tripModel = new TripModel();
                        if (TripModel.parseJsonWithTripModel(jsonStr, tripModel)) {
                            showTripDetails(tripModel);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "onResponse: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                isLoading = false;
            }
        });

    }

    /**
     * Opens a TripDetailsDialog over the activity only when the model and its trip are set;
     * without an activity nothing happens, and an exception while building or showing the dialog
     * is dropped.
     */
    public void showTripDetails(TripModel tripModel) {
        if (activity == null) {
            return;
        }
        if (tripModel != null && tripModel.trip != null) {
            try {
                TripDetailsDialog pd = new TripDetailsDialog(activity, tripModel, false, null);
                pd.show();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The offset is the number of rows held so far, e.g. 20 after two pages of 10.
     */
    public int getLastOffSet() {
        return transactions.size();
    }

    public void clear() {
        transactions.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, so pages must arrive in order; clear empties the list
     * before a fresh load.
     */
    public void addTransactions(List<NewTransaction> newTransactions) {
        transactions.addAll(newTransactions);
        notifyDataSetChanged();
    }

    public int getDataLimit() {
        return 10;
    }

}
