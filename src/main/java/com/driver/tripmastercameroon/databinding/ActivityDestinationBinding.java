/*
 * Binds the small R.layout.activity_destination layout: a LinearLayout root holding two buttons, a
 * close image and a title text. It uses the same inflate-then-bind path as the other bindings.
 * bind finds the four required views in order and throws, naming the first absent id; otherwise it
 * passes them to the private constructor.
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

public final class ActivityDestinationBinding implements ViewBinding {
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

  /**
   * Called only from bind; adBtNo and adBtYes share the type Button, so their order here must
   * match the call there or the yes and no buttons would swap without a compile error.
   */
  private ActivityDestinationBinding(@NonNull LinearLayout rootView, @NonNull Button adBtNo,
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
  public static ActivityDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own LinearLayout root that
    // bind expects; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ad_bt_no, ad_bt_yes, ivClose and titleText must each be found under rootView, and rootView
   * itself must be a LinearLayout for the cast before the constructor call.
   */
  @NonNull
  public static ActivityDestinationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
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

      return new ActivityDestinationBinding((LinearLayout) rootView, adBtNo, adBtYes, ivClose,
          titleText);
    }
    // For example, if ivClose is absent, id still holds R.id.ivClose and the message ends in
    // id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
