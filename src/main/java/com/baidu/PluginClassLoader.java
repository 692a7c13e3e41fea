package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import dalvik.system.DexClassLoader;

public class PluginClassLoader extends DexClassLoader {
    /**
     * Loads child-first and throws ClassNotFoundException when nothing can load the class.
     */
    public PluginClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
    }

    /**
     * Looks only in this loader's own dex path, never the parent. A failure returns null.
     */
    public Class<?> loadClassSafely(String name) throws ClassNotFoundException {
        AppMethodBeat.i(24717);
        Class<?> clazz = findLoadedClass(name);
        if (clazz == null) {
            try {
                clazz = findClass(name);
            } catch (Throwable ignored) {
                // The failure is ignored; only the debug level is read.
                int level = DebugConfig.level;
            }
        }
        AppMethodBeat.o(24717);
        return clazz;
    }

    @Override // dalvik.system.BaseDexClassLoader, java.lang.ClassLoader
    public Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        boolean noParent;
        AppMethodBeat.i(24616);
        Class<?> clazz = findLoadedClass(name);
        if (clazz == null) {
            try {
                clazz = findClass(name);
            } catch (Throwable ignored) {
            }
            if (clazz == null) {
                try {
                    // Without a parent, findBootstrapClassOrNull is looked up via
                    // getDeclaredMethod on the runtime class only. Any failure is swallowed and
                    // clazz stays null.
                    if (getParent() != null) {
                        noParent = false;
                    } else {
                        noParent = true;
                    }
                    if (noParent) {
                        Class<?> cls = getClass();
                        clazz = (Class) cls.getDeclaredMethod("findBootstrapClassOrNull", String.class).invoke(this, name);
                    } else {
                        clazz = getParent().loadClass(name);
                    }
                } catch (Throwable ignored) {
                    // The failure is ignored; only the debug level is read.
                    int level = DebugConfig.level;
                }
            }
        }
        if (resolve) {
            resolveClass(clazz);
        }
        // Last fallback to the standard delegation. If that also throws, ClassNotFoundException
        // is thrown.
        if (clazz == null) {
            try {
                Class<?> loaded = super.loadClass(name, resolve);
                AppMethodBeat.o(24616);
                return loaded;
            } catch (Throwable ignored) {
                // The failure is ignored; only the debug level is read.
                int level = DebugConfig.level;
            }
            AppMethodBeat.o(24616);
            throw new ClassNotFoundException(name);
        }
        AppMethodBeat.o(24616);
        return clazz;
    }
}
