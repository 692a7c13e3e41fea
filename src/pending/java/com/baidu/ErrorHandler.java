package com.baidu;

/**
 * Subclasses must implement onError along with whatever Callback3 requires.
 */
public abstract class ErrorHandler implements Callback3<Throwable, KotlinUnit> {

    /**
     * 处理错误
     *
     * @param error 错误原因
     */
    public abstract void onError(Throwable error);
}
