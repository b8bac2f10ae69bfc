/*
 * Binds the logout_layout tree, rooted in a RelativeLayout, to its title text and its yes and no
 * buttons. Callers either inflate the layout here or hand an existing view to bind. Both paths
 * resolve all three children once and keep them in final fields. A tree that lacks any of them
 * fails with an exception rather than giving a binding with null fields.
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

public final class LogoutLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BButton noBtn;

  @NonNull
  public final BTextView tvDialogTitle;

  @NonNull
  public final BButton yesBtn;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every instance
   * therefore holds three found, non-null children.
   */
  private LogoutLayoutBinding(@NonNull RelativeLayout rootView, @NonNull BButton noBtn,
      @NonNull BTextView tvDialogTitle, @NonNull BButton yesBtn) {
    this.rootView = rootView;
    this.noBtn = noBtn;
    this.tvDialogTitle = tvDialogTitle;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach set to false so that bind sees the layout's own root.
    // Attaching afterwards with addView still puts that root under the parent.
    View root = inflater.inflate(R.layout.logout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Lookups run in the order no_btn, tv_dialog_title, yes_btn. If several are absent, only the
    // first in this order is reported.
    missingId: {
      id = R.id.no_btn;
      BButton noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      BTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      BButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // Wrapping a view whose root is not a RelativeLayout ends in a ClassCastException here.
      return new LogoutLayoutBinding((RelativeLayout) rootView, noBtn, tvDialogTitle, yesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
