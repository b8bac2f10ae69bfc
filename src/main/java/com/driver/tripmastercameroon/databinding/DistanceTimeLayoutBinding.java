/*
 * Gives typed access to the three value texts of the distance_time_layout layout. Either inflate
 * overload inflates the layout and passes the root to bind. bind finds each text by id in a fixed
 * order and builds the object only when all three exist. Callers then set text through the public
 * fields.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class DistanceTimeLayoutBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind; getRoot returns it so callers can add or show the whole
   * block.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BTextView tvCuTimeValue;

  @NonNull
  public final BTextView tvDistanceValue;

  @NonNull
  public final BTextView tvTimeValue;

  private DistanceTimeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BTextView tvCuTimeValue, @NonNull BTextView tvDistanceValue,
      @NonNull BTextView tvTimeValue) {
    this.rootView = rootView;
    this.tvCuTimeValue = tvCuTimeValue;
    this.tvDistanceValue = tvDistanceValue;
    this.tvTimeValue = tvTimeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistanceTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attach, leaving layout params and
    // placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistanceTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that inflate returns the layout root itself; attaching is
    // done separately below, only if asked.
    View root = inflater.inflate(R.layout.distance_time_layout, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistanceTimeLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches below rootView and returns the first match it meets. If two
      // descendants share an id, the earlier one in the hierarchy is the one bound.
      id = R.id.tv_cu_time_value;
      // If tv_cu_time_value is missing, the loop breaks right away with id still set to it, and
      // the two later ids are never checked.
      BTextView tvCuTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCuTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_distance_value;
      BTextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      BTextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException at
      // this cast.
      return new DistanceTimeLayoutBinding((ConstraintLayout) rootView, tvCuTimeValue,
          tvDistanceValue, tvTimeValue);
    }
    // Only the single id that caused the break is named, even if further views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
