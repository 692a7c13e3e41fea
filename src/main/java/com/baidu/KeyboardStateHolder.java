package com.baidu;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class KeyboardStateHolder implements KeyboardSettings {

    public boolean hardKeyboardHidden;
    public boolean keyboardForced;
    public byte keyboardType;
    public boolean hardKeyboardInitial;
    public boolean softKeyboardShown;
    public boolean keyboardSwitchEnabled;

    @Override
    public byte getSkinIndex() {
        // applyResources also writes keyboardType, so a later applyResources call replaces an
        // index set here.
        return keyboardType;
    }

    @Override
    public void setSkinIndex(byte index) {
        keyboardType = index;
    }

    @Override
    public boolean isAutoCapitalize() {
        // Reads keyboardForced, which setShowHints writes; setAutoCapitalize writes
        // keyboardSwitchEnabled instead.
        return keyboardForced;
    }

    @Override
    public void setAutoCapitalize(boolean autoCapitalize) {
        AppMethodBeat.i(74803);
        this.keyboardSwitchEnabled = autoCapitalize;
        // The value is pushed to the dependency as well as stored here, so both stay in step.
        KeyboardContext.getDependency().setKeyboardSwitchEnabled(autoCapitalize);
        AppMethodBeat.o(74803);
    }

    @Override
    public boolean isShowHints() {
        return keyboardSwitchEnabled;
    }

    @Override
    public void setShowHints(boolean showHints) {
        this.keyboardForced = showHints;
    }

    @Override
    public boolean isKeyboardLocked() {
        return hardKeyboardHidden;
    }

    @Override
    public void setSoundEnabled(boolean soundEnabled) {
        this.hardKeyboardHidden = soundEnabled;
    }

    @Override
    public boolean isVibrationEnabled() {
        return softKeyboardShown;
    }

    @Override
    public void setVibrationEnabled(boolean vibrationEnabled) {
        this.softKeyboardShown = vibrationEnabled;
    }

    @Override
    public void applyResources(Resources resources) {
        AppMethodBeat.i(74809);
        final Configuration config = resources.getConfiguration();

        // 键盘类型：0 无按键，1 十二键，2 其他
        switch (config.keyboard) {
            case Configuration.KEYBOARD_NOKEYS:
                keyboardType = 0;
                break;
            case Configuration.KEYBOARD_12KEY:
                keyboardType = 1;
                break;
            default:
                keyboardType = 2;
        }

        // On API 24 and above with a running IME service, the dependency's disabled flag decides;
        // otherwise the configuration decides.
        if (KeyboardContext.getImeService() != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            hardKeyboardHidden = !KeyboardContext.getDependency().isHardKeyboardDisabled();
        } else {
            hardKeyboardHidden = config.hardKeyboardHidden ==
                    Configuration.HARDKEYBOARDHIDDEN_NO;
        }

        if (
                KeyboardContext.getDependency().getKeyboardConfig().isHardKeyboardForced() &&
                        !KeyboardContext.getDependency().isHardKeyboardPreferred()
        ) {
            hardKeyboardHidden = true;
        }

        // A type of 0 (no keys) is raised to 2 whenever the flag is set.
        if (hardKeyboardHidden && keyboardType == 0) {
            keyboardType = 2;
        }

        if (keyboardForced) {
            if (keyboardType != 1) {
                keyboardType = 2;
            }
            hardKeyboardHidden = true;
        }

        // This snapshot is taken before the two overrides below, so getHardKeyboardInitial can be
        // true while hardKeyboardHidden ends up false.
        hardKeyboardInitial = hardKeyboardHidden;

        if (keyboardSwitchEnabled && !KeyboardContext.getDependency().isKeyboardSwitchSupported()) {
            hardKeyboardHidden = false;
        }

        if (KeyboardContext.getDependency().isInputTypeBlocked(AppConfig3.getInputType())) {
            hardKeyboardHidden = false;
        }
        AppMethodBeat.o(74809);
    }

    public boolean getHardKeyboardInitial() {
        return hardKeyboardInitial;
    }

    // ---- the names that the hard-key handlers use ----

    /** Reads the keyboard configuration again; same as applyResources. */
    public void updateConfiguration(Resources resources) {
        applyResources(resources);
    }

    /** The attached keyboard's kind: 0 no keys, 1 twelve keys, 2 other keys. */
    public byte getHardKeyState() {
        return keyboardType;
    }

    /** Whether a hard keyboard is in use for input (after the overrides of applyResources). */
    public boolean hasHardKeyboard() {
        return hardKeyboardHidden;
    }

    /** Whether a hard keyboard was found before the overrides of applyResources. */
    public boolean isKeyboardAvailable() {
        return hardKeyboardInitial;
    }

    /** Switches hard-keyboard input on or off for the field; same as setAutoCapitalize. */
    public void setHardKeyboardEnabled(boolean enabled) {
        setAutoCapitalize(enabled);
    }

    /** Whether typing on the hard keyboard has been taken up (it then stays the input). */
    public boolean isHardKeyReady() {
        return keyboardForced;
    }

    public void setHardKeyActive(boolean active) {
        keyboardForced = active;
    }

    /** Whether the soft keyboard shows while a hard keyboard is attached. */
    public void setSoftKeyboardMode(boolean shown) {
        softKeyboardShown = shown;
    }

    /** Whether the hard keyboard was taken up for the first time while no keys were known. */
    public boolean firstActivation;

    /** Marks whether this activation of the hard keyboard is its first one. */
    public void setFirstActivation(boolean first) {
        firstActivation = first;
    }

    public boolean isFirstActivation() {
        return firstActivation;
    }

    /**
     * Whether Enter goes to the input service rather than to the editor: the editor asks for an
     * action of its own (send, search, go ...) that the service performs.
     */
    public boolean handlesEnter() {
        com.baidu.input.ImeService service = ImeGlobal.imeService;
        android.view.inputmethod.EditorInfo info = service == null ? null : service.getCurrentInputEditorInfo();
        if (info == null || (info.imeOptions & android.view.inputmethod.EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            return false;
        }
        int action = info.imeOptions & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
        return action != android.view.inputmethod.EditorInfo.IME_ACTION_NONE
                && action != android.view.inputmethod.EditorInfo.IME_ACTION_UNSPECIFIED;
    }

    /** Whether the Shift keys are left alone: with caps lock on they switch nothing. */
    public boolean ignoresShiftKeys() {
        return HardKeyboardKeyHandler.getInstance().isCapsLock();
    }
}
