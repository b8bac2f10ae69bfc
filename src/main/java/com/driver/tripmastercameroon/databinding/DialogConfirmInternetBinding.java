/*
 * Binds the dialog_confirm_internet layout, a LinearLayout with a BButton and two BTextViews, to
 * typed fields. The inflate overloads create the view tree and call bind. bind resolves btn_ok,
 * tvMessage and tvNotification in that order and builds the binding once all three are found.
 * Otherwise it throws a NullPointerException naming the first ID it could not find. Callers use
 * getRoot as the dialog's content and the fields to set its texts and handle the button.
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
import com.driver.tripmastercameroon.utils.custom.BButton;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class DialogConfirmInternetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so the layout must use that as
   * its top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BButton btnOk;

  @NonNull
  public final BTextView tvMessage;

  @NonNull
  public final BTextView tvNotification;

  private DialogConfirmInternetBinding(@NonNull LinearLayout rootView, @NonNull BButton btnOk,
      @NonNull BTextView tvMessage, @NonNull BTextView tvNotification) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvMessage = tvMessage;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate always returns the layout root, which bind needs,
    // and adding to the parent happens only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.dialog_confirm_internet, parent, false);
    if (attachToParent) {
      // parent must not be null here, or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmInternetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check records its ID before searching; for example, if btn_ok and tvMessage are present
    // but tvNotification is missing, the break leaves id equal to R.id.tvNotification.
    missingId: {
      id = R.id.btn_ok;
      BButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      BTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      BTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // Constructed only after all three lookups succeed, so none of the fields is null.
      return new DialogConfirmInternetBinding((LinearLayout) rootView, btnOk, tvMessage,
          tvNotification);
    }
    // getResourceName converts the remaining id into a package:id/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
