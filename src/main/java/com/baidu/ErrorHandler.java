package com.baidu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error callback in Kotlin function form: subclasses implement onError and invoke.
 */
public abstract class ErrorHandler implements Function1<Throwable, Unit> {

    /**
     * 处理错误
     *
     * @param error 错误原因
     */
    public abstract void onError(Throwable error);
}
