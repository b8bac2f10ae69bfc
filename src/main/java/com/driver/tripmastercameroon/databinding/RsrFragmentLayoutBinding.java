/*
 * Binds the rsr_fragment_layout tree, a FrameLayout root holding a TextView and a RecyclerView,
 * into one object with final fields. inflate creates the views and passes the root to bind. bind
 * finds both children by id and fails with an exception naming the first one not found.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;

public final class RsrFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView listEmptyTxt;

  @NonNull
  public final RecyclerView reqListView;

  private RsrFragmentLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView listEmptyTxt,
      @NonNull RecyclerView reqListView) {
    this.rootView = rootView;
    this.listEmptyTxt = listEmptyTxt;
    this.reqListView = reqListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RsrFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RsrFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, but a non-null parent still shapes the root's layout params.
    // The explicit addView attaches only when asked, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.rsr_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RsrFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list_empty_txt;
      TextView listEmptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyTxt == null) {
        break missingId;
      }

      // Checked second, so if both views are missing the error names list_empty_txt.
      id = R.id.req_listView;
      RecyclerView reqListView = ViewBindings.findChildViewById(rootView, id);
      if (reqListView == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; the cast throws ClassCastException for any other
      // type.
      return new RsrFragmentLayoutBinding((FrameLayout) rootView, listEmptyTxt, reqListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
