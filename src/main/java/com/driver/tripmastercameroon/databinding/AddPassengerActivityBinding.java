/*
 * Gives the add-passenger screen typed references to its views: the name, last-name and
 * special-requirement inputs, the gender spinner, the date-of-birth text, their labels and the
 * header controls. Both inflate overloads inflate the add_passenger_activity layout and route the
 * result through bind, which is also the entry point for a root inflated elsewhere. bind looks up
 * fifteen child ids one after another, casts the root to LinearLayout, and passes everything to
 * the private constructor. The first id not found stops the chain and is reported by name in a
 * NullPointerException. The object keeps these references for its whole life and has no other
 * state.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BEditText;
import com.driver.tripmastercameroon.utils.custom.BTextView;

/**
 * This class represents the binding of the layout XML resource file.
 */
public final class AddPassengerActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cancel;

  /**
   * The three input fields are BEditText, while tvDOB is a BTextView, so the binding offers the
   * date of birth only as a text view, not an edit field.
   */
  @NonNull
  public final BEditText etFirstName;

  @NonNull
  public final BEditText etLastName;

  @NonNull
  public final BEditText etSpecialRequirement;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout layoutInternetError;

  /**
   * Only the reference is held; any adapter or selection listener for the spinner is set by the
   * caller.
   */
  @NonNull
  public final Spinner spGender;

  @NonNull
  public final RelativeLayout spinnerLayoutCat;

  @NonNull
  public final BTextView textView14;

  @NonNull
  public final BTextView tvDOB;

  @NonNull
  public final BTextView tvDOBLabel;

  @NonNull
  public final BTextView tvGenderLabel;

  @NonNull
  public final BTextView tvLastNameLabel;

  @NonNull
  public final BTextView tvNameLabel;

  @NonNull
  public final BTextView tvSpcReqLabel;

  /**
   * Private so instances come only from bind, after every view has been resolved and type-checked
   * by its assignment.
   */
  private AddPassengerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton cancel, @NonNull BEditText etFirstName,
      @NonNull BEditText etLastName, @NonNull BEditText etSpecialRequirement,
      @NonNull RelativeLayout headerLayout, @NonNull LinearLayout layoutInternetError,
      @NonNull Spinner spGender, @NonNull RelativeLayout spinnerLayoutCat,
      @NonNull BTextView textView14, @NonNull BTextView tvDOB, @NonNull BTextView tvDOBLabel,
      @NonNull BTextView tvGenderLabel, @NonNull BTextView tvLastNameLabel,
      @NonNull BTextView tvNameLabel, @NonNull BTextView tvSpcReqLabel) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etSpecialRequirement = etSpecialRequirement;
    this.headerLayout = headerLayout;
    this.layoutInternetError = layoutInternetError;
    this.spGender = spGender;
    this.spinnerLayoutCat = spinnerLayoutCat;
    this.textView14 = textView14;
    this.tvDOB = tvDOB;
    this.tvDOBLabel = tvDOBLabel;
    this.tvGenderLabel = tvGenderLabel;
    this.tvLastNameLabel = tvLastNameLabel;
    this.tvNameLabel = tvNameLabel;
    this.tvSpcReqLabel = tvSpcReqLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPassengerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent layout params apply; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPassengerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root, which bind then casts;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.add_passenger_activity, parent, false);
    // This call needs a non-null parent whenever attachToParent is true, or it throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPassengerActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow this fixed order from cancel to tvSpcReqLabel; if cancel and tvDOB are both
      // absent, only cancel is named.
      id = R.id.cancel;
      // The generic result is cast to ImageButton at this assignment, so a view with this id but
      // another class throws ClassCastException here.
      ImageButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      BEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      BEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etSpecialRequirement;
      BEditText etSpecialRequirement = ViewBindings.findChildViewById(rootView, id);
      if (etSpecialRequirement == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layoutInternetError;
      LinearLayout layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
        break missingId;
      }

      id = R.id.spGender;
      Spinner spGender = ViewBindings.findChildViewById(rootView, id);
      if (spGender == null) {
        break missingId;
      }

      id = R.id.spinnerLayoutCat;
      RelativeLayout spinnerLayoutCat = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayoutCat == null) {
        break missingId;
      }

      id = R.id.textView14;
      BTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      BTextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvDOBLabel;
      BTextView tvDOBLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDOBLabel == null) {
        break missingId;
      }

      id = R.id.tvGenderLabel;
      BTextView tvGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderLabel == null) {
        break missingId;
      }

      id = R.id.tvLastNameLabel;
      BTextView tvLastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNameLabel == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      BTextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvSpcReqLabel;
      BTextView tvSpcReqLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpcReqLabel == null) {
        break missingId;
      }

      // The root cast happens only after all fifteen lookups succeed; a root that is not a
      // LinearLayout then fails with ClassCastException.
      return new AddPassengerActivityBinding((LinearLayout) rootView, cancel, etFirstName,
          etLastName, etSpecialRequirement, headerLayout, layoutInternetError, spGender,
          spinnerLayoutCat, textView14, tvDOB, tvDOBLabel, tvGenderLabel, tvLastNameLabel,
          tvNameLabel, tvSpcReqLabel);
    }
    // id still holds the id whose lookup failed, and getResourceName gives its full name, so a
    // missing etLastName reads "Missing required view with ID: <package>:id/etLastName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
