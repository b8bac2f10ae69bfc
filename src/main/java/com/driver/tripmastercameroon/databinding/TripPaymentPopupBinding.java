/*
 * Makes fourteen child views of trip_payment_popup reachable as typed final fields beside its
 * RelativeLayout root: one Button, one MyCustomButton, three ImageViews, three LinearLayouts and
 * six TextViews, with cash and wallet variants side by side. Instances come from inflate, which
 * builds the tree and delegates, or from bind on an existing root. bind resolves each id in turn
 * and builds the object only once all fourteen are found. The private constructor assigns each
 * field once, so every reference stays bound to the same view for the binding's lifetime.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.MyCustomButton;

public final class TripPaymentPopupBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to RelativeLayout; getRoot returns it so callers can
   * attach or show the whole popup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCompletePayment;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivCashIcon;

  @NonNull
  public final ImageView ivWalletIcon;

  @NonNull
  public final LinearLayout layoutCash;

  /**
   * Typed MyCustomButton rather than a layout class, so the view under id layoutDecline must be a
   * MyCustomButton or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MyCustomButton layoutDecline;

  @NonNull
  public final LinearLayout layoutPayment;

  @NonNull
  public final LinearLayout layoutWallet;

  @NonNull
  public final TextView tvCashAmount;

  @NonNull
  public final TextView tvCashNote;

  @NonNull
  public final TextView tvCashText;

  @NonNull
  public final TextView tvTPPTitle;

  @NonNull
  public final TextView tvWalletAmount;

  @NonNull
  public final TextView tvWalletText;

  private TripPaymentPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCompletePayment, @NonNull ImageView close, @NonNull ImageView ivCashIcon,
      @NonNull ImageView ivWalletIcon, @NonNull LinearLayout layoutCash,
      @NonNull MyCustomButton layoutDecline, @NonNull LinearLayout layoutPayment,
      @NonNull LinearLayout layoutWallet, @NonNull TextView tvCashAmount,
      @NonNull TextView tvCashNote, @NonNull TextView tvCashText, @NonNull TextView tvTPPTitle,
      @NonNull TextView tvWalletAmount, @NonNull TextView tvWalletText) {
    this.rootView = rootView;
    this.btnCompletePayment = btnCompletePayment;
    this.close = close;
    this.ivCashIcon = ivCashIcon;
    this.ivWalletIcon = ivWalletIcon;
    this.layoutCash = layoutCash;
    this.layoutDecline = layoutDecline;
    this.layoutPayment = layoutPayment;
    this.layoutWallet = layoutWallet;
    this.tvCashAmount = tvCashAmount;
    this.tvCashNote = tvCashNote;
    this.tvCashText = tvCashText;
    this.tvTPPTitle = tvTPPTitle;
    this.tvWalletAmount = tvWalletAmount;
    this.tvWalletText = tvWalletText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripPaymentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripPaymentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false because inflate would otherwise return the parent instead
    // of the new root, and bind must receive the root. parent, if present, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.trip_payment_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripPaymentPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnCompletePayment;
      Button btnCompletePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnCompletePayment == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ivCashIcon;
      ImageView ivCashIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCashIcon == null) {
        break missingId;
      }

      id = R.id.ivWalletIcon;
      ImageView ivWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletIcon == null) {
        break missingId;
      }

      id = R.id.layoutCash;
      LinearLayout layoutCash = ViewBindings.findChildViewById(rootView, id);
      if (layoutCash == null) {
        break missingId;
      }

      // The layoutDecline lookup runs sixth, so an earlier absent id such as layoutCash stops bind
      // before this one is tried.
      id = R.id.layoutDecline;
      MyCustomButton layoutDecline = ViewBindings.findChildViewById(rootView, id);
      if (layoutDecline == null) {
        break missingId;
      }

      id = R.id.layoutPayment;
      LinearLayout layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }

      id = R.id.layoutWallet;
      LinearLayout layoutWallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutWallet == null) {
        break missingId;
      }

      id = R.id.tvCashAmount;
      TextView tvCashAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCashAmount == null) {
        break missingId;
      }

      id = R.id.tvCashNote;
      TextView tvCashNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCashNote == null) {
        break missingId;
      }

      id = R.id.tvCashText;
      TextView tvCashText = ViewBindings.findChildViewById(rootView, id);
      if (tvCashText == null) {
        break missingId;
      }

      id = R.id.tvTPPTitle;
      TextView tvTPPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTPPTitle == null) {
        break missingId;
      }

      id = R.id.tvWalletAmount;
      TextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      id = R.id.tvWalletText;
      TextView tvWalletText = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletText == null) {
        break missingId;
      }

      // Reached only when all fourteen locals are non-null. The argument order mirrors the
      // constructor, and with six adjacent TextViews a swap would compile yet bind the wrong text.
      return new TripPaymentPopupBinding((RelativeLayout) rootView, btnCompletePayment, close,
          ivCashIcon, ivWalletIcon, layoutCash, layoutDecline, layoutPayment, layoutWallet,
          tvCashAmount, tvCashNote, tvCashText, tvTPPTitle, tvWalletAmount, tvWalletText);
    }
    // Example: a layout lacking both tvCashNote and tvWalletText yields a message naming only
    // tvCashNote, the earlier of the two in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
