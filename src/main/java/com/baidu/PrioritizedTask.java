/*
 * Runnable base carrying a timeout and a dispatcher value; the no-argument constructor uses
 * timeout 0 and NoopDefault.INSTANCE.
 */
package com.baidu;

public abstract class PrioritizedTask implements Runnable {
    public long timeout;
    public ResettableValue dispatcher;

    public PrioritizedTask(long timeout, ResettableValue dispatcher) {
        this.timeout = timeout;
        this.dispatcher = dispatcher;
    }

    public PrioritizedTask() {
        this(0L, NoopDefault.INSTANCE);
    }
}
