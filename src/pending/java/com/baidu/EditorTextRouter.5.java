package com.baidu;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.editor.popupdelegate.IntlMoreCandSoftView;
import com.baidu.stats.impl.LongLogStats;
import java.util.Deque;
import org.aspectj.lang.JoinPoint;
import java.util.List;

public final class EditorTextRouter implements TextListener {
    public static final JoinPoint.StaticPart finishComposingOp = null;
    public static final JoinPoint.StaticPart initInputJp = null;
    public IntlMoreCandSoftView moreCandView;
    public CandidateList candList;
    public Deque<ImeState> pendingQueue;
    public ImeState currentTask;
    public ImeState nextTask;
    public PopupWindow2 currentState;
    public ImePopupView handwriteHelper;
    public boolean hasPendingInput;
    public PopupControl candidateView;
    public boolean active2;
    public List<CandidateViewContract.KeyFilter> listeners;
    public ImeService imeService;
    public ImeSettings inputState2;
    public SuggestionSession candidateManager;
    public InputModeController inputState;
    public ImeRefresher keyHandler;

    public void addListener(CandidateViewContract.KeyFilter keyFilter) {
        // Every exit from this method must call AppMethodBeat.o with the same id passed to
        // AppMethodBeat.i here.
        AppMethodBeat.i(144168);
        // Adding a listener that is already registered does nothing, so it is never notified
        // twice.
        if (!this.listeners.contains(keyFilter)) {
            this.listeners.add(keyFilter);
        }
        AppMethodBeat.o(144168);
    }

    public final boolean isAlphaInputType(byte type) {
        return type == 17 || type == 33 || type == 35;
    }

    public final boolean isNumericInputType(byte type) {
        return type == 32 || type == 16;
    }

    /**
     * True only when first is 17, 33 or 35 and second is 16 or 32.
     */
    public final boolean isValidInputType(byte first, byte second) {
        AppMethodBeat.i(144173);
        boolean valid = isAlphaInputType(first) && isNumericInputType(second);
        AppMethodBeat.o(144173);
        return valid;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        AppMethodBeat.i(144183);
        // Returning false here and below leaves the key to the default handling.
        if (!AccessibilityHelper3.isActive()) {
            AppMethodBeat.o(144183);
            return false;
        }
        boolean handled = false;
        boolean locked = this.inputState.isLockedAny();
        // Tab (61) becomes a space (62) when nothing is locked and no popup shows; this is checked
        // before the candidate test, so it works with an empty candidate list.
        if (keyCode == 61 && !locked
                && !((ImeModeState) ImeGlobal.imeService.getCurentState())
                .getPopupWindow().isShowing()) {
            this.imeService.sendDownUpKeyEvents(62);
            AppMethodBeat.o(144183);
            return true;
        }
        if (!locked && !this.candidateManager.hasCandidates()) {
            AppMethodBeat.o(144183);
            return false;
        }
        if (ImeGlobal.featureFlags[9]) {
            AppMethodBeat.o(144183);
            return false;
        }
        // The cases are Android key codes: comma, period, Tab, Enter, and minus, equals and the
        // brackets.
        switch (keyCode) {
            case 55:
                sendDpadUp(locked);
                handled = true;
                break;
            case 56:
                sendDpadDown(locked);
                handled = true;
                break;
            case 61:
                if (locked) {
                    this.imeService.inputView.onKeyDown(61, event);
                } else {
                    sendRightArrow(locked);
                }
                handled = true;
                break;
            case 66:
                handled = sendEnterKey(locked);
                break;
            case 69:
            case 71:
                sendDpadUp(locked);
                handled = true;
                break;
            case 70:
            case 72:
                sendDpadDown(locked);
                handled = true;
                break;
            default:
                break;
        }
        AppMethodBeat.o(144183);
        return handled;
    }

    public final void hideKeyboardPanels() {
    }

    public static final void ensureComposer(EditorTextRouter ic, WeavePoint jp) {
        AppMethodBeat.i(144248);
        // The controller is created once and then reused.
        if (ic.candidateView == null) {
            ic.candidateView = new PopupController2(ic.imeService, ic);
        }
        AppMethodBeat.o(144248);
    }

    /**
     * Restores or stores the hard keyboard input type and applies it.
     */
    public static final void updateHardInputType(EditorTextRouter ic, int delta,
                                                 boolean hasKeyboard, WeavePoint jp) {
        AppMethodBeat.i(144249);
        byte mode = ImeGlobal.imeService.currentMode.type;
        boolean useHardKeyboard = 33 == mode || 35 == mode || 17 == mode;
        InputLanguage lang = KeymapManager.getInstance().currentLanguage();
        // The top byte of the language id marks a forced language, e.g. 0x01000005 & 0xFF000000 ==
        // 0x01000000.
        if (lang != null && (lang.getLanguageId() & -16777216) == 16777216) {
            ic.inputState.langForced = true;
        }
        useHardKeyboard = useHardKeyboard && hasKeyboard && !ic.inputState.langForced;
        if (AccessibilityHelper3.isActive()) {
            int langType;
            if (useHardKeyboard) {
                ic.resetInputMode();
                // The upper nibble of the type is kept, e.g. 33 (0x21) gives 32.
                langType = ic.inputState.getEffectiveType() & 0xf0;
                if (langType == 32) {
                    InputModeController ctrl = ic.inputState;
                    ctrl.defaultType = ctrl.getEffectiveType();
                }
                AppPrefs.defaultLog.putInt("pref_key_pad_hard_input_type", ic.inputState.getEffectiveType());
                if (ic.hasPendingInput) {
                    AppPrefs.defaultLog.putInt("pref_key_pad_hard_input_type_lang", langType);
                }
            } else {
                // Without a hard keyboard, the values saved on the other branch are restored; the
                // defaults are 32 and 33.
                langType = AppPrefs.defaultLog.getInt("pref_key_pad_hard_input_type_lang", 32);
                if (langType == 32) {
                    ic.inputState.defaultType = (byte) AppPrefs.defaultLog.getInt("pref_key_pad_hard_input_type", 33);
                }
            }
            // An invalid pair falls back to 33 and 32, except that a langType of 16 keeps whatever
            // defaultType it has.
            if (!ic.isValidInputType(ic.inputState.defaultType, (byte) langType) && langType != 16) {
                ic.inputState.defaultType = 33;
                langType = 32;
            }
            if (lang != null && (lang.getLanguageId() & -16777216) == 16777216) {
                InputModeController ctrl = ic.inputState;
                ctrl.switchType(ctrl.defaultType, false);
                ImeGlobal.imeService.keyController.dispatch(61450);
            }
            ic.applyInputType(delta, (byte) langType);
            ic.inputState.dirty = true;
        }
        AppMethodBeat.o(144249);
    }

    /**
     * The unchecked cast lets a checked throwable escape without being declared; it never returns,
     * so callers can write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
