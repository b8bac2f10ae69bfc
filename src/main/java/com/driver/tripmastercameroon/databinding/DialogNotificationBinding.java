/*
 * Gives typed access to the views of the dialog_notification layout: the message, the header, the
 * two action texts and the separator. Both inflate overloads produce the layout root and pass it
 * to bind. bind finds every child by id and calls the private constructor only when all five are
 * present, so every instance has all its fields set. A layout that lacks any of these ids fails in
 * bind, and the error names the first id that was not found.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class DialogNotificationBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned unchanged by getRoot; the five public fields are all
   * descendants of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BTextView notiDialogMessage;

  @NonNull
  public final BTextView notiDialogOk;

  @NonNull
  public final BTextView notiDialogViewChat;

  @NonNull
  public final BTextView tvDialogNotificationHeader;

  @NonNull
  public final View viewSaprator;

  private DialogNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull BTextView notiDialogMessage, @NonNull BTextView notiDialogOk,
      @NonNull BTextView notiDialogViewChat, @NonNull BTextView tvDialogNotificationHeader,
      @NonNull View viewSaprator) {
    this.rootView = rootView;
    this.notiDialogMessage = notiDialogMessage;
    this.notiDialogOk = notiDialogOk;
    this.notiDialogViewChat = notiDialogViewChat;
    this.tvDialogNotificationHeader = tvDialogNotificationHeader;
    this.viewSaprator = viewSaprator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and is left unattached, so
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root instead of parent, which is
    // what bind needs; parent is still passed so the root gets layout params matching it.
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. If both noti_dialog_ok and
      // tvDialogNotificationHeader are absent, id is left at noti_dialog_ok and only that one is
      // reported.
      id = R.id.noti_dialog_message;
      BTextView notiDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (notiDialogMessage == null) {
        break missingId;
      }

      id = R.id.noti_dialog_ok;
      BTextView notiDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (notiDialogOk == null) {
        break missingId;
      }

      id = R.id.noti_dialog_view_chat;
      BTextView notiDialogViewChat = ViewBindings.findChildViewById(rootView, id);
      if (notiDialogViewChat == null) {
        break missingId;
      }

      id = R.id.tvDialogNotificationHeader;
      BTextView tvDialogNotificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNotificationHeader == null) {
        break missingId;
      }

      id = R.id.viewSaprator;
      View viewSaprator = ViewBindings.findChildViewById(rootView, id);
      if (viewSaprator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of any other class throws
      // ClassCastException here, after all lookups have succeeded.
      return new DialogNotificationBinding((LinearLayout) rootView, notiDialogMessage,
          notiDialogOk, notiDialogViewChat, tvDialogNotificationHeader, viewSaprator);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
