/*
 * Bridges the input-method service and the input core: key, touch and handwriting events become
 * core actions, and core callbacks become candidate-bar, panel and popup updates. Key events go
 * through dispatchKey, which remaps the key code and picks an input-type value, and then through
 * sendKeyToCore, which sends a key click or, for codes outside the core range, a single character
 * of text. Most simple events go out through sendCoreEvent, which attaches the touch position of
 * the controller's last key event. openPanel refreshes the display in a fixed order:
 * refreshCandidateDisplay, then updateInputContent, then updateCandidateList. State is shared
 * through ImeGlobal's static flags, the keyboard state and the service's views, and nearly every
 * method wraps its work in AppMethodBeat entry and exit calls.
 */
package com.baidu;

import android.app.Dialog;
import android.graphics.Point;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.modular.ObservableImeService;
import com.baidu.input.pub.CoreString;
import com.baidu.iptcore.CoreConfig;
import com.baidu.input_vivo.R;
import com.baidu.stats.impl.HandWritingStats;
import com.baidu.stats.impl.LongLogStats;
import com.baidu.stats.impl.QueryStats;
import com.baidu.stats.impl.TraceStats;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the base handler's hooks; many hooks are left empty, and the rest go to
 * IptCoreManager's platform env or feature config, to the keyboard state, or to the candidate
 * controller and its views.
 */
public class ImeEventHandler extends BaseImeHandler {
    /**
     * Touch-down position held by updateBounds for phase 0. It reaches the core only when a later
     * move or up arrives, and is then set back to null, so at most one down is ever pending.
     */
    public Point downPoint;
    /**
     * Cache of the core's HW_REC_MODE, filled by getCachedLayoutMode. Zero or below means "not
     * read yet", so a stored 0 is read again on every call.
     */
    public int cachedLayoutMode;
    /** Uptime of the last touch on the candidate panel ({@link #onUserTouch}). */
    public long lastUserTouchTime;

    public ImeEventHandler(InputModeController keyboardState, CandidateManager layout, ImeService imeService, ImeInputController candidateView, SettingsProvider3 cand, CandidateView4 panel, InputSession keyEventSink, CloudPanel cloudPanel) {
        super(keyboardState, layout, imeService, candidateView, cand, panel, keyEventSink, cloudPanel);
    }

    /**
     * Decides whether a code goes to the core as a key or as text. Codes 57344..63744 are keys for
     * every input type. Otherwise input type 36 or 37 always gives text, and any other type treats
     * only 0..128 as keys. Example: 'a' (97) in type 17 is a key; 233 in type 17 is text; 57538 is
     * a key in any type.
     */
    public final boolean isCoreKeyCode(int i2, int i3, int i4) {
        if (i2 >= 57344 && i2 <= 63744) {
            return true;
        }
        if (i4 == 36 || i4 == 37) {
            return false;
        }
        return i2 >= 0 && i2 <= 128;
    }

    public final void applyInputReset() {
        // Entry trace with this method's id. Every return path below calls the matching
        // AppMethodBeat.o first, so each entry is paired with an exit.
        AppMethodBeat.i(150704);
        // Acts only while featureFlags[1] is set. That flag is set only by setHwModeFlags(1).
        // setVisible may run this method posted to the main handler rather than inline.
        if (ImeGlobal.featureFlags[1]) {
            this.keyboardState.resetToDefault((byte) 0);
            this.keyboardState.refreshMode();
        }
        AppMethodBeat.o(150704);
    }

    @Override
    public boolean checkKey(Candidate2 ed, byte b2) {
        AppMethodBeat.i(150669);
        // With a null motion event the touch filter in dispatchKey never holds the key back, so
        // every non-null key is sent to the core.
        boolean m = handleTouchKey(ed, b2, (MotionEvent) null);
        AppMethodBeat.o(150669);
        return m;
    }

    @Override
    public boolean checkTouch(Candidate2 ed, byte b2, MotionEvent motionEvent) {
        AppMethodBeat.i(150668);
        // A null key is refused. Any other key is dispatched and reported as handled, even when
        // the touch filter in dispatchKey keeps it from the core.
        if (ed == null) {
            AppMethodBeat.o(150668);
            return false;
        }
        dispatchKey(ed, b2, motionEvent);
        AppMethodBeat.o(150668);
        return true;
    }

    @Override
    public void cancelRefresh() {
    }

    @Override
    public void clearCandidates() {
        AppMethodBeat.i(150663);
        // Only the controller's popup state is reset; no event goes to the core.
        this.candidateView.resetPopupState();
        AppMethodBeat.o(150663);
    }

    @Override
    public void clearComposing() {
    }

    @Override
    public void clearState() {
    }

    @Override
    public void closePanel() {
        AppMethodBeat.i(150695);
        // The keyboard task is closed before core event 57345 goes out with the last key's touch
        // position.
        this.candidateView.closeKeyboardTask();
        sendCoreEvent(57345, 0);
        AppMethodBeat.o(150695);
    }

    public void commitCurrentCandidate() {
        AppMethodBeat.i(150653);
        CoreString selectedString = this.panel.getSelectedString();
        // Nothing is clicked when there is no selection or its index is negative; otherwise the
        // core receives the index as a candidate click.
        if (selectedString != null && selectedString.index >= 0) {
            IptCoreManager.getPlatformEnv().actCandClicked(selectedString.index);
        }
        AppMethodBeat.o(150653);
    }

    public void commitInputText() {
        AppMethodBeat.i(150625);
        String selectedText = this.panel.getSelectedText();
        // Null or empty selected text commits nothing; otherwise the text goes straight to the
        // editor through the controller, without the core.
        if (TextUtils.isEmpty(selectedText)) {
            AppMethodBeat.o(150625);
            return;
        }
        this.candidateView.commitText7(selectedText);
        AppMethodBeat.o(150625);
    }

    @Override
    public void commitPending() {
    }

    @Override
    public void dismissAll() {
        AppMethodBeat.i(150700);
        IptCoreManager.getPlatformEnv().cleanKeymap();
        AppMethodBeat.o(150700);
    }

    @Override
    public void dismissPopup() {
        AppMethodBeat.i(150640);
        // Flips the layout between words and alphabet. Example: with featureFlags[3] false, i2 is
        // 1, so layoutFlag becomes 1 and the toast shows words_mode. With the flag true, i2 is 0,
        // layoutFlag 0 and alphabet_mode. Core event 57416 follows the toast in both cases.
        int i2 = !ImeGlobal.featureFlags[3] ? 1 : 0;
        this.keyboardState.layoutFlag = (byte) i2;
        ToastUtil.show(this.imeService, this.imeService.getString(i2 != 0 ? R.string.words_mode : R.string.alphabet_mode));
        sendCoreEvent(57416, 0);
        AppMethodBeat.o(150640);
    }

    @Override
    public int encodeKey(byte b2, byte[] bArr) {
        AppMethodBeat.i(150689);
        // Passes the byte and buffer straight to the feature config and returns its result
        // unchanged.
        int b = IptCoreManager.getFeatureConfig().getSpMapYun2(b2, bArr);
        AppMethodBeat.o(150689);
        return b;
    }

    @Override
    public void endBatch() {
    }

    @Override
    public void switchToEnglish() {
        AppMethodBeat.i(150636);
        // The current type is cached before switching to type 17. The type that results is then
        // applied by command, the core's HARD_CAND_STATE is set, and the keymap id is sent.
        this.keyboardState.cacheCurrentType();
        this.keyboardState.switchType((byte) 17, false);
        InputModeController inputModeController = this.keyboardState;
        inputModeController.setTypeByCommand(inputModeController.currentType);
        CoreConfig coreConfig = IptCoreManager.getCoreConfig();
        // HARD_CAND_STATE is true only when keyboard mode is 2 and the service reports its
        // hard-keyboard candidate state as on.
        coreConfig.set(CoreConfigKeys.HARD_CAND_STATE, 2 == ImeGlobal.keyboardMode && this.imeService.isHardKeyboardCandState());
        // The keymap id is read after the switch, so the core gets the id that belongs to the new
        // type.
        int warmId = this.keyboardState.getKeymapId();
        IptCoreManager.getPlatformEnv().actCnEnKey2(warmId);
        AppMethodBeat.o(150636);
    }

