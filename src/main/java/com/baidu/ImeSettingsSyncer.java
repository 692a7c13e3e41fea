/*
 * Pushes keyboard preferences and global settings into the input core's configuration through
 * IptCoreManager.getCoreConfig(). The listener created in the constructor forwards each changed
 * key and value to onPreferenceChange. That method matches the key against PreferenceKeys indices
 * and writes one core entry. reset() pushes the whole state at once, reading ImeSettings2 globals,
 * AppPrefs.legacyLog, ImeGlobal and the running ImeService. It hands byte-coded modes to the
 * static apply* mappers, which translate them into core values. setFlagPair updates a global
 * feature flag and then re-runs reset.
 */
package com.baidu;

import android.content.Context;

import androidx.preference.Preference;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;
import com.baidu.input.pub.PreferenceKeys;

import java.util.List;

public class ImeSettingsSyncer implements PreferenceSettings {
    /**
     * Returns true in every case, so the preference change is always accepted even when
     * onPreferenceChange returns false for an unknown key or a non-Boolean value.
     */
    public Preference.OnPreferenceChangeListener preferenceChangeListener;

    public ImeSettingsSyncer() {
        AppMethodBeat.i(139684);
        this.preferenceChangeListener = (preference, newValue) -> {
            AppMethodBeat.i(139718);
            onPreferenceChange(preference.getKey(), newValue);
            AppMethodBeat.o(139718);
            return true;
        };
        AppMethodBeat.o(139684);
    }

    @Override // com.baidu.PreferenceSettings
    public void setTitleRes(int resId) {
    }

    @Override // com.baidu.PreferenceSettings
    public void setupWithRes(Context ctx, int resId) {
        AppMethodBeat.i(139691);
        // The resId argument is passed on as a mode number, so only 0 and 1 change the core
        // setting.
        applyHandwritingMode(resId);
        AppMethodBeat.o(139691);
    }

    @Override // com.baidu.PreferenceSettings
    public void setPayload(byte[] data) {
    }

    @Override // com.baidu.PreferenceSettings
    public void applyFlags(boolean isEnabled, boolean hasFlags) {
        AppMethodBeat.i(139688);
        // Whatever the arguments, this fires a key click with a fixed code through the platform
        // environment.
        IptCoreManager.getPlatformEnv().actKeyClick(57417, 0, 0, 0, null);
        AppMethodBeat.o(139688);
    }

    @Override // com.baidu.PreferenceSettings
    public void setFlagPair(boolean enabled, boolean hasFlags) {
        AppMethodBeat.i(139686);
        // Slot 70 becomes true only when hasFlags and ImeSettings2.flagN are both true; the full
        // configuration is then pushed again.
        ImeGlobal.featureFlags[70] = hasFlags && ImeSettings2.flagN;
        reset();
        AppMethodBeat.o(139686);
    }

    @Override // com.baidu.PreferenceSettings
    public void setFlagPairAlt(boolean enabled, boolean hasFlags) {
    }

