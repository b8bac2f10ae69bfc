/*
 * Gives typed access to every view in the activity_wallet_details_new layout, so callers work with
 * fields instead of repeated findViewById calls. Callers start with either inflate overload.
 * inflate builds the view tree and passes its root to bind. bind finds each child by resource id
 * and hands all of them to the private constructor, which stores them in final fields. If any
 * required view is absent, bind throws instead of returning a partly filled object, so every field
 * of a returned instance refers to a real view. getRoot returns the root to hand to setContentView
 * or a parent.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Each instance belongs to a single inflated view tree, and its fields never change after
 * construction. To show the layout again, build a new instance with inflate or bind.
 */
public final class ActivityWalletDetailsNewBinding implements ViewBinding {
  /**
   * This is the tree's outermost view, cast to LinearLayout in bind. If the layout's root element
   * is a different type, bind fails with a ClassCastException and no instance is created.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRefund;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final ImageView ivCash;

  @NonNull
  public final ImageView ivCashIcon;

  @NonNull
  public final ImageView ivEquals;

  /**
   * This field uses the CircularImageView class instead of a plain ImageView. The lookup in bind
   * assigns the result to this type, so the layout element with this id must be that class or a
   * subclass, or the assignment throws a ClassCastException.
   */
  @NonNull
  public final CircularImageView ivOpsProfile;

  @NonNull
  public final ImageView ivPlus1;

  @NonNull
  public final ImageView ivPlus2;

  @NonNull
  public final ImageView ivTotalIcon;

  @NonNull
  public final ImageView ivTransDirection;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final ImageView ivWalletIcon;

  @NonNull
  public final LinearLayout layoutBookingFee;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final ConstraintLayout layoutCash;

  @NonNull
  public final LinearLayout layoutInternetError;

  @NonNull
  public final LinearLayout layoutPromo;

  @NonNull
  public final ConstraintLayout layoutRefund;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final LinearLayout layoutTollCharges;

  @NonNull
  public final ConstraintLayout layoutTotal;

  @NonNull
  public final LinearLayout layoutTransfer;

  @NonNull
  public final LinearLayout layoutTrip;

  @NonNull
  public final LinearLayout layoutWaitingCharges;

  @NonNull
  public final ConstraintLayout layoutWallet;

