/*
 * Wraps the main sign-in screen's layout and gives typed handles to its email and phone buttons,
 * Facebook, Google and other login buttons, intro images, headers and two nested
 * ConstraintLayouts. Callers get an instance through inflate, which inflates the layout and then
 * delegates to bind, or through bind on an existing view. bind looks up each field's view by id
 * under the root in a fixed order. It returns a binding only when all are found; otherwise it
 * throws, naming the first id that was absent. The fields never change after construction.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * One instance maps one inflated copy of this layout; to get views of another copy, bind must be
 * called again.
 */
public final class FragmentMainAuthBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, unlike layoutIntro and layoutMainAuth, which are containers
   * found below it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinueWithEmail;

  @NonNull
  public final MaterialButton btnContinueWithPhone;

  /**
   * Typed as the Facebook SDK LoginButton, so the library's login callbacks can be attached to it,
   * while btnFbLogin1 is a plain MaterialButton under its own id.
   */
  @NonNull
  public final LoginButton btnFbLogin;

  @NonNull
  public final MaterialButton btnFbLogin1;

  /**
   * Typed as the Google Play services SignInButton, so its style and size setters are available
   * without a cast.
   */
  @NonNull
  public final SignInButton btnGoogleLogin;

  @NonNull
  public final MaterialButton btnLinkedInLogin;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guidelineActionBar;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final MaterialButton ivForward;

  @NonNull
  public final ImageView ivIntroImage;

  /**
   * A Fresco SimpleDraweeView, so an image can be loaded into it through the Fresco pipeline,
   * unlike the plain ImageView fields.
   */
  @NonNull
  public final SimpleDraweeView ivIntroImageIntro;

  /**
   * Both nested layouts are required by bind, so a layout that leaves out either of them cannot be
   * bound.
   */
  @NonNull
  public final ConstraintLayout layoutIntro;

  @NonNull
  public final ConstraintLayout layoutMainAuth;

  @NonNull
  public final MaterialTextView tvAppLanguage;

  @NonNull
  public final MaterialTextView tvOr;

  /**
   * Typed only as View because no widget methods are needed on it; the same holds for tvTopSpace.
   */
  @NonNull
  public final View tvOrLine;

  @NonNull
  public final MaterialTextView tvPageHeader;

  @NonNull
  public final MaterialTextView tvPageHeaderIntro;

  @NonNull
  public final MaterialTextView tvTermsConditions;

  @NonNull
  public final View tvTopSpace;

  /**
   * Private, so instances come only from bind after each lookup has returned non-null.
   */
  private FragmentMainAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinueWithEmail, @NonNull MaterialButton btnContinueWithPhone,
      @NonNull LoginButton btnFbLogin, @NonNull MaterialButton btnFbLogin1,
      @NonNull SignInButton btnGoogleLogin, @NonNull MaterialButton btnLinkedInLogin,
      @NonNull MaterialTextView description, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull Guideline guidelineActionBar, @NonNull ImageView img1,
      @NonNull MaterialButton ivForward, @NonNull ImageView ivIntroImage,
      @NonNull SimpleDraweeView ivIntroImageIntro, @NonNull ConstraintLayout layoutIntro,
      @NonNull ConstraintLayout layoutMainAuth, @NonNull MaterialTextView tvAppLanguage,
      @NonNull MaterialTextView tvOr, @NonNull View tvOrLine, @NonNull MaterialTextView tvPageHeader,
      @NonNull MaterialTextView tvPageHeaderIntro, @NonNull MaterialTextView tvTermsConditions,
      @NonNull View tvTopSpace) {
    this.rootView = rootView;
    this.btnContinueWithEmail = btnContinueWithEmail;
    this.btnContinueWithPhone = btnContinueWithPhone;
    this.btnFbLogin = btnFbLogin;
    this.btnFbLogin1 = btnFbLogin1;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnLinkedInLogin = btnLinkedInLogin;
    this.description = description;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guidelineActionBar = guidelineActionBar;
    this.img1 = img1;
    this.ivForward = ivForward;
    this.ivIntroImage = ivIntroImage;
    this.ivIntroImageIntro = ivIntroImageIntro;
    this.layoutIntro = layoutIntro;
    this.layoutMainAuth = layoutMainAuth;
    this.tvAppLanguage = tvAppLanguage;
    this.tvOr = tvOr;
    this.tvOrLine = tvOrLine;
    this.tvPageHeader = tvPageHeader;
    this.tvPageHeaderIntro = tvPageHeaderIntro;
    this.tvTermsConditions = tvTermsConditions;
    this.tvTopSpace = tvTopSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, unchanged.
    return rootView;
  }

  @NonNull
  public static FragmentMainAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, so bind
    // can search it and cast it even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_main_auth, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainAuthBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned just before each lookup, leaving this block by break leaves id at the
    // first missing view in lookup order, and no later lookups run.
    missingId: {
      id = R.id.btnContinueWithEmail;
      MaterialButton btnContinueWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWithEmail == null) {
        break missingId;
      }

      id = R.id.btnContinueWithPhone;
      MaterialButton btnContinueWithPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWithPhone == null) {
        break missingId;
      }

      id = R.id.btnFbLogin;
      // If the view under this id is not a LoginButton, the assignment throws ClassCastException,
      // not the missing-view exception.
      LoginButton btnFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFbLogin == null) {
        break missingId;
      }

      id = R.id.btnFbLogin1;
      MaterialButton btnFbLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (btnFbLogin1 == null) {
        break missingId;
      }

      id = R.id.btnGoogleLogin;
      SignInButton btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

      id = R.id.btnLinkedInLogin;
      MaterialButton btnLinkedInLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkedInLogin == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guidelineActionBar;
      Guideline guidelineActionBar = ViewBindings.findChildViewById(rootView, id);
      if (guidelineActionBar == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.ivForward;
      MaterialButton ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.ivIntroImage;
      ImageView ivIntroImage = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroImage == null) {
        break missingId;
      }

      id = R.id.ivIntroImageIntro;
      SimpleDraweeView ivIntroImageIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroImageIntro == null) {
        break missingId;
      }

      id = R.id.layoutIntro;
      // Searched under rootView like the other fields, so a view inside layoutIntro is still found
      // directly from the root.
      ConstraintLayout layoutIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntro == null) {
        break missingId;
      }

      id = R.id.layoutMainAuth;
      ConstraintLayout layoutMainAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainAuth == null) {
        break missingId;
      }

      id = R.id.tvAppLanguage;
      MaterialTextView tvAppLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvAppLanguage == null) {
        break missingId;
      }

      id = R.id.tvOr;
      MaterialTextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvOrLine;
      View tvOrLine = ViewBindings.findChildViewById(rootView, id);
      if (tvOrLine == null) {
        break missingId;
      }

      id = R.id.tvPageHeader;
      MaterialTextView tvPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPageHeader == null) {
        break missingId;
      }

      id = R.id.tvPageHeaderIntro;
      MaterialTextView tvPageHeaderIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvPageHeaderIntro == null) {
        break missingId;
      }

      id = R.id.tvTermsConditions;
      MaterialTextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      id = R.id.tvTopSpace;
      View tvTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSpace == null) {
        break missingId;
      }

      // Only reached with every view found; the cast to ConstraintLayout throws if the root is of
      // another type.
      return new FragmentMainAuthBinding((ConstraintLayout) rootView, btnContinueWithEmail,
          btnContinueWithPhone, btnFbLogin, btnFbLogin1, btnGoogleLogin, btnLinkedInLogin,
          description, guideline4, guideline5, guidelineActionBar, img1, ivForward, ivIntroImage,
          ivIntroImageIntro, layoutIntro, layoutMainAuth, tvAppLanguage, tvOr, tvOrLine,
          tvPageHeader, tvPageHeaderIntro, tvTermsConditions, tvTopSpace);
    }
    // Example: if btnContinueWithEmail and btnContinueWithPhone are found but btnFbLogin is not,
    // the block breaks with id equal to R.id.btnFbLogin, and the name read here ends with
    // id/btnFbLogin.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins the fixed prefix and that resource name, so a failing bind reports
    // which required view the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
