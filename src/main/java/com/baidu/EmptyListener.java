/*
 * Listener that always reports not ready and discards every value.
 */
package com.baidu;

/**
 * 空监听器
 *
 */
public final class EmptyListener implements Listener {

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onValue(String str) {
    }
}
