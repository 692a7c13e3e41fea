/*
 * Checks whether a reflective Type is a primitive class, and maps primitive classes to their
 * wrapper classes.
 */
package com.baidu;

import java.lang.reflect.Type;

public final class PrimitiveUtils {
    public static boolean isPrimitive2(Type type) {
        // Only a Class can be primitive, so any other Type, such as a parameterized one, gives
        // false.
        return type instanceof Class< ? > && ((Class)type).isPrimitive();
    }

    /**
     * Each primitive class, void included, maps to its wrapper, and any other class comes back
     * unchanged: int.class gives Integer.class, while String.class stays String.class. The
     * unchecked casts hold because Integer.TYPE is typed Class<Integer>, and so on.
     */
    public static <T> Class<T> wrapPrimitive(Class<T> cls) {
        if (cls == Integer.TYPE) {
            return (Class<T>)Integer.class;
        }
        if (cls == Float.TYPE) {
            return (Class<T>)Float.class;
        }
        if (cls == Byte.TYPE) {
            return (Class<T>)Byte.class;
        }
        if (cls == Double.TYPE) {
            return (Class<T>)Double.class;
        }
        if (cls == Long.TYPE) {
            return (Class<T>)Long.class;
        }
        if (cls == Character.TYPE) {
            return (Class<T>)Character.class;
        }
        if (cls == Boolean.TYPE) {
            return (Class<T>)Boolean.class;
        }
        if (cls == Short.TYPE) {
            return (Class<T>)Short.class;
        }
        if (cls == Void.TYPE) {
            return (Class<T>)Void.class;
        }
        return cls;
    }
}
