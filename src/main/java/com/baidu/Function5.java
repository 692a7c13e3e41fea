/*
 * Function type with five parameter types and a result type R, extending Kotlin's Function marker.
 */
package com.baidu;

import kotlin.Function;

public interface Function5<P1, P2, P3, P4, P5, R> extends Function<R> {

}
