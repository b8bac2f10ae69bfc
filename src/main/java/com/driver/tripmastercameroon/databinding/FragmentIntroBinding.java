/*
 * Turns the intro layout into an object with one typed final field per child. The layout is a
 * ConstraintLayout whose subtree holds two ImageViews, a MaterialButton, a SimpleDraweeView, a
 * LinearLayout and two MaterialTextViews. inflate builds the view tree and passes its root to
 * bind, which looks up all seven children by id and constructs the binding only if each is found.
 * Otherwise it throws, so a returned binding has no null field.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentIntroBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to that class; a layout whose root is
   * another class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed MaterialButton, so the view under id ivForward must be a MaterialButton or subclass, or
   * bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final MaterialButton ivForward;

  @NonNull
  public final SimpleDraweeView ivIntroImage;

  @NonNull
  public final LinearLayout llSelectLang;

  @NonNull
  public final MaterialTextView tvLanguage;

  @NonNull
  public final MaterialTextView tvPageHeader;

  private FragmentIntroBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView ivBack, @NonNull MaterialButton ivForward,
      @NonNull SimpleDraweeView ivIntroImage, @NonNull LinearLayout llSelectLang,
      @NonNull MaterialTextView tvLanguage, @NonNull MaterialTextView tvPageHeader) {
    this.rootView = rootView;
    this.img1 = img1;
    this.ivBack = ivBack;
    this.ivForward = ivForward;
    this.ivIntroImage = ivIntroImage;
    this.llSelectLang = llSelectLang;
    this.tvLanguage = tvLanguage;
    this.tvPageHeader = tvPageHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, not parent, which is what bind must receive;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and its id is reported.
    int id;
    // The lookup order only decides which id is reported when several are missing: the first
    // absent one in this sequence wins.
    missingId: {
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivForward;
      MaterialButton ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.ivIntroImage;
      SimpleDraweeView ivIntroImage = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroImage == null) {
        break missingId;
      }

      id = R.id.llSelectLang;
      LinearLayout llSelectLang = ViewBindings.findChildViewById(rootView, id);
      if (llSelectLang == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      MaterialTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvPageHeader;
      MaterialTextView tvPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPageHeader == null) {
        break missingId;
      }

      return new FragmentIntroBinding((ConstraintLayout) rootView, img1, ivBack, ivForward,
          ivIntroImage, llSelectLang, tvLanguage, tvPageHeader);
    }
    // Example: with tvLanguage absent, the first five lookups pass, the break leaves id at
    // R.id.tvLanguage, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
