/*
 * Binds the recent-message card layout: bind checks for three text views under a CardView root and
 * packs them, with the root, into an object of final references. inflate builds the layout from
 * resources and passes it to bind, so both entry points fail the same way when a view is absent.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class LayoutRecentMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root; bind assigns it from the root cast, not from an id lookup.
   */
  @NonNull
  public final CardView cvMsgReply;

  @NonNull
  public final BTextView tvChatMessage;

  @NonNull
  public final BTextView tvChatReply;

  @NonNull
  public final BTextView tvChatUsername;

  private LayoutRecentMessageBinding(@NonNull CardView rootView, @NonNull CardView cvMsgReply,
      @NonNull BTextView tvChatMessage, @NonNull BTextView tvChatReply,
      @NonNull BTextView tvChatUsername) {
    this.rootView = rootView;
    this.cvMsgReply = cvMsgReply;
    this.tvChatMessage = tvChatMessage;
    this.tvChatReply = tvChatReply;
    this.tvChatUsername = tvChatUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root that need a container are not
   * applied.
   */
  @NonNull
  public static LayoutRecentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the root is returned directly; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_recent_message, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecentMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the first absent view in the
    // order message, reply, username.
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException instead of the missing-view error.
      CardView cvMsgReply = (CardView) rootView;

      id = R.id.tvChatMessage;
      BTextView tvChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMessage == null) {
        break missingId;
      }

      id = R.id.tvChatReply;
      BTextView tvChatReply = ViewBindings.findChildViewById(rootView, id);
      if (tvChatReply == null) {
        break missingId;
      }

      id = R.id.tvChatUsername;
      BTextView tvChatUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvChatUsername == null) {
        break missingId;
      }

      return new LayoutRecentMessageBinding((CardView) rootView, cvMsgReply, tvChatMessage,
          tvChatReply, tvChatUsername);
    }
    // The resource name of the absent id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
