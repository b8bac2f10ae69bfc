/*
 * Builds a reason picker panel for three cases chosen by type: 1 reads the "pickup_reason"
 * constant, 2 "waiting_reason" and 3 "cancel_reason". The constructor parses that constant into
 * two parallel lists, display labels and reason codes, and init then wires a spinner, a free-text
 * field and an OK button over them. Spinner selection sets the shared isOtherSelected flag, which
 * decides whether the free-text field is shown. OK checks either the typed text or the chosen
 * label and passes it to the callback with its code and type, so the callback must be set before
 * OK is pressed.
 */
package com.driver.tripmastercameroon.views;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.adaptor.ReasonsAdapter;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.custom.NDSpinner;

import java.util.ArrayList;

public class BackToOrderView {
    private final View view;
    private BackToOrderViewCallback callback;
    /**
     * Static, so all instances share it; each constructor overwrites it, and the listeners read
     * the value at the moment they fire, not the value from when they were created.
     */
    public static int type = -1;
    /**
     * Static flag written by spinner selection and by the OK handler; true means the typed text,
     * not the spinner label, is taken as the reason.
     */
    public static boolean isOtherSelected = false;


    /**
     * Raw entries from the constant; stays empty for a type other than 1, 2 or 3, or when the
     * constant is blank or the literal "null".
     */
    String[] reasons = {};
    /**
     * Localized labels shown in the spinner; index i here matches index i in reasonsTypeList, so
     * both lists are always appended together.
     */
    ArrayList<String> reasonsList = new ArrayList<>();
    ArrayList<String> reasonsTypeList = new ArrayList<>();

    public void setBackToOrderCallback(BackToOrderViewCallback callback) {
        this.callback = callback;

    }

