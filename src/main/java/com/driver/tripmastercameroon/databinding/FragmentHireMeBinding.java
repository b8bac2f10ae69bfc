/*
 * Turns the hire-me layout into one object with a typed final field per child. The layout is a
 * ScrollView whose subtree holds a card, a checkbox, a country code picker, two linear layouts,
 * eleven text input layouts, two BTextView views and a material text view. A caller either
 * inflates the layout with inflate, which then calls bind, or hands an already inflated root
 * straight to bind. bind resolves all nineteen children by id and calls the private constructor
 * only when every lookup succeeds, so a returned binding never holds a null field.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.hbb20.CountryCodePicker;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * The constructor is private, so bind is the only way an instance is made; fields are final, so
 * one binding always refers to the same view objects.
 */
public final class FragmentHireMeBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed ScrollView because bind casts the root to that
   * class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView bankInfoCard;

  @NonNull
  public final MaterialCheckBox cbTermsConditions;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutTermsConditions;

  @NonNull
  public final BTextView next;

  @NonNull
  public final TextInputLayout tilBankAccNum;

  @NonNull
  public final TextInputLayout tilBankIFSCCode;

  @NonNull
  public final TextInputLayout tilBankName;

  @NonNull
  public final TextInputLayout tilBankUserName;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilRefId;

  @NonNull
  public final BTextView tvBankInfo;

  @NonNull
  public final MaterialTextView tvTermsConditions;

  /**
   * Stores each argument unchanged; only bind calls it, after checking every view for null.
   */
  private FragmentHireMeBinding(@NonNull ScrollView rootView, @NonNull CardView bankInfoCard,
      @NonNull MaterialCheckBox cbTermsConditions, @NonNull CountryCodePicker ccp,
      @NonNull LinearLayout layoutPhone, @NonNull LinearLayout layoutTermsConditions,
      @NonNull BTextView next, @NonNull TextInputLayout tilBankAccNum,
      @NonNull TextInputLayout tilBankIFSCCode, @NonNull TextInputLayout tilBankName,
      @NonNull TextInputLayout tilBankUserName, @NonNull TextInputLayout tilConfirmPassword,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilFirstName,
      @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilMobile,
      @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilRefId,
      @NonNull BTextView tvBankInfo, @NonNull MaterialTextView tvTermsConditions) {
    this.rootView = rootView;
    this.bankInfoCard = bankInfoCard;
    this.cbTermsConditions = cbTermsConditions;
    this.ccp = ccp;
    this.layoutPhone = layoutPhone;
    this.layoutTermsConditions = layoutTermsConditions;
    this.next = next;
    this.tilBankAccNum = tilBankAccNum;
    this.tilBankIFSCCode = tilBankIFSCCode;
    this.tilBankName = tilBankName;
    this.tilBankUserName = tilBankUserName;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilMobile = tilMobile;
    this.tilPassword = tilPassword;
    this.tilRefId = tilRefId;
    this.tvBankInfo = tvBankInfo;
    this.tvTermsConditions = tvTermsConditions;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView itself, narrowing ViewBinding's View return type so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentHireMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container and
    // nothing is attached; the caller must add getRoot to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHireMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached; with true, inflate would return parent instead, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_hire_me, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root added just above stays attached to parent.
    return bind(root);
  }

  /**
   * rootView must itself be a ScrollView, else the cast before the constructor call throws
   * ClassCastException after all lookups pass.
   */
  @NonNull
  public static FragmentHireMeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and its id is reported.
    int id;
    // id lives outside the labeled block so the code after it can read the last id tried; every
    // break skips the return below and lands on the name lookup.
    missingId: {
      id = R.id.bankInfoCard;
      // findChildViewById gives null when no view under rootView has the id; since the typed
      // assignment is an unchecked cast, a view of another class under that id throws
      // ClassCastException here instead of reaching the null check.
      CardView bankInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoCard == null) {
        break missingId;
      }

      id = R.id.cbTermsConditions;
      MaterialCheckBox cbTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsConditions == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layoutTermsConditions;
      LinearLayout layoutTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsConditions == null) {
        break missingId;
      }

      id = R.id.next;
      BTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.tilBankAccNum;
      TextInputLayout tilBankAccNum = ViewBindings.findChildViewById(rootView, id);
      if (tilBankAccNum == null) {
        break missingId;
      }

      id = R.id.tilBankIFSCCode;
      TextInputLayout tilBankIFSCCode = ViewBindings.findChildViewById(rootView, id);
      if (tilBankIFSCCode == null) {
        break missingId;
      }

      id = R.id.tilBankName;
      TextInputLayout tilBankName = ViewBindings.findChildViewById(rootView, id);
      if (tilBankName == null) {
        break missingId;
      }

      id = R.id.tilBankUserName;
      TextInputLayout tilBankUserName = ViewBindings.findChildViewById(rootView, id);
      if (tilBankUserName == null) {
        break missingId;
      }

      id = R.id.tilConfirmPassword;
      TextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilFirstName;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.tilLastName;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.tilMobile;
      TextInputLayout tilMobile = ViewBindings.findChildViewById(rootView, id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tilRefId;
      TextInputLayout tilRefId = ViewBindings.findChildViewById(rootView, id);
      if (tilRefId == null) {
        break missingId;
      }

      // The XML id tv_bank_info differs from the field name tvBankInfo; renaming the field does
      // not change which id is looked up.
      id = R.id.tv_bank_info;
      BTextView tvBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankInfo == null) {
        break missingId;
      }

      id = R.id.tvTermsConditions;
      MaterialTextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order; eleven of them share the
      // type TextInputLayout, so swapping two would still compile yet fill the wrong fields.
      return new FragmentHireMeBinding((ScrollView) rootView, bankInfoCard, cbTermsConditions, ccp,
          layoutPhone, layoutTermsConditions, next, tilBankAccNum, tilBankIFSCCode, tilBankName,
          tilBankUserName, tilConfirmPassword, tilEmail, tilFirstName, tilLastName, tilMobile,
          tilPassword, tilRefId, tvBankInfo, tvTermsConditions);
    }
    // Example: if only tilEmail is absent, the first eleven lookups pass, id still holds
    // R.id.tilEmail at the break, and getResourceName returns its full package:id/tilEmail form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so inflate and bind declare no throws clause and it
    // propagates straight to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
