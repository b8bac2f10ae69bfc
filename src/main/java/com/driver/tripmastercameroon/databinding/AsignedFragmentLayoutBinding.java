/*
 * Gives the assigned-requests fragment typed access to its request list and the text shown for an
 * empty list. Both inflate overloads inflate asigned_fragment_layout and hand the root to bind,
 * which resolves two ids and casts the root to FrameLayout. The first missing id raises a
 * NullPointerException naming it.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.XListView.XListView;

/**
 * This class represents the binding of the layout XML resource file.
 */
public final class AsignedFragmentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; a root of any other class makes bind throw
   * ClassCastException at its final cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XListView asignedReqListView;

  /**
   * Only held here; showing or hiding it against the list's contents is left to the caller.
   */
  @NonNull
  public final TextView listEmptyTxt;

  private AsignedFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull XListView asignedReqListView, @NonNull TextView listEmptyTxt) {
    this.rootView = rootView;
    this.asignedReqListView = asignedReqListView;
    this.listEmptyTxt = listEmptyTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsignedFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsignedFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; a fragment usually passes its container here
    // with attachToParent false so the root gets that container's layout params.
    View root = inflater.inflate(R.layout.asigned_fragment_layout, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsignedFragmentLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The list is checked first, so if both ids are missing the exception names
      // asigned_req_listView.
      id = R.id.asigned_req_listView;
      XListView asignedReqListView = ViewBindings.findChildViewById(rootView, id);
      if (asignedReqListView == null) {
        break missingId;
      }

      id = R.id.list_empty_txt;
      TextView listEmptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyTxt == null) {
        break missingId;
      }

      return new AsignedFragmentLayoutBinding((FrameLayout) rootView, asignedReqListView,
          listEmptyTxt);
    }
    // getResourceName gives the full package:type/entry name of whichever of the two ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
