/*
 * Wraps the frag_navigation_actionsheet layout: its RelativeLayout root, three BButton children, a
 * nested RelativeLayout and a BTextView. Either inflate overload builds the tree and funnels it
 * into bind. bind resolves each id against the root's descendants and constructs the binding only
 * if all five are found. Each field is final and assigned once.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BButton;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class FragNavigationActionsheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BButton actionCancel;

  @NonNull
  public final BButton actionGmaps;

  @NonNull
  public final RelativeLayout actionMainView;

  @NonNull
  public final BButton actionWaze;

  @NonNull
  public final BTextView btvNavigation;

  /**
   * Each argument has already been null-checked by bind, the only caller.
   */
  private FragNavigationActionsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull BButton actionCancel, @NonNull BButton actionGmaps,
      @NonNull RelativeLayout actionMainView, @NonNull BButton actionWaze,
      @NonNull BTextView btvNavigation) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionGmaps = actionGmaps;
    this.actionMainView = actionMainView;
    this.actionWaze = actionWaze;
    this.btvNavigation = btvNavigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragNavigationActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent yields a detached root whose layout params are left for whoever
    // adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragNavigationActionsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root's layout params
    // for that parent without adding it. The explicit addView then attaches it when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.frag_navigation_actionsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragNavigationActionsheetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The lookups run from action_cancel to btvNavigation. A null result exits the block early,
    // carrying the id of that view to the throw below. If action_gmaps is missing, the message
    // names it even when action_waze is missing too.
    missingId: {
      id = R.id.action_cancel;
      BButton actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_gmaps;
      BButton actionGmaps = ViewBindings.findChildViewById(rootView, id);
      if (actionGmaps == null) {
        break missingId;
      }

      id = R.id.action_main_view;
      RelativeLayout actionMainView = ViewBindings.findChildViewById(rootView, id);
      if (actionMainView == null) {
        break missingId;
      }

      id = R.id.action_waze;
      BButton actionWaze = ViewBindings.findChildViewById(rootView, id);
      if (actionWaze == null) {
        break missingId;
      }

      id = R.id.btvNavigation;
      BTextView btvNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btvNavigation == null) {
        break missingId;
      }

      // Fails with a ClassCastException when the supplied root is not a RelativeLayout.
      return new FragNavigationActionsheetBinding((RelativeLayout) rootView, actionCancel,
          actionGmaps, actionMainView, actionWaze, btvNavigation);
    }
    // Converts the remembered id into a name like package:id/action_waze for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
