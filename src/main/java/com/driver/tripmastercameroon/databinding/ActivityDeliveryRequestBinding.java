/*
 * Wraps the delivery request layout, R.layout.activity_delivery_request, and exposes its seventeen
 * required child views as typed final fields under a RelativeLayout root. Callers use either
 * inflate overload, both of which end in bind, or call bind directly on a view tree that already
 * exists. bind resolves the ids in a fixed order and throws at the first one it cannot find,
 * naming it. The constructor is private and only bind calls it, so any instance has every field
 * set to a found view.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BButton;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class ActivityDeliveryRequestBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, and typed RelativeLayout to match the
   * cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BButton accept;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final LinearLayout destinationLayout;

  @NonNull
  public final LinearLayout layoutInternetError;

  @NonNull
  public final BTextView paidBy;

  @NonNull
  public final LinearLayout paymentDetailsLayout;

  @NonNull
  public final BTextView pickupAddress;

  @NonNull
  public final BTextView pickupDistance;

  @NonNull
  public final LinearLayout pickupLayout;

  @NonNull
  public final ImageView recancel;

  @NonNull
  public final BButton reject;

  @NonNull
  public final BTextView textView14;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final BTextView tripAmount;

  @NonNull
  public final BTextView tvPaidByLabel;

  @NonNull
  public final BTextView tvTotalLabel;

  /**
   * Typed as plain View, so a view of any class carrying the id view satisfies bind; only View
   * methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Argument positions must line up with the call at the end of bind: accept and reject are both
   * BButton, and seven parameters are BTextView, so a swapped pair would compile but wire the
   * wrong widget.
   */
  private ActivityDeliveryRequestBinding(@NonNull RelativeLayout rootView, @NonNull BButton accept,
      @NonNull Button btnShowDetails, @NonNull LinearLayout destinationLayout,
      @NonNull LinearLayout layoutInternetError, @NonNull BTextView paidBy,
      @NonNull LinearLayout paymentDetailsLayout, @NonNull BTextView pickupAddress,
      @NonNull BTextView pickupDistance, @NonNull LinearLayout pickupLayout,
      @NonNull ImageView recancel, @NonNull BButton reject, @NonNull BTextView textView14,
      @NonNull RelativeLayout topLayout, @NonNull BTextView tripAmount,
      @NonNull BTextView tvPaidByLabel, @NonNull BTextView tvTotalLabel, @NonNull View view) {
    this.rootView = rootView;
    this.accept = accept;
    this.btnShowDetails = btnShowDetails;
    this.destinationLayout = destinationLayout;
    this.layoutInternetError = layoutInternetError;
    this.paidBy = paidBy;
    this.paymentDetailsLayout = paymentDetailsLayout;
    this.pickupAddress = pickupAddress;
    this.pickupDistance = pickupDistance;
    this.pickupLayout = pickupLayout;
    this.recancel = recancel;
    this.reject = reject;
    this.textView14 = textView14;
    this.topLayout = topLayout;
    this.tripAmount = tripAmount;
    this.tvPaidByLabel = tvPaidByLabel;
    this.tvTotalLabel = tvTotalLabel;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params here; attaching is left to addView so that
    // inflate returns the layout's own root, which bind and getRoot rely on.
    View root = inflater.inflate(R.layout.activity_delivery_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the final cast throws ClassCastException even after
   * every lookup has succeeded.
   */
  @NonNull
  public static ActivityDeliveryRequestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.accept;
      // The expected type is inferred from the local variable, so a view of an unrelated class
      // with this id fails with ClassCastException on assignment rather than with the missing-view
      // error.
      BButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      id = R.id.destinationLayout;
      LinearLayout destinationLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationLayout == null) {
        break missingId;
      }

      id = R.id.layoutInternetError;
      LinearLayout layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
        break missingId;
      }

      id = R.id.paid_by;
      BTextView paidBy = ViewBindings.findChildViewById(rootView, id);
      if (paidBy == null) {
        break missingId;
      }

      id = R.id.paymentDetailsLayout;
      LinearLayout paymentDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsLayout == null) {
        break missingId;
      }

      id = R.id.pickupAddress;
      BTextView pickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddress == null) {
        break missingId;
      }

      id = R.id.pickupDistance;
      BTextView pickupDistance = ViewBindings.findChildViewById(rootView, id);
      if (pickupDistance == null) {
        break missingId;
      }

      id = R.id.pickup_layout;
      LinearLayout pickupLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupLayout == null) {
        break missingId;
      }

      id = R.id.recancel;
      ImageView recancel = ViewBindings.findChildViewById(rootView, id);
      if (recancel == null) {
        break missingId;
      }

      id = R.id.reject;
      BButton reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.textView14;
      BTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tripAmount;
      BTextView tripAmount = ViewBindings.findChildViewById(rootView, id);
      if (tripAmount == null) {
        break missingId;
      }

      id = R.id.tvPaidByLabel;
      BTextView tvPaidByLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidByLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalLabel;
      BTextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.view;
      // Last lookup: reaching the return below needs all seventeen ids to have been found.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityDeliveryRequestBinding((RelativeLayout) rootView, accept, btnShowDetails,
          destinationLayout, layoutInternetError, paidBy, paymentDetailsLayout, pickupAddress,
          pickupDistance, pickupLayout, recancel, reject, textView14, topLayout, tripAmount,
          tvPaidByLabel, tvTotalLabel, view);
    }
    // getResourceName turns the numeric id left by the failing lookup into a name of the form
    // package:id/entry, so a missing top_layout is reported as id/top_layout rather than as a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
