/*
 * Keeps two keymap slots from the current orientation's keymap set, tracks which slot is selected
 * and which are enabled, and turns slot presses and keymap changes into calls on a shared
 * InputModeController. All state is static: loadKeymaps fills the array and handleKey chooses the
 * slot. setHandler must run before any method that uses the handler.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.enumtype.KeymapNameMode;

public final class KeymapSwitcher {
    public static InputModeController handler;
    /**
     * 1-based index of the selected slot, 0 when none is selected.
     */
    public static byte selectedSlot;
    /**
     * 0-based array index, stored by setPendingSlot from a 1-based slot.
     */
    public static byte pendingSlot;
    /**
     * In updateSelection, bit value 2 enables slot 1 and bit value 1 enables slot 2.
     */
    public static byte modeFlags;
    public static int actionResult;
    /**
     * Last position that gave a non-zero result, or -1; updateSelection ignores a repeat of it.
     */
    public static int pendingKey;
    /**
     * Index n holds the keymap of slot n + 1.
     */
    public static InputType[] keymaps = new InputType[2];

    public static final void setHandler(InputModeController inputModeController) {
        handler = inputModeController;
    }

    public static final void handleKey(byte b) {
        AppMethodBeat.i(121290);
        if (keymaps[0] == null || keymaps[1] == null) {
            loadKeymaps();
        }
        if (b >= 49 && b != 53) {
            AppMethodBeat.o(121290);
            return;
        }
        if (KeyboardLanguageSettings.isMatchingInputType(b, keymaps[0].getId())) {
            selectedSlot = (byte) 1;
        } else if (KeyboardLanguageSettings.isMatchingInputType(b, keymaps[1].getId())) {
            selectedSlot = (byte) 2;
        } else {
            selectedSlot = (byte) 0;
        }
        modeFlags = (byte) 3;
        pendingKey = -1;
        // With feature flag 71 on, a selected slot holding keymap id 33751040 is deselected and
        // disabled. For example, slot 1 leaves modeFlags 3 & 1 = 1, which enables only slot 2.
        if (ImeGlobal.featureFlags[71] && selectedSlot > 0 && keymaps[selectedSlot - 1].getId() == 33751040) {
            modeFlags = (byte) (modeFlags & selectedSlot);
            selectedSlot = (byte) 0;
        }
        if (!ImeGlobal.isSimejiFontEnabled() && selectedSlot != 0) {
            LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait).setCurrent(keymaps[selectedSlot - 1]);
        }
        AppMethodBeat.o(121290);
    }

    public static final int pressKeymap(int i) {
        AppMethodBeat.i(121315);
        // Pressing the already selected slot returns 1 without any mode change, unless typeGroup
        // is 48.
        if (handler.typeGroup != 48 && i == selectedSlot) {
            AppMethodBeat.o(121315);
            return 1;
        }
        int code = keymaps[i - 1].getId();
        byte b = -1;
        // Of variant positions 0 to 7, the last one matching the id wins. With no match nothing
        // changes, but 61450 is still returned.
        for (byte b2 = 0; b2 < 8; b2 = (byte) (b2 + 1)) {
            if (KeyboardLanguageSettings.toVariantCode(b2) == code) {
                b = b2;
            }
        }
        if (b != -1) {
            handler.handleKeyMode(b);
        }
        AppMethodBeat.o(121315);
        return 61450;
    }

    public static final void loadKeymaps() {
        AppMethodBeat.i(121284);
        // The handler, when set, reloads its mode flags before the two records are copied from the
        // orientation's keymap set.
        if (handler != null) {
            handler.loadModeFlags();
        }
        KeymapSet switcher = LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait);
        for (int i = 0; i < 2; i++) {
            keymaps[i] = switcher.getRecord(i);
        }
        AppMethodBeat.o(121284);
    }

    public static final void updateSelection(int i) {
        AppMethodBeat.i(121302);
        if (i == pendingKey) {
            AppMethodBeat.o(121302);
            return;
        }
        pendingKey = -1;
        actionResult = 0;
        // The fixed item index and the next index map to slots 1 and 2. With fixed index 5,
        // positions 5 and 6 become 1 and 2, while a raw 1 or 2 passes through unchanged.
        if (i == ToolbarIndexManager.getInstance().getFixedItemIndex()) {
            i = 1;
        } else if (i == ToolbarIndexManager.getInstance().getFixedItemIndex() + 1) {
            i = 2;
        }
        // An enabled slot gives 61450 when it is not selected. When it is selected it gives 1,
        // unless typeGroup is 48 or isLockedAny is true, which give 61450. A disabled slot or any
        // other position leaves 0.
        if (i != 1) {
            if (i == 2 && (modeFlags & 1) != 0) {
                if (i == selectedSlot) {
                    actionResult = (handler.typeGroup == 48 || handler.isLockedAny()) ? 61450 : (byte) 1;
                } else {
                    actionResult = 61450;
                }
            }
        } else if ((modeFlags & 2) != 0) {
            if (i == selectedSlot) {
                actionResult = (handler.typeGroup == 48 || handler.isLockedAny()) ? 61450 : (byte) 1;
            } else {
                actionResult = 61450;
            }
        }
        // Only a non-zero result is remembered, so a rejected position is evaluated again next
        // time.
        if (actionResult != 0) {
            pendingKey = i;
        }
        AppMethodBeat.o(121302);
    }

    public static final String getKeymapName(int i, KeymapNameMode keymapNameMode) {
        AppMethodBeat.i(121306);
        // Uses a 0-based index: simple mode returns the keymap's own name, and any other mode
        // returns the language name for its variant.
        if (keymapNameMode == KeymapNameMode.SIMPLE_MODE) {
            String simpleName = keymaps[i].getName();
            AppMethodBeat.o(121306);
            return simpleName;
        }
        String languageNameByVariant = KeyboardLanguageSettings.getLanguageNameByVariant(keymaps[i]);
        AppMethodBeat.o(121306);
        return languageNameByVariant;
    }

    public static final void switchKeymap(InputType inputType) {
        byte byteValue;
        AppMethodBeat.i(121326);
        if (inputType == null) {
            AppMethodBeat.o(121326);
            return;
        }
        InputType inputType2 = keymaps[pendingSlot];
        byte byteValue2 = (byte) -1;
        if (inputType2 == null) {
            byteValue = byteValue2;
        } else {
            byteValue = KeyboardLanguageSettings.toLanguageIndex(inputType2.getId());
        }
        byte byteValue3 = KeyboardLanguageSettings.toLanguageIndex(inputType.getId());
        // The switch needs a language index other than -1 for both the pending slot's current
        // keymap and the new one; an empty entry counts as -1.
        if (byteValue != byteValue2 && byteValue3 != byteValue2) {
            LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait).setSlot(selectedSlot - 1, inputType.getName());
            handler.setModeFlag(byteValue, false);
            handler.setModeFlag(byteValue3, true);
            keymaps[pendingSlot] = inputType;
            InputType[] inputTypeArr = keymaps;
            // Flag 8 records whether slot 1's language index exceeds slot 2's; for example,
            // indices 3 and 1 set it.
            if (!(inputTypeArr[0] == null || inputTypeArr[1] == null)) {
                handler.setModeFlag((byte) 8, KeyboardLanguageSettings.toLanguageIndex(inputTypeArr[0].getId()) > KeyboardLanguageSettings.toLanguageIndex(keymaps[1].getId()));
            }
            // For new language index 1, the default type follows the other slot's language. 1 &
            // (pendingSlot + 1) picks index 1 for pendingSlot 0 and index 0 for pendingSlot 1.
            if (byteValue3 == 1) {
                InputType inputType3 = keymaps[1 & (pendingSlot + 1)];
                byteValue2 = KeyboardLanguageSettings.toLanguageIndex(inputType3 == null ? -1 : inputType3.getId());
                if (byteValue2 != -1) {
                    handler.defaultType = InputModeController.toInputType(byteValue2, handler.isModeFlagSet(byteValue2));
                }
            }
        }
        AppMethodBeat.o(121326);
    }

    public static final void setPendingSlot(int i) {
        pendingSlot = (byte) (i - 1);
    }

    public static final byte getCurrentState() {
        AppMethodBeat.i(121338);
        byte mapModeCode = mapModeCode(handler.getTypeKeyIndex(handler.defaultType));
        AppMethodBeat.o(121338);
        return mapModeCode;
    }

    public static final int findKeymapIndex(int i, KeymapNameMode keymapNameMode) {
        AppMethodBeat.i(121309);
        // Uses a 0-based index and returns the first variant position 0 to 7 matching the keymap
        // id, or -1, whatever the name mode.
        int code = keymaps[i].getId();
        for (byte b = 0; b < 8; b = (byte) (b + 1)) {
            if (KeyboardLanguageSettings.toVariantCode(b) == code) {
                AppMethodBeat.o(121309);
                return b;
            }
        }
        AppMethodBeat.o(121309);
        return -1;
    }

    public static boolean isEnabled() {
        AppMethodBeat.i(121320);
        ImeConfig configStore2 = ImeGlobal.abTestConfig;
        boolean z = configStore2 != null && !configStore2.getBoolOption(1937) && !ImeGlobal.abTestConfig.isKeyboardModeEnabled(2);
        AppMethodBeat.o(121320);
        return z;
    }

    public static final InputType getActiveKeymap() {
        if (keymaps == null || selectedSlot <= 0 || keymaps[selectedSlot - 1] == null) {
            return null;
        }
        return keymaps[selectedSlot - 1];
    }

    public static final boolean isSlotActive(int i) {
        return selectedSlot == i;
    }

    public static final InputType getNextKeymap() {
        // selectedSlot % 2 is the other slot's array index: slot 1 gives index 1, and slot 2 gives
        // index 0.
        if (keymaps == null || selectedSlot <= 0 || keymaps[selectedSlot % 2] == null) {
            return null;
        }
        return keymaps[selectedSlot % 2];
    }

    public static final byte getModeCode(int i) {
        AppMethodBeat.i(121336);
        InputType[] inputTypeArr = keymaps;
        byte b = -1;
        // A 0-based index whose keymap is missing or has no language index gives 0 instead of a
        // mapped code.
        if (!(inputTypeArr == null || inputTypeArr[i] == null)) {
            b = KeyboardLanguageSettings.toLanguageIndex(inputTypeArr[i].getId());
        }
        if (b != -1) {
            byte mapModeCode = mapModeCode(b);
            AppMethodBeat.o(121336);
            return mapModeCode;
        }
        AppMethodBeat.o(121336);
        return (byte) 0;
    }

    public static final byte mapModeCode(byte b) {
        AppMethodBeat.i(121341);
        // Indices 0, 2, 3 and unlisted ones pick one of two codes by the handler's mode flag for
        // that index. For example, 2 gives 13 when the flag is set and 12 otherwise. Indices 4 to
        // 7 map to fixed codes.
        boolean isModeFlagSet = handler.isModeFlagSet(b);
        if (b != 0) {
            switch (b) {
                case 2:
                    if (isModeFlagSet) {
                        AppMethodBeat.o(121341);
                        return (byte) 13;
                    }
                    AppMethodBeat.o(121341);
                    return (byte) 12;
                case 3:
                    if (isModeFlagSet) {
                        AppMethodBeat.o(121341);
                        return (byte) 3;
                    }
                    AppMethodBeat.o(121341);
                    return (byte) 2;
                case 4:
                    AppMethodBeat.o(121341);
                    return (byte) 1;
                case 5:
                    AppMethodBeat.o(121341);
                    return (byte) 21;
                case 6:
                    AppMethodBeat.o(121341);
                    return (byte) 16;
                case 7:
                    AppMethodBeat.o(121341);
                    return (byte) 17;
                default:
                    if (isModeFlagSet) {
                        AppMethodBeat.o(121341);
                        return (byte) 6;
                    }
                    AppMethodBeat.o(121341);
                    return (byte) 4;
            }
        }
        if (isModeFlagSet) {
            AppMethodBeat.o(121341);
            return (byte) 11;
        }
        AppMethodBeat.o(121341);
        return (byte) 10;
    }

    /** Whether keymap slot (1 or 2) is the selected one. */
    public static boolean isActive(int slot) {
        // Unlike isSlotActive, slot 0 never counts as active, even when nothing is selected.
        return slot != 0 && selectedSlot == slot;
    }
}