    /**
     * Turns a key event into a core key code (i4) and an input-type value (i5), then hands both to
     * sendKeyToCore unless the touch filter holds the event back. The steps run in order: choose
     * the alternate code, pick i5 from the modifier and key type, then remap offset codes, letters
     * and digits. The remapping rules read i5, so its value must be settled first.
     */
    public final void dispatchKey(Candidate2 ed, int i2, MotionEvent motionEvent) {
        AppMethodBeat.i(150678);
        int i4 = ed.code;
        // Default input-type value. Key type 4 keeps it at 2; key types not listed below fall to
        // 0.
        int i5 = 2;
        // In type 34, with keyboard mode 2 or a soft key, a positive altKeyCode replaces the code.
        // Example: code 65 with altKeyCode 50 sends 50; an altKeyCode of 0 keeps 65.
        if (i2 == 34 && (ImeGlobal.keyboardMode == 2 || !ed.fromHardware)) {
            int i3 = ed.altKeyCode;
            if (i3 > 0) {
                i4 = i3;
            }
        }
        byte b2 = ed.keyType;
        // A modifier decides first and gives 5. Without one, key type 0 gives 1, type 1 gives 3,
        // type 3 gives 4, type 4 keeps 2, and any other type gives 0.
        if (ed.hasModifier) {
            i5 = 5;
        } else if (b2 == 0) {
            i5 = 1;
        } else if (b2 == 1) {
            i5 = 3;
        } else if (b2 == 2) {
            // Key type 2 gives 10 only for a soft digit key (48..57) in types 33, 17 or 35. Every
            // other key of type 2 gives 0, and the letter and digit rules below fire only on that
            // 0.
            i5 = i4 >= 48 && i4 <= 57 && !ed.fromHardware && (i2 == 33 || i2 == 17 || i2 == 35) ? 10 : 0;
        } else if (b2 == 3) {
            i5 = 4;
        } else if (b2 != 4) {
            i5 = 0;
        }
        if (i4 >= 720896) {
            // Offset key codes carry a core key index
            i4 -= 720896;
            // Index 55 maps to 39. Any other index is shifted so that index 49 lands on 57537.
            if (i4 == 55) {
                i4 = 39;
            } else {
                // Only results in 57537..57542 (indices 49..54) are kept; any other index is sent
                // bare. Example: 720896 + 50 gives index 50, which becomes 57538; 720896 + 10
                // stays 10.
                int i6 = i4 + 57537 - 49;
                if (i6 >= 57537 && i6 <= 57542) {
                    i4 = i6;
                }
            }
        } else if (i4 >= 97 && i4 <= 122) {
            // Lower-case letters become upper case, by subtracting 32, only when i5 is 0 in type
            // 17. Example: 'a' (97) becomes 'A' (65).
            if (i5 == 0 && i2 == 17) {
                i4 -= 32;
            }
        } else if (i4 >= 48 && i4 <= 57) {
            // A hardware digit in type 34 takes the same shift as offset codes. Example: '1' (49)
            // becomes 57537 and '6' (54) becomes 57542. The digits '0' and '7'..'9' fall outside
            // the kept range and stay as they are.
            if (i2 == 34 && ed.fromHardware) {
                int i7 = i4 + 57537 - 49;
                if (i7 >= 57537 && i7 <= 57542) {
                    i4 = i7;
                }
            }
            // A soft digit with i5 equal to 0, in types 33, 34 or 35 and with the settings
            // holder's config enabled, moves into the block starting at 57472. Example: '5' (53)
            // gives 53 - 48 + 57472 = 57477. With key type 2, soft digits in types 33 and 35
            // already took value 10 above, so for that key type this fires only in type 34.
            if (i5 == 0 && !ed.fromHardware && ImeGlobal.imeService.settingsHolder.getConfig().isEnabled() && (i2 == 33 || i2 == 35 || i2 == 34)) {
                i4 -= 48;
                i4 += 57472;
            }
        }
        // The key is sent only when isTouchActionAllowed returns false. A null motion event always
        // gives false, so callers that pass no event always send.
        if (!isTouchActionAllowed(motionEvent)) {
            sendKeyToCore(i4, ed, i5, i2);
        }
        AppMethodBeat.o(150678);
    }

    public final void dispatchKeyCode(Candidate2 ed, int i2) {
        AppMethodBeat.i(150677);
        // Dispatches with no motion event, so the touch filter never holds the key back.
        dispatchKey(ed, i2, null);
        AppMethodBeat.o(150677);
    }

    @Override
    public void flushBuffer() {
        AppMethodBeat.i(150654);
        sendCoreEvent(57417, 0);
        AppMethodBeat.o(150654);
    }

    @Override
    public void flushInput() {
        AppMethodBeat.i(150642);
        // Skipped while lockState is 1. Otherwise trace stats record the elapsed time and a byte
        // record under category 2, and only then does core event 57351 go out.
        if (this.keyboardState.lockState != 1) {
            ServiceLocator5.getStats(TraceStats.class).sendElapsed((byte) 2);
            ServiceLocator5.getStats(TraceStats.class).sendByte((byte) 2, (byte) 1, (byte) -119);
            sendCoreEvent(57351, 0);
        }
        AppMethodBeat.o(150642);
    }

    @Override
    public void replaceChar(int i2, char c) {
        AppMethodBeat.i(150701);
        // Adds the character to the core key map at position i2, passing 255 as the third
        // argument.
        IptCoreManager.getPlatformEnv().keymapAddChar2(i2, c, 255);
        AppMethodBeat.o(150701);
    }

    @Override
    public void insertChar(char c, int i2) {
        AppMethodBeat.i(150698);
        IptCoreManager.getPlatformEnv().addChar(c, i2);
        AppMethodBeat.o(150698);
    }

    @Override
    public void applyShorts(short[] sArr, int i2) {
    }

    public void handleResumePending() {
        AppMethodBeat.i(150618);
        // The controller's buffer is flushed first when the panel has pending items, so the
        // display refresh that follows already includes them.
        if (this.panel.getPendingCount() > 0) {
            this.candidateView.getCandidateController().flushBuffer();
        }
        refreshCandidateDisplay();
        AppMethodBeat.o(150618);
    }

    @Override
    public boolean handleKey(Candidate2 ed) {
        // Claims every key without doing anything with it.
        return true;
    }

    @Override
    public boolean handleKeyCode(Candidate2 ed, int i2) {
        // Never claims a key code.
        return false;
    }

    @Override
    public void hideCandidates() {
        AppMethodBeat.i(150648);
        // The service switches its candidate handler first; the keyboard mode is then refreshed to
        // match it.
        this.imeService.switchCandHandler();
        this.keyboardState.refreshMode();
        AppMethodBeat.o(150648);
    }

    @Override
    public void hideWindow() {
        AppMethodBeat.i(150664);
        // Hiding the window only resets the smart predictor; no event goes to the core.
        this.imeService.getSmartPredictor().reset();
        AppMethodBeat.o(150664);
    }

    @Override
    public boolean isShowing() {
        AppMethodBeat.i(150690);
        if (IptCoreManager.getPlatformEnv().getCachedPadId() == 4 && !ImeGlobal.featureFlags[3]) {
            AppMethodBeat.o(150690);
            return true;
        }
        AppMethodBeat.o(150690);
        return true;
    }

    /**
     * Sets ImeGlobal.isRtl to true, which makes sendHandwritingData take its first branch
     * afterwards. Then stores the panel's selected text in cachedSkinTag. When the emoji
     * dictionary exists and knows the text (index above -1), the text is replaced by that emoji's
     * config for byte 1. With no selection, cachedSkinTag stays an empty string.
     */
    public void loadCurrentInputText() {
        AppMethodBeat.i(150661);
        ImeGlobal.isRtl = true;
        ImeGlobal.cachedSkinTag = "";
        String selectedText = this.panel.getSelectedText();
        if (selectedText != null) {
            ImeGlobal.cachedSkinTag = selectedText;
            if (EmojiDictionary.getInstance() != null) {
                int emojiIndex = EmojiDictionary.getInstance().getEmojiIndex(ImeGlobal.cachedSkinTag);
                if (emojiIndex > -1) {
                    ImeGlobal.cachedSkinTag = EmojiDictionary.getInstance().getEmojiConfig(emojiIndex, (byte) 1);
                }
            }
        }
        AppMethodBeat.o(150661);
    }

    @Override
    public void onFocusLost() {
        AppMethodBeat.i(150643);
        // Controller input is closed unless lockState is 2. Core event 57345 is sent in every
        // case, and then the current input state, if there is one, refreshes its candidate focus.
        if (this.keyboardState.lockState != 2) {
            this.candidateView.closeInput(true);
        }
        sendCoreEvent(57345, 0);
        if (ImeGlobal.currentInputState != null) {
            ImeGlobal.currentInputState.refreshCandidateFocus();
        }
        AppMethodBeat.o(150643);
    }

    @Override
    public void onKeyboardChanged() {
    }

    @Override
    public void onLayoutChanged() {
        AppMethodBeat.i(150655);
        // Reports the layout change to the core as event 57413, with the last key's touch
        // position.
        sendCoreEvent(57413, 0);
        AppMethodBeat.o(150655);
    }

    @Override
    public void onWindowHidden() {
        AppMethodBeat.i(150692);
        // Sends pad event 2 and switches the core keyboard to 0. When an account is logged in, the
        // core's SYNC_ACTIVE config is also turned off.
        IptCoreManager.getPlatformEnv().sendPadEvent2(2, false);
        IptCoreManager.getPlatformEnv().switchKeyboard(0);
        if (AccountManager3.getInstance().isLoggedIn()) {
            IptCoreManager.getCoreConfig().set(CoreConfigKeys.SYNC_ACTIVE, false);
        }
        AppMethodBeat.o(150692);
    }

    @Override
    public void onWindowShown() {
        AppMethodBeat.i(150691);
        // Counterpart of onWindowHidden, but it only sends pad event 1.
        IptCoreManager.getPlatformEnv().sendPadEvent2(1, false);
        AppMethodBeat.o(150691);
    }

    @Override
    public void openPanel() {
        AppMethodBeat.i(150673);
        // Order matters: candidates are redrawn from the panel first, then the input content and
        // the popups, then the candidate list taken from the session.
        refreshCandidateDisplay();
        updateInputContent();
        updateCandidateList();
        AppMethodBeat.o(150673);
    }

