/*
 * A task that runs and can be ordered against values of T.
 */
package com.baidu;

public interface PrioritizedRunnable<T> extends Runnable, Comparable<T> {
}
