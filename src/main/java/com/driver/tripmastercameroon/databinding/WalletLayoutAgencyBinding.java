/*
 * Binds wallet_layout_agency, a layout rooted in a LinearLayout, to typed fields for its amount,
 * time, id and description texts and two inner containers. Either inflate overload builds the tree
 * and calls bind. bind finds six child ids in order, then reuses the root itself for walletRoot,
 * and it throws a NullPointerException naming the first absent id.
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

public final class WalletLayoutAgencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontFitTextView payAmount;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Found by the id root beneath the top view, so it is a different view from rootView and
   * walletRoot despite its name.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BTextView transDesc;

  @NonNull
  public final FontFitTextView transId;

  @NonNull
  public final FontFitTextView transTime;

  /**
   * The same object as rootView, because bind assigns it from the root instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout walletRoot;

  private WalletLayoutAgencyBinding(@NonNull LinearLayout rootView,
      @NonNull FontFitTextView payAmount, @NonNull LinearLayout rightLayout,
      @NonNull LinearLayout root, @NonNull BTextView transDesc, @NonNull FontFitTextView transId,
      @NonNull FontFitTextView transTime, @NonNull LinearLayout walletRoot) {
    this.rootView = rootView;
    this.payAmount = payAmount;
    this.rightLayout = rightLayout;
    this.root = root;
    this.transDesc = transDesc;
    this.transId = transId;
    this.transTime = transTime;
    this.walletRoot = walletRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletLayoutAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static WalletLayoutAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own LinearLayout, which bind later casts
    // and stores as both rootView and walletRoot.
    View root = inflater.inflate(R.layout.wallet_layout_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletLayoutAgencyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.pay_amount;
      FontFitTextView payAmount = ViewBindings.findChildViewById(rootView, id);
      if (payAmount == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so this can only match a descendant with
      // the id root, never the top view itself.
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

      // Assigned from rootView because a child lookup never returns the root. The cast comes after
      // the lookups, so a root that is not a LinearLayout fails here with ClassCastException only
      // once every child has been found.
      LinearLayout walletRoot = (LinearLayout) rootView;

      return new WalletLayoutAgencyBinding((LinearLayout) rootView, payAmount, rightLayout, root,
          transDesc, transId, transTime, walletRoot);
    }
    // id is the resource id of the lookup that broke out of the block, because the cast above
    // assigns none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
