/*
 * Wraps a layout whose root is itself a MaterialTextView; with no children to look up, bind only
 * checks for null and casts.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.driver.tripmastercameroon.R;
import com.google.android.material.textview.MaterialTextView;

public final class ListItemLangDropDownBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private ListItemLangDropDownBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root that need a container are dropped.
   */
  @NonNull
  public static ListItemLangDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLangDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.list_item_lang_drop_down, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLangDropDownBinding bind(@NonNull View rootView) {
    // Rejects a null view with the message rootView before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class, including a plain TextView, throws ClassCastException.
    return new ListItemLangDropDownBinding((MaterialTextView) rootView);
  }
}
