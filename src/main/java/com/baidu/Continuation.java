package com.baidu;

import bolts.Task;

/**
 * Maps a finished task to the next result; any exception may be thrown. A copy of bolts'
 * Continuation over the library's {@link Task}.
 */
public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
