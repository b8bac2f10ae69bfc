/*
 * Gives typed access to the views of the activity_wallet layout. inflate builds the layout and
 * passes its root to bind, which looks up ten ids in order. bind throws naming the first absent
 * id, or otherwise hands every view to the private constructor. getRoot returns the top
 * LinearLayout.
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
 * Every view field is public, final and non-null after construction, because the private
 * constructor is reached only from bind once all ten lookups succeed.
 */
public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BTextView addMoney;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout layoutInternetError;

  /**
   * Declared as XListView, so the view found under listtransaction must be that class or a
   * subclass or bind fails with ClassCastException; bind attaches no adapter to it.
   */
  @NonNull
  public final XListView listtransaction;

  @NonNull
  public final ImageButton recancel;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final BTextView text;

  @NonNull
  public final BTextView text1;

  @NonNull
  public final BTextView textView14;

  @NonNull
  public final BTextView walletBalance;

  private ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull BTextView addMoney,
      @NonNull RelativeLayout headerLayout, @NonNull LinearLayout layoutInternetError,
      @NonNull XListView listtransaction, @NonNull ImageButton recancel,
      @NonNull LinearLayout secondLayout, @NonNull BTextView text, @NonNull BTextView text1,
      @NonNull BTextView textView14, @NonNull BTextView walletBalance) {
    this.rootView = rootView;
    this.addMoney = addMoney;
    this.headerLayout = headerLayout;
    this.layoutInternetError = layoutInternetError;
    this.listtransaction = listtransaction;
    this.recancel = recancel;
    this.secondLayout = secondLayout;
    this.text = text;
    this.text1 = text1;
    this.textView14 = textView14;
    this.walletBalance = walletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout parameters and never attaches. addView
    // attaches when asked, which needs a non-null parent, and a failing bind then leaves the root
    // already attached.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block to the error code below, with id still holding the
    // id that failed.
    missingId: {
      // Several ids use underscores (add_money, header_layout, second_layout, wallet_balance)
      // while their fields use camelCase.
      id = R.id.add_money;
      BTextView addMoney = ViewBindings.findChildViewById(rootView, id);
      if (addMoney == null) {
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

      id = R.id.wallet_balance;
      BTextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast requires the layout's top element to
      // be a LinearLayout.
      return new ActivityWalletBinding((LinearLayout) rootView, addMoney, headerLayout,
          layoutInternetError, listtransaction, recancel, secondLayout, text, text1, textView14,
          walletBalance);
    }
    // For example, if text1 is absent but the seven ids before it are present, id is R.id.text1
    // and the message ends with its full resource name, com.driver.tripmastercameroon:id/text1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
