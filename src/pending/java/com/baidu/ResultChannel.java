package com.baidu;

import kotlin.coroutines.Continuation;

import java.util.concurrent.CancellationException;

/**
 * The receiving end of a channel of E. Each result comes wrapped in ReceiveResult.
 */
public interface ResultChannel<E> {
    void cancel(CancellationException p0);

    Object receive(Continuation<? super ReceiveResult<? extends E>> p0);

    Awaitable<ReceiveResult<E>> receiveClause();
}
