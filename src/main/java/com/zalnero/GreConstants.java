/*
 * Modes that MyHelper.activateSDK uses to choose which system broadcasts to register.
 */
package com.zalnero;

public interface GreConstants {
    public static final int ONLY_NETWORK = 1;
    public static final int ONLY_LOCATION = 2;
    public static final int BOTH_NETWORK_LOCATION = 3;
}
