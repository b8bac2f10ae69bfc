/*
 * Builds the JSON body for CamPay's token call. The builder fills one fresh TokenRequest, and Gson
 * writes its private fields under their own names, so the keys sent are username and password.
 */
package com.driver.tripmastercameroon.modules.paymentModule.camPayModule.models.requests;

import com.google.gson.Gson;

/**
 * Body of CamPay's api/token/: the application's username and password.
 */
public class TokenRequest {
    private String username;
    private String password;

    public static final class TokenRequestBuilder {
        private final TokenRequest request = new TokenRequest();

        private TokenRequestBuilder() {
        }

        public static TokenRequestBuilder aTokenRequest() {
            return new TokenRequestBuilder();
        }

        public TokenRequestBuilder withUsername(String username) {
            request.username = username;
            return this;
        }

        public TokenRequestBuilder withPassword(String password) {
            request.password = password;
            return this;
        }

        /**
         * A field left unset is null, and Gson leaves it out of the JSON by default.
         */
        public String buildJson() {
            return new Gson().toJson(request);
        }
    }
}
