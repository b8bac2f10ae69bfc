/*
 * Shows a yes/no prompt asking whether the client, or for a delivery trip the parcel, has been
 * picked up, and reports the answer through ClientPickedUpCallback. init fills the texts from
 * Localizer and from the trip held by AppData, then wires the buttons. Each answer hides the panel
 * before the callback runs, while the close icon only hides it. The callback must be set before a
 * button is tapped.
 */
package com.driver.tripmastercameroon.views;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.webservice.model.AppData;

public class ClientPickedUpView {
    private final View view;
    private final Context context;
    private ClientPickedUpCallback callback;

    public void setClientPickedUpCallback(ClientPickedUpCallback callback) {
        this.callback = callback;

    }

    public ClientPickedUpView(Context context, View view) {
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

    public void hide() {
        view.setVisibility(View.GONE);
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    private void init() {

        TextView tvClientPickedUp = view.findViewById(R.id.tv_client_picked_up);
        tvClientPickedUp.setText(Localizer.getLocalizerString("k_23_s4_client_picked_up"));

        TripModel trip = AppData.getInstance(Controller.getInstance()).getTripModel();
        // A trip whose is_delivery is "1" swaps the default label for the delivery one; with no
        // trip loaded the default stays.
        if(trip!=null && trip.trip!=null && trip.trip.getIs_delivery().equalsIgnoreCase("1")){
            tvClientPickedUp.setText(Localizer.getLocalizerString("k_23_s4_dlvry_picked_up"));
        }
        Button btnYes11 = view.findViewById(R.id.btn_yes);
        btnYes11.setText(Localizer.getLocalizerString("k_21_s4_yes"));
        btnYes11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                callback.onYesButtonClicked();
            }
        });

        Button btnNo11 = view.findViewById(R.id.btn_no);
        btnNo11.setText(Localizer.getLocalizerString("k_22_s4_no"));

        btnNo11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                callback.onNoButtonClicked();
            }
        });

        view.findViewById(R.id.ivClose).setOnClickListener(v -> hide());
    }

    /**
     * Any state but VISIBLE, including GONE after hide, reads as false.
     */
    public boolean isShowing() {
        return view.getVisibility() == View.VISIBLE;
    }

    public interface ClientPickedUpCallback {
        void onYesButtonClicked();

        void onNoButtonClicked();
    }
}
