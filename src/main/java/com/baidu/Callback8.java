/*
 * Single-method callback interface with a no-argument completion hook, onDone.
 */
package com.baidu;

public interface Callback8 {
    void onDone();
}
