/*
 * Gives typed access to one drawer row of the drawer_list_item layout, made of a counter text, an
 * icon and a title text. inflate produces the row root and passes it to bind. bind finds the three
 * children by id in order and constructs the object only when all are present. Adapter code can
 * then fill a row through the public fields.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class DrawerListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BTextView counter;

  /**
   * The only field that is not a BTextView. The declared type decides the cast applied to the
   * lookup result.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final BTextView title;

  private DrawerListItemBinding(@NonNull RelativeLayout rootView, @NonNull BTextView counter,
      @NonNull ImageView icon, @NonNull BTextView title) {
    this.rootView = rootView;
    this.counter = counter;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attach false gives the row layout params from parent while inflate still
    // returns the row root for bind.
    View root = inflater.inflate(R.layout.drawer_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The order here decides which id is reported: with counter and title both missing, the
      // error names counter.
      id = R.id.counter;
      BTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.icon;
      // findChildViewById is generic, so a view with id icon that is not an ImageView fails with
      // ClassCastException here instead of the missing-view error.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      BTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root class throws ClassCastException.
      return new DrawerListItemBinding((RelativeLayout) rootView, counter, icon, title);
    }
    // id still holds the id whose lookup returned null, and getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
