/*
 * Binds a weekday list row: bind finds a selection icon and a day label under a ConstraintLayout
 * root and stores them with the root in final fields. inflate creates the row and passes it to
 * bind, so a row missing either id fails with a NullPointerException naming it.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class ListItemRcrngWkDyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Same object as rootView; bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final BTextView tvDay;

  private ListItemRcrngWkDyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelected, @NonNull ConstraintLayout parentLayout,
      @NonNull BTextView tvDay) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.parentLayout = parentLayout;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root that need a container are dropped.
   */
  @NonNull
  public static ListItemRcrngWkDyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRcrngWkDyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.list_item_rcrng_wk_dy, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRcrngWkDyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The icon is checked before the label, so if both are missing the message names the icon.
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // Casts the root without a lookup; a root of another type throws ClassCastException once the
      // icon has been found.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.tvDay;
      BTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // rootView and parentLayout receive the same object.
      return new ListItemRcrngWkDyBinding((ConstraintLayout) rootView, ivSelected, parentLayout,
          tvDay);
    }
    // The id left from the failed lookup becomes its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
