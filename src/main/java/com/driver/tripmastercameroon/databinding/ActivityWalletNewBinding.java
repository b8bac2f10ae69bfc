/*
 * Gives the wallet screen typed, ready-made references to its views, so callers don't look them up
 * by id again. Both inflate overloads build the view tree and then hand its root to bind, and a
 * caller can also pass an already inflated root to bind directly. bind resolves twelve child ids
 * in a fixed order and takes the root itself as rootLayout, then passes all of them to the private
 * constructor. The first id it cannot resolve ends the call with a NullPointerException that names
 * that id. A built object holds only these view references and never changes them.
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
import com.driver.tripmastercameroon.utils.custom.XListView.XListView;

/**
 * This class represents the binding of the layout XML resource file.
 */
public final class ActivityWalletNewBinding implements ViewBinding {
  /**
   * Stays private and is reached only through getRoot, which exposes it as a LinearLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BTextView addMoney;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final LinearLayout layoutInternetError;

  @NonNull
  public final XListView listtransaction;

  @NonNull
  public final ImageButton recancel;

  /**
   * Not looked up by id: bind fills it with the root view itself, so rootLayout and getRoot()
   * refer to the same object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final BTextView text;

  @NonNull
  public final BTextView text1;

  @NonNull
  public final BTextView textView14;

  @NonNull
  public final BTextView transferMoney;

  @NonNull
  public final BTextView walletBalance;

  /**
   * Private, so every instance comes from bind, which has already resolved each argument to a
   * non-null view of the declared type.
   */
  private ActivityWalletNewBinding(@NonNull LinearLayout rootView, @NonNull BTextView addMoney,
      @NonNull RelativeLayout headerLayout, @NonNull LinearLayout layoutAll,
      @NonNull LinearLayout layoutInternetError, @NonNull XListView listtransaction,
      @NonNull ImageButton recancel, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout secondLayout, @NonNull BTextView text, @NonNull BTextView text1,
      @NonNull BTextView textView14, @NonNull BTextView transferMoney,
      @NonNull BTextView walletBalance) {
    this.rootView = rootView;
    this.addMoney = addMoney;
    this.headerLayout = headerLayout;
    this.layoutAll = layoutAll;
    this.layoutInternetError = layoutInternetError;
    this.listtransaction = listtransaction;
    this.recancel = recancel;
    this.rootLayout = rootLayout;
    this.secondLayout = secondLayout;
    this.text = text;
    this.text1 = text1;
    this.textView14 = textView14;
    this.transferMoney = transferMoney;
    this.walletBalance = walletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is attached nowhere, so
    // the caller must place getRoot() itself, for example as the activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root rather than
    // the parent, and bind can cast it; the parent, if any, only supplies layout params, and
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_wallet_new, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so that
    // combination requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookups run in this fixed order, and only the earliest missing id is reported: if both
      // add_money and wallet_balance are absent, the exception names add_money.
      id = R.id.add_money;
      // findChildViewById returns a generic type, so the cast to BTextView happens at this
      // assignment; a view with the right id but the wrong class fails here with
      // ClassCastException, not with the missing-view error.
      BTextView addMoney = ViewBindings.findChildViewById(rootView, id);
      if (addMoney == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layoutAll;
      LinearLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layoutInternetError;
      LinearLayout layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
        break missingId;
      }

      id = R.id.listtransaction;
      XListView listtransaction = ViewBindings.findChildViewById(rootView, id);
      if (listtransaction == null) {
        break missingId;
      }

      id = R.id.recancel;
      ImageButton recancel = ViewBindings.findChildViewById(rootView, id);
      if (recancel == null) {
        break missingId;
      }

      // The root cast sits between lookups: if every id up to recancel resolves but the root is
      // not a LinearLayout, ClassCastException is thrown before second_layout is even checked.
      LinearLayout rootLayout1 = (LinearLayout) rootView;

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.text;
      BTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      BTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textView14;
      BTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.transfer_money;
      BTextView transferMoney = ViewBindings.findChildViewById(rootView, id);
      if (transferMoney == null) {
        break missingId;
      }

      id = R.id.wallet_balance;
      BTextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      return new ActivityWalletNewBinding((LinearLayout) rootView, addMoney, headerLayout,
          layoutAll, layoutInternetError, listtransaction, recancel, rootLayout1, secondLayout,
          text, text1, textView14, transferMoney, walletBalance);
    }
    // id always holds the last id tried, because each break follows its assignment;
    // getResourceName turns it into the full package:type/entry form, so a missing text1 gives
    // "Missing required view with ID: <package>:id/text1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
