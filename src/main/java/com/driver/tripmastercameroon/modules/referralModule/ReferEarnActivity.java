/*
 * Shows the driver's referrals under a localized header. The ViewPager2 gets an adapter with a
 * single page, a new ReferralsFragment, and the tab strip is hidden because there is nothing to
 * switch to. The cancel button finishes the activity.
 */
package com.driver.tripmastercameroon.modules.referralModule;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.driver.tripmastercameroon.activities.BaseCompatActivity;
import com.driver.tripmastercameroon.databinding.ActivityReferEarnBinding;
import com.driver.tripmastercameroon.utils.Localizer;

/**
 * Hosts ReferralsFragment, the driver's referrals, as the one page of layout activity_refer_earn.
 */
public class ReferEarnActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityReferEarnBinding binding = ActivityReferEarnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.recancel.setOnClickListener(v -> finish());
        binding.tvYourRidesHeader.setText(Localizer.getLocalizerString("k_14_s4_a1_referrals"));
        binding.tabs.setVisibility(View.GONE);
        // Given the activity, FragmentStateAdapter keeps the page's fragment in the activity's
        // fragment manager, which also restores it.
        binding.viewpager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // With an item count of 1, position is always 0 here.
                return ReferralsFragment.newInstance();
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
    }
}
