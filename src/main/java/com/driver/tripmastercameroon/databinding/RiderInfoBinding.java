/*
 * Wraps the rider_info layout in an object that holds its root LinearLayout and six child views
 * found by id, so callers reach them through final fields instead of repeated lookups. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up each child in a
 * fixed order. It either builds the instance through the private constructor or throws if any
 * child is absent, so a returned instance has every field set.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class RiderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView callRider;

  @NonNull
  public final BTextView passengerDetails;

  @NonNull
  public final BTextView riderName;

  @NonNull
  public final CircularImageView riderProfile;

  @NonNull
  public final BTextView tvDeliveryDetails;

  @NonNull
  public final BTextView tvMessages;

  /**
   * Private, so instances come only from bind, after every child has been found under rootView.
   */
  private RiderInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView callRider,
      @NonNull BTextView passengerDetails, @NonNull BTextView riderName,
      @NonNull CircularImageView riderProfile, @NonNull BTextView tvDeliveryDetails,
      @NonNull BTextView tvMessages) {
    this.rootView = rootView;
    this.callRider = callRider;
    this.passengerDetails = passengerDetails;
    this.riderName = riderName;
    this.riderProfile = riderProfile;
    this.tvDeliveryDetails = tvDeliveryDetails;
    this.tvMessages = tvMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent with no attaching, so the root's layout attributes have no parent
   * to be resolved against.
   */
  @NonNull
  public static RiderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflation never adds the view itself. The parent
    // still supplies layout params, and addView below does the attaching. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.rider_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiderInfoBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      id = R.id.callRider;
      ImageView callRider = ViewBindings.findChildViewById(rootView, id);
      if (callRider == null) {
        break missingId;
      }

      id = R.id.passenger_details;
      BTextView passengerDetails = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetails == null) {
        break missingId;
      }

      id = R.id.riderName;
      BTextView riderName = ViewBindings.findChildViewById(rootView, id);
      if (riderName == null) {
        break missingId;
      }

      id = R.id.riderProfile;
      CircularImageView riderProfile = ViewBindings.findChildViewById(rootView, id);
      if (riderProfile == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDetails;
      BTextView tvDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDetails == null) {
        break missingId;
      }

      id = R.id.tv_messages;
      BTextView tvMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvMessages == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the root to be a LinearLayout
      // and throws ClassCastException for any other root type.
      return new RiderInfoBinding((LinearLayout) rootView, callRider, passengerDetails, riderName,
          riderProfile, tvDeliveryDetails, tvMessages);
    }
    // id still holds the lookup that broke out. For example, if riderName is missing, the message
    // names riderName even when riderProfile is missing too, because later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
