/*
 * Unchecked exception carrying a NetworkProperty error code, which HttpRequest forwards to
 * NetListener.onFailed; the message is null when only the code is given.
 */
package com.vivo.imesdk.http;

public class NetworkException extends RuntimeException {
    private int mErrorCode;
    public NetworkException(int errorCode) {
        super();
        mErrorCode = errorCode;
    }

    public NetworkException(int errorCode, String detailMessage) {
        super(detailMessage);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
