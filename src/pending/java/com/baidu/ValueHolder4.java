package com.baidu;

public interface ValueHolder4<T> {
    void addListener(Supplier3<T> supplier);

    T get();
}
