/*
 * Callback that hands back one string result.
 */
package com.baidu;

public interface StringCallback2 {
    void onResult(String resultToken);
}
