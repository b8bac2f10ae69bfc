/*
 * Full-screen, non-cancelable loading overlay: the constructor builds the dialog once with a
 * transparent, undimmed window and a progress bar tinted with the theme color, and callers then
 * pair showDialog with dismiss. The localized wait message is set at construction and again on
 * every show, so a language change in between is picked up.
 */
package com.driver.tripmastercameroon.utils.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.Localizer;

import java.util.Objects;

public class CustomProgressDialog {
    private final Dialog dialog;
    /**
     * Kept so showDialog can check whether the owning Activity is finishing; it must be an
     * Activity for that check to pass.
     */
    private final Context context;


    public CustomProgressDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.loader_screen_dialog);
        dialog.setContentView(R.layout.custom_progress_dialog);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither outside taps nor back close it, so only dismiss() removes the loader.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        BTextView text = dialog.findViewById(R.id.text);
        text.setText(Localizer.getLocalizerString("k_r16_s3_plz_wait"));
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar1);
        progressBar.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(R.color.theme), PorterDuff.Mode.SRC_ATOP);
    }

    public void showDialog() {
        try {
            ((BTextView) dialog.findViewById(R.id.text)).setText(Localizer.getLocalizerString("k_r16_s3_plz_wait"));
        } catch (Exception e) {
            Log.e("CustomProgressDialog", "showDialog: " + e.getMessage(), e);
        }

        try {
            // A Context that is not an Activity makes this cast throw; the catch below logs it and
            // the dialog is not shown.
            if (!((Activity) context).isFinishing() && dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
            Log.e("CustomProgressDialog", "showDialog: " + e.getMessage(), e);
        }

    }

    public void dismiss() {
        try {
            if (dialog.isShowing())
                dialog.dismiss();
        } catch (Exception e) {
            dialog.dismiss();
        }
    }


    public boolean isShowing() {
        return dialog.isShowing();
    }
}
