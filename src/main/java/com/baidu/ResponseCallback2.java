package com.baidu;

/**
 * Answer of a network call that was enqueued: {@link #onSuc} with the parsed response body, or
 * {@link #onFail} with an error code and message. It is a {@link RequestCallback}, so that it can
 * be handed on to anything that takes one.
 */
public interface ResponseCallback2<T> extends RequestCallback<T> {
}
