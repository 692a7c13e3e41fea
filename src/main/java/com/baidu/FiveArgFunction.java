/*
 * Adds five type parameters to Kotlin's Function2 and declares no methods of its own.
 */
package com.baidu;

import kotlin.jvm.functions.Function2;

public interface FiveArgFunction<T1, T2, T3, T4, T5> extends Function2 {
}
