package com.baidu;

/**
 * A piece of work that a view keeps until its moment comes (for example the next touch or
 * draw), then runs once.
 */
public interface PendingTask {
    void execute();
}
