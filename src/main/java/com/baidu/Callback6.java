/*
 * Single callback invoked with no arguments to signal that some work has completed.
 */
package com.baidu;

public interface Callback6 {
    void onComplete();
}