    @Override
    public void pauseInput() {
        AppMethodBeat.i(150656);
        // Core event 57345 is sent first, and only while featureFlags[4] is set.
        if (ImeGlobal.featureFlags[4]) {
            sendCoreEvent(57345, 0);
        }
        // Toggles extraIndex and mirrors it in three places: preference 302 (only when the legacy
        // store exists), featureFlags[35], and the core's EXTRA_INDEX. Example: 1 becomes 0, so
        // flag 35 is false and EXTRA_INDEX is 1; 0 becomes 1, so flag 35 is true and EXTRA_INDEX
        // is 2.
        ImeSettingsLoader.extraIndex = ImeSettingsLoader.extraIndex == 1 ? 0 : 1;
        PreferenceStore preferenceStore = AppPrefs.legacyLog;
        if (preferenceStore != null) {
            preferenceStore.putInt(302, ImeSettingsLoader.extraIndex).apply();
        }
        ImeGlobal.featureFlags[35] = ImeSettingsLoader.extraIndex == 1;
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.EXTRA_INDEX, ImeSettingsLoader.extraIndex == 1 ? 2 : 1);
        AppMethodBeat.o(150656);
    }

    @Override
    public void putWord(String str, CoreString coreString) {
        AppMethodBeat.i(150650);
        // Sends the word as text with code 57536, the same code sendKeyToCore uses for characters
        // outside the key range.
        sendCoreEventWithText(57536, 0, str);
        AppMethodBeat.o(150650);
    }

    public void refreshCandidates() {
    }

    @Override
    public void reloadLayout() {
        // Delegates to refreshCandidates, whose body here is empty.
        refreshCandidates();
    }

    /**
     * Redraws candidates from the panel, then decides whether the candidate bar is visible. In
     * keyboard mode 2 with the hard-keyboard config off, updateCandidateMode first picks the bar's
     * input mode. The bar shows when featureFlags[4] is set, the panel has input, or keyboard mode
     * is 2; otherwise it hides. With no lock the wrapper refreshes; under a lock, a
     * more-candidates view that is showing is locked instead.
     */
    public void refreshCandidateDisplay() {
        AppMethodBeat.i(150619);
        Logger5.debug("bdimelog", "input content process ---> enter cand update, inputWay:" + ((int) ImeGlobal.keyboardMode));
        this.panel.updateCandidates(false, this.candidateBinder);
        if (ImeGlobal.keyboardMode == 2 && !ModuleManager2.get(ConfigService.class).getHardKeyboardConfig().isEnabled()) {
            updateCandidateMode();
        }
        if (ImeGlobal.featureFlags[4] || this.panel.hasInput() || ImeGlobal.keyboardMode == 2) {
            this.imeService.changeCandState(true);
        } else {
            this.imeService.changeCandState(false);
        }
        if (!this.keyboardState.isLockedAny()) {
            if (this.imeService.getCandViewWrapper() != null) {
                this.imeService.getCandViewWrapper().refreshState(true);
            }
        } else if (this.imeService.moreCandView != null && this.imeService.moreCandView.isShowing()) {
            this.imeService.moreCandView.setLocked(true);
        }
        // With featureFlags[9] set, the value of the first info string, or an empty string when
        // there is none, goes to trace stats under 3/23.
        if (ImeGlobal.featureFlags[9]) {
            CoreString info = this.panel.getInfo(0);
            String str = "";
            if (info != null) {
                str = info.value;
            }
            ServiceLocator5.getStats(TraceStats.class).sendString((byte) 3, (byte) 23, str);
        }
        AppMethodBeat.o(150619);
    }

    @Override
    public void refreshKeyboard() {
        AppMethodBeat.i(150638);
        // The sym26 shortcut runs only when the enable_sym26_panel preference is on (it defaults
        // to true) and the current keymap is a sym26 panel. It clears featureFlags[38] and, when
        // the needed keymap exists, sends core event 57423 and returns early.
        if (AppPrefs.defaultLog.getBoolean("enable_sym26_panel", true)) {
            KeyboardPanel keyboardPanel = this.imeService.keyboardView.currentKeymap;
            if (keyboardPanel != null && keyboardPanel.isSym26Panel()) {
                ImeGlobal.featureFlags[38] = false;
                // Type group 16 looks for keymap 31; any other group looks for 30. When that
                // keymap is missing, the method goes on to the normal path below.
                if (DeviceLevel.existsKeymap(this.keyboardState.typeGroup == 16 ? (byte) 31 : (byte) 30)) {
                    sendCoreEvent(57423, 0);
                    if (ImeGlobal.currentInputState != null && ImeGlobal.currentInputState.isVivoInputActive()) {
                        ImeGlobal.currentInputState.refreshCandidateFocus();
                    }
                    AppMethodBeat.o(150638);
                    return;
                }
            }
        }
        // The normal path stops for type 50, for a dialog that is showing, or for any active lock.
        // Past these checks, controller input is closed and core event 57410 is sent at the end.
        if (this.keyboardState.currentType == 50) {
            AppMethodBeat.o(150638);
            return;
        }
        Dialog dialog = ImeGlobal.activeDialog;
        if (dialog != null && dialog.isShowing()) {
            AppMethodBeat.o(150638);
            return;
        }
        if (this.keyboardState.isLockedAny()) {
            AppMethodBeat.o(150638);
            return;
        }
        this.candidateView.closeInput(true);
        // prefsEditorHolder is created once from the application context and then reused.
        if (ImeGlobal.prefsEditorHolder == null) {
            ImeGlobal.prefsEditorHolder = EmojiMoreIconManager.getInstance(this.imeService.getApplicationContext());
        }
        // Mode 2 enables the hard-keyboard config before updateCandidateMode reads it, so the bar
        // always takes input mode 2 here. In other modes, hwMode 30 sets panel mode (1, 1), 31
        // sets (2, 2), and any other value leaves the panel as it is.
        if (ImeGlobal.keyboardMode == 2) {
            ModuleManager2.get(ConfigService.class).getHardKeyboardConfig().setEnabled(true);
            updateCandidateMode();
            this.imeService.switchCandHandler();
        } else if (this.layout.hwMode == 30) {
            this.panel.setPanelMode(1, 1);
        } else if (this.layout.hwMode == 31) {
            this.panel.setPanelMode(2, 2);
        }
        sendCoreEvent(57410, 0);
        AppMethodBeat.o(150638);
    }

    @Override
    public void reloadSkin() {
        AppMethodBeat.i(150647);
        // Types 55 and 53 close the keyboard task first.
        if (this.keyboardState.currentType == 55 || this.keyboardState.currentType == 53) {
            this.candidateView.closeKeyboardTask();
        }
        // Types 53 and 50 go back to lastType and mark the layout for refresh. resetPending is
        // also set when featureFlags[83] or [82] is on. Every other type sends core event 57348
        // instead.
        if (this.keyboardState.currentType == 53 || this.keyboardState.currentType == 50) {
            this.keyboardState.switchToType(this.keyboardState.lastType);
            this.layout.needsRefresh = true;
            if (ImeGlobal.featureFlags[83] || ImeGlobal.featureFlags[82]) {
                this.layout.resetPending = true;
            }
        } else {
            sendCoreEvent(57348, 0);
        }
        AppMethodBeat.o(150647);
    }

    @Override
    public void removeWord(String str) {
        AppMethodBeat.i(150660);
        // Null does nothing. The string must hold at least two characters, because substring(2)
        // drops the first two. Example: "xyabc" stores "abc" as lastCommand. Keymap 0 is then
        // removed, the keyboard resets to type 52, and core event 57423 is sent.
        if (str != null) {
            this.candidateView.closeKeyboardTask();
            String substring = str.substring(2);
            this.layout.lastCommand = substring;
            this.imeService.keyboardView.removeKeymapAt((byte) 0, false);
            this.keyboardState.resetAndSwitch((byte) 52, false);
            sendCoreEvent(57423, 0);
        }
        AppMethodBeat.o(150660);
    }

    @Override
    public void replaceCandidate(int i2, CoreString coreString) {
        AppMethodBeat.i(150657);
        // Negative indices are ignored entirely.
        if (i2 >= 0) {
            ServiceLocator5.getStats(TraceStats.class).sendElapsed((byte) 9);
            // Stats record the 1-based position as a byte: index 4 goes as 5. The cast keeps only
            // the low 8 bits, so index 127 goes as -128.
            ServiceLocator5.getStats(TraceStats.class).sendByte((byte) 9, (byte) 1, (byte) (i2 + 1));
            String str = null;
            // The candidate's value is logged only when the list is in mode 3.
            if (this.candidateView.candList.mode == 3) {
                str = coreString.value;
            }
            if (str != null) {
                ServiceLocator5.getStats(TraceStats.class).sendString((byte) 17, (byte) 5, str);
            }
            this.candidateView.candList.clearSelection();
            // When the current input state reports its input active and a more-candidates view is
            // showing, focus is scheduled on that view's first item. This happens before the core
            // receives the list click.
            if (ImeGlobal.currentInputState != null && ImeGlobal.currentInputState.isVivoInputActive() && ImeGlobal.imeService != null && ImeGlobal.imeService.moreCandView != null && ImeGlobal.imeService.moreCandView.isShowing()) {
                ImeGlobal.currentInputState.scheduleFocusFirst();
            }
            IptCoreManager.getPlatformEnv().actListClick(i2);
        }
        AppMethodBeat.o(150657);
    }

    @Override
    public void resetCandidates() {
        AppMethodBeat.i(150646);
        // Clears any lock, sets the layout's inputMode to 2 and forces an update, then sends core
        // event 57348.
        this.keyboardState.lockState = 0;
        this.layout.inputMode = (byte) 2;
        this.layout.forceUpdate = true;
        sendCoreEvent(57348, 0);
        AppMethodBeat.o(150646);
    }

    @Override
    public void resetInput() {
    }

    /**
     * Puts the text on the clipboard for the editor's paste that follows (WordPaste selects the
     * editor's text, cuts it and pastes this in its place).
     */
    public void setPendingText(String text) {
        ClipboardUtils.copyText(imeService, "", text);
    }

    @Override
    public void resetState() {
    }

    @Override
    public void resizeKeyboard() {
        AppMethodBeat.i(150651);
        boolean z = false;
        // z holds when lockState is below 2, the hard-keyboard config is off and keyboard mode is
        // 2.
        if (this.keyboardState.lockState < 2 && !ModuleManager2.get(ConfigService.class).getHardKeyboardConfig().isEnabled() && ImeGlobal.keyboardMode == 2) {
            z = true;
        }
        // The selected candidate is clicked instead of sending 57346 only when all of these hold:
        // z or DeviceRomInfo is enabled, the panel has a suggestion, featureFlags[9] is clear, and
        // a selection with index 0 or more exists. If any check fails, the method falls through to
        // core event 57346.
        if ((z || DeviceRomInfo.isEnabled()) && this.panel.isSuggestionAvailable() && !ImeGlobal.featureFlags[9]) {
            CoreString selectedString = this.panel.getSelectedString();
            if (selectedString != null && selectedString.index >= 0) {
                IptCoreManager.getPlatformEnv().actCandClicked(selectedString.index);
                AppMethodBeat.o(150651);
                return;
            }
        }
        sendCoreEvent(57346, 0);
        AppMethodBeat.o(150651);
    }

    @Override
    public void scheduleRefresh() {
        AppMethodBeat.i(150676);
        // Forwards to the handwriting handler only in extraMode 3, and only when both the keyboard
        // view and its handler exist.
        if (this.keyboardState.extraMode == 3 && this.imeService.keyboardView != null && this.imeService.keyboardView.handwritingHandler != null) {
            this.imeService.keyboardView.handwritingHandler.scheduleRefresh();
        }
        AppMethodBeat.o(150676);
    }

    @Override
    public void selectIndex(int i2) {
        AppMethodBeat.i(150633);
        // Only index 4 does anything. The panel manager is cast to CandidateWordHandler, so it
        // must be one. When it can show and is not a cloud candidate, core event 5
        // (featureFlags[3] set) or 57345 (flag clear) is sent and the keyboard task closes.
        if (i2 == 4) {
            CandidateWordHandler candidateWordHandler = (CandidateWordHandler) this.candidateView.getPanelManager();
            if (candidateWordHandler.canShow() && !candidateWordHandler.isCloudCandidate()) {
                if (ImeGlobal.featureFlags[3]) {
                    sendCoreEvent(5, 0);
                } else {
                    sendCoreEvent(57345, 0);
                }
                this.candidateView.closeKeyboardTask();
            }
        }
        AppMethodBeat.o(150633);
    }

    /**
     * Sends a core key click for the code at the touch coordinates of the controller's last key
     * event, or at (0, 0) when there is none. The second argument goes as the input-type value,
     * and no text is attached.
     */
    public void sendCoreEvent(int i2, int i3) {
        AppMethodBeat.i(150634);
        Candidate2 ed = this.candidateView.keyEventB;
        int i4;
        int i5;
        if (ed != null) {
            i4 = ed.touchX;
            i5 = ed.touchY;
        } else {
            i4 = 0;
            i5 = 0;
        }
        IptCoreManager.getPlatformEnv().actKeyClickedAt(i2, i4, i5, i3, null);
        AppMethodBeat.o(150634);
    }

    /**
     * Same as sendCoreEvent, except that the string is attached and reaches the core together with
     * the code.
     */
    public void sendCoreEventWithText(int i2, int i3, String str) {
        AppMethodBeat.i(150635);
        Candidate2 ed = this.candidateView.keyEventB;
        int i4;
        int i5;
        if (ed != null) {
            i4 = ed.touchX;
            i5 = ed.touchY;
        } else {
            i4 = 0;
            i5 = 0;
        }
        IptCoreManager.getPlatformEnv().actKeyClickedAt(i2, i4, i5, i3, str);
        AppMethodBeat.o(150635);
    }

    @Override
    public void setAnimated(boolean z) {
        AppMethodBeat.i(150693);
        Logger5.info("bdimelog", "panel switch process ---> start show input view and send event to core, restarting:" + z);
        // Sends pad event 3 with the restarting flag and closes the keyboard task. The handwriting
        // mode flags are derived again only on a restart.
        IptCoreManager.getPlatformEnv().sendPadEvent2(3, z);
        this.candidateView.closeKeyboardTask();
        if (z) {
            updateHwModeFlags();
        }
        AppMethodBeat.o(150693);
    }

    @Override
    public void setCandidate(int i2, CoreString coreString) {
        AppMethodBeat.i(150662);
        CandidateView3 candidateView3 = this.candidateView.candList;
        // The list selection is cleared even for negative indices; stats and the list click happen
        // only for an index of 0 or more. Unlike replaceCandidate, no value is logged and no focus
        // is scheduled.
        if (candidateView3 != null) {
            candidateView3.clearSelection();
        }
        if (i2 >= 0) {
            ServiceLocator5.getStats(TraceStats.class).sendElapsed((byte) 9);
            ServiceLocator5.getStats(TraceStats.class).sendByte((byte) 9, (byte) 1, (byte) (i2 + 1));
            IptCoreManager.getPlatformEnv().actListClick(i2);
        }
        AppMethodBeat.o(150662);
    }

    @Override
    public void setCandidateAt(int i2, CoreString coreString) {
        AppMethodBeat.i(150658);
        if (i2 >= 0) {
            // With A/B switch 1815 on, the selection end equal to the cursor position, and
            // composing text starting with '英', switch 142 is logged before the list click.
            if (ImeGlobal.abTestConfig.isEnabled(1815) && this.keyEventSink.getSelectionEnd() == this.keyEventSink.getCursorPosition() && this.keyEventSink.getComposingText() != null && this.keyEventSink.getComposingText().charAt(0) == '英') {
                ImeGlobal.abTestConfig.logSwitch((short) 142);
            }
            // Same focus rule as replaceCandidate: a showing more-candidates view under active
            // input gets focus on its first item before the click reaches the core.
            if (ImeGlobal.currentInputState != null && ImeGlobal.currentInputState.isVivoInputActive() && ImeGlobal.imeService != null && ImeGlobal.imeService.moreCandView != null && ImeGlobal.imeService.moreCandView.isShowing()) {
                ImeGlobal.currentInputState.scheduleFocusFirst();
            }
            IptCoreManager.getPlatformEnv().actListClick(i2);
        }
        AppMethodBeat.o(150658);
    }

    @Override
    public void setCursorRange(int i2, int i3, int i4, int i5, int i6, int i7) {
    }

    @Override
    public void setComposing(boolean z, CoreString coreString) {
        AppMethodBeat.i(150649);
        if (coreString != null) {
            // A CoreString with index -27 always goes to the controller. Others need a non-null
            // value; then z clicks the candidate in the core by index, and false hands it to the
            // controller.
            if (coreString.index == -27) {
                this.candidateView.handleCoreString(coreString);
            } else if (coreString.value != null) {
                if (z) {
                    IptCoreManager.getPlatformEnv().actCandClicked(coreString.index);
                } else {
                    this.candidateView.handleCoreString(coreString);
                }
            }
        }
        // Runs for any coreString, including null. When the controller's last key event is marked
        // handled, key press 4 is handled next. That key event must be non-null here.
        Candidate2 ed = this.candidateView.keyEventB;
        if (ed.isHandled) {
            this.candidateView.handleKeyPress2(4);
        }
        AppMethodBeat.o(150649);
    }

    @Override
    public void setFlags(boolean z, boolean z2) {
    }

    @Override
    public void setHardKeyMode(boolean z) {
    }

    @Override
    public void setHighlight(boolean z) {
    }

    /**
     * Sets featureFlags[1] and [2] so that at most one of them is on: 1 turns on flag 1, 2 turns
     * on flag 2, and any other value clears both. applyInputReset reads flag 1, and
     * updateHwModeFlags reads both.
     */
    public final void setHwModeFlags(int i2) {
        if (i2 == 1) {
            ImeGlobal.featureFlags[2] = false;
            ImeGlobal.featureFlags[1] = true;
        } else if (i2 != 2) {
            ImeGlobal.featureFlags[2] = false;
            ImeGlobal.featureFlags[1] = false;
        } else {
            ImeGlobal.featureFlags[2] = true;
            ImeGlobal.featureFlags[1] = false;
        }
    }

    @Override
    public void stepForward() {
    }

    @Override
    public void setLocked(boolean z) {
    }

    @Override
    public void setOptions(boolean z, boolean z2) {
        AppMethodBeat.i(150644);
        // Composing state is cleared on both paths before anything else runs.
        this.candidateView.composing2 = false;
        if (z2) {
            // With z2: handwriting data goes out, the cloud panel gets a key event, the core gets
            // 63744 (z true) or 57344 (z false), and the composition resets.
            sendHandwritingData();
            if (this.candidateView.cloudPanel != null) {
                this.candidateView.cloudPanel.onKeyEvent((byte) 0, 983040, 36);
            }
            // Flag 4 is read before the core events go out; the follow-up below uses that saved
            // value.
            boolean z3 = ImeGlobal.featureFlags[4];
            int i2 = z ? 63744 : 57344;
            // Only 57344 gets an extra send carrying value 8 before the usual send with value 0.
            if (!z) {
                sendCoreEvent(i2, 8);
            }
            sendCoreEvent(i2, 0);
            if (z3) {
                if (this.candidateView.cloudPanel != null) {
                    this.candidateView.cloudPanel.onKeyEvent((byte) 0, -1, 1);
                }
                SettingsProvider3 provider = this.candidateView.getProvider();
                // With touch exploration on and a one-character provider description, '已删除' is
                // spoken.
                if (ImeGlobal.currentInputState != null && ImeGlobal.currentInputState.isTouchExploration() && provider != null && provider.describe(false).length() == 1) {
                    ImeGlobal.currentInputState.speak("已删除");
                }
            }
            this.candidateView.resetComposition();
        } else {
            // Without z2, the editor's selection start (0 when no text is extracted) is logged,
            // and key code 67, the platform's delete key, is sent as a down and up pair.
            ExtractedText extractedText = InputMonitor.getInstance().getExtractedText(new ExtractedTextRequest(), 0);
            ServiceLocator5.getStats(LongLogStats.class).log(2, String.valueOf(extractedText == null ? 0 : extractedText.selectionStart), new Object[0]);
            this.imeService.sendDownUpKeyEvents(67);
        }
        AppMethodBeat.o(150644);
    }

    @Override
    public void fillPositions(byte b2, int[] iArr, int[] iArr2) {
        AppMethodBeat.i(150683);
        // Passes the pad key positions straight to the platform env.
        IptCoreManager.getPlatformEnv().setPadKeyPos2(b2, iArr, iArr2);
        AppMethodBeat.o(150683);
    }

    @Override
    public void applyInts(int[] iArr, boolean z) {
        AppMethodBeat.i(150684);
        // Passes the layout array and flag straight to the platform env.
        IptCoreManager.getPlatformEnv().setPadLayout2(iArr, z);
        AppMethodBeat.o(150684);
    }

    @Override
    public void setPadding(int i2, int i3, int i4, int i5, int i6, int i7) {
    }

    @Override
    public void setPreference(String str, boolean z) {
    }

    @Override
    public void setShowing(boolean z) {
        AppMethodBeat.i(150641);
        // Sends core event 57349 whatever the flag's value.
        sendCoreEvent(57349, 0);
        AppMethodBeat.o(150641);
    }

    @Override
    public void setVisible(boolean z) {
        AppMethodBeat.i(150703);
        // In floating mode with layoutFlag 0, a hide request (z false) is ignored.
        if (this.keyboardState.isFloatingMode() && this.keyboardState.layoutFlag == 0 && !z) {
            AppMethodBeat.o(150703);
            return;
        }
        // applyInputReset is posted to the main handler when the app's package name equals this
        // fixed name or the connection is an EditorInputConnection; otherwise it runs inline.
        if ("com.baidu.input_vivo".equals(AppConfig3.getPackageName2()) || this.imeService.getCurrentInputConnectionNoCheck() instanceof EditorInputConnection) {
            ThreadPool2.getMainHandler().post(this::applyInputReset);
        } else {
            applyInputReset();
        }
        AppMethodBeat.o(150703);
    }

    @Override
    public void showCandidates() {
    }

    @Override
    public void switchToChinese() {
        AppMethodBeat.i(150637);
        // Same order as switchToEnglish: switch first, then apply the type that results, then send the
        // keymap id.
        InputModeController inputModeController = this.keyboardState;
        inputModeController.switchType(inputModeController.defaultType, false);
        InputModeController inputModeController2 = this.keyboardState;
        inputModeController2.setTypeByCommand(inputModeController2.currentType);
        int warmId = this.keyboardState.getKeymapId();
        IptCoreManager.getPlatformEnv().actCnEnKey2(warmId);
        // When the switch lands on type 40, the voice state helper is also set to 5.
        if (this.keyboardState.currentType == 40) {
            VoiceStateHelper.setState(5);
        }
        AppMethodBeat.o(150637);
    }

    @Override
    public void updateCursor() {
        AppMethodBeat.i(150687);
        // Pushes the text from getInputHint into the core's WORD_INPUT_TEXT config.
        String text = getInputHint();
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.WORD_INPUT_TEXT, text);
        AppMethodBeat.o(150687);
    }

    @Override
    public void applyStyle(final KeyboardPanel keyboardPanel, boolean z) {
        AppMethodBeat.i(150674);
        InputSession inputSessionImpl = this.keyEventSink;
        // The session gets the panel's key texts first, in both branches.
        inputSessionImpl.setKeyTexts(keyboardPanel.keyTexts, keyboardPanel.keyTextsAlt);
        // With z and featureFlags[4] clear, the session resets and the panel's candidates are
        // cleared. The reset is skipped only when prefixByte is 2 and the service's controller has
        // an active lock. Otherwise, a non-empty session hands its candidate words to the panel.
        if (z && !ImeGlobal.featureFlags[4]) {
            if (AppConfig3.prefixByte != 2 || ImeGlobal.imeService == null || ImeGlobal.imeService.inputModeController == null || !ImeGlobal.imeService.inputModeController.isLockedAny()) {
                inputSessionImpl.reset();
            }
            keyboardPanel.setCandidates((String[]) null);
        } else if (!inputSessionImpl.isCandidateEmpty()) {
            keyboardPanel.setCandidates(inputSessionImpl.getCandidateWords());
        }
        AppMethodBeat.o(150674);
    }

    @Override
    public String getCandidateText(int i2) {
        AppMethodBeat.i(150628);
        String[] stringArray = AppConfig3.getApplication().getResources().getStringArray(R.array.hwRecMode);
        // Picks a label from the hwRecMode array: mode 1 gives entry 1; modes 2, 4 and 7 give
        // entry 0; any other mode gives null. The array must therefore hold at least two entries.
        if (i2 != 1) {
            if (i2 != 2 && i2 != 4 && i2 != 7) {
                AppMethodBeat.o(150628);
                return null;
            }
            String str = stringArray[0];
            AppMethodBeat.o(150628);
            return str;
        }
        String str2 = stringArray[1];
        AppMethodBeat.o(150628);
        return str2;
    }

    @Override
    public int getCandidateCount() {
        AppMethodBeat.i(150627);
        // Derives the handwriting recognition mode from screen units: width in portrait, height in
        // landscape. Values 0, 2 and 3 give 7, value 1 gives 1, and any other value gives 3.
        int i2 = 7;
        if (AppConfig3.isPortrait) {
            int i3 = ImeSettingsLoader.screenWidthUnits;
            if (i3 == 0) {
                i2 = 7;
            } else if (i3 != 1) {
                // Example: portrait with width units 5 gives 3; landscape with height units 1
                // gives 1.
                i2 = (i3 == 2 || i3 == 3) ? 7 : 3;
            } else {
                i2 = 1;
            }
        } else {
            int i4 = ImeSettingsLoader.screenHeightUnits;
            if (i4 == 0) {
                i2 = 7;
            } else if (i4 != 1) {
                i2 = (i4 == 2 || i4 == 3) ? 7 : 3;
            } else {
                i2 = 1;
            }
        }
        // The result is written to the core's HW_REC_MODE. getCachedLayoutMode picks it up only
        // while its cache is not positive.
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.HW_REC_MODE, i2);
        AppMethodBeat.o(150627);
        return i2;
    }

    @Override
    public String getLabel(int i2) {
        AppMethodBeat.i(150685);
        // Returns the core's candidate context for the index unchanged.
        String candContext2 = IptCoreManager.getPlatformEnv().getCandContext2(i2);
        AppMethodBeat.o(150685);
        return candContext2;
    }

    @Override
    public boolean handleKeyWithMod(Candidate2 ed, byte b2) {
        AppMethodBeat.i(150671);
        // A null key is refused. Any other key is dispatched with the code as its input type and
        // no motion event.
        if (ed == null) {
            AppMethodBeat.o(150671);
            return false;
        }
        dispatchKeyCode(ed, b2);
        AppMethodBeat.o(150671);
        return true;
    }

    @Override
    public boolean hasCandidates() {
        return false;
    }

    @Override
    public int indexOfWord(String str) {
        AppMethodBeat.i(150686);
        // Returns the feature config's lookupWordFreq result for the string unchanged.
        int b2 = IptCoreManager.getFeatureConfig().lookupWordFreq(str);
        AppMethodBeat.o(150686);
        return b2;
    }

    @Override
    public boolean isComposing() {
        AppMethodBeat.i(150631);
        // True only when the cached HW_REC_MODE is 4.
        boolean z = getCachedLayoutMode() == 4;
        AppMethodBeat.o(150631);
        return z;
    }

    @Override
    public boolean isHardKeyMode() {
        AppMethodBeat.i(150629);
        // True only when the cached HW_REC_MODE is 1.
        boolean z = getCachedLayoutMode() == 1;
        AppMethodBeat.o(150629);
        return z;
    }

    @Override
    public boolean isIndexValid(int i2) {
        return false;
    }

    @Override
    public void syncState() {
    }

    @Override
    public String toDisplayText(CoreString coreString) {
        // Null-safe: a null CoreString gives null rather than throwing.
        return coreString == null ? null : coreString.value;
    }

    @Override
    public boolean tryHandleKey(Candidate2 ed, byte b2) {
        AppMethodBeat.i(150667);
        // Goes through checkTouch with no motion event, so a non-null key is always sent.
        boolean checkTouch = checkTouch(ed, b2, null);
        AppMethodBeat.o(150667);
        return checkTouch;
    }

    @Override
    public boolean tryHandleTouch(Candidate2 ed, byte b2, MotionEvent motionEvent) {
        AppMethodBeat.i(150666);
        // A null key is refused. Any other key is dispatched with its motion event and reported as
        // handled.
        if (ed == null) {
            AppMethodBeat.o(150666);
            return false;
        }
        dispatchKey(ed, b2, motionEvent);
        AppMethodBeat.o(150666);
        return true;
    }

    @Override
    public void bindConnection(final boolean z, final InputConnection inputConnection) {
        AppMethodBeat.i(150652);
        // QueryStats.preAction is set to 1 on both paths.
        QueryStats.preAction = 1;
        if (z) {
            // The selected candidate is committed only when DeviceRomInfo is enabled, the panel has
            // input and the selection changed. Every other case sends 57347.
            if (!DeviceRomInfo.isEnabled() || !this.panel.hasInput()) {
                sendCoreEvent(57347, 0);
            } else if (this.panel.hasSelectionChange()) {
                commitCurrentCandidate();
            } else {
                sendCoreEvent(57347, 0);
            }
        } else {
            // Without z, the controller runs the editor's enter action on the given connection.
            this.candidateView.performEnterAction(inputConnection);
        }
        AppMethodBeat.o(150652);
    }

    @Override
    public void setLanguageTables(final PageCallback pager, String[] strArr, String[] strArr2, boolean z, boolean z2) {
        boolean z3;
        boolean z4;
        AppMethodBeat.i(150675);
        // The items go to a candidate list; other pagers have none to fill.
        final CandidateView3 qd = pager instanceof CandidateView3 ? (CandidateView3) pager : null;
        if (qd == null) {
            AppMethodBeat.o(150675);
            return;
        }
        // When z is false and items exist: an empty session loads them as a fresh list, with mode
        // 0 and the selection cleared. A non-empty session keeps its current index and applies the
        // items together with the keyboard state.
        if (!z && strArr != null) {
            InputSession inputSessionImpl = this.keyEventSink;
            boolean isCandidateEmpty = inputSessionImpl.isCandidateEmpty();
            int b2 = inputSessionImpl.getCandidateIndex();
            if (isCandidateEmpty) {
                // When z2 is false and the session is on its last page, the final item is dropped.
                // Example: three items load as the first two. The array must hold at least one
                // item.
                if (!z2 && inputSessionImpl.isLastPage()) {
                    String[] strArr3 = new String[strArr.length - 1];
                    System.arraycopy(strArr, 0, strArr3, 0, strArr.length - 1);
                    strArr = strArr3;
                }
                qd.mode = 0;
                qd.clearSelection();
                qd.updateItems(strArr, false);
                qd.setItemsCopy(strArr, false);
            } else {
                qd.setCurrentIndex(b2);
                qd.applyItems(this.keyboardState, strArr);
            }
        } else {
            qd.mode = 0;
            // In the other case both arrays load with mode 0. They are flagged only when z2 holds
            // and the items pass isValidItems, and the selection is cleared afterwards.
            if (z2 && CandidateView3.isValidItems(strArr)) {
                z4 = true;
                z3 = true;
            } else {
                z4 = false;
                z3 = false;
            }
            qd.updateItems(strArr, z4);
            qd.setItemsCopy(strArr2, z3);
            qd.clearSelection();
        }
        AppMethodBeat.o(150675);
    }

    @Override
    public void updateBounds(int i2, int i3, int i4, int i5, boolean z) {
        AppMethodBeat.i(150632);
        // Phase 0 stores the down point. Any other phase first sends the pending down at its
        // stored position, then sends a move to (i4, i5).
        if (i2 == 0) {
            this.downPoint = new Point(i4, i5);
        } else {
            Point point = this.downPoint;
            if (point != null) {
                IptCoreManager.getPlatformEnv().actTouchDown(point.x, this.downPoint.y, 0L);
                this.downPoint = null;
            }
            IptCoreManager.getPlatformEnv().actTouchMove(i4, i5, 0L);
        }
        // With z, a down that is still pending is sent before the up, so a phase-0 call with z
        // sends down and up at the same point. Example: (0, _, 10, 20, true) sends down at (10,
        // 20), then up at (10, 20). Special key state is cleared after the up, and every event
        // carries time 0.
        if (z) {
            Point point2 = this.downPoint;
            if (point2 != null) {
                IptCoreManager.getPlatformEnv().actTouchDown(point2.x, this.downPoint.y, 0L);
                this.downPoint = null;
            }
            IptCoreManager.getPlatformEnv().actTouchUp(i4, i5, 0L);
            clearSpecialKeyState();
        }
        AppMethodBeat.o(150632);
    }

    @Override
    public List<CoreString> splitCandidates(String str) {
        AppMethodBeat.i(150682);
        // The core fills up to five emotion ids and five strings.
        int[] iArr = new int[5];
        String[] strArr = new String[5];
        IptCoreManager.getFeatureConfig().keywordFindVoiceLian2(str, iArr, strArr);
        ArrayList arrayList = new ArrayList();
        // Ids of zero are skipped; every other id becomes an emotion CoreString. Emotions come
        // before strings in the result.
        for (int i2 : iArr) {
            if (i2 != 0) {
                CoreString createEmotionString = createEmotionString(i2);
                if (createEmotionString != null) {
                    arrayList.add(createEmotionString);
                }
            }
        }
        for (String str2 : strArr) {
            // Non-empty strings are looked up in CandidateFilter, and misses are dropped. When
            // nothing matches, an empty list is returned.
            if (!TextUtils.isEmpty(str2)) {
                CoreString findCandidate = CandidateFilter.getInstance().findCandidate(str2);
                if (findCandidate != null) {
                    arrayList.add(findCandidate);
                }
            }
        }
        AppMethodBeat.o(150682);
        return arrayList;
    }

    @Override
    public void startBatch() {
        AppMethodBeat.i(150659);
        byte b2 = ImeGlobal.keyboardMode;
        // Keyboard mode 1 reapplies the config of the more-candidates view. Mode 2 updates the
        // panel from the session when its selection is active, then sets the bar's input mode to
        // 1. Other modes do nothing.
        if (b2 == 1) {
            this.imeService.moreCandView.applyConfig();
        } else if (b2 == 2) {
            if (this.keyEventSink.isSelectionActive()) {
                this.panel.updateCandidates(this.keyEventSink, this.candidateBinder);
            }
            this.imeService.getCandViewWrapper().setInputMode((byte) 1, true);
        }
        AppMethodBeat.o(150659);
    }

    public void updateCandidateList() {
        AppMethodBeat.i(150626);
        byte b2 = ImeGlobal.keyboardMode;
        // Mode 1: with no lock, the session's words go to the current keymap. Under a lock they go
        // to the more-candidates panel along with the gesture bytes, and the panel also gets the
        // touch mode when the session is enabled.
        if (b2 == 1) {
            if (!this.keyboardState.isLockedAny()) {
                KeyboardPanel keyboardPanel = this.imeService.keyboardView.currentKeymap;
                if (keyboardPanel != null) {
                    keyboardPanel.setCandidates(this.keyEventSink.getCandidateWords());
                }
            } else if (this.imeService.moreCandView != null) {
                CandidateDrawer candidateDrawer = this.imeService.moreCandView.currentPanel;
                if (candidateDrawer != null) {
                    candidateDrawer.updateGestureData(this.keyEventSink.getRawBytes());
                    this.imeService.moreCandView.currentPanel.setWords(this.keyEventSink.getCandidateWords());
                    if (this.keyEventSink.isEnabled()) {
                        this.imeService.moreCandView.setTouchMode(this.keyEventSink.getInputMode());
                    }
                }
            }
        } else if (b2 == 2) {
            // Mode 2: the bar gets the session's words when the hard-keyboard config is on or its
            // candidate type is 1, and is cleared otherwise. A list index still below 0 takes the
            // session's selection end.
            if (ModuleManager2.get(ConfigService.class).getHardKeyboardConfig().isEnabled()) {
                this.imeService.getCandViewWrapper().setCandidates(this.keyEventSink.getCandidateWords());
                CandidateView3 candidateView3 = this.candidateView.candList;
                if (candidateView3 != null && candidateView3.getCurrentIndex() < 0) {
                    candidateView3.setCurrentIndex(this.keyEventSink.getSelectionEnd());
                }
            } else if (ModuleManager2.get(ConfigService.class).getHardKeyboardConfig().getCandidateType() == 1) {
                this.imeService.getCandViewWrapper().setCandidates(this.keyEventSink.getCandidateWords());
                CandidateView3 candidateView32 = this.candidateView.candList;
                if (candidateView32 != null && candidateView32.getCurrentIndex() < 0) {
                    candidateView32.setCurrentIndex(this.keyEventSink.getSelectionEnd());
                }
            } else {
                this.imeService.getCandViewWrapper().setCandidates((String[]) null);
            }
            // With DeviceRomInfo enabled and a lock active, the more-candidates panel also gets
            // the gesture data and, when the session is enabled, the touch mode.
            if (DeviceRomInfo.isEnabled() && this.keyboardState.isLockedAny()) {
                MoreCandView moreCandView = this.imeService.moreCandView;
                if (moreCandView != null) {
                    CandidateDrawer candidateDrawer = moreCandView.currentPanel;
                    if (candidateDrawer != null) {
                        candidateDrawer.updateGestureData(this.keyEventSink.getRawBytes());
                        if (this.keyEventSink.isEnabled()) {
                            moreCandView.setTouchMode(this.keyEventSink.getInputMode());
                        }
                    }
                }
            }
        }
        AppMethodBeat.o(150626);
    }

    public final void updateCandidateMode() {
        AppMethodBeat.i(150620);
        // Applies only in keyboard mode 2. The bar takes input mode 2 when the hard-keyboard
        // config is on or the candidate type is not 1.
        if (ImeGlobal.keyboardMode == 2) {
            if (ModuleManager2.get(ConfigService.class).getHardKeyboardConfig().isEnabled()) {
                this.imeService.getCandViewWrapper().setInputMode((byte) 2, true);
            } else if (ModuleManager2.get(ConfigService.class).getHardKeyboardConfig().getCandidateType() == 1) {
                // With candidate type 1 and featureFlags[4] set: composing or panel input gives
                // mode 1 when touchArea is 1 and mode 3 otherwise; no input gives 0. Without the
                // flag, panel input gives 3 and no input gives 0.
                if (ImeGlobal.featureFlags[4]) {
                    if (this.keyEventSink.isComposing() || this.panel.hasInput()) {
                        if (CandidatePanelView.touchArea == 1) {
                            this.imeService.getCandViewWrapper().setInputMode((byte) 1, true);
                        } else {
                            this.imeService.getCandViewWrapper().setInputMode((byte) 3, true);
                        }
                    } else {
                        this.imeService.getCandViewWrapper().setInputMode((byte) 0, true);
                    }
                } else if (this.panel.hasInput()) {
                    this.imeService.getCandViewWrapper().setInputMode((byte) 3, true);
                } else {
                    this.imeService.getCandViewWrapper().setInputMode((byte) 0, true);
                }
            } else {
                this.imeService.getCandViewWrapper().setInputMode((byte) 2, true);
            }
        }
        AppMethodBeat.o(150620);
    }

    @Override
    public void commitComposing() {
    }

    @Override
    public boolean handleTouchKey(Candidate2 ed, byte b2, MotionEvent motionEvent) {
        AppMethodBeat.i(150670);
        // A null key is refused. Any other key is dispatched with its motion event and reported as
        // handled.
        if (ed == null) {
            AppMethodBeat.o(150670);
            return false;
        }
        dispatchKey(ed, b2, motionEvent);
        AppMethodBeat.o(150670);
        return true;
    }

    public final void sendHandwritingData() {
        AppMethodBeat.i(150645);
        // The encoded end point, from encodeHwPoint(-1), goes to handwriting stats only for types
        // 36 and 37. With isRtl set, the type alone decides; without it, the panel must also have
        // input. Nothing is sent in any other case.
        if (ImeGlobal.isRtl) {
            byte b2 = this.keyboardState.currentType;
            if (b2 == 37 || b2 == 36) {
                ServiceLocator5.getStats(HandWritingStats.class).send(IptCoreManager.getFeatureConfig().encodeHwPoint(-1));
                AppMethodBeat.o(150645);
                return;
            }
            AppMethodBeat.o(150645);
        } else if (!this.panel.hasInput()) {
            AppMethodBeat.o(150645);
        } else {
            byte b3 = this.keyboardState.currentType;
            if (!(b3 == 37 || b3 == 36)) {
                AppMethodBeat.o(150645);
                return;
            }
            ServiceLocator5.getStats(HandWritingStats.class).send(IptCoreManager.getFeatureConfig().encodeHwPoint(-1));
            AppMethodBeat.o(150645);
        }
    }

    public final int getCachedLayoutMode() {
        AppMethodBeat.i(150630);
        // HW_REC_MODE is read from the core once and kept while it is positive. Later writes by
        // getCandidateCount are not seen after that.
        if (this.cachedLayoutMode <= 0) {
            this.cachedLayoutMode = IptCoreManager.getCoreConfig().getConfig(CoreConfigKeys.HW_REC_MODE);
        }
        int i2 = this.cachedLayoutMode;
        AppMethodBeat.o(150630);
        return i2;
    }

    public final void updateHwModeFlags() {
        AppMethodBeat.i(150694);
        boolean z = false;
        // z holds when cloud is enabled, flag 2 is off, the type group is 16, the controller is
        // not composing, and word input is allowed.
        if (ImeSettingsLoader.enableCloud && !ImeGlobal.featureFlags[2] && this.keyboardState.typeGroup == 16 && !this.candidateView.composing2 && this.candidateView.isWordInputAllowed()) {
            z = true;
        }
        // When z holds, mode 1 is set and the core's shift becomes 1. Otherwise, mode 0 and shift
        // 0 are sent only if flag 1 was on, so calls repeated in the off state send nothing to the
        // core.
        if (z) {
            setHwModeFlags(1);
            IptCoreManager.getPlatformEnv().actChangeShift2(1);
        } else if (ImeGlobal.featureFlags[1]) {
            setHwModeFlags(0);
            IptCoreManager.getPlatformEnv().actChangeShift2(0);
        }
        AppMethodBeat.o(150694);
    }

    /**
     * Returns true, which makes dispatchKey hold the event back, only when currentInputState
     * reports its input active and the action is ACTION_DOWN (0), ACTION_POINTER_DOWN (5),
     * ACTION_POINTER_UP (6), or the pointer-index-1 forms 261 and 262. Moves, ups and null events
     * give false. currentInputState must be non-null here.
     */
    public static boolean isTouchActionAllowed(MotionEvent motionEvent) {
        AppMethodBeat.i(150679);
        int[] iArr = {0, 5, 261, 6, 262};
        boolean isVivoInputActive = ImeGlobal.currentInputState.isVivoInputActive();
        boolean z = false;
        if (isVivoInputActive && motionEvent != null) {
            int length = iArr.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    break;
                } else if (iArr[i2] == motionEvent.getAction()) {
                    z = true;
                    break;
                } else {
                    i2++;
                }
            }
        }
        AppMethodBeat.o(150679);
        return z;
    }

    public final void sendKeyToCore(int i2, Candidate2 ed, int i3, int i4) {
        AppMethodBeat.i(150680);
        // Key codes go as clicks: type 33 uses the touch-info click carrying the down, up and
        // multi-touch flags, and other types use the plain positioned click. Example: 233 in type
        // 17 fails isCoreKeyCode and is sent as the one-character text for char 233 with code
        // 57536.
        if (isCoreKeyCode(i2, i3, i4)) {
            if (i4 == 33) {
                // The pad's touch-info click (keyId, x, y, power, area, inputType, uni, isMulti): the
                // down and up flags go as its two bytes, and the last slot is the stroke's
                // multi-touch flag (isMulti).
                IptCoreManager.getPlatformEnv().actKeyClick(i2, ed.touchX, ed.touchY, (byte) ed.downFlag, (byte) ed.upFlag, i3, null, ed.multiTouch);
            } else {
                IptCoreManager.getPlatformEnv().actKeyClickedAt(i2, ed.touchX, ed.touchY, i3, null);
            }
        } else {
            // Characters outside the core key range are sent as text
            IptCoreManager.getPlatformEnv().actKeyClickedAt(57536, ed.touchX, ed.touchY, i3, String.valueOf((char) i2));
        }
        AppMethodBeat.o(150680);
    }

    public final void dismissStatePopup() {
        AppMethodBeat.i(150624);
        // Acts only when the current state is type 6 and its popup is showing. After the popup is
        // dismissed, an active lock is cleared by setting both lockState and the candidate
        // manager's inputMode to 0.
        if (ImeGlobal.imeService.getCurentState() != null && ImeGlobal.imeService.getCurentState().getType() == 6) {
            StatePopup popup = ((PopupInputState) ImeGlobal.imeService.getCurentState()).getPopup();
            if (popup.isShowing()) {
                popup.dismiss();
                if (ImeGlobal.imeService.inputModeController.isLockedAny()) {
                    ImeService service = ImeGlobal.imeService;
                    service.inputModeController.lockState = 0;
                    service.candidateManager.inputMode = 0;
                }
            }
        }
        AppMethodBeat.o(150624);
    }

    public final void showStatePopup() {
        AppMethodBeat.i(150623);
        ObservableImeService service = ImeGlobal.imeService;
        // Does nothing until the service has finished initialising.
        if (service != null && service.isServiceInitialFinished()) {
            if (DeviceRomInfo.isEnabled() && DeviceRomInfo.isSupported() && ModuleManager2.get(ConfigService.class).getSettings().getHardKeyShowStyle() == 2) {
                // Style 2 shows the hard-keyboard status as a popup: it gives way to the state popup.
                HardKeyStatusContainer.getInstance().dismiss();
            }
            // A type-6 state shows its popup only when the popup is not showing already.
            if (ImeGlobal.imeService.getCurentState() != null && ImeGlobal.imeService.getCurentState().getType() == 6) {
                StatePopup popup = ((PopupInputState) ImeGlobal.imeService.getCurentState()).getPopup();
                if (!popup.isShowing()) {
                    // The hard-keyboard popup shown last is dismissed before this one shows.
                    ImeStatsCollector.getInstance().hide();
                    popup.show();
                }
            }
            AppMethodBeat.o(150623);
            return;
        }
        AppMethodBeat.o(150623);
    }

    public final void updateStatePopup(String text) {
        AppMethodBeat.i(150622);
        // Only acts when DeviceRomInfo is enabled and candidate settings are off. Empty text or
        // featureFlags[9] hides the popup.
        if (DeviceRomInfo.isEnabled() && !ModuleManager2.get(ConfigService.class).getHardKeyboardConfig().isEnabled()) {
            if (TextUtils.isEmpty(text)) {
                dismissStatePopup();
            } else if (ImeGlobal.featureFlags[9]) {
                dismissStatePopup();
            } else {
                showStatePopup();
            }
        }
        AppMethodBeat.o(150622);
    }

    public void updateInputView() {
        AppMethodBeat.i(150697);
        Logger5.debug("bdimelog",
                "input content process ---> enter input show process, inputOn:" + ImeGlobal.featureFlags[4] + ",inputType:" + (int) this.keyboardState.currentType);
        // extraMode 3 always shows the input popup. Otherwise nothing happens unless
        // featureFlags[4] is set.
        if (this.keyboardState.extraMode == 3) {
            this.candidateView.showInputPopup();
        } else if (ImeGlobal.featureFlags[4]) {
            if (this.layout.inputActive) {
                byte mode = this.layout.inputMode;
                // With input active, the popup shows only when the last key's code is not 983044
                // and inputMode is 0 or has bit 2 set. Example: mode 2 or 3 shows it; mode 1 does
                // not.
                if (this.candidateView.keyEventB.code != 983044 && (mode == 0 || (mode & 2) != 0)) {
                    this.candidateView.showInputPopup();
                }
            } else {
                String text = this.candidateBinder.describe(false);
                byte type = this.keyboardState.currentType;
                // Without active input, types 17 and 49 only reset a popup that is showing. Every
                // other type commits the binder's text, or an empty string when there is none.
                if (type != 17 && type != 49) {
                    if (!TextUtils.isEmpty(text)) {
                        if (this.keyboardState.currentType != 49) {
                            this.candidateView.commitText7(text);
                        } else {
                            this.candidateView.commitText7("");
                        }
                    } else {
                        this.candidateView.commitText7("");
                    }
                } else {
                    InputBar popup = this.candidateView.currentState;
                    if (popup != null && popup.isShowing()) {
                        this.candidateView.resetPopupState();
                    }
                }
            }
        }
        AppMethodBeat.o(150697);
    }

    public void updateInputContent() {
        AppMethodBeat.i(150621);
        // The binder's text becomes the controller's inputText, or null when empty. An empty text
        // also hides the popup, unless extraMode is 3 or inline input is available.
        String text = this.candidateBinder.describe(true);
        if (TextUtils.isEmpty(text)) {
            if (this.keyboardState.extraMode != 3 && !ImeGlobal.imeService.isVivoInlineInputAvailable()) {
                this.candidateView.hideInputPopup();
            }
            this.candidateView.inputText = null;
        } else {
            this.candidateView.inputText = text;
        }
        // The state popup and the input view update first, using the same text.
        updateStatePopup(text);
        updateInputView();
        ImeInputController controller = this.candidateView;
        if (controller.currentState != null) {
            // The input bar moves to state 1 when the cursor offset is 0 and there is composing or
            // selected text. It shows again when inputText is set and input is active, and is
            // reset when inputText is empty.
            if (controller.getProvider().getCursorOffset() == 0 && (this.candidateBinder.getComposingLength() > 0 || this.candidateBinder.getSelectionLength() > 0)) {
                this.candidateView.currentState.setState((byte) 1);
            }
            if (!TextUtils.isEmpty(this.candidateView.inputText)) {
                if (this.imeService.candidateManager.inputActive) {
                    this.candidateView.showInputPopup();
                }
            } else {
                this.candidateView.resetPopupState();
            }
        }
        // Under a lock, a more-candidates view that is showing also gets the text.
        if (this.keyboardState.isLockedAny()) {
            MoreCandView moreCandView = this.imeService.moreCandView;
            if (moreCandView != null && moreCandView.isShowing()) {
                this.imeService.moreCandView.setText(text);
            }
        }
        AppMethodBeat.o(150621);
    }

    @Override
    public void startSession() {
        AppMethodBeat.i(150696);
        // Starting a session clears the panel's content.
        this.panel.clear();
        AppMethodBeat.o(150696);
    }

    @Override
    public void resumeInput() {
        AppMethodBeat.i(150639);
        // With both panel input and composing text, the controller handles the selected string
        // first; then core event 57409 is sent.
        if (this.panel.hasInput() && this.panel.hasComposing()) {
            ImeInputController controller = ImeGlobal.imeService.inputController;
            controller.handleCoreString(controller.getPanelManager().getSelectedString());
        }
        sendCoreEvent(57409, 0);
        AppMethodBeat.o(150639);
    }

    @Override
    public boolean handleEvent(Candidate2 ed) {
        AppMethodBeat.i(150672);
        int padId = IptCoreManager.getPlatformEnv().getCachedPadId();
        // Pads 14 and 48 send the key's label as text with code 57536, or the key's code as
        // decimal digits when the label is empty. Example: an empty label with code 65 sends "65".
        // Other pads dispatch the key using the current type.
        if (padId != 14 && padId != 48) {
            dispatchKeyCode(ed, (int) this.keyboardState.currentType);
        } else {
            String text = TextUtils.isEmpty(ed.label) ? String.valueOf(ed.code) : ed.label;
            IptCoreManager.getPlatformEnv().actKeyClickedAt(57536, ed.touchX, ed.touchY, 0, text);
        }
        AppMethodBeat.o(150672);
        return true;
    }

    @Override
    public int decodeKey(byte b2, byte[] bArr) {
        AppMethodBeat.i(150688);
        // Passes the byte and buffer straight to the feature config and returns its result
        // unchanged.
        int a = IptCoreManager.getFeatureConfig().getSpMapSheng2(b2, bArr);
        AppMethodBeat.o(150688);
        return a;
    }

    @Override
    public void appendChars(char[] cArr, int i2) {
    }

    @Override
    public void cancelInput() {
    }

    @Override
    public void stepBack() {
    }

    // Members that the handwriting canvas, the core callback and the panels call.

    /** Whether handwriting takes the whole keyboard area: the full-screen writing view is shown. */
    @Override
    public boolean isFullScreenMode() {
        SoftKeyboardView keyboardView = this.imeService.keyboardView;
        TouchTrackView view = keyboardView != null ? keyboardView.handwritingView : null;
        // Only a FullScreenTouchTrackView can report full screen; a null view or a view of another
        // class gives false.
        return view instanceof FullScreenTouchTrackView && ((FullScreenTouchTrackView) view).isFullScreen();
    }

    /**
     * Whether strokes are recognised while they are written: the "automatic handwriting speed"
     * setting is on.
     */
    @Override
    public boolean isInstantMode() {
        PrefEditor prefs = AppPrefs.prefs;
        // When the prefs are missing, or the key is unset, the setting counts as off.
        return prefs != null && prefs.getBoolean(this.imeService.getString(R.string.pref_key_handwriting_auto_speed), false);
    }

    /**
     * Ends the current handwriting input: the written points are dropped, and with {@code commit}
     * the selected candidate is committed first.
     */
    @Override
    public void commitInput(boolean commit) {
        if (commit) {
            commitCurrentCandidate();
        }
        sendHandwritingData();
    }

    /**
     * A point of the stroke being written goes to the core as a track: a pen down (action 0)
     * starts it, a move (2) goes on with it and the last point (an up, 1) ends it. The offset is
     * where the point stands in the canvas' stroke buffer.
     */
    @Override
    public void addPoint(int action, int offset, short x, short y, boolean strokeEnd) {
        long time = SystemClock.uptimeMillis();
        // Stroke end takes precedence over the action: a point flagged strokeEnd ends the track
        // even during a move. A cancel also ends it, and a pointer down starts a new one. Each
        // point carries the current uptime.
        if (strokeEnd || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            IptCoreManager.getPlatformEnv().actTrackEnd(x, y, time);
        } else if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            IptCoreManager.getPlatformEnv().actTrackStart(x, y, time);
        } else {
            IptCoreManager.getPlatformEnv().actTrackMove(x, y, time);
        }
    }

    /** Shows the guide that the core asks for: the service's current guide becomes active. */
    @Override
    public void showGuide() {
        GuideManager.Guide guide = this.imeService.guideManager.current();
        // When the service has no current guide, nothing is shown.
        if (guide != null) {
            guide.setActive(true);
        }
    }

    /** Switches the candidate panel to the plan (panel index) that the core chose. */
    @Override
    public void switchPlan(byte planIndex) {
        this.panel.setPanelMode(planIndex, DeviceLevel.getCurrentInputMode());
    }

    /** The input session that key events go to. */
    public InputSession getSession() {
        return this.keyEventSink;
    }

    /** Drops the composing text of the session and the panel's input. */
    public void resetComposing() {
        // The session may be null; the panel is cleared either way.
        if (this.keyEventSink != null) {
            this.keyEventSink.clearComposition();
        }
        this.panel.clear();
    }

    /** Switches the keyboard to the panel (input type) {@code panelId}. */
    public void switchPanel(int panelId) {
        this.keyboardState.switchToType((byte) panelId);
    }

    /** Commits {@code text} to the editor. */
    public void commitText(String text) {
        this.candidateView.commitText(text);
    }

    /** After text went out directly, the panel's pending input is done. */
    public void onTextCommitted() {
        this.panel.clear();
    }

    /** Notes a touch on the candidate panel. */
    public void onUserTouch() {
        this.lastUserTouchTime = android.os.SystemClock.uptimeMillis();
    }

    /** The tenth candidate slot's key: sends the digit 0 to the core. */
    public void onZeroKey() {
        // '0' widens to code 48, which lies in 0..128, and is sent with the last key's touch
        // position.
        sendCoreEvent('0', 0);
    }

    /** A popup acted for the handler: the refresh that was scheduled is no longer wanted. */
    public void onPopupAction() {
        cancelRefresh();
    }

    /** Whether association (next-word candidates) applies to the page being loaded. */
    public boolean isAssociateEnabled() {
        // Off when featureFlags[9] is set or the cached HW_REC_MODE is 1.
        return !ImeGlobal.featureFlags[9] && !isHardKeyMode();
    }

    /** Whether the handler is bound to an editor and its panel is showing. */
    public boolean isActive() {
        // Needs both an input connection and isShowing to hold.
        return this.imeService.getCurrentInputConnection() != null && isShowing();
    }

    /** Hands the service's current input connection to the controller. */
    public void refreshInputConnection() {
        InputConnection connection = this.imeService.getCurrentInputConnection();
        // When there is no connection, the controller keeps the one it had.
        if (connection != null) {
            this.candidateView.setInputConnection(connection);
        }
    }

    /** A candidate index key: selects the candidate when the index is valid; whether it was taken. */
    @Override
    public boolean handleIndex(int index) {
        if (!isIndexValid(index)) {
            return false;
        }
        selectIndex(index);
        return true;
    }

    /**
     * A key of the special key class: it is dispatched to the core like the other keys, with the
     * current input type, and gets no other handling.
     */
    @Override
    public void onSpecialKey() {
        Candidate2 key = this.candidateView.keyEventB;
        // With no last key event, nothing is sent. Otherwise the current type widens from byte to
        // int and serves as the key's input type.
        if (key != null) {
            dispatchKey(key, this.keyboardState.currentType, null);
        }
    }

    /** Shows the candidate bar if it is hidden, else hides it. */
    @Override
    public void toggleCandidates() {
        // The new visibility is always the opposite of what the service reports now.
        this.imeService.changeCandState(!this.imeService.isCandShown());
    }

    /** Turns the candidate panel's cursor-move mode on or off. */
    @Override
    public void toggleCursorMode() {
        // Flips the panel's current cursor-move mode.
        this.panel.setCursorMoveMode(!this.panel.isCursorMoveMode());
    }
}
