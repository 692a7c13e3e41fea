/*
 * Holds one ItemDescriptor that setCallback stores and getCallback returns; null until set.
 */
package com.baidu;

public class LocatorHolder implements CallbackHolder {

    public ItemDescriptor locator_;

    @Override
    public void setCallback(ItemDescriptor callback) {
        this.locator_ = callback;
    }

    @Override
    public ItemDescriptor getCallback() {
        return locator_;
    }
}
