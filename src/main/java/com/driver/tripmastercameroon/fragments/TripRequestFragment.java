/*
 * Hosts two tabbed pages in a ViewPager2, the request list at position 0 and the ongoing list at
 * position 1, with swiping turned off so pages change only through the tabs. Each page change
 * sends a refresh_request_list broadcast carrying the page index, for receivers to reload their
 * list. A single instance is kept in a static field and handed out by getInstance.
 */
package com.driver.tripmastercameroon.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.utils.Localizer;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class TripRequestFragment extends Fragment {
    private static final String TAG = TripRequestFragment.class.getSimpleName();
    /**
     * Held across calls to getInstance; set once and never cleared here.
     */
    private static TripRequestFragment tripRequestFragment;
    private Activity activity;
    private Controller controller;
    /**
     * Point at the latest child fragments built by the adapter; null until it builds them.
     */
    AsignedRequestFragment asignedRequestFragment = null;
    RequestFragment requestFragment = null;
    private TabLayout tab;
    ViewPager2 viewPager;
    ViewPagerAdapter adapter;

    // Required empty public constructor
    public TripRequestFragment() {
    }

    public static TripRequestFragment getInstance() {
        if (tripRequestFragment == null) {
            tripRequestFragment = new TripRequestFragment();
        }
        return tripRequestFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = Controller.getInstance();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        activity = getActivity();
        View v = inflater.inflate(
                R.layout.fragment_layout_trips, container, false);
        viewPager = v.findViewById(R.id.viewpager);
        tab = v.findViewById(R.id.tabs);
        // Swipes are off, so only tab taps change the page.
        viewPager.setUserInputEnabled(false);


        // A failure while setting up the pager is logged and the view is still returned, only
        // without working pages or tabs.
        try {
            setupViewPager();
        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.getMessage(), ex);
        }

        return v;
    }

    private void setupViewPager() {
        adapter = new ViewPagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The extra carries 0 for the request list or 1 for the ongoing list.
                Intent intent = new Intent("refresh_request_list");
                intent.putExtra("page", position);
                controller.sendBroadcast(intent);
            }
        });
        try {
            new TabLayoutMediator(tab, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(TabLayout.Tab tab, int position) {
                    // Tab titles follow the adapter: position 1 is ongoing, every other position
                    // request.
                    if (position == 1) {
                        tab.setText(Localizer.getLocalizerString("k_63_s4_ongoing"));
                    } else {
                        tab.setText(Localizer.getLocalizerString("k_62_s4_request"));
                    }
                }
            }).attach();
        } catch (Exception ex) {
            Log.e(TAG, "setupViewPager: " + ex.getMessage(), ex);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returning true consumes every touch that reaches the root view, so those touches are not
        // handed on to views underneath.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Any exception here, such as the adapter not being built yet because onCreateView has not
     * run, is logged rather than thrown.
     */
    public void removeAllChildFragments() {
        try {
            adapter.clearAdapter();
        } catch (Exception ex) {
            Log.e(TAG, "removeAllChildFragments: " + ex.getMessage(), ex);
        }
    }

    class ViewPagerAdapter extends FragmentStateAdapter {
        public ViewPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        /**
         * A new child fragment each time, as the adapter asks again whenever the view is made anew;
         * the fields keep the latest ones.
         */
        @Override
        public Fragment createFragment(int position) {
            if (position == 1) {
                asignedRequestFragment = new AsignedRequestFragment();
                return asignedRequestFragment;
            } else {
                requestFragment = new RequestFragment();
                return requestFragment;
            }
        }

        @Override
        public int getItemCount() {
            // Fixed at two pages, matching the two cases in createFragment and the two tab titles.
            return 2;
        }

        public void clearAdapter() {
        }
    }
}
