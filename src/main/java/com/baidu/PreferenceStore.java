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

    // ---- The option store's names for the same reads and writes, by int key. A write applies at once. ----

    default boolean readBoolean(int key, boolean def) {
        return getBoolean(key, def);
    }

    default byte readByte(int key, byte def) {
        return getByte(key, def);
    }

    default short readShort(int key, short def) {
        return getShort(key, def);
    }

    default int readInt(int key, int def) {
        return getInt(key, def);
    }

    default long readLong(int key, long def) {
        return getLong(key, def);
    }

    default boolean getBooleanByIndex(int key, boolean def) {
        return getBoolean(key, def);
    }

    default int getIntByIndex(int key, int def) {
        return getInt(key, def);
    }

    default String getStringByKey(int key, String def) {
        return getString(key, def);
    }

    /** Stores the value and applies the change. */
    default PreferenceStore writeBoolean(int key, boolean value) {
        putBoolean(key, value).apply();
        return this;
    }

    /** Stores the value and applies the change. */
    default PreferenceStore writeByte(int key, byte value) {
        putByte(key, value).apply();
        return this;
    }

    /** Stores the value and applies the change. */
    default PreferenceStore writeShort(int key, short value) {
        putShort(key, value).apply();
        return this;
    }

    /** Stores the value and applies the change. */
    default PreferenceStore writeLong(int key, long value) {
        putLong(key, value).apply();
        return this;
    }

    default PreferenceStore putStringByKey(int key, String value) {
        return putString(key, value);
    }

    default PreferenceStore putStringById(int key, String value) {
        return putString(key, value);
    }

    default PreferenceStore putIntByKeyId(int key, int value) {
        return putInt(key, value);
    }

    /** Removes the option and applies the change. */
    default PreferenceStore clearOption(int key) {
        remove(key).apply();
        return this;
    }

    /** Same as {@link #clearOption(int)}. */
    default PreferenceStore removeOption(int key) {
        return clearOption(key);
    }

    /**
     * Sets the adapter that turns int key ids into the store's string keys. Stores that keep
     * values by key id themselves (byte offsets) have no use for it and ignore it.
     */
    default void setKeyAdapter(KeyAdapter keyAdapter) {
    }
}
