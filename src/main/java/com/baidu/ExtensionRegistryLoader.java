/*
 * Creates protobuf extension registries. The full ExtensionRegistry class is preferred when it is
 * on the classpath, and the lite one is used otherwise. The class is looked up once, when this
 * class initialises. Each factory calls the same-named static method on it by reflection and falls
 * back to the lite method on any failure.
 */
package com.baidu;

import com.google.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistryLoader {
    /**
     * Null when only the lite runtime is present.
     */
    public static final Class<?> liteClass = loadLiteClass();

    /**
     * Any reflection failure falls back to a plain new ExtensionRegistryLite (newInstance).
     */
    public static ExtensionRegistryLite createRegistry() {
        Class<?> cls = liteClass;
        if (cls != null) {
            try {
                return invokeStatic("newInstance");
            } catch (Exception unused) {
            }
        }
        return ExtensionRegistryLite.newInstance();
    }

    /**
     * Same fallback pattern, returning the shared empty registry.
     */
    public static ExtensionRegistryLite emptyRegistry() {
        Class<?> cls = liteClass;
        if (cls != null) {
            try {
                return invokeStatic("getEmptyRegistry");
            } catch (Exception unused) {
            }
        }
        return ExtensionRegistryLite.getEmptyRegistry();
    }

    public static Class<?> loadLiteClass() {
        try {
            return Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException unused) {
            return null;
        }
    }

    /**
     * Calls a no-argument static method of liteClass and casts the result. Callers check liteClass
     * for null first.
     */
    public static final ExtensionRegistryLite invokeStatic(String str) throws Exception {
        return (ExtensionRegistryLite) liteClass.getDeclaredMethod(str, new Class[0]).invoke(null, new Object[0]);
    }
}
