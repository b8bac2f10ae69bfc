/*
 * Turns a FrameLayout whose subtree holds a TextView, a SwipeRefreshLayout and a ListView into an
 * object with one typed final field per child. inflate builds the tree and hands its root to bind,
 * which resolves the three ids in order and throws on the first absent one, so a returned binding
 * holds all three views.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;

public final class FragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView listEmptyTxt;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final ListView reqListView;

  private FragmentLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView listEmptyTxt,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull ListView reqListView) {
    this.rootView = rootView;
    this.listEmptyTxt = listEmptyTxt;
    this.pullToRefresh = pullToRefresh;
    this.reqListView = reqListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lends layout params; false keeps the returned view the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FragmentLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // The XML ids list_empty_txt and req_listView differ from the field names; lookup goes by
      // the id, not the field.
      id = R.id.list_empty_txt;
      TextView listEmptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyTxt == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.req_listView;
      ListView reqListView = ViewBindings.findChildViewById(rootView, id);
      if (reqListView == null) {
        break missingId;
      }

      return new FragmentLayoutBinding((FrameLayout) rootView, listEmptyTxt, pullToRefresh,
          reqListView);
    }
    // Example: with only req_listView missing, two lookups pass and id holds R.id.req_listView
    // when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
