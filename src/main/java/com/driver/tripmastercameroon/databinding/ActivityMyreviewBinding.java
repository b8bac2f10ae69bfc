/*
 * Binds the activity_myreview layout, whose root is a RelativeLayout, to typed fields for seven
 * children: a LinearLayout, a TextView, an ImageView, two BTextView views, a RelativeLayout header
 * and an XListView. Both inflate overloads end in bind, which finds each child by id beneath the
 * root. It stops at the first child not found and throws; otherwise it builds the binding through
 * the private constructor.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.driver.tripmastercameroon.utils.custom.XListView.XListView;

@SuppressWarnings("all")
public final class ActivityMyreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutInternetError;

  /**
   * listempty is a plain TextView, while tvNoItems is a BTextView, and bind casts each to its own
   * declared type. If a layout widget's class does not match these types, bind fails with a
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public final TextView listempty;

  @NonNull
  public final ImageView recancel;

  @NonNull
  public final BTextView textView14;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final BTextView tvNoItems;

  @NonNull
  public final XListView xListView;

  /**
   * Called only from bind, with non-null views. The two BTextView arguments come in the order
   * textView14 then tvNoItems; reordering them would swap them silently, because both share the
   * BTextView type.
   */
  private ActivityMyreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutInternetError, @NonNull TextView listempty,
      @NonNull ImageView recancel, @NonNull BTextView textView14,
      @NonNull RelativeLayout topLayout, @NonNull BTextView tvNoItems,
      @NonNull XListView xListView) {
    this.rootView = rootView;
    this.layoutInternetError = layoutInternetError;
    this.listempty = listempty;
    this.recancel = recancel;
    this.textView14 = textView14;
    this.topLayout = topLayout;
    this.tvNoItems = tvNoItems;
    this.xListView = xListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent still supplies layout params. If attachToParent is true
    // and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_myreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyreviewBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order, and id always holds the one being tried. For example,
    // if recancel is missing, the sequence stops at the third lookup and the exception names
    // recancel; textView14 and the ids after it are never searched.
    missingId: {
      id = R.id.layoutInternetError;
      LinearLayout layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
        break missingId;
      }

      id = R.id.listempty;
      TextView listempty = ViewBindings.findChildViewById(rootView, id);
      if (listempty == null) {
        break missingId;
      }

      id = R.id.recancel;
      ImageView recancel = ViewBindings.findChildViewById(rootView, id);
      if (recancel == null) {
        break missingId;
      }

      id = R.id.textView14;
      BTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_items;
      BTextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      id = R.id.xListView;
      XListView xListView = ViewBindings.findChildViewById(rootView, id);
      if (xListView == null) {
        break missingId;
      }

      return new ActivityMyreviewBinding((RelativeLayout) rootView, layoutInternetError, listempty,
          recancel, textView14, topLayout, tvNoItems, xListView);
    }
    // The numeric id is resolved to its package:id/entry name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
