package com.baidu;

/**
 * A callback that takes one value and returns nothing, such as a table filler handed a map to
 * fill or a runner handed a task to post.
 *
 * @param <T> the type of the value taken
 */
public interface Consumer5<T> {

    /**
     * Acts on the given value.
     */
    void accept(T value);
}
