/*
 * Shared string constants; as interface fields they are implicitly public, static and final, so no
 * code can change them.
 */
package com.driver.tripmastercameroon.grepixutils;

public interface Config {
    String SHARED_PREF = "ah_firebase";
    String TOPIC_GLOBAL = "global";
    String DISPLAY_MESSAGE_ACTION = "com.driver.tripmastercameroon.DISPLAY_MESSAGE";
    String EXTRA_MESSAGE = "message";
    String EXTRA_TRIP_ID = "trip_id";
    String EXTRA_DELIVERY_ID = "delivery_id";
    String EXTRA_TRIP_STATUS = "trip_status";
}
