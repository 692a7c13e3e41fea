package com.baidu;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.selects.SelectClause1;

import java.util.concurrent.CancellationException;

/**
 * The receiving end of a channel of E. Each result comes wrapped in ChannelResult.
 */
public interface ResultChannel<E> {
    void cancel(CancellationException p0);

    Object receive(Continuation<? super ChannelResult<? extends E>> p0);

    SelectClause1<ChannelResult<E>> receiveClause();
}
