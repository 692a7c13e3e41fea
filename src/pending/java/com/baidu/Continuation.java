package com.baidu;

/**
 * Maps a finished task to the next result; any exception may be thrown.
 */
public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
