package com.baidu;

import org.aspectj.lang.JoinPoint;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.stats.impl.StreamStats;
import java.util.Deque;

/**
 * Every method with AppMethodBeat.i calls AppMethodBeat.o with the same id before each return,
 * including early ones. New exits must keep that pairing.
 */
public final class ImeInputController implements TextListener {
    public static final JoinPoint.StaticPart FINISH_COMPOSING_SITE = null;
    public static final JoinPoint.StaticPart CONNECTION_CALL_SITE = null;
    public static final JoinPoint.StaticPart EDITOR_CALL_SITE = null;
    public static final JoinPoint.StaticPart EMPTY_KEY_I = null;
    public static final JoinPoint.StaticPart EMPTY_KEY_J = null;
    public static final JoinPoint.StaticPart EMPTY_KEY_K = null;
    public static final JoinPoint.StaticPart EMPTY_KEY_L = null;
    public static final JoinPoint.StaticPart EMPTY_KEY_M = null;
    public boolean candidateShown;
    public boolean panelShown;
    public Dialog dialog;
    public CandidateView3 candList;
    public byte inputMode;
    public Deque<HintView> pendingQueue;
    public HintView currentTask;
    public HintView nextTask;
    public TouchScrollTask currentState;
    public AnchorProvider keyboardHelper;
    public PairCallback pairCallback;
    public ImePopupView handwriteHelper;
    public boolean composing2;
    public boolean active2;
    public PopupControl popupControl;
    public CandidateHolder candidateHolder;
    public CursorState candidateTask;
    public int pressCount;
    public boolean hasPendingInput;
    public ImeService imeService;
    public CandidateManager inputState2;
    public CandidateView4 candidateManager;
    public InputModeController inputState;
    public ChoiceDialog moreCandView;
    public Candidate2 keyEventA;
    public Candidate2 keyEventB;
    public final TextResourceProvider eventRouter;

    public final void finishComposing() {
        AppMethodBeat.i(144031);
        // Cleared first, so it is false on every path out of this method.
        ImeGlobal.abTestConfig.putBoolean(2494, false);
        // With switch 73 on and a hard keyboard bar present, the bar commits and the method
        // returns early. The input connection is then not finished, and the 2439 check below does
        // not run.
        if (ImeGlobal.featureFlags[73]) {
            InputViewHolder inputView = this.imeService.inputView;
            if (inputView != null) {
                HardKeyboardBar bar = inputView.hardKeyboardBar;
                if (bar != null) {
                    bar.commit();
                    AppMethodBeat.o(144031);
                    return;
                }
            }
        }
        ImeService service = this.imeService;
        if (service != null && service.getCurrentInputConnection() != null) {
            InputConnection ic = this.imeService.getCurrentInputConnection();
            JoinPoint invocation = JoinPointFactory.newInvoker(FINISH_COMPOSING_SITE, this, ic);
            Boxing.unboxBoolean(finishComposingTextSafe(this, ic, invocation, InputConnectionAspect.aspectOf(), (Invocable) invocation, ic));
        }
        if (!ImeGlobal.abTestConfig.getBoolean(2439)) {
            ImeGlobal.refreshSwitches();
        }
        AppMethodBeat.o(144031);
    }

    public final void closeCandidateView() {
        AppMethodBeat.i(144143);
        // Hides the handwriting view only when all references exist and the effective handwriting
        // mode is 4. Otherwise nothing happens.
        if (!(this.inputState == null || this.imeService == null || this.imeService.inputView == null || this.inputState.getEffectiveHwMode() != 4)) {
            this.imeService.inputView.hideHandwritingView();
        }
        AppMethodBeat.o(144143);
    }

    public final void cancelKeyboardTask() {
        AppMethodBeat.i(144083);
        // inputMode is a byte, so zero or negative values leave the mode and composing untouched.
        // The mode is zeroed before finishComposing runs.
        if (this.inputMode > 0) {
            this.inputMode = 0;
            finishComposing();
            getCandidateController().clearState();
        }
        AppMethodBeat.o(144083);
    }

