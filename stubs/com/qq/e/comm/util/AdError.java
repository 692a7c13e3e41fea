/*
 * Stand-in for com.qq.e.comm.util.AdError, the error that Tencent's union ad SDK (GDT) hands its
 * listeners; that SDK is not available to this build.
 */
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
