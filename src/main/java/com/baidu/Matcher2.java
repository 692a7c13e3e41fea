package com.baidu;

/**
 * A filter that also maps: {@link #test} tells whether an input matches, {@link #apply} gives the
 * result for it. Registered by key in {@link ComponentRegistry3}.
 *
 * @param <I> the input type
 * @param <R> the result type
 */
public interface Matcher2<I, R> {

    /** Whether the input matches. */
    boolean test(I input);

    /** The result for the input, or null when there is none. */
    R apply(I input);
}
