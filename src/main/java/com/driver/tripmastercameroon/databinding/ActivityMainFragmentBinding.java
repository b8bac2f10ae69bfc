/*
 * Binds the activity_main_fragment layout's root and its two required children, a FrameLayout and
 * a LinearLayout, to typed fields. Both inflate overloads end in bind, which finds each child by
 * id under the given root and builds the binding through the private constructor. If either child
 * is missing, bind throws instead of returning a partial binding. The root must be a LinearLayout.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;

@SuppressWarnings("all")
public final class ActivityMainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final LinearLayout layoutInternetError;

  private ActivityMainFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameFragment, @NonNull LinearLayout layoutInternetError) {
    this.rootView = rootView;
    this.frameFragment = frameFragment;
    this.layoutInternetError = layoutInternetError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the view is added by hand when
    // attachToParent is true. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id still holding that child's id. For example,
    // if frame_fragment is absent, the message is built from R.id.frame_fragment and
    // layoutInternetError is never searched.
    missingId: {
      id = R.id.frame_fragment;
      FrameLayout frameFragment = ViewBindings.findChildViewById(rootView, id);
      if (frameFragment == null) {
        break missingId;
      }

      id = R.id.layoutInternetError;
      LinearLayout layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
        break missingId;
      }

      return new ActivityMainFragmentBinding((LinearLayout) rootView, frameFragment,
          layoutInternetError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
