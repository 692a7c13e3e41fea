package com.baidu;

/**
 * Holds two fixed storage name constants, "mmkv" and "default", with static getters that return
 * them unchanged.
 */
public final class StorageNames {

    public static final String mmkvName = "mmkv";
    public static final String defaultName = "default";

    public static final String getMmkvName() {
        return mmkvName;
    }

    public static final String getDefaultName() {
        return defaultName;
    }

}
