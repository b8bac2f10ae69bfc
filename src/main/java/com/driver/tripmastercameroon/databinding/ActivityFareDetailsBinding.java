/*
 * Binds the activity_fare_details layout, whose top element must be a LinearLayout, to one object
 * with a typed, final reference to each of its 28 looked-up child views. Calls run from inflate to
 * bind to the private constructor, with bind failing fast on the first id it cannot find. Most
 * children are BTextView pairs named as a value and its Label, each pair looked up separately. No
 * instance ever has a null field, and none of the references change after the constructor runs.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;

/**
 * The type Activity fare details binding.
 */
public final class ActivityFareDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, a LinearLayout; it is returned by getRoot and is the only member
   * that is not public.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.back_fare; like relativeRootOneId and tvTitle, the field name is the
   * camelCase form of a snake_case id.
   */
  @NonNull
  public final ImageView backFare;

  @NonNull
  public final LinearLayout layoutFarePolicy;

  @NonNull
  public final LinearLayout layoutInternetError;

  @NonNull
  public final LinearLayout layoutPromo;

  @NonNull
  public final RelativeLayout relativeRootOneId;

  /**
   * Value and label sit in separate fields, so code that sets a fare amount and code that sets its
   * caption reach different views.
   */
  @NonNull
  public final BTextView tvBaseFare;

  @NonNull
  public final BTextView tvBaseFareLabel;

  @NonNull
  public final BTextView tvBookingFee;

  @NonNull
  public final BTextView tvBookingFeeLabel;

  /**
   * The names ending in M and MLabel are their own ids, looked up on their own; a layout that
   * lacks only one of them still makes bind throw.
   */
  @NonNull
  public final BTextView tvBookingFeeM;

  @NonNull
  public final BTextView tvBookingFeeMLabel;

  @NonNull
  public final BTextView tvCTP;

  @NonNull
  public final BTextView tvCTPLabel;

  @NonNull
  public final BTextView tvCTPM;

  @NonNull
  public final BTextView tvCTPMLabel;

  @NonNull
  public final BTextView tvCurrency;

  @NonNull
  public final BTextView tvFare;

  @NonNull
  public final BTextView tvFarePolicy;

  @NonNull
  public final BTextView tvGTL;

  @NonNull
  public final BTextView tvGTLLabel;

  @NonNull
  public final BTextView tvGTLM;

  @NonNull
  public final BTextView tvGTLMLabel;

  @NonNull
  public final BTextView tvPromo;

  @NonNull
  public final BTextView tvPromoLabel;

  @NonNull
  public final BTextView tvServicesFee;

  @NonNull
  public final BTextView tvServicesFeeLabel;

  @NonNull
  public final BTextView tvTitle;

  /**
   * Any view type carrying R.id.view fits, since the field is declared as View.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, after all 28 lookups have succeeded; it copies each argument into the
   * field of the same name without further checks.
   */
  private ActivityFareDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backFare,
      @NonNull LinearLayout layoutFarePolicy, @NonNull LinearLayout layoutInternetError,
      @NonNull LinearLayout layoutPromo, @NonNull RelativeLayout relativeRootOneId,
      @NonNull BTextView tvBaseFare, @NonNull BTextView tvBaseFareLabel,
      @NonNull BTextView tvBookingFee, @NonNull BTextView tvBookingFeeLabel,
      @NonNull BTextView tvBookingFeeM, @NonNull BTextView tvBookingFeeMLabel,
      @NonNull BTextView tvCTP, @NonNull BTextView tvCTPLabel, @NonNull BTextView tvCTPM,
      @NonNull BTextView tvCTPMLabel, @NonNull BTextView tvCurrency, @NonNull BTextView tvFare,
      @NonNull BTextView tvFarePolicy, @NonNull BTextView tvGTL, @NonNull BTextView tvGTLLabel,
      @NonNull BTextView tvGTLM, @NonNull BTextView tvGTLMLabel, @NonNull BTextView tvPromo,
      @NonNull BTextView tvPromoLabel, @NonNull BTextView tvServicesFee,
      @NonNull BTextView tvServicesFeeLabel, @NonNull BTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.backFare = backFare;
    this.layoutFarePolicy = layoutFarePolicy;
    this.layoutInternetError = layoutInternetError;
    this.layoutPromo = layoutPromo;
    this.relativeRootOneId = relativeRootOneId;
    this.tvBaseFare = tvBaseFare;
    this.tvBaseFareLabel = tvBaseFareLabel;
    this.tvBookingFee = tvBookingFee;
    this.tvBookingFeeLabel = tvBookingFeeLabel;
    this.tvBookingFeeM = tvBookingFeeM;
    this.tvBookingFeeMLabel = tvBookingFeeMLabel;
    this.tvCTP = tvCTP;
    this.tvCTPLabel = tvCTPLabel;
    this.tvCTPM = tvCTPM;
    this.tvCTPMLabel = tvCTPMLabel;
    this.tvCurrency = tvCurrency;
    this.tvFare = tvFare;
    this.tvFarePolicy = tvFarePolicy;
    this.tvGTL = tvGTL;
    this.tvGTLLabel = tvGTLLabel;
    this.tvGTLM = tvGTLM;
    this.tvGTLMLabel = tvGTLMLabel;
    this.tvPromo = tvPromo;
    this.tvPromoLabel = tvPromoLabel;
    this.tvServicesFee = tvServicesFee;
    this.tvServicesFeeLabel = tvServicesFeeLabel;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * The object returned is the same LinearLayout passed to bind, not a copy or a new wrapper.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity fare details binding.
   *
   * @param inflater the inflater
   * @return the activity fare details binding
   */
  @NonNull
  public static ActivityFareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity fare details binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attachToParent
   * @return the activity fare details binding
   */
  @NonNull
  public static ActivityFareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is built unattached so that bind
    // receives the layout's own LinearLayout, which inflate would not return if it attached to
    // parent itself.
    View root = inflater.inflate(R.layout.activity_fare_details, parent, false);
    // When true, parent has to be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity fare details binding.
   *
   * @param rootView the rootView
   * @return the activity fare details binding
   */
  @NonNull
  public static ActivityFareDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it names the view that was being searched for when a break
    // happens.
    int id;
    // A break from any null check leaves this block and reaches the throw after it; a complete set
    // of views leaves it only by the return.
    missingId: {
      id = R.id.back_fare;
      // Lookups run in this order, so with several ids absent the error names the earliest; for
      // example, a layout missing both tvPromo and tvTitle is reported as missing tvPromo.
      ImageView backFare = ViewBindings.findChildViewById(rootView, id);
      if (backFare == null) {
        break missingId;
      }

      id = R.id.layoutFarePolicy;
      LinearLayout layoutFarePolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutFarePolicy == null) {
        break missingId;
      }

      id = R.id.layoutInternetError;
      LinearLayout layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
        break missingId;
      }

      id = R.id.layoutPromo;
      LinearLayout layoutPromo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromo == null) {
        break missingId;
      }

      id = R.id.relative_root_one_id;
      RelativeLayout relativeRootOneId = ViewBindings.findChildViewById(rootView, id);
      if (relativeRootOneId == null) {
        break missingId;
      }

      id = R.id.tvBaseFare;
      BTextView tvBaseFare = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseFare == null) {
        break missingId;
      }

      id = R.id.tvBaseFareLabel;
      BTextView tvBaseFareLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseFareLabel == null) {
        break missingId;
      }

      id = R.id.tvBookingFee;
      BTextView tvBookingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingFee == null) {
        break missingId;
      }

      id = R.id.tvBookingFeeLabel;
      BTextView tvBookingFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingFeeLabel == null) {
        break missingId;
      }

      id = R.id.tvBookingFeeM;
      BTextView tvBookingFeeM = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingFeeM == null) {
        break missingId;
      }

      id = R.id.tvBookingFeeMLabel;
      BTextView tvBookingFeeMLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingFeeMLabel == null) {
        break missingId;
      }

      id = R.id.tvCTP;
      BTextView tvCTP = ViewBindings.findChildViewById(rootView, id);
      if (tvCTP == null) {
        break missingId;
      }

      id = R.id.tvCTPLabel;
      BTextView tvCTPLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCTPLabel == null) {
        break missingId;
      }

      id = R.id.tvCTPM;
      BTextView tvCTPM = ViewBindings.findChildViewById(rootView, id);
      if (tvCTPM == null) {
        break missingId;
      }

      id = R.id.tvCTPMLabel;
      BTextView tvCTPMLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCTPMLabel == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      BTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvFare;
      BTextView tvFare = ViewBindings.findChildViewById(rootView, id);
      if (tvFare == null) {
        break missingId;
      }

      id = R.id.tvFarePolicy;
      BTextView tvFarePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvFarePolicy == null) {
        break missingId;
      }

      id = R.id.tvGTL;
      BTextView tvGTL = ViewBindings.findChildViewById(rootView, id);
      if (tvGTL == null) {
        break missingId;
      }

      id = R.id.tvGTLLabel;
      BTextView tvGTLLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGTLLabel == null) {
        break missingId;
      }

      id = R.id.tvGTLM;
      BTextView tvGTLM = ViewBindings.findChildViewById(rootView, id);
      if (tvGTLM == null) {
        break missingId;
      }

      id = R.id.tvGTLMLabel;
      BTextView tvGTLMLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGTLMLabel == null) {
        break missingId;
      }

      id = R.id.tvPromo;
      BTextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tvPromoLabel;
      BTextView tvPromoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoLabel == null) {
        break missingId;
      }

      id = R.id.tvServicesFee;
      BTextView tvServicesFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesFee == null) {
        break missingId;
      }

      id = R.id.tvServicesFeeLabel;
      BTextView tvServicesFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesFeeLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Final check; past it, every one of the 28 children is known to be non-null.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a view of any other type throws ClassCastException here,
      // after all the lookups have passed.
      return new ActivityFareDetailsBinding((LinearLayout) rootView, backFare, layoutFarePolicy,
          layoutInternetError, layoutPromo, relativeRootOneId, tvBaseFare, tvBaseFareLabel,
          tvBookingFee, tvBookingFeeLabel, tvBookingFeeM, tvBookingFeeMLabel, tvCTP,
          tvCTPLabel, tvCTPM, tvCTPMLabel, tvCurrency, tvFare, tvFarePolicy, tvGTL,
          tvGTLLabel, tvGTLM, tvGTLMLabel, tvPromo, tvPromoLabel, tvServicesFee,
          tvServicesFeeLabel, tvTitle, view);
    }
    // Turns the failing id into a readable name such as package:id/tvCurrency for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so inflate and bind declare nothing, and a layout mismatch
    // shows up at runtime when the screen is first bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
