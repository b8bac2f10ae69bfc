/*
 * Wraps the activity_payout layout, giving typed final fields for its root LinearLayout and
 * eighteen children: a BButton, a BEditText, a CardView, an ImageButton, layout containers and
 * many BTextViews. The inflate overloads create the view tree and pass it to bind, which finds
 * each child in a fixed order and builds the object only when none is absent. The binding only
 * holds view references; it sets no text, listeners or visibility, which is left to its user.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BButton;
import com.driver.tripmastercameroon.utils.custom.BEditText;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class ActivityPayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; must be a LinearLayout at the top of the layout, since bind casts to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BButton btnPayout;

  /**
   * Holds the edit field only; reading and checking the entered amount is up to whoever uses the
   * binding.
   */
  @NonNull
  public final BEditText etPayoutAmount;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout layoutInternetError;

  /**
   * A CardView rather than a plain layout, so card-specific calls are available without a cast.
   */
  @NonNull
  public final CardView layoutRecentPayout;

  @NonNull
  public final ImageButton recancel;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final BTextView text;

  @NonNull
  public final BTextView textView1;

  @NonNull
  public final BTextView tvAmount;

  @NonNull
  public final BTextView tvAmountLabel;

  @NonNull
  public final BTextView tvDate;

  @NonNull
  public final BTextView tvDateLabel;

  @NonNull
  public final BTextView tvLastPayoutTitle;

  @NonNull
  public final BTextView tvPayoutLable;

  @NonNull
  public final BTextView tvStatus;

  @NonNull
  public final BTextView tvStatusLabel;

  @NonNull
  public final BTextView walletBalance;

  /**
   * Fourteen parameters share the BTextView type, so their order must match the call in bind
   * exactly; a swap compiles but binds views to the wrong fields.
   */
  private ActivityPayoutBinding(@NonNull LinearLayout rootView, @NonNull BButton btnPayout,
      @NonNull BEditText etPayoutAmount, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout layoutInternetError, @NonNull CardView layoutRecentPayout,
      @NonNull ImageButton recancel, @NonNull LinearLayout secondLayout, @NonNull BTextView text,
      @NonNull BTextView textView1, @NonNull BTextView tvAmount, @NonNull BTextView tvAmountLabel,
      @NonNull BTextView tvDate, @NonNull BTextView tvDateLabel, @NonNull BTextView tvLastPayoutTitle,
      @NonNull BTextView tvPayoutLable, @NonNull BTextView tvStatus,
      @NonNull BTextView tvStatusLabel, @NonNull BTextView walletBalance) {
    this.rootView = rootView;
    this.btnPayout = btnPayout;
    this.etPayoutAmount = etPayoutAmount;
    this.headerLayout = headerLayout;
    this.layoutInternetError = layoutInternetError;
    this.layoutRecentPayout = layoutRecentPayout;
    this.recancel = recancel;
    this.secondLayout = secondLayout;
    this.text = text;
    this.textView1 = textView1;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvLastPayoutTitle = tvLastPayoutTitle;
    this.tvPayoutLable = tvPayoutLable;
    this.tvStatus = tvStatus;
    this.tvStatusLabel = tvStatusLabel;
    this.walletBalance = walletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root stays detached until the caller sets or adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it, while false keeps
    // attachment to the explicit branch below.
    View root = inflater.inflate(R.layout.activity_payout, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup leave early; id keeps the last id tried for the
    // message.
    missingId: {
      // Lookups run in this order, so when several ids are absent only the first one here is
      // reported.
      id = R.id.btnPayout;
      BButton btnPayout = ViewBindings.findChildViewById(rootView, id);
      if (btnPayout == null) {
        break missingId;
      }

      id = R.id.etPayoutAmount;
      BEditText etPayoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (etPayoutAmount == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layoutInternetError;
      LinearLayout layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
        break missingId;
      }

      id = R.id.layoutRecentPayout;
      CardView layoutRecentPayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentPayout == null) {
        break missingId;
      }

      id = R.id.recancel;
      ImageButton recancel = ViewBindings.findChildViewById(rootView, id);
      if (recancel == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The id text binds a BTextView; a view with that id of another class throws
      // ClassCastException here.
      id = R.id.text;
      BTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textView1;
      BTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      BTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountLabel;
      BTextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      BTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      BTextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvLastPayoutTitle;
      BTextView tvLastPayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPayoutTitle == null) {
        break missingId;
      }

      id = R.id.tvPayoutLable;
      BTextView tvPayoutLable = ViewBindings.findChildViewById(rootView, id);
      if (tvPayoutLable == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      BTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusLabel;
      BTextView tvStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLabel == null) {
        break missingId;
      }

      // The id is wallet_balance while the field is walletBalance; the lookup uses the id, the
      // field name only names the reference.
      id = R.id.wallet_balance;
      BTextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      // All eighteen children found; the root is cast to LinearLayout only at this point.
      return new ActivityPayoutBinding((LinearLayout) rootView, btnPayout, etPayoutAmount,
          headerLayout, layoutInternetError, layoutRecentPayout, recancel, secondLayout, text,
          textView1, tvAmount, tvAmountLabel, tvDate, tvDateLabel, tvLastPayoutTitle,
          tvPayoutLable, tvStatus, tvStatusLabel, walletBalance);
    }
    // Example: if layoutRecentPayout is absent, the lookups stop at the fifth step, id is
    // R.id.layoutRecentPayout, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
