/*
 * Wraps the web page layout: a back image, a title, a scrolling text area and a WebView under a
 * LinearLayout root. inflate builds R.layout.fragment_web_page and passes the root to bind, which
 * looks up the five children by id. bind returns a populated instance only when all of them exist,
 * else it throws naming the first one absent.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;

/**
 * This class represents the binding of the layout XML resource file.
 */
public final class FragmentWebPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * A scroll view nested below the root, not the root itself, holding the text area.
   */
  @NonNull
  public final NestedScrollView layoutData;

  @NonNull
  public final MaterialTextView tvDataText;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final WebView webView1;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private FragmentWebPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull NestedScrollView layoutData, @NonNull MaterialTextView tvDataText, @NonNull MaterialTextView tvTitle, @NonNull WebView webView1) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutData = layoutData;
    this.tvDataText = tvDataText;
    this.tvTitle = tvTitle;
    this.webView1 = webView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not added during inflation; addView below attaches it only on request, and that
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebPageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this labeled block early, carrying the missing id to the throw below.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutData;
      NestedScrollView layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.tvDataText;
      MaterialTextView tvDataText = ViewBindings.findChildViewById(rootView, id);
      if (tvDataText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView1;
      WebView webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentWebPageBinding((LinearLayout) rootView, ivBack, layoutData, tvDataText, tvTitle, webView1);
    }
    // If both layoutData and webView1 were absent, this reports only layoutData, the earlier
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
