package com.baidu;

/**
 * Whether the voice key opens the alternate (system) voice input instead of the IME's own voice
 * view: the user chose it in the settings, or the IME's voice cannot run on this device.
 */
public final class VoiceModeChecker {
    private static final String KEY = "voice_use_alternate";

    private VoiceModeChecker() {
    }

    public static boolean shouldUseAlternate() {
        if (!DeviceRomInfo.supportsVoice()) {
            return true;
        }
        PrefEditor prefs = AppPrefs.defaultLog;
        return prefs != null && prefs.getBoolean(KEY, false);
    }
}
