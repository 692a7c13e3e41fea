package com.baidu;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's feature switches: on/off values by switch number (set from the settings screens and
 * the server's switch list) and named entries that the server's switch list left, kept in the
 * "switches" preferences. {@link #current} is the store of the app; an app upgrade clears it
 * ({@link #resetAll()}) or drops single entries ({@link #removeKey(String)}).
 */
public class SwitchStore {
    /** The store of the app. */
    public static final SwitchStore current = new SwitchStore();

    private static final String PREFS = "switches";

    private SharedPreferences prefs() {
        Context context = AppConfig3.getApplication();
        return context != null ? context.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
    }

    /** Turns the switch of this number on or off. */
    public void setSwitch(int id, boolean on) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean(String.valueOf(id), on).apply();
        }
    }

    /** Whether the switch of this number is on; {@code def} when it was never set. */
    public boolean getSwitch(int id, boolean def) {
        SharedPreferences prefs = prefs();
        return prefs != null ? prefs.getBoolean(String.valueOf(id), def) : def;
    }

    /** Drops a named entry. */
    public void removeKey(String key) {
        SharedPreferences prefs = prefs();
        if (prefs != null && key != null) {
            prefs.edit().remove(key).apply();
        }
    }

    /** Drops every switch, so each takes its default again. */
    public void resetAll() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
    }
}
