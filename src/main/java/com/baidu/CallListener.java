/*
 * Callback that receives a SapiErrorResult through onCall.
 */
package com.baidu;

public interface CallListener {
    void onCall(SapiErrorResult sapiErrorCode);
}
