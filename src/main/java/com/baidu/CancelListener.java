/*
 * Single-method callback interface, invoked through onCancel with no arguments or result.
 */
package com.baidu;

public interface CancelListener {
    void onCancel();
}
