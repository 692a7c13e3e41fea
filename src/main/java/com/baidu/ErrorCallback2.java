/*
 * Callback that takes an exception together with an accompanying string.
 */
package com.baidu;

public interface ErrorCallback2 {
    void onError(Exception exc, String str);
}
