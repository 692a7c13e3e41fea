/*
 * Callback that receives one string result through onResult.
 */
package com.baidu;

public interface StringCallback3 {
    void onResult(String str);
}
