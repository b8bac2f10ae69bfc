/*
 * Adapts a list of Referral to ListView rows. The caller's ArrayList is held as given, and clear
 * and addReferrals change that list and then notify the view, so each new page is appended to what
 * is already shown. getView reuses a row's binding through the view tag and puts empty text
 * wherever a value is missing.
 */
package com.driver.tripmastercameroon.modules.referralModule;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.databinding.ReferralListItemBinding;
import com.driver.tripmastercameroon.utils.Utils;

import java.util.ArrayList;

/**
 * The referrals list, filled page by page: each row shows the referred person's name and kind,
 * the date, the status and the amount earned, if any.
 */
public class ReferralAdapterList extends BaseAdapter {
    private final Activity activity;
    /**
     * Changes made to this list from outside show only after the next notify.
     */
    private final ArrayList<Referral> referrals;

    public ReferralAdapterList(Activity activity, ArrayList<Referral> referrals) {
        this.activity = activity;
        this.referrals = referrals;
    }

    public void clear() {
        referrals.clear();
        notifyDataSetChanged();
    }

    public void addReferrals(ArrayList<Referral> newReferrals) {
        referrals.addAll(newReferrals);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return referrals.size();
    }

    @Override
    public Referral getItem(int position) {
        return referrals.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids do not follow an entry across a clear.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReferralListItemBinding binding;
        if (convertView == null) {
            binding = ReferralListItemBinding.inflate(activity.getLayoutInflater(), parent, false);
            // The binding is kept as the row's tag, so a recycled row skips inflating and looking
            // up its views again.
            binding.getRoot().setTag(binding);
        } else {
            binding = (ReferralListItemBinding) convertView.getTag();
        }
        Referral referral = getItem(position);
        String name = "";
        // A referred driver's name takes precedence over a user's; with neither, the row shows an
        // empty name.
        if (referral.getDriver() != null) {
            name = referral.getDriver().getD_name(true);
        } else if (referral.getUser() != null) {
            name = referral.getUser().getU_name(true);
        }
        binding.tvName.setText(name);
        binding.tvType.setText(Utils.isNullOrEmpty(referral.getTo_type()) ? "" : referral.getTo_type());
        binding.tvDate.setText(Utils.convertServerDateToAppLocalDate(referral.getCreated()));
        binding.tvStatus.setText(Utils.isNullOrEmpty(referral.getStatus()) ? "" : referral.getStatus());
        // An amount that Utils.isNullOrEmptyOrZero accepts leaves this text empty; any other
        // amount is formatted with the currency unit by Controller.
        binding.tvStatusText.setText(Utils.isNullOrEmptyOrZero(referral.getAmount()) ? ""
                : Controller.getInstance().formatAmountWithCurrencyUnit(referral.getAmount()));
        return binding.getRoot();
    }
}
