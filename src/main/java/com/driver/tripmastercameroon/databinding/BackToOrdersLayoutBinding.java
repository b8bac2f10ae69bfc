/*
 * Gives typed access to the views of back_to_orders_layout: a reasons spinner, an other-reason
 * row, a text field, a label and a button. inflate builds the view tree from the layout and passes
 * its root to bind. bind can also be called on a tree that already exists. bind looks up each
 * child once, in a fixed order, and either returns a binding with all six fields set or throws a
 * NullPointerException naming the first id it could not find. All fields are final and are set
 * once in the private constructor.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BButton;
import com.driver.tripmastercameroon.utils.custom.NDSpinner;
import com.google.android.material.textview.MaterialTextView;

public final class BackToOrdersLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etWhyNotValue11;

  @NonNull
  public final LinearLayout layoutOtherReason;

  @NonNull
  public final LinearLayout linearRootId;

  @NonNull
  public final BButton okButtonId11;

  @NonNull
  public final NDSpinner spReasons;

  @NonNull
  public final MaterialTextView tvWhyNot11;

  private BackToOrdersLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etWhyNotValue11, @NonNull LinearLayout layoutOtherReason,
      @NonNull LinearLayout linearRootId, @NonNull BButton okButtonId11,
      @NonNull NDSpinner spReasons, @NonNull MaterialTextView tvWhyNot11) {
    this.rootView = rootView;
    this.etWhyNotValue11 = etWhyNotValue11;
    this.layoutOtherReason = layoutOtherReason;
    this.linearRootId = linearRootId;
    this.okButtonId11 = okButtonId11;
    this.spReasons = spReasons;
    this.tvWhyNot11 = tvWhyNot11;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackToOrdersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackToOrdersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that bind receives the layout's own root rather than
    // the parent. The parent, when given, still supplies layout params. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.back_to_orders_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackToOrdersLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so after a break, id holds the view that was not
    // found. Lookups stop at the first null, so only one missing id is ever reported.
    missingId: {
      id = R.id.et_why_not_value11;
      EditText etWhyNotValue11 = ViewBindings.findChildViewById(rootView, id);
      if (etWhyNotValue11 == null) {
        break missingId;
      }

      id = R.id.layoutOtherReason;
      LinearLayout layoutOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherReason == null) {
        break missingId;
      }

      id = R.id.linear_root_id;
      LinearLayout linearRootId = ViewBindings.findChildViewById(rootView, id);
      if (linearRootId == null) {
        break missingId;
      }

      id = R.id.ok_button_id11;
      BButton okButtonId11 = ViewBindings.findChildViewById(rootView, id);
      if (okButtonId11 == null) {
        break missingId;
      }

      id = R.id.spReasons;
      NDSpinner spReasons = ViewBindings.findChildViewById(rootView, id);
      if (spReasons == null) {
        break missingId;
      }

      id = R.id.tv_why_not11;
      MaterialTextView tvWhyNot11 = ViewBindings.findChildViewById(rootView, id);
      if (tvWhyNot11 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new BackToOrdersLayoutBinding((RelativeLayout) rootView, etWhyNotValue11,
          layoutOtherReason, linearRootId, okButtonId11, spReasons, tvWhyNot11);
    }
    // Turns the numeric id into package:type/entry form; for example, a layout without spReasons
    // gives Missing required view with ID: com.driver.tripmastercameroon:id/spReasons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
