package com.baidu;

import java.util.ArrayList;
import java.util.List;

/**
 * The preference stores whose settings the keyboard has loaded: the settings loader registers the
 * store it read ({@link #register(PreferenceStore)}), and the application's start registers the
 * settings store of the app ({@link #register()}). Each store is kept once.
 */
public class PrefListenerRegistry {
    private static final PrefListenerRegistry INSTANCE = new PrefListenerRegistry();

    private final List<PreferenceStore> stores = new ArrayList<>();

    public static PrefListenerRegistry getInstance() {
        return INSTANCE;
    }

    /** Registers the app's settings store ({@link AppPrefs#legacyLog}) once it is open. */
    public void register() {
        register(AppPrefs.legacyLog);
    }

    /** Registers {@code store}; null or a store already registered is ignored. */
    public synchronized void register(PreferenceStore store) {
        if (store != null && !stores.contains(store)) {
            stores.add(store);
        }
    }
}
