/*
 * Builds the JSON body for a hosted payment page. The builder inherits the amount, currency,
 * description and reference setters from CollectionRequest's PaymentRequestBuilder and adds the
 * payer and redirect fields, all written into one WebLinkRequest that buildJson serializes with
 * Gson.
 */
package com.driver.tripmastercameroon.modules.paymentModule.camPayModule.models.requests;

/**
 * Body of CamPay's api/get_payment_link/: the payment, the payer's name and e-mail, and where the
 * hosted page sends the browser after success or failure.
 */
public class WebLinkRequest extends CollectionRequest {
    /**
     * Gson writes these under their own names, so the snake_case spelling here is the key in the
     * body.
     */
    private String first_name;
    private String last_name;
    private String email;
    private String redirect_url;
    private String failure_redirect_url;

    /**
     * Nested here with the same name as CollectionRequest's builder, so callers reach it as
     * WebLinkRequest.CollectionRequestBuilder. It has no withFrom, so "from" stays null and Gson
     * omits it.
     */
    public static final class CollectionRequestBuilder extends PaymentRequestBuilder<WebLinkRequest, CollectionRequestBuilder> {
        private CollectionRequestBuilder() {
            // The new object is both the request the setters below fill and the CollectionRequest
            // the inherited setters fill, so one object carries every field.
            super(new WebLinkRequest());
        }

        public static CollectionRequestBuilder aCollectionRequest() {
            return new CollectionRequestBuilder();
        }

        @Override
        CollectionRequestBuilder self() {
            // Returning this builder's type lets an inherited call such as withAmount chain
            // straight into setEmail.
            return this;
        }

        public CollectionRequestBuilder setFirst_name(String firstName) {
            request.first_name = firstName;
            return this;
        }

        public CollectionRequestBuilder setLast_name(String lastName) {
            request.last_name = lastName;
            return this;
        }

        public CollectionRequestBuilder setEmail(String email) {
            request.email = email;
            return this;
        }

        public CollectionRequestBuilder setRedirect_url(String redirectUrl) {
            request.redirect_url = redirectUrl;
            return this;
        }

        public CollectionRequestBuilder setFailure_redirect_url(String failureRedirectUrl) {
            request.failure_redirect_url = failureRedirectUrl;
            return this;
        }
    }
}
