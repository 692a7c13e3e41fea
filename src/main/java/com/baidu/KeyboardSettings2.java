package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.oem.VIVOExternalManager;

/**
 * Exposes the static ImeGlobal state through InputStateController. Most methods dereference
 * ImeGlobal.imeService without a null check, so it must be set before any call.
 */
public class KeyboardSettings2 implements InputStateController {
    @Override
    public int getCount() {
        return ImeGlobal.imeService.inputModeController.typeGroup;
    }

    @Override
    public byte getLastByte() {
        return ImeGlobal.imeService.inputModeController.layoutFlag;
    }

    @Override
    public byte getCode() {
        return ImeGlobal.imeService.inputModeController.currentType;
    }

    @Override
    public byte peekByte() {
        return ImeGlobal.keyboardMode;
    }

    @Override
    public boolean isDirty() {
        // featureFlags slot 2; setCodeWithFlag(2, ...) changes this result.
        return ImeGlobal.featureFlags[2];
    }

    @Override
    public boolean isEmpty() {
        AppMethodBeat.i(147547);
        // Despite its name, this reports whether the current language is a Chinese subtype.
        boolean isChineseSubtype = SubtypeLayoutFactory.isChineseSubtype(LanguageManager.getInstance().currentLanguage());
        AppMethodBeat.o(147547);
        return isChineseSubtype;
    }

    @Override
    public boolean isLocked() {
        // featureFlags slot 4.
        return ImeGlobal.featureFlags[4];
    }

    @Override
    public boolean isRunning() {
        // featureFlags slot 1.
        return ImeGlobal.featureFlags[1];
    }

    @Override
    public boolean isPending() {
        return ImeGlobal.imeService.inputModeController.pendingFlag;
    }

    @Override
    public boolean isBusy() {
        AppMethodBeat.i(147549);
        boolean b = ImeGlobal.imeService.inputSession.getPanelManager().isBusy();
        AppMethodBeat.o(147549);
        return b;
    }

    @Override
    public boolean isValid() {
        AppMethodBeat.i(147553);
        boolean hasExternalKeyboard = VIVOExternalManager.INSTANCE.hasExternalKeyboard();
        AppMethodBeat.o(147553);
        return hasExternalKeyboard;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(147552);
        boolean c = ImeGlobal.imeService.modeState.getState().isActive();
        AppMethodBeat.o(147552);
        return c;
    }

    @Override
    public void flush() {
    }

    /**
     * A hard key went down. The state this controller exposes (ImeGlobal's) keeps nothing per key:
     * the hard-keyboard handler itself marks the hard keyboard active.
     */
    @Override
    public void onHardKeyPressed() {
    }

    @Override
    public void clearBuffer() {
        AppMethodBeat.i(147550);
        BopomofoKeyMapper.getInstance().isEnabled((byte) 6);
        BopomofoKeyMapper.getInstance().isEnabled((byte) 7);
        int i = 0;
        // Type 33 maps to 4, type 34 to 3, and every other type to 0 before conversion to a
        // key-mode index.
        switch (ImeGlobal.imeService.inputModeController.currentType) {
            case 33:
                i = 4;
                break;
            case 34:
                i = 3;
                break;
        }
        ImeGlobal.imeService.inputModeController.handleKeyMode(InputModeController.toByteIndex(i));
        AppMethodBeat.o(147550);
    }

    @Override
    public void reset() {
        AppMethodBeat.i(147546);
        ImeService imeService = ImeGlobal.imeService;
        imeService.inputModeController.applyState(imeService.inputSession);
        AppMethodBeat.o(147546);
    }

    @Override
    public void commit() {
        AppMethodBeat.i(147548);
        ImeGlobal.imeService.inputModeController.updateLayoutType();
        AppMethodBeat.o(147548);
    }

    @Override
    public void setCode(byte b) {
        ImeGlobal.keyboardMode = b;
    }

    @Override
    public void setCodeWithFlag(byte b, boolean z) {
        // b indexes featureFlags directly; a value outside the array, negative bytes included,
        // throws ArrayIndexOutOfBoundsException.
        ImeGlobal.featureFlags[b] = z;
    }

    @Override
    public void setRange(int i, int i2) {
        AppMethodBeat.i(147551);
        // i is stored as the language preference and i2 as the input-type preference.
        AppPrefs.defaultLog.putInt("pref_key_pad_hard_input_type_lang", i);
        AppPrefs.defaultLog.putInt("pref_key_pad_hard_input_type", i2);
        AppMethodBeat.o(147551);
    }

    /**
     * The hard keyboard mode is the host's hard keyboard state (0 unknown, 1 the soft keyboard in
     * use, 2 the hard keyboard in use), which the hard keyboard's input start writes.
     */
    @Override
    public byte getHardKeyMode() {
        return KeyboardContext.getDependency().getHardKeyState().getState();
    }

    /** Hard key input goes into the IME while its mode state is active (isEnabled). */
    @Override
    public boolean isHardKeyInputEnabled() {
        return isEnabled();
    }

    /** A hard keyboard can be typed on while an external keyboard is connected (isValid). */
    @Override
    public boolean isHardKeyboardAvailable() {
        return isValid();
    }

    /** Keys wait while the input session's panel manager is busy (isBusy). */
    @Override
    public boolean isPlaying() {
        return isBusy();
    }
}
