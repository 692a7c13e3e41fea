/*
 * Generic callback with separate paths for a result and a throwable.
 */
package com.baidu;

public interface ResultCallback20<ResultType> {
    void onError(Throwable throwable);

    void onSuccess(ResultType result);
}
