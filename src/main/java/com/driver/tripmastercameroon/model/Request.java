package com.driver.tripmastercameroon.model;

import com.driver.tripmastercameroon.webservice.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Builders of request parameters.
 */
public class Request {

    /**
     * Parameters of driverapi/updatedriverprofile; build() hands out the map itself, so further
     * puts go into the same request.
     */
    public static class UpdateProfile {
        /**
         * One map per builder: using the builder after build() changes the map already handed out.
         */
        private final Map<String, String> params = new HashMap<>();

        public UpdateProfile addIsAvailable(String isAvailable) {
            // A second call replaces the earlier value, since the map keeps one value per key.
            params.put(Constants.Keys.D_IS_AVAILABLE, isAvailable);
            return this;
        }

        public UpdateProfile addDviceType() {
            params.put(Constants.Keys.DEVICE_TYPE, Constants.Values.DEVICE_TYPE_ANDROID);
            return this;
        }

        public UpdateProfile addDviceToken(String deviceToken) {
            params.put(Constants.Keys.DEVICE_TOKEN, deviceToken);
            return this;
        }

        public Map<String, String> build() {
            return params;
        }
    }
}
