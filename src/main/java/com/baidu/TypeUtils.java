package com.baidu;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Helpers over reflected generic types.
 */
public final class TypeUtils {

    private TypeUtils() {
    }

    /**
     * The type argument at index of the parameterized type; a wildcard gives its upper bound, so
     * {@code List<? extends Foo>} gives Foo.
     */
    public static Type getParameterUpperBound(int index, ParameterizedType type) {
        Type[] arguments = type.getActualTypeArguments();
        if (index < 0 || index >= arguments.length) {
            throw new IllegalArgumentException("Index " + index + " not in range [0," + arguments.length + ") for " + type);
        }
        Type argument = arguments[index];
        if (argument instanceof WildcardType) {
            return ((WildcardType) argument).getUpperBounds()[0];
        }
        return argument;
    }

    /** The class that the type erases to: {@code List<String>} gives List, a type variable Object. */
    public static Class<?> getRawType(Type type) {
        if (type == null) {
            throw new NullPointerException("type == null");
        }
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            Type component = ((GenericArrayType) type).getGenericComponentType();
            return Array.newInstance(getRawType(component), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Unexpected type " + type + " of " + type.getClass().getName());
    }
}
