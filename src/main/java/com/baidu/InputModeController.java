/*
 * Holds the keyboard's input-mode state and turns it into keymap ids for the core. That state is
 * the current type byte, whose high nibble (type & 240) is its group, plus the half/full sub-mode,
 * the one-handed or shortcut layout mode in hwMode, a lock state and nine per-key flag bytes.
 * Entry points such as handleCommand, handleKeyMode, switchToType and resetAndSwitch go through
 * switchType to applyType, which records the type, derives hwMode and adjusts
 * ImeGlobal.featureFlags. They then go through refreshMode to refreshKeymap, which pushes
 * getKeymapId to IptCoreManager's platform env. State is shared through ImeGlobal: featureFlags,
 * keyboardMode, abTestConfig and the IME service's mode state. handleCommand, handleKeyMode and
 * switchWithFallback set the sub-mode before refreshMode, so the pushed keymap matches it.
 */
package com.baidu;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.oem.VIVOUtils;

public final class InputModeController extends InputModeBase {

    /**
     * The zero value doubles as "no type" and as the cleared value of lockState, lastType and
     * layoutFlag.
     */
    private static final byte TYPE_MODE_NONE = 0;
    /**
     * Types 33 to 40 all lie in group 32 (33 & 240 = 32, 40 & 240 = 32); 53 and 49 lie in group
     * 48, and 17 in group 16.
     */
    static final byte TYPE_SIMPLE_CH = 33;
    static final byte TYPE_SIMPLE_ENG = 34;
    static final byte TYPE_HANDWRITE = 35;
    static final byte TYPE_SINGLE_HAND_RIGHT = 36;
    static final byte TYPE_SINGLE_HAND_LEFT = 37;
    static final byte TYPE_SHORTCUT_KEYBOARD = 38;
    static final byte TYPE_SHORTCUT_KEYPAD = 39;
    static final byte TYPE_NUM_KEYPAD = 40;
    static final byte TYPE_CALCULATOR_ENG = 53;
    /**
     * Sub-mode values; several keymap lookups pick a different id for HALF than for FULL, and
     * switchWithFallback treats a saved sub-mode of 0 as unset.
     */
    static final byte SUB_MODE_HALF = 1;
    static final byte SUB_MODE_FULL = 2;
    /**
     * applyType sets 1 for type 37 and 2 for type 36. It sets 3 or 4 from
     * ImeSettingsLoader.enterKeyType (handwriting over the keys).
     */
    public static final byte HW_MODE_NONE = 0;
    public static final byte HW_MODE_LEFT = 1;
    public static final byte HW_MODE_RIGHT = 2;
    private static final byte HW_MODE_SHORTCUT_KEYBOARD = 3;
    private static final byte HW_MODE_SHORTCUT_KEYPAD = 4;

    // High nibble of currentType
    public int typeGroup;
    /**
     * Raw type set by applyType; keymap, key-index, visibility and panel checks read it, mostly
     * through getEffectiveType.
     */
    public byte currentType;
    /**
     * Type to go back to: resetAndSwitch stores currentType here unless the group is 48,
     * switchWithFallback returns to it from type 50, and saveInputTypes saves its group while the
     * current group is 48.
     */
    public byte lastType;
    public byte subMode;
    /**
     * A value of 1 makes updateLayoutType pick 3 for group 16; handleCommand 6 clears it, and
     * saveInputTypes saves it as a boolean outside keyboardMode 2.
     */
    public byte layoutFlag;
    /**
     * Zero means unset; getCachedType fills it from defaultType on first read, and
     * cacheCurrentType overwrites it for types 17 to 40.
     */
    public byte cachedType;
    /**
     * Zero means unset; getCachedSubType fills it from subMode on first read.
     */
    public byte cachedSubType;
    /**
     * 0 is unlocked; 1 and 2 override the type's keymap (47 and 14 in getKeymapIdForType), and 1
     * also stops canShowPanel.
     */
    public byte lockState;
    public byte hwMode;
    /**
     * Read only by canShowPanel: a value of 3 lets the panel show even while featureFlags[4] is
     * set.
     */
    public byte extraMode;
    public boolean pendingFlag;
    /**
     * Result of updateLayoutType, 0 to 4, returned by getLayoutType.
     */
    public byte layoutType;
    /**
     * Mirrored into the core config by setFloating, which applyType calls to turn it off.
     */
    public boolean isFloating = false;
    /**
     * Group and raw type from the previous applyType; applyType reads them as the previous state
     * before overwriting them.
     */
    public int lastGroup = 0;
    public byte lastRawType = 0;
    public boolean pendingSwitch = false;
    public boolean skinReady = false;
    /**
     * One byte per key index 0 to 8: bit 0x01 is what isModeFlagSet reads and saveInputTypes
     * rewrites, bit 0x10 is what setModeFlag toggles, and index 8 holds a plain 0 or 1. It is
     * loaded from and stored to abTestConfig at ImeConfig.keyIndex(i) + 128.
     */
    public byte[] modeFlags = new byte[9];
    public boolean hasCache = false;
    public boolean dirty = false;
    /**
     * Last type in the 33..40 range seen by cacheCurrentType; it starts at 33, backs
     * getCachedType, and saveInputTypes saves it when non-zero.
     */
    public byte defaultType;

    /**
     * Plain narrowing cast: values outside -128..127 wrap, e.g. 256 becomes 0 and 300 becomes 44.
     */
    public static final byte toByteValue(int value) {
        return (byte) value;
    }

    /**
     * Maps a key index to its type, the reverse of getTypeKeyIndex: 0→33, 1→17, 3→35, 4→34, 5→40,
     * 6→38, 7→39. Index 2 gives 36 when flagSet is true and 37 when it is false, and index 8 or
     * any other value gives 0, which handleKeyMode treats as "no switch".
     */
    public static final byte toInputType(int index, boolean flagSet) {
        AppMethodBeat.i(132682);
        switch (toByteValue(index)) {
            case 0:
                AppMethodBeat.o(132682);
                return TYPE_SIMPLE_CH;
            case 1:
                AppMethodBeat.o(132682);
                return 17;
            case 2:
                if (flagSet) {
                    AppMethodBeat.o(132682);
                    return TYPE_SINGLE_HAND_RIGHT;
                }
                AppMethodBeat.o(132682);
                return TYPE_SINGLE_HAND_LEFT;
            case 3:
                AppMethodBeat.o(132682);
                return TYPE_HANDWRITE;
            case 4:
                AppMethodBeat.o(132682);
                return TYPE_SIMPLE_ENG;
            case 5:
                AppMethodBeat.o(132682);
                return TYPE_NUM_KEYPAD;
            case 6:
                AppMethodBeat.o(132682);
                return TYPE_SHORTCUT_KEYBOARD;
            case 7:
                AppMethodBeat.o(132682);
                return TYPE_SHORTCUT_KEYPAD;
            default:
                AppMethodBeat.o(132682);
                return TYPE_MODE_NONE;
        }
    }

