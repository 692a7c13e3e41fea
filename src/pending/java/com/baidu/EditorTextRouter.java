package com.baidu;

import org.aspectj.lang.JoinPoint;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

import com.baidu.facemoji.keyboard.external.KeyExt;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.search.CSrc;
import com.baidu.stats.impl.TraceStats;
import java.util.Deque;
import java.util.List;

/**
 * Every traced method opens with AppMethodBeat.i(id) and closes with AppMethodBeat.o(id) with the
 * same id on each exit path. New return paths must keep that pairing.
 */
public final class EditorTextRouter implements TextListener {
    public static final JoinPoint.StaticPart EMPTY_KEY_H = null;
    public static final JoinPoint.StaticPart EMPTY_KEY_L = null;
    public static final JoinPoint.StaticPart EMPTY_KEY_P = null;
    public static final JoinPoint.StaticPart hideJoinPoint = null;
    public boolean active;
    public SuggestionSession candidateManager;
    public TextSubmitter textSubmitter;
    public PageCallback candList;
    public CursorState candidateTask;
    public SettingsProvider3 chain;
    public ImeState currentTask;
    public PopupWindow2 currentState;
    public Dialog dialog;
    public boolean flagF;
    public boolean forceHidden;
    public boolean hasPendingInput;
    public ImeService imeService;
    public InputModeController inputState;
    public byte inputMode;
    public ImeSettings inputState2;
    public ImeState nextTask;
    public Deque<ImeState> pendingQueue;
    public ChoiceDialog pendingInput;
    public String pendingText;
    public KeyEventHolder keyEventA;
    public KeyEventHolder keyEventB;
    public boolean composing2;

    public final void sendRightArrow(boolean z) {
        AppMethodBeat.i(144185);
        // 22 is the platform DPAD_RIGHT key code. z picks the candidate popup over the candidate
        // view wrapper.
        if (z) {
            this.imeService.candPopup.onKeyDown(22, null);
        } else {
            this.imeService.getCandViewWrapper().onKeyDown(22, null);
        }
        AppMethodBeat.o(144185);
    }

    public static ImeSettings getCandidateStatus(EditorTextRouter owner) {
        return owner.inputState2;
    }

    public static void refreshInput(EditorTextRouter owner) {
        AppMethodBeat.i(144207);
        owner.refreshInput();
        AppMethodBeat.o(144207);
    }

    public final void handleTouchEvent(MotionEvent event) {
        AppMethodBeat.i(144022);
        byte keyboardMode = ImeGlobal.keyboardMode;
        int matched = 0;
        boolean commitAfter;
        boolean handled;
        // In mode 2, open more keys are released and hidden but nothing is committed. In mode 1
        // with no key held in keyEventB, touch state is reset and the commit always follows.
        if (keyboardMode != 1) {
            if (keyboardMode == 2 && this.keyEventB.code != 0) {
                releaseMoreKeys();
                hideMoreKeys();
            }
            commitAfter = false;
            handled = true;
        } else if (this.keyEventB.code == 0) {
            resetTouchState();
            commitAfter = true;
            handled = true;
        } else {
            commitAfter = this.imeService.inputView.touchState.pendingCommit;
            handled = handleMoreKeysTouch(event);
        }
        setTouchHandled(handled);
        // down and pointer down/up actions do not finish the pending input
        int[] actions = {0, 5, 261, 6, 262};
        if (event != null && ImeGlobal.touchTracker.isTracking()) {
            for (int action : actions) {
                if (event.getAction() == action) {
                    matched = 1;
                    break;
                }
            }
        }
        // A null event, or a tracker that is not tracking, leaves matched at 0, so the pending
        // input is still finished in those cases.
        if (commitAfter && matched == 0) {
            onMoreKeysReleased();
        }
        AppMethodBeat.o(144022);
    }

