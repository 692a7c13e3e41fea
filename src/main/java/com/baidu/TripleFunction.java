package com.baidu;

import kotlin.Function;

/**
 * Marker interface over kotlin.Function that declares no methods.
 */
public interface TripleFunction<T1, T2, T3> extends Function {
}
