package com.baidu;

/**
 * A preference store that reads and writes in one object: reads answer at once, writes are kept
 * until {@link #apply}. Put calls return the store so they can be chained.
 */
public interface PrefEditor {

    boolean getBoolean(String key, boolean defaultValue);

    long getLong(String key, long defaultValue);

    PrefEditor putBoolean(String key, boolean value);

    PrefEditor putLong(String key, long value);

    /** Saves the pending writes in the background. */
    void apply();

    /** Reads a flag by its id in {@link com.baidu.input.pub.PreferenceKeys}. */
    boolean getBoolean(int keyId, boolean defaultValue);

    /** Writes a flag by its id in {@link com.baidu.input.pub.PreferenceKeys}. */
    PrefEditor putBoolean(int keyId, boolean value);
}