    public BackToOrderView(View view, int type) {
        BackToOrderView.type = type;
        this.view = view;


        if (type == 1) {
            String reasonsString = Controller.getInstance().getConstantsValueForKeyEmpty("pickup_reason");
            if (reasonsString != null && !reasonsString.isEmpty() && !reasonsString.equalsIgnoreCase("null")) {
                // '|' must be escaped because split takes a regex, where a bare '|' means
                // alternation.
                reasons = reasonsString.split("\\|");
            }
        } else if (type == 2) {
            String reasonsString = Controller.getInstance().getConstantsValueForKeyEmpty("waiting_reason");
            if (reasonsString != null && !reasonsString.isEmpty() && !reasonsString.equalsIgnoreCase("null")) {
                reasons = reasonsString.split("\\|");
            }
        } else if (type == 3) {
            String reasonsString = Controller.getInstance().getConstantsValueForKeyEmpty("cancel_reason");
            if (reasonsString != null && !reasonsString.isEmpty() && !reasonsString.equalsIgnoreCase("null")) {
                reasons = reasonsString.split("\\|");
            }
        }

        for (String reason : reasons) {
            // An entry "key,code" gives a label localized from key plus the code after the comma,
            // e.g. "k_late,r" adds the label for k_late and code "r"; an entry without a comma
            // gets an empty code.
            if (reason.contains(",")) {
                String arr[] = reason.split(",");
                String rsnStr = Localizer.getLocalizerString(arr[0]);
                reasonsList.add(rsnStr);
                reasonsTypeList.add(arr[1]);
            } else {
                String rsnStr = Localizer.getLocalizerString(reason);
                reasonsList.add(rsnStr);
                reasonsTypeList.add("");
            }
        }

        // Waiting and cancel lists end with an Other entry coded "d"; when the constant is empty
        // it is the only entry.
        if (type != 1) {//Not on pick up reason
            reasonsList.add(Localizer.getLocalizerString("k_r30_s9_Other"));
            reasonsTypeList.add("d");//for other
        }
        init(view);
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    private void init(View view) {

        EditText etWhyNot11 = view.findViewById(R.id.et_why_not_value11);
        TextView tvWhyNot11 = view.findViewById(R.id.tv_why_not11);
        NDSpinner spReasons = view.findViewById(R.id.spReasons);
        Button btnOk = view.findViewById(R.id.ok_button_id11);
        View layoutOtherReason = view.findViewById(R.id.layoutOtherReason);

        if (type == 1) {//on pick up reason
            tvWhyNot11.setText(Localizer.getLocalizerString("k_25_s4_d_reason_label"));
        } else if (type == 2) {//on wait reason
            tvWhyNot11.setText(Localizer.getLocalizerString("k_25_s4_reason_label"));
        } else {//Default (for type=3)
            tvWhyNot11.setText(Localizer.getLocalizerString("k_25_rsn_dest_no_label"));
        }

        spReasons.setAdapter(new ReasonsAdapter(view.getContext(), R.layout.spinner_text, reasonsList));

        spReasons.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For types 2 and 3 the text field shows only when the picked label equals the
                // localized Other label; picking any other entry clears typed text.
                if (type != 1) {//Not on pick up reason
                    if (reasonsList.get(position).equalsIgnoreCase(Localizer.getLocalizerString("k_r30_s9_Other"))) {
                        isOtherSelected = true;
                    } else {
                        isOtherSelected = false;
                        etWhyNot11.setText("");
                    }
                } else {//on pick up reason
                    // For pick-up reasons the text field is always shown, and the header follows
                    // the selected code: "r" gives one label, anything else the default one.
                    isOtherSelected = true;
                    //For pick up reason type then update header title
                    if (reasonsTypeList.get(position).equalsIgnoreCase("r")){
                        tvWhyNot11.setText(Localizer.getLocalizerString("k_25_s4_r_reason_label"));
                    }else {
                        tvWhyNot11.setText(Localizer.getLocalizerString("k_25_s4_d_reason_label"));
                    }
                }
                if (isOtherSelected) {
                    layoutOtherReason.setVisibility(View.VISIBLE);
                } else {
                    layoutOtherReason.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // With one entry or none there is nothing to choose, so the spinner is hidden and OK falls
        // back to the typed text.
        if (reasonsList.size() <= 1) {
            spReasons.setVisibility(View.GONE);
        } else {
            spReasons.setVisibility(View.VISIBLE);
        }


        if (type == 2) {
            btnOk.setText(Localizer.getLocalizerString("k_35_s4_start_waiting"));
        } else {
            btnOk.setText(Localizer.getLocalizerString("k_r8_s8_ok"));
        }


        btnOk.setOnClickListener(v -> {
            // Pick-up reasons always use the typed text; other types use it when Other is the only
            // entry, otherwise the flag left by the last selection decides.
            if (type == 1) {
                isOtherSelected = spReasons.getAdapter().getCount() == 1 || type == 1;
            } else if (type != 1 && spReasons.getAdapter().getCount() == 1) {
                isOtherSelected = true;
            }


            String reasonString = "";
            if (isOtherSelected) {
                reasonString = etWhyNot11.getText().toString().trim();
            } else {
                reasonString = reasonsList.get(spReasons.getSelectedItemPosition());
            }


            // Typed text must be at least 15 characters after trimming, e.g. "traffic jam" (11) is
            // refused with a toast; a spinner label only has to be non-empty.
            boolean cordition = true;
            if (isOtherSelected) {
                if (reasonString.length() < 15) {
                    cordition = false;
                }
            } else {
                if (reasonString.isEmpty()) {
                    cordition = false;
                }
            }

            if (!cordition) {
                Toast.makeText(Controller.getInstance(), Localizer.getLocalizerString("k_26_s3_write_reason"), Toast.LENGTH_LONG).show();
            } else {
                // The code is read from the current spinner position, so it matches whatever entry
                // is shown. With an empty list, getSelectedItemPosition returns -1 and the code is empty.
                int selectedPosition = spReasons.getSelectedItemPosition();
                String reasonType = selectedPosition < 0 ? "" : reasonsTypeList.get(selectedPosition);
                callback.onOkButtonClicked(reasonString, reasonType, type, v);
                // The field is cleared only after the callback has run; a refused entry stays in
                // place for editing.
                etWhyNot11.setText("");
            }
        });
    }


    /**
     * Receives the accepted reason text, its code (empty when none), the static type as it stands
     * at click time, and the clicked button.
     */
    public interface BackToOrderViewCallback {
        void onOkButtonClicked(String reason, String reasonType, int type, View v);
    }
}
