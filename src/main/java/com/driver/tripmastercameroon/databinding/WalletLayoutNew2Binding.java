/*
 * Gives typed access to the views of a newer wallet transaction row, which holds icons, a circular
 * profile image and several text views inside a ConstraintLayout. Inflating the layout or passing
 * an already inflated view both go through bind. Bind checks each required child in a fixed order
 * and stops at the first one that is missing. When every child is found, the private constructor
 * stores them all in final fields.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class WalletLayoutNew2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCash;

  @NonNull
  public final CircularImageView ivOpsProfile;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final ImageView ivTransDirection;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LinearLayout layoutTransfer;

  /**
   * Unlike most fields this one is not looked up by id; it is the outer view itself.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvOpsName;

  @NonNull
  public final TextView tvTransAmount;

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

  private WalletLayoutNew2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCard,
      @NonNull ImageView ivCash, @NonNull CircularImageView ivOpsProfile,
      @NonNull ImageView ivRightIcon, @NonNull ImageView ivTransDirection,
      @NonNull ImageView ivWallet, @NonNull LinearLayout layoutTransfer,
      @NonNull ConstraintLayout root, @NonNull TextView tvOpsName, @NonNull TextView tvTransAmount,
      @NonNull TextView tvTransDesc, @NonNull TextView tvTransId, @NonNull TextView tvTransTime,
      @NonNull TextView tvTransType, @NonNull TextView tvTripId) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivCash = ivCash;
    this.ivOpsProfile = ivOpsProfile;
    this.ivRightIcon = ivRightIcon;
    this.ivTransDirection = ivTransDirection;
    this.ivWallet = ivWallet;
    this.layoutTransfer = layoutTransfer;
    this.root = root;
    this.tvOpsName = tvOpsName;
    this.tvTransAmount = tvTransAmount;
    this.tvTransDesc = tvTransDesc;
    this.tvTransId = tvTransId;
    this.tvTransTime = tvTransTime;
    this.tvTransType = tvTransType;
    this.tvTripId = tvTripId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletLayoutNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the view gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletLayoutNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, using parent only for layout params, and added in the branch
    // below when asked. A true attachToParent with a null parent cannot reach addView safely.
    View root = inflater.inflate(R.layout.wallet_layout_new_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletLayoutNew2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is updated before each lookup, so when one comes back null the break leaves
    // the unresolved id in id for the message after the block.
    missingId: {
      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivCash;
      ImageView ivCash = ViewBindings.findChildViewById(rootView, id);
      if (ivCash == null) {
        break missingId;
      }

      id = R.id.ivOpsProfile;
      // Like every lookup here, the result is cast at assignment, so a view with this id but
      // another class fails with ClassCastException rather than a missing-view error.
      CircularImageView ivOpsProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivOpsProfile == null) {
        break missingId;
      }

      id = R.id.ivRightIcon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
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

      id = R.id.layoutTransfer;
      LinearLayout layoutTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransfer == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that isn't a ConstraintLayout fails
      // here with ClassCastException before any text view is checked. Because id is not updated
      // here, no missing-view message can ever name this view.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvOpsName;
      TextView tvOpsName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpsName == null) {
        break missingId;
      }

      id = R.id.tvTransAmount;
      TextView tvTransAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransAmount == null) {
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

      // The constructor call repeats the cast, giving rootView and root the same object.
      return new WalletLayoutNew2Binding((ConstraintLayout) rootView, ivCard, ivCash, ivOpsProfile,
          ivRightIcon, ivTransDirection, ivWallet, layoutTransfer, root, tvOpsName, tvTransAmount,
          tvTransDesc, tvTransId, tvTransTime, tvTransType, tvTripId);
    }
    // Reached only through a break; the numeric id becomes its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
