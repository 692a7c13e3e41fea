/*
 * Reads a public static field of a class that is looked up by name through reflection.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Field;

/**
 * Reflection helper utility.
 */
public class ReflectUtils3 {
    
    public static Object getStaticFieldValue(String className, String fieldName) throws Exception {
        AppMethodBeat.i(5990);
        Class<?> clazz = Class.forName(className);
        Field f = clazz.getField(fieldName);
        // getField finds only public fields, inherited ones included; for a static field the
        // object passed to get is ignored. Lookup failures propagate to the caller.
        Object o = f.get(clazz);
        AppMethodBeat.o(5990);
        return o;
    }
}