    public void refreshKeyboardView() {
        AppMethodBeat.i(144180);
        // The three branches are exclusive: hide candidates for an active PopupController4 float
        // view, reset them when any lock is held, and otherwise reload the skin.
        if (this.imeService.floatWindow.isShowing() && (this.imeService.floatWindow.getCurrentView() instanceof PopupController4) && DeviceRomInfo.isActive()) {
            ServiceHolder.getService().getFloatBarController().setVisible(false);
            getCandidateController().hideCandidates();
        } else if (this.inputState.isLockedAny()) {
            getCandidateController().resetCandidates();
        } else {
            getCandidateController().reloadSkin();
        }
        // Posted so the focus refresh runs after this refresh has returned.
        if (ImeGlobal.currentInputState != null && ImeGlobal.currentInputState.isVivoInputActive()) {
            ThreadPool2.getMainHandler().post(new Runnable() {
                public void run() {
                    AppMethodBeat.i(144193);
                    ImeGlobal.currentInputState.refreshCandidateFocus();
                    AppMethodBeat.o(144193);
                }
            });
        }
        AppMethodBeat.o(144180);
    }

    public CandidateView4 getPanelManager() {
        return this.candidateManager;
    }

    public final boolean dispatchEmptyTouch() {
        AppMethodBeat.i(144101);
        // A null MotionEvent is passed on purpose for this empty touch.
        boolean dispatchTouch = processInputKey((MotionEvent) null);
        AppMethodBeat.o(144101);
        return dispatchTouch;
    }

    public PopupControl getPopupControl() {
        return this.popupControl;
    }

    public final void handleEnterKey() {
        AppMethodBeat.i(144159);
        updateCloudState();
        int keyCode = this.keyEventB.keyCode;
        // 0x0F0000 in the high bits marks an action key; the low 16 bits hold its code
        boolean actionKey = (16711680 & keyCode) == 983040;
        // Example: 0x0F0028 (983080) masked with 0xFF0000 gives 0x0F0000, so actionKey is true and
        // actualCode is 40. The whole top byte must equal 0x0F.
        int actualCode = keyCode & 65535;
        // Non-action keys and action codes 36 and 38 only get the reset at the end.
        if (actionKey && actualCode != 36 && actualCode != 38) {
            if (actualCode == 40) {
                // Code 40 sets the composing text to "" with cursor 0 and clears the Latin
                // composer. With no connection, only the candidate view is shown and refreshed.
                InputConnection ic2 = imeService.getCurrentInputConnection();
                if (ic2 != null) {
                    JoinPoint invocation = JoinPointFactory.newInvoker(EMPTY_KEY_M, this, ic2, "", Boxing.boxInt(0));
                    Boxing.unboxBoolean(setComposingTextChecked(this, ic2, "", 0, invocation, InputConnectionAspect.aspectOf(), (Invocable) invocation, ic2, "", 0));
                    LatinInputBridge.getInstance().clearComposing();
                }
                imeService.getCandViewWrapper().setShown(true);
                candidateManager.refreshCandidates();
                ImeGlobal.cachedFontSize = 1;
            } else {
                handleKeyPress2(actualCode);
            }
        }
        // The reset runs for every key that reaches this method, handled or not.
        this.keyEventB.reset();
        AppMethodBeat.o(144159);
    }

    public TextResourceProvider getEventRouter() {
        return this.eventRouter;
    }

    /**
     * Returns true only for codes 1, 7, 31, 72, 76, 77 and 84, and only those reset keyEventB.
     * Code 4 runs redo but returns false and leaves keyEventB as is. Any other code does nothing.
     */
    public final boolean handleHardKey(int value) {
        boolean handled = false;
        AppMethodBeat.i(144049);
        TextEditController textEditor = ServiceHolder.getService().getTextEditController();
        if (value == 1) {
            // Composer mode is zeroed before finishEditing runs.
            ImeGlobal.imeService.inputSession.composer.mode = 0;
            finishEditing();
            handled = true;
        } else if (value == 4) {
            textEditor.redo();
        } else if (value != 7) {
            if (value != 31) {
                if (value != 72) {
                    if (value != 84) {
                        if (value != 76) {
                            if (value == 77) {
                                if (textEditor.isComposing()) {
                                    textEditor.clearBuffer();
                                } else {
                                    textEditor.reset();
                                }
                                handled = true;
                            }
                        } else {
                            if (textEditor.isAnimating()) {
                                textEditor.moveCursorLeft();
                            } else {
                                textEditor.pause();
                            }
                            handled = true;
                        }
                    } else {
                        if (textEditor.isFull()) {
                            textEditor.copy();
                        } else {
                            textEditor.show();
                            ServiceLocator5.of(StreamStats.class).logWithMap("BICPageHkFloatBar", "BISEventClick", "BIEElementHardFloatbarInputTypeBtn", null);
                        }
                        handled = true;
                    }
                } else {
                    if (textEditor.isLocked()) {
                        textEditor.cut();
                    } else {
                        textEditor.paste();
                        ServiceLocator5.of(StreamStats.class).logWithMap("BICPageHkFloatBar", "BISEventClick", "BIEElementHardFloatbarVoiceBtn", null);
                    }
                    handled = true;
                }
            } else {
                if (textEditor.hasSelection()) {
                    textEditor.undo();
                } else {
                    textEditor.deleteBefore();
                    ServiceLocator5.of(StreamStats.class).logWithMap("BICPageHkFloatBar", "BISEventClick", "BIEElementHardFloatbarLogoBtn", null);
                }
                handled = true;
            }
        } else {
            if (textEditor.isEmpty()) {
                textEditor.moveCursorRight();
            } else {
                textEditor.clearSelection();
            }
            handled = true;
        }
        if (handled) {
            this.keyEventB.reset();
        }
        AppMethodBeat.o(144049);
        return handled;
    }

