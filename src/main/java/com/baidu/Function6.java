/*
 * Generic interface with six type parameters that adds nothing to Kotlin's raw Function2.
 */
package com.baidu;

import kotlin.jvm.functions.Function2;

public interface Function6<T1, T2, T3, T4, T5, T6> extends Function2 {
}
