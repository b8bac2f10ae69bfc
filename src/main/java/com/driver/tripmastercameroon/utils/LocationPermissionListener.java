/*
 * Single-method callback interface; onCancel takes no arguments.
 */
package com.driver.tripmastercameroon.utils;

public interface LocationPermissionListener {
    void onCancel();
}
