/*
 * Abstract Callable base that takes an int at construction, with a shared static defaultPriority
 * of 1.
 */
package com.baidu;

import java.util.concurrent.Callable;

public abstract class PriorityCallable<T> implements Callable<T> {
    public static int defaultPriority = 1;

    public PriorityCallable(int i) {
    }
}
