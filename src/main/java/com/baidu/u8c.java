package com.baidu;

import kotlin.jvm.functions.Function1;

public interface u8c<T, V> extends kotlin.reflect.KProperty<V>, Function1<T, V> {

    /**
     * a_2 pairs KProperty.Getter with Function1, as u8c pairs KProperty with Function1.
     */
    interface a_2<T, V> extends kotlin.reflect.KProperty.Getter<V>, Function1<T, V> {
    }

    a_2<T, V> a();

    V get(T t);
}
