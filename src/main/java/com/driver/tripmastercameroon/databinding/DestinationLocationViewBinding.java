/*
 * Binds the destination_location_view layout, a RelativeLayout that holds a marker frame image and
 * a circular user image, to typed fields. It can be inflated detached to draw a custom map marker,
 * or attached to a parent. inflate creates the views and calls bind. bind resolves both images by
 * ID and either builds the binding or throws naming the absent one.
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

public final class DestinationLocationViewBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind casts from its argument and that getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMarkerFrame;

  /**
   * Typed as CircularImageView, so the layout element with this ID must be that class or a
   * subclass or the lookup's implicit cast throws.
   */
  @NonNull
  public final CircularImageView ivUserImage;

  private DestinationLocationViewBinding(@NonNull RelativeLayout rootView,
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
  public static DestinationLocationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, which suits rendering the view on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestinationLocationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only guides layout parameter creation here; adding it happens in the
    // branch below.
    View root = inflater.inflate(R.layout.destination_location_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestinationLocationViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The marker frame is checked before the user image, so if both are absent the error names
    // ivMarkerFrame.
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

      return new DestinationLocationViewBinding((RelativeLayout) rootView, ivMarkerFrame,
          ivUserImage);
    }
    // Uses the ID left by the failed step to build a readable package:id/entry name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
