/*
 * Interprets physical keyboard events for the input method through one process-wide instance,
 * switching among input modes and opening or closing composition. onKeyDown and onKeyUp do nothing
 * while input is inactive; otherwise modifier keys update the flag fields and other keys go to
 * handleAltKey and handleShiftedKey. Shift gestures are settled on release, where those flags
 * decide whether a plain Shift tap runs toggleEnglishMode, Ctrl with Shift runs toggleSymbolMode,
 * or the release is just swallowed. Mode changes made here go through switchMode, and getMode
 * reads the current mode back from the shared input-mode state.
 */
package com.baidu;

import android.view.KeyEvent;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class HardKeyboardKeyHandler {
    /**
     * Created lazily in getInstance; volatile so that the double-checked read sees a fully built
     * instance.
     */
    public static volatile HardKeyboardKeyHandler sInstance = null;
    /**
     * Mode to restore when caps lock turns off; the value 1 means nothing is saved.
     */
    public int mSavedMode = 1;
    /**
     * Mode remembered by the toggles so that the next toggle can return to it.
     */
    public int mCurrentMode = 3;
    /**
     * Fallback for toggleEnglishMode when mCurrentMode is itself 1; setCurrentMode updates it for
     * every mode except 1 and 2.
     */
    public int mLastMode = 3;
    /**
     * Copied from each key-down event and from the Caps Lock release. While it is set, Shift is
     * swallowed and the symbol toggle only shows a toast.
     */
    public boolean mCapsLock = false;
    /**
     * True once Shift has been combined with another key in the current press; a Shift release
     * with it set does not toggle.
     */
    public boolean mShiftHeld = false;
    /**
     * Set when a shifted letter or Ctrl is released while Shift is down, so the following Shift
     * release is consumed without toggling.
     */
    public boolean mShiftPending = false;
    /**
     * Tracks whether beginComposition was called without a matching endComposition, so that start
     * and stop are not issued twice.
     */
    public boolean mComposing = false;
    /**
     * Set when Shift auto-repeats, so a long Shift press does not toggle on release.
     */
    public boolean mKeyRepeatInProgress = false;
    /**
     * One-shot flag set by markShiftKeyDown; the next handleAltKey call clears it and declines the
     * key.
     */
    public boolean mSkipModifierProcessingOnce = false;

    /**
     * Double-checked locking: the unlocked read skips the lock once the instance exists, and the
     * second check inside the lock stops two threads from both constructing one.
     */
    public static HardKeyboardKeyHandler getInstance() {
        AppMethodBeat.i(74253);
        if (sInstance == null) {
            synchronized (HardKeyboardKeyHandler.class) {
                if (sInstance == null) {
                    sInstance = new HardKeyboardKeyHandler();
                }
            }
        }
        HardKeyboardKeyHandler instance = sInstance;
        AppMethodBeat.o(74253);
        return instance;
    }

    /**
     * Returns true when the key is consumed here, false to let it pass on.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event, ImeModeController modeController) {
        AppMethodBeat.i(74307);
        if (!KeyboardContext.getDependency().isInputActive()) {
            AppMethodBeat.o(74307);
            return false;
        }
        // The event's caps lock state is copied first so that updateComposition and the Shift
        // branch below see it.
        this.mCapsLock = event.isCapsLockOn();
        updateComposition();
        switch (keyCode) {
            case KeyEvent.KEYCODE_ALT_LEFT:
            case KeyEvent.KEYCODE_ALT_RIGHT:
                // Shift with Alt counts as a chord: Shift is marked as used so its release won't
                // toggle, and the Alt press is consumed.
                if (event.isShiftPressed()) {
                    this.mShiftHeld = true;
                    this.mKeyRepeatInProgress = false;
                    AppMethodBeat.o(74307);
                    return true;
                }
                this.mShiftHeld = false;
                break;
            case KeyEvent.KEYCODE_SHIFT_LEFT:
            case KeyEvent.KEYCODE_SHIFT_RIGHT:
                // A new Shift press starts a fresh gesture, so flags left over from the previous
                // one are cleared.
                this.mShiftPending = false;
                this.mKeyRepeatInProgress = false;
                // With caps lock on, Shift is consumed outright, and its release shows a toast
                // instead of toggling.
                if (this.mCapsLock) {
                    AppMethodBeat.o(74307);
                    return true;
                }
                stopComposition();
                // Ctrl or Alt already down makes this Shift part of a chord, so its release must
                // not toggle.
                if (event.isCtrlPressed() || event.isAltPressed()) {
                    this.mShiftHeld = true;
                    AppMethodBeat.o(74307);
                    return true;
                }
                this.mShiftHeld = false;
                // Auto-repeat of a held Shift marks a long press, which onKeyUp then consumes
                // without toggling.
                if (event.getRepeatCount() > 0) {
                    this.mKeyRepeatInProgress = true;
                }
                break;
            case KeyEvent.KEYCODE_CTRL_LEFT:
            case KeyEvent.KEYCODE_CTRL_RIGHT:
                if (event.isShiftPressed()) {
                    this.mShiftHeld = true;
                    this.mKeyRepeatInProgress = false;
                    AppMethodBeat.o(74307);
                    return true;
                }
                this.mShiftHeld = false;
                break;
            // Caps Lock is swallowed on press; its new state is applied on release in onKeyUp.
            case KeyEvent.KEYCODE_CAPS_LOCK:
                AppMethodBeat.o(74307);
                return true;
            default:
                // Alt shortcuts get the first chance, and shifted letters are tried only when
                // handleAltKey declines.
                if (handleAltKey(keyCode, event, modeController)) {
                    AppMethodBeat.o(74307);
                    return true;
                }
                if (handleShiftedKey(keyCode, event)) {
                    AppMethodBeat.o(74307);
                    return true;
                }
                break;
        }
        AppMethodBeat.o(74307);
        return false;
    }

    /**
     * Settles the modifier gestures begun in onKeyDown. Example in mode 3: Shift down clears
     * mShiftHeld, Shift+A down sets it and commits, A up sets mShiftPending, so the Shift release
     * is consumed without calling toggleEnglishMode; a Shift tap alone does reach
     * toggleEnglishMode.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        AppMethodBeat.i(74328);
        if (!KeyboardContext.getDependency().isInputActive()) {
            AppMethodBeat.o(74328);
            return false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_SHIFT_LEFT:
            case KeyEvent.KEYCODE_SHIFT_RIGHT:
                if (this.mCapsLock) {
                    ToastUtil.showTextRes(AppConfig3.getApplication(), com.baidu.input_vivo.R.string.msg_hard_keyboard_caps_lock_switch_keyboard_toast, Toast.LENGTH_SHORT);
                    AppMethodBeat.o(74328);
                    return true;
                }
                stopComposition();
                // Ctrl still held when Shift is released toggles symbol mode instead.
                if (event.isCtrlPressed()) {
                    toggleSymbolMode();
                    AppMethodBeat.o(74328);
                    return true;
                }
                // A shifted letter or a Ctrl+Shift toggle has already used this Shift, or the
                // Shift was auto-repeated; either way the release is swallowed.
                if (this.mShiftPending || this.mKeyRepeatInProgress) {
                    AppMethodBeat.o(74328);
                    return true;
                }
                // Only a plain Shift tap reaches the mode-1 toggle, and a chorded Shift falls
                // through unconsumed.
                if (!this.mShiftHeld) {
                    toggleEnglishMode();
                    AppMethodBeat.o(74328);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_CTRL_LEFT:
            case KeyEvent.KEYCODE_CTRL_RIGHT:
                // Releasing Ctrl while Shift is down toggles symbol mode and sets mShiftPending,
                // so the later Shift release does not also toggle mode 1.
                if (event.isShiftPressed()) {
                    this.mShiftPending = true;
                    toggleSymbolMode();
                    AppMethodBeat.o(74328);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_CAPS_LOCK:
                // The state is read again from the release event before onCapsLockToggle saves or
                // restores the mode.
                this.mCapsLock = event.isCapsLockOn();
                onCapsLockToggle();
                AppMethodBeat.o(74328);
                return true;
            default:
                // Letter releases go only to handleShiftedKey, which sets mShiftPending or
                // swallows the release of a letter it committed on press.
                if (handleShiftedKey(keyCode, event)) {
                    AppMethodBeat.o(74328);
                    return true;
                }
                break;
        }
        AppMethodBeat.o(74328);
        return false;
    }

    /**
     * Keeps composition in step with caps lock in mode 3: caps lock on starts it and off ends it.
     * Other modes are left untouched.
     */
    public final void updateComposition() {
        AppMethodBeat.i(74312);
        if (getMode() == 3) {
            if (this.mCapsLock) {
                startComposition();
            } else {
                stopComposition();
            }
        }
        AppMethodBeat.o(74312);
    }

    public final void startComposition() {
        AppMethodBeat.i(74349);
        // The mComposing guard turns repeated calls into no-ops, so beginComposition is issued
        // once per composition.
        if (getMode() == 3 && !this.mComposing) {
            KeyboardContext.getDependency().getInputHandler().beginComposition();
            this.mComposing = true;
        }
        AppMethodBeat.o(74349);
    }

    public final void stopComposition() {
        AppMethodBeat.i(74351);
        if (getMode() == 3 && this.mComposing) {
            KeyboardContext.getDependency().getInputHandler().endComposition();
            this.mComposing = false;
        }
        AppMethodBeat.o(74351);
    }

    /**
     * Caps lock on parks the current mode in mSavedMode and switches to mode 1. Caps lock off ends
     * composition, restores the parked mode and resets mSavedMode to 1. Example: in mode 3, caps
     * on saves 3 and switches to 1, and caps off applies 3 again.
     */
    public void onCapsLockToggle() {
        AppMethodBeat.i(74372);
        if (this.mCapsLock) {
            if (getMode() != 1) {
                this.mSavedMode = getMode();
                switchMode(1);
            }
        } else {
            stopComposition();
            int savedMode = this.mSavedMode;
            // A saved 1 means caps lock came on while already in mode 1, so there is nothing to
            // restore.
            if (savedMode != 1) {
                applyMode(savedMode);
                this.mSavedMode = 1;
            }
        }
        AppMethodBeat.o(74372);
    }

    /**
     * Flips between mode 1 and the mode that was active before it. Leaving mode 1 applies
     * mCurrentMode, or mLastMode if mCurrentMode is also 1, then sets mCurrentMode to 1; entering
     * mode 1 remembers the current mode first. Example: from mode 4, the first call stores 4 and
     * switches to 1, and the second call applies 4.
     */
    public final void toggleEnglishMode() {
        AppMethodBeat.i(74376);
        if (getMode() == 1) {
            if (this.mCurrentMode == 1) {
                this.mCurrentMode = this.mLastMode;
            }
            applyMode(this.mCurrentMode);
            this.mCurrentMode = 1;
        } else {
            this.mCurrentMode = getMode();
            switchMode(1);
        }
        AppMethodBeat.o(74376);
    }

    /**
     * With caps lock on, only a toast is shown. Otherwise mode 4 switches to mode 3, not to the
     * mode used before it, and any other mode is stored in mCurrentMode before the switch to 4.
     */
    public final void toggleSymbolMode() {
        AppMethodBeat.i(74383);
        if (this.mCapsLock) {
            ToastUtil.showTextRes(AppConfig3.getApplication(), com.baidu.input_vivo.R.string.msg_hard_keyboard_caps_lock_switch_keyboard_toast, Toast.LENGTH_SHORT);
        } else if (getMode() == 4) {
            this.mCurrentMode = 4;
            switchMode(3);
        } else {
            this.mCurrentMode = getMode();
            switchMode(4);
        }
        AppMethodBeat.o(74383);
    }

    /**
     * Sets the mode on KeyModeController and on the dependency's mode controller. It then clears
     * mComposing without calling endComposition, so the next startComposition begins a new
     * composition.
     */
    public void switchMode(int mode) {
        AppMethodBeat.i(74396);
        KeyModeController.getInstance().setMode(mode);
        KeyboardContext.getDependency().getModeController().setMode(mode);
        this.mComposing = false;
        AppMethodBeat.o(74396);
    }

    public void applyMode(int mode) {
        AppMethodBeat.i(74390);
        switchMode(mode);
        AppMethodBeat.o(74390);
    }

    /**
     * Modes 1 and 2 are never stored in mLastMode, which keeps it a valid return target for
     * toggleEnglishMode.
     */
    public void setCurrentMode(int mode) {
        this.mCurrentMode = mode;
        if (mode != 2 && mode != 1) {
            this.mLastMode = mode;
        }
    }

    public void setCapsLock(boolean capsLock) {
        this.mCapsLock = capsLock;
    }

    public boolean isCapsLock() {
        return this.mCapsLock;
    }

    /**
     * Maps the raw input-mode byte onto this class's mode numbers: 33 gives 3, 17 gives 1 and 35
     * gives 4. Anything else gives 0, so every mode-3 and mode-4 branch is skipped.
     */
    public final int getMode() {
        AppMethodBeat.i(74416);
        byte mode = KeyboardContext.getDependency().getInputModeState().getInputMode();
        if (mode == 33) {
            AppMethodBeat.o(74416);
            return 3;
        }
        if (mode == 17) {
            AppMethodBeat.o(74416);
            return 1;
        }
        if (mode == 35) {
            AppMethodBeat.o(74416);
            return 4;
        }
        AppMethodBeat.o(74416);
        return 0;
    }

    /**
     * Handles the letters A to Z (Unicode 65 to 90) on both press and release, returning true when
     * the event is consumed. Without Shift it takes only caps-lock letters in mode 4; with Shift
     * it takes letters in modes 3 and 4.
     */
    public final boolean handleShiftedKey(int keyCode, KeyEvent event) {
        AppMethodBeat.i(74345);
        if (!event.isShiftPressed()) {
            if (event.isCapsLockOn()) {
                int unicodeChar = event.getUnicodeChar();
                // Caps lock without Shift in mode 4: the press commits the letter, lower-cased
                // when isLowerCaseMode is true, and the release is swallowed as well.
                if (unicodeChar >= 65 && unicodeChar <= 90 && getMode() == 4) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (KeyboardContext.getDependency().isLowerCaseMode()) {
                            KeyboardContext.getDependency().getInputHandler().commitChar(Character.toLowerCase(unicodeChar));
                        } else {
                            KeyboardContext.getDependency().getInputHandler().commitChar(unicodeChar);
                        }
                    }
                    AppMethodBeat.o(74345);
                    return true;
                }
            }
            AppMethodBeat.o(74345);
            return false;
        }
        // Any key pressed with Shift, letter or not, marks Shift as used so that its release won't
        // toggle.
        this.mShiftHeld = true;
        this.mKeyRepeatInProgress = false;
        int unicodeChar2 = event.getUnicodeChar();
        if (unicodeChar2 >= 65 && unicodeChar2 <= 90) {
            // In mode 3 the press opens composition if needed and commits the lower-cased letter,
            // so Shift+A gives 65 and commits 97; the release sets mShiftPending.
            if (getMode() == 3) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    this.mShiftHeld = true;
                    startComposition();
                    KeyboardContext.getDependency().getInputHandler().commitChar(Character.toLowerCase(unicodeChar2));
                } else {
                    this.mShiftPending = true;
                }
                AppMethodBeat.o(74345);
                return true;
            }
            if (getMode() == 4) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (KeyboardContext.getDependency().isLowerCaseMode()) {
                        KeyboardContext.getDependency().getInputHandler().commitChar(Character.toLowerCase(unicodeChar2));
                    } else {
                        KeyboardContext.getDependency().getInputHandler().commitChar(unicodeChar2);
                    }
                } else {
                    this.mShiftPending = true;
                }
                AppMethodBeat.o(74345);
                return true;
            }
            AppMethodBeat.o(74345);
            return false;
        }
        AppMethodBeat.o(74345);
        return false;
    }

    /**
     * Turns Alt+key shortcuts into dispatched InputState2 events. It declines when the hard
     * keyboard is disabled, when the one-shot skip flag is set, on auto-repeat and when Alt is not
     * down.
     */
    public final boolean handleAltKey(int keyCode, KeyEvent event, ImeModeController modeController) {
        AppMethodBeat.i(74366);
        int mod;
        if (!KeyboardContext.getDependency().isHardKeyboardEnabled()) {
            AppMethodBeat.o(74366);
            return false;
        }
        if (this.mSkipModifierProcessingOnce) {
            this.mSkipModifierProcessingOnce = false;
            AppMethodBeat.o(74366);
            return false;
        }
        // Repeats are refused, so a held Alt shortcut dispatches only on its first press.
        if (event.getRepeatCount() > 0) {
            AppMethodBeat.o(74366);
            return false;
        }
        ConfigService config = ModuleManager2.get(ConfigService.class);
        if (!event.isAltPressed()) {
            AppMethodBeat.o(74366);
            return false;
        }
        InputState2 inputState = new InputState2();
        // These are Android key codes: 30 (B), 34 (F), 38 (J) and 53 (Y) map to fixed values, 62
        // (Space) is consumed without dispatch, and other keys get 0.
        switch (keyCode) {
            case 30:
                mod = 7;
                break;
            case 34:
                mod = 1;
                break;
            case 38:
                mod = 76;
                break;
            case 39:
                // K (39) and L (40) swap between 77 and unmapped depending on
                // DeviceUtils.isVivoInput().
                if (DeviceUtils.isVivoInput()) {
                    mod = 77;
                    break;
                } else {
                    mod = 0;
                    break;
                }
            case 40:
                if (DeviceUtils.isVivoInput()) {
                    mod = 0;
                    break;
                } else {
                    mod = 77;
                    break;
                }
            case 53:
                mod = 72;
                break;
            // Alt+Space returns before the modifier state is marked active.
            case 62:
                AppMethodBeat.o(74366);
                return true;
            default:
                mod = 0;
                break;
        }
        // Every other Alt+key, mapped or not, marks the modifier state active before the zero
        // check.
        config.getModifierState().setActive(true);
        if (mod == 0) {
            AppMethodBeat.o(74366);
            return false;
        }
        // The mapped value is OR-ed with 983040 and sent as a key-down; for Alt+B, 7 | 983040
        // gives 983047.
        inputState.code = mod | 983040;
        inputState.keyDown = true;
        modeController.dispatch(inputState);
        AppMethodBeat.o(74366);
        return true;
    }

    /**
     * Arms the one-shot skip only for key codes 57 and 58, Android's left and right Alt keys;
     * other codes leave the flag unchanged.
     */
    public void markShiftKeyDown(int keyCode) {
        if (keyCode == 57 || keyCode == 58) {
            this.mSkipModifierProcessingOnce = true;
        }
    }
}
