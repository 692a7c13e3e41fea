package com.baidu;

import android.graphics.Canvas;
import android.os.FtBuild;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class VersionUtil {
    /**
     * Read once, when the class loads, from the edit service.
     */
    public static final String VERSION_NAME;

    static {
        AppMethodBeat.i(152421);
        VERSION_NAME = ServiceHolder3.getInstance()
                .getEditService().getVersionName();
        AppMethodBeat.o(152421);
    }

    /**
     * Compares dotted numeric versions and returns -1, 0 or 1. Missing parts count as zero, so
     * "1.2" equals "1.2.0" and "1.10" is greater than "1.9". A non-numeric part throws
     * NumberFormatException.
     */
    public static int compareVersion(String varA, String varB) {
        AppMethodBeat.i(152420);
        if (varA.equals(varB)) {
            AppMethodBeat.o(152420);
            return 0;
        }

        int indexA = varA.indexOf("_");
        int indexB = varB.indexOf("_");
        // Text from the first "_" onward is dropped, as in "2.1_beta" to "2.1"; an underscore at
        // position 0 is kept.
        varA = 0 < indexA ? varA.substring(0, indexA) : varA;
        varB = 0 < indexB ? varB.substring(0, indexB) : varB;
        String[] primsA = varA.split("\\.");
        String[] primsB = varB.split("\\.");
        int length = Math.min(primsA.length, primsB.length);
        int k = 0;
        int r = 0;

        for (; k < length; ++k) {
            r = Integer.parseInt(primsA[k]) - Integer.parseInt(primsB[k]);
            if (r != 0) {
                break;
            }

        }

        // Once the shared parts are equal, the longer version wins only if one of its extra parts
        // is nonzero.
        if (r == 0) {
            for (int n = k; n < primsA.length; ++n) {
                if (0 < Integer.parseInt(primsA[n])) {
                    AppMethodBeat.o(152420);
                    return 1;
                }

            }

            while (k < primsB.length) {
                if (0 < Integer.parseInt(primsB[k])) {
                    AppMethodBeat.o(152420);
                    return -1;
                }

                ++k;
            }

            AppMethodBeat.o(152420);
            return 0;
        }

        AppMethodBeat.o(152420);
        return r > 0 ? 1 : -1;
    }

    /**
     * Whether this is an overseas build, as the vivo framework reports it.
     */
    public static boolean isOverSeas() {
        return FtBuild.isOverSeas();
    }

    /** The vivo ROM version (e.g. 14.0), 0 off a vivo ROM. */
    public static float getRomVersion() {
        return FtBuild.getRomVersion();
    }

    /** The vivo OS name ("vos", "funtouch", ...) from ro.vivo.os.name; "" when unset. */
    public static String getOsName() {
        String name = SystemPropertyHelper.getSystemProperty("ro.vivo.os.name");
        return name == null ? "" : name;
    }

    /** Whether the ROM is 16.0 or newer (and not an overseas build). */
    public static boolean isRomUp16_0() {
        return !isOverSeas() && getRomVersion() >= 16.0f;
    }

    /**
     * Finds a method by name and parameter types on the object's class or its superclasses
     * (declared or public), made accessible; null when there is none. A Class argument is searched
     * itself.
     */
    public static Method findMethod(Object target, String name, Class<?>[] paramTypes) {
        if (target == null || name == null) {
            return null;
        }
        Class<?>[] types = paramTypes == null ? new Class<?>[0] : paramTypes;
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, types);
                method.setAccessible(true);
                return method;
            } catch (Throwable ignored) {
                // look further up
            }
        }
        try {
            Method method = cls.getMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /** Finds a field by name on the object's class or its superclasses, made accessible; null if none. */
    public static Field findField(Object target, String name) {
        if (target == null || name == null) {
            return null;
        }
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (Throwable ignored) {
                // look further up
            }
        }
        return null;
    }

    /** Loads a class by name; null when it is not there. */
    public static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    /** Reads a field of the object (static when target is a Class); null when it cannot be read. */
    public static Object getFieldValue(Object target, String name) {
        Field field = findField(target, name);
        if (field == null) {
            return null;
        }
        try {
            return field.get(target instanceof Class ? null : target);
        } catch (Throwable e) {
            return null;
        }
    }

    /** Writes a field of the object; returns whether it was written. */
    public static boolean setFieldValue(Object target, String name, Object value) {
        Field field = findField(target, name);
        if (field == null) {
            return false;
        }
        try {
            field.set(target instanceof Class ? null : target, value);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** Calls the named method with the given parameter types; null when it is missing or fails. */
    public static Object invokeMethod(Object target, String name, Class<?>[] paramTypes, Object[] args) {
        Method method = findMethod(target, name, paramTypes);
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(target instanceof Class ? null : target, args);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Calls the named method, matching it by name and argument count (boxed arguments match
     * primitive parameters); null when none matches or the call fails.
     */
    public static Object invokeMethod(Object target, String name, Object... args) {
        if (target == null || name == null) {
            return null;
        }
        Object[] values = args == null ? new Object[0] : args;
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == values.length) {
                    try {
                        method.setAccessible(true);
                        return method.invoke(target instanceof Class ? null : target, values);
                    } catch (IllegalArgumentException mismatch) {
                        // another overload may fit
                    } catch (Throwable e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /** Sets the night mode of a canvas through vivo's Canvas.setNightMode, where the ROM has it. */
    public static void setCanvasNightMode(Canvas canvas, int mode) {
        invokeMethod(canvas, "setNightMode", new Class<?>[]{int.class}, new Object[]{mode});
    }

    /** Sets the night mode of a view through vivo's View.setNightMode, where the ROM has it. */
    public static void setViewNightMode(View view, int mode) {
        invokeMethod(view, "setNightMode", new Class<?>[]{int.class}, new Object[]{mode});
    }
}
