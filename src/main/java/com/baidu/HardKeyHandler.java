/*
 * Decides what the input method does with physical key presses and releases, and when to switch
 * between hard-key and soft-key modes. onKeyDown and onKeyUp each notify the key controller, then
 * pass through or consume system keys (back, menu, camera, search, volume, D-pad), may activate
 * hard-key input, and finally forward the event to the EntryCodec in listener, returning true when
 * the event is consumed and false to leave it to the system. State is read from and written to the
 * shared KeyboardContext model and dependency. The modifierDown and comboFlag fields carry
 * Alt/Shift state from a key-down to its key-up, so that Alt+Shift toggles the input mode while a
 * lone Shift release is still forwarded.
 */
package com.baidu;

import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class HardKeyHandler implements KeyEventHandler {
    /**
     * True after a Shift press without Alt held; cleared by an Alt press, by keys reaching the
     * default branch of onKeyDown, or by an Alt+Shift toggle. A Shift release is forwarded to the
     * codec only while it is true.
     */
    public boolean comboFlag;
    public PageSelectionListener handler;
    public EntryCodec listener;
    /**
     * Set while Alt or Shift is held; it keeps the tablet switch to soft-key mode in onKeyDown
     * from firing on the modifier keys themselves.
     */
    public boolean modifierDown;
    /**
     * Reset on every mode change made by enterHardKeyMode or enterSoftKeyMode.
     */
    public ImeModeController session;

    public HardKeyHandler(ImeModeController imeModeController) {
        this.modifierDown = false;
        this.comboFlag = false;
        this.session = imeModeController;
    }

    /**
     * Returns the token from the IME window's layout attributes, or null when the service has no
     * window yet.
     */
    public static IBinder getWindowToken() {
        AppMethodBeat.i(75440);
        Window window = KeyboardContext.getImeService().getWindow().getWindow();
        if (window != null) {
            IBinder token = window.getAttributes().token;
            AppMethodBeat.o(75440);
            return token;
        }
        AppMethodBeat.o(75440);
        return null;
    }

    /**
     * From API 28 the service asks to show itself directly; on older versions it goes through
     * InputMethodManager with the window token, and does nothing if that system service is
     * missing.
     */
    public static void showKeyboard() {
        AppMethodBeat.i(75436);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            KeyboardContext.getImeService().requestShowSelf(0);
        } else {
            InputMethodManager inputMethodManager = (InputMethodManager) KeyboardContext.getImeService().getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInputFromInputMethod(getWindowToken(), 0);
            }
        }
        AppMethodBeat.o(75436);
    }

    @Override
    public void onStartInput() {
        AppMethodBeat.i(75430);
        EntryCodec entryCodec = this.listener;
        if (entryCodec != null) {
            entryCodec.onInputStarted();
        }
        AppMethodBeat.o(75430);
    }

    @Override
    public void setEntryCodec(EntryCodec entryCodec) {
        this.listener = entryCodec;
    }

    /**
     * Resets the key controller before the layout changes, turns the soft keyboard mode flag on
     * and the hard-key-active flag off, and ends with a refresh so the view shows the new state;
     * enterSoftKeyMode sets both flags the opposite way.
     */
    public void enterHardKeyMode() {
        AppMethodBeat.i(75327);
        KeyboardContext.getDependency().getKeyController().reset();
        KeyboardContext.getDependency().applyHardKeyLayout();
        KeyboardContext.getModel().setSoftKeyboardMode(true);
        this.session.reset();
        KeyboardContext.getModel().setHardKeyActive(false);
        KeyboardContext.getDependency().refreshInputView();
        AppMethodBeat.o(75327);
    }

    public void enterSoftKeyMode() {
        AppMethodBeat.i(75316);
        KeyboardContext.getDependency().getKeyController().reset();
        KeyboardContext.getDependency().applySoftKeyLayout();
        KeyboardContext.getModel().setSoftKeyboardMode(false);
        this.session.reset();
        KeyboardContext.getModel().setHardKeyActive(true);
        KeyboardContext.getDependency().refreshInputView();
        AppMethodBeat.o(75316);
    }

    /**
     * Example: with a hardware keyboard available and the model not yet reporting hard-key ready,
     * this goes to enterSoftKeyMode, which marks hard-key input active; once it reports ready, the
     * next toggle goes back.
     */
    public final void toggleInputMode() {
        AppMethodBeat.i(75418);
        if (KeyboardContext.getModel().isHardKeyReady() || !KeyboardContext.getDependency().getInputStateController().isHardKeyboardAvailable()) {
            enterHardKeyMode();
        } else {
            enterSoftKeyMode();
        }
        AppMethodBeat.o(75418);
    }

    public final String getTag() {
        AppMethodBeat.i(75329);
        String simpleName = HardKeyHandler.class.getSimpleName();
        AppMethodBeat.o(75329);
        return simpleName;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        AppMethodBeat.i(75292);
        KeyboardContext.getDependency().getKeyController().onHardKeyEvent();
        KeyboardContext.getDependency().getKeyController().onKeyDown(keyCode, keyEvent);
        // Without the right the event is passed through untouched; when the core is busy or
        // something is playing it is swallowed so it reaches neither the app nor the codec.
        if (KeyboardContext.getDependency().hasNoRight()) {
            Logger5.debug(getTag(), "onKeyDown return false:noRight");
            AppMethodBeat.o(75292);
            return false;
        } else if (KeyboardContext.getDependency().getCoreState().isWaitingCore() || KeyboardContext.getDependency().getInputStateController().isPlaying()) {
            Logger5.debug(getTag(), "onKeyDown return true:Global.isWaitingCore:" + KeyboardContext.getDependency().getCoreState().isWaitingCore() + " isPlaying:" + KeyboardContext.getDependency().getInputStateController().isPlaying());
            AppMethodBeat.o(75292);
            return true;
        } else {
            AudioManager audioManager = (AudioManager) KeyboardContext.getAppContext().getSystemService("audio");
            // Back, camera/focus, search and volume keys are settled here and never reach the
            // codec; menu only continues to the general path when handleMenuKey declines it.
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                if (keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_FOCUS) {
                    AppMethodBeat.o(75292);
                    return false;
                } else if (keyCode != KeyEvent.KEYCODE_MENU) {
                    if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                        AppMethodBeat.o(75292);
                        return false;
                    } else if (keyCode != KeyEvent.KEYCODE_VOLUME_UP) {
                        if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
                            switch (keyCode) {
                                // A D-pad key consumed by the key controller stops here; otherwise
                                // it falls through to the general path below.
                                case KeyEvent.KEYCODE_DPAD_UP:
                                case KeyEvent.KEYCODE_DPAD_DOWN:
                                case KeyEvent.KEYCODE_DPAD_LEFT:
                                case KeyEvent.KEYCODE_DPAD_RIGHT:
                                case KeyEvent.KEYCODE_DPAD_CENTER:
                                    if (KeyboardContext.getDependency().getKeyController().handleDpadKey(keyCode)) {
                                        AppMethodBeat.o(75292);
                                        return true;
                                    }
                                    break;
                                default:
                                    // For input types 3 and 2 other keys pass to the system unless
                                    // hard keys are forced or the keyboard is locked; in every
                                    // other case any pending Alt/Shift combination is forgotten.
                                    if ((AppConfig3.getInputType() == 3 || AppConfig3.getInputType() == 2) && !KeyboardContext.getDependency().isHardKeyForced() && !KeyboardContext.getModel().isKeyboardLocked()) {
                                        Logger5.debug(getTag(), "onKeyDown return false defaultCode");
                                        AppMethodBeat.o(75292);
                                        return false;
                                    }
                                    this.modifierDown = false;
                                    this.comboFlag = false;
                                    break;
                            }
                        } else if (audioManager != null && KeyboardContext.getImeService().isInputViewShown() && KeyboardContext.getDependency().isVolumeKeyEnabled()) {
                            try {
                                audioManager.adjustStreamVolume(2, -1, 1);
                            } catch (Exception e) {
                                Logger11.logException(e);
                                AppMethodBeat.o(75292);
                                return false;
                            }
                            AppMethodBeat.o(75292);
                            return true;
                        } else {
                            AppMethodBeat.o(75292);
                            return false;
                        }
                    } else if (audioManager != null && KeyboardContext.getImeService().isInputViewShown() && KeyboardContext.getDependency().isVolumeKeyEnabled()) {
                        try {
                            audioManager.adjustStreamVolume(2, 1, 1);
                        } catch (Exception e2) {
                            Logger11.logException(e2);
                            AppMethodBeat.o(75292);
                            return false;
                        }
                        AppMethodBeat.o(75292);
                        return true;
                    } else {
                        AppMethodBeat.o(75292);
                        return false;
                    }
                } else if (KeyboardContext.getDependency().getKeyController().handleMenuKey()) {
                    AppMethodBeat.o(75292);
                    return true;
                }
            } else {
                boolean handled = KeyboardContext.getDependency().getKeyController().handleBackKey();
                AppMethodBeat.o(75292);
                return handled;
            }
            // With no hard keyboard attached but hard-key mode 1 enabled, the event is consumed
            // without any further handling.
            InputStateController inputState = KeyboardContext.getDependency().getInputStateController();
            if (!KeyboardContext.getDependency().isHardKeyAttached() && inputState.getHardKeyMode() == 1 && inputState.isHardKeyInputEnabled()) {
                AppMethodBeat.o(75292);
                return true;
            } else if (KeyboardContext.getDependency().shouldSkipInputType(AppConfig3.getInputType())) {
                AppMethodBeat.o(75292);
                return false;
            }
            if (this.listener != null && keyEvent.isShiftPressed()) {
                this.listener.onShiftKeyDown(keyCode);
            }
            KeyboardStateHolder keyboardStateHolder = KeyboardContext.getModel();
            // First activation path, only on API 23 and lower: a key with a Unicode value of at
            // least 32 and a key code of at most 127, pressed while hard keys are not ready, marks
            // hard-key input active and reselects the page; first activation is flagged only when
            // the hard-key state was 0.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M && inputState.isHardKeyInputEnabled() && inputState.getHardKeyMode() != 2 && !keyboardStateHolder.isHardKeyReady() && KeyboardContext.getDependency().isHardKeySupported() && keyEvent.getUnicodeChar() >= 32 && keyCode <= 127) {
                keyboardStateHolder.setFirstActivation(keyboardStateHolder.getHardKeyState() == 0);
                KeyboardContext.getDependency().getTracker().track((byte) 1);
                keyboardStateHolder.setHardKeyActive(true);
                this.handler.onPageSelected(AppConfig3.getInputType());
                if (AppConfig3.minWidth > 0) {
                    KeyboardContext.getImeService().updateInputViewShown();
                    KeyboardContext.getDependency().getInputView().requestLayout();
                }
            }
            KeyboardContext.getDependency().getInputStateController().onHardKeyPressed();
            // Second activation path for non-tablets: space, enter or a printing key without Ctrl
            // or Shift, from a real device (device ID -1 is the virtual keyboard, unless
            // DeviceUtils.isVivoInput() accepts it), switches to hard-key input and also turns the
            // soft keyboard mode off.
            if ((inputState.isHardKeyInputEnabled() || inputState.getHardKeyMode() == 1) && inputState.getHardKeyMode() != 2 && (keyEvent.getDeviceId() != -1 || DeviceUtils.isVivoInput()) && !KeyboardContext.getDependency().isHardKeyDisabled() && !AppConfig3.isTablet && !keyboardStateHolder.isHardKeyReady() && KeyboardContext.getDependency().isHardKeySupported() && (keyCode == KeyEvent.KEYCODE_SPACE || keyCode == KeyEvent.KEYCODE_ENTER || keyEvent.isPrintingKey()) && !keyEvent.isCtrlPressed() && !keyEvent.isShiftPressed()) {
                keyboardStateHolder.setFirstActivation(keyboardStateHolder.getHardKeyState() == 0);
                KeyboardContext.getDependency().getTracker().track((byte) 1);
                keyboardStateHolder.setHardKeyActive(true);
                keyboardStateHolder.setSoftKeyboardMode(false);
                KeyboardContext.getDependency().onHardKeyActivated();
                this.handler.onPageSelected(AppConfig3.getInputType());
                KeyboardContext.getDependency().refreshInputView();
                if (AppConfig3.minWidth > 0) {
                    KeyboardContext.getImeService().updateInputViewShown();
                    KeyboardContext.getDependency().getInputView().requestLayout();
                }
            }
            // If neither path made hard keys ready, input type 0 passes the key to the system.
            if (!keyboardStateHolder.isHardKeyReady() && AppConfig3.getInputType() == 0) {
                Logger5.error(getTag(), "onKeyDown return false:hardkeyNoReady");
                AppMethodBeat.o(75292);
                return false;
            }
            Configuration configuration = KeyboardContext.getImeService().getResources().getConfiguration();
            // 57/58 are the Alt keys, 59/60 the Shift keys
            boolean isAltKey = keyCode == KeyEvent.KEYCODE_ALT_LEFT || keyCode == KeyEvent.KEYCODE_ALT_RIGHT;
            // Shift sets comboFlag only when Alt is not already held, so Alt-then-Shift counts as
            // a combination and not as a lone Shift.
            if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
                this.modifierDown = true;
                this.comboFlag = !keyEvent.isAltPressed();
            }
            if (isAltKey) {
                this.modifierDown = true;
                this.comboFlag = false;
            }
            // Tablet path: when a hardware keyboard is attached and exposed (hardKeyboardHidden 1
            // is HARDKEYBOARDHIDDEN_NO) or reported available, a non-modifier key switches to
            // soft-key mode; if the service is still initialising, the key is first recorded with
            // HardKeyboardKeyHandler and the keyboard is shown.
            if ((inputState.isHardKeyInputEnabled() || inputState.getHardKeyMode() == 1) && inputState.getHardKeyMode() != 2 && (keyEvent.getDeviceId() != -1 || DeviceUtils.isVivoInput()) && KeyboardContext.getDependency().isHardKeyAttached() && AppConfig3.isTablet && (configuration.hardKeyboardHidden == 1 || KeyboardContext.getDependency().getInputStateController().isHardKeyboardAvailable()) && !this.modifierDown) {
                if (!KeyboardContext.getImeService().isServiceInitialFinished()) {
                    HardKeyboardKeyHandler.getInstance().markShiftKeyDown(keyCode);
                    showKeyboard();
                }
                enterSoftKeyMode();
                KeyboardContext.getDependency().refreshInputView();
            }
            // Hard-key state 0 or no codec means there is nothing to forward to, so the key goes
            // to the system.
            if (keyboardStateHolder.getHardKeyState() == 0) {
                Logger5.error(getTag(), "onKeyDown return false:HARDKEY_NO");
                AppMethodBeat.o(75292);
                return false;
            } else if (this.listener == null) {
                Logger5.error(getTag(), "onKeyDown return false:keyMapping null");
                AppMethodBeat.o(75292);
                return false;
            }
            // In mode 0 the key only shows the keyboard or reselects the page and then falls
            // through to return false; only nonzero modes forward the key to the codec below.
            if (inputState.getHardKeyMode() == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && KeyboardContext.getDependency().shouldRequestShowSelf()) {
                    showKeyboard();
                } else if (keyCode != KeyEvent.KEYCODE_MENU && keyCode != KeyEvent.KEYCODE_SEARCH) {
                    this.handler.onPageSelected(AppConfig3.getInputType());
                }
            }
            if (inputState.getHardKeyMode() != 0) {
                if (KeyboardContext.getDependency().isHardInputWayHidden()) {
                    AppMethodBeat.o(75292);
                    return false;
                }
                // The key code is recorded before forwarding, so it is kept even when the codec
                // declines the key.
                KeyboardContext.getDependency().recordKeyCode(keyCode);
                if (this.listener.onKeyDown(keyCode, keyEvent)) {
                    Logger5.debug(getTag(), "onKeyDown return true:hardKeyHandle");
                    AppMethodBeat.o(75292);
                    return true;
                }
            }
            AppMethodBeat.o(75292);
            return false;
        }
    }

    /**
     * Mirrors onKeyDown's gates for releases; a back release not consumed by handleBackKey
     * continues but is turned away by the check below.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        AppMethodBeat.i(75394);
        KeyboardContext.getDependency().getKeyController().onHardKeyEvent();
        if (KeyboardContext.getDependency().hasNoRight()) {
            Logger5.debug(getTag(), "onKeyDown return false:noRight");
            AppMethodBeat.o(75394);
            return false;
        } else if (KeyboardContext.getDependency().getCoreState().isWaitingCore() || KeyboardContext.getDependency().getInputStateController().isPlaying()) {
            Logger5.debug(getTag(), "onKeyDown return true:Global.isWaitingCore:" + KeyboardContext.getDependency().getCoreState().isWaitingCore() + " isPlaying:" + KeyboardContext.getDependency().getInputStateController().isPlaying());
            AppMethodBeat.o(75394);
            return true;
        } else {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                if (keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_FOCUS) {
                    AppMethodBeat.o(75394);
                    return false;
                } else if (keyCode != KeyEvent.KEYCODE_MENU) {
                    if (keyCode != KeyEvent.KEYCODE_SEARCH && keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
                        switch (keyCode) {
                            // Releasing Alt while Shift is held, or Shift while Alt is held,
                            // toggles the input mode when switching is enabled. Example: hold
                            // Shift, press Alt, release Alt, and the mode flips and the release is
                            // consumed.
                            case KeyEvent.KEYCODE_ALT_LEFT:
                            case KeyEvent.KEYCODE_ALT_RIGHT:
                                this.modifierDown = false;
                                if (keyEvent.isShiftPressed() && KeyboardContext.getDependency().isModeSwitchEnabled()) {
                                    this.comboFlag = false;
                                    toggleInputMode();
                                    AppMethodBeat.o(75394);
                                    return true;
                                }
                                break;
                            case KeyEvent.KEYCODE_SHIFT_LEFT:
                            case KeyEvent.KEYCODE_SHIFT_RIGHT:
                                this.modifierDown = false;
                                if (keyEvent.isAltPressed() && KeyboardContext.getDependency().isModeSwitchEnabled()) {
                                    this.comboFlag = false;
                                    toggleInputMode();
                                    AppMethodBeat.o(75394);
                                    return true;
                                }
                                break;
                            default:
                                // Other releases for input types 3 and 2 go to the system,
                                // matching the pass-through in onKeyDown.
                                if (AppConfig3.getInputType() == 3 || AppConfig3.getInputType() == 2) {
                                    Logger5.debug(getTag(), "onKeyUp return false:getInputType():" + AppConfig3.getInputType());
                                    AppMethodBeat.o(75394);
                                    return false;
                                }
                                break;
                        }
                    } else {
                        AppMethodBeat.o(75394);
                        return false;
                    }
                } else if (KeyboardContext.getDependency().getKeyController().handleMenuKey()) {
                    AppMethodBeat.o(75394);
                    return true;
                }
            } else if (KeyboardContext.getDependency().getKeyController().handleBackKey()) {
                AppMethodBeat.o(75394);
                return true;
            }
            InputStateController inputState = KeyboardContext.getDependency().getInputStateController();
            if (!KeyboardContext.getDependency().isHardKeyAttached() && inputState.getHardKeyMode() == 1 && inputState.isHardKeyInputEnabled()) {
                AppMethodBeat.o(75394);
                return true;
            }
            KeyboardStateHolder keyboardStateHolder = KeyboardContext.getModel();
            if (keyCode == KeyEvent.KEYCODE_BACK || keyboardStateHolder.getHardKeyState() == 0) {
                Logger5.error(getTag(), "onKeyUp return false:HARDKEY_NO");
                AppMethodBeat.o(75394);
                return false;
            } else if (keyboardStateHolder.isHardKeyReady() || AppConfig3.getInputType() != 0) {
                if (this.listener == null) {
                    Logger5.error(getTag(), "onKeyUp return false:keyMapping null");
                    AppMethodBeat.o(75394);
                    return false;
                }
                // Shift released after it was combined with Alt or another key (comboFlag false)
                // is kept from the codec so it does not act as a lone Shift.
                if ((keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) && !this.comboFlag) {
                    Logger5.debug(getTag(), "onKeyUp return false: shift was part of combo, skip language switch");
                    AppMethodBeat.o(75394);
                    return false;
                }
                if (KeyboardContext.getDependency().getInputStateController().getHardKeyMode() != 0) {
                    if (KeyboardContext.getDependency().isHardInputWayHidden()) {
                        Logger5.debug(getTag(), "onKeyUp return super:false hardInputWayNoShow");
                        AppMethodBeat.o(75394);
                        return false;
                    }
                    if (this.listener.onKeyUp(keyCode, keyEvent)) {
                        Logger5.debug(getTag(), "onKeyUp return true:hardKeyHandle");
                        AppMethodBeat.o(75394);
                        return true;
                    }
                }
                AppMethodBeat.o(75394);
                return false;
            } else {
                Logger5.debug(getTag(), "onKeyUp return false:hardkeyNoReady");
                // Even while hard keys are not ready, Caps Lock state is copied from the event
                // into HardKeyboardKeyHandler so it stays in step with the keyboard.
                if (keyCode == KeyEvent.KEYCODE_CAPS_LOCK) {
                    boolean isCapsLockOn = keyEvent.isCapsLockOn();
                    HardKeyboardKeyHandler.getInstance().setCapsLock(isCapsLockOn);
                    HardKeyboardKeyHandler.getInstance().onCapsLockToggle();
                }
                AppMethodBeat.o(75394);
                return false;
            }
        }
    }

    @Override
    public void setPageSelectionListener(PageSelectionListener pageSelectionListener) {
        this.handler = pageSelectionListener;
    }

    /**
     * The codec is told hard-key input is active only when the model's hard-key state is exactly
     * 1.
     */
    @Override
    public void refreshKeyState() {
        AppMethodBeat.i(75424);
        EntryCodec entryCodec = this.listener;
        if (entryCodec != null) {
            entryCodec.setHardKeyActive(KeyboardContext.getModel().getHardKeyState() == 1);
        }
        AppMethodBeat.o(75424);
    }

    /** Forgets a held modifier: the next key starts with no Alt/Shift combination pending. */
    @Override
    public void clear() {
        this.modifierDown = false;
        this.comboFlag = false;
    }

    /** Drops the codec and the page-selection listener, and the modifier state with them. */
    @Override
    public void release() {
        clear();
        this.listener = null;
        this.handler = null;
    }
}
