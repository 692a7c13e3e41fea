package com.baidu;

import java.lang.reflect.Type;

public interface JsonTypeSerializer<T> {
    JsonTreeNode serialize(T src, Type typeOfSrc, JsonSerializeContext context);
}
