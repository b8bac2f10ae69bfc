/*
 * Callback for a Firebase sign-in: success receives the FirebaseAuth instance, failure the
 * exception.
 */
package com.driver.tripmastercameroon.utils;

import com.google.firebase.auth.FirebaseAuth;

public interface FirebaseLoginResponseListener {
    void onResponseSuccess(FirebaseAuth mAuth);

    void onResponseFailure(Exception e);
}
