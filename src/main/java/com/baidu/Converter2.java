package com.baidu;

public interface Converter2<I, O> {
    O apply(I i);
}
