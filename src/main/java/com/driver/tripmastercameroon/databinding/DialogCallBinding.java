/*
 * Binds the dialog_call layout, a LinearLayout containing a BEditText and a hint BTextView, to
 * typed fields. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * both children by ID. If either is absent it throws a NullPointerException carrying that ID's
 * resource name.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BEditText;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class DialogCallBinding implements ViewBinding {
  /**
   * Top element of dialog_call; the cast in bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The BEditText found by the contact ID, exposed directly so callers read or set its content.
   */
  @NonNull
  public final BEditText contact;

  @NonNull
  public final BTextView tvCallHint;

  private DialogCallBinding(@NonNull LinearLayout rootView, @NonNull BEditText contact,
      @NonNull BTextView tvCallHint) {
    this.rootView = rootView;
    this.contact = contact;
    this.tvCallHint = tvCallHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root itself, which is what bind
    // expects to cast.
    View root = inflater.inflate(R.layout.dialog_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing contact field is reported before the hint is even searched for.
    missingId: {
      id = R.id.contact;
      BEditText contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.tvCallHint;
      BTextView tvCallHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCallHint == null) {
        break missingId;
      }

      return new DialogCallBinding((LinearLayout) rootView, contact, tvCallHint);
    }
    // Reached only through a break, so id is the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