    public final void closeCandidates(boolean z) {
        AppMethodBeat.i(144087);
        int isEnabled;
        // Whether the popup was showing is recorded before hidePanel(), because hiding changes
        // isShowing(). The toolbar is refreshed only when the caller asks and the popup really was
        // open.
        if (this.imeService.candPopup.isShowing()) {
            this.imeService.candPopup.hidePanel();
            isEnabled = 1;
        } else {
            isEnabled = 0;
        }
        cancelKeyboardTask();
        clearComposing();
        if (this.currentState != null) {
            // In split mode with feature flag 4, or when extraMode is 3, the candidate view is
            // hidden instead of being restored.
            if ((ImeGlobal.imeService.config.splitMode && ImeGlobal.featureFlags[4]) || this.inputState.extraMode == 3) {
                hideCandidateView();
            } else {
                this.currentState.restore();
            }
        }
        this.inputState.languageMode = 0;
        this.inputState2.selectedIndex = 0;
        if (z && isEnabled != 0) {
            this.imeService.toolbar.refresh();
        }
        AppMethodBeat.o(144087);
    }

    public final void applyChosenMoreKey(int eventTime, int action) {
        KeyExt chosenMoreKey;
        AppMethodBeat.i(144076);
        // Without a current task nothing happens. When there is one, its state is hidden even if
        // no more key was chosen.
        if (this.currentTask == null) {
            AppMethodBeat.o(144076);
            return;
        }
        chosenMoreKey = this.currentTask.getChosenMoreKey();
        if (chosenMoreKey != null) {
            // Input and release use the same key code, so the handler sees a complete press.
            MoreKeyHandler.getInstance().onKeyInput(chosenMoreKey, eventTime, action, false);
            MoreKeyHandler.getInstance().onKeyRelease(chosenMoreKey.mCode, false);
        }
        this.inputState2.moreKeysShowing = false;
        this.currentTask.notifyEffect((byte) 1);
        this.currentTask.setHintVisible(false);
        AppMethodBeat.o(144076);
    }

    public void clearPendingTask() {
        AppMethodBeat.i(144192);
        PopupWindow2 state = this.currentState;
        if (state != null) {
            state.release();
            this.currentState = null;
        }
        AppMethodBeat.o(144192);
    }

