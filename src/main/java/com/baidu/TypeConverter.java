package com.baidu;

import java.lang.reflect.Type;

/**
 * 提供一个接口 用于 声明一个 类型转换的接口
 */
public interface TypeConverter {

    /**
     * Converts s to targetType. supports reports whether a target class is handled.
     */
    Object convert(Object s, Type targetType);

    boolean supports(Class<?> targetType);
}
