/*
 * Wraps an inflated referral list item so its five text views can be reached as typed fields
 * instead of being looked up again and again. Both inflate overloads end in bind, which finds each
 * child by id in a fixed order. bind then either builds the binding or throws, naming the first id
 * it could not find. Instances are made only through bind, so every field is non-null once a
 * binding is returned.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class ReferralListItemBinding implements ViewBinding {
    /**
     * Layout root, cast to ConstraintLayout in bind; getRoot returns this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BTextView tvDate;

    @NonNull
    public final BTextView tvName;

    @NonNull
    public final BTextView tvStatus;

    @NonNull
    public final BTextView tvStatusText;

    @NonNull
    public final BTextView tvType;

    /**
     * Private, so bind is the only caller and every view passed here has already been found.
     */
    private ReferralListItemBinding(@NonNull ConstraintLayout rootView, @NonNull BTextView tvDate,
            @NonNull BTextView tvName, @NonNull BTextView tvStatus, @NonNull BTextView tvStatusText,
            @NonNull BTextView tvType) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.tvStatusText = tvStatusText;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReferralListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless shortcut: the row is inflated detached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReferralListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params, and bind always
        // receives the item's own root rather than the parent. Passing attachToParent as true
        // requires a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.referral_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReferralListItemBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // Each step sets id before its lookup, so a break leaves id on the missing view. If tvDate
        // is found but tvName is not, the error names tvName and the three later ids are never
        // checked.
        missingId: {
            id = R.id.tvDate;
            BTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvName;
            BTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            BTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvStatusText;
            BTextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusText == null) {
                break missingId;
            }

            id = R.id.tvType;
            BTextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; any other root type fails
            // here with ClassCastException.
            return new ReferralListItemBinding((ConstraintLayout) rootView, tvDate, tvName, tvStatus, tvStatusText,
                    tvType);
        }
        // getResourceName turns the int id into its package:type/entry name so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
