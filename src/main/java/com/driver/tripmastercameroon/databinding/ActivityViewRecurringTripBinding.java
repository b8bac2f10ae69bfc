/*
 * Holds typed references to the views with ids in the activity_view_recurring_trip layout, so
 * callers can reach them without their own lookups. Both inflate overloads inflate the layout and
 * hand its root to bind. bind can also be called directly on a view already inflated from this
 * layout. It finds each view by id in a fixed order and passes them all to the private
 * constructor, or throws, naming the first id it could not find. Once built, a binding's fields
 * never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BButton;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * ViewBinding asks only for getRoot; every other field is public and final, so callers read views
 * straight from the fields and cannot repoint them. Because the constructor is private, each
 * instance comes from bind, which has already found every view.
 */
public final class ActivityViewRecurringTripBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot; bind casts its argument to
   * ConstraintLayout before it lands here, so the layout's top element has to be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field below, this is non-null after construction, since bind throws
   * rather than pass a null view. Field names mostly match their ids, with noti_Back and
   * top_layout becoming notiBack and topLayout.
   */
  @NonNull
  public final BButton btnContinue;

  @NonNull
  public final BButton btnReject;

  @NonNull
  public final BTextView etAddDetails;

  @NonNull
  public final BTextView etDropAddress;

  @NonNull
  public final BTextView etPickupAddress;

  @NonNull
  public final BTextView etTripDate;

  @NonNull
  public final BTextView etTripEndDate;

  @NonNull
  public final BTextView etTripTime;

  /**
   * Typed as the CircularImageView library class, so the view bind finds under ivDriverProfile
   * must be that class or a subclass, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final CircularImageView ivDriverProfile;

  @NonNull
  public final RelativeLayout layoutAddDetails;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final RelativeLayout layoutCategory;

  @NonNull
  public final RelativeLayout layoutDropAddress;

  /**
   * Unlike the other layout* containers, which are RelativeLayout or LinearLayout, this one is a
   * ConstraintLayout; changing its element type in the layout means changing this declared type
   * too.
   */
  @NonNull
  public final ConstraintLayout layoutEndDate;

  @NonNull
  public final RelativeLayout layoutEstimate;

  @NonNull
  public final LinearLayout layoutInternetError;

  @NonNull
  public final RelativeLayout layoutPickupAddress;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final RelativeLayout layoutTripDate;

  @NonNull
  public final RelativeLayout layoutTripEndDate;

  @NonNull
  public final RelativeLayout layoutTripTime;

  @NonNull
  public final ImageButton notiBack;

  @NonNull
  public final ScrollView parentScrollLayout;

  /**
   * bind only locates this list; nothing in this class gives it an adapter, so it shows no rows
   * until the caller supplies one.
   */
  @NonNull
  public final RecyclerView rvWeekDays;

  /**
   * Declared as plain View, so any view class under this id passes bind.
   */
  @NonNull
  public final View seprator;

  @NonNull
  public final BTextView textView14;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final BTextView tvAddDetailsLabel;

  @NonNull
  public final BTextView tvCategory;

  @NonNull
  public final BTextView tvCategoryLabel;

  @NonNull
  public final BTextView tvDriverName;

  @NonNull
  public final BTextView tvDropAddress;

  @NonNull
  public final BTextView tvEstFare;

  @NonNull
  public final BTextView tvEstFareLabel;

  @NonNull
  public final BTextView tvPassengers;

  @NonNull
  public final BTextView tvPickupAddress;

  @NonNull
  public final BTextView tvRecurringText;

  @NonNull
  public final BTextView tvTripDateLabel;

  @NonNull
  public final BTextView tvTripEndDateLabel;

  @NonNull
  public final BTextView tvTripId;

  @NonNull
  public final BTextView tvTripTimeLabel;

  @NonNull
  public final BTextView tvWeekDaysLabel;

  /**
   * Stores each argument unchanged in its field. Many parameters share the type BTextView, so
   * swapping two in the call from bind would still compile but would wire fields to the wrong
   * views.
   */
  private ActivityViewRecurringTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull BButton btnContinue, @NonNull BButton btnReject, @NonNull BTextView etAddDetails,
      @NonNull BTextView etDropAddress, @NonNull BTextView etPickupAddress,
      @NonNull BTextView etTripDate, @NonNull BTextView etTripEndDate,
      @NonNull BTextView etTripTime, @NonNull CircularImageView ivDriverProfile,
      @NonNull RelativeLayout layoutAddDetails, @NonNull LinearLayout layoutButtons,
      @NonNull RelativeLayout layoutCategory, @NonNull RelativeLayout layoutDropAddress,
      @NonNull ConstraintLayout layoutEndDate, @NonNull RelativeLayout layoutEstimate,
      @NonNull LinearLayout layoutInternetError, @NonNull RelativeLayout layoutPickupAddress,
      @NonNull LinearLayout layoutProfile, @NonNull RelativeLayout layoutTripDate,
      @NonNull RelativeLayout layoutTripEndDate, @NonNull RelativeLayout layoutTripTime,
      @NonNull ImageButton notiBack, @NonNull ScrollView parentScrollLayout,
      @NonNull RecyclerView rvWeekDays, @NonNull View seprator, @NonNull BTextView textView14,
      @NonNull RelativeLayout topLayout, @NonNull BTextView tvAddDetailsLabel,
      @NonNull BTextView tvCategory, @NonNull BTextView tvCategoryLabel,
      @NonNull BTextView tvDriverName, @NonNull BTextView tvDropAddress,
      @NonNull BTextView tvEstFare, @NonNull BTextView tvEstFareLabel,
      @NonNull BTextView tvPassengers, @NonNull BTextView tvPickupAddress,
      @NonNull BTextView tvRecurringText, @NonNull BTextView tvTripDateLabel,
      @NonNull BTextView tvTripEndDateLabel, @NonNull BTextView tvTripId,
      @NonNull BTextView tvTripTimeLabel, @NonNull BTextView tvWeekDaysLabel) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnReject = btnReject;
    this.etAddDetails = etAddDetails;
    this.etDropAddress = etDropAddress;
    this.etPickupAddress = etPickupAddress;
    this.etTripDate = etTripDate;
    this.etTripEndDate = etTripEndDate;
    this.etTripTime = etTripTime;
    this.ivDriverProfile = ivDriverProfile;
    this.layoutAddDetails = layoutAddDetails;
    this.layoutButtons = layoutButtons;
    this.layoutCategory = layoutCategory;
    this.layoutDropAddress = layoutDropAddress;
    this.layoutEndDate = layoutEndDate;
    this.layoutEstimate = layoutEstimate;
    this.layoutInternetError = layoutInternetError;
    this.layoutPickupAddress = layoutPickupAddress;
    this.layoutProfile = layoutProfile;
    this.layoutTripDate = layoutTripDate;
    this.layoutTripEndDate = layoutTripEndDate;
    this.layoutTripTime = layoutTripTime;
    this.notiBack = notiBack;
    this.parentScrollLayout = parentScrollLayout;
    this.rvWeekDays = rvWeekDays;
    this.seprator = seprator;
    this.textView14 = textView14;
    this.topLayout = topLayout;
    this.tvAddDetailsLabel = tvAddDetailsLabel;
    this.tvCategory = tvCategory;
    this.tvCategoryLabel = tvCategoryLabel;
    this.tvDriverName = tvDriverName;
    this.tvDropAddress = tvDropAddress;
    this.tvEstFare = tvEstFare;
    this.tvEstFareLabel = tvEstFareLabel;
    this.tvPassengers = tvPassengers;
    this.tvPickupAddress = tvPickupAddress;
    this.tvRecurringText = tvRecurringText;
    this.tvTripDateLabel = tvTripDateLabel;
    this.tvTripEndDateLabel = tvTripEndDateLabel;
    this.tvTripId = tvTripId;
    this.tvTripTimeLabel = tvTripTimeLabel;
    this.tvWeekDaysLabel = tvWeekDaysLabel;
  }

  /**
   * Returns the stored ConstraintLayout itself, the same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no container's layout parameters are applied and
   * the caller attaches the root later.
   */
  @NonNull
  public static ActivityViewRecurringTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root; a null parent with false matches the one-argument overload.
   */
  @NonNull
  public static ActivityViewRecurringTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for parent's type
    // without attaching. Attachment then happens only through the addView below, and the returned
    // root is always the layout's own top view rather than parent.
    View root = inflater.inflate(R.layout.activity_view_recurring_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing, the root has already been
    // added to parent when bind throws.
    return bind(root);
  }

  /**
   * Looks up 42 ids in turn and stops at the first one that is absent.
   */
  @NonNull
  public static ActivityViewRecurringTripBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one shared exit: break skips the return and
    // falls to the error code below, so reaching the method's end always means a view was missing.
    // The label and the later String can share the name missingId because Java keeps labels and
    // variables in separate namespaces.
    missingId: {
      // id is set before each lookup and left untouched on failure, so after a break it still
      // holds the id that was not found.
      id = R.id.btnContinue;
      // The generic result is cast to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException instead of reaching the null check.
      BButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under rootView carries this id; the remaining lookups are
      // skipped, so only the first missing id is reported.
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnReject;
      BButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.etAddDetails;
      BTextView etAddDetails = ViewBindings.findChildViewById(rootView, id);
      if (etAddDetails == null) {
        break missingId;
      }

      id = R.id.etDropAddress;
      BTextView etDropAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDropAddress == null) {
        break missingId;
      }

      id = R.id.etPickupAddress;
      BTextView etPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (etPickupAddress == null) {
        break missingId;
      }

      id = R.id.etTripDate;
      BTextView etTripDate = ViewBindings.findChildViewById(rootView, id);
      if (etTripDate == null) {
        break missingId;
      }

      id = R.id.etTripEndDate;
      BTextView etTripEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etTripEndDate == null) {
        break missingId;
      }

      id = R.id.etTripTime;
      BTextView etTripTime = ViewBindings.findChildViewById(rootView, id);
      if (etTripTime == null) {
        break missingId;
      }

      id = R.id.ivDriverProfile;
      CircularImageView ivDriverProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverProfile == null) {
        break missingId;
      }

      id = R.id.layoutAddDetails;
      RelativeLayout layoutAddDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddDetails == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      RelativeLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layoutDropAddress;
      RelativeLayout layoutDropAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropAddress == null) {
        break missingId;
      }

      id = R.id.layoutEndDate;
      ConstraintLayout layoutEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndDate == null) {
        break missingId;
      }

      id = R.id.layoutEstimate;
      RelativeLayout layoutEstimate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstimate == null) {
        break missingId;
      }

      id = R.id.layoutInternetError;
      LinearLayout layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
        break missingId;
      }

      id = R.id.layoutPickupAddress;
      RelativeLayout layoutPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickupAddress == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layoutTripDate;
      RelativeLayout layoutTripDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTripDate == null) {
        break missingId;
      }

      id = R.id.layoutTripEndDate;
      RelativeLayout layoutTripEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTripEndDate == null) {
        break missingId;
      }

      id = R.id.layoutTripTime;
      RelativeLayout layoutTripTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTripTime == null) {
        break missingId;
      }

      // The id keeps its underscore as noti_Back while the field is notiBack, so searching the
      // layout for the field name will not find it; top_layout and topLayout below differ the same
      // way.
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

      id = R.id.rvWeekDays;
      RecyclerView rvWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekDays == null) {
        break missingId;
      }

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

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvAddDetailsLabel;
      BTextView tvAddDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      BTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryLabel;
      BTextView tvCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLabel == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      BTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvDropAddress;
      BTextView tvDropAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDropAddress == null) {
        break missingId;
      }

      id = R.id.tvEstFare;
      BTextView tvEstFare = ViewBindings.findChildViewById(rootView, id);
      if (tvEstFare == null) {
        break missingId;
      }

      id = R.id.tvEstFareLabel;
      BTextView tvEstFareLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEstFareLabel == null) {
        break missingId;
      }

      id = R.id.tvPassengers;
      BTextView tvPassengers = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengers == null) {
        break missingId;
      }

      id = R.id.tvPickupAddress;
      BTextView tvPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupAddress == null) {
        break missingId;
      }

      id = R.id.tvRecurringText;
      BTextView tvRecurringText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecurringText == null) {
        break missingId;
      }

      id = R.id.tvTripDateLabel;
      BTextView tvTripDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDateLabel == null) {
        break missingId;
      }

      id = R.id.tvTripEndDateLabel;
      BTextView tvTripEndDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTripEndDateLabel == null) {
        break missingId;
      }

      id = R.id.tvTripId;
      BTextView tvTripId = ViewBindings.findChildViewById(rootView, id);
      if (tvTripId == null) {
        break missingId;
      }

      id = R.id.tvTripTimeLabel;
      BTextView tvTripTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTripTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvWeekDaysLabel;
      BTextView tvWeekDaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDaysLabel == null) {
        break missingId;
      }

      // Reached only when all 42 lookups succeeded. The cast still requires rootView itself to be
      // a ConstraintLayout, or ClassCastException is thrown here even though every child was
      // found.
      return new ActivityViewRecurringTripBinding((ConstraintLayout) rootView, btnContinue,
          btnReject, etAddDetails, etDropAddress, etPickupAddress, etTripDate, etTripEndDate,
          etTripTime, ivDriverProfile, layoutAddDetails, layoutButtons, layoutCategory,
          layoutDropAddress, layoutEndDate, layoutEstimate, layoutInternetError,
          layoutPickupAddress, layoutProfile, layoutTripDate, layoutTripEndDate, layoutTripTime,
          notiBack, parentScrollLayout, rvWeekDays, seprator, textView14, topLayout,
          tvAddDetailsLabel, tvCategory, tvCategoryLabel, tvDriverName, tvDropAddress, tvEstFare,
          tvEstFareLabel, tvPassengers, tvPickupAddress, tvRecurringText, tvTripDateLabel,
          tvTripEndDateLabel, tvTripId, tvTripTimeLabel, tvWeekDaysLabel);
    }
    // Turns the numeric id into its resource name in the form package:id/entry, for example
    // com.driver.tripmastercameroon:id/tvCategory if tvCategory was the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding; the
    // message carries the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
