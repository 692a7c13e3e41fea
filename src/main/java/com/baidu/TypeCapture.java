/*
 * Returns the first type argument of the direct parameterized superclass, so new
 * TypeCapture<List<String>>(){} gives List<String>; otherwise checkArgument throws
 * IllegalArgumentException.
 */
package com.baidu;

import com.google.common.base.Preconditions;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeCapture<T> {
    public final Type getTypeArgument() {
        Type genericSuperclass = this.getClass().getGenericSuperclass();
        Preconditions.checkArgument(genericSuperclass instanceof ParameterizedType, "%s isn't parameterized", new Object[]{genericSuperclass});
        return ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
    }
}
