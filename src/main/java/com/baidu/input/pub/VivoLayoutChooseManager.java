package com.baidu.input.pub;

import android.text.TextUtils;

import com.baidu.AppPrefs;
import com.baidu.PrefEditor;

/**
 * The keyboard layout chooser for users who come from an older version: after an upgrade the
 * layout chooser is offered to them ("os_2_old_user", until "choose_layout_already" is set), and
 * the layout bar of the choose-layout view shows for them ("from_os_2_old_user"). A fresh
 * install sets neither. Reached as {@code VivoLayoutChooseManager.Companion.getInstance()}.
 */
public final class VivoLayoutChooseManager {
    public static final Companion Companion = new Companion();

    private static final VivoLayoutChooseManager INSTANCE = new VivoLayoutChooseManager();

    /** The holder of the one instance. */
    public static final class Companion {
        private Companion() {
        }

        public VivoLayoutChooseManager getInstance() {
            return INSTANCE;
        }
    }

    private VivoLayoutChooseManager() {
    }

    /** After an upgrade from {@code lastVersion} (empty: a fresh install), the chooser is offered. */
    public void migrateLayout(String lastVersion) {
        PrefEditor prefs = AppPrefs.prefs;
        if (prefs != null && !TextUtils.isEmpty(lastVersion)) {
            prefs.putBoolean("os_2_old_user", true).apply();
        }
    }

    /** After an upgrade from {@code lastVersion}, the choose-layout view shows its layout bar. */
    public void migrateSettings(String lastVersion) {
        PrefEditor prefs = AppPrefs.prefs;
        if (prefs != null && !TextUtils.isEmpty(lastVersion)) {
            prefs.putBoolean("from_os_2_old_user", true).apply();
        }
    }
}
