package com.driver.tripmastercameroon.modules.paymentModule.camPayModule.models.requests;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body of CamPay's api/collect/: a payment asked of the mobile-money number in "from". Its
 * amount, currency, description and reference are what every CamPay payment request has.
 */
public class CollectionRequest {
    private String amount;
    private String currency;
    private String description;
    /**
     * The wire name is external_reference; the other fields are sent under their Java names.
     */
    @SerializedName("external_reference")
    private String externalReference;
    private String from;

    /**
     * Sets the parts common to the payment requests; B is the concrete builder, so a chain keeps
     * its own methods.
     */
    abstract static class PaymentRequestBuilder<R extends CollectionRequest, B extends PaymentRequestBuilder<R, B>> {
        final R request;
        /**
         * This is the same object as request, but typed as CollectionRequest, because Java does
         * not let the private fields be reached through the type variable R.
         */
        private final CollectionRequest common;

        PaymentRequestBuilder(R request) {
            this.request = request;
            this.common = request;
        }

        abstract B self();

        public B withAmount(String amount) {
            common.amount = amount;
            return self();
        }

        public B withCurrency(String currency) {
            common.currency = currency;
            return self();
        }

        public B withDescription(String description) {
            common.description = description;
            return self();
        }

        public B withExternalReference(String externalReference) {
            common.externalReference = externalReference;
            return self();
        }

        /**
         * Writes the runtime type of request, so a subclass's fields are sent too; Gson's default
         * leaves out null fields.
         */
        public String buildJson() {
            return new Gson().toJson(request);
        }
    }

    public static final class CollectionRequestBuilder extends PaymentRequestBuilder<CollectionRequest, CollectionRequestBuilder> {
        private CollectionRequestBuilder() {
            super(new CollectionRequest());
        }

        /**
         * This is the only way to get a builder; each call starts a new, empty request.
         */
        public static CollectionRequestBuilder aCollectionRequest() {
            return new CollectionRequestBuilder();
        }

        @Override
        CollectionRequestBuilder self() {
            return this;
        }

        public CollectionRequestBuilder withFrom(String from) {
            request.from = from;
            return this;
        }
    }
}
