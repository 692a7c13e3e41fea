/*
 * Resolves class names to Class objects through a two-level cache, keyed first by ClassLoader and
 * then by name, so that a successful lookup is not repeated for the same loader. isFragmentClass
 * turns a failed lookup into false. loadFragmentClass wraps failures in
 * Fragment.InstantiationException with a message that says which check failed.
 */
package com.baidu;

import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;

public class FragmentFactory {
    /**
     * An inner map is created the first time a loader is seen, and no code here ever removes
     * entries.
     */
    public static final SimpleArrayMap<ClassLoader, SimpleArrayMap<String, Class<?>>> classCache = new SimpleArrayMap<>();

    public Fragment instantiate(ClassLoader classLoader, String className) {
        throw null;
    }

    public static boolean isFragmentClass(ClassLoader classLoader, String className) {
        try {
            return Fragment.class.isAssignableFrom(loadClass(classLoader, className));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static Class<?> loadClass(ClassLoader classLoader, String className) throws ClassNotFoundException {
        SimpleArrayMap<String, Class<?>> classMap = classCache.get(classLoader);
        if (classMap == null) {
            classMap = new SimpleArrayMap<>();
            classCache.put(classLoader, classMap);
        }
        Class<?> clazz = classMap.get(className);
        if (clazz != null) {
            return clazz;
        }
        // Passing false loads the class without running its static initializers. Only successful
        // results are cached, so a missing name is searched again on every call.
        Class<?> loadedClass = Class.forName(className, false, classLoader);
        classMap.put(className, loadedClass);
        return loadedClass;
    }

    public static Class<? extends Fragment> loadFragmentClass(ClassLoader classLoader, String className) {
        try {
            return (Class<? extends Fragment>) loadClass(classLoader, className);
        } catch (ClassNotFoundException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Unable to instantiate fragment ");
            sb.append(className);
            sb.append(": make sure class name exists");
            // The ClassNotFoundException is kept as the cause so the loader's own failure stays
            // visible.
            throw new Fragment.InstantiationException(sb.toString(), e);
        } catch (ClassCastException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Unable to instantiate fragment ");
            sb.append(className);
            sb.append(": make sure class is a valid subclass of Fragment");
            throw new Fragment.InstantiationException(sb.toString(), e);
        }
    }
}
