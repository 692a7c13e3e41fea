/*
 * Stand-in for com.baidu.sapi2.result.SapiResult, the base result of Baidu's passport (sign-in)
 * SDK, which is not available. Holds a result code and message.
 */
package com.baidu.sapi2.result;

import android.util.SparseArray;

/** Stand-in: code and message of a sign-in SDK result. */
public class SapiResult {
    /** Code given when the SDK is not there to do the work. */
    public static final int ERROR_CODE_UNAVAILABLE = -202;

    /** Messages by result code, for results that carry no message of their own. */
    public final SparseArray<String> msgMap = new SparseArray<>();

    private int resultCode;
    private String resultMsg;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        if (resultMsg == null) {
            return msgMap.get(resultCode);
        }
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
