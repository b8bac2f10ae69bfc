/*
 * Binds the view_my_custom_button layout, whose root is a CardView, to typed fields for that card
 * and four views inside it. inflate builds the tree and calls bind, which casts the root, finds
 * each child id in order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;

public final class ViewMyCustomButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView, because bind assigns it straight from the root.
   */
  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final ConstraintLayout clickableContainer;

  @NonNull
  public final ImageView ivButtonIcon;

  @NonNull
  public final TextView tvButtonDesc;

  @NonNull
  public final TextView tvButtonText;

  /**
   * Private so that only bind creates instances, after all of its null checks have passed.
   */
  private ViewMyCustomButtonBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewContainer, @NonNull ConstraintLayout clickableContainer,
      @NonNull ImageView ivButtonIcon, @NonNull TextView tvButtonDesc,
      @NonNull TextView tvButtonText) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.clickableContainer = clickableContainer;
    this.ivButtonIcon = ivButtonIcon;
    this.tvButtonDesc = tvButtonDesc;
    this.tvButtonText = tvButtonText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyCustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it; the
   * parent otherwise only supplies layout params for the root.
   */
  @NonNull
  public static ViewMyCustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the card itself rather than the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.view_my_custom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyCustomButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Taken from rootView rather than looked up, because findChildViewById searches only below
      // the root and would never return the root itself. This cast also throws ClassCastException
      // before any lookup if the root is not a CardView.
      CardView cardViewContainer = (CardView) rootView;

      // The lookups run in this order, so the first absent one among the four is the id the
      // exception names.
      id = R.id.clickableContainer;
      ConstraintLayout clickableContainer = ViewBindings.findChildViewById(rootView, id);
      if (clickableContainer == null) {
        break missingId;
      }

      id = R.id.ivButtonIcon;
      ImageView ivButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonIcon == null) {
        break missingId;
      }

      id = R.id.tvButtonDesc;
      TextView tvButtonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonDesc == null) {
        break missingId;
      }

      id = R.id.tvButtonText;
      TextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonText == null) {
        break missingId;
      }

      return new ViewMyCustomButtonBinding((CardView) rootView, cardViewContainer,
          clickableContainer, ivButtonIcon, tvButtonDesc, tvButtonText);
    }
    // id holds the id of the failed lookup, because the cast above assigns none and every break
    // follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
