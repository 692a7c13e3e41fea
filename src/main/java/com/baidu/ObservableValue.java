/*
 * Interfaces that tie a ValueSource to listener types, one of which also consumes values.
 */
package com.baidu;

public interface ObservableValue<V> extends ValueSource<V> {

    public interface Listener<V> {
    }

    public interface ObservableListener<V> extends Listener<V>, ValueConsumer<V> {
    }
}
