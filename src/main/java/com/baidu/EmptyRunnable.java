/*
 * Runnable base whose run stays abstract, so each subclass supplies the body.
 */
package com.baidu;

public abstract class EmptyRunnable implements Runnable {
    public abstract void run();
}
