/*
 * Callback whose methods do nothing and which always reports not ready.
 */
package com.baidu;

/**
 * 默认实现
 */
public  class NoOpListener implements ImeStatusCallback {

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStatusByte(byte statusByte) {
    }

    @Override
    public void onStatusCode(int statusCode) {
    }

}
