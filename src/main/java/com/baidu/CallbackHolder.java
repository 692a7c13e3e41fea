/*
 * Declares a holder that exposes a readable and replaceable ItemDescriptor callback.
 */
package com.baidu;

public interface CallbackHolder {
    ItemDescriptor getCallback();

    void setCallback(ItemDescriptor callback);
}
