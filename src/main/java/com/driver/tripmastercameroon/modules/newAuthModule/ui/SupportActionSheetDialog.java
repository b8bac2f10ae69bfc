/*
 * A bottom action sheet with three choices: email support, chat support or cancel. The email and
 * chat buttons first close the sheet and then call `startEmailSupport` or `startChatSupportPage`
 * on the host `MainActivity`. All four labels come from `Localizer` keys when the view is built.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.modules.newAuthModule.main.MainActivity;
import com.driver.tripmastercameroon.utils.Localizer;

public class SupportActionSheetDialog extends DialogFragment {

    /**
     * The email and chat handlers call through this field. It is set either by the one-argument
     * constructor or, in `onCreate`, from the host activity when that host is a `MainActivity`.
     */
    private MainActivity activity;

    /**
     * Kept so the framework can recreate the fragment with no arguments. In that case `onCreate`
     * fills `activity` from the host.
     */
    public SupportActionSheetDialog() {
    }

    public SupportActionSheetDialog(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_contact_us_actionsheet, container, false);
        handleView(view);
        return view;
    }

    /**
     * The ids `action_chat`, `action_email` and `action_cancel` serve twice: as the click targets
     * wired above and as the `TextView`s whose localized labels are set below.
     */
    public void handleView(View root) {
        root.findViewById(R.id.action_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        root.findViewById(R.id.action_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // `dismiss` runs before the support call, so the sheet is gone before the next
                // support screen is shown.
                dismiss();
                activity.startEmailSupport();
            }
        });

        root.findViewById(R.id.action_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
                activity.startChatSupportPage();

            }
        });

        TextView tvHeader = root.findViewById(R.id.btvNavigation);
        TextView tvChatUs = root.findViewById(R.id.action_chat);
        TextView twEmailUs = root.findViewById(R.id.action_email);
        TextView twCancelAction = root.findViewById(R.id.action_cancel);

        tvHeader.setText(Localizer.getLocalizerString("k_11_s4_a1_contact_us"));
        twEmailUs.setText(Localizer.getLocalizerString("k_11_s4_email_us"));
        tvChatUs.setText(Localizer.getLocalizerString("k_11_s4_chat_us"));
        twCancelAction.setText(Localizer.getLocalizerString("k_30_s6_cancel_j"));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the field only if the constructor left it null. An instance built with an explicit
        // activity keeps that one.
        if (activity == null && getActivity() instanceof MainActivity) {
            activity = (MainActivity) getActivity();
        }
        // With no frame and a translucent window theme, the inflated layout supplies all of the
        // sheet's visible background.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent);
        // Back presses and outside touches may dismiss the sheet, as the cancel button does.
        setCancelable(true);
    }
}
