package com.baidu;

import android.app.Application;

/**
 * Where the process's named key-value stores are reached: the one {@link SharedPreferenceManager}
 * that registers them (addPreference), opens them (getPreference) and logs how long each took to
 * build. The app's start sets {@link #manager}; it is null until then.
 */
public final class KvStoreRegistry {

    /** The process's store manager; set once by the app's start. */
    public static SharedPreferenceManager manager;

    private KvStoreRegistry() {
    }

    /** Creates the process's store manager; the stores are then added to it by name. */
    public static void init(Application application) {
        manager = new SharedPreferenceManager(application);
    }
}
