/*
 * Binds the activity_add_money layout to typed fields: the two edit fields, the add button, the
 * cancel button, the header, the error layout and a text view. inflate loads the layout and hands
 * it to bind, which finds each child by id and throws as soon as one is absent. The root must be a
 * LinearLayout because bind casts it, and once bound every field is non-null, so callers need no
 * further lookups or null checks.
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

public final class ActivityAddMoneyBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BButton addMoney;

  /**
   * Text entry views from the custom widget package; this binding only holds them and reads no
   * value from them.
   */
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

  private ActivityAddMoneyBinding(@NonNull LinearLayout rootView, @NonNull BButton addMoney,
      @NonNull BEditText amount, @NonNull BEditText desc, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout layoutInternetError, @NonNull ImageButton recancel,
      @NonNull BTextView textView14) {
    this.rootView = rootView;
    this.addMoney = addMoney;
    this.amount = amount;
    this.desc = desc;
    this.headerLayout = headerLayout;
    this.layoutInternetError = layoutInternetError;
    this.recancel = recancel;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the view gets no parent layout params and is not attached.
   */
  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false to the inflater and the view is added afterwards, so the
    // result is the inflated root whatever the flag; a parent is still used for layout params, and
    // attachToParent true requires one.
    View root = inflater.inflate(R.layout.activity_add_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven ids in declaration order; the first missing one ends the search, so a layout
   * lacking both amount and recancel fails naming amount only.
   */
  @NonNull
  public static ActivityAddMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_money;
      BButton addMoney = ViewBindings.findChildViewById(rootView, id);
      if (addMoney == null) {
        break missingId;
      }

      id = R.id.amount;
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

      // Reached only when all seven views were found; the cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityAddMoneyBinding((LinearLayout) rootView, addMoney, amount, desc,
          headerLayout, layoutInternetError, recancel, textView14);
    }
    // Converts the id into its resource name, which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
