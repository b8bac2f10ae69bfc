/*
 * Holds typed references to the two buttons, close image and title text inside
 * start_waiting_reason_layout, whose root must be a LinearLayout. Either inflate overload creates
 * the views and hands the root to bind, and bind can also be called on a root that is already
 * inflated. bind checks each id in a fixed order and builds the object only when all four are
 * found; otherwise it throws, naming the first absent id.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class StartWaitingReasonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button adBtNo;

  @NonNull
  public final Button adBtYes;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BTextView titleText;

  private StartWaitingReasonLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button adBtNo,
      @NonNull Button adBtYes, @NonNull ImageView ivClose, @NonNull BTextView titleText) {
    this.rootView = rootView;
    this.adBtNo = adBtNo;
    this.adBtYes = adBtYes;
    this.ivClose = ivClose;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartWaitingReasonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartWaitingReasonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so this call always returns the new root itself. parent
    // only supplies layout params, and attaching is done by hand below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.start_waiting_reason_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartWaitingReasonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ad_bt_no;
      Button adBtNo = ViewBindings.findChildViewById(rootView, id);
      if (adBtNo == null) {
        break missingId;
      }

      id = R.id.ad_bt_yes;
      Button adBtYes = ViewBindings.findChildViewById(rootView, id);
      if (adBtYes == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.titleText;
      BTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a root of another type fails here with
      // ClassCastException.
      return new StartWaitingReasonLayoutBinding((LinearLayout) rootView, adBtNo, adBtYes, ivClose,
          titleText);
    }
    // If only ad_bt_yes is absent, id still holds R.id.ad_bt_yes, so the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
