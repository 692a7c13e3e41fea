/*
 * Abstract queue base that only passes its int argument to the ConsumerIndexQueue constructor.
 */
package com.baidu;

public abstract class BoundedList<E> extends ConsumerIndexQueue<E> {
    public BoundedList(int i) {
        super(i);
    }
}
