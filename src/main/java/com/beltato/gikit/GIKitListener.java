/*
 * Callback pair: success receives result data, error receives a failure, both untyped.
 */
package com.beltato.gikit;

public interface GIKitListener {
    public void success(Object data);
    public void error(Object error);
}
