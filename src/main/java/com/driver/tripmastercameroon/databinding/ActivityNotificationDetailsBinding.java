/*
 * Wraps the activity_notification_details layout so callers reach its root LinearLayout and five
 * child views through typed final fields instead of repeated id lookups. Either inflate overload
 * builds the view tree and passes it to bind, or a caller hands bind a tree it already holds. bind
 * looks up all five children once and the private constructor stores them, so the fields do not
 * change afterwards. A tree lacking any one of the ids fails inside bind rather than yielding a
 * half-filled object.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class ActivityNotificationDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is the LinearLayout that bind casts the root
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutInternetError;

  @NonNull
  public final WebView notDetails;

  @NonNull
  public final ImageButton notiDetailBack;

  @NonNull
  public final BTextView titleNot;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Private, so instances come only from bind, after each argument has been checked non-null.
   */
  private ActivityNotificationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutInternetError, @NonNull WebView notDetails,
      @NonNull ImageButton notiDetailBack, @NonNull BTextView titleNot,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.layoutInternetError = layoutInternetError;
    this.notDetails = notDetails;
    this.notiDetailBack = notiDetailBack;
    this.titleNot = titleNot;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params can be built from it.
    // Attaching is refused here and done by hand below, so one path serves both cases.
    View root = inflater.inflate(R.layout.activity_notification_details, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path. id holds the last id
    // tried, so it names the first view not found.
    missingId: {
      id = R.id.layoutInternetError;
      LinearLayout layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
        break missingId;
      }

      id = R.id.not_details;
      WebView notDetails = ViewBindings.findChildViewById(rootView, id);
      if (notDetails == null) {
        break missingId;
      }

      id = R.id.noti_detail_Back;
      ImageButton notiDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (notiDetailBack == null) {
        break missingId;
      }

      id = R.id.title_not;
      BTextView titleNot = ViewBindings.findChildViewById(rootView, id);
      if (titleNot == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityNotificationDetailsBinding((LinearLayout) rootView, layoutInternetError,
          notDetails, notiDetailBack, titleNot, topLayout);
    }
    // Example: if the first four views exist but top_layout does not, id is still R.id.top_layout
    // and the message ends with that view's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
