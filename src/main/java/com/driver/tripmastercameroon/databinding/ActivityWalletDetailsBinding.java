/*
 * Binds the views of the activity_wallet_details layout into one immutable holder. Either inflate
 * overload turns the layout resource into a view tree, or a caller passes a tree it already has
 * straight to bind. bind then looks up each required child by its resource ID and hands the
 * results to the private constructor, which stores them in public final fields. Because the lookup
 * happens once, later field access needs no further searching. If any required child is absent,
 * bind throws an exception naming the missing ID rather than returning a partly filled object.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;

/**
 * Implements ViewBinding so that code written against that interface can reach the root view
 * through getRoot.
 */
public final class ActivityWalletDetailsBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, whose return type is narrowed to
   * RelativeLayout to match the cast made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field holds the child found under the matching R.id, and none can be null,
   * because bind refuses to build an instance when any lookup fails.
   */
  @NonNull
  public final BTextView addTxnId;

  @NonNull
  public final BTextView amt;

  @NonNull
  public final BTextView date;

  @NonNull
  public final RelativeLayout driverLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout layoutInternetError;

  @NonNull
  public final BTextView name;

  @NonNull
  public final BTextView orderId;

  @NonNull
  public final BTextView paidText;

  @NonNull
  public final ImageButton recancel;

  @NonNull
  public final RelativeLayout rechargeLayout;

  @NonNull
  public final BTextView text;

  @NonNull
  public final BTextView text2;

  @NonNull
  public final BTextView text4;

  @NonNull
  public final BTextView text5;

  @NonNull
  public final BTextView textView1;

  @NonNull
  public final BTextView textView14;

  @NonNull
  public final BTextView textView4;

  @NonNull
  public final BTextView txnId;

  @NonNull
  public final RelativeLayout userLayout;

  /**
   * The constructor is private, so instances come only from bind, and only after every argument
   * has been found.
   */
  private ActivityWalletDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull BTextView addTxnId, @NonNull BTextView amt, @NonNull BTextView date,
      @NonNull RelativeLayout driverLayout, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout layoutInternetError, @NonNull BTextView name,
      @NonNull BTextView orderId, @NonNull BTextView paidText, @NonNull ImageButton recancel,
      @NonNull RelativeLayout rechargeLayout, @NonNull BTextView text, @NonNull BTextView text2,
      @NonNull BTextView text4, @NonNull BTextView text5, @NonNull BTextView textView1,
      @NonNull BTextView textView14, @NonNull BTextView textView4, @NonNull BTextView txnId,
      @NonNull RelativeLayout userLayout) {
    this.rootView = rootView;
    this.addTxnId = addTxnId;
    this.amt = amt;
    this.date = date;
    this.driverLayout = driverLayout;
    this.headerLayout = headerLayout;
    this.layoutInternetError = layoutInternetError;
    this.name = name;
    this.orderId = orderId;
    this.paidText = paidText;
    this.recancel = recancel;
    this.rechargeLayout = rechargeLayout;
    this.text = text;
    this.text2 = text2;
    this.text4 = text4;
    this.text5 = text5;
    this.textView1 = textView1;
    this.textView14 = textView14;
    this.textView4 = textView4;
    this.txnId = txnId;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, so
    // bind always receives that root. Attaching, when requested, is done by hand below.
    View root = inflater.inflate(R.layout.activity_wallet_details, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletDetailsBinding bind(@NonNull View rootView) {
    // The id variable is declared outside the labeled block so that after a break it still holds
    // the ID of the lookup that failed, for the exception message.
    int id;
    // Each failed lookup breaks to the error path, and only a run that passes every check reaches
    // the return. Checks run in a fixed order, so the first missing view is the one reported; for
    // example, if both date and name are absent, the message names date.
    missingId: {
      id = R.id.add_txn_id;
      // findChildViewById searches the descendants of rootView, and the result is cast to the
      // declared field type. If the layout uses a different view class under this ID, that cast
      // throws a ClassCastException instead of yielding null.
      BTextView addTxnId = ViewBindings.findChildViewById(rootView, id);
      if (addTxnId == null) {
        break missingId;
      }

      id = R.id.amt;
      BTextView amt = ViewBindings.findChildViewById(rootView, id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.date;
      BTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.driver_layout;
      RelativeLayout driverLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layoutInternetError;
      LinearLayout layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
        break missingId;
      }

      id = R.id.name;
      BTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order_id;
      BTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.paid_text;
      BTextView paidText = ViewBindings.findChildViewById(rootView, id);
      if (paidText == null) {
        break missingId;
      }

      id = R.id.recancel;
      ImageButton recancel = ViewBindings.findChildViewById(rootView, id);
      if (recancel == null) {
        break missingId;
      }

      id = R.id.recharge_layout;
      RelativeLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLayout == null) {
        break missingId;
      }

      id = R.id.text;
      BTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      BTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text4;
      BTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      BTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.textView1;
      BTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView14;
      BTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView4;
      BTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.txn_id;
      BTextView txnId = ViewBindings.findChildViewById(rootView, id);
      if (txnId == null) {
        break missingId;
      }

      id = R.id.user_layout;
      RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so a root of any other type throws a
      // ClassCastException here, even when every child was found.
      return new ActivityWalletDetailsBinding((RelativeLayout) rootView, addTxnId, amt, date,
          driverLayout, headerLayout, layoutInternetError, name, orderId, paidText, recancel,
          rechargeLayout, text, text2, text4, text5, textView1, textView14, textView4, txnId,
          userLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/name form, so the message
    // names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