    public final void setEditing(boolean bInput) {
        AppMethodBeat.i(144036);
        Logger5.log("bdimelog", "input content process ---> enter update input bar, inputWay:" + ((int) ImeGlobal.keyboardMode));
        // conditionA is false only when keyboardMode is 1, screenWidthBase is at most 0 and
        // inputState2 is active. conditionB is false only when inputState2 is inactive,
        // keyboardMode is 2 and DeviceRomInfo is inactive.
        boolean conditionA = ImeGlobal.keyboardMode != 1 || ImeGlobal.screenWidthBase > 0 || !this.inputState2.active;
        boolean conditionB = this.inputState2.active || ImeGlobal.keyboardMode != 2 || DeviceRomInfo.isActive();
        // Nothing updates while an EmotionScene panel or the floating window is showing.
        if (conditionA && conditionB && !(ImeGlobal.imeService.inputView.currentPanel instanceof EmotionScene)) {
            Announcement popupView = ImeGlobal.floatingWindowHolder;
            if (popupView == null || !popupView.isWindowShowing()) {
                // With the search service on and the A/B test off, only updateForSearch runs and
                // the provider is left alone.
                if (!ImeGlobal.imeService.isSearchServiceOn() || ImeGlobal.isAbTestEnabled()) {
                    // extraMode 3 hides the provider instead of refreshing it, and
                    // currentState.update runs either way.
                    if (this.inputState.extraMode == 3) {
                        getProvider().setVisible(false);
                    } else {
                        getProvider().refresh();
                    }
                    this.currentState.update(bInput);
                } else {
                    this.currentState.updateForSearch();
                }
            }
        }
        AppMethodBeat.o(144036);
    }

    /**
     * True only while a candidate is shown or the window is resized and the key is one of the five
     * listed. Every other case is false.
     */
    public boolean isSystemKey(int keyCode) {
        boolean uiBlocking = ImeGlobal.isShowingCandidate || ImeGlobal.isWindowResized;
        if (!uiBlocking || (keyCode != 7 && keyCode != 31 && keyCode != 61455 && keyCode != 61456 && keyCode != 82)) {
            return false;
        }
        return true;
    }

