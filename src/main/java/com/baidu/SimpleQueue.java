/*
 * Minimal queue contract: offer adds, poll may throw, plus clear and isEmpty.
 */
package com.baidu;

public interface SimpleQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T poll() throws Exception;
}
