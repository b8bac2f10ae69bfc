/*
 * Gives typed access to the nineteen child views of the delivery_list_item card, which shows
 * pickup and drop locations, status, receiver, price, payer, description and an image area.
 * inflate creates the card and calls bind. bind takes the root itself as addressDetails, then
 * looks up the other eighteen views by ID in a fixed order. The first lookup that finds nothing
 * ends binding with a NullPointerException naming that ID. Only bind calls the private
 * constructor, so every field of a returned instance refers to a view that was found.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class DeliveryListItemBinding implements ViewBinding {
  /**
   * The same object as addressDetails, since bind passes the root view for both.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Filled by casting the root, not by an ID search, so it can never be reported as missing.
   */
  @NonNull
  public final CardView addressDetails;

  @NonNull
  public final BTextView deliveryStatus;

  @NonNull
  public final BTextView descriptionDelicvcery;

  @NonNull
  public final BTextView dropLocation;

  @NonNull
  public final ImageView ivDeliveryImage;

  @NonNull
  public final LinearLayout layoutDeliveryImage;

  /**
   * Typed as plain View, so any element with the lineDelivery ID satisfies the lookup whatever its
   * class.
   */
  @NonNull
  public final View lineDelivery;

  @NonNull
  public final BTextView msaTvDrop;

  @NonNull
  public final BTextView msaTvPickup;

  @NonNull
  public final BTextView paidBy;

  @NonNull
  public final BTextView pickupLocation;

  @NonNull
  public final BTextView priceDelivery;

  @NonNull
  public final BTextView receiverName;

  @NonNull
  public final BTextView tvDescriptionLabel;

  @NonNull
  public final BTextView tvPaidByLabel;

  @NonNull
  public final BTextView tvPriceLabel;

  @NonNull
  public final BTextView tvReceiverNameLabel;

  @NonNull
  public final BTextView tvStatusLabel;

  @NonNull
  public final BTextView tvViewImage;

  /**
   * Takes the views in the same order bind finds them; changing the layout changes both the
   * parameter list and the lookup sequence together.
   */
  private DeliveryListItemBinding(@NonNull CardView rootView,
      @NonNull CardView addressDetails, @NonNull BTextView deliveryStatus,
      @NonNull BTextView descriptionDelicvcery, @NonNull BTextView dropLocation,
      @NonNull ImageView ivDeliveryImage, @NonNull LinearLayout layoutDeliveryImage,
      @NonNull View lineDelivery, @NonNull BTextView msaTvDrop, @NonNull BTextView msaTvPickup,
      @NonNull BTextView paidBy, @NonNull BTextView pickupLocation,
      @NonNull BTextView priceDelivery, @NonNull BTextView receiverName,
      @NonNull BTextView tvDescriptionLabel, @NonNull BTextView tvPaidByLabel,
      @NonNull BTextView tvPriceLabel, @NonNull BTextView tvReceiverNameLabel,
      @NonNull BTextView tvStatusLabel, @NonNull BTextView tvViewImage) {
    this.rootView = rootView;
    this.addressDetails = addressDetails;
    this.deliveryStatus = deliveryStatus;
    this.descriptionDelicvcery = descriptionDelicvcery;
    this.dropLocation = dropLocation;
    this.ivDeliveryImage = ivDeliveryImage;
    this.layoutDeliveryImage = layoutDeliveryImage;
    this.lineDelivery = lineDelivery;
    this.msaTvDrop = msaTvDrop;
    this.msaTvPickup = msaTvPickup;
    this.paidBy = paidBy;
    this.pickupLocation = pickupLocation;
    this.priceDelivery = priceDelivery;
    this.receiverName = receiverName;
    this.tvDescriptionLabel = tvDescriptionLabel;
    this.tvPaidByLabel = tvPaidByLabel;
    this.tvPriceLabel = tvPriceLabel;
    this.tvReceiverNameLabel = tvReceiverNameLabel;
    this.tvStatusLabel = tvStatusLabel;
    this.tvViewImage = tvViewImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the card with no parent; a RecyclerView adapter would normally use the three-argument
    // form instead so that the list supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching resolves the card's layout parameters while
    // leaving attachment to the caller's flag.
    View root = inflater.inflate(R.layout.delivery_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any ID is checked.
      CardView addressDetails = (CardView) rootView;

      // From here each step sets id, searches, and breaks on null; for example, if every view up
      // to receiver_name is present but tvDescriptionLabel is absent, id holds
      // R.id.tvDescriptionLabel at the break.
      id = R.id.deliveryStatus;
      BTextView deliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStatus == null) {
        break missingId;
      }

      // The ID spelling must match the layout exactly, since lookup is by the generated constant
      // and not by text.
      id = R.id.description_Delicvcery;
      BTextView descriptionDelicvcery = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDelicvcery == null) {
        break missingId;
      }

      id = R.id.drop_location;
      BTextView dropLocation = ViewBindings.findChildViewById(rootView, id);
      if (dropLocation == null) {
        break missingId;
      }

      id = R.id.ivDeliveryImage;
      // A child with this ID that is not an ImageView makes the generic lookup throw
      // ClassCastException rather than return null.
      ImageView ivDeliveryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryImage == null) {
        break missingId;
      }

      id = R.id.layoutDeliveryImage;
      LinearLayout layoutDeliveryImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryImage == null) {
        break missingId;
      }

      id = R.id.lineDelivery;
      View lineDelivery = ViewBindings.findChildViewById(rootView, id);
      if (lineDelivery == null) {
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

      id = R.id.paid_by;
      BTextView paidBy = ViewBindings.findChildViewById(rootView, id);
      if (paidBy == null) {
        break missingId;
      }

      id = R.id.pickup_location;
      BTextView pickupLocation = ViewBindings.findChildViewById(rootView, id);
      if (pickupLocation == null) {
        break missingId;
      }

      id = R.id.price_Delivery;
      BTextView priceDelivery = ViewBindings.findChildViewById(rootView, id);
      if (priceDelivery == null) {
        break missingId;
      }

      id = R.id.receiver_name;
      BTextView receiverName = ViewBindings.findChildViewById(rootView, id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.tvDescriptionLabel;
      BTextView tvDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.tvPaidByLabel;
      BTextView tvPaidByLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidByLabel == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel;
      BTextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvReceiverNameLabel;
      BTextView tvReceiverNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverNameLabel == null) {
        break missingId;
      }

      id = R.id.tvStatusLabel;
      BTextView tvStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvViewImage;
      BTextView tvViewImage = ViewBindings.findChildViewById(rootView, id);
      if (tvViewImage == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, and the same reference is also
      // passed as addressDetails.
      return new DeliveryListItemBinding((CardView) rootView, addressDetails, deliveryStatus,
          descriptionDelicvcery, dropLocation, ivDeliveryImage, layoutDeliveryImage, lineDelivery,
          msaTvDrop, msaTvPickup, paidBy, pickupLocation, priceDelivery, receiverName,
          tvDescriptionLabel, tvPaidByLabel, tvPriceLabel, tvReceiverNameLabel, tvStatusLabel,
          tvViewImage);
    }
    // Turns the integer ID into its package-qualified name, such as one ending in
    // id/tvDescriptionLabel, so the failure names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
