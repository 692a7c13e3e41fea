package com.baidu;

public abstract class PrioritizedTask implements Runnable {
    public long timeout;
    public TaskMode dispatcher;

    public PrioritizedTask(long timeout, TaskMode dispatcher) {
        this.timeout = timeout;
        this.dispatcher = dispatcher;
    }

    /**
     * Defaults to a zero timeout and the NoopDefault dispatcher.
     */
    public PrioritizedTask() {
        this(0L, NoopDefault.INSTANCE);
    }
}
