/*
 * Base class for the phone-auth pages, with empty back-press and incoming-data hooks for
 * subclasses to override.
 */
package com.driver.tripmastercameroon.modules.phoneAuthModule.pages;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public BaseFragment() {
    }

    public void onBackPressed() {
    }

    public void incomingData(Bundle bundle) {
    }

}
