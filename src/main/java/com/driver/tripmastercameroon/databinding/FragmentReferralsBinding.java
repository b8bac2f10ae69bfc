/*
 * Gives typed access to the fragment_referrals layout's referrals list and its no-result text. It
 * follows the same inflate-then-bind path: inflate builds the view tree, and bind looks up both
 * children by ID, throwing with the resource name of the first one that is missing.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.driver.tripmastercameroon.utils.custom.XListView.XListView;

public final class FragmentReferralsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XListView lvReferrals;

  @NonNull
  public final BTextView tvNoResult;

  /**
   * The constructor is private, so instances only come from bind, after both views have been
   * found.
   */
  private FragmentReferralsBinding(@NonNull ConstraintLayout rootView,
      @NonNull XListView lvReferrals, @NonNull BTextView tvNoResult) {
    this.rootView = rootView;
    this.lvReferrals = lvReferrals;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so that bind receives the layout root rather than
    // the parent. Attaching happens afterwards, only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_referrals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The list is checked before the text view, so when both are missing the error names
    // lvReferrals.
    missingId: {
      id = R.id.lvReferrals;
      XListView lvReferrals = ViewBindings.findChildViewById(rootView, id);
      if (lvReferrals == null) {
        break missingId;
      }

      id = R.id.tvNoResult;
      BTextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      // The cast requires the root of fragment_referrals to be a ConstraintLayout; if it is not,
      // this line throws.
      return new FragmentReferralsBinding((ConstraintLayout) rootView, lvReferrals, tvNoResult);
    }
    // Reports the ID saved at the lookup that failed, using its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
