/*
 * Callback with a start notification and a per-tick long value.
 */
package com.baidu;

public interface Ticker {
    void onStart();

    void onTick(long j);
}
