/*
 * Callback that reports readiness and receives string values.
 */
package com.baidu;

public interface Listener {
    boolean isReady();

    void onValue(String str);
}
