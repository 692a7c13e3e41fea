package com.baidu;

/**
 * Turns the error code of a failed download (ResponseCallback2.onFail) into the result code that
 * a download job keeps (DownloadResultProvider.getResultCode), where 0 stands for success.
 */
public final class DownloadErrors {
    /**
     * The result code for a failure whose code the request layer gave without one. Any value
     * but 0 says "failed".
     */
    public static final int UNKNOWN = -1;

    private DownloadErrors() {
    }

    /** The failure's own code, or {@link #UNKNOWN} where it is 0 (which would read as success). */
    public static int toResultCode(int errorCode) {
        return errorCode != 0 ? errorCode : UNKNOWN;
    }
}