  /**
   * The layout gives this view the snake_case id relative_root_one_id, and bind looks it up under
   * that id. Renaming the id in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final RelativeLayout relativeRootOneId;

  @NonNull
  public final TextView tvBaseFare;

  @NonNull
  public final TextView tvBaseFareLabel;

  @NonNull
  public final TextView tvBookingFee;

  @NonNull
  public final TextView tvBookingFeeLabel;

  @NonNull
  public final TextView tvCardAmount;

  @NonNull
  public final TextView tvCashAmount;

  @NonNull
  public final TextView tvFare;

  @NonNull
  public final TextView tvOpsName;

  @NonNull
  public final TextView tvPromo;

  @NonNull
  public final TextView tvPromoLabel;

  @NonNull
  public final TextView tvRefundText;

  @NonNull
  public final TextView tvServicesFee;

  @NonNull
  public final TextView tvServicesFeeLabel;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTaxLabel;

  /**
   * This is looked up as R.id.tv_title, which does not match the camel-case field name. Search for
   * tv_title, not tvTitle, when tracing it in the layout.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTollCharges;

  @NonNull
  public final TextView tvTollChargesLabel;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTransDesc;

  @NonNull
  public final TextView tvTransId;

  @NonNull
  public final TextView tvTransTime;

  @NonNull
  public final TextView tvTransType;

  @NonNull
  public final TextView tvTripId;

  @NonNull
  public final TextView tvWaitingCharges;

  @NonNull
  public final TextView tvWaitingChargesLabel;

  @NonNull
  public final TextView tvWalletAmount;

  /**
   * The field is typed as plain View, so callers can use only View methods on it. Treating it as a
   * more specific widget needs an explicit cast.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this constructor, passing the views in exactly this parameter order. Several
   * neighbouring parameters share a type, such as the many TextViews, so a reordering would still
   * compile but put views in the wrong fields.
   */
  private ActivityWalletDetailsNewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRefund,
      @NonNull ImageView ivBack, @NonNull ImageView ivCard, @NonNull ImageView ivCardIcon,
      @NonNull ImageView ivCash, @NonNull ImageView ivCashIcon, @NonNull ImageView ivEquals,
      @NonNull CircularImageView ivOpsProfile, @NonNull ImageView ivPlus1, @NonNull ImageView ivPlus2,
      @NonNull ImageView ivTotalIcon, @NonNull ImageView ivTransDirection,
      @NonNull ImageView ivWallet, @NonNull ImageView ivWalletIcon,
      @NonNull LinearLayout layoutBookingFee, @NonNull ConstraintLayout layoutCard,
      @NonNull ConstraintLayout layoutCash, @NonNull LinearLayout layoutInternetError,
      @NonNull LinearLayout layoutPromo, @NonNull ConstraintLayout layoutRefund,
      @NonNull LinearLayout layoutService, @NonNull LinearLayout layoutTollCharges,
      @NonNull ConstraintLayout layoutTotal, @NonNull LinearLayout layoutTransfer,
      @NonNull LinearLayout layoutTrip, @NonNull LinearLayout layoutWaitingCharges,
      @NonNull ConstraintLayout layoutWallet, @NonNull RelativeLayout relativeRootOneId,
      @NonNull TextView tvBaseFare, @NonNull TextView tvBaseFareLabel,
      @NonNull TextView tvBookingFee, @NonNull TextView tvBookingFeeLabel,
      @NonNull TextView tvCardAmount, @NonNull TextView tvCashAmount, @NonNull TextView tvFare,
      @NonNull TextView tvOpsName, @NonNull TextView tvPromo, @NonNull TextView tvPromoLabel,
      @NonNull TextView tvRefundText, @NonNull TextView tvServicesFee,
      @NonNull TextView tvServicesFeeLabel, @NonNull TextView tvTax, @NonNull TextView tvTaxLabel,
      @NonNull TextView tvTitle, @NonNull TextView tvTollCharges,
      @NonNull TextView tvTollChargesLabel, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTransDesc, @NonNull TextView tvTransId, @NonNull TextView tvTransTime,
      @NonNull TextView tvTransType, @NonNull TextView tvTripId,
      @NonNull TextView tvWaitingCharges, @NonNull TextView tvWaitingChargesLabel,
      @NonNull TextView tvWalletAmount, @NonNull View view) {
    // Each argument is stored once. None is checked here, because bind has already rejected null
    // lookups before it calls the constructor.
    this.rootView = rootView;
    this.btnRefund = btnRefund;
    this.ivBack = ivBack;
    this.ivCard = ivCard;
    this.ivCardIcon = ivCardIcon;
    this.ivCash = ivCash;
    this.ivCashIcon = ivCashIcon;
    this.ivEquals = ivEquals;
    this.ivOpsProfile = ivOpsProfile;
    this.ivPlus1 = ivPlus1;
    this.ivPlus2 = ivPlus2;
    this.ivTotalIcon = ivTotalIcon;
    this.ivTransDirection = ivTransDirection;
    this.ivWallet = ivWallet;
    this.ivWalletIcon = ivWalletIcon;
    this.layoutBookingFee = layoutBookingFee;
    this.layoutCard = layoutCard;
    this.layoutCash = layoutCash;
    this.layoutInternetError = layoutInternetError;
    this.layoutPromo = layoutPromo;
    this.layoutRefund = layoutRefund;
    this.layoutService = layoutService;
    this.layoutTollCharges = layoutTollCharges;
    this.layoutTotal = layoutTotal;
    this.layoutTransfer = layoutTransfer;
    this.layoutTrip = layoutTrip;
    this.layoutWaitingCharges = layoutWaitingCharges;
    this.layoutWallet = layoutWallet;
    this.relativeRootOneId = relativeRootOneId;
    this.tvBaseFare = tvBaseFare;
    this.tvBaseFareLabel = tvBaseFareLabel;
    this.tvBookingFee = tvBookingFee;
    this.tvBookingFeeLabel = tvBookingFeeLabel;
    this.tvCardAmount = tvCardAmount;
    this.tvCashAmount = tvCashAmount;
    this.tvFare = tvFare;
    this.tvOpsName = tvOpsName;
    this.tvPromo = tvPromo;
    this.tvPromoLabel = tvPromoLabel;
    this.tvRefundText = tvRefundText;
    this.tvServicesFee = tvServicesFee;
    this.tvServicesFeeLabel = tvServicesFeeLabel;
    this.tvTax = tvTax;
    this.tvTaxLabel = tvTaxLabel;
    this.tvTitle = tvTitle;
    this.tvTollCharges = tvTollCharges;
    this.tvTollChargesLabel = tvTollChargesLabel;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTransDesc = tvTransDesc;
    this.tvTransId = tvTransId;
    this.tvTransTime = tvTransTime;
    this.tvTransType = tvTransType;
    this.tvTripId = tvTripId;
    this.tvWaitingCharges = tvWaitingCharges;
    this.tvWaitingChargesLabel = tvWaitingChargesLabel;
    this.tvWalletAmount = tvWalletAmount;
    this.view = view;
  }

  /**
   * Returns the same LinearLayout passed to bind, typed narrowly so callers can use it without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment. Layout parameters declared on the root element are
   * therefore not resolved against any container, so this overload suits an activity's
   * setContentView rather than adding the view into an existing ViewGroup.
   */
  @NonNull
  public static ActivityWalletDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, its layout parameters are used to resolve the root's layout attributes.
   * attachToParent decides whether the new tree is added to it. parent may be null only when
   * attachToParent is false, or the addView call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityWalletDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachment on, LayoutInflater returns the
    // parent instead of the new view, and bind needs the inflated root itself. Attaching is
    // instead done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_wallet_details_new, parent, false);
    // The root is added after inflation and before binding. By the time bind runs, the tree is
    // already in its parent when requested, and a failed bind still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view failure in bind travels out of inflate unchanged.
    return bind(root);
  }

  /**
   * Accepts a view that was inflated elsewhere, for example by a fragment or adapter, as long as
   * it holds the same layout. It either returns a binding with every field set or throws. It never
   * returns null.
   */
  @NonNull
  public static ActivityWalletDetailsNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives one shared failure exit. Each lookup breaks out on null, the
    // success path returns from inside the block, and only a failure reaches the code after it. id
    // is declared outside the block so it still holds the id that failed.
    missingId: {
      // Each step assigns id before searching, so at any break id names exactly the lookup that
      // came back null. ViewBindings.findChildViewById searches the descendants of rootView and
      // returns null when none has the id.
      id = R.id.btnRefund;
      // The generic return type is inferred from the declared local. A view with the right id but
      // an unrelated class fails here with a ClassCastException, not the missing-view error.
      TextView btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivCardIcon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.ivCash;
      ImageView ivCash = ViewBindings.findChildViewById(rootView, id);
      if (ivCash == null) {
        break missingId;
      }

      id = R.id.ivCashIcon;
      ImageView ivCashIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCashIcon == null) {
        break missingId;
      }

      id = R.id.ivEquals;
      ImageView ivEquals = ViewBindings.findChildViewById(rootView, id);
      if (ivEquals == null) {
        break missingId;
      }

      // The result is assigned to CircularImageView, so this lookup also checks the widget's
      // class, as described for the field.
      id = R.id.ivOpsProfile;
      CircularImageView ivOpsProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivOpsProfile == null) {
        break missingId;
      }

      id = R.id.ivPlus1;
      ImageView ivPlus1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus1 == null) {
        break missingId;
      }

      id = R.id.ivPlus2;
      ImageView ivPlus2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus2 == null) {
        break missingId;
      }

      id = R.id.ivTotalIcon;
      ImageView ivTotalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalIcon == null) {
        break missingId;
      }

      id = R.id.ivTransDirection;
      ImageView ivTransDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivTransDirection == null) {
        break missingId;
      }

      id = R.id.ivWallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.ivWalletIcon;
      ImageView ivWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletIcon == null) {
        break missingId;
      }

      // The container lookups run in the same alphabetical order as the fields. The first missing
      // view in that order is the one reported, even if several are missing.
      id = R.id.layoutBookingFee;
      LinearLayout layoutBookingFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookingFee == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutCash;
      ConstraintLayout layoutCash = ViewBindings.findChildViewById(rootView, id);
      if (layoutCash == null) {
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

      id = R.id.layoutRefund;
      ConstraintLayout layoutRefund = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefund == null) {
        break missingId;
      }

      id = R.id.layoutService;
      LinearLayout layoutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutService == null) {
        break missingId;
      }

      id = R.id.layoutTollCharges;
      LinearLayout layoutTollCharges = ViewBindings.findChildViewById(rootView, id);
      if (layoutTollCharges == null) {
        break missingId;
      }

      id = R.id.layoutTotal;
      ConstraintLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.layoutTransfer;
      LinearLayout layoutTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransfer == null) {
        break missingId;
      }

      id = R.id.layoutTrip;
      LinearLayout layoutTrip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrip == null) {
        break missingId;
      }

      id = R.id.layoutWaitingCharges;
      LinearLayout layoutWaitingCharges = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaitingCharges == null) {
        break missingId;
      }

      id = R.id.layoutWallet;
      ConstraintLayout layoutWallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutWallet == null) {
        break missingId;
      }

      // This uses the snake_case id relative_root_one_id, unlike the camel-case ids around it.
      id = R.id.relative_root_one_id;
      RelativeLayout relativeRootOneId = ViewBindings.findChildViewById(rootView, id);
      if (relativeRootOneId == null) {
        break missingId;
      }

      id = R.id.tvBaseFare;
      TextView tvBaseFare = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseFare == null) {
        break missingId;
      }

      id = R.id.tvBaseFareLabel;
      TextView tvBaseFareLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseFareLabel == null) {
        break missingId;
      }

      id = R.id.tvBookingFee;
      TextView tvBookingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingFee == null) {
        break missingId;
      }

      id = R.id.tvBookingFeeLabel;
      TextView tvBookingFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingFeeLabel == null) {
        break missingId;
      }

      id = R.id.tvCardAmount;
      TextView tvCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAmount == null) {
        break missingId;
      }

      id = R.id.tvCashAmount;
      TextView tvCashAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCashAmount == null) {
        break missingId;
      }

      id = R.id.tvFare;
      TextView tvFare = ViewBindings.findChildViewById(rootView, id);
      if (tvFare == null) {
        break missingId;
      }

      id = R.id.tvOpsName;
      TextView tvOpsName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpsName == null) {
        break missingId;
      }

      id = R.id.tvPromo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tvPromoLabel;
      TextView tvPromoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoLabel == null) {
        break missingId;
      }

      id = R.id.tvRefundText;
      TextView tvRefundText = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundText == null) {
        break missingId;
      }

      id = R.id.tvServicesFee;
      TextView tvServicesFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesFee == null) {
        break missingId;
      }

      id = R.id.tvServicesFeeLabel;
      TextView tvServicesFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesFeeLabel == null) {
        break missingId;
      }

      id = R.id.tvTax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tvTaxLabel;
      TextView tvTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxLabel == null) {
        break missingId;
      }

      // Uses R.id.tv_title while the local and field are named tvTitle, so a search on the field
      // name will not find this id.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTollCharges;
      TextView tvTollCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvTollCharges == null) {
        break missingId;
      }

      id = R.id.tvTollChargesLabel;
      TextView tvTollChargesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTollChargesLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTransDesc;
      TextView tvTransDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTransDesc == null) {
        break missingId;
      }

      id = R.id.tvTransId;
      TextView tvTransId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransId == null) {
        break missingId;
      }

      id = R.id.tvTransTime;
      TextView tvTransTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransTime == null) {
        break missingId;
      }

      id = R.id.tvTransType;
      TextView tvTransType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransType == null) {
        break missingId;
      }

      id = R.id.tvTripId;
      TextView tvTripId = ViewBindings.findChildViewById(rootView, id);
      if (tvTripId == null) {
        break missingId;
      }

      id = R.id.tvWaitingCharges;
      TextView tvWaitingCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingCharges == null) {
        break missingId;
      }

      id = R.id.tvWaitingChargesLabel;
      TextView tvWaitingChargesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingChargesLabel == null) {
        break missingId;
      }

      id = R.id.tvWalletAmount;
      TextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      // The local is a plain View, so this lookup only checks that a view with the id exists, with
      // no narrower type check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast to LinearLayout is the one
      // check that does not go through the id path: a different root type throws a
      // ClassCastException rather than the missing-view error.
      return new ActivityWalletDetailsNewBinding((LinearLayout) rootView, btnRefund, ivBack, ivCard,
          ivCardIcon, ivCash, ivCashIcon, ivEquals, ivOpsProfile, ivPlus1, ivPlus2, ivTotalIcon,
          ivTransDirection, ivWallet, ivWalletIcon, layoutBookingFee, layoutCard, layoutCash,
          layoutInternetError, layoutPromo, layoutRefund, layoutService, layoutTollCharges,
          layoutTotal, layoutTransfer, layoutTrip, layoutWaitingCharges, layoutWallet,
          relativeRootOneId, tvBaseFare, tvBaseFareLabel, tvBookingFee, tvBookingFeeLabel,
          tvCardAmount, tvCashAmount, tvFare, tvOpsName, tvPromo, tvPromoLabel, tvRefundText,
          tvServicesFee, tvServicesFeeLabel, tvTax, tvTaxLabel, tvTitle, tvTollCharges,
          tvTollChargesLabel, tvTotalAmount, tvTransDesc, tvTransId, tvTransTime, tvTransType,
          tvTripId, tvWaitingCharges, tvWaitingChargesLabel, tvWalletAmount, view);
    }
    // getResourceName turns the failing numeric id into its package:type/entry form. For example,
    // if the tvTax lookup had failed, the entry part would be id/tvTax, which makes the message
    // point to the exact layout element.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null. Callers never receive a partly
    // filled binding whose fields break their NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
