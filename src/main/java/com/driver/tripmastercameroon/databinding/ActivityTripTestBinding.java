/*
 * Gives typed access to the two views of the trip test layout, a Button and a TextView under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind. bind looks up both views
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;

public final class ActivityTripTestBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button testBtAccept;

  @NonNull
  public final TextView testTvCuurentTripStatus;

  /**
   * Private, since bind supplies it only with non-null views.
   */
  private ActivityTripTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button testBtAccept,
      @NonNull TextView testTvCuurentTripStatus) {
    this.rootView = rootView;
    this.testBtAccept = testBtAccept;
    this.testTvCuurentTripStatus = testTvCuurentTripStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's root and not parent; a parent,
    // if given, only provides layout params.
    View root = inflater.inflate(R.layout.activity_trip_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripTestBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // The button is checked first, so if both views are missing the error names test_bt_accept.
    missingId: {
      id = R.id.test_bt_accept;
      Button testBtAccept = ViewBindings.findChildViewById(rootView, id);
      if (testBtAccept == null) {
        break missingId;
      }

      id = R.id.test_tv_cuurent_trip_status;
      TextView testTvCuurentTripStatus = ViewBindings.findChildViewById(rootView, id);
      if (testTvCuurentTripStatus == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type fails this cast.
      return new ActivityTripTestBinding((ConstraintLayout) rootView, testBtAccept,
          testTvCuurentTripStatus);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
