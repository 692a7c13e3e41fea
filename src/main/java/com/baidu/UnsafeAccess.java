/*
 * Gets the JVM's `sun.misc.Unsafe` singleton once, in a static initializer, through reflection. It
 * also records whether the system property `rx.unsafe-disable` turns its use off. Callers should
 * check `isUnsafeAvailable` before calling `fieldOffset`, which uses `UNSAFE` without a null
 * check.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class UnsafeAccess {
    public static final Unsafe UNSAFE;

    public static final boolean UNSAFE_DISABLED;

    static {
        AppMethodBeat.i(106277);
        boolean z = false;
        // Any value of the property, even an empty one, sets the disabled flag; only its absence
        // leaves it false.
        if (System.getProperty("rx.unsafe-disable") != null) {
            z = true;
        }
        UNSAFE_DISABLED = z;
        Unsafe unsafe = null;
        try {
            Field declaredField = Unsafe.class.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            unsafe = (Unsafe) declaredField.get(null);
        } catch (Throwable ignored) {
        }
        UNSAFE = unsafe;
        AppMethodBeat.o(106277);
    }

    public static boolean isUnsafeAvailable() {
        return UNSAFE != null && !UNSAFE_DISABLED;
    }

    public static long fieldOffset(Class<?> cls, String str) {
        AppMethodBeat.i(106266);
        try {
            long objectFieldOffset = UNSAFE.objectFieldOffset(cls.getDeclaredField(str));
            AppMethodBeat.o(106266);
            return objectFieldOffset;
        } catch (NoSuchFieldException e) {
            InternalError internalError = new InternalError();
            internalError.initCause(e);
            AppMethodBeat.o(106266);
            throw internalError;
        }
    }
}
