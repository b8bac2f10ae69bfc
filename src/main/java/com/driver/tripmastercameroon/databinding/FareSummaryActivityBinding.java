/*
 * Gives typed access to the 35 views of the fare_summary_activity layout: address, cost, tax, trip
 * and driver details, rating, back button and a network-error block. Both inflate overloads
 * inflate the layout and pass the RelativeLayout root to bind. bind looks up all 35 ids in a fixed
 * order and stops at the first one not found, reporting it by resource name. Only when every
 * lookup succeeds does it call the private constructor, so each public field of an instance is
 * non-null. Views inside nested containers such as driverProfileLayout are found directly from the
 * root, not through their container.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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

public final class FareSummaryActivityBinding implements ViewBinding {
  /**
   * getRoot returns this. The root must be a RelativeLayout, because bind casts it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A CardView from androidx; it is the one card container among the fields.
   */
  @NonNull
  public final CardView addressDetails;

  @NonNull
  public final LinearLayout addressLayoutMap;

  @NonNull
  public final ImageView backFare;

  @NonNull
  public final BTextView carName;

  @NonNull
  public final LinearLayout costDetails;

  @NonNull
  public final BTextView costLabel;

  @NonNull
  public final BTextView date;

  @NonNull
  public final ImageView destLoc;

  @NonNull
  public final BTextView distance;

  @NonNull
  public final BTextView distanceLabel;

  /**
   * A plain TextView, unlike the other text fields, which are BTextView. Code that relies on
   * BTextView behaviour cannot use this field that way.
   */
  @NonNull
  public final TextView driverAverageRating;

  /**
   * A container that is also bound itself. Views it may hold are still looked up from the root by
   * their own ids.
   */
  @NonNull
  public final RelativeLayout driverProfileLayout;

  @NonNull
  public final BTextView driverid;

  @NonNull
  public final BTextView driveridtext;

  @NonNull
  public final BTextView droploc;

  /**
   * A CircularImageView from the circularimageview library, not a plain ImageView, so a layout
   * change that gives this id another class fails in bind.
   */
  @NonNull
  public final CircularImageView icon;

  @NonNull
  public final LinearLayout idDetails;

  /**
   * Bound like the other views: the layout must contain layoutInternetError, or bind throws, even
   * on screens that never show the error.
   */
  @NonNull
  public final LinearLayout layoutInternetError;

  @NonNull
  public final ImageView linePic;

  @NonNull
  public final BTextView msaTvDrop;

  @NonNull
  public final BTextView msaTvPickup;

  @NonNull
  public final BTextView name;

  @NonNull
  public final BTextView passengerDetails;

  @NonNull
  public final ImageView picLoc;

  @NonNull
  public final BTextView pickuploc;

  /**
   * A RatingBar, the only rating control in this binding.
   */
  @NonNull
  public final RatingBar rbReview;

  @NonNull
  public final RelativeLayout relativeRootOneId;

  @NonNull
  public final BTextView taxAmount;

  @NonNull
  public final LinearLayout taxLayout;

  @NonNull
  public final BTextView timeLabel;

  @NonNull
  public final BTextView totalAmount;

  @NonNull
  public final BTextView tripid;

  @NonNull
  public final BTextView tripidtext;

  @NonNull
  public final BTextView tvTitle;

  /**
   * Bound as a plain View, so its id may belong to any view class without a cast failure.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind once all 35 lookups have succeeded; each argument is
   * stored as given.
   */
  private FareSummaryActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView addressDetails, @NonNull LinearLayout addressLayoutMap,
      @NonNull ImageView backFare, @NonNull BTextView carName, @NonNull LinearLayout costDetails,
      @NonNull BTextView costLabel, @NonNull BTextView date, @NonNull ImageView destLoc,
      @NonNull BTextView distance, @NonNull BTextView distanceLabel,
      @NonNull TextView driverAverageRating, @NonNull RelativeLayout driverProfileLayout,
      @NonNull BTextView driverid, @NonNull BTextView driveridtext, @NonNull BTextView droploc,
      @NonNull CircularImageView icon, @NonNull LinearLayout idDetails,
      @NonNull LinearLayout layoutInternetError, @NonNull ImageView linePic,
      @NonNull BTextView msaTvDrop, @NonNull BTextView msaTvPickup, @NonNull BTextView name,
      @NonNull BTextView passengerDetails, @NonNull ImageView picLoc, @NonNull BTextView pickuploc,
      @NonNull RatingBar rbReview, @NonNull RelativeLayout relativeRootOneId,
      @NonNull BTextView taxAmount, @NonNull LinearLayout taxLayout, @NonNull BTextView timeLabel,
      @NonNull BTextView totalAmount, @NonNull BTextView tripid, @NonNull BTextView tripidtext,
      @NonNull BTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.addressDetails = addressDetails;
    this.addressLayoutMap = addressLayoutMap;
    this.backFare = backFare;
    this.carName = carName;
    this.costDetails = costDetails;
    this.costLabel = costLabel;
    this.date = date;
    this.destLoc = destLoc;
    this.distance = distance;
    this.distanceLabel = distanceLabel;
    this.driverAverageRating = driverAverageRating;
    this.driverProfileLayout = driverProfileLayout;
    this.driverid = driverid;
    this.driveridtext = driveridtext;
    this.droploc = droploc;
    this.icon = icon;
    this.idDetails = idDetails;
    this.layoutInternetError = layoutInternetError;
    this.linePic = linePic;
    this.msaTvDrop = msaTvDrop;
    this.msaTvPickup = msaTvPickup;
    this.name = name;
    this.passengerDetails = passengerDetails;
    this.picLoc = picLoc;
    this.pickuploc = pickuploc;
    this.rbReview = rbReview;
    this.relativeRootOneId = relativeRootOneId;
    this.taxAmount = taxAmount;
    this.taxLayout = taxLayout;
    this.timeLabel = timeLabel;
    this.totalAmount = totalAmount;
    this.tripid = tripid;
    this.tripidtext = tripidtext;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareSummaryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareSummaryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root for bind and not parent. parent
    // still supplies layout params if given.
    View root = inflater.inflate(R.layout.fare_summary_activity, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareSummaryActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Each of the 35 steps sets id before it searches, so after a break id names the step that
      // failed. If address_details is present but address_layout_map is absent, the message names
      // address_layout_map, and later ids are never checked.
      id = R.id.address_details;
      // findChildViewById is generic, and the declared CardView type makes the result cast on
      // assignment. A view with this id of another class throws ClassCastException, not the
      // missing-view exception.
      CardView addressDetails = ViewBindings.findChildViewById(rootView, id);
      if (addressDetails == null) {
        break missingId;
      }

      id = R.id.address_layout_map;
      LinearLayout addressLayoutMap = ViewBindings.findChildViewById(rootView, id);
      if (addressLayoutMap == null) {
        break missingId;
      }

      id = R.id.back_fare;
      ImageView backFare = ViewBindings.findChildViewById(rootView, id);
      if (backFare == null) {
        break missingId;
      }

      id = R.id.car_name;
      BTextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      // The id name has a capital D, and resource names are case-sensitive, so the layout id must
      // be spelled exactly cost_Details.
      id = R.id.cost_Details;
      LinearLayout costDetails = ViewBindings.findChildViewById(rootView, id);
      if (costDetails == null) {
        break missingId;
      }

      id = R.id.cost_label;
      BTextView costLabel = ViewBindings.findChildViewById(rootView, id);
      if (costLabel == null) {
        break missingId;
      }

      id = R.id.date;
      BTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dest_loc;
      ImageView destLoc = ViewBindings.findChildViewById(rootView, id);
      if (destLoc == null) {
        break missingId;
      }

      id = R.id.distance;
      BTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distance_label;
      BTextView distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.driver_average_rating;
      // Declared as TextView, so a BTextView or any other TextView subclass with this id still
      // binds here.
      TextView driverAverageRating = ViewBindings.findChildViewById(rootView, id);
      if (driverAverageRating == null) {
        break missingId;
      }

      id = R.id.driver_profile_layout;
      // Searching from rootView reaches views at any depth, so driver_profile_layout is found
      // wherever it sits under the root.
      RelativeLayout driverProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverProfileLayout == null) {
        break missingId;
      }

      id = R.id.driverid;
      BTextView driverid = ViewBindings.findChildViewById(rootView, id);
      if (driverid == null) {
        break missingId;
      }

      id = R.id.driveridtext;
      BTextView driveridtext = ViewBindings.findChildViewById(rootView, id);
      if (driveridtext == null) {
        break missingId;
      }

      id = R.id.droploc;
      BTextView droploc = ViewBindings.findChildViewById(rootView, id);
      if (droploc == null) {
        break missingId;
      }

      id = R.id.icon;
      // R.id.icon is also bound by DrawerListItemBinding as an ImageView. Each lookup searches
      // only its own rootView, so the two layouts do not conflict.
      CircularImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.id_details;
      LinearLayout idDetails = ViewBindings.findChildViewById(rootView, id);
      if (idDetails == null) {
        break missingId;
      }

      id = R.id.layoutInternetError;
      // The id name is camel case, unlike most ids here, and must match the layout exactly.
      LinearLayout layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
        break missingId;
      }

      id = R.id.line_pic;
      ImageView linePic = ViewBindings.findChildViewById(rootView, id);
      if (linePic == null) {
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
      BTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.passenger_details;
      BTextView passengerDetails = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetails == null) {
        break missingId;
      }

      id = R.id.pic_loc;
      ImageView picLoc = ViewBindings.findChildViewById(rootView, id);
      if (picLoc == null) {
        break missingId;
      }

      id = R.id.pickuploc;
      BTextView pickuploc = ViewBindings.findChildViewById(rootView, id);
      if (pickuploc == null) {
        break missingId;
      }

      id = R.id.rb_review;
      // A RatingBar lookup; any other view class with id rb_review fails the cast.
      RatingBar rbReview = ViewBindings.findChildViewById(rootView, id);
      if (rbReview == null) {
        break missingId;
      }

      id = R.id.relative_root_one_id;
      RelativeLayout relativeRootOneId = ViewBindings.findChildViewById(rootView, id);
      if (relativeRootOneId == null) {
        break missingId;
      }

      id = R.id.tax_amount;
      BTextView taxAmount = ViewBindings.findChildViewById(rootView, id);
      if (taxAmount == null) {
        break missingId;
      }

      id = R.id.tax_layout;
      LinearLayout taxLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxLayout == null) {
        break missingId;
      }

      id = R.id.time_label;
      BTextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.total_amount;
      BTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.tripid;
      BTextView tripid = ViewBindings.findChildViewById(rootView, id);
      if (tripid == null) {
        break missingId;
      }

      id = R.id.tripidtext;
      BTextView tripidtext = ViewBindings.findChildViewById(rootView, id);
      if (tripidtext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last lookup. If only view is missing, all 34 earlier lookups still run before the
      // break.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Most are BTextView, so
      // swapping two of them compiles but binds the wrong views to the fields.
      return new FareSummaryActivityBinding((RelativeLayout) rootView, addressDetails,
          addressLayoutMap, backFare, carName, costDetails, costLabel, date, destLoc, distance,
          distanceLabel, driverAverageRating, driverProfileLayout, driverid, driveridtext, droploc,
          icon, idDetails, layoutInternetError, linePic, msaTvDrop, msaTvPickup, name,
          passengerDetails, picLoc, pickuploc, rbReview, relativeRootOneId, taxAmount, taxLayout,
          timeLabel, totalAmount, tripid, tripidtext, tvTitle, view);
    }
    // Reached only by a break. getResourceName gives the full package:type/entry name of the
    // single failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
