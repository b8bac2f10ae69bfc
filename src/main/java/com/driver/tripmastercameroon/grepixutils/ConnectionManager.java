/*
 * Answers whether any network is connected or connecting, using the Context given at construction
 * to fetch the system connectivity service on each call.
 */
package com.driver.tripmastercameroon.grepixutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionManager {
    private final Context context;

    public ConnectionManager(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo activeInfo = connectivity.getActiveNetworkInfo();
            // No active network counts as offline, and a network that is still connecting counts
            // as online.
            return activeInfo != null && activeInfo.isConnectedOrConnecting();
        }
        return false;
    }
}
