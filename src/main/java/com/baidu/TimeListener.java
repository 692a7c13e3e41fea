/*
 * Callback that receives one long time value whenever onElapsed fires.
 */
package com.baidu;

public interface TimeListener {
    void onElapsed(long time);
}
