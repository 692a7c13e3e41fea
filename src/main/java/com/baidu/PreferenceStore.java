package com.baidu;

/**
 * A store of settings values, read and written by a string key or by an int key (an index that
 * the store maps to its own key). Writers return the store so that writes chain, and take effect
 * on {@link #apply()} (in the background) or {@link #commit()} (at once).
 */
public interface PreferenceStore {

    boolean contains(String key);

    boolean contains(int key);

    boolean isEmpty();

    boolean getBoolean(String key, boolean def);

    boolean getBoolean(int key, boolean def);

    float getFloat(String key, float def);

    float getFloat(int key, float def);

    int getInt(String key, int def);

    int getInt(int key, int def);

    long getLong(String key, long def);

    long getLong(int key, long def);

    String getString(String key, String def);

    String getString(int key, String def);

    byte getByte(int key, byte def);

    short getShort(int key, short def);

    PreferenceStore putBoolean(String key, boolean value);

    PreferenceStore putBoolean(int key, boolean value);

    PreferenceStore putFloat(String key, float value);

    PreferenceStore putFloat(int key, float value);

    PreferenceStore putInt(String key, int value);

    PreferenceStore putInt(int key, int value);

    PreferenceStore putLong(String key, long value);

    PreferenceStore putLong(int key, long value);

    PreferenceStore putString(String key, String value);

    PreferenceStore putString(int key, String value);

    PreferenceStore putByte(int key, byte value);

    PreferenceStore putShort(int key, short value);

    /** Adds one to the byte stored under the key. */
    PreferenceStore incrementByte(int key);

    /** Adds one to the short stored under the key. */
    PreferenceStore incrementShort(int key);

    PreferenceStore remove(String key);

    PreferenceStore remove(int key);

    PreferenceStore clear();

    /** Writes the pending changes in the background. */
    void apply();

    /** Writes the pending changes now; false when that failed. */
    boolean commit();
}
