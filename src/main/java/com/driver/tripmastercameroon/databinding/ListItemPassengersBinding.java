/*
 * Binds a passenger list row: bind finds a checkbox, an arrow icon, a name label and a covering
 * view under a ConstraintLayout root and keeps them with the root in final fields. Callers inflate
 * a new row or bind an existing one, and any absent id stops bind with a NullPointerException
 * naming that id.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class ListItemPassengersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelectPsngr;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Same object as rootView; bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final BTextView tvPsngrName;

  /**
   * Typed as a plain View, so any view class under that id is accepted.
   */
  @NonNull
  public final View vCoverForCheckBox;

  /**
   * Private so that instances only come from bind, after all four lookups have found a view.
   */
  private ListItemPassengersBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelectPsngr, @NonNull ImageView ivRightArrow,
      @NonNull ConstraintLayout parentLayout, @NonNull BTextView tvPsngrName,
      @NonNull View vCoverForCheckBox) {
    this.rootView = rootView;
    this.cbSelectPsngr = cbSelectPsngr;
    this.ivRightArrow = ivRightArrow;
    this.parentLayout = parentLayout;
    this.tvPsngrName = tvPsngrName;
    this.vCoverForCheckBox = vCoverForCheckBox;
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
  public static ListItemPassengersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPassengersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.list_item_passengers, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPassengersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as checkbox, arrow, name, cover, and the message names the first one missing;
    // for example, with the name label absent, id holds R.id.tvPsngrName at the break.
    missingId: {
      id = R.id.cbSelectPsngr;
      CheckBox cbSelectPsngr = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectPsngr == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      // No lookup for the parent layout; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the checkbox and arrow were already found.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.tvPsngrName;
      BTextView tvPsngrName = ViewBindings.findChildViewById(rootView, id);
      if (tvPsngrName == null) {
        break missingId;
      }

      id = R.id.vCoverForCheckBox;
      View vCoverForCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (vCoverForCheckBox == null) {
        break missingId;
      }

      // rootView and parentLayout receive the same object.
      return new ListItemPassengersBinding((ConstraintLayout) rootView, cbSelectPsngr, ivRightArrow,
          parentLayout, tvPsngrName, vCoverForCheckBox);
    }
    // The id from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
