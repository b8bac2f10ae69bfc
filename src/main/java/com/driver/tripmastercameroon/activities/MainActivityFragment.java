/*
 * Hosts PickupDetailsFragment in the frame_fragment container. It passes on the trip, pickup and
 * drop coordinates, type, trip id and pickup flag read from the launching intent. Each extra is
 * copied under the same key, so the fragment reads the same names the caller set on the intent.
 */
package com.driver.tripmastercameroon.activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.fragments.PickupDetailsFragment;
import com.driver.tripmastercameroon.model.Trip;

public class MainActivityFragment extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fragment);
        Intent th=getIntent();
        Trip trip=(Trip) th.getSerializableExtra("trip");
        String latitude=th.getStringExtra("latitude");
        String longitude=th.getStringExtra("longitude");
        String droplatitude=th.getStringExtra("droplatitude");
        String droplongitude=th.getStringExtra("droplongitude");
        String type=th.getStringExtra("type");
        String trip_id=th.getStringExtra("trip_id");
        // isForPickup defaults to true when the caller omits it. Missing string extras are stored
        // in the bundle as null.
        boolean isForPickup=th.getBooleanExtra("isForPickup",true);
        // Uses the platform android.app FragmentManager, so the fragment goes through the platform
        // fragment stack.
        FragmentManager fm=getFragmentManager();
        Bundle data=new Bundle();
        data.putString("latitude",latitude);
        data.putString("longitude",longitude);
        data.putString("droplatitude",droplatitude);
        data.putString("droplongitude",droplongitude);
        data.putString("type",type);
        data.putString("trip_id",trip_id);
        data.putBoolean("isForPickup",isForPickup);
        data.putSerializable("trip",trip);
        FragmentTransaction ft=fm.beginTransaction();
        PickupDetailsFragment fragment=new PickupDetailsFragment();
        ft.add(R.id.frame_fragment,fragment);
        // The arguments are set after add but before commit. The transaction only runs once
        // committed, so the fragment already has them when it attaches.
        fragment.setArguments(data);
        ft.commit();

    }

}
