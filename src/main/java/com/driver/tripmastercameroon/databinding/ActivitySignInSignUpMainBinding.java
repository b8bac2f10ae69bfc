/*
 * Binds the views of the activity_sign_in_sign_up_main layout: the two inflate overloads inflate
 * that layout and hand the root to bind, and bind can also be called on a root inflated elsewhere.
 * bind finds five required views in turn (img, layoutInternetError, tabs, tvAppName, vpPager),
 * then wraps them with the LinearLayout root, or throws a NullPointerException naming the first ID
 * that was absent.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySignInSignUpMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layoutInternetError;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final BTextView tvAppName;

  @NonNull
  public final ViewPager2 vpPager;

  /**
   * Only bind calls this, after confirming each view exists, so every public field is non-null for
   * the binding's whole life.
   */
  private ActivitySignInSignUpMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout layoutInternetError, @NonNull TabLayout tabs,
      @NonNull BTextView tvAppName, @NonNull ViewPager2 vpPager) {
    this.rootView = rootView;
    this.img = img;
    this.layoutInternetError = layoutInternetError;
    this.tabs = tabs;
    this.tvAppName = tvAppName;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInSignUpMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInSignUpMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the returned view the layout root even when a
    // parent is given; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_sign_in_sign_up_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInSignUpMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block is the single exit for failures: each null lookup breaks out with id still
    // set to that view's ID.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layoutInternetError;
      LinearLayout layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      BTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.vpPager;
      ViewPager2 vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element has that type; otherwise
      // a ClassCastException follows here.
      return new ActivitySignInSignUpMainBinding((LinearLayout) rootView, img, layoutInternetError,
          tabs, tvAppName, vpPager);
    }
    // Turns the numeric id into its resource name, so the message names the missing view, such as
    // one for tabs when only img and layoutInternetError were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
