/*
 * Binds payment_layout, a RelativeLayout root containing a MaterialTextView and an
 * AppCompatButton, to typed fields. inflate produces the tree and hands it to bind. bind requires
 * both children and otherwise throws, naming the first one it could not find. The resulting
 * binding exposes the two children and, through getRoot, the root.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.google.android.material.textview.MaterialTextView;

public final class PaymentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView tvNotification1;

  @NonNull
  public final AppCompatButton yesBtn1;

  private PaymentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView tvNotification1, @NonNull AppCompatButton yesBtn1) {
    this.rootView = rootView;
    this.tvNotification1 = tvNotification1;
    this.yesBtn1 = yesBtn1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation. This keeps root pointing at the layout's
    // own top view, which is what bind expects, instead of the parent. A null parent with true
    // throws at addView.
    View root = inflater.inflate(R.layout.payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // tvNotification1 is checked before yes_btn1. A layout missing both reports tvNotification1.
    missingId: {
      id = R.id.tvNotification1;
      MaterialTextView tvNotification1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification1 == null) {
        break missingId;
      }

      id = R.id.yes_btn1;
      AppCompatButton yesBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn1 == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw a ClassCastException.
      return new PaymentLayoutBinding((RelativeLayout) rootView, tvNotification1, yesBtn1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
