/*
 * Produces a value of type T for a reflected Java Type.
 */
package com.baidu;

import java.lang.reflect.Type;

public interface TypeResolver<T> {
    T resolve(Type type);
}
