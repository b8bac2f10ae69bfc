/*
 * Binds the picked_up_layout tree, a LinearLayout root, to its two Buttons, a close ImageView and
 * a BTextView. Creation goes through inflate, which builds the tree and delegates to bind, or
 * through bind directly. bind checks that all four children exist before constructing anything, so
 * a binding never exists with a null field. On failure it throws a NullPointerException that
 * carries the resource name of the first missing child.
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

public final class PickedUpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BTextView tvClientPickedUp;

  /**
   * Only bind calls this, and only after four successful lookups, so every field is guaranteed
   * non-null.
   */
  private PickedUpLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull ImageView ivClose, @NonNull BTextView tvClientPickedUp) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivClose = ivClose;
    this.tvClientPickedUp = tvClientPickedUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickedUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickedUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deliberately deferred to addView so that the root handed to bind is the
    // layout's top view. A true flag with a null parent fails with a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.picked_up_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickedUpLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Buttons are checked first, then ivClose, then the text. For example, a tree missing only
    // ivClose stops at the third lookup and reports ivClose, and the text view is never searched.
    missingId: {
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_client_picked_up;
      BTextView tvClientPickedUp = ViewBindings.findChildViewById(rootView, id);
      if (tvClientPickedUp == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws a ClassCastException even though all
      // four children were found.
      return new PickedUpLayoutBinding((LinearLayout) rootView, btnNo, btnYes, ivClose,
          tvClientPickedUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
