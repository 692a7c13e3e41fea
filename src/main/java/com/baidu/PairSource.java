/*
 * Marker interface naming a two-type-parameter Kotlin Function; it adds no members.
 */
package com.baidu;

import kotlin.Function;

public interface PairSource<T1, T2> extends Function {
}