    @Override // com.baidu.PreferenceSettings
    public void setEnabledFlag(boolean enabled) {
        AppMethodBeat.i(139693);
        // Writes the flag straight into the SPELL_CHECK entry.
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.SPELL_CHECK, enabled);
        AppMethodBeat.o(139693);
    }

    @Override // com.baidu.PreferenceSettings
    public void setVisibleFlag(boolean visible) {
        AppMethodBeat.i(139695);
        // Writes the flag straight into the SYNC_ENABLED entry, which reset recomputes from
        // isFeatureEnabled.
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.SYNC_ENABLED, visible);
        AppMethodBeat.o(139695);
    }

    @Override // com.baidu.PreferenceSettings
    public Preference.OnPreferenceChangeListener getSummaryProvider() {
        // Returns the change listener built in the constructor, the same instance on every call.
        return this.preferenceChangeListener;
    }

    /**
     * Each branch compares name with PreferenceKeys.getInstance().getKey(index). A matching
     * Boolean value is written to its core entry and returns true, a matching non-Boolean returns
     * false, and an unknown key returns false. A null name throws at the first equals call.
     */
    public boolean onPreferenceChange(String name, Object value) {
        AppMethodBeat.i(139717);
        if (name.equals(PreferenceKeys.getInstance().getKey(13))) {
            if (value instanceof Boolean) {
                boolean showSection1 = (Boolean) value;
                IptCoreManager.getCoreConfig().set(CoreConfigKeys.SECTION_0, showSection1);
                AppMethodBeat.o(139717);
                return true;
            }
            AppMethodBeat.o(139717);
            return false;
        } else if (name.equals(PreferenceKeys.getInstance().getKey(14))) {
            if (value instanceof Boolean) {
                boolean showSection2 = (Boolean) value;
                IptCoreManager.getCoreConfig().set(CoreConfigKeys.SECTION_1, showSection2);
                AppMethodBeat.o(139717);
                return true;
            }
            AppMethodBeat.o(139717);
            return false;
        } else if (name.equals(PreferenceKeys.getInstance().getKey(16))) {
            if (value instanceof Boolean) {
                boolean symbols = (Boolean) value;
                IptCoreManager.getCoreConfig().set(CoreConfigKeys.SYMBOLS, symbols);
                AppMethodBeat.o(139717);
                return true;
            }
            AppMethodBeat.o(139717);
            return false;
        } else if (name.equals(PreferenceKeys.getInstance().getKey(37))) {
            if (value instanceof Boolean) {
                boolean spellCheck = (Boolean) value;
                // Besides updating the core, this records in the default preferences that the
                // value was set from the settings screen.
                AppPrefs.defaultPreference.putBoolean("pref key_set_big5_from_setting", true);
                IptCoreManager.getCoreConfig().set(CoreConfigKeys.SPELL_CHECK, spellCheck);
                AppMethodBeat.o(139717);
                return true;
            }
            AppMethodBeat.o(139717);
            return false;
        } else if (name.equals(PreferenceKeys.getInstance().getKey(40))) {
            if (value instanceof Boolean) {
                boolean fuzzy = (Boolean) value;
                IptCoreManager.getCoreConfig().set(CoreConfigKeys.FUZZY, fuzzy);
                AppMethodBeat.o(139717);
                return true;
            }
            AppMethodBeat.o(139717);
            return false;
        } else if (name.equals(PreferenceKeys.getInstance().getKey(42))) {
            if (value instanceof Boolean) {
                boolean autoCorrect = (Boolean) value;
                IptCoreManager.getCoreConfig().set(CoreConfigKeys.AUTO_CORRECT, autoCorrect);
                AppMethodBeat.o(139717);
                return true;
            }
            AppMethodBeat.o(139717);
            return false;
        } else if (name.equals(PreferenceKeys.getInstance().getKey(11))) {
            if (value instanceof Boolean) {
                boolean traceHint = (Boolean) value;
                IptCoreManager.getCoreConfig().set(CoreConfigKeys.TRACE_HINT, traceHint);
                AppMethodBeat.o(139717);
                return true;
            }
            AppMethodBeat.o(139717);
            return false;
        } else if (name.equals(PreferenceKeys.getInstance().getKey(94))) {
            if (value instanceof Boolean) {
                boolean swipeInput = (Boolean) value;
                IptCoreManager.getCoreConfig().set(CoreConfigKeys.SWIPE_INPUT, swipeInput);
                AppMethodBeat.o(139717);
                return true;
            }
            AppMethodBeat.o(139717);
            return false;
        } else if (name.equals(PreferenceKeys.getInstance().getKey(208))) {
            if (value instanceof Boolean) {
                boolean keyLayout = (Boolean) value;
                IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_LAYOUT, keyLayout);
                AppMethodBeat.o(139717);
                return true;
            }
            AppMethodBeat.o(139717);
            return false;
        } else if (name.equals(PreferenceKeys.getInstance().getKey(72))) {
            if (value instanceof Boolean) {
                boolean doublePinyin = (Boolean) value;
                IptCoreManager.getCoreConfig().set(CoreConfigKeys.DOUBLE_PINYIN, doublePinyin);
                AppMethodBeat.o(139717);
                return true;
            }
            AppMethodBeat.o(139717);
            return false;
        } else if (name.equals(PreferenceKeys.getInstance().getKey(351))) {
            if (value instanceof Boolean) {
                boolean enterSend = (Boolean) value;
                IptCoreManager.getCoreConfig().set(CoreConfigKeys.ENTER_SEND, enterSend);
                AppMethodBeat.o(139717);
                return true;
            }
            AppMethodBeat.o(139717);
            return false;
        } else if (name.equals(PreferenceKeys.getInstance().getKey(352))) {
            if (value instanceof Boolean) {
                boolean autoCap = (Boolean) value;
                IptCoreManager.getCoreConfig().set(CoreConfigKeys.AUTO_CAP, autoCap);
                AppMethodBeat.o(139717);
                return true;
            }
            AppMethodBeat.o(139717);
            return false;
        } else if (name.equals(PreferenceKeys.getInstance().getKey(359))) {
            if (value instanceof Boolean) {
                Boolean showFlag = (Boolean) value;
                // ScreenFlags is updated before the core so that a later reset, which reads
                // ScreenFlags.isEnabled, writes the same value.
                ScreenFlags.setEnabled(showFlag.booleanValue());
                IptCoreManager.getCoreConfig().set(CoreConfigKeys.SCREEN_FLAG, showFlag.booleanValue());
                AppMethodBeat.o(139717);
                return true;
            }
            AppMethodBeat.o(139717);
            return false;
        } else if (name.equals(PreferenceKeys.getInstance().getKey(354))) {
            // The value is ignored here; the entry is recomputed from
            // FeatureSwitch3.canShowPrompt, the same way reset does it.
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.SKIP_PROMPT, FeatureSwitch3.canShowPrompt());
            AppMethodBeat.o(139717);
            return true;
        } else {
            AppMethodBeat.o(139717);
            return false;
        }
    }

    @Override // com.baidu.PreferenceSettings
    public void reset() {
        AppMethodBeat.i(139713);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.SPELL_CHECK, ImeSettings2.enableSpell);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.SECTION_0, ImeSettings2.switches[0]);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.SECTION_1, ImeSettings2.switches[1]);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.PRIMARY_FLAG, ImeSettings2.flagN);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.FUZZY, ImeSettings2.fuzzyEnabled);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.PRELOAD, false);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.PRELOAD_ENABLED, true);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.TRACE_HINT, ImeSettings2.showTraceHint);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.SMART_PUNCT, true);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEY_LAYOUT, ImeSettings2.keyLayoutFlag);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.AUTO_CORRECT, ImeSettings2.autoCorrectEnabled);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.SCREEN_FLAG, ScreenFlags.isEnabled());
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.HAPTIC_LEVEL, ImeSettings2.hapticLevel);
        // Derived from the page count: 0 gives false and 3 gives true; the count itself is written
        // on the next line.
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.SHOW_PAGE, ImeSettings2.pageCount > 0);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.PAGE_COUNT, ImeSettings2.pageCount);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.SWIPE_INPUT, ImeSettings2.swipeEnabled);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.LEGACY_TOGGLE, false);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.DOUBLE_PINYIN, ImeSettings2.enableDoublePinyin);
        IptCoreManager.getCoreConfig().setCandidateStyle(ImeSettings2.showCandidates);
        IptCoreManager.getCoreConfig().setPendingFlag(ImeSettings2.pendingFlag);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.SYNC_ENABLED, isFeatureEnabled());
        // Split mode is on only when keyboardMode is 2, the same test applyInputMode uses to force
        // input mode 1.
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.SPLIT_MODE, ImeGlobal.keyboardMode == 2);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.KEYBOARD_EXTRA_HEIGHT, 400);
        ObservableImeService ime = ImeGlobal.imeService;
        // The float window is touched only while the service exists and is not destroyed; it is
        // hidden first and then released.
        if (!(ime == null || ime.isDestroyed())) {
            FloatWindow floatWindow = ImeGlobal.imeService.floatWindow;
            if (floatWindow != null) {
                floatWindow.hide();
                floatWindow.release();
            }
        }
        // Night mode is sent as an int, 1 or 0.
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.DARK_MODE, ImeSettings2.nightMode ? 1 : 0);
        applyHandwritingMode(ImeSettings2.pageIndex);
        applyInputMode(ImeSettings2.pinyinMode);
        PrefEditor prefs = AppPrefs.legacyLog;
        if (prefs != null) {
            // The stored preference is inverted: true means disabled, and a missing key reads
            // false, so the setting defaults to enabled.
            boolean disabled = prefs.getBoolean(PreferenceKeys.getInstance().getKey(353), false);
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.SETTING_353_ENABLED, !disabled);
        }
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.CANDIDATE_HEIGHT, ImeSettings2.getCandidateHeight());
        applyJMode(ImeSettings2.inputStyle);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.SYMBOLS, AppPrefs.legacyLog.getFlag(16, false));
        applyByteArrayFlags(ImeSettings2.switchFlags);
        applyCandidateMode(ImeSettings2.secondaryLayout);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.IS_VISIBLE, true);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.SKIP_PROMPT, FeatureSwitch3.canShowPrompt());
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.TRACE_FLAG, false);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.ESC_ENABLED, false);
        // When the preference is absent, ENTER_SEND defaults to true and AUTO_CAP to false.
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.ENTER_SEND, AppPrefs.legacyLog.getFlag(351, true));
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.AUTO_CAP, AppPrefs.legacyLog.getFlag(352, false));
        ObservableImeService observableImeService = ImeGlobal.imeService;
        if (observableImeService != null && !observableImeService.isDestroyed()) {
            // Inline-input availability is queried only from a live service; otherwise the entry
            // keeps its previous value.
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.INLINE_INPUT, ImeGlobal.imeService.isVivoInlineInputAvailable());
        }
        if (ImeGlobal.imeService != null) {
            // Each group id is unboxed as an Integer and widened to long, so [3, 7] becomes {3L,
            // 7L}. The list is logged before it is passed to the core.
            List sceneGroups = ServiceLocator2.get(ModuleInterface.class).getSceneGroups(null);
            long[] groupIds = new long[sceneGroups.size()];
            for (int i = 0; i < sceneGroups.size(); i++) {
                groupIds[i] = ((Integer) sceneGroups.get(i)).intValue();
            }
            Logger5.info("iptcore sug_info", "setSceneGroupIDs: " + sceneGroups);
            IptCoreManager.getCoreConfig().setSceneGroupIDs(groupIds);
        }
        AppMethodBeat.o(139713);
    }

    /**
     * Maps mode 1 to core value 2 and mode 2 to core value 1; any other byte leaves CANDIDATE_MODE
     * unchanged.
     */
    public static void applyCandidateMode(byte mode) {
        AppMethodBeat.i(139702);
        if (mode != 1) {
            if (mode == 2) {
                IptCoreManager.getCoreConfig().set(CoreConfigKeys.CANDIDATE_MODE, 1);
            }
        } else {
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.CANDIDATE_MODE, 2);
        }
        AppMethodBeat.o(139702);
    }

    /**
     * Maps 0, 1 and 2 to core values 1, 2 and 3; any other byte leaves JMODE unchanged.
     */
    public static void applyJMode(byte mode) {
        AppMethodBeat.i(139698);
        if (mode != 0) {
            if (mode != 1) {
                if (mode == 2) {
                    IptCoreManager.getCoreConfig().set(CoreConfigKeys.JMODE, 3);
                }
            } else {
                IptCoreManager.getCoreConfig().set(CoreConfigKeys.JMODE, 2);
            }
        } else {
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.JMODE, 1);
        }
        AppMethodBeat.o(139698);
    }

    /**
     * Maps 0 to 1 and 1 to 2; any other value leaves HANDWRITING_MODE unchanged.
     */
    public static void applyHandwritingMode(int mode) {
        AppMethodBeat.i(139709);
        if (mode != 0) {
            if (mode == 1) {
                IptCoreManager.getCoreConfig().set(CoreConfigKeys.HANDWRITING_MODE, 2);
            }
        } else {
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.HANDWRITING_MODE, 1);
        }
        AppMethodBeat.o(139709);
    }

    public static void applyInputMode(byte mode) {
        AppMethodBeat.i(139707);
        // Split keyboard forces the first input mode unless the helper is enabled
        if (ImeGlobal.keyboardMode == 2 && !AccessibilityHelper3.isEnabled()) {
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.INPUT_MODE, 1);
            AppMethodBeat.o(139707);
        } else if (mode == 0) {
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.INPUT_MODE, 1);
            AppMethodBeat.o(139707);
        } else if (mode == 1) {
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.INPUT_MODE, 2);
            AppMethodBeat.o(139707);
        } else if (mode != 2) {
            AppMethodBeat.o(139707);
        } else {
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.INPUT_MODE, 3);
            AppMethodBeat.o(139707);
        }
    }

    /**
     * True only when int preference 223 equals 1 and flag 229 is set; flag 229 defaults to true
     * when absent.
     */
    public final boolean isFeatureEnabled() {
        AppMethodBeat.i(139714);
        PrefEditor prefs = AppPrefs.legacyLog;
        boolean enabled = prefs.getInt(223, 0) == 1 && prefs.getFlag(229, true);
        AppMethodBeat.o(139714);
        return enabled;
    }

    // Maps a slot index (17..36) to its bit in the core's flag mask
    public static int flagForBit(int bit) {
        // The masks are not in slot order (slot 28 gives 64, which sits between slots 22 and 23).
        // Slots 31 and 32, and any index outside 17..36, return 0, so they can never set a bit.
        switch (bit) {
            case 17:
                return 1;
            case 18:
                return 2;
            case 19:
                return 4;
            case 20:
                return 8;
            case 21:
                return 16;
            case 22:
                return 32;
            case 23:
                return 128;
            case 24:
                return 256;
            case 25:
                return 512;
            case 26:
                return 1024;
            case 27:
                return 2048;
            case 28:
                return 64;
            case 29:
                return 4096;
            case 30:
                return 8192;
            case 33:
                return 16384;
            case 34:
                return 32768;
            case 35:
                return 65536;
            case 36:
                return 131072;
            default:
                return 0;
        }
    }

    public static void applyByteArrayFlags(byte[] map) {
        AppMethodBeat.i(139705);
        // A null map returns early and leaves BIT_FLAGS at its previous value instead of clearing
        // it.
        if (map == null) {
            AppMethodBeat.o(139705);
            return;
        }
        int byteValue = 0;
        // At most 20 entries are read, and fewer if the map is shorter. Entry i is slot i+17, so
        // nonzero entries 0 and 11 give 1 | 64 = 65, while entries 14 and 15 add nothing.
        for (int i = 0; i < 20 && i < map.length; i++) {
            int flag = flagForBit(i + 17);
            if (flag > 0 && map[i] != 0) {
                byteValue |= flag;
            }
        }
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.BIT_FLAGS, byteValue);
        AppMethodBeat.o(139705);
    }
}
