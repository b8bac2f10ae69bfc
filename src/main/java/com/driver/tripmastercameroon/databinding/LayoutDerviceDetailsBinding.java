/*
 * Gives typed access to R.layout.layout_dervice_details: a LinearLayout root holding the
 * LinearLayout layoutSeats and the three BTextView fields tvMTripId, tvSeats and
 * tvTripHistoryServiceName. inflate builds the view tree and passes its root to bind. bind finds
 * each child by id and returns the binding only when all four exist, so callers can use every
 * field without null checks.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class LayoutDerviceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSeats;

  @NonNull
  public final BTextView tvMTripId;

  @NonNull
  public final BTextView tvSeats;

  @NonNull
  public final BTextView tvTripHistoryServiceName;

  private LayoutDerviceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSeats, @NonNull BTextView tvMTripId, @NonNull BTextView tvSeats,
      @NonNull BTextView tvTripHistoryServiceName) {
    this.rootView = rootView;
    this.layoutSeats = layoutSeats;
    this.tvMTripId = tvMTripId;
    this.tvSeats = tvSeats;
    this.tvTripHistoryServiceName = tvTripHistoryServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDerviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDerviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind casts to
    // LinearLayout; when attachToParent is true the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.layout_dervice_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDerviceDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order layoutSeats, tvMTripId, tvSeats, tvTripHistoryServiceName decides which
      // id is named when more than one is missing; with tvSeats and tvTripHistoryServiceName both
      // absent, the message names tvSeats.
      id = R.id.layoutSeats;
      LinearLayout layoutSeats = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeats == null) {
        break missingId;
      }

      id = R.id.tvMTripId;
      BTextView tvMTripId = ViewBindings.findChildViewById(rootView, id);
      if (tvMTripId == null) {
        break missingId;
      }

      id = R.id.tvSeats;
      BTextView tvSeats = ViewBindings.findChildViewById(rootView, id);
      if (tvSeats == null) {
        break missingId;
      }

      id = R.id.tvTripHistoryServiceName;
      BTextView tvTripHistoryServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvTripHistoryServiceName == null) {
        break missingId;
      }

      return new LayoutDerviceDetailsBinding((LinearLayout) rootView, layoutSeats, tvMTripId,
          tvSeats, tvTripHistoryServiceName);
    }
    // The NullPointerException carries the resource name of the first missing id, so a layout
    // whose ids no longer match these fields fails here the first time it is bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
