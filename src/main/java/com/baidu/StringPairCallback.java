/*
 * Callback that takes two strings and may throw any exception to its caller.
 */
package com.baidu;

public interface StringPairCallback {
    void onPair(String str, String str2) throws Exception;
}
