/*
 * Wraps an inflated review list row, whose root is a RelativeLayout, and exposes 15 of its
 * descendant views as typed fields. Both inflate overloads delegate to bind. bind looks up all 15
 * views by id in declaration order and stops at the first one that is missing. It then throws a
 * NullPointerException carrying that view's resource name, so a returned binding always has every
 * field set.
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
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class ReviewlistBinding implements ViewBinding {
    /**
     * Row root, cast to RelativeLayout in bind; getRoot hands back this object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout addressLayoutMap;

    @NonNull
    public final ImageView carDest;

    @NonNull
    public final ImageView carRoute;

    @NonNull
    public final BTextView dropLocation;

    @NonNull
    public final LinearLayout droplay;

    @NonNull
    public final LinearLayout layoutTimeStatus;

    @NonNull
    public final BTextView lin;

    @NonNull
    public final BTextView lin1;

    @NonNull
    public final BTextView msaTvDrop;

    @NonNull
    public final BTextView msaTvPickup;

    @NonNull
    public final BTextView pickupLocation;

    @NonNull
    public final LinearLayout pickuplay;

    /**
     * A RelativeLayout found beneath the root by id. Unlike the root-valued fields in sibling
     * bindings, it is a separate object from rootView.
     */
    @NonNull
    public final RelativeLayout revi;

    /**
     * Row text for the R.id.timestamp view. The view must be a BTextView, or bind's assignment
     * fails with ClassCastException.
     */
    @NonNull
    public final BTextView timestamp;

    @NonNull
    public final BTextView tripStatus;

    /**
     * Private so that bind, after finding all 15 views, is the only place a binding is built.
     */
    private ReviewlistBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addressLayoutMap,
            @NonNull ImageView carDest, @NonNull ImageView carRoute, @NonNull BTextView dropLocation,
            @NonNull LinearLayout droplay, @NonNull LinearLayout layoutTimeStatus, @NonNull BTextView lin,
            @NonNull BTextView lin1, @NonNull BTextView msaTvDrop, @NonNull BTextView msaTvPickup,
            @NonNull BTextView pickupLocation, @NonNull LinearLayout pickuplay, @NonNull RelativeLayout revi,
            @NonNull BTextView timestamp, @NonNull BTextView tripStatus) {
        this.rootView = rootView;
        this.addressLayoutMap = addressLayoutMap;
        this.carDest = carDest;
        this.carRoute = carRoute;
        this.dropLocation = dropLocation;
        this.droplay = droplay;
        this.layoutTimeStatus = layoutTimeStatus;
        this.lin = lin;
        this.lin1 = lin1;
        this.msaTvDrop = msaTvDrop;
        this.msaTvPickup = msaTvPickup;
        this.pickupLocation = pickupLocation;
        this.pickuplay = pickuplay;
        this.revi = revi;
        this.timestamp = timestamp;
        this.tripStatus = tripStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReviewlistBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, giving a detached row without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReviewlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here keeps root as the row itself while still using parent for layout
        // params. Attaching, if asked for, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.reviewlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReviewlistBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // Each id is set before its lookup, so a break leaves id at the first absent view. For
        // example, if droplay is missing, the error names droplay and layoutTimeStatus onward is
        // not checked.
        missingId: {
            id = R.id.address_layout_map;
            LinearLayout addressLayoutMap = ViewBindings.findChildViewById(rootView, id);
            if (addressLayoutMap == null) {
                break missingId;
            }

            id = R.id.car_dest;
            ImageView carDest = ViewBindings.findChildViewById(rootView, id);
            if (carDest == null) {
                break missingId;
            }

            id = R.id.car_route;
            ImageView carRoute = ViewBindings.findChildViewById(rootView, id);
            if (carRoute == null) {
                break missingId;
            }

            id = R.id.drop_location;
            BTextView dropLocation = ViewBindings.findChildViewById(rootView, id);
            if (dropLocation == null) {
                break missingId;
            }

            id = R.id.droplay;
            LinearLayout droplay = ViewBindings.findChildViewById(rootView, id);
            if (droplay == null) {
                break missingId;
            }

            id = R.id.layoutTimeStatus;
            LinearLayout layoutTimeStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimeStatus == null) {
                break missingId;
            }

            id = R.id.lin;
            BTextView lin = ViewBindings.findChildViewById(rootView, id);
            if (lin == null) {
                break missingId;
            }

            id = R.id.lin1;
            BTextView lin1 = ViewBindings.findChildViewById(rootView, id);
            if (lin1 == null) {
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

            id = R.id.pickup_location;
            BTextView pickupLocation = ViewBindings.findChildViewById(rootView, id);
            if (pickupLocation == null) {
                break missingId;
            }

            id = R.id.pickuplay;
            LinearLayout pickuplay = ViewBindings.findChildViewById(rootView, id);
            if (pickuplay == null) {
                break missingId;
            }

            id = R.id.revi;
            RelativeLayout revi = ViewBindings.findChildViewById(rootView, id);
            if (revi == null) {
                break missingId;
            }

            id = R.id.timestamp;
            BTextView timestamp = ViewBindings.findChildViewById(rootView, id);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.tripStatus;
            BTextView tripStatus = ViewBindings.findChildViewById(rootView, id);
            if (tripStatus == null) {
                break missingId;
            }

            // The cast requires the row's root to be a RelativeLayout; another root type throws
            // ClassCastException here.
            return new ReviewlistBinding((RelativeLayout) rootView, addressLayoutMap, carDest, carRoute, dropLocation,
                    droplay, layoutTimeStatus, lin, lin1, msaTvDrop, msaTvPickup, pickupLocation, pickuplay, revi,
                    timestamp, tripStatus);
        }
        // getResourceName converts the int id into its package:type/entry form for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
