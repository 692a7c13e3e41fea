/*
 * A Runnable whose run does nothing, for places that need a task but no work.
 */
package com.baidu;

public class NoopRunnable implements Runnable {
    @Override
    public void run() {
    }
}
