/*
 * Holds typed references to the eleven children of other_trip_details_dialog, which sits in a
 * RelativeLayout root: the close ImageView and ten BTextView fields for passenger, pickup, drop
 * and trip-switch text. inflate creates the tree and passes it to bind. bind looks up the children
 * one by one in a fixed order and constructs the binding only after every lookup succeeds. A
 * single absent child aborts the whole bind with a NullPointerException naming it, so callers can
 * rely on every public field being set.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class OtherTripDetailsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final BTextView dropAddress;

  @NonNull
  public final BTextView dropAddressTv;

  @NonNull
  public final BTextView passengerCount;

  @NonNull
  public final BTextView passengerCountTv;

  @NonNull
  public final BTextView passengerName;

  @NonNull
  public final BTextView passengerNameTv;

  @NonNull
  public final BTextView passengerTitle;

  @NonNull
  public final BTextView pickupAddress;

  @NonNull
  public final BTextView pickupAddressTv;

  @NonNull
  public final BTextView switchToTrip;

  /**
   * The constructor is private and only reached from bind after all eleven null checks pass, so no
   * instance ever holds a null child.
   */
  private OtherTripDetailsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull BTextView dropAddress,
      @NonNull BTextView dropAddressTv, @NonNull BTextView passengerCount,
      @NonNull BTextView passengerCountTv, @NonNull BTextView passengerName,
      @NonNull BTextView passengerNameTv, @NonNull BTextView passengerTitle,
      @NonNull BTextView pickupAddress, @NonNull BTextView pickupAddressTv,
      @NonNull BTextView switchToTrip) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dropAddress = dropAddress;
    this.dropAddressTv = dropAddressTv;
    this.passengerCount = passengerCount;
    this.passengerCountTv = passengerCountTv;
    this.passengerName = passengerName;
    this.passengerNameTv = passengerNameTv;
    this.passengerTitle = passengerTitle;
    this.pickupAddress = pickupAddress;
    this.pickupAddressTv = pickupAddressTv;
    this.switchToTrip = switchToTrip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherTripDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params declared on the layout root are not applied from any
    // container, and the result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherTripDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build the root's layout params; attachment happens in
    // the next step. A null parent with attachToParent set to true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.other_trip_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherTripDetailsDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Eleven lookups follow in field order, each updating id first. When several views are
    // missing, the first in this order wins. For example, if dropAddressTv and switchToTrip are
    // both absent, only dropAddressTv appears in the message and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dropAddress;
      BTextView dropAddress = ViewBindings.findChildViewById(rootView, id);
      if (dropAddress == null) {
        break missingId;
      }

      id = R.id.dropAddressTv;
      BTextView dropAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (dropAddressTv == null) {
        break missingId;
      }

      id = R.id.passengerCount;
      BTextView passengerCount = ViewBindings.findChildViewById(rootView, id);
      if (passengerCount == null) {
        break missingId;
      }

      id = R.id.passengerCountTv;
      BTextView passengerCountTv = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountTv == null) {
        break missingId;
      }

      id = R.id.passengerName;
      BTextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.passengerNameTv;
      BTextView passengerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameTv == null) {
        break missingId;
      }

      id = R.id.passengerTitle;
      BTextView passengerTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengerTitle == null) {
        break missingId;
      }

      id = R.id.pickupAddress;
      BTextView pickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddress == null) {
        break missingId;
      }

      id = R.id.pickupAddressTv;
      BTextView pickupAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressTv == null) {
        break missingId;
      }

      id = R.id.switchToTrip;
      BTextView switchToTrip = ViewBindings.findChildViewById(rootView, id);
      if (switchToTrip == null) {
        break missingId;
      }

      // All eleven children were found by this point. The only remaining failure is a
      // ClassCastException if the root is not a RelativeLayout.
      return new OtherTripDetailsDialogBinding((RelativeLayout) rootView, closeButton, dropAddress,
          dropAddressTv, passengerCount, passengerCountTv, passengerName, passengerNameTv,
          passengerTitle, pickupAddress, pickupAddressTv, switchToTrip);
    }
    // Only reached through a break, so id holds the last id tried, which is the one whose lookup
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
