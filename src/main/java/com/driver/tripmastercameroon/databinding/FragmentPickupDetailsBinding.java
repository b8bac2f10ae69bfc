/*
 * Holds typed references to the views of the fragment_pickup_details layout: a LinearLayout root
 * with four required children, one of which is a MapView. The inflate methods inflate that layout
 * and pass the result to bind. bind looks up the four ids in order and either builds the object or
 * throws, naming the first id it could not find.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.google.android.gms.maps.MapView;

public final class FragmentPickupDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgvClose;

  @NonNull
  public final LinearLayout layoutInternetError;

  /**
   * This class only finds the MapView; it makes none of the lifecycle calls a MapView needs.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvPickupDrop;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private FragmentPickupDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgvClose, @NonNull LinearLayout layoutInternetError,
      @NonNull MapView mapView, @NonNull TextView tvPickupDrop) {
    this.rootView = rootView;
    this.imgvClose = imgvClose;
    this.layoutInternetError = layoutInternetError;
    this.mapView = mapView;
    this.tvPickupDrop = tvPickupDrop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot forced to false, parent only supplies layout params for the root. When
    // attachToParent is true, the root is added on the next lines, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_pickup_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A missing view breaks out with id set to that view. For example, if mapView is absent, the
    // three lookups before it have run, tv_pickupDrop is never looked up, and the message names
    // mapView.
    missingId: {
      // The ids here are imgv_close and tv_pickupDrop, while the fields are imgvClose and
      // tvPickupDrop, so renaming a view in the layout changes both.
      id = R.id.imgv_close;
      ImageView imgvClose = ViewBindings.findChildViewById(rootView, id);
      if (imgvClose == null) {
        break missingId;
      }

      id = R.id.layoutInternetError;
      LinearLayout layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_pickupDrop;
      TextView tvPickupDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupDrop == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPickupDetailsBinding((LinearLayout) rootView, imgvClose,
          layoutInternetError, mapView, tvPickupDrop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
