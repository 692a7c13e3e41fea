/*
 * Turns hardware key events into codes for the input method's key listener. onKeyDown and onKeyUp
 * both run handleHardKey, which fills the shared keyOutput from the key code, the key mapper, meta
 * keys and IME state, and returns whether the key is claimed. A claimed key-down goes straight to
 * commitKey, while a claimed key-up commits only a Shift code that shouldCommit accepts and
 * otherwise resets keyOutput. When popup keys are enabled, handleCandidateKey gets the first
 * chance to route a key to a showing popup. The static initializer builds the join point that
 * handleHardKey uses to call finishComposingText through its around advice.
 */
package com.baidu;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;

public final class FullHardkeyAdapter extends EntryCodec {
    // join point of the woven InputConnection.finishComposingText() call
    public static JoinPoint.StaticPart finishComposingTextPart = null;

    public FullHardkeyAdapter(ImeModeController imeModeController) {
        super(imeModeController);
    }

    /**
     * Key codes i are Android KeyEvent codes; true means the key is claimed and keyOutput holds
     * what to send, false lets the key pass to the app.
     */
    public final boolean handleHardKey(int i, KeyEvent keyEvent, KeyItem2 keyItem2, short s) {
        try {
            AppMethodBeat.i(74915);
            // With the IME inactive only Shift+Space (62 is KEYCODE_SPACE) without Ctrl or Alt is
            // claimed, and it gets the same 983135 code the active path gives Shift+Space.
            if (!imeState.isActive()) {
                if (i == 62 && keyEvent.isShiftPressed() && !keyEvent.isCtrlPressed() && !keyEvent.isAltPressed()) {
                    this.keyOutput.code = 983135;
                    AppMethodBeat.o(74915);
                    return true;
                }
                AppMethodBeat.o(74915);
                return false;
            }
            // Whatever a showing popup consumes never reaches the mapping below.
            if (KeyboardContext.getDependency().isPopupKeyEnabled() && handleCandidateKey(i, keyEvent)) {
                AppMethodBeat.o(74915);
                return true;
            }
            byte inputType = KeyboardContext.getDependency().getInputInfo().getType();
            // caseFlag becomes keyOutput.keyType: 2 by default, 1 once an upper-case letter is
            // folded to lower case.
            int caseFlag = 2;
            // letter keys in this input type only finish the current composition
            if (17 == inputType && i >= 29 && i <= 54) {
                // Codes 29 to 54 are KEYCODE_A to KEYCODE_Z; composition is finished and reset
                // only while composing, and the letter still returns false so the app receives it.
                if (composingHandler != null && KeyboardContext.getDependency().isComposing()) {
                    // finishComposingText() goes through its around advice
                    InputConnection connection = KeyboardContext.getDependency().getInputConnection();
                    JoinPoint joinPoint = Factory.makeJP(finishComposingTextPart, this, connection);
                    InputConnectionAspect aspect = InputConnectionAspect.aspectOf();
                    Object[] state = {this, connection, joinPoint};
                    // The state array carries the adapter, connection and join point for the
                    // closure; the boolean from finishComposingText is unwrapped and dropped.
                    Conversions.booleanValue(aspect.aroundFinishComposingText(new CommitInputTask(state).linkClosureAndJoinPoint(4113), connection));
                    composingHandler.reset();
                }
                AppMethodBeat.o(74915);
                return false;
            }
            // Escape (111) on a dismissible input is consumed, with composition reset before the
            // input is dismissed.
            if (i == 111 && KeyboardContext.getDependency().getInputInfo().isDismissible()) {
                composingHandler.reset();
                KeyboardContext.getDependency().dismissInput();
                AppMethodBeat.o(74915);
                return true;
            }
            // Enter or numpad Enter (66, 160) is left to the app when popup keys are off, there
            // are no candidates and the model does not handle Enter.
            if ((i == 66 || i == 160) && !KeyboardContext.getDependency().isPopupKeyEnabled() && !KeyboardContext.getDependency().hasCandidates() && !KeyboardContext.getModel().handlesEnter()) {
                AppMethodBeat.o(74915);
                return false;
            }
            int mapped;
            // A zero mapped code, always the result with an empty mapper, sends the key down the
            // fallback path below after stale keyOutput fields are cleared.
            if (keyMapper.hasEntries()) {
                mapped = keyMapper.resolveCode(i, isShiftActive(), isAltActive());
            } else {
                mapped = 0;
            }
            if (mapped == 0) {
                this.keyOutput.reset();
            }
            int baseCode = 0;
            int i2 = mapped;
            boolean z = false;
            if (mapped != 0) {
                // On layout 34 the mapped code also yields baseCode, stored as altKeyCode, and
                // with no candidates a baseCode of 39 replaces the mapped code. Elsewhere a
                // mapping equal to the key's plain character is dropped so the fallback path
                // handles it with case folding and symbol lookup. Either way z is already true, so
                // the key stays claimed even if nothing later sets a code.
                if (imeState.getLayout() == 34) {
                    baseCode = keyMapper.lookupValue(mapped);
                    if (!KeyboardContext.getDependency().hasCandidates() && baseCode == 39) {
                        i2 = 39;
                    }
                    imeState.setFlag((byte) 14, false);
                } else if (keyEvent.getUnicodeChar(0) == mapped) {
                    i2 = 0;
                }
                z = true;
            }
            int i3 = 0;
            if (i2 != 0) {
                i3 = i2;
            } else if (i == 67) {
                z = true;
            } else {
                switch (i) {
                    case 59:
                    case 60:
                        // For Shift keys (59, 60) a model that ignores them leaves z as the
                        // mapping step set it; otherwise the switch code 983064 is turned into a
                        // table code or 0 after the switch.
                        if (KeyboardContext.getModel().ignoresShiftKeys()) {
                            break;
                        }
                        if (shiftSwitchEnabled) {
                            i3 = 983064;
                        } else if (imeState.getInputMode() == 16) {
                            i3 = 983055;
                        } else {
                            i3 = 983056;
                        }
                        z = true;
                        break;
                    case 61:
                        z = true;
                        i3 = 983081;
                        break;
                    case 92:
                        // Keys 92, 93 and 124 take their codes from key code table slots 2, 3 and
                        // 1, ORed with 983040 like the shift-switch code.
                        i3 = (mapKeyCode(2) | 983040);
                        z = true;
                        break;
                    case 93:
                        i3 = (mapKeyCode(3) | 983040);
                        z = true;
                        break;
                    case 112:
                        i3 = 983077;
                        z = true;
                        break;
                    case 122:
                        i3 = 983082;
                        z = true;
                        break;
                    case 123:
                        i3 = 983083;
                        z = true;
                        break;
                    case 124:
                        i3 = (mapKeyCode(1) | 983040);
                        z = true;
                        break;
                    case 158:
                        i3 = 46;
                        z = true;
                        break;
                    default:
                        if (i == 62 && isShiftActive()) {
                            z = true;
                            i3 = 983135;
                            break;
                        }
                        int ch;
                        // With rawCharOnShift a shifted key never gets a code here: a nonzero
                        // character unclaims it so the app receives the raw character, and a zero
                        // one falls to the ch == 0 break below.
                        if (isShiftActive() && rawCharOnShift) {
                            ch = keyEvent.getUnicodeChar();
                            if (ch != 0) {
                                z = false;
                                break;
                            }
                        } else if (isShiftActive()) {
                            // Meta states 1 and 2 are KeyEvent.META_SHIFT_ON and META_ALT_ON, so
                            // the character is read as if only that modifier were held.
                            ch = keyEvent.getUnicodeChar(1);
                        } else if (isAltActive()) {
                            ch = keyEvent.getUnicodeChar(2);
                        } else if (i == 68 && imeState.getInputMode() == 32) {
                            ch = 183;
                        } else if (i == 76 && imeState.getInputMode() == 32) {
                            ch = 12289;
                        } else {
                            ch = keyEvent.getUnicodeChar();
                        }
                        // With no character z stays as set so far, so the key is claimed only if
                        // the mapping step claimed it.
                        if (ch == 0) {
                            break;
                        }
                        // Space becomes 983078 and 61185 becomes 983081, the code Tab gets; both
                        // skip case folding and symbol lookup.
                        if (ch == 32) {
                            ch = 983078;
                        } else if (ch == 61185) {
                            ch = 983081;
                        } else {
                            // Example: 'A' (65) becomes 'a' (97), flag 14 is set and caseFlag
                            // drops to 1; any other character clears flag 14.
                            if (ch >= 65 && ch <= 90) {
                                ch += 32;
                                imeState.setFlag((byte) 14, true);
                                caseFlag = 1;
                            } else {
                                imeState.setFlag((byte) 14, false);
                            }
                            // Keycode 75 while composing skips symbol resolution, so its character
                            // goes through unchanged.
                            boolean separator = KeyboardContext.getDependency().isComposing() && i == 75;
                            if (imeState.getInputMode() == 32 && !separator) {
                                String resolveHardSymbol = HardSymbols.resolveHardSymbol(String.valueOf((char) ch));
                                if (!TextUtils.isEmpty(resolveHardSymbol)) {
                                    // A one-char symbol replaces ch. A longer one is sent as
                                    // keyOutput.label, with code 65536 marking it. An empty or null
                                    // result keeps ch.
                                    if (resolveHardSymbol.length() == 1) {
                                        ch = resolveHardSymbol.charAt(0);
                                    } else {
                                        ch = 65536;
                                        this.keyOutput.label = resolveHardSymbol;
                                    }
                                }
                            }
                        }
                        z = true;
                        i3 = ch;
                        break;
                }
            }
            if (z) {
                // A shift-switch code becomes the slot 0 table code ORed with 983040 in input mode
                // 32, else 0; commitKey compares against that same value before calling
                // onShiftSwitch.
                if (i3 == 983064) {
                    if (imeState.getInputMode() == 32) {
                        i3 = mapKeyCode(0) | 983040;
                    } else {
                        i3 = 0;
                    }
                }
                this.keyOutput.code = i3;
                this.keyOutput.keyType = (byte) caseFlag;
                this.keyOutput.altKeyCode = baseCode;
                // With digit mode 1 in input mode 32, a digit code from 48 to 57 resets
                // keyOutput.index to 0.
                if (imeState.getDigitMode() == 1 && i3 >= 48 && i3 <= 57 && imeState.getInputMode() == 32) {
                    this.keyOutput.index = 0;
                }
                // Only layout 33 with code conversion enabled fills downFlag from the converted
                // code.
                if (KeyboardContext.getDependency().isCodeConversionEnabled() && imeState.getLayout() == 33) {
                    this.keyOutput.downFlag = this.codeConverter.convert(this.keyOutput.code);
                }
                this.keyOutput.isHandled = false;
            }
            AppMethodBeat.o(74915);
            return z;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        AppMethodBeat.i(74917);
        // Every claimed key-down is committed at once, and the claim result is returned unchanged.
        boolean handleHardKey = handleHardKey(i, keyEvent, keyMapper.findEntry(i), keyMapper.cursor);
        if (handleHardKey) {
            commitKey(i, keyEvent);
            AppMethodBeat.o(74917);
            return handleHardKey;
        }
        AppMethodBeat.o(74917);
        return handleHardKey;
    }

    @Override
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        AppMethodBeat.i(74918);
        // Key-up reruns the same classification; only a Shift key whose code passes shouldCommit
        // is committed now, and any other claimed key-up resets keyOutput.
        boolean handleHardKey = handleHardKey(i, keyEvent, keyMapper.findEntry(i), keyMapper.cursor);
        if (handleHardKey) {
            if (shouldCommit(i)) {
                commitKey(i, keyEvent);
            } else {
                this.keyOutput.reset();
            }
            clearPendingFlag(i);
            AppMethodBeat.o(74918);
            // Claimed Shift and Alt releases still return false so the framework sees the modifier
            // release; other claimed keys are consumed.
            return (isShiftKey(i) || isAltKey(i)) ? false : true;
        }
        AppMethodBeat.o(74918);
        return handleHardKey;
    }

