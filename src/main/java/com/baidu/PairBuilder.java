/*
 * Creates a Kotlin Pair from two values of any types.
 */
package com.baidu;

import kotlin.Pair;

public final class PairBuilder {
    public static final <A, B> Pair<A, B> of(A a, B b) {
        return new Pair<>(a, b);
    }
}
