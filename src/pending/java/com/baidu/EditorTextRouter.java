/*
 * Routes text and key input from the keyboard service to the editor, and opens and closes the
 * candidate and more-keys popups around it. Instance methods read the shared ImeService in
 * imeService and global state in ImeGlobal, and update panel state held in fields such as
 * currentTask, currentState, inputState and inputState2. Most static methods take an owner router
 * plus a join-point argument and make one InputConnection or router call between paired
 * AppMethodBeat trace markers, so that an aspect such as InputConnectionAspect can wrap that call.
 * Input-type setup runs from initInputType or updateHardInputType into applyInputType, which sets
 * feature flags and the input mode and then refreshes the keymap.
 */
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
import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.ime.ocr.OcrHelper;
import com.baidu.input.ime.params.KeymapSplitType;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;
import com.baidu.stats.impl.LongLogStats;
import com.baidu.stats.impl.StreamStats;
import android.content.Intent;
import com.baidu.facemoji.keyboard.external.KeyboardExt;
import com.baidu.input.ImeUpdateActivity;
import com.baidu.input.ime.cloudinput.CloudOutputService;
import com.baidu.input.ime.editor.update.PatchUpdateImageUpdateDialog;
import com.baidu.input.pub.CoreString;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import java.util.Locale;
import com.baidu.input.ime.editor.popupdelegate.IntlMoreCandSoftView;

/**
 * Fields are public. The static helpers below read and write them directly, and so does other code
 * that reaches the router through ImeGlobal.imeService.inputConnection, as onMenuClick does.
 */
public final class EditorTextRouter implements TextListener {
    /**
     * Static descriptors passed to JoinPointFactory.newInvoker. EMPTY_KEY_H describes the
     * sendKeyCode call site, and hideJoinPoint describes the removeView call in clearPendingViews.
     */
    public static final JoinPoint.StaticPart EMPTY_KEY_H = null;
    public static final JoinPoint.StaticPart EMPTY_KEY_L = null;
    public static final JoinPoint.StaticPart EMPTY_KEY_P = null;
    public static final JoinPoint.StaticPart hideJoinPoint = null;
    public boolean active;
    public SuggestionSession candidateManager;
    public TextSubmitter textSubmitter;
    /**
     * Page callback last given to setCandidateState, which also hands it to the candidate view
     * wrapper.
     */
    public PageCallback candList;
    public CursorState candidateTask;
    public SettingsProvider3 chain;
    /**
     * Popup driven by finishMoreKeys, applyChosenMoreKey and showCandidates; clearPendingViews
     * replaces it with a fresh instance.
     */
    public ImeState currentTask;
    /**
     * Input bar that closeCandidates restores or hides. clearPendingTask releases it and sets it
     * to null, and ensureTouchScrollTaskBody creates it again when it is null.
     */
    public InputBar currentState;
    public Dialog dialog;
    public boolean flagF;
    public boolean forceHidden;
    /**
     * Cleared at the start of applyInputType and set again for URI fields and for the generic text
     * branch. updateHardInputType stores the hard-keyboard language only while it is true.
     */
    public boolean hasPendingInput;
    public ImeService imeService;
    /**
     * Mode controller holding the default, current and last input types, which initInputType,
     * applyInputType and updateHardInputType change.
     */
    public InputModeController inputState;
    /**
     * handleDirectionKey finishes pending input only when this is positive.
     */
    public byte inputMode;
    public ImeSettings inputState2;
    public ImeState nextTask;
    /**
     * Popups that clearPendingViews drains and detaches; while it is null that cleanup is skipped.
     */
    public Deque<ImeState> pendingQueue;
    public ChoiceDialog pendingInput;
    public String pendingText;
    /**
     * Its code is traced when the more-keys popup is committed or shown in finishMoreKeys.
     */
    public KeyEventHolder keyEventA;
    /**
     * A code of 0 means no more-keys key is held, which decides the branch taken in
     * handleTouchEvent.
     */
    public KeyEventHolder keyEventB;
    public boolean composing2;

    /**
     * Sends DPAD_RIGHT (22) with a null event, to the candidate popup when z is true and otherwise
     * to the candidate view wrapper; handleKeyEvent passes its locked flag as z.
     */
    public final void sendRightArrow(boolean z) {
        AppMethodBeat.i(144185);
        if (z) {
            this.imeService.candPopup.onKeyDown(22, null);
        } else {
            this.imeService.getCandViewWrapper().onKeyDown(22, null);
        }
        AppMethodBeat.o(144185);
    }

    /**
     * Static accessor that returns the owner's inputState2.
     */
    public static ImeSettings getCandidateStatus(EditorTextRouter owner) {
        return owner.inputState2;
    }

    /**
     * Static bridge to the owner's refreshInput, under its own trace id.
     */
    public static void refreshInput(EditorTextRouter owner) {
        AppMethodBeat.i(144207);
        owner.refreshInput();
        AppMethodBeat.o(144207);
    }

    public final void handleTouchEvent(MotionEvent event) {
        AppMethodBeat.i(144022);
        // Three cases. In keyboard mode 1 with no held key, touch state is reset and a commit
        // follows. In mode 1 with a held key, the touch goes to handleMoreKeysTouch and the commit
        // follows touchState.pendingCommit. In any other mode, a held key's more-keys panel is
        // released and hidden, with no commit.
        byte keyboardMode = ImeGlobal.keyboardMode;
        int matched = 0;
        boolean commitAfter;
        boolean handled;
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
        // The handled flag is recorded on every call, before the action is inspected.
        setTouchHandled(handled);
        // down and pointer down/up actions do not finish the pending input
        int[] actions = {0, 5, 261, 6, 262};
        // matched stays 0 for a null event or while the tracker is idle, so those cases never
        // block the commit.
        if (event != null && ImeGlobal.touchTracker.isTracking()) {
            for (int action : actions) {
                if (event.getAction() == action) {
                    matched = 1;
                    break;
                }
            }
        }
        // Example: mode 1, no held key, ACTION_UP (1) while tracking; 1 is not in the list, so
        // onMoreKeysReleased runs. An ACTION_DOWN (0) would skip it.
        if (commitAfter && matched == 0) {
            onMoreKeysReleased();
        }
        AppMethodBeat.o(144022);
    }

