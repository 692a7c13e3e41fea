/*
 * Receives completion, an error with code and message, or a result.
 */
package com.baidu;

public interface LauncherCallback {
    void onComplete();

    void onError(int code, String message);

    void onResult(boolean success, ResultData resultData);
}