    /**
     * Nothing is committed while Shift or Alt is held. When one is active but not held, it is
     * cleared after a code above 983040. fromHardware is set before the listener sees keyOutput.
     */
    public final void commitKey(int i, KeyEvent keyEvent) {
        AppMethodBeat.i(74920);
        if (isShiftActive()) {
            if (isShiftHeld()) {
                AppMethodBeat.o(74920);
                return;
            } else if (isCompositionActive()) {
                clearShift();
            }
        } else if (isAltActive()) {
            if (isAltHeld()) {
                AppMethodBeat.o(74920);
                return;
            } else if (isCompositionActive()) {
                clearAlt();
            }
        }
        updateMetaState(i);
        // Matches the shift-switch code handleHardKey builds in input mode 32.
        if (this.keyOutput.code == (mapKeyCode(0) | 983040)) {
            imeState.onShiftSwitch();
        }
        this.keyOutput.fromHardware = true;
        imeState.onKeyCommitted();
        keyListener.onKey(this.keyOutput);
        AppMethodBeat.o(74920);
    }

    public final boolean handleCandidateKey(int i, KeyEvent keyEvent) {
        AppMethodBeat.i(74916);
        // Only a showing popup window takes keys; otherwise false leaves the key to handleHardKey.
        BaseHardKeyboardPopWindow popWindow = ImeStatsCollector.getInstance().getPopWindow();
        if (popWindow != null && popWindow.isShowing()) {
            if (i == 111) {
                popWindow.dismiss();
                AppMethodBeat.o(74916);
                return true;
            } else if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                AppMethodBeat.o(74916);
                return false;
            } else {
                // i2 is the action id sent to a controller: keycodes 8 to 14 keep their number, 19
                // to 22 become 2 to 5, 61 gives 16 with Shift or 15 without, 62 gives 6, 66 gives
                // 7, and any other key -1.
                int i2 = -1;
                switch (i) {
                    case 8:
                        i2 = 8;
                        break;
                    case 9:
                        i2 = 9;
                        break;
                    case 10:
                        i2 = 10;
                        break;
                    case 11:
                        i2 = 11;
                        break;
                    case 12:
                        i2 = 12;
                        break;
                    case 13:
                        i2 = 13;
                        break;
                    case 14:
                        i2 = 14;
                        break;
                    case 19:
                        i2 = 2;
                        break;
                    case 20:
                        i2 = 3;
                        break;
                    case 21:
                        i2 = 4;
                        break;
                    case 22:
                        i2 = 5;
                        break;
                    case 61:
                        i2 = keyEvent.isShiftPressed() ? 16 : 15;
                        break;
                    case 62:
                        i2 = 6;
                        break;
                    case 66:
                        i2 = 7;
                        break;
                }
                // For 19, 20, 62 and 66 the symbol panel wins over the clipboard tip, which wins
                // over the hardware keyboard tip.
                if ((i == 20 || i == 19 || i == 66 || i == 62) && SymbolPanelManager.getInstance().isShowing()) {
                    KeyboardContext.getDependency().getPanelController().onAction(i2);
                    AppMethodBeat.o(74916);
                    return true;
                } else if ((i == 20 || i == 19 || i == 66 || i == 62) && ClipboardTipManager.getInstance().isShowing()) {
                    KeyboardContext.getDependency().getClipboardTipController().onAction(i2);
                    AppMethodBeat.o(74916);
                    return true;
                } else if ((i == 20 || i == 19 || i == 66 || i == 62) && HardKeyboardTipManager.getInstance().isShowing()) {
                    KeyboardContext.getDependency().getHardKeyboardTipController().onAction(i2);
                    AppMethodBeat.o(74916);
                    return true;
                } else if (i == 61 && HardKeyboardTipManager.getInstance().isShowing()) {
                    KeyboardContext.getDependency().getHardKeyboardTipController().onAction(i2);
                    AppMethodBeat.o(74916);
                    return true;
                } else if (i == 61 && SymbolPanelManager.getInstance().isShowing()) {
                    KeyboardContext.getDependency().getPanelController().onAction(i2);
                    AppMethodBeat.o(74916);
                    return true;
                } else if (!(i == 8 || i == 9 || i == 10 || i == 11 || i == 12 || i == 13 || i == 14 || i == 21 || i == 22) || !HardKeyboardTipManager.getInstance().isShowing()) {
                    AppMethodBeat.o(74916);
                    return false;
                } else {
                    KeyboardContext.getDependency().getHardKeyboardTipController().onAction(i2);
                    AppMethodBeat.o(74916);
                    return true;
                }
            }
        } else {
            AppMethodBeat.o(74916);
            return false;
        }
    }

    /**
     * Slots used in this class: 0 for the shift-switch code, and 1, 2 and 3 for keycodes 124, 92
     * and 93.
     */
    public final int mapKeyCode(int i) {
        AppMethodBeat.i(74922);
        int code = KeyboardContext.getDependency().getKeyCodeTable().get(i);
        AppMethodBeat.o(74922);
        return code;
    }

    public final void clearPendingFlag(int i) {
        AppMethodBeat.i(74919);
        if (isShiftKey(i)) {
            // Releasing Shift clears shiftUsed, so the next Shift press starts unused for
            // shouldCommit.
            shiftUsed = false;
        }
        AppMethodBeat.o(74919);
    }

    public boolean shouldCommit(int i) {
        AppMethodBeat.i(74921);
        int i2 = this.keyOutput.code;
        boolean z = true;
        // Only the Shift codes 983055 and 983056 and the shift-switch table code count.
        if (!(i2 == 983055 || i2 == 983056 || i2 == (mapKeyCode(0) | 983040))) {
            z = false;
        }
        // Example: releasing Shift with code 983056 commits when shiftUsed is false or
        // shiftSwitchEnabled is true; a key that is not Shift never commits here.
        boolean z2 = isShiftKey(i) && z && (!shiftUsed || shiftSwitchEnabled);
        AppMethodBeat.o(74921);
        return z2;
    }

    public final boolean isCompositionActive() {
        // Strictly greater, so a code of exactly 983040, as from a table slot holding 0, gives
        // false.
        return this.keyOutput.code > 983040;
    }

    static {
        AppMethodBeat.i(74923);
        initCallSite();
        AppMethodBeat.o(74923);
    }

    public static void initCallSite() {
        AppMethodBeat.i(74925);
        Factory factory;
        // The static part describes a call to InputConnection.finishComposingText returning
        // boolean; handleHardKey pairs it with each call's target to make a join point.
        finishComposingTextPart = (factory = new Factory("FullHardkeyAdapter.java", FullHardkeyAdapter.class))
                .makeSJP("method-call",
                factory.makeMethodSig("401", "finishComposingText", "android.view.inputmethod.InputConnection", "", "", "", "boolean"),
                64);
        AppMethodBeat.o(74925);
    }

    public static final boolean finishComposingTextBody(FullHardkeyAdapter adapter, InputConnection connection, JoinPoint joinPoint) {
        AppMethodBeat.i(74924);
        // Makes the bare finishComposingText call and returns its result.
        boolean finishComposingText = connection.finishComposingText();
        AppMethodBeat.o(74924);
        return finishComposingText;
    }

    // rethrows a checked throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable propagates as is and the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