    public final void sendDelimitedKey(final int keyCode) {
        AppMethodBeat.i(144133);
        InputConnection ic = this.imeService.getCurrentInputConnection();
        if (ic == null) {
            AppMethodBeat.o(144133);
            return;
        }
        if (!this.composing2) {
            // Boundary checks run only when not composing2. If getExtractedText gives null or
            // anything here throws, the exception is swallowed and the key is still sent.
            try {
                ExtractedTextRequest req = new ExtractedTextRequest();
                ExtractedText window = ic.getExtractedText(req, 0);
                CharSequence text = window.text;
                if (window.selectionStart == 0) {
                    // At the start of the text, moving left or up, or having no text, sends nothing
                    if (keyCode == 21 || keyCode == 19 || text == null || text.length() == 0) {
                        AppMethodBeat.o(144133);
                        return;
                    }
                } else if (text == null || (window.selectionEnd >= text.length() && (keyCode == 22 || keyCode == 20))) {
                    AppMethodBeat.o(144133);
                    return;
                }
            } catch (Exception e) {
            }
        }
        // While composing2, the key is wrapped in a shift (keycode 59) down here and a shift up
        // after sendKeyPress, so the editor sees it with shift held. The up must stay after the
        // key press.
        if (this.composing2) {
            KeyEvent keyEvent = new KeyEvent(0, 59);
            JoinPoint invocation = JoinPointFactory.newInvoker(EMPTY_KEY_I, this, ic, keyEvent);
            Boxing.unboxBoolean(sendKeyEventWithFallback(this, ic, keyEvent, invocation, InputConnectionAspect.aspectOf(), (Invocable) invocation, ic, keyEvent));
        }
        sendKeyPress(keyCode);
        if (this.composing2) {
            KeyEvent keyEvent2 = new KeyEvent(1, 59);
            MethodInvocation invocation2 = ReflectFactory.newInvoker(EMPTY_KEY_J, this, ic, keyEvent2);
            Boxing.unboxBoolean(sendKeyDownSafe(this, ic, keyEvent2, invocation2, InputConnectionAspect.aspectOf(), (Invocable) invocation2, ic, keyEvent2));
        }
        AppMethodBeat.o(144133);
    }

    /**
     * All the *Safe and *WithFallback helpers share one shape. When the aspect reports a system
     * connection, the trailing InputConnection's secondary wrapper gets the trailing arguments.
     * Otherwise the leading arguments go to the matching body method. The result is a Boolean
     * returned as Object, and callers here unbox and discard it.
     */
    public static final Object setComposingTextSafe(ImeInputController controller, InputConnection connection, CharSequence text, int newCursorPosition, MethodInvocation invocation, InputConnectionAspect aspectOf, Invocable methodInvocation, InputConnection inputConnection, CharSequence charSequence, int cursor) {
        Object obj;
        AppMethodBeat.i(144224);
        if (InputConnectionAspect.isSystemConnectionActive(aspectOf)) {
            obj = SysInputConnectionHelper.getSecondaryWrapper(inputConnection).setComposingText(charSequence, cursor);
        } else {
            obj = Boxing.boxBoolean(setComposingChecked(controller, connection, text, newCursorPosition, methodInvocation));
        }
        AppMethodBeat.o(144224);
        return obj;
    }

    public static final Object setComposingTextWithFallback(ImeInputController controller, InputConnection connection, CharSequence text, int newCursorPosition, MethodInvocation invocation, InputConnectionAspect aspectOf, Invocable methodInvocation, InputConnection inputConnection, CharSequence charSequence, int cursor) {
        AppMethodBeat.i(144226);
        if (!InputConnectionAspect.isSystemConnectionActive(aspectOf)) {
            Object obj = Boxing.boxBoolean(setComposingFallbackBody(controller, connection, text, newCursorPosition, methodInvocation));
            AppMethodBeat.o(144226);
            return obj;
        }
        Boolean result = SysInputConnectionHelper.getSecondaryWrapper(inputConnection).setComposingText(charSequence, cursor);
        AppMethodBeat.o(144226);
        return result;
    }

    public static final Object setSelectionSafe(ImeInputController controller, InputConnection connection, int start, int end, MethodInvocation invocation, InputConnectionAspect aspectOf, Invocable methodInvocation, InputConnection inputConnection, int selectionStart, int selectionEnd) {
        AppMethodBeat.i(144216);
        if (!InputConnectionAspect.isSystemConnectionActive(aspectOf)) {
            Object obj = Boxing.boxBoolean(setSelectionBody(controller, connection, start, end, methodInvocation));
            AppMethodBeat.o(144216);
            return obj;
        }
        Boolean result = SysInputConnectionHelper.getSecondaryWrapper(inputConnection).setSelection(selectionStart, selectionEnd);
        AppMethodBeat.o(144216);
        return result;
    }

    public static final Object sendKeyEventSafe(ImeInputController controller, InputConnection connection, KeyEvent event, MethodInvocation invocation, InputConnectionAspect aspectOf, Invocable methodInvocation, InputConnection inputConnection, KeyEvent keyEvent) {
        AppMethodBeat.i(144237);
        if (!InputConnectionAspect.isSystemConnectionActive(aspectOf)) {
            Object obj = Boxing.boxBoolean(sendKeyEventBody(controller, connection, event, methodInvocation));
            AppMethodBeat.o(144237);
            return obj;
        }
        Boolean result = SysInputConnectionHelper.getSecondaryWrapper(inputConnection).sendKeyEvent(keyEvent);
        AppMethodBeat.o(144237);
        return result;
    }

