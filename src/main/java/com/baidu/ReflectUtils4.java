/*
 * Calls a method by name on an object through reflection. It builds the parameter types from the
 * runtime classes of the arguments, then searches the object's class and its superclasses for a
 * declared method with exactly those types. A method found at any level, private ones included, is
 * made accessible and invoked. Otherwise an AndroidRuntimeException is thrown.
 */
package com.baidu;

import android.util.AndroidRuntimeException;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;

public class ReflectUtils4 {
    public static Object invokeMethod(Object object,String methodName,Object... args) throws Exception {

        AppMethodBeat.i(2270);
        Class clazz = object.getClass();
        // An argument that is null throws NullPointerException here at getClass, because there is
        // no class to read.
        Class[] paramTypes = new Class[args.length];
        int argsLen = args.length;
        for (int i = 0; i < argsLen;i++) {
            // Only Integer, Float, Double and Boolean are mapped to primitive types. A Long or
            // Short argument still looks for a Long or Short parameter, and Integer arguments
            // never match an Integer parameter.
            if (args[i].getClass() == Integer.class) {
                paramTypes[i] = Integer.TYPE;
            } else if (args[i].getClass() == Float.class) {
                paramTypes[i] = Float.TYPE;
            } else if (args[i].getClass() == Double.class) {
                paramTypes[i] = Double.TYPE;
            } else if(args[i].getClass() == Boolean.class)
            {
                paramTypes[i] = Boolean.TYPE;
            }else {
                // Types must match exactly. A String argument does not find a method declared with
                // an Object or CharSequence parameter.
                paramTypes[i] = args[i].getClass();
            }
        }
        Method method = null;
        // The walk stops before Object itself, so methods declared only on Object are never found.
        // Subclass declarations are tried first.
        for (; clazz != Object.class; clazz = clazz.getSuperclass()) {
            try {
                method = clazz.getDeclaredMethod(methodName,paramTypes);
                if (method != null) {
                    break;
                }
            } catch (Exception e) {
                //do nothing
            }
        }
        if (method != null) {
            method.setAccessible(true);
            // Exceptions thrown by the invoked method propagate out of invoke wrapped in
            // InvocationTargetException.
            Object ret = method.invoke(object,args);
            AppMethodBeat.o(2270);
            return ret;
        }else {
            AndroidRuntimeException mException = new AndroidRuntimeException("can not find method: "+methodName);
            AppMethodBeat.o(2270);
            throw mException;
        }
    }
}
