package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input.pub.PreferenceKeys;

public class SettingsStore {
    public int themeMode;
    public PreferenceStore prefs = AppPrefs.prefs;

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

    private static volatile SettingsStore sInstance;

    /** The one settings store of the process, made on first use. */
    public static SettingsStore getInstance() {
        if (sInstance == null) {
            synchronized (SettingsStore.class) {
                if (sInstance == null) {
                    sInstance = new SettingsStore();
                }
            }
        }
        return sInstance;
    }

    /** How many clipboard records are kept: the clipboard's own setting, which its panel reads. */
    public int getClipCount() {
        return ClipboardConfig.getInstance().getClipCount();
    }

    public void setClipCount(int count) {
        ClipboardConfig.getInstance().setClipCount(count);
    }

    /** Whether the front quick access entry is switched on. */
    public boolean getEnabled() {
        return prefs != null && prefs.getBoolean("front_quick_access_enabled", false);
    }

    /** Whether the scene voice bar is switched on (场景面板, on by default). */
    public boolean isPredictionEnabled() {
        return VoiceGlobal.isSceneVoiceEnabled();
    }

    /** Whether the tiny voice entry is switched on (极简语音入口, on by default). */
    public boolean isVoiceEntryEnabled() {
        return VoiceGlobal.isTinyVoiceEnabled();
    }

    /** Whether network features are allowed (on by default). */
    public boolean isNetworkEnabled() {
        return prefs == null || prefs.getBoolean("network_enabled", true);
    }

    /** Whether the online mode is on: network allowed and a connection present. */
    public boolean isOnlineMode() {
        return isNetworkEnabled() && NetworkUtil.isNetworkConnected(AppConfig3.getApplication());
    }

    /**
     * What the text mode's voice entrance bar lists: the business scenes that the current editor
     * matched (empty when it matched none).
     */
    public java.util.List<VoiceSceneWhiteListBean> getTextSetting() {
        return BusinessSceneManager.getInstance().getScenes();
    }

    /** The voice setting bound to the voice mode's state, or "" when none is saved. */
    public String getVoiceSetting() {
        return prefs != null ? prefs.getString("voice_setting", "") : "";
    }

    /** The name of the keymap chosen for this mode, or "" when none is saved. */
    public String getKeymapName() {
        return prefs != null ? prefs.getString("keymap_name", "") : "";
    }
}
