package com.baidu;

/**
 * Interface definition for a generic error notice that indicates something went wrong.
 */
public interface ErrorCallback {

    /**
     * Triggers when an error occurs.
     *
     * @param code     Code for the respective error.
     * @param contents Error details in the string form.
     */
    void onError(int code, String contents);
}
