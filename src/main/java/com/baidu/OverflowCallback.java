package com.baidu;

/**
 * Told when a scroll that ran past its edge starts to spring back.
 */
public interface OverflowCallback {

    void onSpringBack();
}
