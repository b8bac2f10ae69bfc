/*
 * Holds typed references to the views of the fragment_phone_auth layout: a NestedScrollView root
 * plus eight required children, among them a CountryCodePicker and a TextInputLayout. Inflating
 * through either inflate method leads to bind, and bind can also wrap a view that was inflated
 * elsewhere. bind checks the eight ids in order and constructs the object only when all of them
 * resolve; the first missing id ends binding with an exception that names it.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.hbb20.CountryCodePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentPhoneAuthBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContactUs;

  @NonNull
  public final Button ivForward;

  @NonNull
  public final LinearLayout layoutPhone;

  /**
   * The field holds the TextInputLayout container itself, not the text field inside it, so typed
   * text has to be reached through this layout.
   */
  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final MaterialTextView tvPageHeader;

  @NonNull
  public final MaterialTextView tvPageSubHeader;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private FragmentPhoneAuthBinding(@NonNull NestedScrollView rootView,
      @NonNull CountryCodePicker ccp, @NonNull ImageView ivBack, @NonNull ImageView ivContactUs,
      @NonNull Button ivForward, @NonNull LinearLayout layoutPhone,
      @NonNull TextInputLayout tilMobile, @NonNull MaterialTextView tvPageHeader,
      @NonNull MaterialTextView tvPageSubHeader) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.ivBack = ivBack;
    this.ivContactUs = ivContactUs;
    this.ivForward = ivForward;
    this.layoutPhone = layoutPhone;
    this.tilMobile = tilMobile;
    this.tvPageHeader = tvPageHeader;
    this.tvPageSubHeader = tvPageSubHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so parent only supplies layout params here. Attaching
    // happens on the next lines when asked for, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id naming that view. For example, if ccp and ivBack
    // resolve but ivContactUs does not, only three lookups run and the message names ivContactUs.
    missingId: {
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivContactUs;
      ImageView ivContactUs = ViewBindings.findChildViewById(rootView, id);
      if (ivContactUs == null) {
        break missingId;
      }

      id = R.id.ivForward;
      Button ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.tilMobile;
      TextInputLayout tilMobile = ViewBindings.findChildViewById(rootView, id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.tvPageHeader;
      MaterialTextView tvPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPageHeader == null) {
        break missingId;
      }

      id = R.id.tvPageSubHeader;
      MaterialTextView tvPageSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPageSubHeader == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new FragmentPhoneAuthBinding((NestedScrollView) rootView, ccp, ivBack, ivContactUs,
          ivForward, layoutPhone, tilMobile, tvPageHeader, tvPageSubHeader);
    }
    // Turns the numeric id into its resource name so the exception text says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
