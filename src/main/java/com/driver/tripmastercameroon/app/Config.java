/*
 * Shared constants: two distinct notification ids and the global topic name.
 */
package com.driver.tripmastercameroon.app;

public class Config {
    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    public static final String TOPIC_GLOBAL = "global";
}