    public static void invokeStartInputSession(ImeInputController controller) {
        AppMethodBeat.i(144211);
        controller.startInputSession();
        AppMethodBeat.o(144211);
    }

    /**
     * 19 is KEYCODE_DPAD_UP, sent with a null event to the float window when mainView is set and
     * to the candidate wrapper otherwise.
     */
    public final void sendDpadUp(boolean mainView) {
        AppMethodBeat.i(144188);
        if (mainView) {
            this.imeService.floatWindow.onKeyDown(19, null);
        } else {
            this.imeService.getCandViewWrapper().onKeyDown(19, null);
        }
        AppMethodBeat.o(144188);
    }

    public final void stopSpeech() {
        AppMethodBeat.i(144120);
        if (this.keyboardHelper != null) {
            this.keyboardHelper.stop();
        }
        AppMethodBeat.o(144120);
    }

    public final boolean handleKeyPress2(int keyCode) {
        AppMethodBeat.i(144047);
        boolean handled = handleFunctionKey(keyCode, false);
        AppMethodBeat.o(144047);
        return handled;
    }

    public final void resetCandidates() {
        AppMethodBeat.i(144176);
        getCandidateController().onFocusLost();
        AppMethodBeat.o(144176);
    }

    /**
     * Blocked with a message while the AR emotion view shows. Hiding needs a panel with
     * keyTextsAlt and a candidate list that can show tips. pendingSwitch is always set before
     * hideSoft.
     */
    public void hideSoftInput(boolean force) {
        AppMethodBeat.i(144050);
        if (ImeGlobal.imeService.inputView.isArEmotionShowing()) {
            MessageUtils.showMessage(com.baidu.input_vivo.R.string.aremotion_others_function_disable, false);
            AppMethodBeat.o(144050);
            return;
        }
        KeyboardPanel kt = this.imeService.inputView.currentPanel;
        if (!(kt == null || kt.keyTextsAlt == null || !this.candList.canShowTips())) {
            // force hides at once. Otherwise the hide is posted to the UI handler and runs after
            // the current message.
            if (force) {
                this.inputState.pendingSwitch = true;
                this.imeService.hideSoft(true);
            } else {
                ThreadPool2.getMainHandler().post(new Runnable() {
                    public void run() {
                        AppMethodBeat.i(144203);
                        ImeInputController.this.inputState.pendingSwitch = true;
                        ImeInputController.this.imeService.hideSoft(true);
                        AppMethodBeat.o(144203);
                    }
                });
            }
        }
        AppMethodBeat.o(144050);
    }

    /**
     * Sends a down (action 0) then up (action 1) pair for keyCode. Both events share the same
     * downTime, and the up gets a fresh eventTime. Device id -1 is
     * KeyCharacterMap.VIRTUAL_KEYBOARD, and flags 6 are FLAG_SOFT_KEYBOARD | FLAG_KEEP_TOUCH_MODE.
     * Nothing is sent when there is no input connection.
     */
    public final void sendKeyPress(int keyCode) {
        AppMethodBeat.i(144134);
        InputConnection ic = ImeGlobal.imeService.getCurrentInputConnection();
        if (ic == null) {
            AppMethodBeat.o(144134);
            return;
        }
        long time = SystemClock.uptimeMillis();
        KeyEvent keyEvent = new KeyEvent(time, time, 0, keyCode, 0, getComposingFlag(), -1, 0, 6);
        JoinPoint invocation = JoinPointFactory.newInvoker(EMPTY_KEY_K, this, ic, keyEvent);
        InputConnectionAspect aspectOf = InputConnectionAspect.aspectOf();
        InputConnection inputConnection = ic;
        // The down event goes through sendKeyUpSafe and the up through sendKeyEventSafe. With a
        // system connection active, both become sendKeyEvent on the secondary wrapper.
        Boxing.unboxBoolean(sendKeyUpSafe(this, ic, keyEvent, invocation, aspectOf, (Invocable) invocation, inputConnection, keyEvent));
        KeyEvent keyEvent2 = new KeyEvent(time, SystemClock.uptimeMillis(), 1, keyCode, 0, getComposingFlag(), -1, 0, 6);
        MethodInvocation invocation2 = ReflectFactory.newInvoker(EMPTY_KEY_L, this, ic, keyEvent2);
        Boxing.unboxBoolean(sendKeyEventSafe(this, ic, keyEvent2, invocation2, InputConnectionAspect.aspectOf(), (Invocable) invocation2, inputConnection, keyEvent2));
        AppMethodBeat.o(144134);
    }

