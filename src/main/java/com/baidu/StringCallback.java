/*
 * Single-method callback that receives one string result.
 */
package com.baidu;

public interface StringCallback {
    void onResult(String s);
}
