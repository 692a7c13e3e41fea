package com.baidu;

import android.content.Context;

/**
 * "Restore default settings" of the settings screen (SettingsPreferenceHandler, item 108): drops
 * what the settings screens wrote to the app's settings store ({@link AppPrefs#mainPrefs}) and
 * puts the keyboard's options back to their defaults ({@link ImeConfig#resetDefaults()}).
 */
public final class DataImportInstaller {

    private final Context context;

    public DataImportInstaller(Context context) {
        this.context = context;
    }

    /** Starts the restore on the single background executor, so the settings screen doesn't wait. */
    public void start() {
        ThreadPool2.getSingleExecutor().execute(this::restoreDefaults);
    }

    private void restoreDefaults() {
        if (AppPrefs.mainPrefs != null) {
            AppPrefs.mainPrefs.clear().apply();
        }
        ImeConfig.getInstance().resetDefaults();
    }
}
