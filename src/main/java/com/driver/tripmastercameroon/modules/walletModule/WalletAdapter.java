/*
 * Backs a ListView of driver wallet transactions. It keeps the full list it is given and a
 * filtered subset, and getCount, getItem and getView read only from that subset. Each row is
 * filled by an inner holder that formats amounts through the application's Controller, localizes
 * labels and sets view visibility by transaction type. Tapping a row that carries a trip id posts
 * a trip lookup to the server and, when the response parses, opens a trip details dialog. Every
 * change to the full list rebuilds the subset before notifying the view, so the two never drift
 * apart.
 */
package com.driver.tripmastercameroon.modules.walletModule;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WalletAdapter extends BaseAdapter {
    private static final String TAG = "WalletAdapter";

    private final Controller controller;
    private final Activity activity;
    /**
     * Lets getTripByID allow one trip request in flight at a time; both the response and failure
     * callbacks reset it.
     */
    boolean isLoading = false;
    /**
     * The constructor and setter assign the caller's list object itself, so addTransactionListsAll
     * and clear also change the list the caller holds.
     */
    private List<TransactionList> transactionListsAll = new ArrayList<>();
    private List<TransactionList> transactionListsToShow = new ArrayList<>();
    /**
     * Time of the last accepted row click, shared by every row; 0 means no click has been accepted
     * yet.
     */
    private long lastClickTime = 0;

    public WalletAdapter(Activity activity, ArrayList<TransactionList> transactionLists) {
        super();
        this.transactionListsAll = transactionLists;
        // The filter reads transactionListsAll, so it must run after that field is assigned.
        this.transactionListsToShow = getTransactionsToShow();
        this.activity = activity;
        controller = (Controller) this.activity.getApplication();
    }

    /**
     * Keeps an entry if its transaction type is CR, its driver transaction type is Recharge, or
     * its amount is above zero. For example, a DR Trip entry with amount "0" is dropped, while a
     * DR entry with "15.5" is kept. A null or empty full list yields an empty subset.
     */
    private List<TransactionList> getTransactionsToShow() {
        List<TransactionList> transactionsToShow = new ArrayList<>();

        if (transactionListsAll != null && transactionListsAll.size() > 0) {
            for (TransactionList t : transactionListsAll) {
                String transType = t.transactions.getTrans_type();
                String drivertransType = t.driverTransactions.getTrans_type();
                // The amount is parsed before any type check, so every entry, CR ones included,
                // needs a numeric amount. A non-numeric amount throws NumberFormatException, and
                // nothing in this method catches it.
                double amount = Double.parseDouble(t.transactions.getAmount());

                if (transType.equalsIgnoreCase("CR")
                        || drivertransType.equalsIgnoreCase("Recharge")
                        || !(amount <= 0)) {
                    transactionsToShow.add(t);
                }
            }
        }

        return transactionsToShow;
    }

    @Override
    public int getCount() {
        return transactionListsToShow.size();
    }

    @Override
    public TransactionList getItem(int position) {
        return transactionListsToShow.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the filtered subset, so an id can point to a different entry
        // after refiltering.
        return position;
    }

    public void setTransactionListsAll(List<TransactionList> transactionListsAll) {
        this.transactionListsAll = transactionListsAll;
        this.transactionListsToShow = getTransactionsToShow();
        notifyDataSetChanged();
    }

    /**
     * A null full list is replaced with a fresh list first. The whole full list is then
     * refiltered, not just the appended items.
     */
    public void addTransactionListsAll(List<TransactionList> transactionListsAll) {
        if (this.transactionListsAll == null)
            this.transactionListsAll = new ArrayList<>();

        this.transactionListsAll.addAll(transactionListsAll);
        this.transactionListsToShow = getTransactionsToShow();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyViewHolder myViewHolder;
        // A new row is inflated only when none is recycled. Its holder is stored in the view tag
        // so a reused row skips the findViewById lookups.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.wallet_layout, parent, false);
            myViewHolder = new MyViewHolder(convertView);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }

        TransactionList transactionList = getItem(position);

        if (transactionList != null) {
            myViewHolder.bind(convertView, transactionList, position);
        }

        return convertView;
    }

    /**
     * Returns silently while a request is pending or no driver is logged in. Otherwise it sends
     * api_key, driver_id and trip_id through WebService.getBodyParams to getTrips, asynchronously.
     */
    private void getTripByID(String tripID) {
        if (isLoading || controller.getLoggedDriver() == null)
            return;

        isLoading = true;
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Driver driver = controller.getLoggedDriver();
        Map<String, String> params = new HashMap<>();
        params.put("api_key", driver.getApiKey());
        params.put("driver_id", driver.getDriver_id());
        params.put("trip_id", tripID);

        Call<ResponseBody> call = apiService.getTrips(
                WebService.getBodyParams(params));

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The flag is cleared before parsing, so a later tap can retry even if this
                // response fails to parse.
                isLoading = false;

                if (response.isSuccessful()) {
                    try {
                        String res = response.body().string();
                        TripModel tripModel = new TripModel();
                        // The boolean returned while filling tripModel decides whether the dialog
                        // is shown; a false result ends the tap silently.
                        boolean isSuccess = TripModel.parseJsonWithTripModel(res, tripModel);

                        if (isSuccess) {
                            showTripDetails(tripModel);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "onResponse: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only releases the flag; nothing is shown to the driver.
                isLoading = false;
            }
        });
    }

    /**
     * Needs an activity, a model and its trip. Any exception thrown while building or showing the
     * dialog is caught and dropped.
     */
    public void showTripDetails(final TripModel tripModel) {
        if (activity == null || tripModel == null || tripModel.trip == null)
            return;

        try {
            TripDetailsDialog tripDetailsDialog = new TripDetailsDialog(activity, tripModel, false, null);
            tripDetailsDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Empties both lists. Because the full list may be the caller's own object, the caller's list
     * is emptied too.
     */
    public void clear() {
        transactionListsAll.clear();
        transactionListsToShow.clear();
        notifyDataSetChanged();
    }

    private class MyViewHolder {
        View walletRoot;
        TextView trans_desc;
        TextView transTime;
        TextView balanceView;
        TextView payAmount;
        TextView commAmount;
        TextView transId, walletAmount, cardAmount;


        MyViewHolder(View itemView) {
            walletRoot = itemView.findViewById(R.id.walletRoot);
            trans_desc = (TextView) itemView.findViewById(R.id.trans_desc);
            transTime = (TextView) itemView.findViewById(R.id.trans_time);
            balanceView = (TextView) itemView.findViewById(R.id.rem_amount);
            payAmount = (TextView) itemView.findViewById(R.id.pay_amount);
            commAmount = (TextView) itemView.findViewById(R.id.comm_amt);
            transId = (TextView) itemView.findViewById(R.id.trans_id);
            walletAmount = (TextView) itemView.findViewById(R.id.wallet_amount);
            cardAmount = (TextView) itemView.findViewById(R.id.card_amount);
        }

        public void bind(View convertView, final TransactionList transactionList, int cpos) {

            String closing_balance = transactionList.transactions.getCurrent_bal();
            String pay_trans_type = transactionList.transactions.getTrans_type();

            // Positions count within the filtered subset. Position 0 gets the grey colour and
            // position 1 the light one, alternating from there.
            if (cpos % 2 == 1) {
                walletRoot.setBackgroundColor(Color.parseColor("#FAF8FD"));
            } else {
                walletRoot.setBackgroundColor(Color.parseColor("#D3D3D3"));
            }

            // Picks the label from both types. CR with Recharge reads as added and CR otherwise as
            // earned; a non-CR Recharge reads as cash out and anything else as fee. CR amounts are
            // green, the rest use the theme colour.
            if (pay_trans_type.equalsIgnoreCase("CR")) {
                if (transactionList.driverTransactions.getTrans_type().equalsIgnoreCase("Recharge"))
                    payAmount.setText(String.format(Locale.ENGLISH, "%s: %s", Localizer.getLocalizerString("k_27_s42_added"), controller.formatAmountWithCurrencyUnit(transactionList.transactions.getAmount())));
                else payAmount.setText(String.format(Locale.ENGLISH, "%s: %s", Localizer.getLocalizerString("k_27_s40_earned"), controller.formatAmountWithCurrencyUnit(transactionList.transactions.getAmount())));
                payAmount.setTextColor(activity.getResources().getColor(R.color.green));
            } else {
                if (transactionList.driverTransactions.getTrans_type().equalsIgnoreCase("Recharge"))
                    payAmount.setText(String.format(Locale.ENGLISH, "%s: %s", Localizer.getLocalizerString("k_27_s43_cash_out"), controller.formatAmountWithCurrencyUnit(transactionList.transactions.getAmount())));
                else payAmount.setText(String.format(Locale.ENGLISH, "%s: %s", Localizer.getLocalizerString("k_27_s40_fee"), controller.formatAmountWithCurrencyUnit(transactionList.transactions.getAmount())));
                payAmount.setTextColor(activity.getResources().getColor(R.color.theme));
            }

            cardAmount.setText(String.format(Locale.ENGLISH, "%s: %s", Localizer.getLocalizerString("k_r39_s9_card"), controller.formatAmountWithCurrencyUnit(transactionList.transactions.getCard_amt())));
            walletAmount.setText(String.format(Locale.ENGLISH, "%s: %s", Localizer.getLocalizerString("k_r39_s9_wallet"), controller.formatAmountWithCurrencyUnit(transactionList.transactions.getWallet_amt())));

            // A negative balance is shown as its magnitude with a "-" prefix; for example, "-12.5"
            // becomes 12.5 formatted with "-". A balance that fails to parse falls back to
            // formatting the raw string.
            try {
                float amount = Float.parseFloat(closing_balance);
                if (amount < 0) {
                    amount = amount * -1f;
                    balanceView.setText(String.format(Locale.ENGLISH, "%s: %s", Localizer.getLocalizerString("k_27_s40_curr_bal"), controller.formatAmountWithCurrencyUnitWithPrefix(amount, "-")));

                } else {
                    balanceView.setText(String.format(Locale.ENGLISH, "%s: %s", Localizer.getLocalizerString("k_27_s40_curr_bal"), controller.formatAmountWithCurrencyUnit(closing_balance)));
                }
            } catch (Exception e) {
                Log.e(TAG, "getView: " + e.getMessage(), e);
                balanceView.setText(String.format(Locale.ENGLISH, "%s: %s", Localizer.getLocalizerString("k_27_s40_curr_bal"), controller.formatAmountWithCurrencyUnit(closing_balance)));
            }

            transTime.setText(Utils.convertServerDateToAppLocalDate(transactionList.transactions.getCreated()));
            transId.setText(String.format(Locale.ENGLISH, "%s: %s", Localizer.getLocalizerString("k_27_s40_id"), transactionList.transactions.getTransaction_id()));

            // Rows are recycled, so the commission line is hidden first and shown again only for
            // Trip entries. Otherwise a reused row would keep the previous row's state.
            commAmount.setVisibility(View.GONE);
            if (transactionList.driverTransactions != null) {
                String transDescr = transactionList.driverTransactions.getTrans_description();
                // A missing description, including the literal text "null", falls back to the
                // transaction type, which is then used as the localizer key.
                if (transDescr == null || transDescr.isEmpty() || transDescr.equalsIgnoreCase("null"))
                    transDescr = transactionList.transactions.getTrans_type();
                trans_desc.setText(Localizer.getLocalizerString(transDescr));

                // Only Subscription entries show the wallet and card split. Trip entries show the
                // commission, and for CR also append the pay mode to the amount label.
                if (transactionList.driverTransactions.getTrans_type().equalsIgnoreCase("Subscription")) {
                    walletAmount.setVisibility(View.VISIBLE);
                    cardAmount.setVisibility(View.VISIBLE);
                } else {
                    walletAmount.setVisibility(View.GONE);
                    cardAmount.setVisibility(View.GONE);
                    if (transactionList.driverTransactions.getTrans_type().equalsIgnoreCase("Trip")) {
                        if (pay_trans_type.equalsIgnoreCase("CR")) {
                            payAmount.setText(String.format("%s (%s)", payAmount.getText().toString(), Utils.getTextForTransPaymode(transactionList.driverTransactions.getTrans_pay_mode())));
                        }
                        commAmount.setText(String.format(Locale.ENGLISH, "%s: %s", Localizer.getLocalizerString("k_27_s40_commission"), controller.formatAmountWithCurrencyUnit(transactionList.driverTransactions.getCommission_amt())));
                        commAmount.setVisibility(View.VISIBLE);
                    }
                }

                // The listener is set on every bind so that it captures the entry now shown in the
                // recycled row.
                walletRoot.setOnClickListener(v -> {
                    //handle multiple clicks
                    boolean allowClick = false;
                    long now = Calendar.getInstance().getTimeInMillis();
                    if (lastClickTime == 0) {
                        allowClick = true;
                    } else {
                        // A tap is accepted only if it comes more than 2500 ms after the last
                        // accepted one, across all rows. For example, with an accepted tap at
                        // 1000, a tap at 3000 (a gap of 2000) is ignored, while one at 3600 (a gap
                        // of 2600) is accepted.
                        allowClick = (now - lastClickTime > 2500);
                    }

                    if (allowClick) {
                        lastClickTime = now;

                        if (transactionList.driverTransactions != null) {

                            String tripID = transactionList.driverTransactions.getTrip_id();
                            // The trip id must not be null, the literal "null" or empty before a
                            // lookup is sent.
                            if (tripID != null && !tripID.equals("null") && !tripID.equals("")) {
                                getTripByID(tripID);
                            }
                        }
                    }
                });
            }
        }

    }

}
