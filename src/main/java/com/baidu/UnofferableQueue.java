/*
 * Base for RxJava fused queues whose offer always throws UnsupportedOperationException, so items
 * cannot be pushed in through it.
 */
package com.baidu;

public abstract class UnofferableQueue<T> implements io.reactivex.internal.fuseable.QueueDisposable<T> {

    @Override
    final public boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
