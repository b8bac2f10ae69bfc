/*
 * Ties a notification card, whose root is a CardView, to its createdTime, desc and heading
 * BTextView children. Callers build the binding through inflate, which creates the view tree and
 * delegates to bind, or through bind alone on a view they already hold. Once built, the binding
 * exposes the three children as public final fields and the card through getRoot.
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

public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BTextView createdTime;

  @NonNull
  public final BTextView desc;

  @NonNull
  public final BTextView heading;

  private NotificationBinding(@NonNull CardView rootView, @NonNull BTextView createdTime,
      @NonNull BTextView desc, @NonNull BTextView heading) {
    this.rootView = rootView;
    this.createdTime = createdTime;
    this.desc = desc;
    this.heading = heading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * This overload leaves the card detached and without parent-derived layout params; the caller
   * must add it to a container.
   */
  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so the View returned is the card itself rather
    // than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Order of checks is createdTime, desc, heading. A card missing desc but holding the rest
    // fails on desc, and heading is never looked up.
    missingId: {
      id = R.id.createdTime;
      BTextView createdTime = ViewBindings.findChildViewById(rootView, id);
      if (createdTime == null) {
        break missingId;
      }

      id = R.id.desc;
      BTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.heading;
      BTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type causes a ClassCastException after all
      // children were found.
      return new NotificationBinding((CardView) rootView, createdTime, desc, heading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
