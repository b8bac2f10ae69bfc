/*
 * Binds the views of the activity_search_address layout to typed final fields, so callers reach
 * them without their own findViewById calls. A caller either inflates the layout through one of
 * the two inflate overloads, which both end in bind, or passes an already inflated root straight
 * to bind. bind looks up fourteen required views in a fixed order and either builds the binding
 * from all of them or throws, naming the first ID it could not find. getRoot returns the
 * LinearLayout root that bind received.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BEditText;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class ActivitySearchAddressBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed only through getRoot, so it stays the
   * same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout layoutInternetError;

  @NonNull
  public final LinearLayout llCenterLayout;

  @NonNull
  public final LinearLayout llTapLayout;

  @NonNull
  public final ImageView locSearchCancel;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final BEditText msaEdPickup;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final ListView searchResultLV;

  @NonNull
  public final BTextView searchTitle;

  @NonNull
  public final BTextView select;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvCenterText;

  @NonNull
  public final TextView tvTaphereText;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * non-null; the constructor stores the references without checks of its own.
   */
  private ActivitySearchAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout layoutInternetError, @NonNull LinearLayout llCenterLayout,
      @NonNull LinearLayout llTapLayout, @NonNull ImageView locSearchCancel,
      @NonNull FragmentContainerView map, @NonNull BEditText msaEdPickup,
      @NonNull RelativeLayout searchLayout, @NonNull ListView searchResultLV,
      @NonNull BTextView searchTitle, @NonNull BTextView select, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvCenterText, @NonNull TextView tvTaphereText) {
    this.rootView = rootView;
    this.back = back;
    this.layoutInternetError = layoutInternetError;
    this.llCenterLayout = llCenterLayout;
    this.llTapLayout = llTapLayout;
    this.locSearchCancel = locSearchCancel;
    this.map = map;
    this.msaEdPickup = msaEdPickup;
    this.searchLayout = searchLayout;
    this.searchResultLV = searchResultLV;
    this.searchTitle = searchTitle;
    this.select = select;
    this.topLayout = topLayout;
    this.tvCenterText = tvCenterText;
    this.tvTaphereText = tvTaphereText;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, which holds because bind casts the
   * root to LinearLayout before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * parent; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the parent only supplies layout params and the single
    // addView below does the attaching; with true, LayoutInflater.inflate would return the parent
    // instead of the layout root, and bind would then work from the wrong view.
    View root = inflater.inflate(R.layout.activity_search_address, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView, so
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Before each lookup, id is set to the ID being sought, so a break leaves the block with
    // exactly the failing ID. Example: if back is found but layoutInternetError is not, the break
    // happens with id equal to R.id.layoutInternetError and the later lookups are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layoutInternetError;
      LinearLayout layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
        break missingId;
      }

      // Snake-case IDs fill camelCase fields, so ll_center_layout becomes llCenterLayout.
      id = R.id.ll_center_layout;
      LinearLayout llCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCenterLayout == null) {
        break missingId;
      }

      id = R.id.ll_tap_layout;
      LinearLayout llTapLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTapLayout == null) {
        break missingId;
      }

      id = R.id.loc_search_cancel;
      ImageView locSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (locSearchCancel == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.msa_ed_pickup;
      BEditText msaEdPickup = ViewBindings.findChildViewById(rootView, id);
      if (msaEdPickup == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchResultLV;
      ListView searchResultLV = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLV == null) {
        break missingId;
      }

      id = R.id.searchTitle;
      BTextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.select;
      BTextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_center_text;
      TextView tvCenterText = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterText == null) {
        break missingId;
      }

      id = R.id.tv_taphere_text;
      TextView tvTaphereText = ViewBindings.findChildViewById(rootView, id);
      if (tvTaphereText == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivitySearchAddressBinding((LinearLayout) rootView, back, layoutInternetError,
          llCenterLayout, llTapLayout, locSearchCancel, map, msaEdPickup, searchLayout,
          searchResultLV, searchTitle, select, topLayout, tvCenterText, tvTaphereText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