    /**
     * Same narrowing cast as toByteValue; used for the byte loop counters and modeFlags indexes,
     * where values stay within 0..8.
     */
    public static final byte toByteIndex(int value) {
        return (byte) value;
    }

    /**
     * Runs applyType, so ImeGlobal.featureFlags must already be allocated, because group 32 writes
     * to it. The sub-mode stays 0 until the setSubMode call below.
     */
    public InputModeController() {
        AppMethodBeat.i(132653);
        applyType(TYPE_SIMPLE_CH, true);
        this.defaultType = (byte) 33;
        setSubMode(SUB_MODE_FULL);
        BopomofoKeyMapper.getInstance().initKeyStates();
        AppMethodBeat.o(132653);
    }

    /**
     * Only records the type and updates derived state (group, hwMode, feature flags, floating); it
     * pushes no keymap, which switchType does through refreshMode when asked.
     */
    public final void applyType(byte type, boolean needSwitch) {
        AppMethodBeat.i(132656);
        // The previous group and raw type must be captured before they are overwritten, because
        // shouldSkipMode and the group 32/48 floating check below compare old against new.
        int previousGroup = this.lastGroup;
        byte previousRawType = this.lastRawType;
        // Example: type 36 (0x24) gives group 32, type 53 (0x35) gives group 48, type 17 gives
        // group 16.
        this.typeGroup = type & 240;
        this.currentType = type;
        this.lastGroup = this.typeGroup;
        this.lastRawType = this.currentType;
        // Kept so needsHwSwitch can compare the mode before this call with the one chosen below.
        byte previousHwMode = this.hwMode;
        if (type == 36) {
            this.hwMode = HW_MODE_RIGHT;
        } else if (type == 37) {
            this.hwMode = HW_MODE_LEFT;
        } else {
            this.hwMode = HW_MODE_NONE;
            int group = this.typeGroup;
            // Group 48 and type 40 keep hwMode 0; any other type takes 3 when enterKeyType is 0, 4
            // when it is 1, and stays 0 for other values. For example, type 33 with enterKeyType 1
            // gives hwMode 4.
            if (group != 48 && this.lastRawType != 40) {
                byte enterKeyType = ImeSettingsLoader.enterKeyType;
                if (enterKeyType == 0) {
                    this.hwMode = HW_MODE_SHORTCUT_KEYBOARD;
                } else if (enterKeyType == 1) {
                    this.hwMode = HW_MODE_SHORTCUT_KEYPAD;
                }
            }
        }
        Logger5.debug("bdimelog", "Type: " + ((int) type) + " HWMode:" + ((int) this.hwMode));
        // When needsHwSwitch reports a change of layout mode, or the type is 40 or 53, the touch
        // track view (if one exists) is flagged to clean.
        if (needsHwSwitch(type, previousHwMode, this.hwMode)) {
            TouchTrackView ttv = ImeGlobal.imeService.touchEventController.trackView;
            if (ttv != null) {
                ttv.setShouldClean(true);
            }
        }
        // Group 32 clears featureFlags[1] and [2]; applyState derives cachedLayoutType from these
        // two, and mapTypeToKeymapId reads them for type 17.
        if (this.typeGroup == 32) {
            boolean[] featureFlags = ImeGlobal.featureFlags;
            featureFlags[2] = false;
            featureFlags[1] = false;
        }
        // For type 49, featureFlags[61] records shouldSkipMode for the type being left, judged
        // with the sub-mode still in place.
        if (type == 49) {
            boolean[] featureFlags = ImeGlobal.featureFlags;
            featureFlags[61] = shouldSkipMode(previousGroup, previousRawType);
        }
        // A direct swap between groups 32 and 48 keeps floating as it is. Any other change in
        // keyboardMode 1 with featureFlags[14] set clears that flag and turns floating off.
        if (!((previousGroup == 32 && this.typeGroup == 48) || (previousGroup == 48 && this.typeGroup == 32))
                && ImeGlobal.keyboardMode == 1) {
            boolean[] featureFlags = ImeGlobal.featureFlags;
            if (featureFlags[14]) {
                featureFlags[14] = false;
                setFloating(false);
            }
        }
        AppMethodBeat.o(132656);
    }

