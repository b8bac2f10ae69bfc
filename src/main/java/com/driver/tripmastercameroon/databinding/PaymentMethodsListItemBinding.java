/*
 * Binds one payment-method list item, whose root is a SwipeRevealLayout, to its front and back
 * layouts, three card TextViews, a RadioButton and a delete TextView. inflate creates the tree and
 * passes it to bind. bind finds each child in turn and throws on the first one missing. Unlike the
 * other children, swipeLayout is not looked up: it is the root itself cast to SwipeRevealLayout,
 * so swipeLayout and getRoot() always return the same object.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.swipereveallayout.SwipeRevealLayout;

public final class PaymentMethodsListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final TextView cardExpDate;

  @NonNull
  public final TextView cardLastDigits;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final ConstraintLayout frontLayout;

  @NonNull
  public final RadioButton radio1;

  /**
   * Same instance as rootView. Because it is taken from the root rather than searched for, it can
   * never be reported missing.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView tvDeleteCard;

  /**
   * rootView and swipeLayout receive the same reference from bind, so the binding has eight
   * distinct views behind nine fields.
   */
  private PaymentMethodsListItemBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull FrameLayout backLayout, @NonNull TextView cardExpDate,
      @NonNull TextView cardLastDigits, @NonNull TextView cardType,
      @NonNull ConstraintLayout frontLayout, @NonNull RadioButton radio1,
      @NonNull SwipeRevealLayout swipeLayout, @NonNull TextView tvDeleteCard) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.cardExpDate = cardExpDate;
    this.cardLastDigits = cardLastDigits;
    this.cardType = cardType;
    this.frontLayout = frontLayout;
    this.radio1 = radio1;
    this.swipeLayout = swipeLayout;
    this.tvDeleteCard = tvDeleteCard;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false the parent only shapes the root's layout params. When it is
    // true, addView attaches the root, and a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.payment_methods_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodsListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Lookups run as back_layout, cardExpDate, cardLastDigits, cardType, front_layout, radio1,
    // then tvDeleteCard. For example, if cardType and tvDeleteCard are both absent, the message
    // names cardType.
    missingId: {
      id = R.id.back_layout;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.cardExpDate;
      TextView cardExpDate = ViewBindings.findChildViewById(rootView, id);
      if (cardExpDate == null) {
        break missingId;
      }

      id = R.id.cardLastDigits;
      TextView cardLastDigits = ViewBindings.findChildViewById(rootView, id);
      if (cardLastDigits == null) {
        break missingId;
      }

      id = R.id.cardType;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.front_layout;
      ConstraintLayout frontLayout = ViewBindings.findChildViewById(rootView, id);
      if (frontLayout == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      // No lookup or null check here. Because id is not updated, a later failure still reports
      // tvDeleteCard correctly. A root that is not a SwipeRevealLayout throws a ClassCastException
      // at this point, before tvDeleteCard is searched.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      id = R.id.tvDeleteCard;
      TextView tvDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCard == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail here, because the cast above already
      // succeeded.
      return new PaymentMethodsListItemBinding((SwipeRevealLayout) rootView, backLayout, cardExpDate,
          cardLastDigits, cardType, frontLayout, radio1, swipeLayout, tvDeleteCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
