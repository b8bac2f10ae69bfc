/*
 * Callback pair receiving either a success response or an error string.
 */
package com.driver.tripmastercameroon.modules.paymentModule.camPayModule;

public interface ResponseListener {
    void onSuccess(String response);
    void onError(String error);
}
