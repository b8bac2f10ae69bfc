/*
 * Validates a new password pair held in two EditText fields, checking a minimum length from the
 * controller's constants and that the two match. The checks run in order: password length,
 * confirmation length, then equality. The first failure sets a localized error on its field and
 * returns false, and each stage that passes clears that field's error.
 */
package com.driver.tripmastercameroon.utils;

import android.content.Context;
import android.widget.EditText;

import com.driver.tripmastercameroon.app.Controller;

public class Validations {
    public static boolean isValidateUpdatePassword(Context context, EditText etPassword, EditText etPasswordConfirm) {
        // The minimum comes from the "min_password_length" constant and is parsed on each use; a
        // non-numeric value throws NumberFormatException out of this method.
        if (etPassword.getText().toString().length() < Integer.parseInt(Controller.getInstance().getConstantsValueForKey("min_password_length"))) {
            // The localized message is a format string that receives the minimum length.
            etPassword.setError(String.format(Localizer.getLocalizerString("k_41_s6_Password_should_be_at_least_4_char"), Integer.parseInt(Controller.getInstance().getConstantsValueForKey("min_password_length"))));
            return false;
        } else {
            etPassword.setError(null);
            if (etPasswordConfirm.getText().toString().length() < Integer.parseInt(Controller.getInstance().getConstantsValueForKey("min_password_length"))) {
                etPasswordConfirm.setError(Localizer.getLocalizerString("k_23_s2_plz_enter_confirm_password"));
                return false;
            } else {
                etPasswordConfirm.setError(null);
                // The confirmation is compared only after both lengths pass, and the comparison is
                // exact and case-sensitive.
                if (!etPassword.getText().toString().equals(etPasswordConfirm.getText().toString())) {
                    etPasswordConfirm.setError(Localizer.getLocalizerString("k_25_s2_password_not_match"));
                    return false;
                } else {
                    etPasswordConfirm.setError(null);
                    return true;
                }
            }
        }
    }
}
