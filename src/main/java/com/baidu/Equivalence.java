package com.baidu;

/**
 * Strategy that decides when two values count as the same and what hash they get, so that hash
 * tables such as ChainedHashMap can key on something other than equals/hashCode. Two values that
 * are equal here must hash alike.
 *
 * @param <T> the type of the values compared
 */
public abstract class Equivalence<T> {

    /**
     * True when a and b count as the same value.
     */
    public abstract boolean isEqual(T a, T b);

    /**
     * Hash code of t, consistent with isEqual.
     */
    public abstract int hash(T t);
}
