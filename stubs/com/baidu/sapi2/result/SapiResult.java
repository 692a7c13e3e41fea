/*
 * Stand-in for com.baidu.sapi2.result.SapiResult, the base result of Baidu's passport (sign-in)
 * SDK, which is not available. Holds a result code and message.
 */
package com.baidu.sapi2.result;

/** Stand-in: code and message of a sign-in SDK result. */
public class SapiResult {
    /** Code given when the SDK is not there to do the work. */
    public static final int ERROR_CODE_UNAVAILABLE = -202;

    private int resultCode;
    private String resultMsg;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
