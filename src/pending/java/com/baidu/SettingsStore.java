package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.PreferenceKeys;

public class SettingsStore {
    public int themeMode;
    public PreferenceStore prefs = LogChannels.preferenceStore;

    public void saveLevel(int eventType) {
        AppMethodBeat.i(151303);
        if (prefs != null) {
            String key = getPrefKey();
            prefs.putInt(key, toLevel(eventType));
            // A level of 0..10 always fits in a byte.
            ImeSettingsLoader.skinVariant = (byte) toLevel(eventType);
            prefs.apply();
        }
        AppMethodBeat.o(151303);
    }

    public void setThemeMode(int themeMode) {
        AppMethodBeat.i(151304);
        ImeSettingsLoader.skinIndex = themeMode;
        KeyboardDefaults.setVolumeLevel(themeMode);
        this.themeMode = themeMode;
        AppMethodBeat.o(151304);
    }

    /**
     * Mode 0 and every other mode store the level under different keys.
     */
    public final String getPrefKey() {
        AppMethodBeat.i(151305);
        String key = themeMode == 0 ? PreferenceKeys.getInstance().getKey(71)
                : PreferenceKeys.getInstance().getKey(198);
        AppMethodBeat.o(151305);
        return key;
    }

    /**
     * Maps 0..100 to 0..10 by truncating tenths; for example, 57 gives 5. Out-of-range input gives
     * 0.
     */
    public final int toLevel(int value) {
        int level = 0;
        if (value >= 0 && value <= 100) {
            level = (int) (double) (value * 0.1F);
        }
        return level;
    }
}
