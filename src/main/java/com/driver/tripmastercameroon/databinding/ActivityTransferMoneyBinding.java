/*
 * Binds the eight named children of the money-transfer layout to typed fields in one pass. inflate
 * builds the tree from R.layout.activity_transfer_money and hands it to bind. bind checks the
 * views in a fixed order and throws a NullPointerException naming the first absent id; otherwise
 * it constructs the binding around a LinearLayout root. Every field is set once in the private
 * constructor and never changes afterwards.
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
import com.driver.tripmastercameroon.utils.custom.BButton;
import com.driver.tripmastercameroon.utils.custom.BEditText;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class ActivityTransferMoneyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BEditText amount;

  @NonNull
  public final BEditText desc;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout layoutInternetError;

  @NonNull
  public final ImageButton recancel;

  @NonNull
  public final BTextView textView14;

  @NonNull
  public final BEditText toRefId;

  @NonNull
  public final BButton transferMoney;

  /**
   * Only bind calls this, after confirming that all eight views exist.
   */
  private ActivityTransferMoneyBinding(@NonNull LinearLayout rootView, @NonNull BEditText amount,
      @NonNull BEditText desc, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout layoutInternetError, @NonNull ImageButton recancel,
      @NonNull BTextView textView14, @NonNull BEditText toRefId, @NonNull BButton transferMoney) {
    this.rootView = rootView;
    this.amount = amount;
    this.desc = desc;
    this.headerLayout = headerLayout;
    this.layoutInternetError = layoutInternetError;
    this.recancel = recancel;
    this.textView14 = textView14;
    this.toRefId = toRefId;
    this.transferMoney = transferMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the caller places the returned root itself.
   */
  @NonNull
  public static ActivityTransferMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; a given parent still
    // supplies layout params, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_transfer_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout at the top of this layout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityTransferMoneyBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Example: if toRefId is absent, the first six lookups pass and the break leaves id as
    // R.id.toRefId. transfer_money is then never checked, and the message names toRefId.
    missingId: {
      id = R.id.amount;
      // A view that carries this id but is not a BEditText fails with ClassCastException on this
      // assignment, not with the missing-view error.
      BEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.desc;
      BEditText desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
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

      id = R.id.recancel;
      ImageButton recancel = ViewBindings.findChildViewById(rootView, id);
      if (recancel == null) {
        break missingId;
      }

      id = R.id.textView14;
      BTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.toRefId;
      BEditText toRefId = ViewBindings.findChildViewById(rootView, id);
      if (toRefId == null) {
        break missingId;
      }

      id = R.id.transfer_money;
      BButton transferMoney = ViewBindings.findChildViewById(rootView, id);
      if (transferMoney == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ActivityTransferMoneyBinding((LinearLayout) rootView, amount, desc, headerLayout,
          layoutInternetError, recancel, textView14, toRefId, transferMoney);
    }
    // Converts the id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
