/*
 * A Kotlin function marker with four type parameters; it declares no methods of its own.
 */
package com.baidu;

import kotlin.Function;

public interface QuadFunction<T1, T2, T3, T4> extends Function {
}
