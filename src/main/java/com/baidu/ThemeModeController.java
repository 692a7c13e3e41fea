package com.baidu;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Switches the keyboard between day and night look when the user picks it (from the logo menu,
 * for one). {@link #apply(boolean)} flips the night mode; {@link #applyFollowSystem()} flips it too
 * and then follows the system's dark theme again once the keyboard's look matches it.
 */
public class ThemeModeController {
    /** Whether the keyboard's night mode follows the system's dark theme. */
    private static boolean followSystem = true;

    private final Context context;
    /** Where the switch came from (1: the logo menu). */
    private final byte source;

    public ThemeModeController(Context context, byte source) {
        this.context = context;
        this.source = source;
    }

    public byte getSource() {
        return source;
    }

    public static boolean isFollowingSystem() {
        return followSystem;
    }

    /** Flips night mode when toggle is set; night mode also needs to be enabled. */
    public void apply(boolean toggle) {
        SettingsManager2 settings = SettingsManager2.getInstance();
        if (toggle) {
            if (!settings.isNightMode()) {
                settings.setNightModeEnabled(true);
            }
            settings.setNightMode(!settings.isNightMode());
            // The keyboard's parts read the night mode where the settings load and the dark-mode
            // check keep it: the night flag (32), the candidates' and the settings' copies.
            boolean night = settings.isNightMode();
            ImeSettingsLoader.setCandidateEnabled(night);
            ImeSettings2.setNightMode(night);
            if (ImeGlobal.abTestConfig != null) {
                ImeGlobal.abTestConfig.setFlag(32, night);
            }
        }
    }

    /**
     * Flips night mode; while the result is the system's own dark-theme state the keyboard follows
     * the system again, otherwise the user's choice holds.
     */
    public void applyFollowSystem() {
        apply(true);
        followSystem = SettingsManager2.getInstance().isNightMode() == isSystemNight();
    }

    /** Whether the system's dark theme is on. */
    public boolean isSystemNight() {
        if (context == null) {
            return false;
        }
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
