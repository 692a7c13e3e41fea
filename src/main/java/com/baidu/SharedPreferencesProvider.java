package com.baidu;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The app's preference stores ({@link AppState.PrefProvider}): each name opens one
 * {@link SharedPreferencesWrapper} on first use and keeps it, so every caller of a name shares its
 * store (and its editor). The context is the application's ({@link AppState#getContext()}, else
 * {@link AppHolder#getApplication()}), read when a store is first opened.
 */
public class SharedPreferencesProvider implements AppState.PrefProvider {
    private final Map<String, PrefEditor> stores = new HashMap<>();

    @Override
    public synchronized PrefEditor get(String name) {
        // A store that the app's start added to the store manager (such as the byte store of the
        // numbered options) is the manager's.
        SharedPreferenceManager manager = KvStoreRegistry.manager;
        if (manager != null && manager.hasPreference(name)) {
            return manager.getPreference(name);
        }
        PrefEditor store = stores.get(name);
        if (store == null) {
            Context context = AppState.getContext() != null ? AppState.getContext() : AppHolder.getApplication();
            store = new SharedPreferencesWrapper(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context, name);
            stores.put(name, store);
        }
        return store;
    }

    /**
     * Copies every value of the old store into the store with this name (values already there are
     * overwritten) and saves them; the old store is left as it is.
     */
    @Override
    public void migrate(PrefEditor from, String name) {
        if (!(from instanceof SharedPreferencesWrapper)) {
            return;
        }
        PrefEditor to = get(name);
        if (to == from) {
            return;
        }
        for (Map.Entry<String, ?> entry : ((SharedPreferencesWrapper) from).preferences.getAll().entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value instanceof Boolean) {
                to.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                to.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                to.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                to.putFloat(key, (Float) value);
            } else if (value instanceof String) {
                to.putString(key, (String) value);
            } else if (value instanceof Set && to instanceof SharedPreferencesWrapper) {
                @SuppressWarnings("unchecked")
                Set<String> set = (Set<String>) value;
                ((SharedPreferencesWrapper) to).editor.putStringSet(key, set);
            }
        }
        to.apply();
    }
}
