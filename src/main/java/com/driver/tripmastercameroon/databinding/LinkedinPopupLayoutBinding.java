/*
 * Binds the popup layout that holds a single WebView under a LinearLayout root. inflate builds it
 * and passes it to bind, which fails with a NullPointerException naming the id if the web view is
 * absent.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;

public final class LinkedinPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only child reference kept; bind requires a view under this id that is a WebView.
   */
  @NonNull
  public final WebView linkedInWebView;

  private LinkedinPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WebView linkedInWebView) {
    this.rootView = rootView;
    this.linkedInWebView = linkedInWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root that need a container are dropped.
   */
  @NonNull
  public static LinkedinPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkedinPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.linkedin_popup_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkedinPopupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break can only come from the web view id.
    missingId: {
      id = R.id.linkedInWebView;
      WebView linkedInWebView = ViewBindings.findChildViewById(rootView, id);
      if (linkedInWebView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LinkedinPopupLayoutBinding((LinearLayout) rootView, linkedInWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