    public final void clearPendingViews() {
        try {
            AppMethodBeat.i(144092);
            if (this.pendingQueue != null) {
                ImeState task = this.currentTask;
                if (task != null && task.isPopupShowing()) {
                    this.currentTask.setHintVisible(true);
                }
                ContextWrapper context;
                // A fresh ImeState replaces currentTask before the queue is drained. When
                // imeService is null, the application context is used instead.
                this.currentTask = new ImeState((context = this.imeService) == null ? ImeApp.getContext() : context);
                while (!this.pendingQueue.isEmpty()) {
                    ImeState poll = this.pendingQueue.poll();
                    if (poll != null) {
                        poll.setHintVisible(true);
                        if (poll.getParent() instanceof ViewGroup) {
                            ViewGroup viewGroup = (ViewGroup) poll.getParent();
                            JoinPoint joinPoint = JoinPointFactory.newInvoker(hideJoinPoint, this, viewGroup, poll);
                            // The trace hook runs before removeView so it sees the view still
                            // attached. Views whose parent is not a ViewGroup are only hinted, not
                            // removed.
                            TraceDispatcher.getInstance().beforeRemoveView(joinPoint);
                            viewGroup.removeView(poll);
                        }
                    }
                }
            }
            AppMethodBeat.o(144092);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public void reportInputMode(boolean z) {
        AppMethodBeat.i(144034);
        if (CloudInputConfig.getInstance().isEnabled()) {
            if (ImeGlobal.isSwitchSupported()) {
                SwitchStateReporter.get(ImeApp.getContext()).report(isSwitchEnabled(z));
            }
        }
        AppMethodBeat.o(144034);
    }

    public void setForceHidden(boolean z) {
        this.forceHidden = z;
    }

    /**
     * Despite the name, this forwards to clickSearch.
     */
    public static void setForceHiddenOf(EditorTextRouter owner, boolean z) {
        AppMethodBeat.i(144205);
        owner.clickSearch(z);
        AppMethodBeat.o(144205);
    }

    /**
     * Despite the name, this forwards to applyKeyboardTheme.
     */
    public static void refreshInputOf(EditorTextRouter owner) {
        AppMethodBeat.i(144206);
        owner.applyKeyboardTheme();
        AppMethodBeat.o(144206);
    }

    public static void setPendingByteOf(EditorTextRouter owner, byte value) {
        AppMethodBeat.i(144208);
        owner.openPanel(value);
        AppMethodBeat.o(144208);
    }

    public static void setKeymapModeOf(EditorTextRouter owner, int mode) {
        AppMethodBeat.i(144209);
        owner.setKeymapMode(mode);
        AppMethodBeat.o(144209);
    }

    public static final boolean finishComposingTextBody(EditorTextRouter owner, InputConnection inputConnection, JoinPoint joinPoint) {
        AppMethodBeat.i(144213);
        boolean finishComposingText = inputConnection.finishComposingText();
        AppMethodBeat.o(144213);
        return finishComposingText;
    }

    public static final Object sendKeyEventAdvice(EditorTextRouter owner, InputConnection inputConnection, KeyEvent keyEvent, JoinPoint joinPoint, InputConnectionAspect aspect, Invocable proceedingCall, InputConnection inputConnection2, KeyEvent keyEvent2) {
        AppMethodBeat.i(144231);
        // When the aspect does not redirect, the key goes through the normal proceed path.
        // Otherwise it goes through the SafeInputConnection wrapper, and that Boolean is returned.
        if (!InputConnectionAspect.isSystemConnectionActive(aspect)) {
            Object sendKeyToConnection = Boxing.boxBoolean(sendKeyToConnection(owner, inputConnection, keyEvent, proceedingCall));
            AppMethodBeat.o(144231);
            return sendKeyToConnection;
        }
        Boolean sendKeyEvent = SafeInputConnection.of(inputConnection2).sendKeyEvent(keyEvent2);
        AppMethodBeat.o(144231);
        return sendKeyEvent;
    }

    public static final boolean setSelectionBeforePair(EditorTextRouter owner, InputConnection inputConnection, int i, int i2, JoinPoint joinPoint) {
        AppMethodBeat.i(144215);
        boolean selection = inputConnection.setSelection(i, i2);
        AppMethodBeat.o(144215);
        return selection;
    }

    public static final boolean selectToEndBody(EditorTextRouter owner, InputConnection inputConnection, int i, int i2, JoinPoint joinPoint) {
        AppMethodBeat.i(144221);
        boolean selection = inputConnection.setSelection(i, i2);
        AppMethodBeat.o(144221);
        return selection;
    }

    public static final boolean selectToStartBody(EditorTextRouter owner, InputConnection inputConnection, int i, int i2, JoinPoint joinPoint) {
        AppMethodBeat.i(144219);
        boolean selection = inputConnection.setSelection(i, i2);
        AppMethodBeat.o(144219);
        return selection;
    }

    @Override
    public void submitText(String s) {
        AppMethodBeat.i(144029);
        // Only hash codes of the text and the connection are logged, never the text itself. Null
        // text logs 0.
        int textHash = s == null ? 0 : s.hashCode();
        InputConnection currentInputConnection = this.imeService.getCurrentInputConnection();
        Logger5.info("bdimelog",
                "input content process ---> enter submit text, str:" + textHash + ",con:"
                + (currentInputConnection != null ? currentInputConnection.hashCode() : 0));
        this.textSubmitter.submit(s, false);
        // Null or empty text is submitted but not added to input history.
        if (!TextUtils.isEmpty(s)) {
            InputHistory.getInstance().add(s);
        }
        AppMethodBeat.o(144029);
    }

    public final void sendKeyCode(int keyCode) {
        AppMethodBeat.i(144127);
        JoinPoint joinPoint = JoinPointFactory.newInvoker(EMPTY_KEY_H, this, this, Boxing.boxInt(keyCode));
        KeyTraceAspect aspect = KeyTraceAspect.getInstance();
        Object[] args = {this, Boxing.boxInt(keyCode), joinPoint};
        aspect.aroundSendKey(new SendKeyCodeClosure(args).linkClosureAndJoinPoint(69648));
        AppMethodBeat.o(144127);
    }

    public final boolean sendEnterKey(boolean z) {
        AppMethodBeat.i(144184);
        if (z) {
            // 66 is the platform ENTER key code. It is sent only to the candidate popup and only
            // when z is true; otherwise nothing is sent and false is returned.
            boolean onKeyDown = this.imeService.candPopup.onKeyDown(66, null);
            AppMethodBeat.o(144184);
            return onKeyDown;
        }
        AppMethodBeat.o(144184);
        return false;
    }

    public final void reportPunctuation(int code) {
        AppMethodBeat.i(144030);
        // code is compared as a character: 46 is '.' and 64 is '@'. Other codes are counted only
        // when they match one of the two tracked marks.
        if (code == 46) {
            UsageStats.getInstance().count(904);
        } else if (code == 64) {
            UsageStats.getInstance().count(903);
        } else {
            char[] marks = Punctuation.TRACKED_CHARS;
            if (code == marks[0] || code == marks[1]) {
                UsageStats.getInstance().count(900);
            }
        }
        AppMethodBeat.o(144030);
    }

    public final void finishMoreKeys(boolean commit, boolean submit) {
        AppMethodBeat.i(144081);
        if (this.candidateManager.isExpanded() || ImeGlobal.candidatesPending) {
            onPanelHide();
        }
        getCandidateController().setPaused(false);
        ImeSettings status = this.inputState2;
        // Both branches use currentTask without a null check, so it must be set whenever
        // moreKeysMode or hintMode is on.
        if (status.moreKeysMode) {
            if (commit) {
                KeyEventHolder keyEvent = this.keyEventA;
                if (keyEvent != null) {
                    int code = keyEvent.code;
                    // Codes 720945..720950 map to 240..245 before the byte cast, which wraps them
                    // to -16..-11. For example, 720947 gives 242, which becomes -14.
                    if (code >= 720945 && code <= 720950) {
                        ServiceLocator5.get(TraceStats.class).trace((byte) 8, (byte) 3, (byte) (code - 720945 + 240));
                    }
                }
                if (submit) {
                    commitText(0, this.currentTask.getChosenStr());
                    String chosenStr = this.currentTask.getChosenStr();
                    if (!TextUtils.isEmpty(chosenStr)) {
                        // A single character goes through commitChar. Longer strings go through
                        // submitText, which also adds them to input history.
                        if (chosenStr.length() == 1) {
                            CharInput.getInstance().commitChar(chosenStr.charAt(0), 5);
                        } else {
                            submitText(chosenStr);
                        }
                    }
                }
                this.inputState2.moreKeysShowing = false;
                this.currentTask.notifyEffect((byte) 1);
                this.currentTask.setHintVisible(false);
            } else {
                this.imeService.inputView.addPopup(this.currentTask);
                this.currentTask.showHint(true, false);
                if (this.keyEventA != null) {
                    // The cast keeps only the low 8 bits of the key code.
                    ServiceLocator5.get(TraceStats.class).trace((byte) 8, (byte) 3, (byte) this.keyEventA.code);
                }
                this.inputState2.moreKeysShowing = true;
                ImeState task = this.currentTask;
                task.displayScale = ImeApp.displayScale;
                task.notifyEffect((byte) 0);
                this.currentTask.showAt(this.imeService.inputView.getPopupX(), 0, ImeGlobal.candidateRect.top);
            }
        } else if (status.hintMode) {
            this.currentTask.setHintStr(null);
            this.currentTask.setHintVisible(true);
        }
        AppMethodBeat.o(144081);
    }

    public final boolean handleDirectionKey(int keyCode) {
        AppMethodBeat.i(144113);
        // DPAD up, down, left, right and center
        if (19 <= keyCode && keyCode <= 23) {
            // The candidate list takes precedence over the hard-key popup, which takes precedence
            // over finishing pending more keys. When a hardware keyboard has candidate focus,
            // focus moves but false is returned.
            if (this.candidateManager.hasCandidates() && !this.inputState.isHardKeyMode() && !ImeGlobal.featureFlags[9]) {
                if (HardKeyboard.isConnected() && CandidateFocus.isActive()) {
                    CandidatePanel.getInstance().moveFocus();
                    AppMethodBeat.o(144113);
                    return false;
                }
                this.imeService.getCandViewWrapper().onKeyDown(keyCode, null);
                AppMethodBeat.o(144113);
                return true;
            }
            if (HardKeyboard.isConnected() && this.inputState.isHardKeyMode()) {
                this.imeService.candPopup.onKeyDown(keyCode, null);
                AppMethodBeat.o(144113);
                return true;
            }
            // In mode 1 with more keys and a positive inputMode, the direction key only finishes
            // pending input.
            if (ImeGlobal.keyboardMode == 1 && this.inputState.hasMoreKeys() && this.inputMode > 0) {
                finishPendingInput();
                AppMethodBeat.o(144113);
                return true;
            }
        }
        AppMethodBeat.o(144113);
        return false;
    }
}
