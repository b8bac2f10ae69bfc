/*
 * Wraps the delivery details layout, R.layout.activity_delivery_details, and exposes its sixteen
 * required child views as typed final fields under a ConstraintLayout root. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up the ids in a fixed order and throws
 * at the first one it cannot find. Only a complete set of views reaches the private constructor,
 * so any instance has every field set to a found view. No other state is kept, and getRoot hands
 * back the root.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class ActivityDeliveryDetailsBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, whose return type narrows the
   * ViewBinding contract to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView addressDetails;

  @NonNull
  public final BTextView costValue;

  @NonNull
  public final LinearLayout deliveryCommon;

  @NonNull
  public final RecyclerView deliveryList;

  @NonNull
  public final BTextView driverNameDelivery;

  @NonNull
  public final LinearLayout driverProfileLayout;

  @NonNull
  public final BTextView pickupNameDelivery;

  @NonNull
  public final ImageView recancel;

  @NonNull
  public final BTextView senderNameDelivery;

  @NonNull
  public final BTextView serviceNameDelivery;

  @NonNull
  public final BTextView textView14;

  @NonNull
  public final RelativeLayout tooolbar;

  @NonNull
  public final BTextView tvCategoryLabel;

  @NonNull
  public final BTextView tvDriverNameLabel;

  @NonNull
  public final BTextView tvPickupdeliveryLabel;

  @NonNull
  public final BTextView tvSenderNameLabel;

  /**
   * Reached only from bind after every lookup has succeeded; the argument order must match the
   * call there, because ten parameters share the type BTextView and a swapped pair would still
   * compile but wire the wrong widget.
   */
  private ActivityDeliveryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView addressDetails, @NonNull BTextView costValue,
      @NonNull LinearLayout deliveryCommon, @NonNull RecyclerView deliveryList,
      @NonNull BTextView driverNameDelivery, @NonNull LinearLayout driverProfileLayout,
      @NonNull BTextView pickupNameDelivery, @NonNull ImageView recancel,
      @NonNull BTextView senderNameDelivery, @NonNull BTextView serviceNameDelivery,
      @NonNull BTextView textView14, @NonNull RelativeLayout tooolbar,
      @NonNull BTextView tvCategoryLabel, @NonNull BTextView tvDriverNameLabel,
      @NonNull BTextView tvPickupdeliveryLabel, @NonNull BTextView tvSenderNameLabel) {
    this.rootView = rootView;
    this.addressDetails = addressDetails;
    this.costValue = costValue;
    this.deliveryCommon = deliveryCommon;
    this.deliveryList = deliveryList;
    this.driverNameDelivery = driverNameDelivery;
    this.driverProfileLayout = driverProfileLayout;
    this.pickupNameDelivery = pickupNameDelivery;
    this.recancel = recancel;
    this.senderNameDelivery = senderNameDelivery;
    this.serviceNameDelivery = serviceNameDelivery;
    this.textView14 = textView14;
    this.tooolbar = tooolbar;
    this.tvCategoryLabel = tvCategoryLabel;
    this.tvDriverNameLabel = tvDriverNameLabel;
    this.tvPickupdeliveryLabel = tvPickupdeliveryLabel;
    this.tvSenderNameLabel = tvSenderNameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true returns the parent rather than
    // the layout's own root, which bind needs; the parent still supplies layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_delivery_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already holds these ids, not only one from inflate. Each found
   * view is kept in a local until the constructor call. rootView must itself be a
   * ConstraintLayout, or the cast at the end throws ClassCastException after every lookup has
   * passed.
   */
  @NonNull
  public static ActivityDeliveryDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The return inside this labelled block is the only way to the constructor; leaving the block
    // any other way means a lookup failed.
    missingId: {
      id = R.id.address_details;
      // findChildViewById searches the views under rootView, not rootView itself, so an id placed
      // on the root is reported as missing.
      CardView addressDetails = ViewBindings.findChildViewById(rootView, id);
      if (addressDetails == null) {
        break missingId;
      }

      id = R.id.cost_value;
      BTextView costValue = ViewBindings.findChildViewById(rootView, id);
      if (costValue == null) {
        break missingId;
      }

      id = R.id.delivery_common;
      LinearLayout deliveryCommon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCommon == null) {
        break missingId;
      }

      id = R.id.deliveryList;
      RecyclerView deliveryList = ViewBindings.findChildViewById(rootView, id);
      if (deliveryList == null) {
        break missingId;
      }

      id = R.id.driver_name_delivery;
      BTextView driverNameDelivery = ViewBindings.findChildViewById(rootView, id);
      if (driverNameDelivery == null) {
        break missingId;
      }

      id = R.id.driver_profile_layout;
      LinearLayout driverProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverProfileLayout == null) {
        break missingId;
      }

      id = R.id.pickup_name_delivery;
      BTextView pickupNameDelivery = ViewBindings.findChildViewById(rootView, id);
      if (pickupNameDelivery == null) {
        break missingId;
      }

      id = R.id.recancel;
      ImageView recancel = ViewBindings.findChildViewById(rootView, id);
      if (recancel == null) {
        break missingId;
      }

      id = R.id.sender_name_delivery;
      BTextView senderNameDelivery = ViewBindings.findChildViewById(rootView, id);
      if (senderNameDelivery == null) {
        break missingId;
      }

      id = R.id.service_name_delivery;
      BTextView serviceNameDelivery = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameDelivery == null) {
        break missingId;
      }

      id = R.id.textView14;
      BTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.tooolbar;
      RelativeLayout tooolbar = ViewBindings.findChildViewById(rootView, id);
      if (tooolbar == null) {
        break missingId;
      }

      id = R.id.tvCategoryLabel;
      BTextView tvCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLabel == null) {
        break missingId;
      }

      id = R.id.tvDriverNameLabel;
      BTextView tvDriverNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNameLabel == null) {
        break missingId;
      }

      id = R.id.tvPickupdeliveryLabel;
      BTextView tvPickupdeliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupdeliveryLabel == null) {
        break missingId;
      }

      id = R.id.tvSenderNameLabel;
      BTextView tvSenderNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderNameLabel == null) {
        break missingId;
      }

      // Every lookup above passed, so the cast of rootView is the only step left that can fail.
      return new ActivityDeliveryDetailsBinding((ConstraintLayout) rootView, addressDetails,
          costValue, deliveryCommon, deliveryList, driverNameDelivery, driverProfileLayout,
          pickupNameDelivery, recancel, senderNameDelivery, serviceNameDelivery, textView14,
          tooolbar, tvCategoryLabel, tvDriverNameLabel, tvPickupdeliveryLabel, tvSenderNameLabel);
    }
    // Turns the id left by the failed lookup into its resource name; for example, if cost_value is
    // absent, id still holds R.id.cost_value and the message ends in a name of the form
    // package:id/cost_value instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
