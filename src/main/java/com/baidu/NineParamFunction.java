/*
 * Nine type parameters over Kotlin's raw Function2; it adds no methods.
 */
package com.baidu;

import kotlin.jvm.functions.Function2;

public interface NineParamFunction<T1, T2, T3, T4, T5, T6, T7, T8, T9> extends Function2 {
}
