/*
 * Collects ten child views of trip_change_payment_popup under a RelativeLayout root: two
 * ProSwipeButton controls, a close image, an amount EditText, a separator and five text views.
 * Callers get an instance from inflate or bind and then work only with the public final fields,
 * which the private constructor assigns once. bind resolves the ten ids one by one and returns an
 * instance only when every view exists, so code using the fields needs no null checks. When any id
 * is absent, bind throws an exception naming the first such id instead of returning a partly
 * filled object.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.proswipebutton.ProSwipeButton;

public final class TripChangePaymentPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProSwipeButton btnPayChangeInCash;

  @NonNull
  public final ProSwipeButton btnPayChangeToWallet;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText etChangeAmount;

  /**
   * Declared as plain View, so a view of any class that carries the separator id satisfies the
   * lookup and no narrower cast applies.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvChangeLabel;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTPPDescription;

  @NonNull
  public final TextView tvTPPTitle;

  private TripChangePaymentPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ProSwipeButton btnPayChangeInCash, @NonNull ProSwipeButton btnPayChangeToWallet,
      @NonNull ImageView close, @NonNull EditText etChangeAmount, @NonNull View separator,
      @NonNull TextView tvBalance, @NonNull TextView tvChangeLabel, @NonNull TextView tvError,
      @NonNull TextView tvTPPDescription, @NonNull TextView tvTPPTitle) {
    this.rootView = rootView;
    this.btnPayChangeInCash = btnPayChangeInCash;
    this.btnPayChangeToWallet = btnPayChangeToWallet;
    this.close = close;
    this.etChangeAmount = etChangeAmount;
    this.separator = separator;
    this.tvBalance = tvBalance;
    this.tvChangeLabel = tvChangeLabel;
    this.tvError = tvError;
    this.tvTPPDescription = tvTPPDescription;
    this.tvTPPTitle = tvTPPTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripChangePaymentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripChangePaymentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToParent to false keeps the return value the new root, which is what bind
    // needs. The real attach, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.trip_change_payment_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripChangePaymentPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnPayChangeInCash;
      ProSwipeButton btnPayChangeInCash = ViewBindings.findChildViewById(rootView, id);
      if (btnPayChangeInCash == null) {
        break missingId;
      }

      id = R.id.btnPayChangeToWallet;
      ProSwipeButton btnPayChangeToWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnPayChangeToWallet == null) {
        break missingId;
      }

      // If more than one view under this root carries the close id, the search returns the first
      // match it finds while walking the children in order.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.etChangeAmount;
      EditText etChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (etChangeAmount == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvChangeLabel;
      TextView tvChangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLabel == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTPPDescription;
      TextView tvTPPDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTPPDescription == null) {
        break missingId;
      }

      id = R.id.tvTPPTitle;
      TextView tvTPPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTPPTitle == null) {
        break missingId;
      }

      // All ten arguments are non-null here, matching the @NonNull fields. The argument order must
      // stay aligned with the constructor because several arguments share the TextView type, so a
      // swap would still compile.
      return new TripChangePaymentPopupBinding((RelativeLayout) rootView, btnPayChangeInCash,
          btnPayChangeToWallet, close, etChangeAmount, separator, tvBalance, tvChangeLabel, tvError,
          tvTPPDescription, tvTPPTitle);
    }
    // For instance, if tvError is absent, the tvTPPDescription and tvTPPTitle lookups never run
    // and the message names tvError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
