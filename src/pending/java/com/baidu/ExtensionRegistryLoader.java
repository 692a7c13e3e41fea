package com.baidu;

public final class ExtensionRegistryLoader {
    /**
     * Looked up once when the class loads; null when the class is absent.
     */
    public static final Class<?> liteClass = loadLiteClass();

    /**
     * Any reflection failure falls back to a plain new lca.
     */
    public static lca createRegistry() {
        Class<?> cls = liteClass;
        if (cls != null) {
            try {
                return invokeStatic("newInstance");
            } catch (Exception unused) {
            }
        }
        return new lca();
    }

    /**
     * Same fallback pattern, returning the shared lca.d.
     */
    public static lca emptyRegistry() {
        Class<?> cls = liteClass;
        if (cls != null) {
            try {
                return invokeStatic("getEmptyRegistry");
            } catch (Exception unused) {
            }
        }
        return lca.d;
    }

    public static Class<?> loadLiteClass() {
        try {
            return Class.forName("com.baidu.jca");
        } catch (ClassNotFoundException unused) {
            return null;
        }
    }

    /**
     * Called only when liteClass is non-null. The named method must be static and take no
     * arguments.
     */
    public static final lca invokeStatic(String str) throws Exception {
        return (lca) liteClass.getDeclaredMethod(str, new Class[0]).invoke(null, new Object[0]);
    }
}
