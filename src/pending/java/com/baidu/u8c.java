package com.baidu;

import kotlin.jvm.functions.Function1;

public interface u8c<T, V> extends s8c<V>, Function1<T, V> {

    /**
     * a_2 pairs s8c.b with u6c, as u8c pairs s8c with u6c.
     */
    interface a_2<T, V> extends s8c.b<V>, Function1<T, V> {
    }

    a_2<T, V> a();

    V get(T t);
}
