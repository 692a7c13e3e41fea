package com.baidu;

/**
 * Reports numbered errors of the input core. Each report goes to the error log with its code, so
 * that the code and its message can be found again.
 */
public class ErrorReporter3 {

    private static final String TAG = "ErrorReport";

    /** Reports error {@code code} with {@code message}. */
    public static void report(int code, String message) {
        Logger13.error(TAG, "code=" + code + " " + message);
    }
}
