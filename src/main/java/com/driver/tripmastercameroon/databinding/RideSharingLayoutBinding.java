/*
 * Wraps the inflated ride-sharing layout, whose LinearLayout root holds a toggle button, a
 * TabLayout, a text view and a ViewPager2. Both inflate overloads lead to bind. bind checks four
 * ids in order and takes the root itself as riderSharingLayout. It throws naming the first absent
 * id, so a returned binding never has null fields.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.google.android.material.tabs.TabLayout;

public final class RideSharingLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnToggleRs;

    /**
     * Same object as rootView: bind assigns the cast root here instead of searching for it.
     */
    @NonNull
    public final LinearLayout riderSharingLayout;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final BTextView textView14;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Private; only bind creates instances, and only once every lookup has succeeded.
     */
    private RideSharingLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnToggleRs,
            @NonNull LinearLayout riderSharingLayout, @NonNull TabLayout tabs, @NonNull BTextView textView14,
            @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.btnToggleRs = btnToggleRs;
        this.riderSharingLayout = riderSharingLayout;
        this.tabs = tabs;
        this.textView14 = textView14;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RideSharingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RideSharingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so root stays this layout's own root; parent, if any, only
        // supplies layout params. A true attachToParent needs a non-null parent for the addView
        // below.
        View root = inflater.inflate(R.layout.ride_sharing_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RideSharingLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // id is set before each lookup, so after a break it names the first missing view. For
        // example, a layout without tabs fails with tabs' name, and textView14 and viewpager are
        // never searched.
        missingId: {
            id = R.id.btn_toggle_rs;
            Button btnToggleRs = ViewBindings.findChildViewById(rootView, id);
            if (btnToggleRs == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so this step cannot break out. A
            // non-LinearLayout root throws ClassCastException here.
            LinearLayout riderSharingLayout = (LinearLayout) rootView;

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.textView14;
            BTextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            return new RideSharingLayoutBinding((LinearLayout) rootView, btnToggleRs, riderSharingLayout, tabs,
                    textView14, viewpager);
        }
        // Turns the failing int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
