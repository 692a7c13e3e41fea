/*
 * Reflection helpers that look up fields and methods by name, walking from a class up through its
 * superclasses and stopping before Object, then make the member accessible and read or invoke it.
 * The find methods feed the get and invoke methods. Most wrappers turn any lookup or invocation
 * failure into a null result, while invokeMethodAuto throws instead.
 */
package com.baidu;

import android.util.AndroidRuntimeException;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtils2 {
    /**
     * Looks up an exact declared signature on obj's class or an ancestor and invokes it. A null
     * result can mean no such method, a failed call, or a method that returned null or void.
     */
    public static Object invokeMethod(Object obj, String methodName, Class<?>[] paramsTypes, Object[] args) {
        AppMethodBeat.i(89133);
        Method method = findMethod(obj, methodName, paramsTypes);
        if (method == null) {
            AppMethodBeat.o(89133);
            return null;
        }
        try {
            method.setAccessible(true);
            Object result = method.invoke(obj, args);
            AppMethodBeat.o(89133);
            return result;
        } catch (Exception e) {
            AppMethodBeat.o(89133);
            return null;
        }
    }

    /**
     * Reads a field by name from obj's class chain; null covers a null obj, a missing field, a
     * failed read and a field whose value is null.
     */
    public static Object getFieldValue(Object obj, String fieldName) {
        AppMethodBeat.i(89141);
        Field field = findField(obj, fieldName);
        if (field == null) {
            AppMethodBeat.o(89141);
            return null;
        }
        field.setAccessible(true);
        try {
            Object object = field.get(obj);
            AppMethodBeat.o(89141);
            return object;
        } catch (Exception e) {
            AppMethodBeat.o(89141);
            return null;
        }
    }

    /**
     * Derives the lookup signature from the arguments' runtime classes, so overload choice follows
     * the values passed. A null argument makes getClass throw NullPointerException, and an
     * unmatched name or signature throws AndroidRuntimeException.
     */
    public static Object invokeMethodAuto(Object obj, String methodName, Object... args) throws Exception {
        AppMethodBeat.i(89134);
        Class<?> clazz = obj.getClass();
        Class[] classArr = new Class[args.length];
        int length = args.length;
        // Boxed primitives are looked up by their primitive parameter types
        for (int i = 0; i < length; i++) {
            // Example: for args (5, "a") the signature becomes (int, String); Long, Short, Byte
            // and Character values keep their boxed classes, so they match only boxed parameters.
            if (args[i].getClass() == Integer.class) {
                classArr[i] = Integer.TYPE;
            } else if (args[i].getClass() == Float.class) {
                classArr[i] = Float.TYPE;
            } else if (args[i].getClass() == Double.class) {
                classArr[i] = Double.TYPE;
            } else if (args[i].getClass() == Boolean.class) {
                classArr[i] = Boolean.TYPE;
            } else {
                classArr[i] = args[i].getClass();
            }
        }
        Method method = null;
        // Each failed getDeclaredMethod moves one level up. getDeclaredMethod throws rather than
        // returning null, so the loop ends either on a match or when the chain reaches Object.
        while (clazz != Object.class) {
            try {
                method = clazz.getDeclaredMethod(methodName, classArr);
                if (method != null) {
                    break;
                }
            } catch (Exception e) {
                clazz = clazz.getSuperclass();
            }
        }
        if (method == null) {
            AndroidRuntimeException androidRuntimeException = new AndroidRuntimeException("can not find method: " + methodName);
            AppMethodBeat.o(89134);
            throw androidRuntimeException;
        }
        method.setAccessible(true);
        Object invoke = method.invoke(obj, args);
        AppMethodBeat.o(89134);
        return invoke;
    }

    /**
     * Loads the class by name and invokes a static method found by exact declared signature in it
     * or a superclass, with a null receiver; a missing class, missing method or failed call all
     * return null.
     */
    public static Object invokeStaticMethod(String clazzName, String methodName, Class<?>[] paramsTypes, Object[] args) {
        AppMethodBeat.i(89136);
        try {
            Class cls = Class.forName(clazzName);
            Method findMethodInHierarchy = findMethodInHierarchy(cls, methodName, paramsTypes);
            if (findMethodInHierarchy == null) {
                AppMethodBeat.o(89136);
                return null;
            }
            findMethodInHierarchy.setAccessible(true);
            Object invoke = findMethodInHierarchy.invoke(null, args);
            AppMethodBeat.o(89136);
            return invoke;
        } catch (Exception e) {
            AppMethodBeat.o(89136);
            return null;
        }
    }

    /**
     * Unlike invokeMethodAuto, this uses getMethod with the arguments' boxed runtime classes, so
     * only public methods, declared or inherited, whose parameter types equal those classes match.
     * A method taking int is not found for an Integer argument, and the call logs the message and
     * returns null.
     */
    public static Object invokeStaticMethodAuto(String clazzName, String methodName, Object... parameters) {
        AppMethodBeat.i(89139);
        try {
            Class cls = Class.forName(clazzName);
            Class[] classes = new Class[parameters.length];
            int length = parameters.length;
            for (int i = 0; i < length; i++) {
                classes[i] = parameters[i].getClass();
            }
            Method method = cls.getMethod(methodName, classes);
            method.setAccessible(true);
            Object invoke = method.invoke(null, parameters);
            AppMethodBeat.o(89139);
            return invoke;
        } catch (Exception e) {
            Logger13.debug("RefUtils", "invokeStaticMethod " + e.getMessage());
            AppMethodBeat.o(89139);
            return null;
        }
    }

    public static Field findField(Object obj, String fieldName) {
        AppMethodBeat.i(89150);
        if (obj == null) {
            AppMethodBeat.o(89150);
            return null;
        }
        Field findFieldInHierarchy = findFieldInHierarchy(obj.getClass(), fieldName);
        AppMethodBeat.o(89150);
        return findFieldInHierarchy;
    }

    /**
     * Returns the first field of that name found from clazz upward, so a subclass field hides a
     * same-named superclass field; Object and interfaces are not searched.
     */
    public static Field findFieldInHierarchy(Class<?> clazz, String fieldName) {
        AppMethodBeat.i(89152);
        while (clazz != Object.class) {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                AppMethodBeat.o(89152);
                return field;
            } catch (Exception e) {
                clazz = clazz.getSuperclass();
            }
        }
        AppMethodBeat.o(89152);
        return null;
    }

    public static Method findMethod(Object obj, String methodName, Class<?>[] paramsTypes) {
        AppMethodBeat.i(89155);
        Method findMethodInHierarchy = findMethodInHierarchy(obj.getClass(), methodName, paramsTypes);
        AppMethodBeat.o(89155);
        return findMethodInHierarchy;
    }

    /**
     * Walks from clazz toward Object with exact parameter types and returns the nearest
     * declaration, so a subclass override wins over the superclass version; null means the chain
     * was exhausted.
     */
    public static Method findMethodInHierarchy(Class<?> clazz, String methodName, Class<?>[] paramsTypes) {
        Class<?> clazz2 = clazz;
        AppMethodBeat.i(89158);
        while (clazz2 != Object.class) {
            try {
                Method declaredMethod = clazz2.getDeclaredMethod(methodName, paramsTypes);
                AppMethodBeat.o(89158);
                return declaredMethod;
            } catch (Exception e) {
                clazz2 = clazz2.getSuperclass();
            }
        }
        AppMethodBeat.o(89158);
        return null;
    }
}
