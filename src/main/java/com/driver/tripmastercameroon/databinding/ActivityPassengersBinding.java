/*
 * Wraps the activity_passengers layout, whose root is a RelativeLayout, exposing a header layout,
 * a LinearLayout used for layoutInternetError, an ImageButton, a RecyclerView and a BTextView as
 * final fields. The inflate overloads produce the view tree and pass it to bind, which checks each
 * of the five ids in turn and constructs the object only when all are present. The first id that
 * resolves to null is reported by resource name in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class ActivityPassengersBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; getRoot returns the same
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout layoutInternetError;

  @NonNull
  public final ImageButton recancel;

  @NonNull
  public final RecyclerView rvPassengers;

  @NonNull
  public final BTextView textView14;

  private ActivityPassengersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull LinearLayout layoutInternetError,
      @NonNull ImageButton recancel, @NonNull RecyclerView rvPassengers,
      @NonNull BTextView textView14) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.layoutInternetError = layoutInternetError;
    this.recancel = recancel;
    this.rvPassengers = rvPassengers;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassengersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassengersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to size the root's layout params; attachment happens in the branch
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_passengers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassengersBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call; id then still holds the id that was
    // not found.
    missingId: {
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

      id = R.id.rvPassengers;
      // The binding stores the RecyclerView only; adapter and layout manager are left for the
      // caller to set.
      RecyclerView rvPassengers = ViewBindings.findChildViewById(rootView, id);
      if (rvPassengers == null) {
        break missingId;
      }

      id = R.id.textView14;
      BTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivityPassengersBinding((RelativeLayout) rootView, headerLayout,
          layoutInternetError, recancel, rvPassengers, textView14);
    }
    // Example: with rvPassengers absent, the lookups stop there, id is R.id.rvPassengers, and
    // textView14 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
