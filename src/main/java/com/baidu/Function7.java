/*
 * Interface with seven type parameters that extends Kotlin's raw Function2.
 */
package com.baidu;

import kotlin.jvm.functions.Function2;

public interface Function7<T1, T2, T3, T4, T5, T6, T7> extends Function2 {
}
