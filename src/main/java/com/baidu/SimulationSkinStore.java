package com.baidu;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.input.simulation.SimulationSkinBean;

/**
 * The settings that the user chose for each simulation (mechanical keyboard) skin: its vibration
 * level, volume and switch (axis) type, kept by skin token, so that applying the skin again brings
 * them back (ThemeApplyTask).
 */
public final class SimulationSkinStore {
    private static final String PREFS = "simulation_skins";

    private SimulationSkinStore() {
    }

    private static SharedPreferences prefs() {
        Context context = AppConfig3.getApplication();
        return context != null ? context.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
    }

    /** The stored settings of the skin, or null when none were stored. */
    public static SimulationSkinBean load(String token) {
        SharedPreferences prefs = prefs();
        if (prefs == null || TextUtils.isEmpty(token)) {
            return null;
        }
        String value = prefs.getString(token, null);
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        if (parts.length != 3) {
            return null;
        }
        try {
            SimulationSkinBean bean = new SimulationSkinBean();
            bean.setVibrate(Integer.parseInt(parts[0]));
            bean.setVolume(Integer.parseInt(parts[1]));
            bean.setAxisType(Integer.parseInt(parts[2]));
            return bean;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Stores the settings of the skin. */
    public static void save(String token, SimulationSkinBean bean) {
        SharedPreferences prefs = prefs();
        if (prefs == null || TextUtils.isEmpty(token) || bean == null) {
            return;
        }
        prefs.edit().putString(token, bean.getVibrate() + "," + bean.getVolume() + "," + bean.getAxisType()).apply();
    }
}
