/*
 * Holds the input method's settings as static fields, which other code reads directly, and fills
 * them from the legacy preference store in load. A store read looks up each preference by a
 * numeric key index through PreferenceKeys, converts, migrates or clamps some stored values, and
 * pushes several results on to other singletons such as SettingsManager2, ImeConfig, VoiceGlobal,
 * CorpusEditorState and MechanicalKbUtils. Unless the store is missing, both paths through load
 * then settle symbolMode from the symbol settings and reset the page cache. The skin helpers keep
 * skinName in step with the stored skin name, and getSkinName reads the stored name when the field
 * is still null.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.KeymapSplitType;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input.simulation.MechanicalKbUtils;
import com.baidu.skinrender.SkinType;

public final class ImeSettings2 {
    public static boolean deviceCheckPassed;
    public static boolean soundFeedbackEnabled;
    /**
     * Taken from KeyboardDefaults on each store read, not from a preference key.
     */
    public static byte soundIndex;
    public static int volumeLevel;
    /**
     * Set by load from one of three sources: key 215 when DeviceLevel.sCandidateIndex is not -1,
     * the mechanical-keyboard settings when those are enabled, or otherwise the mode stored under
     * key 350.
     */
    public static byte vibrateLevel;
    public static byte keyboardStyle;
    /**
     * After a store read this lies in -3..5: the raw level is clamped to 0..8 and then lowered by
     * 3.
     */
    public static byte softHeightLevel;
    public static boolean candidateBarEnabled;
    public static boolean legacyModeEnabled;
    public static boolean swipeEnabled;
    /**
     * Key 47, default 2; getCacheSize turns it into a size.
     */
    public static byte cacheLevel;
    /**
     * Both levels are forced to 1 on devices without NEON; otherwise they come from
     * PerformanceLevel.
     */
    public static int primaryLevel;
    public static int secondaryLevel;
    @Deprecated
    public static int legacyValue;
    @Deprecated
    public static boolean legacyFlag;
    /**
     * First character of key 54 minus '0'; the default "2" gives 2.
     */
    public static byte doublePinyinMode;
    public static boolean doubleClickEnabled;
    /**
     * 0 when key 124 is off; otherwise key 129 parsed as a byte, default 3.
     */
    public static byte autoHideLevel;
    /**
     * 2 whenever the symbol settings are fixed; otherwise a copy of symbolPreference.
     */
    public static byte symbolMode;
    public static int symbolPreference;
    public static boolean emojiPredictEnabled;
    public static boolean inputEnabled;
    public static boolean emoticonPredictEnabled;
    public static boolean inputAssistEnabled;
    public static boolean nightMode;
    public static boolean autoCapEnabled;
    public static byte punctuationMode;
    public static boolean autoSpaceEnabled;
    /**
     * Key 90 parsed as an int and cast to a byte, so only its low 8 bits are kept; -1 is the
     * default and the fallback.
     */
    public static byte gameModeType;
    public static boolean autoCorrectEnabled;
    public static boolean cellEnabled;
    public static boolean fuzzyEnabled;
    /**
     * Only raised from key 187 while below 1, so once it is 1 later loads leave it at 1.
     */
    public static byte firstLaunchFlag;
    public static boolean traditionalEnabled;
    public static boolean showGuide = true;
    public static boolean cloudEnabled;
    public static boolean showTips = true;
    public static boolean keySoundOn;
    public static int launchCount;
    public static boolean keyVibrateOn;
    public static int upgradeCount;
    /**
     * Key 43, first character minus '0'; a stored "1" is rewritten to "2" before it is converted.
     */
    public static byte candidateMode;
    public static boolean statsEnabled = true;
    public static byte associateMode;
    public static boolean privacyAgreed = true;
    public static boolean predictEnabled;
    public static boolean floatMode;
    public static boolean englishPredictEnabled;
    public static boolean wordPredictEnabled;
    /**
     * Starts at 255, but each store read replaces it with ScreenCapability.getRowCount().
     */
    public static int floatAlpha = 255;
    public static boolean smartPredictEnabled;
    public static boolean smsCodeEnabled;
    /**
     * Computed as wordPredictEnabled && smartPredictEnabled; load sets wordPredictEnabled true, so
     * in practice it follows key 40.
     */
    public static boolean predictActive;
    public static boolean corpusSyncEnabled;
    public static boolean corpusShareEnabled;
    public static byte keyPopupMode;
    public static boolean corpusBackupEnabled;
    public static boolean lowLatencyEnabled;
    /**
     * A fresh 32-byte array on each store read; slots 0..19 except 14 and 15 are filled only when
     * key 16 is on, and every other slot stays 0. applySwitchFlags passes it to the page cache.
     */
    public static byte[] switchFlags;
    /**
     * NON_SPLIT when boolean index 309 is off; otherwise the ordinal stored at index 310, SPLIT by
     * default.
     */
    public static KeymapSplitType splitType;
    /**
     * Set by applySkin, which stores "default" instead of an empty name; getSkinName fills it from
     * the store when null.
     */
    public static String skinName;
    public static String previousSkinName;
    public static boolean handwriteEnabled;
    /**
     * Derived as stored key 81 doubled plus 20: the default 2 gives 24, a stored 3 gives 26.
     */
    public static byte candidateFontSize;
    /**
     * Slots 0 and 1 come from keys 13 and 14, slot 2 from key 86, and load sets slot 3 true on
     * every store read; slot 3 decides the symbol-settings reset at the end of load.
     */
    public static boolean[] switches = new boolean[4];
    /** The skin mode that ImeConfig checks (2 skips the default for option 1934); nothing sets it, so it stays 0. */
    public static byte skinMode;
    /** The hint that the tiny voice entry bar shows when attached; null leaves the bar's hint as it is (nothing sets it). */
    public static String tinyVoiceHint;

    /**
     * Default for the key-350 vibration mode in load: 1 when VibratorHelper reports black-axis
     * type 1, otherwise 0.
     */
    public static int getDefaultVibrateMode() {
        AppMethodBeat.i(139640);
        if (VibratorHelper.getBlackAxisType() == 1) {
            AppMethodBeat.o(139640);
            return 1;
        }
        AppMethodBeat.o(139640);
        return 0;
    }

    /**
     * With fromPrefs false nothing is read from the store: rememberSymbol is false, and only the
     * symbol-mode step and the page-cache reset run. With fromPrefs true and no legacy store, it
     * returns before touching any field.
     */
    public static final void load(Context context, boolean fromPrefs) {
        AppMethodBeat.i(139627);
        boolean rememberSymbol;
        if (fromPrefs) {
            PreferenceStore preferenceStore = AppPrefs.legacyLog;
            if (preferenceStore == null) {
                AppMethodBeat.o(139627);
                return;
            }
            preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(146), true);
            launchCount = preferenceStore.getInt(PreferenceKeys.getInstance().getKey(100), 0);
            upgradeCount = preferenceStore.getInt(PreferenceKeys.getInstance().getKey(302), 0);
            // One read of key 60 sets statsEnabled, micKeyEnabled and KeyboardConfig.showHints to
            // the same value.
            KeyboardConfig.showHints = micKeyEnabled = statsEnabled = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(60), true);
            // The store is registered with PrefListenerRegistry, and the voice switches are
            // reloaded before the other settings are read.
            registerPreferences(preferenceStore);
            reloadVoice(preferenceStore);
            switches[0] = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(13), true);
            switches[1] = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(14), true);
            inputEnabled = true;
            // inputAssistEnabled copies inputEnabled, so both are true after every store read.
            inputAssistEnabled = inputEnabled;
            autoCapEnabled = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(67), true);
            autoSpaceEnabled = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(66), false);
            autoCorrectEnabled = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(65), true);
            fuzzyEnabled = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(56), false);
            traditionalEnabled = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(94), false);
            cloudEnabled = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(228), true);
            if (firstLaunchFlag < 1) {
                firstLaunchFlag = (byte) (preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(187), false) ? 1 : 0);
            }
            doubleClickEnabled = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(55), true);
            wordPredictEnabled = true;
            predictEnabled = true;
            englishPredictEnabled = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(39), true);
            smartPredictEnabled = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(40), true);
            predictActive = wordPredictEnabled && smartPredictEnabled;
            enableSpell = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(37), false);
            showTraceHint = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(11), true);
            soundIndex = KeyboardDefaults.getSoundIndex();
            volumeLevel = KeyboardDefaults.getVolumeLevel();
            lowLatencyEnabled = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(344), false);
            // A candidate index other than -1 takes priority and also serves as the default for
            // key 215; the mechanical-keyboard and key-350 branches run only when it is -1.
            int candidateIndex = DeviceLevel.sCandidateIndex;
            if (candidateIndex != -1) {
                vibrateLevel = (byte) preferenceStore.getInt(PreferenceKeys.getInstance().getKey(215), candidateIndex);
            } else if (MechanicalKbUtils.isEnabled()) {
                int soundType = MechanicalKbUtils.getSoundType();
                // When black-axis vibration is unsupported but the stored sound type is 16, the
                // default sound type for the current input context is saved in its place.
                if (!VibratorHelper.isBlackAxisSupported() && soundType == 16) {
                    MechanicalKbUtils.saveSoundType(MechanicalKbUtils.getDefaultSoundType(InputContext.getInstance().getCurrent()));
                }
                // With vibration sync on, the level comes from black_axis_vibrate_size in the
                // default store (default 2); otherwise from key 76 with the config's secondary
                // level as its default.
                if (VibratorHelper.isVibrationSyncEnabled()) {
                    vibrateLevel = (byte) AppPrefs.defaultLog.getInt("black_axis_vibrate_size", getDefaultBlackAxisSize());
                } else {
                    vibrateLevel = (byte) preferenceStore.getInt(PreferenceKeys.getInstance().getKey(76), VivoLraConfig.getSecondaryLevel());
                }
                // The level is capped at the tertiary level and the cap is saved back; for
                // example, with a tertiary level of 3 a stored 5 becomes 3.
                int tertiaryLevel = VivoLraConfig.getTertiaryLevel();
                if (vibrateLevel > tertiaryLevel) {
                    vibrateLevel = (byte) tertiaryLevel;
                    MechanicalKbUtils.saveVibrateLevel(tertiaryLevel);
                }
            } else {
                String vibrateModeKey = PreferenceKeys.getInstance().getKey(350);
                // A stored mode of 1 on a device without black-axis support removes the key, so
                // the next load falls back to getDefaultVibrateMode; this load still reads the
                // black-axis size, because vibrateMode stays 1.
                int vibrateMode = preferenceStore.getInt(vibrateModeKey, getDefaultVibrateMode());
                if (!VibratorHelper.isBlackAxisSupported() && vibrateMode == 1) {
                    preferenceStore.remove(vibrateModeKey).apply();
                }
                if (vibrateMode == 1) {
                    vibrateLevel = (byte) AppPrefs.defaultLog.getInt("black_axis_vibrate_size", getDefaultBlackAxisSize());
                } else {
                    vibrateLevel = (byte) preferenceStore.getInt(PreferenceKeys.getInstance().getKey(70), getDefaultVibrateLevel());
                }
            }
            // The mechanical keyboard's sound type is reapplied from key 78 on each store read.
            if (MechanicalKbUtils.isEnabled()) {
                MechanicalKbUtils.setSoundType(preferenceStore.getInt(PreferenceKeys.getInstance().getKey(78), MechanicalKbUtils.getDefaultSoundType(InputContext.getInstance().getCurrent())));
            }
            keySoundOn = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(42), true);
            keyVibrateOn = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(208), true);
            String string = preferenceStore.getString(PreferenceKeys.getInstance().getKey(43), String.valueOf(2));
            // The value "1" is no longer used and is migrated to "2"
            if ((String.valueOf(1)).equals(string)) {
                string = String.valueOf(2);
                preferenceStore.putString(PreferenceKeys.getInstance().getKey(43), string).apply();
            }
            if (string == null) {
                candidateMode = 2;
            } else {
                // The first character is taken as a digit; for example, "3" gives 3.
                candidateMode = (byte) (string.charAt(0) - '0');
            }
            handwriteEnabled = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(57), false);
            // Key 44 is converted like key 43, but without the "1" migration; the default "2"
            // gives 2.
            String string2 = preferenceStore.getString(PreferenceKeys.getInstance().getKey(44), "2");
            if (string2 == null) {
                associateMode = 2;
            }
            if (string2 != null) {
                associateMode = (byte) (string2.charAt(0) - '0');
            }
            // applySkin runs before previousSkinName is read, so skinName and the skin type are
            // already set from the stored name here.
            applySkin(getSavedSkinName());
            previousSkinName = preferenceStore.getString(PreferenceKeys.getInstance().getKey(80), ResourceStrings.defaultLabel);
            String string3 = preferenceStore.getString(PreferenceKeys.getInstance().getKey(12), "2");
            // A null string gives 1, while a missing key gives the default "2" and therefore 2.
            if (string3 == null) {
                keyPopupMode = 1;
            } else {
                keyPopupMode = (byte) (string3.charAt(0) - '0');
            }
            enableDoublePinyin = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(72), false);
            switches[2] = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(86), false);
            cellEnabled = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(109), true);
            switchFlags = new byte[32];
            if (preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(16), false)) {
                // Flags 0..19 are stored under keys 17..36; 14 and 15 are skipped
                for (byte index = 0; index < 20; index++) {
                    if (index != 14 && index != 15) {
                        // Flags 0, 1, 2, 6, 7 and 8 default to on; flag n is read from key n+17,
                        // so flag 19 comes from key 36.
                        boolean defaultOn = index == 0 || index == 1 || index == 2 || index == 6 || index == 7 || index == 8;
                        switchFlags[index] = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(index + 17), defaultOn) ? (byte) 1 : (byte) 0;
                    }
                }
            }
            switches[3] = true;
            candidateFontSize = (byte) ((preferenceStore.getInt(PreferenceKeys.getInstance().getKey(81), 2) << 1) + 20);
            if (DeviceRomInfo.isSupported()) {
                deviceCheckPassed = true;
            } else {
                deviceCheckPassed = false;
            }
            loadSoundFeedback(preferenceStore);
            // Byte.parseByte throws NumberFormatException on a non-numeric value, and this read is
            // not wrapped like the key-48 and key-90 reads.
            keyboardStyle = Byte.parseByte(preferenceStore.getString(PreferenceKeys.getInstance().getKey(58), String.valueOf(0)));
            Byte.parseByte(preferenceStore.getString(PreferenceKeys.getInstance().getKey(301), String.valueOf(2)));
            byte parseByte = Byte.parseByte(preferenceStore.getString(PreferenceKeys.getInstance().getKey(336), String.valueOf(0)));
            // ImeGlobal.abTestConfig is created here when missing; later steps (night mode, value
            // 20 and flag 1801) call it without a null check.
            if (ImeGlobal.abTestConfig == null) {
                ImeGlobal.abTestConfig = ImeConfig.getInstance();
            }
            ImeConfig configStore2 = ImeGlobal.abTestConfig;
            if (configStore2 != null) {
                // ImeConfig flag 2481 is on only when key 336 holds 1.
                configStore2.setFlag(2481, parseByte == 1);
            }
            legacyModeEnabled = false;
            enableKeySound = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(74), true);
            swipeEnabled = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(75), true);
            candidateBarEnabled = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(63), true);
            cacheLevel = (byte) preferenceStore.getInt(PreferenceKeys.getInstance().getKey(47), 2);
            try {
                // The index must be valid for ImeGlobal.defaultPalette: with a palette of 5
                // entries, a stored "7" or a non-numeric value both fall back to 0.
                languageIndex = Integer.parseInt(preferenceStore.getString(PreferenceKeys.getInstance().getKey(48), "0"));
                if (languageIndex < 0 || languageIndex >= ImeGlobal.defaultPalette.length) {
                    languageIndex = 0;
                }
            } catch (NumberFormatException unused) {
                languageIndex = 0;
            }
            fontSizeLevel = preferenceStore.getInt(PreferenceKeys.getInstance().getKey(49), 2);
            enableGestures = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(53), false);
            // Tablets read key 50 and phones key 51, both defaulting to true.
            if (DeviceUtils.isTablet()) {
                useAltLayout = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(50), true);
            } else {
                useAltLayout = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(51), true);
            }
            if (!DeviceRomInfo.hasNeon()) {
                primaryLevel = 1;
                secondaryLevel = 1;
            } else {
                primaryLevel = PerformanceLevel.getPrimary();
                secondaryLevel = PerformanceLevel.getSecondary();
            }
            String string4 = preferenceStore.getString(PreferenceKeys.getInstance().getKey(54), "2");
            if (string4 == null) {
                doublePinyinMode = 2;
            } else {
                doublePinyinMode = (byte) (string4.charAt(0) - '0');
            }
            symbolPreference = preferenceStore.getInt(PreferenceKeys.getInstance().getKey(160), 2);
            rememberSymbol = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(188), false);
            emojiPredictEnabled = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(111), true);
            emoticonPredictEnabled = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(112), true);
            // Split-screen with keyboardMode 1 forces night mode off; in system theme mode it
            // follows the system when follow-system is on and otherwise keeps its current value;
            // in any other case it takes ImeConfig flag 32.
            if (SettingsManager.getInstance().isSplitScreenMode() && ImeGlobal.keyboardMode == 1) {
                setNightMode(false);
            } else if (ImeGlobal.isSystemThemeMode()) {
                setNightMode(isFollowSystemMode() ? VivoNightModeHelper.isNightModeEnabled(AppConfig3.getAppContext()) : nightMode);
            } else {
                setNightMode(ImeGlobal.abTestConfig.getFlag(32));
            }
            if (preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(124), true)) {
                String string5 = preferenceStore.getString(PreferenceKeys.getInstance().getKey(129), "3");
                if (string5 == null) {
                    autoHideLevel = 3;
                } else {
                    autoHideLevel = Byte.parseByte(string5);
                }
            } else {
                autoHideLevel = 0;
            }
            String string6 = preferenceStore.getString(PreferenceKeys.getInstance().getKey(64), "0");
            if (string6 == null) {
                punctuationMode = (byte) Integer.parseInt("0");
            } else {
                punctuationMode = (byte) (string6.charAt(0) - '0');
            }
            // Runs only for a positive config value 20. The unit is the raw size divided by 6, and
            // a height below 120 scaled units is raised to 150: with size 180 and baseSize 2, the
            // unit is 30 and, since 180 < 240, the height becomes 300.
            int areaSize = ImeGlobal.abTestConfig.getValue(20);
            if (areaSize > 0) {
                ImeGlobal.candidateAreaUnit = (byte) (areaSize / 6);
                ImeGlobal.candidateAreaHeight = (short) areaSize;
                float height = ImeGlobal.candidateAreaHeight;
                float baseSize = AppConfig3.baseSize;
                // Heights below 120 scaled units are raised to 150 scaled units
                if (height < 120.0f * baseSize) {
                    ImeGlobal.candidateAreaHeight = (short) ((int) (baseSize * 150.0f));
                }
            }
            // A non-numeric key 90 resets the stored value to "-1" as well as the field, so the
            // next load reads it cleanly.
            try {
                String string7 = preferenceStore.getString(PreferenceKeys.getInstance().getKey(90), String.valueOf(-1));
                if (string7 != null) {
                    gameModeType = (byte) Integer.parseInt(string7);
                }
            } catch (Exception unused2) {
                preferenceStore.putString(PreferenceKeys.getInstance().getKey(90), String.valueOf(-1)).apply();
                gameModeType = -1;
            }
            floatMode = ScreenCapability.isFloatMode();
            // Float mode forces the candidate bar on, whatever key 63 held.
            if (!candidateBarEnabled && floatMode) {
                candidateBarEnabled = true;
            }
            ImeSettingsLoader.floatMode = ScreenCapability.getStrategy().isFixed();
            floatAlpha = ScreenCapability.getRowCount();
            // The system soft height service takes priority when present; otherwise the default
            // store is read under a portrait or landscape key, defaulting to
            // ImeConfig.getScaleLevel().
            if (VIVOUtils.hasSystemSoftHeight()) {
                softHeightLevel = (byte) ServiceLocator.getService().getLevel();
            } else if (AppConfig3.isPortrait) {
                softHeightLevel = (byte) AppPrefs.defaultLog.getInt("opt_port_soft_height", ImeConfig.getScaleLevel());
            } else {
                softHeightLevel = (byte) AppPrefs.defaultLog.getInt("opt_cand_soft_height", ImeConfig.getScaleLevel());
            }
            // Clamp the stored height to 0..8, then shift it to -3..5
            byte storedHeight = softHeightLevel;
            if (storedHeight < 0) {
                softHeightLevel = 0;
            } else if (storedHeight > 8) {
                softHeightLevel = 8;
            }
            // For example, a stored 10 is clamped to 8 and becomes 5, a stored -2 becomes 0 and
            // then -3, and a stored 4 becomes 1.
            softHeightLevel -= 3;
            privacyAgreed = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(197), false);
            preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(221), false);
            VoiceGlobal.setOfflineEnabled(preferenceStore.getBoolean("use_offline_voice", false));
            preferenceStore.getInt(PreferenceKeys.getInstance().getKey(234), 0);
            // The three corpus switches are stored here and also mirrored to CorpusEditorState.
            corpusSyncEnabled = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(308), true);
            corpusShareEnabled = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(317), true);
            corpusBackupEnabled = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(318), true);
            CorpusEditorState.setSyncEnabled(corpusSyncEnabled);
            CorpusEditorState.setShareEnabled(corpusShareEnabled);
            CorpusEditorState.setBackupEnabled(corpusBackupEnabled);
            smsCodeEnabled = preferenceStore.getBooleanByIndex(299, false);
            // The SMS code flow starts only when boolean index 347 is on (its default is the ROM
            // check), the ROM check is false and SMS is available.
            if (preferenceStore.getBooleanByIndex(347, VIVOUtils.isVivoRom()) && !VIVOUtils.isVivoRom() && SmsVerificationCodeManager.getInstance().isSmsAvailable()) {
                SmsVerificationCodeManager.getInstance().beginSmsCodeFlow(ImeGlobal.imeService, null);
            }
            if (!preferenceStore.getBooleanByIndex(309, true)) {
                splitType = KeymapSplitType.NON_SPLIT;
            } else {
                splitType = KeymapSplitType.fromOrdinal(preferenceStore.getIntByIndex(310, KeymapSplitType.SPLIT.ordinal()));
            }
        } else {
            rememberSymbol = false;
        }
        // load sets switches[3] true whenever it reads the store, so this reset to mode 0 and
        // disabled runs only on a call without the store while the slot is false and the symbol
        // settings are not customized.
        if (!switches[3] && !ConfigManager.getConfigService().getSymbolSettings().isCustomized()) {
            ConfigManager.getConfigService().getSymbolSettings().setMode((byte) 0);
            ConfigManager.getConfigService().getSymbolSettings().setEnabled(false);
        }
        // Fixed symbol settings override symbolPreference with 2. Config value 1801 is set to 2
        // only when flag 1801 is on, rememberSymbol (key 188) is true and the mode is 2, which
        // never happens on a call without the store.
        if (ConfigManager.getConfigService().getSymbolSettings().isFixed()) {
            symbolMode = 2;
        } else {
            symbolMode = (byte) symbolPreference;
            if (ImeGlobal.abTestConfig.getFlag(1801) && rememberSymbol && symbolMode == 2) {
                ImeGlobal.abTestConfig.setValue(1801, 2);
            }
        }
        // The page cache is reset at the end of every load that gets this far.
        ImeGlobal.getPageCache().reset();
        AppMethodBeat.o(139627);
    }

    /**
     * Whether the name is a default skin is recorded before an empty name is replaced with
     * "default". The stored skin type (key 145) is used only outside system theme mode; in system
     * theme mode SKIN_NORMAL is applied. Any exception is swallowed, so skinName may already have
     * changed when a later step fails.
     */
    public static void applySkin(String str) {
        AppMethodBeat.i(139628);
        boolean useNormalSkin = true;
        try {
            boolean isDefault = isDefaultSkin(str);
            SettingsManager2.getInstance().setDefaultSkin(isDefault);
            if (TextUtils.isEmpty(str)) {
                str = "default";
            }
            skinName = str;
            int ordinal = SkinType.SKIN_NORMAL.ordinal();
            PreferenceStore preferenceStore = AppPrefs.legacyLog;
            if (preferenceStore != null) {
                Logger5.info("bdimelog", "currSkin：" + skinName + ", time:" + preferenceStore.getInt("vivo_upgrade_noti_times", -1));
                ordinal = preferenceStore.getInt(PreferenceKeys.getInstance().getKey(145), SkinType.SKIN_NORMAL.ordinal());
            }
            if (!ImeGlobal.isSystemThemeMode()) {
                useNormalSkin = false;
            }
            if (useNormalSkin) {
                ordinal = SkinType.SKIN_NORMAL.ordinal();
            }
            SettingsManager2.getInstance().setSkinType(SkinType.fromByte((byte) ordinal));
        } catch (Exception unused) {
        }
        AppMethodBeat.o(139628);
    }

    /**
     * Default for black_axis_vibrate_size in the default store.
     */
    public static int getDefaultBlackAxisSize() {
        return 2;
    }

    /**
     * Written to the default store under the key that isFollowSystemMode reads.
     */
    public static void setFollowSystemMode(boolean followSystem) {
        AppMethodBeat.i(139637);
        AppPrefs.defaultLog.putBoolean("pref_key_follow_system_mode", followSystem);
        AppMethodBeat.o(139637);
    }

    /**
     * VoiceGlobal is reloaded first, then the voice bar switch (key 269) and the tiny voice entry
     * bar switch (key 272) are applied, both defaulting to true.
     */
    public static void reloadVoice(PreferenceStore preferenceStore) {
        AppMethodBeat.i(139635);
        VoiceGlobal.reload();
        VoiceGlobal.setVoiceBarSwitch(preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(269), true));
        VoiceGlobal.setTinyVoiceEntryBarSwitch(preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(272), true));
        AppMethodBeat.o(139635);
    }

    public static void registerPreferences(PreferenceStore preferenceStore) {
        AppMethodBeat.i(139634);
        PrefListenerRegistry.getInstance().register(preferenceStore);
        AppMethodBeat.o(139634);
    }

    /**
     * Reads key 142 from the legacy store, defaulting to ResourceStrings.defaultLabel; this does
     * not change skinName.
     */
    public static String getSavedSkinName() {
        AppMethodBeat.i(139631);
        String string = AppPrefs.legacyLog.getString(PreferenceKeys.getInstance().getKey(142), ResourceStrings.defaultLabel);
        AppMethodBeat.o(139631);
        return string;
    }

    public static void setSkinName(String str) {
        skinName = str;
    }

    public static int getDefaultVibrateLevel() {
        return 0;
    }

    public static int getDefaultSoundLevel() {
        return 0;
    }

    /**
     * Each cache level adds 128 to a base of 256; the default level 2 gives 512.
     */
    public static int getCacheSize() {
        return (cacheLevel << 7) + 256;
    }

    /**
     * Reads the stored name only while skinName is null; once applySkin or setSkinName has set it,
     * that value is returned.
     */
    public static String getSkinName() {
        AppMethodBeat.i(139642);
        if (skinName == null) {
            skinName = getSavedSkinName();
        }
        String str = skinName;
        AppMethodBeat.o(139642);
        return str;
    }

    /**
     * Replaces skinName with the stored name, so any value set earlier is discarded.
     */
    public static boolean reloadAndCheckDefaultSkin() {
        AppMethodBeat.i(139630);
        setSkinName(getSavedSkinName());
        boolean isDefault = isDefaultSkin(getSkinName());
        AppMethodBeat.o(139630);
        return isDefault;
    }

    /**
     * True when the stored follow-system preference is on or when ImeGlobal's shown flag is set.
     */
    public static boolean isFollowSystemMode() {
        AppMethodBeat.i(139638);
        boolean followSystem = AppPrefs.defaultLog.getBoolean("pref_key_follow_system_mode", false) || ImeGlobal.isWechatShown;
        AppMethodBeat.o(139638);
        return followSystem;
    }

    /**
     * Hands the current switchFlags array to the page cache.
     */
    public static void applySwitchFlags() {
        AppMethodBeat.i(139633);
        ImeGlobal.getPageCache().setPayload(switchFlags);
        AppMethodBeat.o(139633);
    }

    /**
     * Null, empty, ResourceStrings.defaultLabel, "default" and ResourceStrings.defaultDarkLabel
     * all count as the default skin; for example, the "default" that applySkin substitutes still
     * counts.
     */
    public static boolean isDefaultSkin(String str) {
        AppMethodBeat.i(139632);
        boolean isDefault = TextUtils.isEmpty(str) || str.equals(ResourceStrings.defaultLabel) || "default".equals(str);
        if (!isDefault && str.equals(ResourceStrings.defaultDarkLabel)) {
            isDefault = true;
        }
        AppMethodBeat.o(139632);
        return isDefault;
    }

    /**
     * Key 68, default true.
     */
    public static void loadSoundFeedback(PreferenceStore preferenceStore) {
        AppMethodBeat.i(139636);
        soundFeedbackEnabled = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(68), true);
        AppMethodBeat.o(139636);
    }

    public static void setNightMode(boolean enabled) {
        nightMode = enabled;
    }

    // Settings read by the keyboard and the core; kept here with the others.
    /** Whether handwriting takes the full screen (docked keyboard). */
    public static boolean hwFullscreen;
    /** Whether handwriting takes the full screen (floating keyboard). */
    public static boolean floatHwFullscreen;
    /** The variant (gear) of the current skin. */
    public static byte skinVariant;
    /** Vibration strength chosen in the settings. */
    public static byte vibrateSize;
    /** Index of the handwriting ink colour in the palette (key 48); 0 the default. */
    public static int languageIndex;
    /** Whether offline voice input is on. */
    public static boolean enableOfflineVoice;
    /** Whether the number pad has nine keys on every keyboard, the full one too (key 74). */
    public static boolean enableKeySound;
    /** Whether the hardware keyboard uses its alternate mode. */
    public static boolean useAlternateMode;
    /** Handwriting stroke width level, the brush setting (key 49); 2 the default. */
    public static int fontSizeLevel;
    /** The touch effect chosen for the skin. */
    public static byte skinIndex;
    /** Handwriting mode in portrait. */
    public static byte portraitHwMode;
    /** Handwriting mode in landscape. */
    public static byte landscapeHwMode;
    /** Whether the primary feature flag is on. */
    public static boolean flagN;
    /** Pages of candidates shown; 0 none. */
    public static int pageCount;
    /** Whether special-shape (notch) layouts are used. */
    public static boolean specialShapeEnabled;
    /** Whether the candidate bar keeps a fixed height. */
    public static boolean fixedCandHeight;
    /** How key popups show; 2 the default. */
    public static int popupMode = 2;
    /** Whether the space key starts voice input (key 60). */
    public static boolean micKeyEnabled;
    /** Whether the candidate bar floats over the keyboard. */
    public static boolean candidateFloating;
    /** Whether handwriting shows the arrow handles that move the cursor (key 53). */
    public static boolean enableGestures;
    /** Whether handwriting draws its ink with the trace optimisation (key 50 on tablets, 51 on phones). */
    public static boolean useAltLayout;
    /** Whether the floating keyboard's close hint may show. */
    public static boolean closeHintAllowed = true;
    /** Whether suggestions are allowed. */
    public static boolean sugAllowed;
    /** Whether the suggestion switch is on. */
    public static boolean sugSwitchOn;
    /** Offset of the candidates, in text sizes. */
    public static float candidateOffset;
    /** Whether the soft keyboard is the active input. */
    public static boolean softInputActive;
    /** Name of the keyboard font. */
    public static String fontName;
    /** Whether handwriting input is on. */
    public static boolean handwritingEnabled;
    /** Whether traditional Chinese input is on (key 37). */
    public static boolean enableSpell;
    /** The switch under key 11, handed to the core. */
    public static boolean showTraceHint;
    /** The switch under key 72, handed to the core. */
    public static boolean enableDoublePinyin;
    /** Flags of the key layout given to the core. */
    public static int keyLayoutFlag;
    /** Strength of haptic feedback given to the core. */
    public static int hapticLevel;
    /** Candidate style given to the core. */
    public static int showCandidates;
    /** Pending flag given to the core. */
    public static int pendingFlag;
    /** Handwriting mode page. */
    public static int pageIndex;
    /** Input mode of the pinyin keyboard. */
    public static byte pinyinMode;
    /** Japanese-style input mode. */
    public static byte inputStyle;
    /** Candidate mode of the secondary layout. */
    public static byte secondaryLayout;
    /** Key scale level for large densities. */
    public static int keyScaleLevel;
    /** Whether downloads need an explicit confirmation. */
    public static boolean strictDownloadMode;

    /** Height of the candidate bar (px) at the current text size. */
    public static int getCandidateHeight() {
        // For example, a text size of 1.5 gives 60 px.
        return Math.round(40 * AppConfig3.getTextSize());
    }

    /** Default size (px) of a keyboard item at the current text size. */
    public static int getDefaultSize() {
        // For example, a text size of 1.5 gives 72 px.
        return Math.round(48 * AppConfig3.getTextSize());
    }

    /** Whether the tiny voice's floating window is showing (its position store's flag). */
    public static boolean globalFlag;
}
