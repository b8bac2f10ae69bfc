/*
 * Turns the frag_contact_us_actionsheet layout into an object with five typed child views plus its
 * RelativeLayout root. Either inflate overload builds the tree and delegates to bind, or a caller
 * binds an existing root directly. bind checks each required id in a fixed order and throws on the
 * first one absent. A returned binding therefore always carries non-null views.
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
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class FragContactUsActionsheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BTextView actionCancel;

  @NonNull
  public final BTextView actionChat;

  @NonNull
  public final BTextView actionEmail;

  @NonNull
  public final RelativeLayout actionMainView;

  @NonNull
  public final BTextView btvNavigation;

  /**
   * Private so that instances come only from bind, whose checks guarantee each argument is
   * non-null.
   */
  private FragContactUsActionsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull BTextView actionCancel, @NonNull BTextView actionChat, @NonNull BTextView actionEmail,
      @NonNull RelativeLayout actionMainView, @NonNull BTextView btvNavigation) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionChat = actionChat;
    this.actionEmail = actionEmail;
    this.actionMainView = actionMainView;
    this.btvNavigation = btvNavigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragContactUsActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the resulting root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragContactUsActionsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps attachment under the
    // caller's flag. The parent must still be non-null when that flag is true.
    View root = inflater.inflate(R.layout.frag_contact_us_actionsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragContactUsActionsheetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. The id
    // variable is left at the lookup that failed. If action_email is missing, the later
    // action_main_view and btvNavigation lookups never run.
    missingId: {
      id = R.id.action_cancel;
      BTextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_chat;
      BTextView actionChat = ViewBindings.findChildViewById(rootView, id);
      if (actionChat == null) {
        break missingId;
      }

      id = R.id.action_email;
      BTextView actionEmail = ViewBindings.findChildViewById(rootView, id);
      if (actionEmail == null) {
        break missingId;
      }

      id = R.id.action_main_view;
      RelativeLayout actionMainView = ViewBindings.findChildViewById(rootView, id);
      if (actionMainView == null) {
        break missingId;
      }

      id = R.id.btvNavigation;
      BTextView btvNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btvNavigation == null) {
        break missingId;
      }

      // The root view passed in must itself be a RelativeLayout, or this cast throws before any
      // binding is built.
      return new FragContactUsActionsheetBinding((RelativeLayout) rootView, actionCancel, actionChat,
          actionEmail, actionMainView, btvNavigation);
    }
    // The integer id is turned back into its resource name so that the error names the missing
    // view, for example package:id/action_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