    public final void closeCandidates(boolean z) {
        AppMethodBeat.i(144087);
        int isEnabled;
        // Records whether the candidate popup was showing before hiding it, so the toolbar refresh
        // at the end happens only when something was actually closed.
        if (this.imeService.candPopup.isShowing()) {
            this.imeService.candPopup.hidePanel();
            isEnabled = 1;
        } else {
            isEnabled = 0;
        }
        // The pending keyboard task and composing text are cleared before the input bar is
        // handled.
        cancelKeyboardTask();
        clearComposing();
        if (this.currentState != null) {
            // With split mode and feature flag 4 both on, or with extraMode 3, the input bar is
            // hidden; otherwise it is restored.
            if ((ImeGlobal.imeService.config.splitMode && ImeGlobal.featureFlags[4]) || this.inputState.extraMode == 3) {
                hideCandidateView();
            } else {
                this.currentState.restore();
            }
        }
        // Language mode and selected index are reset even when there is no input bar.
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
        // Without a current popup there is nothing to choose, so it returns before moreKeysShowing
        // is touched.
        if (this.currentTask == null) {
            AppMethodBeat.o(144076);
            return;
        }
        chosenMoreKey = this.currentTask.getChosenMoreKey();
        // A chosen key is delivered as input and released at once, so it acts as one full press.
        // With no choice, the popup is still closed below.
        if (chosenMoreKey != null) {
            MoreKeyHandler.getInstance().onKeyInput(chosenMoreKey, eventTime, action, false);
            MoreKeyHandler.getInstance().onKeyRelease(chosenMoreKey.mCode, false);
        }
        // The same closing steps as the commit branch of finishMoreKeys: clear the flag, notify
        // effect 1, hide the hint.
        this.inputState2.moreKeysShowing = false;
        this.currentTask.notifyEffect((byte) 1);
        this.currentTask.setHintVisible(false);
        AppMethodBeat.o(144076);
    }

    /**
     * Releases the input bar and drops the reference, so the next ensureTouchScrollTaskBody call
     * builds a new one.
     */
    public void clearPendingTask() {
        AppMethodBeat.i(144192);
        InputBar state = this.currentState;
        if (state != null) {
            state.release();
            this.currentState = null;
        }
        AppMethodBeat.o(144192);
    }

