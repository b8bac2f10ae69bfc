/*
 * Single-method callback interface, notified through onRegisterComplete with no arguments.
 */
package com.driver.tripmastercameroon.utils;

public interface RegisterCompleteListener {
    void onRegisterComplete();
}
