/*
 * Reports status codes, readiness and start to an input-method component.
 */
package com.baidu;

public interface ImeStatusCallback {
    void onStatusByte(byte b);
    void onStatusCode(int i);
    boolean isReady();
    void onStart();
}
