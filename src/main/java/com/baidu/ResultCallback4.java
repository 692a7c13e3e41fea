/*
 * Receives one String result through onResult, which may be null.
 */
package com.baidu;

public interface ResultCallback4 {
    void onResult(String str);
}
