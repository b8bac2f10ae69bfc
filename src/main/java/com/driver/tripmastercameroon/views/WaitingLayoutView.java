/*
 * Shows an overlay asking the driver a yes-or-no question about waiting, with its texts taken from
 * Localizer. Yes reports to the callback and leaves the overlay visible. No hides the overlay and
 * then reports, and the close icon hides it without reporting. The callback is set after
 * construction, and both buttons call it directly, so it must be set before either button can be
 * tapped.
 */
package com.driver.tripmastercameroon.views;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public class WaitingLayoutView {

    public final View view;
    private final Context context;
    private WaitingLayoutViewCallBack callback;

    public WaitingLayoutView(Context context, View view) {
        // Returning true consumes touches on the overlay's root, keeping them from the views
        // beneath.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        this.context = context;
        this.view = view;

        init();
    }

    /**
     * Replaces any earlier callback. Button taps use whichever callback is set when the tap
     * happens.
     */
    public void setWaitingLayoutViewCallBack(WaitingLayoutViewCallBack callback) {
        this.callback = callback;
    }

    private void init() {
        Button yes = view.findViewById(R.id.ad_bt_yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onYESButtonCliked();
            }
        });

        Button no = view.findViewById(R.id.ad_bt_no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the overlay before the callback runs, so the callback sees it already gone
                // and can show it again if needed.
                WaitingLayoutView.this.hide();
                callback.onNOButtonClicked();
            }
        });

        View ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaitingLayoutView.this.hide();
            }
        });

        setLocalizeData();
    }

    private void setLocalizeData() {
        // Looks the buttons up again by id rather than reusing init's locals. The lookups return
        // the same views.
        Button yes = view.findViewById(R.id.ad_bt_yes);
        Button no = view.findViewById(R.id.ad_bt_no);
        BTextView titleText = view.findViewById(R.id.titleText);

        yes.setText(Localizer.getLocalizerString("k_21_s4_yes"));
        no.setText(Localizer.getLocalizerString("k_22_s4_no"));
        titleText.setText(Localizer.getLocalizerString("k_25_s4_waiting_why"));
    }

    public void hide() {
        this.view.setVisibility(View.GONE);
    }

    public void show() {
        this.view.setVisibility(View.VISIBLE);
    }

    public boolean isShowing() {
        return this.view.getVisibility() == View.VISIBLE;
    }

    public interface WaitingLayoutViewCallBack {
        void onYESButtonCliked();

        void onNOButtonClicked();
    }

}
