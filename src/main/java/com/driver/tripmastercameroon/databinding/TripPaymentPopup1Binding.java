/*
 * Wraps trip_payment_popup_1, a RelativeLayout root holding three Buttons, an EditText, two
 * ImageViews, a LinearLayout, a ConstraintLayout, a separator view and four text views. inflate
 * builds the view tree and passes its root to bind. bind resolves the thirteen child ids in
 * alphabetical field order and only then builds the object with every reference set. The public
 * fields are final and non-null, so after a successful bind callers use them directly; a layout
 * that lacks any of these ids fails at bind time with a message naming the first absent one.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;

public final class TripPaymentPopup1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * The ids btnPayChangeInCash, btnPayChangeToWallet, close, etChangeAmount and separator also
   * appear in TripChangePaymentPopupBinding. There the two pay-change controls are ProSwipeButton,
   * but here they are plain Buttons, so the two bindings are not interchangeable.
   */
  @NonNull
  public final Button btnPayChangeInCash;

  @NonNull
  public final Button btnPayChangeToWallet;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText etChangeAmount;

  @NonNull
  public final ImageView ivCashIcon;

  @NonNull
  public final LinearLayout layoutCashLabel;

  /**
   * The lookup's generic type is inferred from this declaration. A view of another class under
   * this id therefore fails with ClassCastException at the assignment in bind, not with the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout layoutChange;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvCashAmtLabel;

  @NonNull
  public final TextView tvCashLabel;

  @NonNull
  public final TextView tvChangeLabel;

  @NonNull
  public final TextView tvTPPTitle;

  private TripPaymentPopup1Binding(@NonNull RelativeLayout rootView, @NonNull Button btnContinue,
      @NonNull Button btnPayChangeInCash, @NonNull Button btnPayChangeToWallet,
      @NonNull ImageView close, @NonNull EditText etChangeAmount, @NonNull ImageView ivCashIcon,
      @NonNull LinearLayout layoutCashLabel, @NonNull ConstraintLayout layoutChange,
      @NonNull View separator, @NonNull TextView tvCashAmtLabel, @NonNull TextView tvCashLabel,
      @NonNull TextView tvChangeLabel, @NonNull TextView tvTPPTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnPayChangeInCash = btnPayChangeInCash;
    this.btnPayChangeToWallet = btnPayChangeToWallet;
    this.close = close;
    this.etChangeAmount = etChangeAmount;
    this.ivCashIcon = ivCashIcon;
    this.layoutCashLabel = layoutCashLabel;
    this.layoutChange = layoutChange;
    this.separator = separator;
    this.tvCashAmtLabel = tvCashAmtLabel;
    this.tvCashLabel = tvCashLabel;
    this.tvChangeLabel = tvChangeLabel;
    this.tvTPPTitle = tvTPPTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripPaymentPopup1Binding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root is inflated without container layout params and stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripPaymentPopup1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps this call returning the new root, which is what
    // bind must receive. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.trip_payment_popup_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripPaymentPopup1Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnPayChangeInCash;
      Button btnPayChangeInCash = ViewBindings.findChildViewById(rootView, id);
      if (btnPayChangeInCash == null) {
        break missingId;
      }

      id = R.id.btnPayChangeToWallet;
      Button btnPayChangeToWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnPayChangeToWallet == null) {
        break missingId;
      }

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

      id = R.id.ivCashIcon;
      ImageView ivCashIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCashIcon == null) {
        break missingId;
      }

      id = R.id.layoutCashLabel;
      LinearLayout layoutCashLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashLabel == null) {
        break missingId;
      }

      id = R.id.layoutChange;
      ConstraintLayout layoutChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutChange == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvCashAmtLabel;
      TextView tvCashAmtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCashAmtLabel == null) {
        break missingId;
      }

      id = R.id.tvCashLabel;
      TextView tvCashLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCashLabel == null) {
        break missingId;
      }

      id = R.id.tvChangeLabel;
      TextView tvChangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLabel == null) {
        break missingId;
      }

      id = R.id.tvTPPTitle;
      TextView tvTPPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTPPTitle == null) {
        break missingId;
      }

      // Each argument position must match the constructor's parameter list. Neighbouring arguments
      // share types (three Buttons, four TextViews), so reordering them would compile and bind the
      // wrong view.
      return new TripPaymentPopup1Binding((RelativeLayout) rootView, btnContinue, btnPayChangeInCash,
          btnPayChangeToWallet, close, etChangeAmount, ivCashIcon, layoutCashLabel, layoutChange,
          separator, tvCashAmtLabel, tvCashLabel, tvChangeLabel, tvTPPTitle);
    }
    // Example: if layoutChange is absent, id is R.id.layoutChange, the five later lookups are
    // skipped, and the message ends with the name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
