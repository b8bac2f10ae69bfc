/*
 * Shows a yes/no prompt asking whether the destination has been reached, and reports the answer
 * through DestinationViewCallBack. init wires the buttons, then setLocalizeData fills the default
 * texts, after which the delivery title may replace the default title when the trip held by
 * AppData is a delivery. No hides the panel before its callback, Yes calls back without hiding it,
 * and the close icon only hides it. The callback must be set before a button is tapped.
 */
package com.driver.tripmastercameroon.views;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.driver.tripmastercameroon.webservice.model.AppData;

public class DestinationView {

    public final View view;
    private final Context context;
    private DestinationViewCallBack callback;

    public void setDestinationActivityCallBack(DestinationViewCallBack callback) {
        this.callback = callback;
    }

    public DestinationView(Context context, View view) {
        // Consuming every touch keeps taps on the panel's background from reaching views beneath
        // it.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
        this.context = context;
        this.view = view;
        init();
    }

    private void init() {

        Button onrideAdYesBt = view.findViewById(R.id.ad_bt_yes);
        BTextView tvTitle = view.findViewById(R.id.titleText);
        onrideAdYesBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onYESButtonCliked();
            }
        });
        Button onrideAdNoBt = view.findViewById(R.id.ad_bt_no);

        onrideAdNoBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                callback.onNOButtonClicked();
            }
        });

        view.findViewById(R.id.ivClose).setOnClickListener(v -> hide());

        // Must run before the delivery check below, since it sets the default title that the check
        // may overwrite.
        setLocalizeData();

        TripModel trip = AppData.getInstance(Controller.getInstance()).getTripModel();
        if (trip != null && trip.trip != null && trip.trip.getIs_delivery().equalsIgnoreCase("1")) {
            tvTitle.setText(Localizer.getLocalizerString("k_24_s4_dlvry_reached_dest"));
        }
    }

    /**
     * Looks the views up again by id and sets the yes, no and default title texts; calling it
     * again would put the default title back over a delivery title.
     */
    private void setLocalizeData() {
        Button onrideAdYesBt = (Button) view.findViewById(R.id.ad_bt_yes);
        Button onrideAdNoBt = (Button) view.findViewById(R.id.ad_bt_no);
        BTextView textView = (BTextView) view.findViewById(R.id.titleText);
        onrideAdYesBt.setText(Localizer.getLocalizerString("k_21_s4_yes"));
        onrideAdNoBt.setText(Localizer.getLocalizerString("k_22_s4_no"));
        textView.setText(Localizer.getLocalizerString("k_24_s4_client_reached_dest"));

    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Any state but VISIBLE, including GONE after hide, reads as false.
     */
    public boolean isShowing() {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Set through setDestinationActivityCallBack before a button is tapped; neither method carries
     * any data, so the answer is told only by which one is called.
     */
    public interface DestinationViewCallBack {
        void onYESButtonCliked();

        void onNOButtonClicked();
    }
}
