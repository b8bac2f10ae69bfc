package com.beltato.gikit;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The blocking screen a refused licence leads to; LicenseManager starts it on a new, cleared task.
 */
public class LicPageActivity extends Activity {
    /**
     * Set in onCreate and cleared in onDestroy, so it is true only while an instance exists.
     */
    public static boolean isActivityOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActivityOpened = true;
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        // setPadding takes pixels, not dp.
        message.setPadding(48, 48, 48, 48);
        message.setText("This copy of the app has no valid licence.");
        setContentView(message);
    }

    @Override
    protected void onDestroy() {
        isActivityOpened = false;
        super.onDestroy();
    }
}
