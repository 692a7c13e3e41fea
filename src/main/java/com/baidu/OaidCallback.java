package com.baidu;

/**
 * Told how reading the device's OAID went.
 */
public interface OaidCallback {
    /** The id was read (success); supported and limited say what the device reported with it. */
    void onResult(boolean success, String oaid, boolean supported, boolean limited);

    void onFailure(int code, boolean supported, boolean limited);

    void onException(Throwable throwable);
}
