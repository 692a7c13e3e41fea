package com.baidu;

/**
 * An item that sorts by its priority.
 */
public interface PriorityItem extends Comparable<PriorityItem> {

    /** The item's priority; lower values sort first. */
    int getPriority();
}
