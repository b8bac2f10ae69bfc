/*
 * Binds the views of the fare summary screen layout to typed fields so that callers get each
 * widget without looking it up themselves. The two inflate methods build the view tree from
 * R.layout.activity_fare_summary and then hand its root to bind. bind finds every required child
 * by ID, stops at the first one that is absent, and otherwise passes all of them to the private
 * constructor in one call. An instance only holds references: each field is final, set once in the
 * constructor, and points into the same tree returned by getRoot.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds one reference per required view of the layout plus the root, and is created only by bind.
 * inflate and bind are the only ways to get an instance, because the constructor is private.
 */
public final class ActivityFareSummaryBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the view it is
   * given to RelativeLayout to fill this field, so the layout's top-level element has to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView addedTipText;

  @NonNull
  public final RelativeLayout addressDetails;

  @NonNull
  public final LinearLayout addressLayoutMap;

  @NonNull
  public final MaterialTextView alreadyPaid;

  /**
   * Declared as a plain TextView, not a MaterialTextView like most text fields here. bind assigns
   * the lookup result to this type, so the view under R.id.btnChangePayment must be a TextView or
   * a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnChangePayment;

  @NonNull
  public final AppCompatButton btnOfflineId;

  @NonNull
  public final MaterialTextView btvFareSummaryDistance;

  @NonNull
  public final MaterialTextView btvFareSummaryDuration;

  @NonNull
  public final ImageView carDest;

  @NonNull
  public final ImageView carRoute;

  /**
   * Typed as a Material ChipGroup. Any code that reads the checked chips or adds chips goes
   * through this reference. The view under R.id.cgFeedbackOptions has to be a ChipGroup for bind
   * to succeed.
   */
  @NonNull
  public final ChipGroup cgFeedbackOptions;

  @NonNull
  public final MaterialTextView comment;

  @NonNull
  public final MaterialTextView costText;

  @NonNull
  public final LinearLayout disLay;

  @NonNull
  public final MaterialTextView distance;

  @NonNull
  public final LinearLayout droplay;

  @NonNull
  public final MaterialTextView droploc;

  @NonNull
  public final MaterialTextView duration;

  @NonNull
  public final AppCompatButton farePaidCancelledButton;

  @NonNull
  public final AppCompatButton fareRatingDone;

  @NonNull
  public final AppCompatButton fareRatingSkip;

  /**
   * One of two RatingBar fields; the other is ratingBarUser. They are looked up under different
   * IDs, R.id.fare_ratingbar and R.id.ratingBarUser, so they are separate widgets.
   */
  @NonNull
  public final RatingBar fareRatingbar;

  @NonNull
  public final AppCompatButton fareRecievedCashButton;

  /**
   * The only EditText in the binding, and the one place here where the user can type free text.
   * bind requires the view under R.id.feedback to be an EditText.
   */
  @NonNull
  public final EditText feedback;

  @NonNull
  public final LinearLayout frameRating;

  @NonNull
  public final AppCompatButton homeButton;

  @NonNull
  public final ImageView ivCarImgId;

  @NonNull
  public final ImageView ivFareDetails;

  @NonNull
  public final ImageView ivRatingIcon;

  @NonNull
  public final LinearLayout layoutCashHome;

  /**
   * The only ConstraintLayout field. Its ID, R.id.layoutChangeButton, has to resolve to a
   * ConstraintLayout or a subclass for the cast in bind to hold.
   */
  @NonNull
  public final ConstraintLayout layoutChangeButton;

  @NonNull
  public final LinearLayout layoutInternetError;

  @NonNull
  public final LinearLayout layoutPaymentAmount;

  @NonNull
  public final LinearLayout layoutPaymentButtons;

  /**
   * Bound from R.id.lin, and lin1 below from R.id.lin1. Both are MaterialTextView references to
   * two distinct views.
   */
  @NonNull
  public final MaterialTextView lin;

  @NonNull
  public final MaterialTextView lin1;

  @NonNull
  public final LinearLayout linearGreenLayoutId;

  @NonNull
  public final MaterialTextView msaTvDrop;

  @NonNull
  public final MaterialTextView msaTvPickup;

  @NonNull
  public final RelativeLayout payableLayout;

  @NonNull
  public final RelativeLayout paymentSubLayout;

  @NonNull
  public final LinearLayout pickuplay;

  @NonNull
  public final MaterialTextView pickuploc;

  @NonNull
  public final MaterialTextView promoCodeDescription;

  @NonNull
  public final RatingBar ratingBarUser;

  @NonNull
  public final RelativeLayout relativeRootOneId;

  @NonNull
  public final RelativeLayout reviewRatingView;

  @NonNull
  public final RelativeLayout tripChangePaymentLayout;

  @NonNull
  public final RelativeLayout tripPaymentLayout;

  /**
   * Like btnChangePayment, this is a plain TextView rather than a MaterialTextView, and bind takes
   * it from R.id.tvChangeBtnText.
   */
  @NonNull
  public final TextView tvChangeBtnText;

  @NonNull
  public final MaterialTextView tvFareReview;

  @NonNull
  public final MaterialTextView tvFareSummaryId;

  @NonNull
  public final MaterialTextView tvPromoCodeApplied;

  @NonNull
  public final MaterialTextView tvRatingDesc;

  @NonNull
  public final MaterialTextView tvRiderAmount;

  /**
   * This field and tvRiderAmountValue1 come from separate IDs, tv_rider_amount_value and
   * tv_rider_amount_value1. Writing to one does not change the other.
   */
  @NonNull
  public final MaterialTextView tvRiderAmountValue;

  @NonNull
  public final MaterialTextView tvRiderAmountValue1;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvYourPayment;

  @NonNull
  public final MaterialTextView tvYourPaymentValueId;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking that
   * it is non-null. The parameter order matches the call in bind position by position. Adding,
   * removing or reordering a view means changing the fields, this signature, the assignments and
   * that call together.
   */
  private ActivityFareSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView addedTipText, @NonNull RelativeLayout addressDetails,
      @NonNull LinearLayout addressLayoutMap, @NonNull MaterialTextView alreadyPaid,
      @NonNull TextView btnChangePayment, @NonNull AppCompatButton btnOfflineId,
      @NonNull MaterialTextView btvFareSummaryDistance,
      @NonNull MaterialTextView btvFareSummaryDuration, @NonNull ImageView carDest,
      @NonNull ImageView carRoute, @NonNull ChipGroup cgFeedbackOptions,
      @NonNull MaterialTextView comment, @NonNull MaterialTextView costText,
      @NonNull LinearLayout disLay, @NonNull MaterialTextView distance,
      @NonNull LinearLayout droplay, @NonNull MaterialTextView droploc,
      @NonNull MaterialTextView duration, @NonNull AppCompatButton farePaidCancelledButton,
      @NonNull AppCompatButton fareRatingDone, @NonNull AppCompatButton fareRatingSkip,
      @NonNull RatingBar fareRatingbar, @NonNull AppCompatButton fareRecievedCashButton,
      @NonNull EditText feedback, @NonNull LinearLayout frameRating,
      @NonNull AppCompatButton homeButton, @NonNull ImageView ivCarImgId,
      @NonNull ImageView ivFareDetails, @NonNull ImageView ivRatingIcon,
      @NonNull LinearLayout layoutCashHome, @NonNull ConstraintLayout layoutChangeButton,
      @NonNull LinearLayout layoutInternetError, @NonNull LinearLayout layoutPaymentAmount,
      @NonNull LinearLayout layoutPaymentButtons, @NonNull MaterialTextView lin,
      @NonNull MaterialTextView lin1, @NonNull LinearLayout linearGreenLayoutId,
      @NonNull MaterialTextView msaTvDrop, @NonNull MaterialTextView msaTvPickup,
      @NonNull RelativeLayout payableLayout, @NonNull RelativeLayout paymentSubLayout,
      @NonNull LinearLayout pickuplay, @NonNull MaterialTextView pickuploc,
      @NonNull MaterialTextView promoCodeDescription, @NonNull RatingBar ratingBarUser,
      @NonNull RelativeLayout relativeRootOneId, @NonNull RelativeLayout reviewRatingView,
      @NonNull RelativeLayout tripChangePaymentLayout, @NonNull RelativeLayout tripPaymentLayout,
      @NonNull TextView tvChangeBtnText, @NonNull MaterialTextView tvFareReview,
      @NonNull MaterialTextView tvFareSummaryId, @NonNull MaterialTextView tvPromoCodeApplied,
      @NonNull MaterialTextView tvRatingDesc, @NonNull MaterialTextView tvRiderAmount,
      @NonNull MaterialTextView tvRiderAmountValue, @NonNull MaterialTextView tvRiderAmountValue1,
      @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvYourPayment,
      @NonNull MaterialTextView tvYourPaymentValueId) {
    // Plain field stores with no logic. Their order does not matter, because no assignment reads
    // another field.
    this.rootView = rootView;
    this.addedTipText = addedTipText;
    this.addressDetails = addressDetails;
    this.addressLayoutMap = addressLayoutMap;
    this.alreadyPaid = alreadyPaid;
    this.btnChangePayment = btnChangePayment;
    this.btnOfflineId = btnOfflineId;
    this.btvFareSummaryDistance = btvFareSummaryDistance;
    this.btvFareSummaryDuration = btvFareSummaryDuration;
    this.carDest = carDest;
    this.carRoute = carRoute;
    this.cgFeedbackOptions = cgFeedbackOptions;
    this.comment = comment;
    this.costText = costText;
    this.disLay = disLay;
    this.distance = distance;
    this.droplay = droplay;
    this.droploc = droploc;
    this.duration = duration;
    this.farePaidCancelledButton = farePaidCancelledButton;
    this.fareRatingDone = fareRatingDone;
    this.fareRatingSkip = fareRatingSkip;
    this.fareRatingbar = fareRatingbar;
    this.fareRecievedCashButton = fareRecievedCashButton;
    this.feedback = feedback;
    this.frameRating = frameRating;
    this.homeButton = homeButton;
    this.ivCarImgId = ivCarImgId;
    this.ivFareDetails = ivFareDetails;
    this.ivRatingIcon = ivRatingIcon;
    this.layoutCashHome = layoutCashHome;
    this.layoutChangeButton = layoutChangeButton;
    this.layoutInternetError = layoutInternetError;
    this.layoutPaymentAmount = layoutPaymentAmount;
    this.layoutPaymentButtons = layoutPaymentButtons;
    this.lin = lin;
    this.lin1 = lin1;
    this.linearGreenLayoutId = linearGreenLayoutId;
    this.msaTvDrop = msaTvDrop;
    this.msaTvPickup = msaTvPickup;
    this.payableLayout = payableLayout;
    this.paymentSubLayout = paymentSubLayout;
    this.pickuplay = pickuplay;
    this.pickuploc = pickuploc;
    this.promoCodeDescription = promoCodeDescription;
    this.ratingBarUser = ratingBarUser;
    this.relativeRootOneId = relativeRootOneId;
    this.reviewRatingView = reviewRatingView;
    this.tripChangePaymentLayout = tripChangePaymentLayout;
    this.tripPaymentLayout = tripPaymentLayout;
    this.tvChangeBtnText = tvChangeBtnText;
    this.tvFareReview = tvFareReview;
    this.tvFareSummaryId = tvFareSummaryId;
    this.tvPromoCodeApplied = tvPromoCodeApplied;
    this.tvRatingDesc = tvRatingDesc;
    this.tvRiderAmount = tvRiderAmount;
    this.tvRiderAmountValue = tvRiderAmountValue;
    this.tvRiderAmountValue1 = tvRiderAmountValue1;
    this.tvTitle = tvTitle;
    this.tvYourPayment = tvYourPayment;
    this.tvYourPaymentValueId = tvYourPaymentValueId;
  }

  /**
   * Returns the RelativeLayout that bind received. This is the view an activity would pass to
   * setContentView or a parent would hold, and every public field is a descendant of it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a binding with no parent. It delegates with a null parent and
   * attachToParent false, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ActivityFareSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent is
   * dereferenced directly, so the caller must pass a non-null parent in that case. With
   * attachToParent false, parent may be null.
   */
  @NonNull
  public static ActivityFareSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. When parent is non-null, LayoutInflater still uses it
    // to build layout params for the new root, but it does not add the view. LayoutInflater
    // returns the inflated root itself here, not the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_fare_summary, parent, false);
    // Attaching is done by hand after inflation when requested, so the view handed to bind is
    // always the layout root and never the parent container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view missing from the inflated layout surfaces here as the NullPointerException
    // thrown by bind.
    return bind(root);
  }

  /**
   * Looks up every required child of rootView by ID, in field order. It returns a binding only
   * when all of them are found. On the first absent ID it throws a NullPointerException naming
   * that ID's resource, so at most one missing view is reported per call even if several are
   * absent.
   */
  @NonNull
  public static ActivityFareSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Labeled block that each failed lookup exits with break. Falling out of the block early skips
    // the return at the end, so the code after the block runs only on failure. By then, id holds
    // the ID of the lookup that came back null.
    missingId: {
      // Every lookup follows the same three steps: set id, look the view up under rootView, break
      // if the result is null. Keeping the assignment to id before each lookup is what makes the
      // error message name the right view.
      id = R.id.added_tip_text;
      // ViewBindings.findChildViewById is generic, and its result is cast to the declared local
      // type. A view of an unrelated class under this ID would throw ClassCastException here
      // rather than the NullPointerException below.
      MaterialTextView addedTipText = ViewBindings.findChildViewById(rootView, id);
      if (addedTipText == null) {
        // Example: if the layout had no view with ID added_tip_text, id would still equal
        // R.id.added_tip_text at this break. The message would then name that resource, and none
        // of the later IDs would be checked.
        break missingId;
      }

      id = R.id.address_details;
      RelativeLayout addressDetails = ViewBindings.findChildViewById(rootView, id);
      if (addressDetails == null) {
        break missingId;
      }

      id = R.id.address_layout_map;
      LinearLayout addressLayoutMap = ViewBindings.findChildViewById(rootView, id);
      if (addressLayoutMap == null) {
        break missingId;
      }

      id = R.id.alreadyPaid;
      MaterialTextView alreadyPaid = ViewBindings.findChildViewById(rootView, id);
      if (alreadyPaid == null) {
        break missingId;
      }

      id = R.id.btnChangePayment;
      TextView btnChangePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePayment == null) {
        break missingId;
      }

      id = R.id.btn_offline_id;
      // AppCompatButton is the declared type for all the button fields, so each of these IDs must
      // refer to an AppCompatButton or a subclass of it.
      AppCompatButton btnOfflineId = ViewBindings.findChildViewById(rootView, id);
      if (btnOfflineId == null) {
        break missingId;
      }

      id = R.id.btvFareSummaryDistance;
      MaterialTextView btvFareSummaryDistance = ViewBindings.findChildViewById(rootView, id);
      if (btvFareSummaryDistance == null) {
        break missingId;
      }

      id = R.id.btvFareSummaryDuration;
      MaterialTextView btvFareSummaryDuration = ViewBindings.findChildViewById(rootView, id);
      if (btvFareSummaryDuration == null) {
        break missingId;
      }

      id = R.id.car_dest;
      ImageView carDest = ViewBindings.findChildViewById(rootView, id);
      if (carDest == null) {
        break missingId;
      }

      id = R.id.car_route;
      ImageView carRoute = ViewBindings.findChildViewById(rootView, id);
      if (carRoute == null) {
        break missingId;
      }

      id = R.id.cgFeedbackOptions;
      // Typed lookup for the ChipGroup. The same null check applies, and a non-ChipGroup view
      // under this ID fails with a cast error instead.
      ChipGroup cgFeedbackOptions = ViewBindings.findChildViewById(rootView, id);
      if (cgFeedbackOptions == null) {
        break missingId;
      }

      id = R.id.comment;
      MaterialTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.cost_text;
      MaterialTextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = R.id.dis_lay;
      LinearLayout disLay = ViewBindings.findChildViewById(rootView, id);
      if (disLay == null) {
        break missingId;
      }

      id = R.id.distance;
      MaterialTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.droplay;
      LinearLayout droplay = ViewBindings.findChildViewById(rootView, id);
      if (droplay == null) {
        break missingId;
      }

      id = R.id.droploc;
      MaterialTextView droploc = ViewBindings.findChildViewById(rootView, id);
      if (droploc == null) {
        break missingId;
      }

      id = R.id.duration;
      MaterialTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.fare_paid_cancelled_button;
      AppCompatButton farePaidCancelledButton = ViewBindings.findChildViewById(rootView, id);
      if (farePaidCancelledButton == null) {
        break missingId;
      }

      id = R.id.fare_rating_done;
      AppCompatButton fareRatingDone = ViewBindings.findChildViewById(rootView, id);
      if (fareRatingDone == null) {
        break missingId;
      }

      id = R.id.fare_rating_skip;
      AppCompatButton fareRatingSkip = ViewBindings.findChildViewById(rootView, id);
      if (fareRatingSkip == null) {
        break missingId;
      }

      id = R.id.fare_ratingbar;
      // First RatingBar lookup. ratingBarUser is checked much later, so if both are absent only
      // R.id.fare_ratingbar is reported.
      RatingBar fareRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (fareRatingbar == null) {
        break missingId;
      }

      id = R.id.fare_recieved_cash_button;
      AppCompatButton fareRecievedCashButton = ViewBindings.findChildViewById(rootView, id);
      if (fareRecievedCashButton == null) {
        break missingId;
      }

      id = R.id.feedback;
      // Lookup for the single EditText field. Failure falls into the same break path as every
      // other view.
      EditText feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.frameRating;
      LinearLayout frameRating = ViewBindings.findChildViewById(rootView, id);
      if (frameRating == null) {
        break missingId;
      }

      id = R.id.home_button;
      AppCompatButton homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.iv_car_img_id;
      ImageView ivCarImgId = ViewBindings.findChildViewById(rootView, id);
      if (ivCarImgId == null) {
        break missingId;
      }

      id = R.id.ivFareDetails;
      ImageView ivFareDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivFareDetails == null) {
        break missingId;
      }

      id = R.id.ivRatingIcon;
      ImageView ivRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingIcon == null) {
        break missingId;
      }

      id = R.id.layoutCashHome;
      LinearLayout layoutCashHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashHome == null) {
        break missingId;
      }

      id = R.id.layoutChangeButton;
      // The result is assigned to a ConstraintLayout local, matching the field type declared
      // above.
      ConstraintLayout layoutChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeButton == null) {
        break missingId;
      }

      id = R.id.layoutInternetError;
      LinearLayout layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
        break missingId;
      }

      id = R.id.layoutPaymentAmount;
      LinearLayout layoutPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentAmount == null) {
        break missingId;
      }

      id = R.id.layoutPaymentButtons;
      LinearLayout layoutPaymentButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentButtons == null) {
        break missingId;
      }

      id = R.id.lin;
      MaterialTextView lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin1;
      MaterialTextView lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.linear_green_layout_id;
      LinearLayout linearGreenLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (linearGreenLayoutId == null) {
        break missingId;
      }

      id = R.id.msa_tv_drop;
      MaterialTextView msaTvDrop = ViewBindings.findChildViewById(rootView, id);
      if (msaTvDrop == null) {
        break missingId;
      }

      id = R.id.msa_tv_pickup;
      MaterialTextView msaTvPickup = ViewBindings.findChildViewById(rootView, id);
      if (msaTvPickup == null) {
        break missingId;
      }

      id = R.id.payableLayout;
      RelativeLayout payableLayout = ViewBindings.findChildViewById(rootView, id);
      if (payableLayout == null) {
        break missingId;
      }

      id = R.id.payment_sub_layout;
      RelativeLayout paymentSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubLayout == null) {
        break missingId;
      }

      id = R.id.pickuplay;
      LinearLayout pickuplay = ViewBindings.findChildViewById(rootView, id);
      if (pickuplay == null) {
        break missingId;
      }

      id = R.id.pickuploc;
      MaterialTextView pickuploc = ViewBindings.findChildViewById(rootView, id);
      if (pickuploc == null) {
        break missingId;
      }

      id = R.id.promo_code_description;
      MaterialTextView promoCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeDescription == null) {
        break missingId;
      }

      // Second RatingBar, found under R.id.ratingBarUser and independent of fare_ratingbar.
      id = R.id.ratingBarUser;
      RatingBar ratingBarUser = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarUser == null) {
        break missingId;
      }

      id = R.id.relative_root_one_id;
      RelativeLayout relativeRootOneId = ViewBindings.findChildViewById(rootView, id);
      if (relativeRootOneId == null) {
        break missingId;
      }

      id = R.id.reviewRatingView;
      RelativeLayout reviewRatingView = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingView == null) {
        break missingId;
      }

      id = R.id.tripChangePaymentLayout;
      RelativeLayout tripChangePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripChangePaymentLayout == null) {
        break missingId;
      }

      id = R.id.tripPaymentLayout;
      RelativeLayout tripPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripPaymentLayout == null) {
        break missingId;
      }

      id = R.id.tvChangeBtnText;
      TextView tvChangeBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBtnText == null) {
        break missingId;
      }

      id = R.id.tv_fare_review;
      MaterialTextView tvFareReview = ViewBindings.findChildViewById(rootView, id);
      if (tvFareReview == null) {
        break missingId;
      }

      id = R.id.tv_fare_summary_id;
      MaterialTextView tvFareSummaryId = ViewBindings.findChildViewById(rootView, id);
      if (tvFareSummaryId == null) {
        break missingId;
      }

      id = R.id.tv_promo_code_applied;
      MaterialTextView tvPromoCodeApplied = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodeApplied == null) {
        break missingId;
      }

      id = R.id.tvRatingDesc;
      MaterialTextView tvRatingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDesc == null) {
        break missingId;
      }

      id = R.id.tv_rider_amount;
      MaterialTextView tvRiderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderAmount == null) {
        break missingId;
      }

      id = R.id.tv_rider_amount_value;
      MaterialTextView tvRiderAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_rider_amount_value1;
      MaterialTextView tvRiderAmountValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderAmountValue1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_your_payment;
      MaterialTextView tvYourPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvYourPayment == null) {
        break missingId;
      }

      id = R.id.tv_your_payment_value_id;
      // Last lookup in the chain. If it succeeds, every local above is non-null and control
      // reaches the constructor call that follows.
      MaterialTextView tvYourPaymentValueId = ViewBindings.findChildViewById(rootView, id);
      if (tvYourPaymentValueId == null) {
        break missingId;
      }

      // Reached only when no break fired. rootView is cast to RelativeLayout here, so binding a
      // view whose root is another type throws ClassCastException even if all children were found.
      // The argument list must stay in the same order as the constructor's parameters.
      return new ActivityFareSummaryBinding((RelativeLayout) rootView, addedTipText, addressDetails,
          addressLayoutMap, alreadyPaid, btnChangePayment, btnOfflineId, btvFareSummaryDistance,
          btvFareSummaryDuration, carDest, carRoute, cgFeedbackOptions, comment, costText, disLay,
          distance, droplay, droploc, duration, farePaidCancelledButton, fareRatingDone,
          fareRatingSkip, fareRatingbar, fareRecievedCashButton, feedback, frameRating, homeButton,
          ivCarImgId, ivFareDetails, ivRatingIcon, layoutCashHome, layoutChangeButton,
          layoutInternetError, layoutPaymentAmount, layoutPaymentButtons, lin, lin1,
          linearGreenLayoutId, msaTvDrop, msaTvPickup, payableLayout, paymentSubLayout, pickuplay,
          pickuploc, promoCodeDescription, ratingBarUser, relativeRootOneId, reviewRatingView,
          tripChangePaymentLayout, tripPaymentLayout, tvChangeBtnText, tvFareReview, tvFareSummaryId,
          tvPromoCodeApplied, tvRatingDesc, tvRiderAmount, tvRiderAmountValue, tvRiderAmountValue1,
          tvTitle, tvYourPayment, tvYourPaymentValueId);
    }
    // Runs only after a break, with id set to the lookup that failed. getResourceName turns the
    // integer ID into its full resource name, of the form package:id/entry, and throws
    // Resources.NotFoundException if the ID is not present in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by resource name rather than by number. For example, a missing
    // address_details yields a message ending in id/address_details. The exception type is
    // NullPointerException, so callers that catch other exceptions will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
