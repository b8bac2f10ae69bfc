/*
 * Binds the activity_doc_upload1 layout to one object that holds a typed, final reference to each
 * of its 26 looked-up child views, plus the root. The one-argument inflate passes to the
 * three-argument inflate, which builds the view tree and hands its root to bind. bind looks up
 * every id under that root in a fixed order and then calls the private constructor. If any lookup
 * returns null, bind stops at that id and throws a NullPointerException that names it, so an
 * instance never exists with a null field; after construction nothing is changed.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BButton;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.driver.tripmastercameroon.utils.custom.NDSpinner;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The type Activity doc upload 1 binding.
 */
public final class ActivityDocUpload1Binding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; it stays private and is exposed only through
   * getRoot, while the children below are public.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the descendant found under the id of matching name, for example
   * bbCarImage from R.id.bbCarImage; bind checks each against null before the constructor runs, so
   * callers can use them without null checks.
   */
  @NonNull
  public final BButton bbCarImage;

  @NonNull
  public final BButton bbCarImageBack;

  @NonNull
  public final ImageView canceldoc;

  @NonNull
  public final NDSpinner categorylist;

  @NonNull
  public final BButton confirmdoc;

  @NonNull
  public final ImageView ivCarImage;

  @NonNull
  public final ImageView ivCarImageBack;

  @NonNull
  public final ImageView ivCarImageCheck;

  @NonNull
  public final ImageView ivCarImageCheckBack;

  @NonNull
  public final LinearLayout layoutInternetError;

  /**
   * Filled from R.id.linear_header: snake_case ids such as this one, linear_root_documents or
   * tv_vehical_info appear here under camelCase field names, so search the layout by the id, not
   * by the field name.
   */
  @NonNull
  public final RelativeLayout linearHeader;

  @NonNull
  public final LinearLayout linearRootDocuments;

  @NonNull
  public final LinearLayout linearRootVehicleDetails;

  @NonNull
  public final LinearLayout llCarImage;

  @NonNull
  public final LinearLayout llCarImageBack;

  @NonNull
  public final BTextView nextdoc;

  @NonNull
  public final NDSpinner spCity;

  @NonNull
  public final RelativeLayout spinnerLayoutCat;

  @NonNull
  public final RelativeLayout spinnerLayoutCity;

  @NonNull
  public final TextInputLayout tilCarMFG;

  @NonNull
  public final TextInputLayout tilCarModel;

  @NonNull
  public final TextInputLayout tilCarName;

  @NonNull
  public final TextInputLayout tilCarRegNum;

  @NonNull
  public final BTextView tvUploadDocuments;

  @NonNull
  public final BTextView tvVehicalInfo;

  /**
   * Typed as plain View, so whatever widget carries R.id.view in the layout fits here without a
   * cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected every
   * null; the constructor just stores each argument in the field of the same name.
   */
  private ActivityDocUpload1Binding(@NonNull RelativeLayout rootView, @NonNull BButton bbCarImage,
      @NonNull BButton bbCarImageBack, @NonNull ImageView canceldoc,
      @NonNull NDSpinner categorylist, @NonNull BButton confirmdoc, @NonNull ImageView ivCarImage,
      @NonNull ImageView ivCarImageBack, @NonNull ImageView ivCarImageCheck,
      @NonNull ImageView ivCarImageCheckBack, @NonNull LinearLayout layoutInternetError,
      @NonNull RelativeLayout linearHeader, @NonNull LinearLayout linearRootDocuments,
      @NonNull LinearLayout linearRootVehicleDetails, @NonNull LinearLayout llCarImage,
      @NonNull LinearLayout llCarImageBack, @NonNull BTextView nextdoc, @NonNull NDSpinner spCity,
      @NonNull RelativeLayout spinnerLayoutCat, @NonNull RelativeLayout spinnerLayoutCity,
      @NonNull TextInputLayout tilCarMFG, @NonNull TextInputLayout tilCarModel,
      @NonNull TextInputLayout tilCarName, @NonNull TextInputLayout tilCarRegNum,
      @NonNull BTextView tvUploadDocuments, @NonNull BTextView tvVehicalInfo, @NonNull View view) {
    this.rootView = rootView;
    this.bbCarImage = bbCarImage;
    this.bbCarImageBack = bbCarImageBack;
    this.canceldoc = canceldoc;
    this.categorylist = categorylist;
    this.confirmdoc = confirmdoc;
    this.ivCarImage = ivCarImage;
    this.ivCarImageBack = ivCarImageBack;
    this.ivCarImageCheck = ivCarImageCheck;
    this.ivCarImageCheckBack = ivCarImageCheckBack;
    this.layoutInternetError = layoutInternetError;
    this.linearHeader = linearHeader;
    this.linearRootDocuments = linearRootDocuments;
    this.linearRootVehicleDetails = linearRootVehicleDetails;
    this.llCarImage = llCarImage;
    this.llCarImageBack = llCarImageBack;
    this.nextdoc = nextdoc;
    this.spCity = spCity;
    this.spinnerLayoutCat = spinnerLayoutCat;
    this.spinnerLayoutCity = spinnerLayoutCity;
    this.tilCarMFG = tilCarMFG;
    this.tilCarModel = tilCarModel;
    this.tilCarName = tilCarName;
    this.tilCarRegNum = tilCarRegNum;
    this.tvUploadDocuments = tvUploadDocuments;
    this.tvVehicalInfo = tvVehicalInfo;
    this.view = view;
  }

  /**
   * Returns the same RelativeLayout object that bind received, which is the view an activity would
   * pass to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity doc upload 1 binding.
   *
   * @param inflater the inflater
   * @return the activity doc upload 1 binding
   */
  @NonNull
  public static ActivityDocUpload1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout parameters from, so the
    // root's layout_ attributes are not turned into LayoutParams until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity doc upload 1 binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attachToParent
   * @return the activity doc upload 1 binding
   */
  @NonNull
  public static ActivityDocUpload1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true: if it attached,
    // inflate would return the parent rather than the layout root, and bind would then cast and
    // search the wrong view; passing parent still lets the root get matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_doc_upload1, parent, false);
    // Attaching is done here by hand after inflation; when attachToParent is true, parent must not
    // be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity doc upload 1 binding.
   *
   * @param rootView the rootView
   * @return the activity doc upload 1 binding
   */
  @NonNull
  public static ActivityDocUpload1Binding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that, after a break, it still holds the id whose lookup
    // failed and the error message can name it.
    int id;
    // Every break in this block skips the return and lands on the throw below; the block is left
    // normally only by returning a fully built binding.
    missingId: {
      id = R.id.bbCarImage;
      // findChildViewById searches the descendants of rootView; the lookups run in this fixed
      // order, so when several ids are absent only the first one in this order is reported.
      BButton bbCarImage = ViewBindings.findChildViewById(rootView, id);
      if (bbCarImage == null) {
        break missingId;
      }

      id = R.id.bbCarImageBack;
      BButton bbCarImageBack = ViewBindings.findChildViewById(rootView, id);
      if (bbCarImageBack == null) {
        break missingId;
      }

      id = R.id.canceldoc;
      ImageView canceldoc = ViewBindings.findChildViewById(rootView, id);
      if (canceldoc == null) {
        break missingId;
      }

      // categorylist and spCity share the NDSpinner type, so a layout change that swaps either for
      // another widget would fail the typed assignment here.
      id = R.id.categorylist;
      NDSpinner categorylist = ViewBindings.findChildViewById(rootView, id);
      if (categorylist == null) {
        break missingId;
      }

      id = R.id.confirmdoc;
      BButton confirmdoc = ViewBindings.findChildViewById(rootView, id);
      if (confirmdoc == null) {
        break missingId;
      }

      id = R.id.ivCarImage;
      ImageView ivCarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCarImage == null) {
        break missingId;
      }

      id = R.id.ivCarImageBack;
      ImageView ivCarImageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCarImageBack == null) {
        break missingId;
      }

      id = R.id.ivCarImageCheck;
      ImageView ivCarImageCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCarImageCheck == null) {
        break missingId;
      }

      id = R.id.ivCarImageCheckBack;
      ImageView ivCarImageCheckBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCarImageCheckBack == null) {
        break missingId;
      }

      id = R.id.layoutInternetError;
      LinearLayout layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
        break missingId;
      }

      // Example of a failing lookup: if no descendant carries R.id.linear_header, id keeps that
      // value, the break jumps out, and the message ends with a name of the form
      // package:id/linear_header.
      id = R.id.linear_header;
      RelativeLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      id = R.id.linear_root_documents;
      LinearLayout linearRootDocuments = ViewBindings.findChildViewById(rootView, id);
      if (linearRootDocuments == null) {
        break missingId;
      }

      id = R.id.linear_root_vehicle_details;
      LinearLayout linearRootVehicleDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearRootVehicleDetails == null) {
        break missingId;
      }

      id = R.id.llCarImage;
      LinearLayout llCarImage = ViewBindings.findChildViewById(rootView, id);
      if (llCarImage == null) {
        break missingId;
      }

      id = R.id.llCarImageBack;
      LinearLayout llCarImageBack = ViewBindings.findChildViewById(rootView, id);
      if (llCarImageBack == null) {
        break missingId;
      }

      id = R.id.nextdoc;
      BTextView nextdoc = ViewBindings.findChildViewById(rootView, id);
      if (nextdoc == null) {
        break missingId;
      }

      id = R.id.spCity;
      NDSpinner spCity = ViewBindings.findChildViewById(rootView, id);
      if (spCity == null) {
        break missingId;
      }

      id = R.id.spinnerLayoutCat;
      RelativeLayout spinnerLayoutCat = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayoutCat == null) {
        break missingId;
      }

      id = R.id.spinnerLayoutCity;
      RelativeLayout spinnerLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayoutCity == null) {
        break missingId;
      }

      id = R.id.tilCarMFG;
      TextInputLayout tilCarMFG = ViewBindings.findChildViewById(rootView, id);
      if (tilCarMFG == null) {
        break missingId;
      }

      id = R.id.tilCarModel;
      TextInputLayout tilCarModel = ViewBindings.findChildViewById(rootView, id);
      if (tilCarModel == null) {
        break missingId;
      }

      id = R.id.tilCarName;
      TextInputLayout tilCarName = ViewBindings.findChildViewById(rootView, id);
      if (tilCarName == null) {
        break missingId;
      }

      id = R.id.tilCarRegNum;
      TextInputLayout tilCarRegNum = ViewBindings.findChildViewById(rootView, id);
      if (tilCarRegNum == null) {
        break missingId;
      }

      id = R.id.tv_upload_documents;
      BTextView tvUploadDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadDocuments == null) {
        break missingId;
      }

      id = R.id.tv_vehical_info;
      BTextView tvVehicalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicalInfo == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 26 children were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; calling bind on any other
      // view type fails here with a ClassCastException, even when all ids were found.
      return new ActivityDocUpload1Binding((RelativeLayout) rootView, bbCarImage, bbCarImageBack,
          canceldoc, categorylist, confirmdoc, ivCarImage, ivCarImageBack, ivCarImageCheck,
          ivCarImageCheckBack, layoutInternetError, linearHeader, linearRootDocuments,
          linearRootVehicleDetails, llCarImage, llCarImageBack, nextdoc, spCity, spinnerLayoutCat,
          spinnerLayoutCity, tilCarMFG, tilCarModel, tilCarName, tilCarRegNum, tvUploadDocuments,
          tvVehicalInfo, view);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; it would itself throw Resources.NotFoundException for an id the resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, so callers of inflate and bind are not
    // forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
