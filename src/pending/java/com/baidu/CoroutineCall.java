/*
 * Contract for a pending call that resumes a Kotlin Continuation of R, can fail or be cancelled,
 * and accepts a disposable handle.
 */
package com.baidu;

import kotlin.coroutines.Continuation;

public interface CoroutineCall<R> {
    Object processResult(ConcurrentNode.PendingOp op);

    Object processSignal(AtomicOpHolder atomicOpHolder);

    void setCallback(DisposableResource handle);

    void fail(Throwable th);

    Continuation<R> getResultHandler();

    boolean isCancelled();

    boolean isCompleted();
}
