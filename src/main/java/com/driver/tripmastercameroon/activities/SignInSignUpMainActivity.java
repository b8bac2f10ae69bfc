/*
 * Hosts the login and registration screens as two swipeable pages under a tab strip, shows the app
 * name, and on creation asks in the background for any of four runtime permissions not yet
 * granted. Each time it resumes, it compares the app version from the server constants with the
 * built-in version 35. If the server's version is higher, it shows a dialog that can't be
 * dismissed and that sends the user to the store listing. The static isActivityOpened flag tells
 * other code whether this screen is in the foreground.
 */
package com.driver.tripmastercameroon.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.fragments.RegisterFragment;
import com.driver.tripmastercameroon.fragments.SignInFragment;
import com.driver.tripmastercameroon.utils.Localizer;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SignInSignUpMainActivity extends BaseCompatActivity {
    private TextView tvAppName;
    private Controller controller;
    /**
     * True while the forced update dialog is up, so that onResume doesn't open a second one.
     */
    private boolean    ishowingUpdateDailog = false;
    /**
     * Static, so it can be read without an instance; it is true between onResume and onPause.
     */
    public static boolean isActivityOpened;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_sign_up_main);
        controller = Controller.getInstance();
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Add Text Tabs
        tabLayout.addTab(tabLayout.newTab().setText(Localizer.getLocalizerString("k_r6_s1_log_in")));
        tabLayout.addTab(tabLayout.newTab().setText(Localizer.getLocalizerString("k_16_s2_register")));

        ViewPager2 viewPager = findViewById(R.id.vpPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        MyPagerAdapter adapterViewPager = new MyPagerAdapter(SignInSignUpMainActivity.this);
        viewPager.setAdapter(adapterViewPager);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // The mediator links tab selection with page swipes and labels each tab by page position:
        // 1 is register and anything else is login, matching the adapter's page order.
        new TabLayoutMediator(tabLayout, viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        if (position == 1)
                            tab.setText(Localizer.getLocalizerString("k_16_s2_register"));
                        else tab.setText(Localizer.getLocalizerString("k_6_s1_login"));
                    }
                }).attach();
        TextView tvAppName = findViewById(R.id.tvAppName);
        tvAppName.setText(R.string.app_name);

        // Child 0 of a TabLayout is the strip that holds the tab views. A 1x1 gray drawable with
        // 10px padding draws a thin divider between the tabs.
        LinearLayout root = (LinearLayout) tabLayout.getChildAt(0);
        root.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.GRAY);
        drawable.setSize(1, 1);
        root.setDividerPadding(10);
        root.setDividerDrawable(drawable);

        // Runs once per creation, not on each resume.
        checkPermissionApis();
    }

    /**
     * fromCallable moves the check onto an IO thread. The returned true and any error are ignored,
     * because subscribe is given no handlers.
     */
    private void checkPermissionApis() {
        Observable.fromCallable(() -> {
            callPermissionApis();
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    private void callPermissionApis() {
        // Runtime permission checks exist from API 23; on lower versions nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final int result = checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE);
            final int result5 = checkSelfPermission(Manifest.permission.VIBRATE);
            final int result6 = checkSelfPermission(Manifest.permission.WAKE_LOCK);
            final int result4 = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            // Only permissions not yet granted go into the list, in the order phone state,
            // vibrate, network state, wake lock. If all four are granted, no prompt is launched.
            List<String> listPermissionsNeeded = new ArrayList<>();
            if (result4 != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (result5 != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.VIBRATE);
            }
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.ACCESS_NETWORK_STATE);
            }
            if (result6 != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WAKE_LOCK);
            }
            if (!listPermissionsNeeded.isEmpty()) {
                // multiPermissionLauncher is inherited. The empty callback means the grant results
                // are not acted on.
                multiPermissionLauncher.launch(listPermissionsNeeded.toArray(new String[0]), r -> {
                });

            }
        }
    }

    /**
     * FragmentStateAdapter expects a fresh fragment from each createFragment call, because it
     * keeps and restores the fragments itself.
     */
    static class MyPagerAdapter extends FragmentStateAdapter {
        public MyPagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Return a NEW fragment instance in createFragment(int)
            switch (position) {
                case 1:
                    // Position 1 is registration; 0 and any other value fall through to sign-in.
                    return RegisterFragment.newInstance("", "Page # 2");
                default:
                    return SignInFragment.newInstance("", "Page # 1");
            }
        }

        @Override
        public int getItemCount() {
            // Fixed at two pages, matching the two tab labels.
            return 2;
        }
    }


    @Override
    protected void onPause() {
        isActivityOpened = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityOpened = true;
        // The version check runs on every resume unless the dialog is already showing. Once the
        // store button clears the flag, coming back to this screen checks again.
        if (!ishowingUpdateDailog) {
            checkVersionUpdateRequired();
        }
    }


    /**
     * Reads and_driver_app_ver and ignores null, blank or "0". Any other value is parsed and
     * compared with the built-in 35: "36" shows the dialog, while "35" or lower does not. A value
     * that isn't an integer throws inside the try, and the check ends silently.
     */
    private void checkVersionUpdateRequired() {
        try {
            String serverVersion = controller.getConstantsValueForKey("and_driver_app_ver");
            Log.d("serverVersion", "" + serverVersion);
            Log.d("currentAppVersion", "" + 35);
            if (serverVersion != null && !serverVersion.trim().equalsIgnoreCase("")
                    && !serverVersion.equals("0")) {
                int servAppVersion = Integer.valueOf(serverVersion);
                Log.d("servAppVersion", "" + servAppVersion);
                Log.d("currAppVersion", "" + 35);

                if (35 < servAppVersion) {
                    showUpdateDialogForceFully();


                }
            }

        } catch (Exception e) {

        }
    }

    public void showUpdateDialogForceFully() {
        ishowingUpdateDailog = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(Localizer.getLocalizerString("k_76_s4_new_ver"));
        builder.setCancelable(false);

        builder.setPositiveButton(Localizer.getLocalizerString("k_94_s4_upt_now"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName())));
                dialog.dismiss();
                ishowingUpdateDailog = false;
            }
        });
        builder.setCancelable(false);
        builder.show();
    }
}
