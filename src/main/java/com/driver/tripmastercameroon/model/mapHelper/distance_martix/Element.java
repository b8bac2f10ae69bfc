package com.driver.tripmastercameroon.model.mapHelper.distance_martix;

/**
 * One origin-destination pair: its status ("OK", "NOT_FOUND", ...) and, when found, its distance.
 */
public class Element {
    private String status;
    /**
     * Gson leaves this null when the element has no distance key, so check the status first.
     */
    private Distance distance;

    public String getStatus() {
        return status;
    }

    public Distance getDistance() {
        return distance;
    }

    public static class Distance {
        /**
         * Metres.
         */
        private Long value;

        public Long getValue() {
            return value;
        }
    }
}