    /**
     * Copies nine flag bytes from abTestConfig into modeFlags. In landscape, with migrationPending
     * set and the mode state active, the stored bytes at 134 and 137 are first reduced to their
     * 0x10 bit, written back, and the switcher's entry for that index updated. After any such
     * rewrite, migrationPending is cleared and the switcher refreshed once.
     */
    public final void loadModeFlags() {
        AppMethodBeat.i(132673);
        if (this.modeFlags == null) {
            this.modeFlags = new byte[9];
        }
        int changed = 0;
        // The counter runs 0..8 as a byte through toByteIndex, matching the nine slots of
        // modeFlags.
        for (byte index = 0; index <= 8; index = toByteIndex(index + 1)) {
            int configIndex = ImeConfig.keyIndex(index);
            if (!AppConfig3.isPortrait
                    && ImeGlobal.abTestConfig.migrationPending && ImeGlobal.imeService.modeState.getState().isActive()) {
                int keyCode = configIndex + 128;
                // Example: a stored 0x11 masks to 0x10, which differs, so it is rewritten; a
                // stored 0x10 or 0x00 is left alone and changes nothing.
                if (keyCode == 134 || keyCode == 137) {
                    byte stored = ImeGlobal.abTestConfig.getByte(keyCode);
                    int masked = stored & 0x10;
                    if (masked != stored) {
                        ImeGlobal.abTestConfig.setByte(keyCode, masked);
                        KeymapSet switcher = LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait);
                        InputType inputType = KeyboardLanguageSettings.findVariantByType(SubtypeLayoutFactory.createChineseSubtype(), index);
                        switcher.updateInfo(inputType, KeyboardLanguageSettings.findLayoutByType(inputType, (byte) 1));
                        changed = 1;
                    }
                }
            }
            // Read after any rewrite above, so modeFlags gets the masked value.
            this.modeFlags[toByteIndex(index)] = ImeGlobal.abTestConfig.getByte(configIndex + 128);
        }
        ImeConfig imeConfig = ImeGlobal.abTestConfig;
        if (imeConfig.migrationPending && changed != 0) {
            imeConfig.migrationPending = false;
        }
        if (changed != 0) {
            LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait).refresh();
        }
        AppMethodBeat.o(132673);
    }

    /**
     * Group 16 gives 3 when layoutFlag is 1, else 4 in keyboardMode 1 while floating, else 2.
     * Group 32 gives 4 or 2 (floating or not) when featureFlags[14] is set and [4] is not, else 1.
     * Every other group gives 0.
     */
    public final void updateLayoutType() {
        AppMethodBeat.i(132666);
        int group = this.typeGroup;
        if (group == 16) {
            if (this.layoutFlag == 1) {
                this.layoutType = 3;
            } else if (ImeGlobal.keyboardMode == 1 && isFloatingMode()) {
                this.layoutType = 4;
            } else {
                this.layoutType = 2;
            }
        } else if (group == 32) {
            boolean[] featureFlags = ImeGlobal.featureFlags;
            if (!featureFlags[4] && featureFlags[14]) {
                this.layoutType = isFloatingMode() ? (byte) 4 : (byte) 2;
            } else {
                this.layoutType = 1;
            }
        } else {
            this.layoutType = 0;
        }
        AppMethodBeat.o(132666);
    }

    /**
     * Reads the current sub-mode, which during applyType is still the one before callers like
     * handleCommand set the new one. Example: leaving type 33 (group 32) in FULL gives true, in
     * HALF gives false. Leaving 36 or 37 gives false whatever the sub-mode. Leaving 38 or 39 gives
     * true in either sub-mode.
     */
    public final boolean shouldSkipMode(int previousGroup, int previousType) {
        AppMethodBeat.i(132657);
        if (previousType == 37 || previousType == 36) {
            AppMethodBeat.o(132657);
            return false;
        } else if (previousGroup == 32 && getSubMode() == SUB_MODE_FULL) {
            AppMethodBeat.o(132657);
            return true;
        } else if (previousGroup == TYPE_HANDWRITE && getSubMode() == SUB_MODE_FULL) {
            AppMethodBeat.o(132657);
            return true;
        } else if (previousGroup == 16 && getSubMode() == SUB_MODE_FULL) {
            AppMethodBeat.o(132657);
            return true;
        } else {
            boolean result = previousType == TYPE_SHORTCUT_KEYPAD || previousType == TYPE_SHORTCUT_KEYBOARD;
            AppMethodBeat.o(132657);
            return result;
        }
    }

    /**
     * Types 40 and 53 give true every time. Otherwise both modes must be positive, and the result
     * is true when mode 1 or 2 changes, or when 3 or 4 changes to 1 or 2. Example: 3→2 true, 1→3
     * true, 1→1 false, 3→4 false, 0→2 false. The later checks read this.hwMode, which applyType
     * has just set to newHwMode.
     */
    public boolean needsHwSwitch(byte type, byte previousHwMode, byte newHwMode) {
        if (TYPE_NUM_KEYPAD == type || TYPE_CALCULATOR_ENG == type) {
            return true;
        }
        if (previousHwMode <= 0 || newHwMode <= 0) {
            return false;
        }
        if ((HW_MODE_LEFT != previousHwMode || HW_MODE_LEFT == this.hwMode) && (HW_MODE_RIGHT != previousHwMode || HW_MODE_RIGHT == this.hwMode)) {
            return HW_MODE_SHORTCUT_KEYBOARD == previousHwMode || HW_MODE_SHORTCUT_KEYPAD == previousHwMode ? HW_MODE_LEFT == this.hwMode || HW_MODE_RIGHT == this.hwMode : false;
        }
        return true;
    }

    /**
     * The new type is applied first, so refreshMode computes the keymap from it; with needSwitch
     * false the caller must refresh later.
     */
    public final void switchType(byte type, boolean needSwitch) {
        AppMethodBeat.i(132655);
        Logger5.info("bdimelog", "panel switch process ---> enter type init, type:" + ((int) type) + ",need switch:" + needSwitch);
        applyType(type, false);
        if (needSwitch) {
            refreshMode();
        }
        AppMethodBeat.o(132655);
    }

    public final void switchToType(byte type) {
        AppMethodBeat.i(132654);
        switchType(type, true);
        AppMethodBeat.o(132654);
    }

    /**
     * Outside group 48 the current type is remembered in lastType. Switching from one group-48 pad
     * to another therefore keeps the type from before the first pad.
     */
    public final void resetAndSwitch(byte type, boolean needSwitch) {
        AppMethodBeat.i(132659);
        if (this.typeGroup != 48) {
            this.lastType = this.currentType;
        }
        this.lockState = TYPE_MODE_NONE;
        switchType(type, needSwitch);
        AppMethodBeat.o(132659);
    }

    public final void switchToTypeReset(byte type) {
        AppMethodBeat.i(132658);
        resetAndSwitch(type, true);
        AppMethodBeat.o(132658);
    }

    /**
     * Lazily falls back to defaultType when nothing has been cached yet.
     */
    public final byte getCachedType() {
        if (this.cachedType == 0) {
            this.cachedType = this.defaultType;
        }
        return this.cachedType;
    }

    /**
     * Lazily falls back to the current subMode when nothing has been cached yet.
     */
    public final byte getCachedSubType() {
        if (this.cachedSubType == 0) {
            this.cachedSubType = this.subMode;
        }
        return this.cachedSubType;
    }

    /**
     * Switches to type 17 without pushing a keymap, whatever type is passed in.
     */
    public final void resetToDefault(byte type) {
        AppMethodBeat.i(132667);
        switchType((byte) 17, false);
        AppMethodBeat.o(132667);
    }

    /**
     * Passes the old and new sub-mode to the service's skin check, so a change from HALF to FULL
     * can be acted on there.
     */
    public void resetSubMode() {
        AppMethodBeat.i(132677);
        byte previousSubMode = getSubMode();
        setSubMode(SUB_MODE_FULL);
        ImeGlobal.imeService.checkNeedReloadSkin(previousSubMode, getSubMode());
        AppMethodBeat.o(132677);
    }

    public final boolean isLocked() {
        return this.lockState == 1;
    }

    /**
     * True only for type 33: outside keyboardMode 2 it always is, and in keyboardMode 2 only when
     * the hard-key show style setting is 2.
     */
    public final boolean isCandidateMode() {
        AppMethodBeat.i(132664);
        if (this.typeGroup == 32 && this.currentType == TYPE_SIMPLE_CH) {
            if (ImeGlobal.keyboardMode != 2) {
                AppMethodBeat.o(132664);
                return true;
            } else if (ConfigManager.getConfigService().getSettings().getHardKeyShowStyle() == 2) {
                AppMethodBeat.o(132664);
                return true;
            } else {
                AppMethodBeat.o(132664);
                return false;
            }
        } else {
            AppMethodBeat.o(132664);
            return false;
        }
    }

    public final boolean isLockedAny() {
        return this.lockState != TYPE_MODE_NONE;
    }

    /**
     * Idle means unlocked, featureFlags[4] off and not in group 48.
     */
    public final boolean isIdle() {
        return this.lockState == TYPE_MODE_NONE && !ImeGlobal.featureFlags[4] && this.typeGroup != 48;
    }

    public boolean isFloatingMode() {
        return this.isFloating;
    }

    public int getKeymapId() {
        AppMethodBeat.i(132697);
        int keymapIdForType = getKeymapIdForType(this.currentType);
        AppMethodBeat.o(132697);
        return keymapIdForType;
    }

    /**
     * Lock state takes priority: 2 gives 14 and 1 gives 47, whatever the type. Types 52, 54 and 55
     * keep the starting 48, and unknown types give 0, which refreshKeymap treats as "no switch".
     * Example for type 33: HALF with the mode state active gives 41, HALF inactive gives 10, FULL
     * gives 11.
     */
    public final int getKeymapIdForType(int type) {
        AppMethodBeat.i(132701);
        int keymapId = 48;
        if (this.lockState == 2) {
            keymapId = 14;
        } else if (this.lockState == 1) {
            keymapId = 47;
        } else if (type == 17) {
            keymapId = getSubMode() == SUB_MODE_HALF ? 4 : 6;
        } else if (type == 49) {
            // Type 49 uses 8 when key sound is enabled, the sub-mode is HALF, or lastType is 36;
            // otherwise 9.
            keymapId = (ImeSettings2.enableKeySound || getSubMode() == SUB_MODE_HALF || this.lastType == 36) ? 8 : 9;
        } else {
            switch (type) {
                case 33:
                    keymapId = getSubMode() == SUB_MODE_HALF ? ImeGlobal.imeService.modeState.getState().isActive() ? 41 : 10 : 11;
                    break;
                case 34:
                    keymapId = ImeGlobal.imeService.modeState.getState().isActive() ? 43 : 1;
                    break;
                case 35:
                    keymapId = getSubMode() == SUB_MODE_HALF ? ImeGlobal.imeService.modeState.getState().isActive() ? 42 : 2 : 3;
                    break;
                case 36:
                    keymapId = 13;
                    break;
                case 37:
                    keymapId = 12;
                    break;
                case 38:
                    keymapId = 16;
                    break;
                case 39:
                    keymapId = 17;
                    break;
                case 40:
                case 53:
                    keymapId = 45;
                    break;
                case 52:
                case 54:
                case 55:
                    break;
                default:
                    keymapId = 0;
                    break;
            }
        }
        AppMethodBeat.o(132701);
        return keymapId;
    }

    /**
     * Returns 0 while the font flag is on. Under touch exploration with hwMode above 0, the
     * one-handed types 36 and 37 report as 33. Every other case returns currentType unchanged.
     */
    public byte getEffectiveType() {
        AppMethodBeat.i(132690);
        if (ImeGlobal.isSimejiFontEnabled()) {
            AppMethodBeat.o(132690);
            return TYPE_MODE_NONE;
        }
        AccessibilityTipManager accessibilityTipManager = ImeGlobal.currentInputState;
        if (accessibilityTipManager != null && accessibilityTipManager.isTouchExploration() && this.hwMode > 0) {
            byte type = this.currentType;
            if (36 == type || 37 == type) {
                AppMethodBeat.o(132690);
                return TYPE_SIMPLE_CH;
            }
        }
        byte type = this.currentType;
        AppMethodBeat.o(132690);
        return type;
    }

    /**
     * Either condition forces 0 here, unlike getHwMode, which ignores the font flag.
     */
    public byte getPanelType() {
        AppMethodBeat.i(132688);
        if (ImeGlobal.isSimejiFontEnabled()) {
            AppMethodBeat.o(132688);
            return 0;
        }
        AccessibilityTipManager accessibilityTipManager = ImeGlobal.currentInputState;
        if (accessibilityTipManager != null && accessibilityTipManager.isTouchExploration()) {
            AppMethodBeat.o(132688);
            return 0;
        }
        byte mode = this.hwMode;
        AppMethodBeat.o(132688);
        return mode;
    }

    public byte getHwMode() {
        AppMethodBeat.i(132689);
        AccessibilityTipManager accessibilityTipManager = ImeGlobal.currentInputState;
        if (accessibilityTipManager != null && accessibilityTipManager.isTouchExploration()) {
            AppMethodBeat.o(132689);
            return 0;
        }
        byte mode = this.hwMode;
        AppMethodBeat.o(132689);
        return mode;
    }

    /**
     * Sets the mode directly, bypassing applyType, so needsHwSwitch and the track-view cleaning do
     * not run. Each call logs a stack trace.
     */
    public void setHwMode(byte mode) {
        AppMethodBeat.i(132687);
        Logger5.debug("bdimelog", "SetMode: " + ((int) mode) + " \n" + Log.getStackTraceString(new Throwable()));
        this.hwMode = mode;
        AppMethodBeat.o(132687);
    }

    public byte getSubMode() {
        return this.subMode;
    }

    public void setSubMode(byte mode) {
        this.subMode = mode;
    }

    /**
     * Index 8 stores a plain 0 or 1. Other indexes keep bit 0 and set or clear bit 0x10. Example:
     * 0x11 disabled becomes 0x01; 0x00 enabled becomes 0x10.
     */
    public final void setModeFlag(byte index, boolean enabled) {
        if (index == 8) {
            this.modeFlags[index] = enabled ? (byte) 1 : (byte) 0;
            return;
        }
        int lowBit = this.modeFlags[index] & 1;
        this.modeFlags[index] = (byte) (enabled ? lowBit | 0x10 : lowBit);
    }

    /**
     * With accessibility on, every index reports set. Index 4 reports unset. Other indexes test
     * bit 0 only, so a byte of 0x10 reads as unset.
     */
    public final boolean isModeFlagSet(byte index) {
        AppMethodBeat.i(132681);
        if (AccessibilityHelper3.isEnabled()) {
            AppMethodBeat.o(132681);
            return true;
        } else if (toByteValue(index) == 4) {
            AppMethodBeat.o(132681);
            return false;
        } else {
            boolean set = (this.modeFlags[index] & 1) == 1;
            AppMethodBeat.o(132681);
            return set;
        }
    }

    public final byte getKeyCode() {
        AppMethodBeat.i(132670);
        byte typeKeyIndex = getTypeKeyIndex(this.currentType);
        AppMethodBeat.o(132670);
        return typeKeyIndex;
    }

    /**
     * Reverse of toInputType for the types it produces: 36 and 37 share index 2, 40 and 53 share
     * index 5, and 17 or any unlisted type gives index 1.
     */
    public final byte getTypeKeyIndex(byte type) {
        AppMethodBeat.i(132671);
        byte index;
        switch (type) {
            case 33:
                index = toByteIndex(0);
                break;
            case 34:
                index = toByteIndex(4);
                break;
            case 35:
                index = toByteIndex(3);
                break;
            case 36:
            case 37:
                index = toByteIndex(2);
                break;
            case 38:
                index = toByteIndex(6);
                break;
            case 39:
                index = toByteIndex(7);
                break;
            case 40:
            case 53:
                index = toByteIndex(5);
                break;
            default:
                index = toByteIndex(1);
                break;
        }
        AppMethodBeat.o(132671);
        return index;
    }

    /**
     * Types 33..40 become the default type. Types 17..40 are cached together with the current
     * sub-mode, so callers set the sub-mode first; handleCommand does this for all its cases
     * except 21.
     */
    public final void cacheCurrentType() {
        byte type = this.currentType;
        if (type >= 33 && type <= 40) {
            this.defaultType = type;
        }
        byte current = this.currentType;
        if (current >= 17 && current <= 40) {
            this.cachedType = current;
            this.cachedSubType = this.subMode;
        }
    }

    /**
     * Hands the core config the current prompt switch state before each keymap push.
     */
    public final void reportMode() {
        AppMethodBeat.i(132696);
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.MODE_SWITCH, FeatureSwitch3.canShowPrompt());
        AppMethodBeat.o(132696);
    }

    /**
     * One-handed and numeric-keypad types (36, 37, 40, 53) count as not visible; every other
     * effective type, including 0, counts as visible.
     */
    public boolean isTypeVisible() {
        AppMethodBeat.i(132662);
        byte effectiveType = getEffectiveType();
        boolean visible = (effectiveType == 37 || effectiveType == 36 || effectiveType == 40 || effectiveType == 53) ? false : true;
        AppMethodBeat.o(132662);
        return visible;
    }

    /**
     * Lock 1 blocks the panel, as does featureFlags[4] unless extraMode is 3. After that, only
     * effective types 17, 33, 35, 36 and 37 allow it.
     */
    public final boolean canShowPanel() {
        AppMethodBeat.i(132660);
        if (lockState == 1 || (ImeGlobal.featureFlags[4] && extraMode != 3)) {
            AppMethodBeat.o(132660);
            return false;
        }
        byte effectiveType = getEffectiveType();
        if (effectiveType != 17 && effectiveType != 33) {
            switch (effectiveType) {
                case 35:
                case 36:
                case 37:
                    break;
                default:
                    AppMethodBeat.o(132660);
                    return false;
            }
        }
        AppMethodBeat.o(132660);
        return true;
    }

    /**
     * Command table: 1→34 HALF, 2→35 HALF, 3→35 FULL, 10→33 HALF, 11→33 FULL, 12→37 HALF, 13→36
     * FULL, 16→38 FULL, 17→39 FULL, 21→40 (sub-mode kept). These cache the type and clear
     * lastType. 4→17 HALF and 6→17 FULL (also clearing layoutFlag) set the sub-mode before
     * switching and do not cache. Any other command changes nothing but still refreshes.
     */
    public final void handleCommand(byte command) {
        AppMethodBeat.i(132686);
        byte previousSubMode = getSubMode();
        if (command == 1) {
            switchType(TYPE_SIMPLE_ENG, false);
            setSubMode(SUB_MODE_HALF);
            cacheCurrentType();
            this.lastType = TYPE_MODE_NONE;
        } else if (command != 2) {
            if (command == 3) {
                switchType(TYPE_HANDWRITE, false);
                setSubMode(SUB_MODE_FULL);
                cacheCurrentType();
                this.lastType = TYPE_MODE_NONE;
            } else if (command != 4) {
                if (command != 6) {
                    if (command != 21) {
                        if (command != 16) {
                            if (command != 17) {
                                switch (command) {
                                    case 10:
                                        switchType(TYPE_SIMPLE_CH, false);
                                        setSubMode(SUB_MODE_HALF);
                                        cacheCurrentType();
                                        this.lastType = TYPE_MODE_NONE;
                                        break;
                                    case 11:
                                        switchType(TYPE_SIMPLE_CH, false);
                                        setSubMode(SUB_MODE_FULL);
                                        cacheCurrentType();
                                        this.lastType = TYPE_MODE_NONE;
                                        break;
                                    case 12:
                                        switchType(TYPE_SINGLE_HAND_LEFT, false);
                                        setSubMode(SUB_MODE_HALF);
                                        cacheCurrentType();
                                        this.lastType = TYPE_MODE_NONE;
                                        break;
                                    case 13:
                                        switchType(TYPE_SINGLE_HAND_RIGHT, false);
                                        setSubMode(SUB_MODE_FULL);
                                        cacheCurrentType();
                                        this.lastType = TYPE_MODE_NONE;
                                        break;
                                }
                            } else {
                                switchType(TYPE_SHORTCUT_KEYPAD, false);
                                setSubMode(SUB_MODE_FULL);
                                cacheCurrentType();
                                this.lastType = TYPE_MODE_NONE;
                            }
                        } else {
                            switchType(TYPE_SHORTCUT_KEYBOARD, false);
                            setSubMode(SUB_MODE_FULL);
                            cacheCurrentType();
                            this.lastType = TYPE_MODE_NONE;
                        }
                    } else {
                        switchType(TYPE_NUM_KEYPAD, false);
                        cacheCurrentType();
                        this.lastType = TYPE_MODE_NONE;
                    }
                } else {
                    this.layoutFlag = TYPE_MODE_NONE;
                    setSubMode(SUB_MODE_FULL);
                    switchType((byte) 17, false);
                }
            } else {
                setSubMode(SUB_MODE_HALF);
                switchType((byte) 17, false);
            }
        } else {
            switchType(TYPE_HANDWRITE, false);
            setSubMode(SUB_MODE_HALF);
            cacheCurrentType();
            this.lastType = TYPE_MODE_NONE;
        }
        // The keymap is pushed only after type and sub-mode are both final. Example: command 10
        // pushes 10, or 41 when the mode state is active; command 11 pushes 11.
        refreshMode();
        ImeGlobal.imeService.checkNeedReloadSkin(previousSubMode, getSubMode());
        AppMethodBeat.o(132686);
    }

    /**
     * Changes only the sub-mode, never the type. 34 and 37 give HALF and 36 gives FULL. 17, 35,
     * 38, 39 and any other type use the flag at their key index (1, 3, 6, 7, else 0): set gives
     * FULL. Example: 35 with modeFlags[3] = 0x01 gives FULL.
     */
    public final void setTypeByCommand(int type) {
        AppMethodBeat.i(132676);
        byte previousSubMode = getSubMode();
        switch (type) {
            case 17:
                setSubMode(!isModeFlagSet(toByteIndex(1)) ? SUB_MODE_HALF : SUB_MODE_FULL);
                ImeGlobal.imeService.checkNeedReloadSkin(previousSubMode, getSubMode());
                AppMethodBeat.o(132676);
                return;
            case 34:
                setSubMode(SUB_MODE_HALF);
                ImeGlobal.imeService.checkNeedReloadSkin(previousSubMode, getSubMode());
                AppMethodBeat.o(132676);
                return;
            case 35:
                setSubMode(!isModeFlagSet(toByteIndex(3)) ? SUB_MODE_HALF : SUB_MODE_FULL);
                ImeGlobal.imeService.checkNeedReloadSkin(previousSubMode, getSubMode());
                AppMethodBeat.o(132676);
                return;
            case 36:
                setSubMode(SUB_MODE_FULL);
                ImeGlobal.imeService.checkNeedReloadSkin(previousSubMode, getSubMode());
                AppMethodBeat.o(132676);
                return;
            case 37:
                setSubMode(SUB_MODE_HALF);
                ImeGlobal.imeService.checkNeedReloadSkin(previousSubMode, getSubMode());
                AppMethodBeat.o(132676);
                return;
            case 38:
                setSubMode(!isModeFlagSet(toByteIndex(6)) ? SUB_MODE_HALF : SUB_MODE_FULL);
                ImeGlobal.imeService.checkNeedReloadSkin(previousSubMode, getSubMode());
                AppMethodBeat.o(132676);
                return;
            case 39:
                setSubMode(!isModeFlagSet(toByteIndex(7)) ? SUB_MODE_HALF : SUB_MODE_FULL);
                ImeGlobal.imeService.checkNeedReloadSkin(previousSubMode, getSubMode());
                AppMethodBeat.o(132676);
                return;
            default:
                setSubMode(!isModeFlagSet(toByteIndex(0)) ? SUB_MODE_HALF : SUB_MODE_FULL);
                ImeGlobal.imeService.checkNeedReloadSkin(previousSubMode, getSubMode());
                AppMethodBeat.o(132676);
                return;
        }
    }

    /**
     * One flag decides both the one-handed side and the sub-mode. Example: index 2 with bit 0 set
     * gives type 36 in FULL; clear gives type 37 in HALF. A type of 0 (index 8 or out of range)
     * skips the switch, refresh and skin check.
     */
    public final void handleKeyMode(byte index) {
        AppMethodBeat.i(132680);
        boolean flagSet = isModeFlagSet(index);
        byte inputType = toInputType(index, flagSet);
        if (inputType > 0) {
            if (17 == inputType) {
                resetToDefault(TYPE_MODE_NONE);
            } else {
                switchType(inputType, false);
            }
            // Read after the switch; switchType does not touch the sub-mode, so this is still the
            // value from before the call.
            byte previousSubMode = getSubMode();
            setSubMode(flagSet ? SUB_MODE_FULL : SUB_MODE_HALF);
            refreshMode();
            ImeGlobal.imeService.checkNeedReloadSkin(previousSubMode, getSubMode());
        }
        AppMethodBeat.o(132680);
    }

    /**
     * Leaves the sub-mode alone for types 36 and 37 and for type 17 in FULL. Type 50 returns to
     * lastType in HALF. With saveSubMode, the current sub-mode is stored in the mode state and
     * HALF forced. Otherwise a non-zero saved sub-mode is restored, or HALF is used. The keymap is
     * refreshed in every case; the result says whether the sub-mode branch ran.
     */
    public boolean switchWithFallback(boolean saveSubMode) {
        AppMethodBeat.i(132685);
        byte effectiveType = getEffectiveType();
        byte previousSubMode = getSubMode();
        boolean switched = false;
        if (effectiveType != 36 && effectiveType != 37 && (effectiveType != 17 || getSubMode() != SUB_MODE_FULL)) {
            if (effectiveType == 50) {
                switchType(this.lastType, false);
                setSubMode(SUB_MODE_HALF);
            } else if (saveSubMode) {
                ImeGlobal.imeService.modeState.getState().savedSubMode = getSubMode();
                setSubMode(SUB_MODE_HALF);
                ImeGlobal.imeService.modeState.getState().subModeOverridden = true;
            } else if (ImeGlobal.imeService.modeState.getState().savedSubMode != 0) {
                setSubMode(ImeGlobal.imeService.modeState.getState().savedSubMode);
            } else {
                setSubMode(SUB_MODE_HALF);
            }
            switched = true;
        }
        refreshMode();
        ImeGlobal.imeService.checkNeedReloadSkin(previousSubMode, getSubMode());
        AppMethodBeat.o(132685);
        return switched;
    }

    /**
     * Type 33 qualifies every time; 35 qualifies only after the first launch.
     */
    public final boolean isStandardType() {
        byte type = this.currentType;
        if (type != 33) {
            return type == 35 && !ImeGlobal.isFirstLaunch;
        }
        return true;
    }

    /**
     * With accessibility on, only the type and its language group go to AppPrefs. Otherwise
     * keyboardMode 2 uses abTestConfig slots 164 (group) and 166 (default type); other modes use
     * the AppPrefs keys instead. In keyboardMode 1 outside group 48, the current key's flag bit is
     * rebuilt, all nine flags are written back and abTestConfig is committed.
     */
    public final void saveInputTypes(boolean saveLanguage, Context context) {
        int value;
        AppMethodBeat.i(132663);
        if (AccessibilityHelper3.isEnabled()) {
            AppPrefs.defaultLog.putInt("pref_key_pad_hard_input_type", this.currentType);
            if (this.typeGroup == 48) {
                AppPrefs.defaultLog.putInt("value_rec_port_inputtype_lang", this.lastType & 240).apply();
            } else {
                AppPrefs.defaultLog.putInt("value_rec_port_inputtype_lang", this.typeGroup).apply();
            }
            AppMethodBeat.o(132663);
            return;
        }
        int configBase = 164;
        if (ImeGlobal.keyboardMode != 2) {
            configBase = 156;
        }
        // layoutFlag is saved only when flags 29 and 77 are off (and, on Meizu, flag 74 is off)
        // and keyboardMode is not 2. An exception from the save is dropped, so the saves below
        // still run.
        if (!(ImeGlobal.featureFlags[29] || ImeGlobal.featureFlags[77] || (Build.BRAND.equals("Meizu") && ImeGlobal.featureFlags[74]))) {
            try {
                if (ImeGlobal.keyboardMode != 2) {
                    SwitchPrefsKt.saveLayoutFlag(this.layoutFlag == 1);
                }
            } catch (Exception ignored) {
            }
        }
        if (this.defaultType != 0) {
            if (configBase == 164) {
                ImeGlobal.abTestConfig.setByte(configBase + 2, (int) this.defaultType);
            } else {
                AppPrefs.defaultLog.putInt("value_rec_port_inputtype_ch", this.defaultType).apply();
            }
        }
        if (saveLanguage) {
            if (configBase == 164) {
                int group = this.typeGroup;
                ImeConfig imeConfig = ImeGlobal.abTestConfig;
                // In group 48 the group of lastType is stored instead, e.g. lastType 33 stores 32.
                if (group == 48) {
                    value = this.lastType & 240;
                } else {
                    value = this.typeGroup;
                }
                imeConfig.setByte(configBase, value);
            } else {
                int group = this.typeGroup;
                if (group == 48) {
                    AppPrefs.defaultLog.putInt("value_rec_port_inputtype_lang", this.lastType & 240).apply();
                } else {
                    AppPrefs.defaultLog.putInt("value_rec_port_inputtype_lang", group).apply();
                }
            }
        }
        if (ImeGlobal.keyboardMode == 1 && this.typeGroup != 48) {
            byte keyIndex = getKeyCode();
            byte[] flags = this.modeFlags;
            int flag = flags[keyIndex] & 16;
            // Bit 0x10 is kept; bit 0 is set for type 36 or for FULL in any type but 37. Example:
            // 37 in FULL gives 0 and 36 in HALF gives 1, which is how handleKeyMode later picks
            // the side for index 2.
            if (this.currentType == 36 || (this.currentType != 37 && getSubMode() != SUB_MODE_HALF)) {
                flag |= 1;
            }
            flags[keyIndex] = (byte) flag;
            // Same slots that loadModeFlags reads from: ImeConfig.keyIndex(i) + 128 for i = 0..8.
            for (byte index = 0; index <= 8; index = toByteIndex(index + 1)) {
                ImeGlobal.abTestConfig.setByte(ImeConfig.keyIndex(index) + 128, (int) this.modeFlags[toByteIndex(index)]);
            }
            ImeGlobal.abTestConfig.commit(true);
        }
        AppMethodBeat.o(132663);
    }

    /**
     * featureFlags[2] wins over [1]: both set gives cachedLayoutType 2, only [1] gives 1, neither
     * gives 0. The input connection is notified only in keyboardMode 2.
     */
    public final void applyState(InputConnection2 inputConnection2) {
        AppMethodBeat.i(132665);
        boolean[] featureFlags = ImeGlobal.featureFlags;
        if (featureFlags[2]) {
            ImeGlobal.cachedLayoutType = 2;
        } else if (featureFlags[1]) {
            ImeGlobal.cachedLayoutType = 1;
        } else {
            ImeGlobal.cachedLayoutType = 0;
        }
        ImeGlobal.setTraceFlags(false, isCandidateMode());
        if (ImeGlobal.keyboardMode == 2) {
            inputConnection2.onModeApplied();
        }
        AppMethodBeat.o(132665);
    }

    /**
     * Unlike getKeymapIdForType it ignores lockState and the mode state, and type 17 depends on
     * featureFlags[1] and [2]. Example: 17 in HALF with forceFull false and featureFlags[1] set
     * gives 5. Type 35 in HALF keeps the starting 2, 52 gives 0 and unknown types give 11.
     */
    public final byte mapTypeToKeymapId(boolean forceFull) {
        AppMethodBeat.i(132669);
        byte effectiveType = getEffectiveType();
        int keymapId = 2;
        switch (effectiveType) {
            case 17: {
                boolean[] featureFlags = ImeGlobal.featureFlags;
                // The non-short-circuit | evaluates both sides; forceFull or both flags off
                // selects the first id of each pair.
                boolean useFull = forceFull | (!featureFlags[1] && !featureFlags[2]);
                if (getSubMode() == SUB_MODE_HALF) {
                    keymapId = useFull ? 4 : 5;
                } else {
                    // On the special device the FULL case returns 32 or 33 at once, skipping the
                    // log below.
                    if (VIVOUtils.isSpecialDevice()) {
                        int specialId = useFull ? 32 : 33;
                        AppMethodBeat.o(132669);
                        return (byte) specialId;
                    }
                    keymapId = useFull ? 6 : 7;
                }
                break;
            }
            case 49:
                keymapId = (ImeSettings2.enableKeySound || getSubMode() == SUB_MODE_HALF || this.lastType == 36) ? 8 : 9;
                break;
            case 50:
                keymapId = 18;
                break;
            case 33:
                keymapId = getSubMode() == SUB_MODE_HALF ? 10 : 11;
                break;
            case 34:
                keymapId = 1;
                break;
            case 35:
                if (getSubMode() != SUB_MODE_HALF) {
                    keymapId = 3;
                }
                break;
            case 36:
                keymapId = 13;
                break;
            case 37:
                keymapId = 12;
                break;
            case 38:
                keymapId = 16;
                break;
            case 39:
                keymapId = 17;
                break;
            case 40:
            case 53:
                // 22 when a floating or special floating panel is the current state
                if ((!ImeGlobal.isFloatMode() && !ImeGlobal.isFloatKeyboard()
                        || !(ImeGlobal.imeService.getCurentState() instanceof FloatInputState))
                        && (!AccountManager2.getInstance().isInGame()
                        || !(ImeGlobal.imeService.getCurentState() instanceof SpecialFloatMarker))) {
                    keymapId = 21;
                } else {
                    keymapId = 22;
                }
                break;
            case 52:
                keymapId = 0;
                break;
            case 54:
                keymapId = 30;
                break;
            case 55:
                keymapId = 31;
                break;
            default:
                keymapId = 11;
                break;
        }
        // getEffectiveType is called again for the log, so the logged type follows the same font
        // and touch-exploration rules as the one above.
        Logger5.info("bdimelog", "skin load process ---> enter type map to keymap, type:" + ((int) getEffectiveType()) + ",keymap id:" + keymapId);
        AppMethodBeat.o(132669);
        return (byte) keymapId;
    }

    /**
     * The field is set first and then passed to the core config, so both hold the same value.
     */
    public void setFloating(boolean floating) {
        AppMethodBeat.i(132704);
        this.isFloating = floating;
        IptCoreManager.getCoreConfig().setFloating(this.isFloating);
        AppMethodBeat.o(132704);
    }

    public void refreshMode() {
        AppMethodBeat.i(132693);
        refreshKeymap(false);
        AppMethodBeat.o(132693);
    }

    /**
     * With includeNative in group 48, the default pad is first set to the keymap of lastType, i.e.
     * the type to return to. A keymap id of 0 skips both the mode report and the switch. Example:
     * with lockState 1 the switch goes to 47 whatever the type.
     */
    public void refreshKeymap(boolean includeNative) {
        AppMethodBeat.i(132695);
        if (includeNative && this.typeGroup == 48) {
            IptCoreManager.getPlatformEnv().setDefaultPad(getKeymapIdForType(this.lastType));
        }
        int keymapId = getKeymapId();
        if (keymapId != 0) {
            reportMode();
            IptCoreManager.getPlatformEnv().switchKeyboard(keymapId);
        }
        AppMethodBeat.o(132695);
    }

    /**
     * The one-handed / shortcut layout mode ({@link #HW_MODE_LEFT}, {@link #HW_MODE_RIGHT}, 3 the
     * shortcut keyboard, 4 the shortcut keypad, 0 none), as {@link #getHwMode()} gives it: 0 under
     * touch exploration.
     */
    public byte getMode() {
        return getHwMode();
    }

    /**
     * The layout mode that is in effect: like {@link #getMode()}, and also 0 while the font flag is
     * on (see {@link #getPanelType()}).
     */
    public byte getEffectiveHwMode() {
        return getPanelType();
    }

    /** The layout type that updateLayoutType worked out last (0 to 4). */
    public byte getLayoutType() {
        return this.layoutType;
    }

    /** Marks (or clears) the mode state as changed since the keyboard last applied it. */
    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * Whether the keyboard on screen is a temporary one laid over the type: a locked pad
     * (lockState 1 or 2), which overrides the keymap that the type would select (see
     * getKeymapIdForType) until it is unlocked. KeyboardPanel uses it (it
     * keeps the symbol long-press state and the digit long-press off while such a pad shows).
     */
    public boolean isTemporary() {
        // Any non-zero lockState counts.
        return isLockedAny();
    }

    /**
     * The key style of the layout: 1 for the full (26-key) layout, {@link #SUB_MODE_FULL}, and 2
     * for the nine-key layout, {@link #SUB_MODE_HALF}; ScaleConfigProvider matches them with
     * ImeGlobal.fullKeyHeight and ImeGlobal.nineKeyHeight. The sub-mode is the key
     * layout (half is the nine-key pad, where key '1' holds the apostrophe).
     */
    public byte getKeyStyle() {
        // Any sub-mode other than FULL, including 0, gives 2.
        return getSubMode() == SUB_MODE_FULL ? (byte) 1 : (byte) 2;
    }

    /**
     * Switches to the layout of the given type (a pad of group 48, such as 56) without reloading
     * the keymap: the type to return to is kept in lastType and the lock is cleared, as in
     * {@link #resetAndSwitch}. The caller marks the layout dirty so that it is reloaded.
     */
    public void setLayout(byte type) {
        // needSwitch is false, so no keymap is pushed; lastType keeps its value when the current
        // group is already 48.
        resetAndSwitch(type, false);
    }

    /**
     * Whether the mode state is active (the game keymaps: type 33, 34 and 35 then select keymaps
     * 41, 43 and 42, see getKeymapIdForType). The same answer as KeyboardSettings2.isEnabled(),
     * the InputStateController view of this state.
     */
    public boolean isEnabled() {
        return ImeGlobal.imeService.modeState.getState().isActive();
    }

    /**
     * Called when a touch on the keyboard has ended: the key that it left in the keyboard's key
     * output (the input controller's keyEventB) goes to the input controller's key processing.
     */
    public void flush() {
        ImeInputController controller = ImeGlobal.imeService.inputController;
        if (controller.keyEventB.code != 0) {
            controller.processInputKey(null);
        }
    }

    /** The argument of a mode change: the keymap that the core is to show ({@link #getKeymapId()}). */
    public int getModeArg() {
        return getKeymapId();
    }

    /**
     * Switches full-width input on or off (ImeGlobal.featureFlags[5], which the core's modifier
     * bit 16 also sets) and has the core show the given keymap again; a keymap id of 0 leaves the
     * keymap alone, as in {@link #refreshKeymap}.
     */
    public void setFullWidth(boolean fullWidth, int keymapId) {
        // The flag is set even when keymapId is 0 and no keymap is pushed.
        ImeGlobal.featureFlags[5] = fullWidth;
        if (keymapId != 0) {
            reportMode();
            IptCoreManager.getPlatformEnv().switchKeyboard(keymapId);
        }
    }
}
