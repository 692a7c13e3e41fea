package com.baidu;

/**
 * A two-argument function that returns an R; it also counts as a kotlin Function.
 */
public interface BinaryCallback<P1, P2, R> extends kotlin.Function<R> {
    R apply(P1 p1, P2 p2);
}