    public final void clearPendingViews() {
        // Any Throwable from the body is passed through rethrow unchanged, so checked exceptions
        // leave without wrapping.
        try {
            AppMethodBeat.i(144092);
            // Skipped entirely when pendingQueue is null, and currentTask is then kept as it is.
            if (this.pendingQueue != null) {
                ImeState task = this.currentTask;
                if (task != null && task.isPopupShowing()) {
                    this.currentTask.setHintVisible(true);
                }
                ContextWrapper context;
                // The replacement popup takes the service as context, or the application context
                // when the service is null.
                this.currentTask = new ImeState((context = this.imeService) == null ? ImeApp.getContext() : context);
                // Each queued popup gets setHintVisible(true). If its parent is a ViewGroup, the
                // trace dispatcher is told, then the popup is removed from that parent.
                while (!this.pendingQueue.isEmpty()) {
                    ImeState poll = this.pendingQueue.poll();
                    if (poll != null) {
                        poll.setHintVisible(true);
                        if (poll.getParent() instanceof ViewGroup) {
                            ViewGroup viewGroup = (ViewGroup) poll.getParent();
                            JoinPoint joinPoint = JoinPointFactory.newInvoker(hideJoinPoint, this, viewGroup, poll);
                            TraceDispatcher.getInstance().beforeRemoveView(joinPoint);
                            viewGroup.removeView(poll);
                        }
                    }
                }
            }
            AppMethodBeat.o(144092);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void reportInputMode(boolean z) {
        AppMethodBeat.i(144034);
        // Reports only when cloud input is enabled and the switch is supported; the value sent
        // comes from isSwitchEnabled(z).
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
     * Static bridge that calls the owner's clickSearch(z) under its own trace id.
     */
    public static void setForceHiddenOf(EditorTextRouter owner, boolean z) {
        AppMethodBeat.i(144205);
        owner.clickSearch(z);
        AppMethodBeat.o(144205);
    }

    /**
     * Static bridge that calls the owner's applyKeyboardTheme under its own trace id.
     */
    public static void refreshInputOf(EditorTextRouter owner) {
        AppMethodBeat.i(144206);
        owner.applyKeyboardTheme();
        AppMethodBeat.o(144206);
    }

    /**
     * Static bridge that calls the owner's openPanel(value) under its own trace id.
     */
    public static void setPendingByteOf(EditorTextRouter owner, byte value) {
        AppMethodBeat.i(144208);
        owner.openPanel(value);
        AppMethodBeat.o(144208);
    }

    /**
     * Static bridge that calls the owner's setKeymapMode(mode) under its own trace id.
     */
    public static void setKeymapModeOf(EditorTextRouter owner, int mode) {
        AppMethodBeat.i(144209);
        owner.setKeymapMode(mode);
        AppMethodBeat.o(144209);
    }

    /**
     * Runs finishComposingText on the given connection inside trace markers and returns the
     * editor's boolean.
     */
    public static final boolean finishComposingTextBody(EditorTextRouter owner, InputConnection inputConnection, JoinPoint joinPoint) {
        AppMethodBeat.i(144213);
        boolean finishComposingText = inputConnection.finishComposingText();
        AppMethodBeat.o(144213);
        return finishComposingText;
    }

    /**
     * When InputConnectionAspect reports no active system connection, the key goes through
     * sendKeyToConnection with the proceeding call and the result is boxed. Otherwise it is sent
     * through SafeInputConnection on inputConnection2, and that Boolean is returned. Either way
     * the caller receives an Object to unbox.
     */
    public static final Object sendKeyEventAdvice(EditorTextRouter owner, InputConnection inputConnection, KeyEvent keyEvent, JoinPoint joinPoint, InputConnectionAspect aspect, Invocable proceedingCall, InputConnection inputConnection2, KeyEvent keyEvent2) {
        AppMethodBeat.i(144231);
        if (!InputConnectionAspect.isSystemConnectionActive(aspect)) {
            Object sendKeyToConnection = Boxing.boxBoolean(sendKeyToConnection(owner, inputConnection, keyEvent, proceedingCall));
            AppMethodBeat.o(144231);
            return sendKeyToConnection;
        }
        Boolean sendKeyEvent = SafeInputConnection.of(inputConnection2).sendKeyEvent(keyEvent2);
        AppMethodBeat.o(144231);
        return sendKeyEvent;
    }

    /**
     * Calls setSelection(i, i2) on the connection; with i equal to i2, InputConnection places a
     * caret instead of a range.
     */
    public static final boolean setSelectionBeforePair(EditorTextRouter owner, InputConnection inputConnection, int i, int i2, JoinPoint joinPoint) {
        AppMethodBeat.i(144215);
        boolean selection = inputConnection.setSelection(i, i2);
        AppMethodBeat.o(144215);
        return selection;
    }

    /**
     * Same setSelection body as above, under a separate trace id for the select-to-end call site.
     */
    public static final boolean selectToEndBody(EditorTextRouter owner, InputConnection inputConnection, int i, int i2, JoinPoint joinPoint) {
        AppMethodBeat.i(144221);
        boolean selection = inputConnection.setSelection(i, i2);
        AppMethodBeat.o(144221);
        return selection;
    }

    /**
     * Same setSelection body again, under a separate trace id for the select-to-start call site.
     */
    public static final boolean selectToStartBody(EditorTextRouter owner, InputConnection inputConnection, int i, int i2, JoinPoint joinPoint) {
        AppMethodBeat.i(144219);
        boolean selection = inputConnection.setSelection(i, i2);
        AppMethodBeat.o(144219);
        return selection;
    }

    /**
     * Only hash codes of the text and the connection are logged, with 0 standing for null, then
     * the text is submitted. Non-empty text is also added to InputHistory; a null string is still
     * passed to submit.
     */
    @Override
    public void submitText(String s) {
        AppMethodBeat.i(144029);
        int textHash = s == null ? 0 : s.hashCode();
        InputConnection currentInputConnection = this.imeService.getCurrentInputConnection();
        Logger5.info("bdimelog",
                "input content process ---> enter submit text, str:" + textHash + ",con:"
                + (currentInputConnection != null ? currentInputConnection.hashCode() : 0));
        this.textSubmitter.submit(s, false);
        if (!TextUtils.isEmpty(s)) {
            InputHistory.getInstance().add(s);
        }
        AppMethodBeat.o(144029);
    }

    public final void sendKeyCode(int keyCode) {
        AppMethodBeat.i(144127);
        // Does not send the key itself: the router, the boxed code and a join point are packed
        // into SendKeyCodeClosure, and KeyTraceAspect.aroundSendKey runs the send inside its
        // around advice.
        JoinPoint joinPoint = JoinPointFactory.newInvoker(EMPTY_KEY_H, this, this, Boxing.boxInt(keyCode));
        KeyTraceAspect aspect = KeyTraceAspect.getInstance();
        Object[] args = {this, Boxing.boxInt(keyCode), joinPoint};
        aspect.aroundSendKey(new SendKeyCodeClosure(args).linkClosureAndJoinPoint(69648));
        AppMethodBeat.o(144127);
    }

    public final boolean sendEnterKey(boolean z) {
        AppMethodBeat.i(144184);
        // Only in locked mode (z true) is ENTER (66) passed to the candidate popup and its result
        // returned; otherwise nothing is sent and false reports the key as unhandled.
        if (z) {
            boolean onKeyDown = this.imeService.candPopup.onKeyDown(66, null);
            AppMethodBeat.o(144184);
            return onKeyDown;
        }
        AppMethodBeat.o(144184);
        return false;
    }

    public final void reportPunctuation(int code) {
        AppMethodBeat.i(144030);
        // '.' (46) and '@' (64) each have their own counter. The first two entries of
        // Punctuation.TRACKED_CHARS share a third counter, and any other code is not counted.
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
        // An expanded candidate list or pending candidates are hidden first, and the candidate
        // controller is unpaused on every call.
        if (this.candidateManager.isExpanded() || ImeGlobal.candidatesPending) {
            onPanelHide();
        }
        getCandidateController().setPaused(false);
        ImeSettings status = this.inputState2;
        // In moreKeysMode, commit chooses between committing the choice and showing the popup.
        // Otherwise hintMode only clears the hint string and marks the hint.
        if (status.moreKeysMode) {
            if (commit) {
                KeyEventHolder keyEvent = this.keyEventA;
                if (keyEvent != null) {
                    int code = keyEvent.code;
                    // Maps the six codes 720945 to 720950 onto trace values 240 to 245; for
                    // example, 720947 gives 242, which as a byte is -14.
                    if (code >= 720945 && code <= 720950) {
                        ServiceLocator5.get(TraceStats.class).trace((byte) 8, (byte) 3, (byte) (code - 720945 + 240));
                    }
                }
                if (submit) {
                    // The chosen string goes to commitText(0, ...). If it is non-empty, a single
                    // character is also sent to CharInput with source 5, and longer text goes
                    // through submitText.
                    commitText(0, this.currentTask.getChosenStr());
                    String chosenStr = this.currentTask.getChosenStr();
                    if (!TextUtils.isEmpty(chosenStr)) {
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
                // Showing path: the popup is added to the input view and its hint shown, then
                // keyEventA's code is traced. The (byte) cast keeps only the low 8 bits of that
                // code.
                this.imeService.inputView.addPopup(this.currentTask);
                this.currentTask.showHint(true, false);
                if (this.keyEventA != null) {
                    ServiceLocator5.get(TraceStats.class).trace((byte) 8, (byte) 3, (byte) this.keyEventA.code);
                }
                this.inputState2.moreKeysShowing = true;
                ImeState task = this.currentTask;
                // The display scale is copied into the popup before notifyEffect(0), and the popup
                // is placed at the input view's popup X and the candidate rect top.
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
            // Soft candidates take the key unless hard-key mode or feature flag 9 is on. With a
            // hard keyboard and an active candidate focus, focus moves and false is returned,
            // reporting the key as not consumed.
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
            // In hard-key mode with a connected keyboard, the key goes to the candidate popup
            // instead.
            if (HardKeyboard.isConnected() && this.inputState.isHardKeyMode()) {
                this.imeService.candPopup.onKeyDown(keyCode, null);
                AppMethodBeat.o(144113);
                return true;
            }
            // In keyboard mode 1 with more keys and a positive inputMode, pending input is
            // finished and the key is consumed.
            if (ImeGlobal.keyboardMode == 1 && this.inputState.hasMoreKeys() && this.inputMode > 0) {
                finishPendingInput();
                AppMethodBeat.o(144113);
                return true;
            }
        }
        // Other codes, and direction keys that match no case, return false.
        AppMethodBeat.o(144113);
        return false;
    }

    public static final AspectSupport.StaticPart TRACE_POINT_0 = null;

    public static final AspectSupport.StaticPart TRACE_POINT_1 = null;

    public static final AspectSupport.StaticPart TRACE_POINT_2 = null;

    public static final AspectSupport.StaticPart TRACE_POINT_3 = null;

    public static final AspectSupport.StaticPart TRACE_POINT_4 = null;

    public static final AspectSupport.StaticPart TRACE_POINT_5 = null;

    public static final AspectSupport.StaticPart TRACE_POINT_6 = null;

    public static final AspectSupport.StaticPart TRACE_POINT_7 = null;

    public static final AspectSupport.StaticPart TRACE_POINT_8 = null;

    public static final AspectSupport.StaticPart TRACE_POINT_9 = null;

    public static final AspectSupport.StaticPart TRACE_POINT_10 = null;

    public static final char[] KEY_CHARS;

    public int lastKey;

    public boolean deferred;

    public boolean frozen;

    /**
     * Filled from PreferenceHolder.store by checkForUpdate on first use.
     */
    public PreferenceStore preferences;

    public InputSession session;

    public byte state;

    public Deque<PanelTask> taskStack;

    public PanelTask lastTask;

    public KeyboardHelper keyboardHelper;

    /**
     * Created on demand by ensureInputHelperBody from imeService and helperConfig.
     */
    public InputHelper inputHelper;

    public PopupFactory popupFactory;

    public boolean started;

    public InputInfo inputInfo;

    public OutputController outputController;

    public int count;

    public boolean enabled;

    public boolean opened;

    /**
     * Key filters: addListener avoids duplicates, and removeListener removes entries.
     */
    public List<CandidateViewContract.KeyFilter> listeners;

    public ViewState viewState;

    public CandidateHelper candidateHelper;

    public MenuLayout menuLayout;

    public SkinController skinController;

    public final FeatureConfig featureConfig;

    public ImeInputListener candidateController;

    public CandidateLayout candidateLayout;

    public static final MethodInvocation.StaticInfo KEY_EVENT_SITE = null;

    public static final MethodInvocation.StaticInfo KEY_EVENT_REPEAT_SITE = null;

    public static final MethodInvocation.StaticInfo TOUCH_TASK_SITE = null;

    public static final MethodInvocation.StaticInfo INPUT_HELPER_SITE = null;

    public static final MethodInvocation.StaticInfo REPLACE_DELETE_SITE = null;

    public static final MethodInvocation.StaticInfo REPLACE_COMMIT_SITE = null;

    public static final MethodInvocation.StaticInfo COMPOSING_UPDATE_SITE = null;

    public static final MethodInvocation.StaticInfo DISPATCH_SETTING_SITE = null;

    public int anchorX;

    public int anchorY;

    public boolean candidateShown;

    public boolean touchTraceEnabled;

    public EditorPanelState panelState;

    public InputHelperConfig helperConfig;

    /**
     * Popup dismissed by releaseResources when present.
     */
    public ImePopupView handwriteHelper;

    public boolean composing;

    public String lastText;

    public PopupControl popupControl;

    public CommitTracker commitTracker;

    public InputRecorder inputRecorder;

    public boolean active2;

    public void releaseResources() {
        // Pauses or dismisses three optional pieces — input bar, handwriting popup and the global
        // track view — skipping each one that is null, so this can run before any of them exist.
        AppMethodBeat.i(144046);
        TouchScrollTask task = currentState;
        if (task != null) {
            task.pause();
        }
        ImePopupView handwriteHelper = this.handwriteHelper;
        if (handwriteHelper != null) {
            handwriteHelper.dismissPopup();
        }
        TouchTrackView trackView = ImeGlobal.imeService.inputView.trackView;
        if (trackView != null) {
            trackView.onPause();
        }
        AppMethodBeat.o(144046);
    }


    /**
     * Deletes beforeLength characters before the cursor and afterLength after it through the
     * connection, and returns the editor's result.
     */
    public static final boolean deleteSurroundingTextBody(EditorTextRouter owner, InputConnection connection, int beforeLength, int afterLength, MethodInvocation invocation) {
        AppMethodBeat.i(144217);
        boolean deleteSurroundingText = connection.deleteSurroundingText(beforeLength, afterLength);
        AppMethodBeat.o(144217);
        return deleteSurroundingText;
    }


    /**
     * Sets composing text through the connection; a newCursorPosition of 1 puts the cursor just
     * after the composing text, per InputConnection.
     */
    public static final boolean setComposingTextBody(EditorTextRouter owner, InputConnection connection, CharSequence sequence, int newCursorPosition, MethodInvocation invocation) {
        AppMethodBeat.i(144223);
        boolean setComposingText = connection.setComposingText(sequence, newCursorPosition);
        AppMethodBeat.o(144223);
        return setComposingText;
    }


    public static final void ensureTouchScrollTaskBody(EditorTextRouter owner, MethodInvocation invocation) {
        AppMethodBeat.i(144227);
        // Creates the input bar only when it is missing: style 2 in split mode, else 1 for a dark
        // theme, else 0. Split mode is checked before the theme.
        if (owner.currentState == null) {
            owner.initTouchScrollTask(DisplayModeChecker.isSplitMode() ? (byte) 2 : ThemeManager.getInstance().isDarkTheme() ? (byte) 1 : (byte) 0);
        }
        AppMethodBeat.o(144227);
    }


    /**
     * Second composing-text body under its own trace id.
     */
    public static final boolean setComposingTextBody2(EditorTextRouter owner, InputConnection connection, CharSequence sequence, int newCursorPosition, MethodInvocation invocation) {
        AppMethodBeat.i(144225);
        boolean setComposingText = connection.setComposingText(sequence, newCursorPosition);
        AppMethodBeat.o(144225);
        return setComposingText;
    }


    public static final void ensureInputHelperBody(EditorTextRouter owner, MethodInvocation invocation) {
        AppMethodBeat.i(144228);
        // Lazily builds the input helper, so repeated calls reuse one instance.
        if (owner.inputHelper == null) {
            owner.inputHelper = InputHelperFactory.create(owner.imeService, owner.helperConfig);
        }
        AppMethodBeat.o(144228);
    }


    /**
     * Sends the key event straight to the connection under a separate trace id.
     */
    public static final boolean sendKeyEventBody3(EditorTextRouter owner, InputConnection connection, KeyEvent event, MethodInvocation invocation) {
        AppMethodBeat.i(144236);
        boolean sendKeyEvent = connection.sendKeyEvent(event);
        AppMethodBeat.o(144236);
        return sendKeyEvent;
    }


    public final boolean checkForUpdate() {
        AppMethodBeat.i(144137);
        // A blocked update ends the check at once. Every path in this method returns false.
        if (UpdateChecker.isUpdateBlocked(imeService)) {
            AppMethodBeat.o(144137);
            return false;
        }
        if (preferences == null) {
            preferences = PreferenceHolder.store;
        }
        // Preference id 232 holds the time of the last daily report.
        long lastReport = preferences.getLongById(232, 0L);
        long currentTimeMillis = System.currentTimeMillis();
        // report at most once a day; a clock set back resets the stamp
        if (currentTimeMillis - lastReport >= 86400000L) {
            String s = "0|" + ImeGlobal.getDeviceInfo().getDeviceId();
            if (s != null) {
                BehaviorLogger.getInstance().addCount(50083, s);
            }
            preferences.putLongById(232, currentTimeMillis).apply();
        } else if (currentTimeMillis < lastReport) {
            preferences.putLongById(232, currentTimeMillis).apply();
        }
        long now = System.currentTimeMillis();
        int updateType;
        // Options 1710 and 1711 are one-shot flags, cleared once honoured. 1711 acts once seven
        // days (604800000 ms) have passed since the time under key 216, or at once when none is
        // stored, since the default is -1. It yields type 3 only if a new app is installed, and
        // removes key 216.
        if (ImeGlobal.abTestConfig.getBoolOption(1711) && now > preferences.getLong(PreferenceKeys.getInstance().getKey(216), -1L) + 604800000L) {
            ImeGlobal.abTestConfig.setBoolOption(1711, false);
            if (UpdateChecker.isNewAppInstalled()) {
                updateType = 3;
            } else {
                updateType = 0;
            }
            preferences.remove(PreferenceKeys.getInstance().getKey(216)).apply();
        } else {
            updateType = 0;
        }
        boolean hasNotification;
        // Unless type 3 was chosen, 1710 yields type 1. Otherwise, with auto-update on and outside
        // private mode, an un-notified latest update can yield type 2.
        if (3 != updateType) {
            if (ImeGlobal.abTestConfig.getBoolOption(1710)) {
                ImeGlobal.abTestConfig.setBoolOption(1710, false);
                hasNotification = false;
                updateType = 1;
            } else if (ImeSettingsLoader.autoUpdateEnabled && !ImeGlobal.isInPrivateMode()) {
                UpdateInfo info = UpdateInfoStore.getInstance().getLatest();
                if (info != null && !info.notified) {
                    // An image update whose resources are not ready returns before anything is
                    // marked notified.
                    if (PatchUpdateImageUpdateDialog.checkIsImageUpdate(imeService)
                            && !PatchUpdateImageUpdateDialog.checkResReady(imeService)) {
                        AppMethodBeat.o(144137);
                        return false;
                    }
                    // Type 2 needs option 1883 to be 0 or networkType 3. The update is then marked
                    // notified, key 216 is stamped with now, and hasNotification becomes true.
                    if (ImeGlobal.abTestConfig.getIntOption(1883) == 0 || AppConfig3.networkType == 3) {
                        info.markNotified();
                        preferences.putLong(PreferenceKeys.getInstance().getKey(216), now).apply();
                        updateType = 2;
                        hasNotification = true;
                    } else {
                        hasNotification = false;
                    }
                } else {
                    hasNotification = false;
                }
            } else {
                hasNotification = false;
            }
        } else {
            hasNotification = false;
        }
        // Types 1 to 3 each start ImeUpdateActivity with a matching extra and type byte 7.
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service, and
        // FLAG_ACTIVITY_MULTIPLE_TASK is added. Any popup shown is dismissed afterwards.
        if (updateType > 0) {
            Intent intent = new Intent();
            intent.setClass(imeService, ImeUpdateActivity.class);
            if (2 == updateType) {
                intent.putExtra("from_keyboard", true);
                intent.putExtra("has_noti", hasNotification);
            } else if (3 == updateType) {
                intent.putExtra("param_app_existing", true);
            } else if (1 == updateType) {
                intent.putExtra("param_planb", true);
            }
            intent.putExtra("type", (byte) 7);
            intent.addFlags(268435456);
            intent.addFlags(134217728);
            imeService.startActivity(intent);
            if (PopupManager.getInstance().isShowing()) {
                PopupManager.getInstance().dismiss();
            }
        }
        AppMethodBeat.o(144137);
        return false;
    }


    /**
     * Plain sendKeyEvent body under its own trace id.
     */
    public static final boolean sendKeyEventBody(EditorTextRouter owner, InputConnection connection, KeyEvent event, MethodInvocation invocation) {
        AppMethodBeat.i(144232);
        boolean sendKeyEvent = connection.sendKeyEvent(event);
        AppMethodBeat.o(144232);
        return sendKeyEvent;
    }


    /**
     * Another plain sendKeyEvent body under its own trace id.
     */
    public static final boolean sendKeyEventBody2(EditorTextRouter owner, InputConnection connection, KeyEvent event, MethodInvocation invocation) {
        AppMethodBeat.i(144234);
        boolean sendKeyEvent = connection.sendKeyEvent(event);
        AppMethodBeat.o(144234);
        return sendKeyEvent;
    }


    public final void speakText(CoreString string) {
        AppMethodBeat.i(144145);
        // Only strings with flag 8 set open the emoji detail, using their value, index and screen
        // density; a null string does nothing.
        if (string != null && string.hasFlag((short) 8)) {
            EmojiUtils2.showEmojiDetail(string.value, string.index, AppConfig3.getScreenDensity(), null);
        }
        AppMethodBeat.o(144145);
    }


    public void commitCodeAndText(int length, String s) {
        AppMethodBeat.i(144162);
        // Replaces the length characters before the cursor with s. It deletes first, then commits
        // with cursor position 1, which is just after the text. Without a connection, nothing
        // happens.
        InputConnection currentInputConnection = imeService.getCurrentInputConnection();
        if (currentInputConnection != null) {
            MethodInvocation deleteInvocation = JoinPointFactory.newInvoker(REPLACE_DELETE_SITE, this, currentInputConnection, Boxing.boxInt(length), Boxing.boxInt(0));
            Boxing.unboxBoolean(deleteSurroundingTextAdvice(this, currentInputConnection, length, 0, deleteInvocation, InputConnectionAspect.aspectOf(), (Invocable) deleteInvocation, currentInputConnection, length, 0));
            MethodInvocation commitInvocation = JoinPointFactory.newInvoker(REPLACE_COMMIT_SITE, this, currentInputConnection, s, Boxing.boxInt(1));
            // A null s fails the instanceof test, so it is committed through commitTextBody
            // directly instead of through the advice.
            if (s instanceof String) {
                Boxing.unboxBoolean(commitTextAdvice(this, currentInputConnection, s, 1, commitInvocation, InputConnectionAspect.aspectOf(), (Invocable) commitInvocation, currentInputConnection, s, 1));
            } else {
                commitTextBody(this, currentInputConnection, s, 1, commitInvocation);
            }
        }
        AppMethodBeat.o(144162);
    }


    public void removeListener(KeyFilters.KeyFilter listener) {
        AppMethodBeat.i(144169);
        listeners.remove(listener);
        AppMethodBeat.o(144169);
    }


    public void dispatchSetting(int setting, boolean enabled) {
        AppMethodBeat.i(144189);
        // Like sendKeyCode: the setting and flag are packed into DispatchSettingClosure, and
        // SettingAspect.aroundDispatch runs the dispatch.
        MethodInvocation invocation = JoinPointFactory.newInvoker(DISPATCH_SETTING_SITE, this, this, Boxing.boxInt(setting), Boxing.boxBoolean(enabled));
        SettingAspect aspect = SettingAspect.aspectOf();
        Object[] args = {this, Boxing.boxInt(setting), Boxing.boxBoolean(enabled), invocation};
        aspect.aroundDispatch(new DispatchSettingClosure(args).linkClosureAndJoinPoint(69648));
        AppMethodBeat.o(144189);
    }


    public static final boolean setComposingTextBody3(EditorTextRouter owner, InputConnection connection, CharSequence sequence, int newCursorPosition, MethodInvocation invocation) {
        AppMethodBeat.i(144238);
        boolean setComposingText = connection.setComposingText(sequence, newCursorPosition);
        AppMethodBeat.o(144238);
        return setComposingText;
    }


    public final void handleCandidate(InputType type) {
        AppMethodBeat.i(144057);
        // Voice state 5 is set when the current type is 40.
        if (inputState2.currentType == 40) {
            VoiceStateHelper.setState(5);
        }
        // The store is chosen by orientation. A selectable type is marked selected; otherwise its
        // record, if one exists, is executed.
        RecordStore2 store = LanguageManager.getInstance().getStore(AppConfig3.isPortrait);
        if (type != null) {
            if (type.isSelectable()) {
                new SelectableRecord(type, store).setSelected(true);
            } else {
                LayoutItem2 item = store.getRecordInfo(type);
                if (item != null) {
                    new ScheduledTaskHandle(item, store).execute(true);
                }
            }
        }
        // The keyboard task is closed on every call, even for a null type.
        closeKeyboardTask();
        AppMethodBeat.o(144057);
    }


    public static final AspectCall.StaticInfo TRACE_SITE_FIRST = null;

    public static final AspectCall.StaticInfo TRACE_SITE_SECOND = null;

    public static final AspectCall.StaticInfo TRACE_SITE_THIRD = null;

    public static final AspectCall.StaticInfo TRACE_SITE_FOURTH = null;

    public Handler handler;

    public KeyEventObserver cloudPanel;

    public ImeRefresher keyHandler;

    public PairCallback candidateHolder;

    public InputSession inputMonitor;

    public GestureHandler gestureHandler;

    public ImeInputListener inputListener;


    public final void showCandidates(String[] candidates, int index, boolean keepBar) {
        AppMethodBeat.i(144080);
        ImeInputListener controller = getCandidateController();
        // Candidate input is disabled before anything else.
        controller.setInputEnabled(false);
        // The popup is filled only when showCandidates is set. If there is no popup, nextTask is
        // set to null, and a new one is built, initialised, and the previous state dismissed.
        if (inputState2.showCandidates) {
            ImeState task = currentTask;
            if (task == null) {
                nextTask = task;
                currentTask = new ImeState(imeService);
                currentTask.init();
                dismissPrevState();
            }
            if (inputState2.clearHint) {
                currentTask.setHintStr(null);
            }
            currentTask.setCandidates(candidates, index);
        }
        // The bar learns whether the array was null, and is told the inverse of keepBar.
        updateCandidateBar(candidates == null, !keepBar);
        AppMethodBeat.o(144080);
    }


    public final void setCandidateState(PageCallback pageCallback) {
        AppMethodBeat.i(144085);
        // Keeps the callback and forwards it to the candidate view wrapper as its page.
        candList = pageCallback;
        imeService.getCandViewWrapper().setPage(pageCallback);
        AppMethodBeat.o(144085);
    }


    public void checkEmptyInput() {
        AppMethodBeat.i(144121);
        // While the input watcher runs, an empty or null character before the cursor is treated as
        // an empty field, so composing is finished.
        if (imeService.inputWatcher.isRunning()) {
            CharSequence textBeforeCursor = EditorBridge.getInstance().getTextBeforeCursor(1, 0);
            if (TextUtils.isEmpty(textBeforeCursor) && TextUtils.isEmpty(textBeforeCursor)) {
                finishComposing();
            }
        }
        AppMethodBeat.o(144121);
    }


    public static final void initInputType(EditorTextRouter inputConnection2, int inputType, AspectCall call) {
        AppMethodBeat.i(144229);
        PadModeHelper.isPadMode();
        byte keyboardMode = ImeGlobal.keyboardMode;
        // lang starts at 32 and is replaced below by a configured or stored value.
        byte lang = 32;
        // With keyboard mode 2 and no hard keyboard, types come from options 166 and 164. An
        // English system locale with animation on first turns animation off and sets those options
        // to 33 and 16.
        if (keyboardMode == 2 && !PadModeHelper.isHardKeyboardAttached()) {
            try {
                Locale locale = inputConnection2.imeService.getResources().getConfiguration().locale;
                if (Locale.ENGLISH.getLanguage().equals(locale.getLanguage()) && ImeGlobal.isAnimationEnabled) {
                    ImeGlobal.isAnimationEnabled = false;
                    ImeGlobal.abTestConfig.setByteOption(166, 33);
                    ImeGlobal.abTestConfig.setByteOption(164, 16);
                }
            } catch (Exception e) {
            }
            // A failure reading the locale is caught above, so the options are read in any case.
            inputConnection2.inputState.defaultType = ImeGlobal.abTestConfig.getByteOption(166);
            byte byteOption = ImeGlobal.abTestConfig.getByteOption(164);
            // If the pair is not an alpha type with a numeric language, defaultType falls back to
            // 33 and lang stays 32; for example, 33 with 16 is valid, so lang becomes 16.
            if (!inputConnection2.isValidInputType(inputConnection2.inputState.defaultType, byteOption) && ImeGlobal.keyboardMode == 2) {
                inputConnection2.inputState.defaultType = 33;
            } else {
                lang = byteOption;
            }
        } else {
            // Other modes read the recorded types from preferences; a missing type (-1) is logged
            // and becomes 33.
            inputConnection2.inputState.defaultType = (byte) AppPrefs.prefs.getInt("value_rec_port_inputtype_ch", -1);
            lang = (byte) AppPrefs.prefs.getInt("value_rec_port_inputtype_lang", 32);
            if (inputConnection2.inputState.defaultType == -1) {
                Logger5.e("bdimelog", "recCh: -1");
                inputConnection2.inputState.defaultType = 33;
            }
            boolean restoreHardType;
            // restoreHardType holds for types 33, 35 or 17, or for 36 and 37 when lang is 16. It
            // never holds while the font option is on.
            if (!ImeGlobal.isSimejiFontEnabled()) {
                byte defaultType = inputConnection2.inputState.defaultType;
                restoreHardType = 33 == defaultType || 35 == defaultType || 17 == defaultType
                        || 16 == lang && (36 == defaultType || 37 == defaultType);
            } else {
                restoreHardType = false;
            }
            // After updateHardInputType has set dirty, the hard-keyboard language is reloaded; the
            // type is reloaded only when that language is 32, and key 61450 is dispatched. dirty
            // is then cleared.
            if (inputConnection2.inputState.dirty && restoreHardType) {
                lang = (byte) AppPrefs.prefs.getInt("pref_key_pad_hard_input_type_lang", 32);
                if (lang == 32) {
                    inputConnection2.inputState.defaultType = (byte) AppPrefs.prefs.getInt("pref_key_pad_hard_input_type", 33);
                }
                ImeGlobal.imeService.inputConnection.handleKeyPress2(61450);
            }
            inputConnection2.inputState.dirty = false;
        }
        SwitchPrefsKt.initSwitch();
        // layoutFlag follows the theme switch, and applyInputType may set it back to 0.
        inputConnection2.inputState.layoutFlag = SwitchPrefsKt.isThemeSwitchOn() ? (byte) 1 : (byte) 0;
        inputConnection2.applyInputType(inputType, lang);
        AppMethodBeat.o(144229);
    }


    public void applyInputType(int i, byte b) {
        AppMethodBeat.i(144128);
        // Lock state, six feature flags, prefixByte and key states are reset before the editor's
        // input type is examined.
        NumberPad.handleKey(inputState.currentType);
        inputState.lockState = 0;
        boolean[] featureFlags = ImeGlobal.featureFlags;
        featureFlags[80] = false;
        featureFlags[74] = false;
        featureFlags[77] = false;
        featureFlags[29] = false;
        featureFlags[75] = true;
        featureFlags[38] = false;
        AppConfig3.prefixByte = 0;
        updateKeyStates();
        this.hasPendingInput = false;
        // The low four bits are the InputType class. Number, phone and datetime (2, 3, 4) take the
        // else branch, which forces type 49.
        int variation = i & 0xf;
        if (variation != 2 && variation != 3 && variation != 4) {
            // The variation bits pick the branch: 16 (URI) sets flag 80, 32 (email) sets flag 74,
            // and 128, 144 and 224 (password kinds) set flag 29. Each of these clears flag 75.
            int typeClass = i & 0xff0;
            int extra = i & 0xf00000;
            if (typeClass == 16) {
                ImeGlobal.featureFlags[80] = true;
                // With language 16, resetToDefault(1) is used when there are no candidates and 0
                // otherwise; any other language switches to defaultType.
                if (b == 16) {
                    if (!getCandidateController().hasCandidates()) {
                        inputState.resetToDefault((byte) 1);
                    } else {
                        inputState.resetToDefault((byte) 0);
                    }
                } else {
                    inputState.switchToType(inputState.defaultType);
                }
                this.hasPendingInput = true;
                ImeGlobal.featureFlags[75] = false;
            } else if (typeClass == 32) {
                ImeGlobal.featureFlags[74] = true;
                inputState.resetToDefault((byte) 0);
                ImeGlobal.featureFlags[75] = false;
            } else if (typeClass == 128 || typeClass == 144 || typeClass == 224) {
                ImeGlobal.featureFlags[29] = true;
                inputState.resetToDefault((byte) 0);
                ImeGlobal.featureFlags[75] = false;
            } else {
                if (b == 16) {
                    if (!getCandidateController().hasCandidates()) {
                        inputState.resetToDefault((byte) 1);
                    } else {
                        inputState.resetToDefault((byte) 0);
                    }
                } else {
                    inputState.switchToType(inputState.defaultType);
                }
                this.hasPendingInput = true;
                // Further variation values pick prefixByte 1 to 7, and some also clear flag 75.
                // Value 1984 also checks the bits under 0xf00000 to choose pending code 303 or
                // 304.
                switch (typeClass) {
                    case 1888:
                        ImeGlobal.featureFlags[75] = false;
                        AppConfig3.prefixByte = 3;
                        break;
                    case 1904:
                        ImeGlobal.featureFlags[75] = false;
                        AppConfig3.prefixByte = 2;
                        break;
                    case 1920:
                        AppConfig3.prefixByte = 4;
                        break;
                    case 1952:
                        AppConfig3.prefixByte = 5;
                        break;
                    case 1968:
                        inputState.switchToTypeReset((byte) 50);
                        AppConfig3.prefixByte = 6;
                        break;
                    case 1984:
                        AppConfig3.prefixByte = 7;
                        PanelLaunch.pendingTypeSix = true;
                        if (extra == 3145728) {
                            PanelLaunch.pendingCode = 303;
                        } else if (extra == 4194304) {
                            PanelLaunch.pendingCode = 304;
                        }
                        inputState.resetAndSwitch((byte) 50, false);
                        break;
                    case 3840:
                        ImeGlobal.featureFlags[75] = false;
                        AppConfig3.prefixByte = 1;
                        break;
                    default:
                        break;
                }
            }
            // Password fields, or email fields on one specific Build.BRAND, drop layoutFlag to 0.
            if (ImeGlobal.featureFlags[29] || Build.BRAND.equals("Meizu") && ImeGlobal.featureFlags[74]) {
                inputState.layoutFlag = 0;
            }
        } else {
            // Numeric-class fields clear the last group and raw type, switch to type 49, set flag
            // 77 and drop layoutFlag.
            InputModeController controller = inputState;
            controller.lastGroup = 0;
            controller.lastRawType = 0;
            controller.switchToType((byte) 49);
            ImeGlobal.featureFlags[77] = true;
            inputState.layoutFlag = 0;
        }
        InputModeController controller = inputState;
        byte type;
        // For group 48, lastType becomes 17 with language 16 and defaultType otherwise; other
        // groups keep currentType.
        if (controller.typeGroup == 48) {
            if (b == 16) {
                controller.lastType = 17;
            } else {
                controller.lastType = controller.defaultType;
            }
            type = inputState.lastType;
        } else {
            type = controller.currentType;
        }
        // Email fields reset the sub-mode instead of setting the type by command.
        if (ImeGlobal.featureFlags[74]) {
            inputState.resetSubMode();
        } else {
            inputState.setTypeByCommand((int) type);
        }
        if (PadModeHelper.isPadMode()) {
            resetInputMode();
        }
        // The keymap is refreshed last, so it sees every change made above.
        inputState.refreshKeymap(true);
        AppMethodBeat.o(144128);
    }


    /**
     * Plain sendKeyEvent body taking an AspectCall under its own trace id.
     */
    public static final boolean doSendKeyEvent(EditorTextRouter owner, InputConnection connection, KeyEvent keyEvent, AspectCall call) {
        AppMethodBeat.i(144230);
        boolean sendKeyEvent = connection.sendKeyEvent(keyEvent);
        AppMethodBeat.o(144230);
        return sendKeyEvent;
    }


    /**
     * Builds a dialog around a GearAdjustmentView bound to menuFunc, titled for key wave, vibrate
     * or candidate size. The view also handles the confirm button, and for the sound item it is
     * the dismiss listener too. The created dialog is kept in the dialog field.
     */
    @Deprecated
    public final void showMenuDialog(MenuFunction menuFunc) {
        AppMethodBeat.i(144140);
        GearAdjustmentView view = new GearAdjustmentView(imeService);
        view.bindMenuFunction(menuFunc);
        DialogBuilder builder = new DialogBuilder(imeService);
        switch (menuFunc) {
            case CLICK_INDEX_KEYWAVE:
                builder.setTitleRes(com.baidu.input_vivo.R.string.keywav);
                break;
            case CLICK_INDEX_VIBRATE:
                builder.setTitleRes(com.baidu.input_vivo.R.string.vibrate);
                break;
            case CLICK_INDEX_CANDSIZE:
                builder.setTitleRes(com.baidu.input_vivo.R.string.candsize);
                break;
            default:
                break;
        }
        builder.setCustomViewHolder(view);
        builder.setNegativeButton(com.baidu.input_vivo.R.string.bt_confirm, view);
        if (menuFunc == MenuFunction.CLICK_INDEX_SOUND) {
            builder.setOnDismissListener((DialogInterface.OnDismissListener) view);
        }
        dialog = builder.create();
        dialog.show();
        AppMethodBeat.o(144140);
    }


    public void updateCandidateRect(int i, int i2, int i3, int i4, int i5, int i6) {
        AppMethodBeat.i(144150);
        // Padding is forwarded only when the manager is not paused, the predictor is idle and the
        // font option is off; each early exit closes its trace marker.
        if (candidateManager.isPaused()) {
            AppMethodBeat.o(144150);
        } else if (imeService.getSmartPredictor().isBusy()) {
            AppMethodBeat.o(144150);
        } else if (ImeGlobal.isSimejiFontEnabled()) {
            AppMethodBeat.o(144150);
        } else {
            getCandidateController().setPadding(i, i2, i3, i4, i5, i6);
            AppMethodBeat.o(144150);
        }
    }


    public final void feedVoiceString(int keyType, String str) {
        AppMethodBeat.i(144154);
        // Only the first character is fed, so "ab" feeds 'a'; empty or null strings are ignored.
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(144154);
            return;
        }
        feedVoiceChar(keyType, str.charAt(0));
        AppMethodBeat.o(144154);
    }


    /**
     * Deletes around the cursor through the connection under its own trace id.
     */
    public static final boolean doDeleteSurroundingText(EditorTextRouter owner, InputConnection connection, int before, int after, AspectCall call) {
        AppMethodBeat.i(144240);
        boolean deleteSurroundingText = connection.deleteSurroundingText(before, after);
        AppMethodBeat.o(144240);
        return deleteSurroundingText;
    }


    /**
     * Commits text through the connection; newCursorPosition follows InputConnection rules.
     */
    public static final boolean doCommitText(EditorTextRouter owner, InputConnection connection, CharSequence text, int newCursorPosition, AspectCall call) {
        AppMethodBeat.i(144242);
        boolean commitText = connection.commitText(text, newCursorPosition);
        AppMethodBeat.o(144242);
        return commitText;
    }


    /**
     * Works on the global router rather than on this instance: refreshes the suggestion extras,
     * dismisses the panel, and hides a showing input bar, then hides the theme view if it is
     * showing.
     */
    @Override
    public void onMenuClick(View view) {
        AppMethodBeat.i(144164);
        EditorTextRouter inputConnection2 = ImeGlobal.imeService.inputConnection;
        if (inputConnection2 != null) {
            if (inputConnection2.getCandidateList() != null) {
                inputConnection2.getCandidateList().refreshSugMore();
            }
            inputConnection2.dismissPanel();
            InputBar state = inputConnection2.currentState;
            if (state != null && state.isShowing()) {
                inputConnection2.hideCandidateView();
            }
        }
        if (ImeGlobal.getThemeFactory().isShowing()) {
            ImeGlobal.getThemeFactory().hide();
        }
        AppMethodBeat.o(144164);
    }

    public static final JoinPoint.StaticPart finishComposingOp = null;

    public static final JoinPoint.StaticPart initInputJp = null;

    public IntlMoreCandSoftView moreCandView;

    public PopupControl candidateView;

    public void addListener(CandidateViewContract.KeyFilter keyFilter) {
        AppMethodBeat.i(144168);
        // A filter already in the list is not added again, so each is held once.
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
     * Accepts a pair only when the first is 17, 33 or 35 and the second is 16 or 32; for example,
     * (33, 16) passes and (33, 33) fails.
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
        // Keys are handled only while AccessibilityHelper3.isActive() is true.
        if (!AccessibilityHelper3.isActive()) {
            AppMethodBeat.o(144183);
            return false;
        }
        boolean handled = false;
        boolean locked = this.inputState.isLockedAny();
        // TAB (61), when nothing is locked and the mode popup is closed, is turned into a SPACE
        // (62) down/up pair.
        if (keyCode == 61 && !locked
                && !((ImeModeState) ImeGlobal.imeService.getCurentState())
                .getPopupWindow().isShowing()) {
            this.imeService.sendDownUpKeyEvents(62);
            AppMethodBeat.o(144183);
            return true;
        }
        // Unlocked input with no candidates, or feature flag 9, leaves the key unhandled.
        if (!locked && !this.candidateManager.hasCandidates()) {
            AppMethodBeat.o(144183);
            return false;
        }
        if (ImeGlobal.featureFlags[9]) {
            AppMethodBeat.o(144183);
            return false;
        }
        // COMMA (55), MINUS (69) and LEFT_BRACKET (71) move up; PERIOD (56), EQUALS (70) and
        // RIGHT_BRACKET (72) move down. TAB goes to the input view when locked and becomes a right
        // arrow otherwise, and ENTER returns sendEnterKey's result.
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
        // Lazily creates the candidate popup controller around the service and this router.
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
        // useHardKeyboard starts true only for the current service modes 33, 35 and 17.
        AppMethodBeat.i(144249);
        byte mode = ImeGlobal.imeService.currentMode.type;
        boolean useHardKeyboard = 33 == mode || 35 == mode || 17 == mode;
        InputLanguage lang = KeymapManager.getInstance().currentLanguage();
        // A language whose id has top byte 1 sets langForced. This method never clears it, so the
        // hard-keyboard path stays off afterwards.
        if (lang != null && (lang.getLanguageId() & -16777216) == 16777216) {
            ic.inputState.langForced = true;
        }
        useHardKeyboard = useHardKeyboard && hasKeyboard && !ic.inputState.langForced;
        // Nothing changes unless AccessibilityHelper3.isActive() is true.
        if (AccessibilityHelper3.isActive()) {
            int langType;
            if (useHardKeyboard) {
                ic.resetInputMode();
                // langType is the high nibble of the effective type; for example, an effective
                // type of 0x21 gives 0x20, which is 32, so 0x21 also becomes defaultType.
                langType = ic.inputState.getEffectiveType() & 0xf0;
                if (langType == 32) {
                    InputModeController ctrl = ic.inputState;
                    ctrl.defaultType = ctrl.getEffectiveType();
                }
                // The effective type is always stored; the language is stored only while
                // hasPendingInput is true.
                AppPrefs.defaultLog.putInt("pref_key_pad_hard_input_type", ic.inputState.getEffectiveType());
                if (ic.hasPendingInput) {
                    AppPrefs.defaultLog.putInt("pref_key_pad_hard_input_type_lang", langType);
                }
            } else {
                // Without a hard keyboard, the stored pair is read back, with 32 and 33 as
                // defaults.
                langType = AppPrefs.defaultLog.getInt("pref_key_pad_hard_input_type_lang", 32);
                if (langType == 32) {
                    ic.inputState.defaultType = (byte) AppPrefs.defaultLog.getInt("pref_key_pad_hard_input_type", 33);
                }
            }
            // An invalid pair falls back to 33 and 32, except when langType is 16.
            if (!ic.isValidInputType(ic.inputState.defaultType, (byte) langType) && langType != 16) {
                ic.inputState.defaultType = 33;
                langType = 32;
            }
            // For the top-byte-1 language, the controller switches to defaultType and key 61450 is
            // dispatched.
            if (lang != null && (lang.getLanguageId() & -16777216) == 16777216) {
                InputModeController ctrl = ic.inputState;
                ctrl.switchType(ctrl.defaultType, false);
                ImeGlobal.imeService.keyController.dispatch(61450);
            }
            ic.applyInputType(delta, (byte) langType);
            // dirty tells the next initInputType to restore the stored hard-keyboard type.
            ic.inputState.dirty = true;
        }
        AppMethodBeat.o(144249);
    }


    /**
     * The unchecked cast lets any Throwable, checked or not, be thrown without wrapping. The
     * RuntimeException return type lets callers write throw rethrow(t), so that statement ends the
     * path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
