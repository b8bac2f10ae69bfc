/*
 * Binds the tripdetail layout to typed fields, so callers reach its views without calling
 * findViewById themselves. Either inflate overload builds the view tree from R.layout.tripdetail
 * and passes it to bind, and bind can also wrap a tree that was inflated elsewhere. bind looks up
 * each of the 29 child ids under the root and calls the private constructor only after all of them
 * are found, so every field of an existing binding is non-null. The first id that is not found
 * stops the lookups and becomes a NullPointerException naming that id.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Every field is final and is set once from views found in one tree, so a binding stays tied to
 * the single root it was built from.
 */
public final class TripdetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as ViewBinding requires; its type is RelativeLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView addressDetails;

  @NonNull
  public final LinearLayout addressLayoutMap;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView canceledIcon;

  @NonNull
  public final TextView carName;

  @NonNull
  public final BTextView costLabel;

  @NonNull
  public final ImageView destLoc;

  @NonNull
  public final BTextView detaildate;

  @NonNull
  public final BTextView detaildrop1;

  @NonNull
  public final BTextView detailpickup1;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final BTextView distanceLabel;

  @NonNull
  public final CircularImageView driverProfile;

  @NonNull
  public final RelativeLayout driverProfileLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView linePic;

  @NonNull
  public final FrameLayout maplayout;

  @NonNull
  public final BTextView msaTvDrop;

  @NonNull
  public final BTextView msaTvPickup;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView picLoc;

  @NonNull
  public final ImageView recancel;

  @NonNull
  public final BTextView taxAmt;

  @NonNull
  public final LinearLayout taxLay;

  @NonNull
  public final BTextView textView14;

  @NonNull
  public final BTextView totalAmount;

  @NonNull
  public final BTextView tripDistance;

  @NonNull
  public final BTextView tripTimeLabel;

  @NonNull
  public final BTextView tripempty;

  /**
   * Private so that bind is the only caller; bind reaches this only after every lookup succeeds,
   * which is what makes the NonNull annotations on the fields hold.
   */
  private TripdetailBinding(@NonNull RelativeLayout rootView, @NonNull CardView addressDetails,
      @NonNull LinearLayout addressLayoutMap, @NonNull ImageView cancel,
      @NonNull ImageView canceledIcon, @NonNull TextView carName, @NonNull BTextView costLabel,
      @NonNull ImageView destLoc, @NonNull BTextView detaildate, @NonNull BTextView detaildrop1,
      @NonNull BTextView detailpickup1, @NonNull LinearLayout details,
      @NonNull BTextView distanceLabel, @NonNull CircularImageView driverProfile,
      @NonNull RelativeLayout driverProfileLayout, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView linePic, @NonNull FrameLayout maplayout, @NonNull BTextView msaTvDrop,
      @NonNull BTextView msaTvPickup, @NonNull TextView name, @NonNull ImageView picLoc,
      @NonNull ImageView recancel, @NonNull BTextView taxAmt, @NonNull LinearLayout taxLay,
      @NonNull BTextView textView14, @NonNull BTextView totalAmount, @NonNull BTextView tripDistance,
      @NonNull BTextView tripTimeLabel, @NonNull BTextView tripempty) {
    this.rootView = rootView;
    this.addressDetails = addressDetails;
    this.addressLayoutMap = addressLayoutMap;
    this.cancel = cancel;
    this.canceledIcon = canceledIcon;
    this.carName = carName;
    this.costLabel = costLabel;
    this.destLoc = destLoc;
    this.detaildate = detaildate;
    this.detaildrop1 = detaildrop1;
    this.detailpickup1 = detailpickup1;
    this.details = details;
    this.distanceLabel = distanceLabel;
    this.driverProfile = driverProfile;
    this.driverProfileLayout = driverProfileLayout;
    this.headerLayout = headerLayout;
    this.linePic = linePic;
    this.maplayout = maplayout;
    this.msaTvDrop = msaTvDrop;
    this.msaTvPickup = msaTvPickup;
    this.name = name;
    this.picLoc = picLoc;
    this.recancel = recancel;
    this.taxAmt = taxAmt;
    this.taxLay = taxLay;
    this.textView14 = textView14;
    this.totalAmount = totalAmount;
    this.tripDistance = tripDistance;
    this.tripTimeLabel = tripTimeLabel;
    this.tripempty = tripempty;
  }

  /**
   * Returns the same root view that bind received, typed as RelativeLayout, so callers can use it
   * where a RelativeLayout is needed without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent; use the three-argument form when the view's container is known.
   */
  @NonNull
  public static TripdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater so the root's layout attributes can be resolved against
   * it, and attaching is done separately. When attachToParent is true, parent must not be null,
   * because addView is called on it directly.
   */
  @NonNull
  public static TripdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than the parent; bind needs that root to search for the children.
    View root = inflater.inflate(R.layout.tripdetail, parent, false);
    // Attaching here gives the same tree as inflating with attach set to true, but root still
    // refers to the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that is already inflated, but that view must be a RelativeLayout holding
   * every id below. Each lookup searches only the views beneath rootView, never rootView itself.
   */
  @NonNull
  public static TripdetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Every break out of this block skips the constructor and falls through to the throw below,
    // with id still holding the resource id of the lookup that failed.
    missingId: {
      // The lookups run in a fixed order, so only the first absent view is reported. For example,
      // if both cancel and name are absent, the message names cancel, because its lookup comes
      // earlier and ends the block.
      id = R.id.address_details;
      CardView addressDetails = ViewBindings.findChildViewById(rootView, id);
      if (addressDetails == null) {
        break missingId;
      }

      id = R.id.address_layout_map;
      LinearLayout addressLayoutMap = ViewBindings.findChildViewById(rootView, id);
      if (addressLayoutMap == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.canceled_icon;
      ImageView canceledIcon = ViewBindings.findChildViewById(rootView, id);
      if (canceledIcon == null) {
        break missingId;
      }

      id = R.id.car_name;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.cost_label;
      BTextView costLabel = ViewBindings.findChildViewById(rootView, id);
      if (costLabel == null) {
        break missingId;
      }

      id = R.id.dest_loc;
      ImageView destLoc = ViewBindings.findChildViewById(rootView, id);
      if (destLoc == null) {
        break missingId;
      }

      id = R.id.detaildate;
      BTextView detaildate = ViewBindings.findChildViewById(rootView, id);
      if (detaildate == null) {
        break missingId;
      }

      id = R.id.detaildrop1;
      BTextView detaildrop1 = ViewBindings.findChildViewById(rootView, id);
      if (detaildrop1 == null) {
        break missingId;
      }

      id = R.id.detailpickup1;
      BTextView detailpickup1 = ViewBindings.findChildViewById(rootView, id);
      if (detailpickup1 == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.distance_label;
      BTextView distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.driver_profile;
      CircularImageView driverProfile = ViewBindings.findChildViewById(rootView, id);
      if (driverProfile == null) {
        break missingId;
      }

      id = R.id.driver_profile_layout;
      RelativeLayout driverProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverProfileLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.line_pic;
      ImageView linePic = ViewBindings.findChildViewById(rootView, id);
      if (linePic == null) {
        break missingId;
      }

      id = R.id.maplayout;
      FrameLayout maplayout = ViewBindings.findChildViewById(rootView, id);
      if (maplayout == null) {
        break missingId;
      }

      id = R.id.msa_tv_drop;
      BTextView msaTvDrop = ViewBindings.findChildViewById(rootView, id);
      if (msaTvDrop == null) {
        break missingId;
      }

      id = R.id.msa_tv_pickup;
      BTextView msaTvPickup = ViewBindings.findChildViewById(rootView, id);
      if (msaTvPickup == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pic_loc;
      ImageView picLoc = ViewBindings.findChildViewById(rootView, id);
      if (picLoc == null) {
        break missingId;
      }

      id = R.id.recancel;
      ImageView recancel = ViewBindings.findChildViewById(rootView, id);
      if (recancel == null) {
        break missingId;
      }

      id = R.id.tax_amt;
      BTextView taxAmt = ViewBindings.findChildViewById(rootView, id);
      if (taxAmt == null) {
        break missingId;
      }

      id = R.id.tax_lay;
      LinearLayout taxLay = ViewBindings.findChildViewById(rootView, id);
      if (taxLay == null) {
        break missingId;
      }

      id = R.id.textView14;
      BTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.total_amount;
      BTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.trip_distance;
      BTextView tripDistance = ViewBindings.findChildViewById(rootView, id);
      if (tripDistance == null) {
        break missingId;
      }

      id = R.id.trip_time_label;
      BTextView tripTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tripTimeLabel == null) {
        break missingId;
      }

      // Getting past this check means all 29 lookups found their views.
      id = R.id.tripempty;
      BTextView tripempty = ViewBindings.findChildViewById(rootView, id);
      if (tripempty == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every child was found, so a root of another
      // type fails with ClassCastException rather than with the missing-view message.
      return new TripdetailBinding((RelativeLayout) rootView, addressDetails, addressLayoutMap,
          cancel, canceledIcon, carName, costLabel, destLoc, detaildate, detaildrop1,
          detailpickup1, details, distanceLabel, driverProfile, driverProfileLayout, headerLayout,
          linePic, maplayout, msaTvDrop, msaTvPickup, name, picLoc, recancel, taxAmt, taxLay,
          textView14, totalAmount, tripDistance, tripTimeLabel, tripempty);
    }
    // id is always assigned at this point, because every break follows an assignment;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding fails as soon as a required id is absent, instead of leaving a null field for
    // later code to hit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
