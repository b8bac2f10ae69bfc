/*
 * Binds pickup_location_view, a RelativeLayout root holding a marker-frame ImageView and a
 * CircularImageView for the user image. inflate builds the tree and calls bind. bind resolves both
 * children and throws if either is absent. The binding keeps the root and both children in final
 * fields, so it stays tied to the one tree it was created from.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class PickupLocationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMarkerFrame;

  @NonNull
  public final CircularImageView ivUserImage;

  private PickupLocationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMarkerFrame, @NonNull CircularImageView ivUserImage) {
    this.rootView = rootView;
    this.ivMarkerFrame = ivMarkerFrame;
    this.ivUserImage = ivUserImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupLocationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attachment is used, so the root is returned detached, for the caller to
    // place or reuse.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupLocationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params during inflation. Attaching happens
    // afterwards when requested, and a null parent combined with true throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.pickup_location_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupLocationViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // ivMarkerFrame is searched before ivUserImage. If both are missing, ivMarkerFrame is the one
    // named.
    missingId: {
      id = R.id.ivMarkerFrame;
      ImageView ivMarkerFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerFrame == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircularImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException after both
      // lookups have succeeded.
      return new PickupLocationViewBinding((RelativeLayout) rootView, ivMarkerFrame, ivUserImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
