package com.baidu;

import kotlin.Function;

/**
 * 接受 3 个参数并返回结果的函数。 这是一个函数接口。
 * 这是 Function 的 3 元的专业化接口。
 *
 * @param <P1> 函数的第一个参数类型
 * @param <P2> 函数的第二个参数类型
 * @param <P3> 函数的第三个参数类型
 * @param <R> 函数结果的类型
 */
public interface TriFunction<P1, P2, P3, R> extends Function<R> {

    /**
     * Three-argument form. R is also the type given to BaseFunction.
     */
    R apply(P1 p1, P2 p2, P3 p3);
}
