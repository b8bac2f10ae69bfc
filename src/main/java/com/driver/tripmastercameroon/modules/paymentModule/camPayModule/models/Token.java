package com.driver.tripmastercameroon.modules.paymentModule.camPayModule.models;

/**
 * CamPay's reply to api/token/: the token later requests send as "Authorization: Token ...".
 */
public class Token {
    private String token;

    /**
     * Null if the reply had no token field; Gson leaves it unset.
     */
    public String getToken() {
        return token;
    }
}
