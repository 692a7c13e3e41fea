/*
 * A two-argument function returning R, typed as a Kotlin Function.
 */
package com.baidu;

import kotlin.Function;

public interface TwoArgFunction<T1, T2, R> extends Function {
    R apply(T1 first, T2 second);
}
