/*
 * Runs a ride-sharing bottom sheet whose ViewPager2 holds a current-trip page at position 0 and a
 * requests page at position 1, or only the first page in delivery mode. newInstance reuses one
 * static instance and sets its delivery flag as an argument, which onCreate reads before
 * onViewCreated sets the title and builds the pager. The static currentPage remembers the last
 * selected page; each page change broadcasts "refresh_request_list1" with the position so the
 * child page can reload. A "refreshRideSharingFragments" broadcast re-sends the current position
 * the same way. onShow keeps the sheet fully expanded and re-applies currentPage after a short
 * delay.
 */
package com.driver.tripmastercameroon.modules.rideSharingModule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.utils.Localizer;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class RideSharingFragment extends BottomSheetDialogFragment implements DialogInterface.OnShowListener {

    private TabLayout tabs;

    private ViewPager2 viewPager;

    /**
     * Shared instance reused by newInstance.
     */
    public static RideSharingFragment fragment;
    private boolean isDelivery = false;

    Controller controller;
    /**
     * Static, so the selected page carries over to the next time the sheet is shown; for example,
     * leaving it on requests makes the next showing open on requests.
     */
    public static int currentPage = 0;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * The same instance is returned on every call; its arguments are replaced each time, so the
     * latest isDelivery value is what onCreate reads.
     */
    public static RideSharingFragment newInstance(boolean isDelivery){
        if(fragment == null) {
            fragment = new RideSharingFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDelivery", isDelivery);
        fragment.setArguments(bundle);
        return fragment;
    }

    public RideSharingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = Controller.getInstance();
        if(getArguments() != null){
            isDelivery = getArguments().getBoolean("isDelivery");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ride_sharing_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registers this fragment so onShow runs once the dialog is displayed.
        getDialog().setOnShowListener(this);

        Button btnToggle = view.findViewById(R.id.btn_toggle_rs);
        TextView title = view.findViewById(R.id.textView14);
        title.setText(Localizer.getLocalizerString(isDelivery ? "k_34_s4_crnt_dlrys":"k_34_s4_rde_shrng"));

        viewPager = view.findViewById(R.id.viewpager);
        tabs = view.findViewById(R.id.tabs);

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        setupViewPager();

        // The toggle button simply dismisses the sheet, which also triggers onDismiss.
        btnToggle.setOnClickListener((view1) -> this.dismiss());
    }


    /**
     * Delivery mode shows one page without tabs; otherwise two tabbed pages. The size must be set
     * before setAdapter so the pager reads the right count.
     */
    private void setupViewPager(){
        ViewPagerAdapter adapter = new ViewPagerAdapter(RideSharingFragment.this);
        if(isDelivery) {
                tabs.setVisibility(View.GONE);
                adapter.setSize(1);
        } else {
            tabs.setVisibility(View.VISIBLE);
            adapter.setSize(2);
        }
        viewPager.setAdapter(adapter);
        // The pager does not save or restore its own position, so the selected page is driven only
        // by the static currentPage.
        viewPager.setSaveEnabled(false);
        // Guards against a stale page; for example, currentPage 1 from a two-page session is not
        // applied when delivery mode offers only one page.
        if(adapter.getItemCount() > currentPage){
            viewPager.setCurrentItem(currentPage);
        }

        // Records the new page and broadcasts its position inside the app; the current-trip page
        // reloads only when position is 0.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPage = position;
                Intent intent = new Intent("refresh_request_list1");
                intent.putExtra("page", position);
                Controller.getInstance().sendBroadcast(intent);

            }
        });

        new TabLayoutMediator(tabs, viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // Position 1 is the requests tab; position 0 is titled by mode, current
                        // deliveries or current trip.
                        if(position == 1){
                            tab.setText(Localizer.getLocalizerString("k_62_s4_request"));
                        } else {
                            if(isDelivery){
                                tab.setText(Localizer.getLocalizerString("k_34_s4_crnt_dlrys"));
                            } else {
                                tab.setText(Localizer.getLocalizerString("k_34_s4_crnt_trip"));
                            }
                        }
                    }
                }).attach();
    }



    @Override
    public void onShow(DialogInterface dialog) {
        // Forces the sheet fully expanded and non-draggable; any later drag or collapse is pushed
        // back to expanded, so the sheet can only close through dismissal.
        BottomSheetDialog dialogc = (BottomSheetDialog) dialog;
        if(dialogc != null) {
            FrameLayout bottomSheet = (FrameLayout) dialogc.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                if(behavior != null) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED); // Set the behavior state to Expanded
                    behavior.setDraggable(false);
                    behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                        @Override
                        public void onStateChanged(@NonNull View bottomSheet, int newState) {
                            if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            }
                        }

                        @Override
                        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        }
                    });
                }
            }
        }

        if(viewPager != null && viewPager.getAdapter() != null ) {
            if (viewPager.getAdapter().getItemCount() > currentPage) {
                // After 500 ms the stored page is re-applied if the pager shows a different one,
                // once the dialog is on screen.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (viewPager.getCurrentItem() != currentPage)
                            viewPager.setCurrentItem(currentPage);
                    }
                }, 500);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered on the application context and not exported; onDetach unregisters it.
        ContextCompat.registerReceiver(Controller.getInstance(), requestPageChangedReceiver, new IntentFilter("refreshRideSharingFragments"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwards the dismissal to the listener set through setOnDismiss, if any.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Controller.getInstance().unregisterReceiver(requestPageChangedReceiver);
    }

    /**
     * On a refresh request, re-broadcasts the pager's current position so the visible child page
     * reloads.
     */
    private final BroadcastReceiver requestPageChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(viewPager != null){
                Intent intentx = new Intent("refresh_request_list1");
                intentx.putExtra("page", viewPager.getCurrentItem());
                Controller.getInstance().sendBroadcast(intentx);
            }
        }
    };

    /**
     * Re-applies the stored currentPage after 300 ms when the pager shows another page; it moves
     * to the requests page only if currentPage already holds 1.
     */
    public void changePageToRequest(){
        if(viewPager != null && viewPager.getAdapter() != null ) {
            if (viewPager.getAdapter().getItemCount() > currentPage) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (viewPager.getCurrentItem() != currentPage)
                            viewPager.setCurrentItem(currentPage);
                    }
                }, 300);
            }
        }
    }

    public void setOnDismiss(DialogInterface.OnDismissListener onDismissListener){
        dismissListener = onDismissListener;
    }


    class ViewPagerAdapter extends FragmentStateAdapter {

        /**
         * Page count; defaults to 1 until setupViewPager sets 1 or 2.
         */
        private int size = 1;


        public ViewPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        public void setSize(int size){
            this.size = size;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 1 builds a new requests page; every other position builds a new
            // current-trip page.
            if(position == 1){
                return new RideSharingRequestFragment();
            } else {
                return new RideSharingCurrentTripFragment();
            }
        }

        @Override
        public int getItemCount() {
            return size;
        }
    }

}
