/*
 * Holds the views of the someone_else_dialog layout, a RelativeLayout root with two ImageViews and
 * five BTextViews. Callers either inflate through an inflate overload or bind an existing tree,
 * and both paths end in bind. bind checks that every required child exists before calling the
 * private constructor. Any missing child aborts binding with an exception that names it, so the
 * public fields are never null on a returned instance.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class SomeoneElseDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView ivCall;

  /**
   * Separate from passengerMobileTv; each field is found by its own id and holds a different view.
   */
  @NonNull
  public final BTextView passengerMobile;

  @NonNull
  public final BTextView passengerMobileTv;

  @NonNull
  public final BTextView passengerName;

  @NonNull
  public final BTextView passengerNameTv;

  @NonNull
  public final BTextView passengerTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * looked up under rootView.
   */
  private SomeoneElseDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView ivCall,
      @NonNull BTextView passengerMobile, @NonNull BTextView passengerMobileTv,
      @NonNull BTextView passengerName, @NonNull BTextView passengerNameTv,
      @NonNull BTextView passengerTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ivCall = ivCall;
    this.passengerMobile = passengerMobile;
    this.passengerMobileTv = passengerMobileTv;
    this.passengerName = passengerName;
    this.passengerNameTv = passengerNameTv;
    this.passengerTitle = passengerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static SomeoneElseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SomeoneElseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflation never attaches the view itself. With attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.someone_else_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SomeoneElseDialogBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    // Seven lookups run in field order. If closeButton is found but ivCall is not, id stays at
    // R.id.ivCall and the remaining five ids are never searched.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.passengerMobile;
      BTextView passengerMobile = ViewBindings.findChildViewById(rootView, id);
      if (passengerMobile == null) {
        break missingId;
      }

      id = R.id.passengerMobileTv;
      BTextView passengerMobileTv = ViewBindings.findChildViewById(rootView, id);
      if (passengerMobileTv == null) {
        break missingId;
      }

      id = R.id.passengerName;
      BTextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.passengerNameTv;
      BTextView passengerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameTv == null) {
        break missingId;
      }

      id = R.id.passengerTitle;
      BTextView passengerTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengerTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast throws ClassCastException for any other type.
      return new SomeoneElseDialogBinding((RelativeLayout) rootView, closeButton, ivCall,
          passengerMobile, passengerMobileTv, passengerName, passengerNameTv, passengerTitle);
    }
    // The resource name makes the message show which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
