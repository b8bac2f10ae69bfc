package com.driver.tripmastercameroon.modules.paymentModule.camPayModule.models;

/**
 * CamPay's reply to api/get_payment_link/: the hosted payment page to open.
 */
public class WebLink {
    private String link;

    /**
     * Null if the reply had no link field.
     */
    public String getLink() {
        return link;
    }
}
