/*
 * Gives one autocomplete row typed references to its icon and two text views, place name and place
 * detail. Each inflate overload inflates autocomplete_row, attaches it only on request, and passes
 * the root to bind. bind resolves three ids in order and casts the root to RelativeLayout. A
 * missing id ends in a NullPointerException that names it.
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
import com.driver.tripmastercameroon.utils.custom.BTextView;

/**
 * This class represents the binding of the layout XML resource file.
 */
public final class AutocompleteRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the row's top view, cast to RelativeLayout in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView drawicon;

  @NonNull
  public final BTextView placeDetail;

  @NonNull
  public final BTextView placeName;

  private AutocompleteRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView drawicon,
      @NonNull BTextView placeDetail, @NonNull BTextView placeName) {
    this.rootView = rootView;
    this.drawicon = drawicon;
    this.placeDetail = placeDetail;
    this.placeName = placeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false yields the row root itself; a non-null parent still supplies matching
    // layout params, and attaching is left to the caller or to addView below.
    View root = inflater.inflate(R.layout.autocomplete_row, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompleteRowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order of checks is drawicon, place_detail, place_name, which decides the name in the
      // exception when several are absent.
      id = R.id.drawicon;
      ImageView drawicon = ViewBindings.findChildViewById(rootView, id);
      if (drawicon == null) {
        break missingId;
      }

      id = R.id.place_detail;
      BTextView placeDetail = ViewBindings.findChildViewById(rootView, id);
      if (placeDetail == null) {
        break missingId;
      }

      id = R.id.place_name;
      BTextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a RelativeLayout then
      // fails with ClassCastException.
      return new AutocompleteRowBinding((RelativeLayout) rootView, drawicon, placeDetail,
          placeName);
    }
    // A missing place_name is reported as "Missing required view with ID:
    // <package>:id/place_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
