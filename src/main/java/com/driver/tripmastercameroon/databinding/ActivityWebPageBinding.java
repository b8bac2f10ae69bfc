/*
 * Gives the web page screen typed references to its views. Both inflate overloads inflate the
 * layout without attaching it to the parent, attach it afterwards only on request, and then call
 * bind. bind resolves five child ids in order and casts the root to LinearLayout. A missing id
 * ends in a NullPointerException that names it, and a root of another type ends in
 * ClassCastException at the final cast.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;

/**
 * This class represents the binding of the layout XML resource file.
 */
public final class ActivityWebPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutInternetError;

  /**
   * In this layout recancel is bound as an ImageView, so any ImageView or subclass with that id
   * passes the lookup.
   */
  @NonNull
  public final ImageView recancel;

  @NonNull
  public final BTextView textView14;

  @NonNull
  public final TextView tvDataText;

  @NonNull
  public final WebView webView1;

  private ActivityWebPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutInternetError, @NonNull ImageView recancel,
      @NonNull BTextView textView14, @NonNull TextView tvDataText, @NonNull WebView webView1) {
    this.rootView = rootView;
    this.layoutInternetError = layoutInternetError;
    this.recancel = recancel;
    this.textView14 = textView14;
    this.tvDataText = tvDataText;
    this.webView1 = webView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached: the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; with a
    // non-null parent it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_web_page, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checks run from layoutInternetError through webView1, so with several ids missing only the
      // earliest in this order is named.
      id = R.id.layoutInternetError;
      LinearLayout layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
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

      id = R.id.tvDataText;
      TextView tvDataText = ViewBindings.findChildViewById(rootView, id);
      if (tvDataText == null) {
        break missingId;
      }

      id = R.id.webView1;
      WebView webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      // The root cast comes only after all five lookups succeed, so a missing view is always
      // reported before a wrong root type.
      return new ActivityWebPageBinding((LinearLayout) rootView, layoutInternetError, recancel,
          textView14, tvDataText, webView1);
    }
    // id is the last one assigned before the break; a missing webView1, for instance, gives
    // "Missing required view with ID: <package>:id/webView1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
