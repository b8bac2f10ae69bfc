/*
 * Binds the views of the frag_callactionsheet layout to typed fields. Both inflate overloads build
 * the view tree from that layout and hand its root to bind, which looks up six descendants by id
 * and stores them with the root. A caller can also pass an already inflated root straight to bind.
 * Because bind either returns a complete instance or throws, every field of a binding holds a
 * view. The references are set once in the private constructor and never change.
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

public final class FragCallactionsheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BTextView actionCall;

  @NonNull
  public final BTextView actionCallReceiver;

  @NonNull
  public final BButton actionCancel;

  @NonNull
  public final BTextView actionChat;

  @NonNull
  public final RelativeLayout actionMainView;

  @NonNull
  public final BTextView btvContact;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private FragCallactionsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull BTextView actionCall, @NonNull BTextView actionCallReceiver,
      @NonNull BButton actionCancel, @NonNull BTextView actionChat,
      @NonNull RelativeLayout actionMainView, @NonNull BTextView btvContact) {
    this.rootView = rootView;
    this.actionCall = actionCall;
    this.actionCallReceiver = actionCallReceiver;
    this.actionCancel = actionCancel;
    this.actionChat = actionChat;
    this.actionMainView = actionMainView;
    this.btvContact = btvContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCallactionsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCallactionsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so setting attachToParent to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_callactionsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCallactionsheetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each lookup searches the root's descendants. The first lookup that misses breaks out with id
    // still holding its value, so only that view is reported. For example, if both action_chat and
    // btvContact are absent, the message names action_chat.
    missingId: {
      id = R.id.action_call;
      BTextView actionCall = ViewBindings.findChildViewById(rootView, id);
      if (actionCall == null) {
        break missingId;
      }

      id = R.id.action_call_receiver;
      BTextView actionCallReceiver = ViewBindings.findChildViewById(rootView, id);
      if (actionCallReceiver == null) {
        break missingId;
      }

      id = R.id.action_cancel;
      BButton actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_chat;
      BTextView actionChat = ViewBindings.findChildViewById(rootView, id);
      if (actionChat == null) {
        break missingId;
      }

      id = R.id.action_main_view;
      RelativeLayout actionMainView = ViewBindings.findChildViewById(rootView, id);
      if (actionMainView == null) {
        break missingId;
      }

      id = R.id.btvContact;
      BTextView btvContact = ViewBindings.findChildViewById(rootView, id);
      if (btvContact == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new FragCallactionsheetBinding((RelativeLayout) rootView, actionCall,
          actionCallReceiver, actionCancel, actionChat, actionMainView, btvContact);
    }
    // getResourceName gives the full name in the form package:id/action_call, which makes the
    // exception message point at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
