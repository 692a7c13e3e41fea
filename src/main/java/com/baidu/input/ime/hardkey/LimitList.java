package com.baidu.input.ime.hardkey;

import java.util.LinkedList;

/**
 * A list that keeps at most a fixed number of items: adding one past the limit drops the oldest
 * (first) items.
 *
 * @param <E> the kind of item
 */
public class LimitList<E> extends LinkedList<E> {

    /** The limit of a list made without one. */
    public static final int DEFAULT_LIMIT = 10;

    private final int limit;

    public LimitList() {
        this(DEFAULT_LIMIT);
    }

    public LimitList(int limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("limit must be positive: " + limit);
        }
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }

    @Override
    public boolean add(E e) {
        super.add(e);
        while (size() > limit) {
            removeFirst();
        }
        return true;
    }
}
