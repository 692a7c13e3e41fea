/*
 * Two reflection helpers: isSimpleType tells whether a class is a primitive, String, or one of the
 * boxed wrapper classes including Void, and getRawClass reduces a Type to its raw Class.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ReflectUtils {

    public static boolean isSimpleType(Class<?> clazz) {
        AppMethodBeat.i(28486);
        // isPrimitive covers int, boolean and the rest, and also void.class; a null clazz throws
        // NullPointerException here.
        if (clazz.isPrimitive()) {
            AppMethodBeat.o(28486);
            return true;
        }
        // These are exact equals checks, so other Number types such as BigDecimal or AtomicInteger
        // fall through to false.
        if (clazz.equals(String.class)) {
            AppMethodBeat.o(28486);
            return true;
        }
        if (clazz.equals(Integer.class)) {
            AppMethodBeat.o(28486);
            return true;
        }
        if (clazz.equals(Long.class)) {
            AppMethodBeat.o(28486);
            return true;
        }
        if (clazz.equals(Double.class)) {
            AppMethodBeat.o(28486);
            return true;
        }
        if (clazz.equals(Float.class)) {
            AppMethodBeat.o(28486);
            return true;
        }
        if (clazz.equals(Boolean.class)) {
            AppMethodBeat.o(28486);
            return true;
        }
        if (clazz.equals(Short.class)) {
            AppMethodBeat.o(28486);
            return true;
        }
        if (clazz.equals(Character.class)) {
            AppMethodBeat.o(28486);
            return true;
        }
        if (clazz.equals(Byte.class)) {
            AppMethodBeat.o(28486);
            return true;
        }
        if (clazz.equals(Void.class)) {
            AppMethodBeat.o(28486);
            return true;
        }
        AppMethodBeat.o(28486);
        return false;
    }

    public static Class<?> getRawClass(Type type) {
        AppMethodBeat.i(28490);
        // A plain Class is returned unchanged.
        if (type instanceof Class) {
            Class<?> cls = (Class) type;
            AppMethodBeat.o(28490);
            return cls;
        } else if (type instanceof ParameterizedType) {
            // Recurses on the raw type, so List<String> yields List.class.
            Class<?> rawClass = getRawClass(((ParameterizedType) type).getRawType());
            AppMethodBeat.o(28490);
            return rawClass;
        } else {
            // Type variables, wildcards, generic arrays and null all land here and throw
            // IllegalArgumentException.
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("TODO");
            AppMethodBeat.o(28490);
            throw illegalArgumentException;
        }
    }
}
