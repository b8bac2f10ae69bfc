/*
 * Gives typed access to the views of R.layout.language_lists: a RelativeLayout root and a
 * MaterialTextView with id languagesTv. Each inflate overload inflates the layout and passes its
 * root to bind, and bind resolves the child once, either returning a full binding or throwing.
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
import com.google.android.material.textview.MaterialTextView;

public final class LanguageListsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView languagesTv;

  @NonNull
  public final RelativeLayout relativeLayout;

  private LanguageListsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView languagesTv, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.languagesTv = languagesTv;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than the
    // parent, while a non-null parent still supplies layout parameters. The root is then added by
    // hand, so bind always gets the layout root. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.language_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageListsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.languagesTv;
      MaterialTextView languagesTv = ViewBindings.findChildViewById(rootView, id);
      if (languagesTv == null) {
        break missingId;
      }

      // The relativeLayout field is the root itself cast, not a child, so it and getRoot return
      // the same object; a root of any other type throws ClassCastException here.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      return new LanguageListsBinding((RelativeLayout) rootView, languagesTv, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