    public final void handleActionKey(int keyCode) {
        AppMethodBeat.i(144178);
        // Showing is true only for keyCode 11, and false for every other code.
        getCandidateController().setShowing(keyCode == 11);
        AppMethodBeat.o(144178);
    }

    /**
     * Teardown order is popup, voice, candidate task, more-candidates dialog, own dialogs, global
     * dialog, then tryShowPopup last, after everything is dismissed.
     */
    public final void release() {
        AppMethodBeat.i(144094);
        Announcement popupView = ImeGlobal.floatingWindowHolder;
        if (popupView != null && popupView.isWindowShowing()) {
            ImeGlobal.floatingWindowHolder.hidePopup();
        }
        VoiceGlobal.stopAll();
        if (this.candidateTask != null) {
            this.candidateTask.cancel();
            // Nulled after cancel so a second release skips it.
            this.candidateTask = null;
        }
        if (this.moreCandView != null) {
            this.moreCandView.dismissDialog();
        }
        // Exceptions from dismissing or from reading window tokens are swallowed so the remaining
        // steps still run. The dialog field is cleared only when it was showing.
        try {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
                this.dialog = null;
            }
            // The shared dialog is dismissed only when its window token hash equals the IME window
            // token hash.
            if (AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing() && ImeGlobal.getWindowToken2().hashCode() == AppConfig3.currentDialog.getWindow().getAttributes().token.hashCode()) {
                AppConfig3.currentDialog.dismiss();
            }
        } catch (Exception e) {
        }
        if (ImeGlobal.activeDialog != null && ImeGlobal.activeDialog.isShowing()) {
            ImeGlobal.activeDialog.dismiss();
        }
        tryShowPopup();
        AppMethodBeat.o(144094);
    }

    public final void clearPendingQueues(boolean clearAll) {
        AppMethodBeat.i(144126);
        if (this.keyEventA != null) {
            this.keyEventA.reset();
        }
        if (this.keyEventB != null) {
            this.keyEventB.reset();
        }
        // Hard-key mode is cleared unless floating mode is on and clearAll is false.
        if (!this.inputState.isFloatingMode() || clearAll) {
            getCandidateController().setHardKeyMode(false);
        }
        AppMethodBeat.o(144126);
    }

    public static final Object finishComposingTextSafe(ImeInputController controller, InputConnection connection, MethodInvocation invocation, InputConnectionAspect aspectOf, Invocable methodInvocation, InputConnection inputConnection) {
        AppMethodBeat.i(144214);
        if (!InputConnectionAspect.isSystemConnectionActive(aspectOf)) {
            Object obj = Boxing.boxBoolean(finishComposingTextBody(controller, connection, methodInvocation));
            AppMethodBeat.o(144214);
            return obj;
        }
        Boolean result = SysInputConnectionHelper.getSecondaryWrapper(inputConnection).finishComposingText();
        AppMethodBeat.o(144214);
        return result;
    }

    public static final Object sendKeyDownSafe(ImeInputController controller, InputConnection connection, KeyEvent event, MethodInvocation invocation, InputConnectionAspect aspectOf, Invocable methodInvocation, InputConnection inputConnection, KeyEvent keyEvent) {
        AppMethodBeat.i(144233);
        if (!InputConnectionAspect.isSystemConnectionActive(aspectOf)) {
            Object obj = Boxing.boxBoolean(sendKeyDownBody(controller, connection, event, methodInvocation));
            AppMethodBeat.o(144233);
            return obj;
        }
        Boolean result = SysInputConnectionHelper.getSecondaryWrapper(inputConnection).sendKeyEvent(keyEvent);
        AppMethodBeat.o(144233);
        return result;
    }

    public static final Object sendKeyUpSafe(ImeInputController controller, InputConnection connection, KeyEvent event, MethodInvocation invocation, InputConnectionAspect aspectOf, Invocable methodInvocation, InputConnection inputConnection, KeyEvent keyEvent) {
        AppMethodBeat.i(144235);
        if (!InputConnectionAspect.isSystemConnectionActive(aspectOf)) {
            Object obj = Boxing.boxBoolean(sendKeyUpBody(controller, connection, event, methodInvocation));
            AppMethodBeat.o(144235);
            return obj;
        }
        Boolean result = SysInputConnectionHelper.getSecondaryWrapper(inputConnection).sendKeyEvent(keyEvent);
        AppMethodBeat.o(144235);
        return result;
    }

    public static void invokeShowKeymapPopup(ImeInputController controller) {
        AppMethodBeat.i(144210);
        controller.showKeymapPopup();
        AppMethodBeat.o(144210);
    }

    public final void setPendingByte(byte keyCode) {
        AppMethodBeat.i(144062);
        if (!(ImeGlobal.imeService == null || ImeGlobal.imeService.inputView == null)) {
            // On the reusable path, one window is hidden if showing and then re-shown with the new
            // handler.
            if (ImeGlobal.isPopupReusable()) {
                if (ImeGlobal.floatingWindowHolder.isWindowShowing()) {
                    ImeGlobal.floatingWindowHolder.hidePopup();
                }
                ImeGlobal.floatingWindowHolder.setPopupHandler(keyCode);
                // keyboardMode 2 anchors to the primary keymap view, and any other mode to the
                // default view.
                if (ImeGlobal.keyboardMode == 2) {
                    ImeGlobal.floatingWindowHolder.showAt(this.imeService.getKeymapViewManager().getPrimaryView());
                } else {
                    ImeGlobal.floatingWindowHolder.showAt(this.imeService.getKeymapViewManager().getDefaultView());
                }
            } else {
                final Announcement keyboardWindow = ImeGlobal.floatingWindowHolder;
                // If the old window is still showing, a new Announcement replaces the holder so
                // the new popup can appear before the old one leaves. If it is not showing, the
                // same holder is reused.
                if (keyboardWindow.isWindowShowing()) {
                    ImeGlobal.floatingWindowHolder = new Announcement(ImeGlobal.imeService);
                }
                ImeGlobal.floatingWindowHolder.setPopupHandler(keyCode);
                if (ImeGlobal.keyboardMode == 2) {
                    ImeGlobal.floatingWindowHolder.showAt(this.imeService.getKeymapViewManager().getPrimaryView());
                } else {
                    ImeGlobal.floatingWindowHolder.showAt(this.imeService.getKeymapViewManager().getDefaultView());
                }
                // The hand-over runs only when the holder was replaced. The new window takes the
                // old one's flag, the old one loses its hold flag, and it is dismissed 30 ms later
                // on the primary view's queue.
                if (keyboardWindow.isWindowShowing() && !ImeGlobal.floatingWindowHolder.equals(keyboardWindow)) {
                    ImeGlobal.floatingWindowHolder.copyFlagFrom(keyboardWindow);
                    keyboardWindow.clearHoldFlag();
                    this.imeService.getKeymapViewManager().getPrimaryView().postDelayed(new Runnable() {
                        public void run() {
                            AppMethodBeat.i(144201);
                            keyboardWindow.dismissPopup(false);
                            AppMethodBeat.o(144201);
                        }
                    }, 30L);
                }
            }
        }
        AppMethodBeat.o(144062);
    }

    /**
     * 20 is KEYCODE_DPAD_DOWN, routed the same way as sendDpadUp.
     */
    public final void sendDpadDown(boolean mainView) {
        AppMethodBeat.i(144187);
        if (mainView) {
            this.imeService.floatWindow.onKeyDown(20, null);
        } else {
            this.imeService.getCandViewWrapper().onKeyDown(20, null);
        }
        AppMethodBeat.o(144187);
    }

    public static final Object commitTextSafe(ImeInputController controller, InputConnection connection, CharSequence text, int newCursorPosition, MethodInvocation invocation, InputConnectionAspect aspectOf, Invocable methodInvocation, InputConnection inputConnection, String commitText, int cursor) {
        AppMethodBeat.i(144243);
        if (!InputConnectionAspect.isSystemConnectionActive(aspectOf)) {
            Object obj = Boxing.boxBoolean(commitTextBody(controller, connection, text, newCursorPosition, methodInvocation));
            AppMethodBeat.o(144243);
            return obj;
        }
        Boolean result = SysInputConnectionHelper.getSecondaryWrapper(inputConnection).commitText(commitText, cursor);
        AppMethodBeat.o(144243);
        return result;
    }
}
