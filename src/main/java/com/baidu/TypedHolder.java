package com.baidu;

public interface TypedHolder<T> {
}
