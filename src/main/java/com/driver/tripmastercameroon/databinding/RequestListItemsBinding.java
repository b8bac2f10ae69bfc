/*
 * Wraps an inflated request list item, whose root is a LinearLayout, and exposes 33 of its views
 * as typed public fields. The inflate overloads both lead to bind. bind runs 32 lookups by id in
 * declaration order, takes the root itself as reqLayou, and calls the private constructor only
 * when every lookup has succeeded. If any lookup fails, bind stops at the first gap and throws
 * with that view's resource name. Callers therefore either get a fully populated binding or an
 * exception, never a partial one.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class RequestListItemsBinding implements ViewBinding {
    /**
     * Item root; getRoot returns it, and reqLayou refers to this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addressLayoutMap;

    /**
     * A ConstraintLayout Barrier. bind requires it like any other child, so removing it from the
     * layout makes bind throw.
     */
    @NonNull
    public final Barrier barrier2;

    @NonNull
    public final BTextView callMe;

    @NonNull
    public final ImageView carDest;

    @NonNull
    public final ImageView carRoute;

    /**
     * Declared as a plain TextView, not BTextView. The view under R.id.countDownTime must be a
     * TextView or a subclass of it.
     */
    @NonNull
    public final TextView countDownTime;

    @NonNull
    public final BTextView dateTrip;

    @NonNull
    public final LinearLayout destinationLayoutT;

    @NonNull
    public final BTextView dropAddress;

    @NonNull
    public final ImageView dropAddressMap;

    /**
     * CircularImageView from an external library. The view under R.id.icon must be of that class
     * for the assignment in bind to succeed.
     */
    @NonNull
    public final CircularImageView icon;

    @NonNull
    public final BTextView isDelivery;

    @NonNull
    public final LinearLayout layoutAccept;

    @NonNull
    public final LinearLayout layoutButtons;

    @NonNull
    public final BTextView lin;

    @NonNull
    public final BTextView lin1;

    @NonNull
    public final BTextView msaTvDrop;

    @NonNull
    public final BTextView msaTvPickup;

    @NonNull
    public final BTextView name;

    @NonNull
    public final BTextView passengerDetails;

    @NonNull
    public final BTextView pickAddress;

    @NonNull
    public final ImageView pickupAddressMap;

    @NonNull
    public final LinearLayout pickuplay;

    /**
     * Not looked up by id: bind assigns the cast root, so this field needs no missing-view check.
     */
    @NonNull
    public final LinearLayout reqLayou;

    /**
     * Another plain TextView among mostly BTextView fields. The layout's widget class for
     * request_accept must stay compatible with it.
     */
    @NonNull
    public final TextView requestAccept;

    @NonNull
    public final ImageView requestReject;

    @NonNull
    public final LinearLayout requestRsAccept;

    /**
     * A ConstraintLayout found by id among the root's descendants. It is separate from the
     * LinearLayout root.
     */
    @NonNull
    public final ConstraintLayout revi;

    @NonNull
    public final BTextView tripPayAmount;

    @NonNull
    public final BTextView tripPayMode;

    @NonNull
    public final BTextView tvContinue;

    @NonNull
    public final BTextView tvTripStatus;

    /**
     * Typed as View, so any widget carrying the view1 id satisfies the lookup.
     */
    @NonNull
    public final View view1;

    /**
     * Takes the root plus 33 views, 34 arguments in all, in the same order as the fields. Only
     * bind calls it, after all checked lookups have succeeded.
     */
    private RequestListItemsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addressLayoutMap,
            @NonNull Barrier barrier2, @NonNull BTextView callMe, @NonNull ImageView carDest,
            @NonNull ImageView carRoute, @NonNull TextView countDownTime, @NonNull BTextView dateTrip,
            @NonNull LinearLayout destinationLayoutT, @NonNull BTextView dropAddress, @NonNull ImageView dropAddressMap,
            @NonNull CircularImageView icon, @NonNull BTextView isDelivery, @NonNull LinearLayout layoutAccept,
            @NonNull LinearLayout layoutButtons, @NonNull BTextView lin, @NonNull BTextView lin1,
            @NonNull BTextView msaTvDrop, @NonNull BTextView msaTvPickup, @NonNull BTextView name,
            @NonNull BTextView passengerDetails, @NonNull BTextView pickAddress, @NonNull ImageView pickupAddressMap,
            @NonNull LinearLayout pickuplay, @NonNull LinearLayout reqLayou, @NonNull TextView requestAccept,
            @NonNull ImageView requestReject, @NonNull LinearLayout requestRsAccept, @NonNull ConstraintLayout revi,
            @NonNull BTextView tripPayAmount, @NonNull BTextView tripPayMode, @NonNull BTextView tvContinue,
            @NonNull BTextView tvTripStatus, @NonNull View view1) {
        this.rootView = rootView;
        this.addressLayoutMap = addressLayoutMap;
        this.barrier2 = barrier2;
        this.callMe = callMe;
        this.carDest = carDest;
        this.carRoute = carRoute;
        this.countDownTime = countDownTime;
        this.dateTrip = dateTrip;
        this.destinationLayoutT = destinationLayoutT;
        this.dropAddress = dropAddress;
        this.dropAddressMap = dropAddressMap;
        this.icon = icon;
        this.isDelivery = isDelivery;
        this.layoutAccept = layoutAccept;
        this.layoutButtons = layoutButtons;
        this.lin = lin;
        this.lin1 = lin1;
        this.msaTvDrop = msaTvDrop;
        this.msaTvPickup = msaTvPickup;
        this.name = name;
        this.passengerDetails = passengerDetails;
        this.pickAddress = pickAddress;
        this.pickupAddressMap = pickupAddressMap;
        this.pickuplay = pickuplay;
        this.reqLayou = reqLayou;
        this.requestAccept = requestAccept;
        this.requestReject = requestReject;
        this.requestRsAccept = requestRsAccept;
        this.revi = revi;
        this.tripPayAmount = tripPayAmount;
        this.tripPayMode = tripPayMode;
        this.tvContinue = tvContinue;
        this.tvTripStatus = tvTripStatus;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RequestListItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RequestListItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches (attachToRoot is false), so root is the item itself; the parent
        // only supplies layout params. Attachment is done manually below when requested.
        View root = inflater.inflate(R.layout.request_list_items, parent, false);
        // Calling this with attachToParent true and a null parent fails at addView, so a parent is
        // required in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RequestListItemsBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // Each lookup assigns id first, so a break out of this block leaves id holding the first
        // missing view. Later views are never searched. For example, if callMe is missing, the
        // error names callMe even when car_dest is also absent.
        missingId: {
            id = R.id.address_layout_map;
            // findChildViewById's return type is inferred from the variable. A view found under
            // the right id but of an unrelated class therefore fails the assignment with
            // ClassCastException rather than reaching the break.
            LinearLayout addressLayoutMap = ViewBindings.findChildViewById(rootView, id);
            if (addressLayoutMap == null) {
                break missingId;
            }

            id = R.id.barrier2;
            Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
            if (barrier2 == null) {
                break missingId;
            }

            id = R.id.callMe;
            BTextView callMe = ViewBindings.findChildViewById(rootView, id);
            if (callMe == null) {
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

            id = R.id.countDownTime;
            TextView countDownTime = ViewBindings.findChildViewById(rootView, id);
            if (countDownTime == null) {
                break missingId;
            }

            id = R.id.date_trip;
            BTextView dateTrip = ViewBindings.findChildViewById(rootView, id);
            if (dateTrip == null) {
                break missingId;
            }

            id = R.id.destinationLayoutT;
            LinearLayout destinationLayoutT = ViewBindings.findChildViewById(rootView, id);
            if (destinationLayoutT == null) {
                break missingId;
            }

            id = R.id.drop_address;
            BTextView dropAddress = ViewBindings.findChildViewById(rootView, id);
            if (dropAddress == null) {
                break missingId;
            }

            id = R.id.dropAddressMap;
            ImageView dropAddressMap = ViewBindings.findChildViewById(rootView, id);
            if (dropAddressMap == null) {
                break missingId;
            }

            id = R.id.icon;
            CircularImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.isDelivery;
            BTextView isDelivery = ViewBindings.findChildViewById(rootView, id);
            if (isDelivery == null) {
                break missingId;
            }

            id = R.id.layoutAccept;
            LinearLayout layoutAccept = ViewBindings.findChildViewById(rootView, id);
            if (layoutAccept == null) {
                break missingId;
            }

            id = R.id.layoutButtons;
            LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtons == null) {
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

            id = R.id.pick_address;
            BTextView pickAddress = ViewBindings.findChildViewById(rootView, id);
            if (pickAddress == null) {
                break missingId;
            }

            id = R.id.pickupAddressMap;
            ImageView pickupAddressMap = ViewBindings.findChildViewById(rootView, id);
            if (pickupAddressMap == null) {
                break missingId;
            }

            id = R.id.pickuplay;
            LinearLayout pickuplay = ViewBindings.findChildViewById(rootView, id);
            if (pickuplay == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so it cannot be missing. id is left at
            // R.id.pickuplay, which is harmless because no break follows before the next
            // assignment.
            LinearLayout reqLayou = (LinearLayout) rootView;

            id = R.id.request_accept;
            TextView requestAccept = ViewBindings.findChildViewById(rootView, id);
            if (requestAccept == null) {
                break missingId;
            }

            id = R.id.request_reject;
            ImageView requestReject = ViewBindings.findChildViewById(rootView, id);
            if (requestReject == null) {
                break missingId;
            }

            id = R.id.request_rs_accept;
            LinearLayout requestRsAccept = ViewBindings.findChildViewById(rootView, id);
            if (requestRsAccept == null) {
                break missingId;
            }

            id = R.id.revi;
            ConstraintLayout revi = ViewBindings.findChildViewById(rootView, id);
            if (revi == null) {
                break missingId;
            }

            id = R.id.trip_pay_amount;
            BTextView tripPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tripPayAmount == null) {
                break missingId;
            }

            id = R.id.trip_pay_mode;
            BTextView tripPayMode = ViewBindings.findChildViewById(rootView, id);
            if (tripPayMode == null) {
                break missingId;
            }

            id = R.id.tvContinue;
            BTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tvTripStatus;
            BTextView tvTripStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvTripStatus == null) {
                break missingId;
            }

            // Last check. If view1 were the only missing view, all 31 earlier lookups would
            // succeed and the message would name view1.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // The same cast root is passed twice: once as rootView for getRoot and once as
            // reqLayou.
            return new RequestListItemsBinding((LinearLayout) rootView, addressLayoutMap, barrier2, callMe, carDest,
                    carRoute, countDownTime, dateTrip, destinationLayoutT, dropAddress, dropAddressMap, icon,
                    isDelivery, layoutAccept, layoutButtons, lin, lin1, msaTvDrop, msaTvPickup, name, passengerDetails,
                    pickAddress, pickupAddressMap, pickuplay, reqLayou, requestAccept, requestReject, requestRsAccept,
                    revi, tripPayAmount, tripPayMode, tvContinue, tvTripStatus, view1);
        }
        // Reached only through a break; getResourceName resolves the int in id to its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
