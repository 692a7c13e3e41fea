/*
 * Allocates a new array of length i with tArr's runtime component type.
 */
package com.baidu;

import java.lang.reflect.Array;

public final class ArrayUtils {
    public static <T> T[] newArray(T[] tArr, int i) {
        return (T[]) ((Object[]) Array.newInstance(tArr.getClass().getComponentType(), i));
    }
}
