package com.baidu;

/**
 * Brings the key-value stores of an earlier version up to date at the start: values that an
 * earlier version kept in a plain preferences file under the name of a store that is now an MMKV
 * store move into that store (the old file is emptied, so this happens once).
 */
public final class StorageUpgrade {
    /** The stores that were plain preference files before they were MMKV stores. */
    static final String[] MMKV_STORES = {StorageNames.mmkvName, "ABTEST_CONFIG_MMKV"};

    private StorageUpgrade() {
    }

    public static void run() {
        SharedPreferenceManager manager = KvStoreRegistry.manager;
        if (manager == null) {
            return;
        }
        for (String name : MMKV_STORES) {
            manager.copySharedPreferences(manager.getPreference(name), name);
        }
    }
}
