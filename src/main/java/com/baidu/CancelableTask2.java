/*
 * Adds cancellation to a ResultLoader, with the result type passed through unchanged.
 */
package com.baidu;

public interface CancelableTask2<T> extends ResultLoader<T> {

    /**
     * 取消任务
     */
    void cancel();

}
