/*
 * Gives a yes/no alert popup typed references to its title text, message text, separator and two
 * buttons. Both inflate overloads inflate alert_popup_layout without attaching it to the parent,
 * optionally add it afterwards, and pass the root to bind. bind resolves five ids in order and
 * casts the root to RelativeLayout. A missing id raises a NullPointerException that names it.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.google.android.material.textview.MaterialTextView;

/**
 * This class represents the binding of the layout XML resource file.
 */
public final class AlertPopupLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton noBtn;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final BTextView tvNotification;

  /**
   * Typed as a plain View, so any view class with this id passes, unlike the buttons, which must
   * be AppCompatButton or a subclass.
   */
  @NonNull
  public final View viewSaprator;

  @NonNull
  public final AppCompatButton yesBtn;

  private AlertPopupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton noBtn, @NonNull MaterialTextView tvMessage,
      @NonNull BTextView tvNotification, @NonNull View viewSaprator,
      @NonNull AppCompatButton yesBtn) {
    this.rootView = rootView;
    this.noBtn = noBtn;
    this.tvMessage = tvMessage;
    this.tvNotification = tvNotification;
    this.viewSaprator = viewSaprator;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the popup unattached; the caller, for example a dialog, must take getRoot() as its
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root comes back rather than the parent, which bind's cast
    // needs.
    View root = inflater.inflate(R.layout.alert_popup_layout, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertPopupLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order matters for reporting only: with no_btn and yes_btn both missing, the exception
      // names no_btn.
      id = R.id.no_btn;
      AppCompatButton noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      BTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.viewSaprator;
      View viewSaprator = ViewBindings.findChildViewById(rootView, id);
      if (viewSaprator == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      AppCompatButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      return new AlertPopupLayoutBinding((RelativeLayout) rootView, noBtn, tvMessage,
          tvNotification, viewSaprator, yesBtn);
    }
    // A missing tvMessage, for instance, is reported as "Missing required view with ID:
    // <package>:id/tvMessage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
