/*
 * Binds the views of the activity_single_mode_booking layout, whose ConstraintLayout root holds
 * input fields, price and distance text, a country code picker and a swipe button. The inflate
 * overloads inflate the layout, optionally add it to a parent, and pass the root to bind. bind
 * resolves nineteen required views in declaration order and either constructs the binding from
 * them or throws a NullPointerException naming the first missing ID. Holders of the binding reach
 * each view through its public final field and the root through getRoot.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BEditText;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.hbb20.CountryCodePicker;
import com.driver.tripmastercameroon.utils.custom.proswipebutton.ProSwipeButton;

public final class ActivitySingleModeBookingBinding implements ViewBinding {
  /**
   * Root is a ConstraintLayout here, and getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProSwipeButton btnContinue;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final BTextView destinationLat;

  @NonNull
  public final BTextView destinationLong;

  @NonNull
  public final BTextView distanceView;

  @NonNull
  public final BTextView durationView;

  @NonNull
  public final BTextView etDestination;

  @NonNull
  public final BEditText etMobile;

  @NonNull
  public final BEditText etName;

  @NonNull
  public final LinearLayout layoutInternetError;

  @NonNull
  public final ImageButton notiBack;

  @NonNull
  public final ScrollView parentScrollLayout;

  @NonNull
  public final LinearLayout priceLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View seprator;

  @NonNull
  public final BTextView textView14;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final BTextView totalAmount;

  @NonNull
  public final BTextView tvPriceLabel;

  @NonNull
  public final BTextView tvPriceValue;

  /**
   * Private and reached only from bind, where each argument has been checked as non-null; argument
   * order must match the order bind passes the views in.
   */
  private ActivitySingleModeBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProSwipeButton btnContinue, @NonNull CountryCodePicker ccp,
      @NonNull BTextView destinationLat, @NonNull BTextView destinationLong,
      @NonNull BTextView distanceView, @NonNull BTextView durationView,
      @NonNull BTextView etDestination, @NonNull BEditText etMobile, @NonNull BEditText etName,
      @NonNull LinearLayout layoutInternetError, @NonNull ImageButton notiBack,
      @NonNull ScrollView parentScrollLayout, @NonNull LinearLayout priceLayout,
      @NonNull View seprator, @NonNull BTextView textView14, @NonNull RelativeLayout topLayout,
      @NonNull BTextView totalAmount, @NonNull BTextView tvPriceLabel,
      @NonNull BTextView tvPriceValue) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ccp = ccp;
    this.destinationLat = destinationLat;
    this.destinationLong = destinationLong;
    this.distanceView = distanceView;
    this.durationView = durationView;
    this.etDestination = etDestination;
    this.etMobile = etMobile;
    this.etName = etName;
    this.layoutInternetError = layoutInternetError;
    this.notiBack = notiBack;
    this.parentScrollLayout = parentScrollLayout;
    this.priceLayout = priceLayout;
    this.seprator = seprator;
    this.textView14 = textView14;
    this.topLayout = topLayout;
    this.totalAmount = totalAmount;
    this.tvPriceLabel = tvPriceLabel;
    this.tvPriceValue = tvPriceValue;
  }

  /**
   * Return type is narrowed to ConstraintLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, leaving placement of getRoot to the
   * caller.
   */
  @NonNull
  public static ActivitySingleModeBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleModeBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means the inflater never attaches the view itself; the parent, when
    // given, only shapes the layout params, and addView below performs the attachment once.
    View root = inflater.inflate(R.layout.activity_single_mode_booking, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleModeBookingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id tracks the ID currently being sought, so a break carries the first ID whose lookup
    // returned null to the error code after the block. Example: if btnContinue and ccp are found
    // but destinationLat is not, id is R.id.destinationLat when the block is left and the sixteen
    // later lookups never run.
    missingId: {
      id = R.id.btnContinue;
      ProSwipeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.destinationLat;
      BTextView destinationLat = ViewBindings.findChildViewById(rootView, id);
      if (destinationLat == null) {
        break missingId;
      }

      id = R.id.destinationLong;
      BTextView destinationLong = ViewBindings.findChildViewById(rootView, id);
      if (destinationLong == null) {
        break missingId;
      }

      id = R.id.distanceView;
      BTextView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = R.id.durationView;
      BTextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.etDestination;
      BTextView etDestination = ViewBindings.findChildViewById(rootView, id);
      if (etDestination == null) {
        break missingId;
      }

      id = R.id.etMobile;
      BEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      BEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.layoutInternetError;
      LinearLayout layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
        break missingId;
      }

      // The ID noti_Back fills the field notiBack, so field names do not always spell the ID
      // exactly.
      id = R.id.noti_Back;
      ImageButton notiBack = ViewBindings.findChildViewById(rootView, id);
      if (notiBack == null) {
        break missingId;
      }

      id = R.id.parentScrollLayout;
      ScrollView parentScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollLayout == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // Any view type is accepted for this ID, since the local is typed as View.
      id = R.id.seprator;
      View seprator = ViewBindings.findChildViewById(rootView, id);
      if (seprator == null) {
        break missingId;
      }

      id = R.id.textView14;
      BTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // top_layout and total_amount follow the same snake-to-camel mapping into topLayout and
      // totalAmount.
      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.total_amount;
      BTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel;
      BTextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvPriceValue;
      BTextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      // The ConstraintLayout cast requires the layout's top element to be that type, or a
      // ClassCastException is thrown after all nineteen lookups have succeeded.
      return new ActivitySingleModeBookingBinding((ConstraintLayout) rootView, btnContinue, ccp,
          destinationLat, destinationLong, distanceView, durationView, etDestination, etMobile,
          etName, layoutInternetError, notiBack, parentScrollLayout, priceLayout, seprator,
          textView14, topLayout, totalAmount, tvPriceLabel, tvPriceValue);
    }
    // Only reached through a break; getResourceName turns the failing id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
