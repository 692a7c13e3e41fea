/*
 * Callback that receives one string result together with a boolean flag.
 */
package com.baidu;

public interface KeyValueCallback {
    void onResult(String str, boolean z);
}
