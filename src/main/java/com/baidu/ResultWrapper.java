package com.baidu;

/**
 * The arguments handed to a module's method in one piece, in their order.
 *
 * @param <T> the kind of argument
 */
public class ResultWrapper<T> {

    private final T[] values;

    @SafeVarargs
    public ResultWrapper(T... values) {
        this.values = values;
    }

    public int size() {
        return values == null ? 0 : values.length;
    }

    /** The argument at index, or null past the end. */
    public T get(int index) {
        return values != null && index >= 0 && index < values.length ? values[index] : null;
    }
}
