/*
 * Builds a typed holder for the trip details screen layout by looking up every child view it needs
 * once and keeping each in a public final field. Callers either inflate the layout through one of
 * the two inflate methods or hand an already inflated root to bind; both paths end in bind, which
 * checks each view in a fixed order and calls the private constructor only when all of them exist.
 * If any lookup fails, no holder is created and bind throws a NullPointerException naming the
 * first missing id. After construction the holder is read-only: fields are never reassigned, and
 * getRoot returns the same RelativeLayout that bind received.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.google.android.material.textview.MaterialTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Implements ViewBinding so getRoot can be used wherever a generic binding is expected. An
 * instance can only come from bind, directly or through inflate, because the constructor is
 * private. That guarantees every field below refers to a view that existed under the root at bind
 * time.
 */
public final class ActivityTripDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as RelativeLayout because bind casts the root it receives
   * to that class; it is the value getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BTextView addedTipText;

  @NonNull
  public final LinearLayout addressDetails;

  @NonNull
  public final TextView btnChangePayment;

  @NonNull
  public final ImageView carDest;

  @NonNull
  public final BTextView carName;

  @NonNull
  public final ImageView carRoute;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout costDetails;

  @NonNull
  public final BTextView costLabel;

  @NonNull
  public final LinearLayout designView;

  @NonNull
  public final BTextView detaildate;

  @NonNull
  public final BTextView detaildrop1;

  @NonNull
  public final BTextView detailpickup1;

  @NonNull
  public final BTextView disLine;

  @NonNull
  public final BTextView distance;

  /**
   * Typed as the CircularImageView class from the circularimageview library, so the layout must
   * declare that exact view class, or a subclass of it, under this id.
   */
  @NonNull
  public final CircularImageView driverProfile;

  @NonNull
  public final RelativeLayout driverProfileLayout;

  @NonNull
  public final BTextView driverid;

  @NonNull
  public final BTextView driveridtext;

  @NonNull
  public final LinearLayout droplay;

  @NonNull
  public final LinearLayout idDetails;

  @NonNull
  public final ImageView ivFareDetails;

  @NonNull
  public final ConstraintLayout layoutChangeButton;

  @NonNull
  public final LinearLayout layoutEarned;

  @NonNull
  public final FrameLayout layoutMapView;

  @NonNull
  public final LinearLayout layoutPromo;

  @NonNull
  public final LinearLayout layoutTax;

  @NonNull
  public final LinearLayout layoutToll;

  @NonNull
  public final LinearLayout layoutTripDate;

  @NonNull
  public final LinearLayout layoutWaitTime;

  @NonNull
  public final BTextView lin;

  @NonNull
  public final BTextView lin1;

  @NonNull
  public final BTextView msaTvDrop;

  @NonNull
  public final BTextView msaTvPickup;

  @NonNull
  public final LinearLayout oldFareInfo;

  @NonNull
  public final BTextView passengerDetails;

  @NonNull
  public final ConstraintLayout payableLayout;

  /**
   * A ProgressBar, so callers can change its visibility or progress through the standard widget
   * API without casting.
   */
  @NonNull
  public final ProgressBar pbPayMode;

  @NonNull
  public final LinearLayout pickuplay;

  @NonNull
  public final BTextView promoAmount;

  @NonNull
  public final BTextView promoLabel;

  /**
   * Bound as a RatingBar, so rating values are read and written through that widget's own methods,
   * such as getRating and setRating.
   */
  @NonNull
  public final RatingBar ratingBar1;

  @NonNull
  public final BTextView taxAmount1;

  @NonNull
  public final BTextView taxLayout;

  @NonNull
  public final BTextView tip;

  @NonNull
  public final BTextView tipLabel;

  @NonNull
  public final BTextView toll;

  @NonNull
  public final BTextView tollLabel;

  @NonNull
  public final BTextView totalAmount;

  @NonNull
  public final RelativeLayout tripChangePaymentLayout;

  @NonNull
  public final BTextView tripStatus;

  @NonNull
  public final BTextView tripid;

  @NonNull
  public final BTextView tripidtext;

  /**
   * A plain TextView rather than a BTextView, so any TextView subclass in the layout satisfies
   * this lookup.
   */
  @NonNull
  public final TextView tvChangeBtnText;

  /**
   * Declared as MaterialTextView; a plain TextView in the layout under this id would fail the
   * typed assignment in bind.
   */
  @NonNull
  public final MaterialTextView tvEarnedAmt;

  @NonNull
  public final MaterialTextView tvEarnedText;

  @NonNull
  public final BTextView tvPayAmount;

  @NonNull
  public final BTextView tvPayAmountLabel;

  @NonNull
  public final MaterialTextView tvPayMode;

  @NonNull
  public final MaterialTextView tvPayModeLbl;

  @NonNull
  public final BTextView tvWaitingTime;

  @NonNull
  public final BTextView userAverageRating;

  @NonNull
  public final BTextView userName;

  /**
   * Typed only as View, so this lookup accepts any view class. The name is kept exactly as spelled
   * because it must match R.id.viewSaprator.
   */
  @NonNull
  public final View viewSaprator;

  @NonNull
  public final BTextView waitingLabel;

  /**
   * Receives the root followed by every child in declaration order. The arguments are positional,
   * and many share the type BTextView, so swapping two in the call from bind would still compile
   * but would bind the wrong views to the fields. No null checks happen here because bind has
   * already rejected any missing view.
   */
  private ActivityTripDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull BTextView addedTipText, @NonNull LinearLayout addressDetails,
      @NonNull TextView btnChangePayment, @NonNull ImageView carDest,
      @NonNull BTextView carName, @NonNull ImageView carRoute, @NonNull ImageView close,
      @NonNull LinearLayout costDetails, @NonNull BTextView costLabel,
      @NonNull LinearLayout designView, @NonNull BTextView detaildate,
      @NonNull BTextView detaildrop1, @NonNull BTextView detailpickup1, @NonNull BTextView disLine,
      @NonNull BTextView distance, @NonNull CircularImageView driverProfile,
      @NonNull RelativeLayout driverProfileLayout, @NonNull BTextView driverid,
      @NonNull BTextView driveridtext, @NonNull LinearLayout droplay,
      @NonNull LinearLayout idDetails, @NonNull ImageView ivFareDetails,
      @NonNull ConstraintLayout layoutChangeButton, @NonNull LinearLayout layoutEarned,
      @NonNull FrameLayout layoutMapView, @NonNull LinearLayout layoutPromo,
      @NonNull LinearLayout layoutTax, @NonNull LinearLayout layoutToll,
      @NonNull LinearLayout layoutTripDate, @NonNull LinearLayout layoutWaitTime,
      @NonNull BTextView lin, @NonNull BTextView lin1, @NonNull BTextView msaTvDrop,
      @NonNull BTextView msaTvPickup, @NonNull LinearLayout oldFareInfo,
      @NonNull BTextView passengerDetails, @NonNull ConstraintLayout payableLayout,
      @NonNull ProgressBar pbPayMode, @NonNull LinearLayout pickuplay,
      @NonNull BTextView promoAmount, @NonNull BTextView promoLabel, @NonNull RatingBar ratingBar1,
      @NonNull BTextView taxAmount1, @NonNull BTextView taxLayout, @NonNull BTextView tip,
      @NonNull BTextView tipLabel, @NonNull BTextView toll, @NonNull BTextView tollLabel,
      @NonNull BTextView totalAmount, @NonNull RelativeLayout tripChangePaymentLayout,
      @NonNull BTextView tripStatus, @NonNull BTextView tripid, @NonNull BTextView tripidtext,
      @NonNull TextView tvChangeBtnText, @NonNull MaterialTextView tvEarnedAmt,
      @NonNull MaterialTextView tvEarnedText, @NonNull BTextView tvPayAmount,
      @NonNull BTextView tvPayAmountLabel, @NonNull MaterialTextView tvPayMode,
      @NonNull MaterialTextView tvPayModeLbl, @NonNull BTextView tvWaitingTime,
      @NonNull BTextView userAverageRating, @NonNull BTextView userName,
      @NonNull View viewSaprator, @NonNull BTextView waitingLabel) {
    // Plain field stores with no copying or validation; the views stay owned by the inflated
    // hierarchy, and this holder only keeps references to them.
    this.rootView = rootView;
    this.addedTipText = addedTipText;
    this.addressDetails = addressDetails;
    this.btnChangePayment = btnChangePayment;
    this.carDest = carDest;
    this.carName = carName;
    this.carRoute = carRoute;
    this.close = close;
    this.costDetails = costDetails;
    this.costLabel = costLabel;
    this.designView = designView;
    this.detaildate = detaildate;
    this.detaildrop1 = detaildrop1;
    this.detailpickup1 = detailpickup1;
    this.disLine = disLine;
    this.distance = distance;
    this.driverProfile = driverProfile;
    this.driverProfileLayout = driverProfileLayout;
    this.driverid = driverid;
    this.driveridtext = driveridtext;
    this.droplay = droplay;
    this.idDetails = idDetails;
    this.ivFareDetails = ivFareDetails;
    this.layoutChangeButton = layoutChangeButton;
    this.layoutEarned = layoutEarned;
    this.layoutMapView = layoutMapView;
    this.layoutPromo = layoutPromo;
    this.layoutTax = layoutTax;
    this.layoutToll = layoutToll;
    this.layoutTripDate = layoutTripDate;
    this.layoutWaitTime = layoutWaitTime;
    this.lin = lin;
    this.lin1 = lin1;
    this.msaTvDrop = msaTvDrop;
    this.msaTvPickup = msaTvPickup;
    this.oldFareInfo = oldFareInfo;
    this.passengerDetails = passengerDetails;
    this.payableLayout = payableLayout;
    this.pbPayMode = pbPayMode;
    this.pickuplay = pickuplay;
    this.promoAmount = promoAmount;
    this.promoLabel = promoLabel;
    this.ratingBar1 = ratingBar1;
    this.taxAmount1 = taxAmount1;
    this.taxLayout = taxLayout;
    this.tip = tip;
    this.tipLabel = tipLabel;
    this.toll = toll;
    this.tollLabel = tollLabel;
    this.totalAmount = totalAmount;
    this.tripChangePaymentLayout = tripChangePaymentLayout;
    this.tripStatus = tripStatus;
    this.tripid = tripid;
    this.tripidtext = tripidtext;
    this.tvChangeBtnText = tvChangeBtnText;
    this.tvEarnedAmt = tvEarnedAmt;
    this.tvEarnedText = tvEarnedText;
    this.tvPayAmount = tvPayAmount;
    this.tvPayAmountLabel = tvPayAmountLabel;
    this.tvPayMode = tvPayMode;
    this.tvPayModeLbl = tvPayModeLbl;
    this.tvWaitingTime = tvWaitingTime;
    this.userAverageRating = userAverageRating;
    this.userName = userName;
    this.viewSaprator = viewSaprator;
    this.waitingLabel = waitingLabel;
  }

  /**
   * Satisfies ViewBinding with a covariant RelativeLayout return type, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact root passed to bind, not a lookup, so it is the same object on every call.
    return rootView;
  }

  /**
   * Convenience overload for when there is no parent yet, for example when passing the result of
   * getRoot to setContentView.
   */
  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The view is therefore built without
    // parent layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because this method calls addView on it
   * directly.
   */
  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach.
    // LayoutInflater then returns the layout's own root, not the parent, which is what bind
    // expects. Passing parent still lets the root receive layout params suited to that parent's
    // type.
    View root = inflater.inflate(R.layout.activity_trip_details, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so the returned root is still the layout's own
      // top-level view whichever way attachToParent was set.
      parent.addView(root);
    }
    // Inflation and binding happen in one step, so a layout missing any required id fails here
    // with the exception from bind.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, such as by an adapter or a fragment. The root must be a
   * RelativeLayout and must contain every id listed below, or this method throws.
   */
  @NonNull
  public static ActivityTripDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because the break leaves the block with this value
    // still set, the code after the block knows which view was missing.
    int id;
    // A labeled block used as a single early exit. Each failed lookup breaks out to the error
    // path, and full success returns from inside the block, so the error code runs only on
    // failure.
    missingId: {
      // Each id is assigned before its lookup. That ordering is what lets the failure path report
      // the correct id.
      id = R.id.added_tip_text;
      // ViewBindings.findChildViewById searches the root's children and not the root itself. Its
      // generic return type means the declared local type is an unchecked cast that fails at run
      // time if the XML view class differs.
      BTextView addedTipText = ViewBindings.findChildViewById(rootView, id);
      if (addedTipText == null) {
        // The first missing view ends the whole bind. Later ids are not checked, so only one
        // missing id is ever reported per call.
        break missingId;
      }

      id = R.id.address_details;
      LinearLayout addressDetails = ViewBindings.findChildViewById(rootView, id);
      if (addressDetails == null) {
        break missingId;
      }

      id = R.id.btnChangePayment;
      TextView btnChangePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePayment == null) {
        break missingId;
      }

      // Example trace: if every earlier view exists but car_dest does not, id holds R.id.car_dest,
      // the lookup returns null, and control jumps past the block. The error message then names
      // car_dest, and no binding object is created.
      id = R.id.car_dest;
      ImageView carDest = ViewBindings.findChildViewById(rootView, id);
      if (carDest == null) {
        break missingId;
      }

      id = R.id.car_name;
      BTextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.car_route;
      ImageView carRoute = ViewBindings.findChildViewById(rootView, id);
      if (carRoute == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cost_Details;
      LinearLayout costDetails = ViewBindings.findChildViewById(rootView, id);
      if (costDetails == null) {
        break missingId;
      }

      id = R.id.cost_label;
      BTextView costLabel = ViewBindings.findChildViewById(rootView, id);
      if (costLabel == null) {
        break missingId;
      }

      id = R.id.design_view;
      LinearLayout designView = ViewBindings.findChildViewById(rootView, id);
      if (designView == null) {
        break missingId;
      }

      id = R.id.detaildate;
      BTextView detaildate = ViewBindings.findChildViewById(rootView, id);
      if (detaildate == null) {
        break missingId;
      }

      id = R.id.detaildrop1;
      BTextView detaildrop1 = ViewBindings.findChildViewById(rootView, id);
      if (detaildrop1 == null) {
        break missingId;
      }

      id = R.id.detailpickup1;
      BTextView detailpickup1 = ViewBindings.findChildViewById(rootView, id);
      if (detailpickup1 == null) {
        break missingId;
      }

      id = R.id.disLine;
      BTextView disLine = ViewBindings.findChildViewById(rootView, id);
      if (disLine == null) {
        break missingId;
      }

      id = R.id.distance;
      BTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // Unlike the BTextView lookups around it, this one requires the CircularImageView class in
      // the layout.
      id = R.id.driver_profile;
      CircularImageView driverProfile = ViewBindings.findChildViewById(rootView, id);
      if (driverProfile == null) {
        break missingId;
      }

      id = R.id.driver_profile_layout;
      RelativeLayout driverProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverProfileLayout == null) {
        break missingId;
      }

      id = R.id.driverid;
      BTextView driverid = ViewBindings.findChildViewById(rootView, id);
      if (driverid == null) {
        break missingId;
      }

      id = R.id.driveridtext;
      BTextView driveridtext = ViewBindings.findChildViewById(rootView, id);
      if (driveridtext == null) {
        break missingId;
      }

      id = R.id.droplay;
      LinearLayout droplay = ViewBindings.findChildViewById(rootView, id);
      if (droplay == null) {
        break missingId;
      }

      id = R.id.id_details;
      LinearLayout idDetails = ViewBindings.findChildViewById(rootView, id);
      if (idDetails == null) {
        break missingId;
      }

      id = R.id.ivFareDetails;
      ImageView ivFareDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivFareDetails == null) {
        break missingId;
      }

      // ConstraintLayout comes from the androidx constraintlayout library, so that dependency must
      // be present for this lookup and the field type to resolve.
      id = R.id.layoutChangeButton;
      ConstraintLayout layoutChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeButton == null) {
        break missingId;
      }

      id = R.id.layoutEarned;
      LinearLayout layoutEarned = ViewBindings.findChildViewById(rootView, id);
      if (layoutEarned == null) {
        break missingId;
      }

      id = R.id.layoutMapView;
      FrameLayout layoutMapView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapView == null) {
        break missingId;
      }

      id = R.id.layoutPromo;
      LinearLayout layoutPromo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromo == null) {
        break missingId;
      }

      id = R.id.layoutTax;
      LinearLayout layoutTax = ViewBindings.findChildViewById(rootView, id);
      if (layoutTax == null) {
        break missingId;
      }

      id = R.id.layoutToll;
      LinearLayout layoutToll = ViewBindings.findChildViewById(rootView, id);
      if (layoutToll == null) {
        break missingId;
      }

      id = R.id.layoutTripDate;
      LinearLayout layoutTripDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTripDate == null) {
        break missingId;
      }

      id = R.id.layoutWaitTime;
      LinearLayout layoutWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaitTime == null) {
        break missingId;
      }

      // The ids lin and lin1 are looked up separately, so both must exist. Each must be a
      // BTextView.
      id = R.id.lin;
      BTextView lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin1;
      BTextView lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.msa_tv_drop;
      BTextView msaTvDrop = ViewBindings.findChildViewById(rootView, id);
      if (msaTvDrop == null) {
        break missingId;
      }

      id = R.id.msa_tv_pickup;
      BTextView msaTvPickup = ViewBindings.findChildViewById(rootView, id);
      if (msaTvPickup == null) {
        break missingId;
      }

      id = R.id.oldFareInfo;
      LinearLayout oldFareInfo = ViewBindings.findChildViewById(rootView, id);
      if (oldFareInfo == null) {
        break missingId;
      }

      id = R.id.passenger_details;
      BTextView passengerDetails = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetails == null) {
        break missingId;
      }

      id = R.id.payableLayout;
      ConstraintLayout payableLayout = ViewBindings.findChildViewById(rootView, id);
      if (payableLayout == null) {
        break missingId;
      }

      // Lookups follow the constructor's parameter order and not the layout's visual order, which
      // is why the reported id is the first missing one in this list rather than on screen.
      id = R.id.pbPayMode;
      ProgressBar pbPayMode = ViewBindings.findChildViewById(rootView, id);
      if (pbPayMode == null) {
        break missingId;
      }

      id = R.id.pickuplay;
      LinearLayout pickuplay = ViewBindings.findChildViewById(rootView, id);
      if (pickuplay == null) {
        break missingId;
      }

      id = R.id.promo_amount;
      BTextView promoAmount = ViewBindings.findChildViewById(rootView, id);
      if (promoAmount == null) {
        break missingId;
      }

      id = R.id.promo_label;
      BTextView promoLabel = ViewBindings.findChildViewById(rootView, id);
      if (promoLabel == null) {
        break missingId;
      }

      id = R.id.ratingBar1;
      RatingBar ratingBar1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar1 == null) {
        break missingId;
      }

      id = R.id.tax_amount1;
      BTextView taxAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (taxAmount1 == null) {
        break missingId;
      }

      id = R.id.tax_layout;
      BTextView taxLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxLayout == null) {
        break missingId;
      }

      id = R.id.tip;
      BTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip_label;
      BTextView tipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipLabel == null) {
        break missingId;
      }

      id = R.id.toll;
      BTextView toll = ViewBindings.findChildViewById(rootView, id);
      if (toll == null) {
        break missingId;
      }

      id = R.id.toll_label;
      BTextView tollLabel = ViewBindings.findChildViewById(rootView, id);
      if (tollLabel == null) {
        break missingId;
      }

      id = R.id.total_amount;
      BTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.tripChangePaymentLayout;
      RelativeLayout tripChangePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripChangePaymentLayout == null) {
        break missingId;
      }

      id = R.id.tripStatus;
      BTextView tripStatus = ViewBindings.findChildViewById(rootView, id);
      if (tripStatus == null) {
        break missingId;
      }

      id = R.id.tripid;
      BTextView tripid = ViewBindings.findChildViewById(rootView, id);
      if (tripid == null) {
        break missingId;
      }

      id = R.id.tripidtext;
      BTextView tripidtext = ViewBindings.findChildViewById(rootView, id);
      if (tripidtext == null) {
        break missingId;
      }

      id = R.id.tvChangeBtnText;
      TextView tvChangeBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBtnText == null) {
        break missingId;
      }

      id = R.id.tvEarnedAmt;
      MaterialTextView tvEarnedAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedAmt == null) {
        break missingId;
      }

      id = R.id.tvEarnedText;
      MaterialTextView tvEarnedText = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedText == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      BTextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvPayAmountLabel;
      BTextView tvPayAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvPayMode;
      MaterialTextView tvPayMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMode == null) {
        break missingId;
      }

      id = R.id.tvPayModeLbl;
      MaterialTextView tvPayModeLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvPayModeLbl == null) {
        break missingId;
      }

      id = R.id.tvWaitingTime;
      BTextView tvWaitingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingTime == null) {
        break missingId;
      }

      id = R.id.user_average_rating;
      BTextView userAverageRating = ViewBindings.findChildViewById(rootView, id);
      if (userAverageRating == null) {
        break missingId;
      }

      id = R.id.user_name;
      BTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Because the local type is View, this check only tests whether the id is present and never
      // fails on type.
      id = R.id.viewSaprator;
      View viewSaprator = ViewBindings.findChildViewById(rootView, id);
      if (viewSaprator == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means all of the views were found and
      // typed as declared.
      id = R.id.waiting_label;
      BTextView waitingLabel = ViewBindings.findChildViewById(rootView, id);
      if (waitingLabel == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed. A root of another type
      // therefore passes every child check and then fails here with a ClassCastException instead
      // of the missing-view error.
      return new ActivityTripDetailsBinding((RelativeLayout) rootView, addedTipText, addressDetails,
          btnChangePayment, carDest, carName, carRoute, close, costDetails, costLabel, designView,
          detaildate, detaildrop1, detailpickup1, disLine, distance, driverProfile,
          driverProfileLayout, driverid, driveridtext, droplay, idDetails, ivFareDetails,
          layoutChangeButton, layoutEarned, layoutMapView, layoutPromo, layoutTax, layoutToll,
          layoutTripDate, layoutWaitTime, lin, lin1, msaTvDrop, msaTvPickup, oldFareInfo,
          passengerDetails, payableLayout, pbPayMode, pickuplay, promoAmount, promoLabel,
          ratingBar1, taxAmount1, taxLayout, tip, tipLabel, toll, tollLabel, totalAmount,
          tripChangePaymentLayout, tripStatus, tripid, tripidtext, tvChangeBtnText, tvEarnedAmt,
          tvEarnedText, tvPayAmount, tvPayAmountLabel, tvPayMode, tvPayModeLbl, tvWaitingTime,
          userAverageRating, userName, viewSaprator, waitingLabel);
    }
    // Reached only through a break. getResources().getResourceName turns the numeric id into its
    // full name, of the form package:id/entry, so the message names the view instead of showing a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException whose message names the first missing id.
    // Callers that want to recover must catch this type, since no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
