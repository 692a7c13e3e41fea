/*
 * Callback that delivers one result value together with two boolean flags.
 */
package com.baidu;

public interface ResultCallback12<T> {
    void onResult(T t, boolean z, boolean z2);
}
