/*
 * Callback that tells MyHelper whether to keep posting background notifications.
 */
package com.zalnero;

public interface MyHelperInterface {
    boolean isTripRunning();
}
