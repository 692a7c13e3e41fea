package com.baidu;

/**
 * A preference store that reads and writes in one object: reads answer at once, writes are kept
 * until {@link #apply}. Put calls return the store so they can be chained. It is a
 * {@link PreferenceStore}, so it serves wherever one is asked for.
 */
public interface PrefEditor extends PreferenceStore {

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

    boolean contains(String key);

    int getInt(String key, int defaultValue);

    float getFloat(String key, float defaultValue);

    String getString(String key, String defaultValue);

    PrefEditor putInt(String key, int value);

    PrefEditor putFloat(String key, float value);

    PrefEditor putString(String key, String value);

    PrefEditor remove(String key);

    /** Drops every stored value. */
    PrefEditor clear();

    /** Saves the pending writes now; true when they were written. */
    boolean commit();

    boolean isEmpty();

    /** Whether a value is stored under the key with this id in {@link com.baidu.input.pub.PreferenceKeys}. */
    boolean contains(int keyId);

    /** Drops the value under the key with this id. */
    PrefEditor remove(int keyId);

    int getInt(int keyId, int defaultValue);

    long getLong(int keyId, long defaultValue);

    String getString(int keyId, String defaultValue);

    PrefEditor putInt(int keyId, int value);

    PrefEditor putLong(int keyId, long value);

    PrefEditor putString(int keyId, String value);

    /** Same as {@link #getBoolean(int, boolean)}. */
    default boolean readBoolean(int keyId, boolean defaultValue) {
        return getBoolean(keyId, defaultValue);
    }

    /** Same as {@link #getInt(int, int)}. */
    default int readInt(int keyId, int defaultValue) {
        return getInt(keyId, defaultValue);
    }

    /** Same as {@link #putBoolean(int, boolean)}. */
    default PrefEditor writeBoolean(int keyId, boolean value) {
        return putBoolean(keyId, value);
    }

    /** Same as {@link #putInt(int, int)}. */
    default PrefEditor writeInt(int keyId, int value) {
        return putInt(keyId, value);
    }

    /** Same as {@link #getBoolean(int, boolean)}. */
    default boolean getFlag(int keyId, boolean defaultValue) {
        return getBoolean(keyId, defaultValue);
    }

    /** Same as {@link #getBoolean(int, boolean)}. */
    default boolean getBooleanById(int keyId, boolean defaultValue) {
        return getBoolean(keyId, defaultValue);
    }

    /** Same as {@link #getInt(int, int)}. */
    default int getIntByKeyId(int keyId, int defaultValue) {
        return getInt(keyId, defaultValue);
    }

    /** Same as {@link #getInt(int, int)}. */
    default int getIntValue(int keyId, int defaultValue) {
        return getInt(keyId, defaultValue);
    }

    /** Same as {@link #getLong(int, long)}. */
    default long getLongById(int keyId, long defaultValue) {
        return getLong(keyId, defaultValue);
    }

    /** Same as {@link #getString(int, String)}. */
    default String getStringById(int keyId, String defaultValue) {
        return getString(keyId, defaultValue);
    }

    /** Same as {@link #putInt(int, int)}. */
    default PrefEditor putIntByIndex(int keyId, int value) {
        return putInt(keyId, value);
    }
}
