/*
 * Backs a list of agency wallet transactions. Each row is inflated once and then reused through a
 * holder kept in the view's tag, and each is bound with a shaded background, a date, the
 * transaction and trip ids, status text and a colored signed amount. Callers append pages with
 * addTransactions or empty the list with clear, and both refresh the list. getLastOffSet reports
 * how many rows are held, so the next page can start there.
 */
package com.driver.tripmastercameroon.modules.walletAgencyModule;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class WalletAgencyAdapter extends BaseAdapter {

    private final Controller controller = Controller.getInstance();
    private final List<AgencyTransaction> transactions;
    private static final String TAG = "WalletAgencyAdapter";
    boolean isLoading = false;


    public WalletAgencyAdapter() {
        transactions = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return transactions.size();
    }

    @Override
    public AgencyTransaction getItem(int position) {
        return transactions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyViewHolder holder;
        // A null convertView means no row is free for reuse, so a new one is inflated and its
        // holder is cached in the tag; otherwise the cached holder is reused and the child views
        // are not looked up again.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.wallet_layout_agency, parent, false);

            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (MyViewHolder) convertView.getTag();

        }

        final AgencyTransaction data = getItem(position);

        if (data != null) {
            holder.bind(data, position, convertView);
        }

        return convertView;
    }

    private class MyViewHolder {
        TextView tvTransId, tvTransDesc, tvTransTime, tvTransAmount;
        View review;

        MyViewHolder(View convertView) {

            review = convertView.findViewById(R.id.walletRoot);
            tvTransTime = (TextView) convertView.findViewById(R.id.trans_time);
            tvTransDesc = (TextView) convertView.findViewById(R.id.trans_desc);
            tvTransId = (TextView) convertView.findViewById(R.id.trans_id);
            tvTransAmount = (TextView) convertView.findViewById(R.id.pay_amount);
        }


        /**
         * The position decides the background shade, and the amount's sign decides its color.
         */
        public void bind(final AgencyTransaction data, int position, View convertView) {
            // alternate row backgrounds
            if ((position % 2) == 1) {
                // Odd positions are white and even ones light grey; for example, row 0 is grey and
                // row 1 is white.
                review.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                review.setBackgroundColor(Color.parseColor("#ededed"));
            }

            tvTransTime.setText(Utils.convertServerDateToAppLocalDate(data.getCreated()));
            tvTransId.setText(String.format("#%s (%s #%s)", data.getId(), Localizer.getLocalizerString("k_8_s11_trip"), data.getTripId()));
            tvTransDesc.setText(Utils.getTextForAgencyTransStatus(data.getStatus()));
            // An amount string that is not a number makes parseFloat throw; otherwise zero or more
            // is green and a negative value such as "-5" is red.
            float amt = Float.parseFloat(data.getAmount());

            tvTransAmount.setTextColor(controller.getResources().getColor((amt >= 0) ? R.color.green : R.color.red));
            tvTransAmount.setText(controller.formatAmountWithCurrencyUnit(amt));
        }
    }

    /**
     * Equals the number of rows held; for example, after two pages of 10 it returns 20.
     */
    public int getLastOffSet() {
        return transactions.size();
    }

    public void clear() {
        transactions.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so a reload from the start needs clear first.
     */
    public void addTransactions(final List<AgencyTransaction> lst) {
        transactions.addAll(lst);
        notifyDataSetChanged();
    }

    /**
     * A constant page size of 10 that does not depend on the rows held.
     */
    public int getDataLimit() {
        return 10;
    }
}
