/*
 * Wraps the subscription screen's layout so callers reach each child view through a typed field
 * instead of repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.activity_subscription and hands its root to bind. bind resolves all twelve children in
 * a fixed order and passes them, with the root, to the private constructor. Because bind is the
 * only path to that constructor, a returned instance has every field filled, and a layout lacking
 * any of the ids raises a NullPointerException instead of yielding a partial binding. The instance
 * holds no other state and never queries the tree again after construction.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbAdjustWallet;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout layoutTermCondition;

  @NonNull
  public final LinearLayout linearaboutme;

  @NonNull
  public final ImageButton recancel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BTextView textView1;

  @NonNull
  public final TextInputLayout tilCustomerId;

  @NonNull
  public final TextInputLayout tilSubscription;

  @NonNull
  public final TextView tvSubMsg;

  @NonNull
  public final TextView tvmsg1;

  @NonNull
  public final TextView tvupgrade;

  /**
   * Private because bind is its only caller, and bind passes only views it has already checked for
   * null.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbAdjustWallet, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout layoutTermCondition, @NonNull LinearLayout linearaboutme,
      @NonNull ImageButton recancel, @NonNull NestedScrollView scrollView,
      @NonNull BTextView textView1, @NonNull TextInputLayout tilCustomerId,
      @NonNull TextInputLayout tilSubscription, @NonNull TextView tvSubMsg,
      @NonNull TextView tvmsg1, @NonNull TextView tvupgrade) {
    this.rootView = rootView;
    this.cbAdjustWallet = cbAdjustWallet;
    this.headerLayout = headerLayout;
    this.layoutTermCondition = layoutTermCondition;
    this.linearaboutme = linearaboutme;
    this.recancel = recancel;
    this.scrollView = scrollView;
    this.textView1 = textView1;
    this.tilCustomerId = tilCustomerId;
    this.tilSubscription = tilSubscription;
    this.tvSubMsg = tvSubMsg;
    this.tvmsg1 = tvmsg1;
    this.tvupgrade = tvupgrade;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, narrowing the plain View that the
   * ViewBinding contract requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the caller must place the returned root itself, for
   * example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so that inflate returns the layout's own root
    // rather than the parent; a non-null parent here only supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    // When attachToParent is true, parent must be non-null, and the root is appended as the
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's top element and a ConstraintLayout, or the cast in the final
   * return throws ClassCastException.
   */
  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Order only affects which error is reported: if tvmsg1 and tvupgrade were both absent, ten
    // lookups succeed, the break happens with id holding R.id.tvmsg1, and tvupgrade is never
    // examined.
    missingId: {
      id = R.id.cbAdjustWallet;
      // findChildViewById returns null when no view under rootView has the id; its generic return
      // type is cast on assignment, so a view of another class carrying this id would fail with
      // ClassCastException here.
      MaterialCheckBox cbAdjustWallet = ViewBindings.findChildViewById(rootView, id);
      if (cbAdjustWallet == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layout_termCondition;
      LinearLayout layoutTermCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermCondition == null) {
        break missingId;
      }

      id = R.id.linearaboutme;
      LinearLayout linearaboutme = ViewBindings.findChildViewById(rootView, id);
      if (linearaboutme == null) {
        break missingId;
      }

      id = R.id.recancel;
      ImageButton recancel = ViewBindings.findChildViewById(rootView, id);
      if (recancel == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView1;
      BTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tilCustomerId;
      TextInputLayout tilCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomerId == null) {
        break missingId;
      }

      id = R.id.tilSubscription;
      TextInputLayout tilSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tilSubscription == null) {
        break missingId;
      }

      id = R.id.tvSubMsg;
      TextView tvSubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMsg == null) {
        break missingId;
      }

      id = R.id.tvmsg1;
      TextView tvmsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvmsg1 == null) {
        break missingId;
      }

      id = R.id.tvupgrade;
      TextView tvupgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvupgrade == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, cbAdjustWallet,
          headerLayout, layoutTermCondition, linearaboutme, recancel, scrollView, textView1,
          tilCustomerId, tilSubscription, tvSubMsg, tvmsg1, tvupgrade);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
