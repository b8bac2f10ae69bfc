/*
 * Gives typed access to the views of one wallet transaction row, so callers don't repeat view
 * lookups. Callers either inflate the layout, which then calls bind, or pass an already inflated
 * view straight to bind. Both paths end in the private constructor, which stores each view
 * reference exactly once. The fields are final and set only there, so a binding keeps pointing at
 * the same views for its whole life.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.driver.tripmastercameroon.utils.custom.FontFitTextView;

public final class WalletLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontFitTextView cardAmount;

  @NonNull
  public final FontFitTextView commAmt;

  @NonNull
  public final FontFitTextView payAmount;

  @NonNull
  public final FontFitTextView remAmount;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Found by a child lookup on the id root, so it is a view nested inside the row, not the row's
   * outer view held in rootView and walletRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BTextView transDesc;

  @NonNull
  public final FontFitTextView transId;

  @NonNull
  public final FontFitTextView transTime;

  @NonNull
  public final FontFitTextView walletAmount;

  @NonNull
  public final LinearLayout walletRoot;

  private WalletLayoutBinding(@NonNull LinearLayout rootView, @NonNull FontFitTextView cardAmount,
      @NonNull FontFitTextView commAmt, @NonNull FontFitTextView payAmount,
      @NonNull FontFitTextView remAmount, @NonNull LinearLayout rightLayout,
      @NonNull LinearLayout root, @NonNull BTextView transDesc, @NonNull FontFitTextView transId,
      @NonNull FontFitTextView transTime, @NonNull FontFitTextView walletAmount,
      @NonNull LinearLayout walletRoot) {
    this.rootView = rootView;
    this.cardAmount = cardAmount;
    this.commAmt = commAmt;
    this.payAmount = payAmount;
    this.remAmount = remAmount;
    this.rightLayout = rightLayout;
    this.root = root;
    this.transDesc = transDesc;
    this.transId = transId;
    this.transTime = transTime;
    this.walletAmount = walletAmount;
    this.walletRoot = walletRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated view gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view yet; adding happens only in the branch below. When attachToParent is true, parent must
    // be non-null or addView cannot run.
    View root = inflater.inflate(R.layout.wallet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first id that
    // was not found, and the exception after the block names that one; later ids are never tried.
    missingId: {
      id = R.id.card_amount;
      // The lookup result is cast to the local's declared type at this assignment, so a view that
      // has this id but a different class throws ClassCastException here instead of taking the
      // missing-view path.
      FontFitTextView cardAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardAmount == null) {
        break missingId;
      }

      id = R.id.comm_amt;
      FontFitTextView commAmt = ViewBindings.findChildViewById(rootView, id);
      if (commAmt == null) {
        break missingId;
      }

      id = R.id.pay_amount;
      FontFitTextView payAmount = ViewBindings.findChildViewById(rootView, id);
      if (payAmount == null) {
        break missingId;
      }

      id = R.id.rem_amount;
      FontFitTextView remAmount = ViewBindings.findChildViewById(rootView, id);
      if (remAmount == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.trans_desc;
      BTextView transDesc = ViewBindings.findChildViewById(rootView, id);
      if (transDesc == null) {
        break missingId;
      }

      id = R.id.trans_id;
      FontFitTextView transId = ViewBindings.findChildViewById(rootView, id);
      if (transId == null) {
        break missingId;
      }

      id = R.id.trans_time;
      FontFitTextView transTime = ViewBindings.findChildViewById(rootView, id);
      if (transTime == null) {
        break missingId;
      }

      id = R.id.wallet_amount;
      FontFitTextView walletAmount = ViewBindings.findChildViewById(rootView, id);
      if (walletAmount == null) {
        break missingId;
      }

      // No lookup is done here: the outer view itself serves as walletRoot, and the cast needs the
      // inflated root to be a LinearLayout.
      LinearLayout walletRoot = (LinearLayout) rootView;

      return new WalletLayoutBinding((LinearLayout) rootView, cardAmount, commAmt, payAmount,
          remAmount, rightLayout, root, transDesc, transId, transTime, walletAmount, walletRoot);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
