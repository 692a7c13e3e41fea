/*
 * Callback that receives a string result together with an integer code.
 */
package com.baidu;

public interface ResultCallback10 {
    void onResult(String data, int code);
}
