/*
 * Gives typed access to six views of subs_dialog_layout: the RelativeLayout root plus two
 * LinearLayouts and three text views found by id. The shared path is inflate and then bind, and a
 * caller that already has the inflated root can call bind directly. All five children are
 * required, so a layout edit that drops or renames one of these ids makes bind throw at runtime
 * rather than leave a null field.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class SubsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutView;

  @NonNull
  public final TextView textDiscription;

  @NonNull
  public final BTextView textDiscription1;

  @NonNull
  public final BTextView tvFWPayMethod;

  @NonNull
  public final LinearLayout upBtPayment;

  private SubsDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutView, @NonNull TextView textDiscription,
      @NonNull BTextView textDiscription1, @NonNull BTextView tvFWPayMethod,
      @NonNull LinearLayout upBtPayment) {
    this.rootView = rootView;
    this.layoutView = layoutView;
    this.textDiscription = textDiscription;
    this.textDiscription1 = textDiscription1;
    this.tvFWPayMethod = tvFWPayMethod;
    this.upBtPayment = upBtPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subs_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in the order layout_view, text_discription, text_discription1, tvFWPayMethod,
    // up_bt_payment. Only the first absent id is reported, even when several are absent.
    missingId: {
      id = R.id.layout_view;
      LinearLayout layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.text_discription;
      TextView textDiscription = ViewBindings.findChildViewById(rootView, id);
      if (textDiscription == null) {
        break missingId;
      }

      id = R.id.text_discription1;
      BTextView textDiscription1 = ViewBindings.findChildViewById(rootView, id);
      if (textDiscription1 == null) {
        break missingId;
      }

      id = R.id.tvFWPayMethod;
      BTextView tvFWPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvFWPayMethod == null) {
        break missingId;
      }

      id = R.id.up_bt_payment;
      LinearLayout upBtPayment = ViewBindings.findChildViewById(rootView, id);
      if (upBtPayment == null) {
        break missingId;
      }

      return new SubsDialogLayoutBinding((RelativeLayout) rootView, layoutView, textDiscription,
          textDiscription1, tvFWPayMethod, upBtPayment);
    }
    // The exception is a NullPointerException whose text carries the resource name rather than the
    // numeric id, so with text_discription1 absent the message ends in id/text_discription1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
