/*
 * Holds the views of R.layout.layout_destination_view under a LinearLayout root: three BTextView
 * fields, an ImageView, a LinearLayout dest and a plain View. inflate creates the tree and passes
 * its root to bind. bind resolves all six children by id in field order and throws on the first
 * one it cannot find; the constructor only stores what bind found.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class LayoutDestinationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BTextView deliveryAddress;

  @NonNull
  public final ImageView deliveryImage;

  @NonNull
  public final LinearLayout dest;

  @NonNull
  public final BTextView distance;

  /**
   * Typed as plain View, so whatever widget carries the id view in the layout is accepted without
   * a cast failure.
   */
  @NonNull
  public final View view;

  @NonNull
  public final BTextView viewImage;

  private LayoutDestinationViewBinding(@NonNull LinearLayout rootView,
      @NonNull BTextView deliveryAddress, @NonNull ImageView deliveryImage, @NonNull LinearLayout dest,
      @NonNull BTextView distance, @NonNull View view, @NonNull BTextView viewImage) {
    this.rootView = rootView;
    this.deliveryAddress = deliveryAddress;
    this.deliveryImage = deliveryImage;
    this.dest = dest;
    this.distance = distance;
    this.view = view;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDestinationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDestinationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than the parent, which the
    // LinearLayout cast in bind depends on; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_destination_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDestinationViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The resource id delivery_address maps to the field deliveryAddress. Each id is stored
      // before its lookup so the failure path can name it; for example, a missing distance view
      // leaves id at R.id.distance after dest was found.
      id = R.id.delivery_address;
      BTextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.deliveryImage;
      ImageView deliveryImage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryImage == null) {
        break missingId;
      }

      id = R.id.dest;
      LinearLayout dest = ViewBindings.findChildViewById(rootView, id);
      if (dest == null) {
        break missingId;
      }

      id = R.id.distance;
      BTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewImage;
      BTextView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null views.
      return new LayoutDestinationViewBinding((LinearLayout) rootView, deliveryAddress,
          deliveryImage, dest, distance, view, viewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
