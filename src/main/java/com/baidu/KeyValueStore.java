/*
 * Abstract typed key-value storage with a getter and putter pair for each of String, string set,
 * int, float, long and boolean. Each getter also takes a fallback argument named defaultObj, and
 * subclasses supply the backing store.
 */
package com.baidu;

import java.util.Set;

public abstract class KeyValueStore {

    public abstract String getString(String key, String defaultObj);

    public abstract void putString(String key, String obj);


    public abstract Set<String> getStringSet(String key, Set<String> defaultObj);

    public abstract void putStringSet(String key, Set<String> obj);


    public abstract int getInt(String key, int defaultObj);

    public abstract void putInt(String key, int obj);


    public abstract float getFloat(String key, float defaultObj);

    public abstract void putFloat(String key, float obj);


    public abstract long getLong(String key, long defaultObj);

    public abstract void putLong(String key, long obj);


    public abstract boolean getBoolean(String key, boolean defaultObj);

    public abstract void putBoolean(String key, boolean obj);
}
