/*
 * Drives the input side of the keyboard service. processInputKey splits the code in keyEventB into
 * a type (bits 16 to 23) and a code (low 16 bits): candidate, composing and touch keys go to the
 * input listener, plain characters go to the engine, and action keys go to handleFunctionKey, a
 * long switch that opens panels, searches, edits the editor's text and switches modes. The key in
 * keyEventA gets its hint through setHint, which fills a queue of ImeState views that
 * flushPendingUpdate shows; switchState keeps a single InputBar, and the global
 * floatingWindowHolder carries the floating popups. Text reaches the editor through the *Safe
 * helpers, which call the InputConnection directly or, while InputConnectionAspect reports the
 * system connection active, through that connection's wrapper. Most state is shared through
 * ImeGlobal statics and the inputState and inputState2 controllers; closeInput is the full reset
 * that ends an input, and it must read pendingText before it clears it.
 */
package com.baidu;

import com.baidu.input.emotion.cocomodule.IEmotion;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.cloudinput.manage.CloudDataManager;
import com.baidu.input.ime.inline.ComposingModeManager;
import com.baidu.input.search.CSrc;
import java.util.Deque;
import java.util.ArrayList;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.stats.impl.StreamStats;
import com.baidu.facemoji.keyboard.external.KeyboardExt;
import org.aspectj.runtime.reflect.Factory;
import android.text.TextUtils;
import com.baidu.input.cocomodule.browser.BrowseParam;
import com.baidu.input.ime.editor.popupdelegate.IntlMoreCandSoftView;
import com.baidu.input.pub.CoreString;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;
import com.baidu.input.ime.cloudinput.CloudOutputService;
import com.baidu.stats.impl.TraceStats;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.ime.ocr.OcrHelper;
import com.baidu.input.ime.params.KeymapSplitType;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.stats.impl.LongLogStats;

/**
 * Both TextListener callbacks, onAppSelected and onWordSelected, pass their text to sendText. A
 * chosen app name or word is therefore recorded and then checked for a bracket pair, the same as
 * any other sent text.
 */
public class ImeInputController implements TextListener {
    public static final JoinPoint.StaticPart connectionCallSite1 = null;
    public static final JoinPoint.StaticPart connectionCallSite2 = null;
    public static final JoinPoint.StaticPart connectionCallSite3 = null;
    public static final JoinPoint.StaticPart connectionCallSite4 = null;
    public static final JoinPoint.StaticPart connectionCallSite5 = null;
    public static final JoinPoint.StaticPart connectionCallSite6 = null;
    public static final JoinPoint.StaticPart connectionCallSite7 = null;
    public static final JoinPoint.StaticPart connectionCallSite8 = null;
    public static final JoinPoint.StaticPart connectionCallSite9 = null;
    public static final JoinPoint.StaticPart connectionCallSite10 = null;
    public static final JoinPoint.StaticPart connectionCallSite11 = null;
    public static final JoinPoint.StaticPart connectionCallSite12 = null;
    public static final char[] HEX_DIGITS;
    /**
     * Indexed by a letter's code minus 97, so 'a' reads entry 0 and 'z' entry 25. handleKeyInput
     * checks the index against the length before it reads, and any other key keeps its own code.
     */
    public static final int[] CHAR_MAP;
    /**
     * When true, the next processInputKey consumes its key: both key events are cleared, the flag
     * drops and nothing is dispatched. handleKeyInput sets it false when a key with code 0 clears
     * the hint.
     */
    public boolean composing;
    public boolean pendingUpdate;
    /**
     * Created on the main looper the first time postDelayedRunnable needs it. clearHandler drops
     * every pending callback and nulls it, so a later post builds a fresh handler.
     */
    public Handler handler;
    public ChoiceDialog moreCandView;
    public CloudPanel cloudPanel;
    public Dialog dialog;
    public CloudPopup popupController;
    /**
     * Key hints are shown only while this is 0. A key that the floating-mode check in
     * handleKeyInput accepts forces it back to 0, and cancelKeyboardTask resets any positive value
     * and finishes the composing text.
     */
    public byte inputMode;
    /**
     * Hint views that wait on a multitouch screen. setHint takes the head for reuse once three are
     * queued, so setHint never grows the queue past three. flushPendingUpdate shows each queued
     * view other than the last one.
     */
    public Deque<ImeState> pendingQueue;
    /**
     * The hint view now in use. nextTask holds the view it replaced, so dismissPrevState can close
     * that view unless it is the same object or is no longer showing.
     */
    public ImeState currentTask;
    public ImeState nextTask;
    /**
     * The input bar over the keyboard. switchState replaces it only when the requested type
     * differs, and the paths that pause, refresh or update it check it for null first.
     */
    public InputBar currentState;
    public KeyHelper keyHelper;
    public InputTracker inputTracker;
    public ImePopupView handwriteHelper;
    public boolean inputStarted;
    public boolean selectionChanged;
    public String pendingText;
    public QuickInputPanel quickInputPanel;
    public OverlayController overlayController;
    /**
     * endComposition hides the status icon only when this is nonzero and then zeroes it, so
     * repeated calls hide the icon once.
     */
    public int pressCount;
    /**
     * Whether the hint popup is to show. setHint sets it true only when the keyboard is not
     * floating and no shown float keyboard disables hints; flushPendingUpdate picks its showing
     * path on it.
     */
    public boolean active2;
    public CandidateWindow candidateWindow;
    public ImeService imeService;
    public CandidateManager inputState2;
    public SettingsProvider3 chain;
    public CandidateView4 candidateManager;
    public ClipboardGestureHandler gestureHandler;
    public InputModeController inputState;
    public KeyboardLayoutHelper layoutHelper;
    public SelectionController selectionController;
    /**
     * The key whose hint is shown. handleKeyInput reads its code, index, key area and shift state,
     * canCommitKey reads its index and area, and setHint reads its sequence id.
     */
    public Candidate2 keyEventA;
    /**
     * The key being processed. processInputKey, handleEnterKey and handleFunctionKey read it and
     * clear, reset or flush it at the end of their normal path.
     */
    public Candidate2 keyEventB;
    public CandidateController inputSession;

    public final void sendText(String text) {
        AppMethodBeat.i(144088);
        // Records the text with true, where commit(String) passes false. The record comes before
        // the scene hook and the bracket check.
        this.textSubmitter.record(text, true);
        // Only the soft keyboard (mode 1) with switch 1812 on and a scene holder present reports
        // the text, tagged with the candidate manager's scene key.
        if (ImeGlobal.keyboardMode == 1 && ImeGlobal.abTestConfig.isSwitchOn(1812) && ImeGlobal.sceneHolder != null) {
            ImeGlobal.sceneHolder.onTextSent(text, this.inputState2.sceneKey);
        }
        // When the text is a two-character bracket pair such as "()" and its closing half stands
        // just before the cursor, the cursor moves between the halves. Any other text is left as
        // it is.
        handleCandidateText(text);
        AppMethodBeat.o(144088);
    }

    /**
     * Shows the floating window over the keymap view with one of two popup handlers: 1 when the
     * toolbar's fixed item is a valid candidate switch, the status bar has height and the current
     * language is one of the switcher's first two records, otherwise 25. Key 84,
     * adjustKeyboardHeight with a negative index, and invokeShowKeymapPopup reach it.
     */
    public final void refreshKeymap() {
        AppMethodBeat.i(144052);
        // The fixed toolbar item is both the index selected on the candidate bar and the value
        // checked against candSwitchCount below.
        int itemIndex = ToolbarIndexManager.getInstance().getFixedItemIndex();
        KeymapSet switcherData = LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait);
        InputType recordInfo = switcherData.findRecord(LanguageManager.getInstance().currentLanguage());
        boolean checkSwitch = false;
        // 0 or 1 when the current language's record is the switcher's record at that position, and
        // -1 when it is at a later position or has no record. For example, a language stored as
        // record 1 gives 1 and makes checkSwitch true.
        int supportSwitch = recordInfo != null ? recordInfo.equals(switcherData.getRecord(0)) ? 0 : recordInfo.equals(switcherData.getRecord(1)) ? 1 : -1 : -1;
        if (supportSwitch >= 0) {
            checkSwitch = true;
        }
        // Any single failing check picks handler 25: an itemIndex at or past candSwitchCount, a
        // zero status bar height, or a language outside the first two records.
        if (itemIndex >= CandIconManager.candSwitchCount || ImeGlobal.statusBarHeight == 0 || !checkSwitch) {
            ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 25);
            // Slot 1 is preferred. Slot 2 becomes pending only when slot 1 is not active, and
            // neither becomes pending when neither is active.
            if (KeymapSwitcher.isSlotActive(1)) {
                KeymapSwitcher.setPendingSlot(1);
            } else if (KeymapSwitcher.isSlotActive(2)) {
                KeymapSwitcher.setPendingSlot(2);
            }
            if (ImeGlobal.imeService.getCandViewWrapper().getCandidateBar() != null) {
                ImeGlobal.imeService.getCandViewWrapper().getCandidateBar().clearSelection();
            }
        } else {
            // A window that is already showing is hidden, so it is not on screen when its handler
            // changes to 1.
            if (ImeGlobal.floatingWindowHolder != null && ImeGlobal.floatingWindowHolder.isWindowShowing()) {
                ImeGlobal.floatingWindowHolder.hidePopup();
            }
            ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 1);
            if (ImeGlobal.imeService.getCandViewWrapper().getCandidateBar() != null) {
                ImeGlobal.imeService.getCandViewWrapper().getCandidateBar().selectItem(itemIndex);
            }
        }
        // After last input type 36, the window is shown 100 ms later through the controller's
        // handler. Every other type shows it at once.
        if (this.inputState.lastType == 36) {
            postDelayedRunnable(new Runnable() {
                public void run() {
                    AppMethodBeat.i(144202);
                    ImeGlobal.floatingWindowHolder.showAt(ImeGlobal.imeService.getKeymapViewManager().getKeymapView());
                    AppMethodBeat.o(144202);
                }
            }, 100L);
        } else {
            ImeGlobal.floatingWindowHolder.showAt(ImeGlobal.imeService.getKeymapViewManager().getKeymapView());
        }
        AppMethodBeat.o(144052);
    }

    /**
     * Returns true when it acted on the request, which stops commitPair. It returns false only on
     * the early branch when the search-box flag is off.
     */
    public final boolean tryCloudInput() {
        AppMethodBeat.i(144061);
        boolean vivoFloat = QueryEncoder.supportsFloat(this.imeService);
        // This early branch covers an editor that neither matches the search box package nor
        // supports float, and any case where float content is already showing.
        if (!SearchBoxConfig.isCurrentPackageMatched() && !vivoFloat || FloatViewManager.getInstance().isContentShowing()) {
            // With the flag set, the search page opens (route 48, no text) tagged as an automatic
            // candidate source, and the request counts as handled.
            if (SearchBoxConfig.isFlagSet()) {
                SearchSourceHolder.setSrc(new CSrc(CSrc.SubdivisionSource.CAND, CSrc.InputType.AUTO));
                ActivityRouter2.navigate((Context) this.imeService, (byte) 48, (String) null);
                AppMethodBeat.o(144061);
                return true;
            }
            AppMethodBeat.o(144061);
            return false;
        }
        // Counter 430 and statistic 34 are bumped before the key, whichever path follows.
        if (ImeGlobal.abTestConfig != null) {
            ImeGlobal.abTestConfig.incrementBufferValue((short) 430);
        }
        StatisticsManager.getInstance().addCount(34);
        // With float support, key 39 is sent only when the app's own package name is the literal
        // shown; otherwise it is sent unconditionally. The method returns true even when no key
        // was sent.
        if (vivoFloat) {
            if ("com.baidu.input_vivo".equals(AppConfig3.getPackageName2())) {
                handleKeyPress2(39);
            }
        } else {
            handleKeyPress2(39);
        }
        AppMethodBeat.o(144061);
        return true;
    }

    /**
     * Closes every hint window: the current one, the previous one through dismissPrevState, each
     * queued one, and the keyboard view's popup. popupActive and active2 are cleared first.
     */
    public final void hideCandidateView2() {
        AppMethodBeat.i(144093);
        if (this.inputState2 != null) {
            this.inputState2.popupActive = false;
        }
        this.active2 = false;
        if (this.currentTask != null) {
            this.currentTask.dismissHint(true);
        }
        dismissPrevState();
        if (this.pendingQueue != null) {
            for (ImeState next : this.pendingQueue) {
                if (next != null) {
                    next.dismissHint(true);
                }
            }
        }
        // The negated chain requires the service, its keyboard view and a showing popup before
        // dismissPopup runs.
        if (!(this.imeService == null || this.imeService.keyboardView == null || !this.imeService.keyboardView.isPopupShowing())) {
            this.imeService.keyboardView.dismissPopup();
        }
        AppMethodBeat.o(144093);
    }

    /**
     * The input listener flushes its pending input; nothing else is touched here.
     */
    public final void flushSession() {
        AppMethodBeat.i(144179);
        getCandidateController().flushInput();
        AppMethodBeat.o(144179);
    }

    /**
     * Goes through closeCandidates to closeInput(false), the full reset that also finishes
     * composing.
     */
    public void closeKeyboardTask() {
        AppMethodBeat.i(144042);
        closeCandidates();
        AppMethodBeat.o(144042);
    }

    /**
     * Acts only while isRtl holds. cachedSkinTag is cleared and the smart predictor's refreshState
     * runs; if the tag is still null afterwards, restoreSession ends the RTL state and resets the
     * input.
     */
    public final void resetComposition() {
        AppMethodBeat.i(144109);
        if (ImeGlobal.isRtl) {
            ImeGlobal.cachedSkinTag = null;
            this.imeService.getSmartPredictor().refreshState();
            if (ImeGlobal.cachedSkinTag == null) {
                restoreSession();
            }
        }
        AppMethodBeat.o(144109);
    }

    /**
     * Tells the input listener to show candidates, then hides the status icon if a press count is
     * pending and zeroes the count.
     */
    public final void endComposition() {
        AppMethodBeat.i(144019);
        showCandidates();
        if (this.pressCount != 0) {
            this.imeService.hideStatusIcon();
        }
        this.pressCount = 0;
        AppMethodBeat.o(144019);
    }

    /**
     * keyboardMode is not read. Every call stops and releases the SettingsHolder while it is
     * active, and handleFunctionKey calls it for each function key that passes its filters.
     */
    public final void onKeyboardChanged(int keyboardMode) {
        AppMethodBeat.i(144055);
        if (SettingsHolder.getInstance().isActive()) {
            SettingsHolder.getInstance().stop();
            SettingsHolder.getInstance().release();
        }
        AppMethodBeat.o(144055);
    }

    /**
     * Ends the current input and clears every candidate and popup state it touched. flag true
     * (hideComposing) keeps the composing text: it skips finishComposing, the candidate manager's
     * restore and the key-4 resets at the end. closeCandidates passes false.
     */
    public final void closeInput(boolean flag) {
        AppMethodBeat.i(144039);
        PanelController2 candidateControlPanel = this.imeService.keyboardView.hwController;
        // The handwriting panel controller closes only while feature 72 is on and 73 is off; with
        // 73 on it stays open.
        if (candidateControlPanel != null && ImeGlobal.featureFlags[72] && !ImeGlobal.featureFlags[73]) {
            candidateControlPanel.dismiss();
        }
        if (this.cloudPanel != null) {
            this.cloudPanel.resetCounters();
        }
        // Feature 4 is cleared before updateCursor runs, so updateCursor already reads it as
        // false. Feature 11 then copies feature 73.
        ImeGlobal.featureFlags[4] = false;
        getCandidateController().updateCursor();
        ImeGlobal.featureFlags[10] = false;
        ImeGlobal.featureFlags[11] = ImeGlobal.featureFlags[73];
        // clearInputState runs while pendingText still holds its value, because it uses that value
        // to decide whether to clear the composing text. The field is nulled only afterwards.
        clearInputState();
        this.pendingText = null;
        getCandidateController().clearCandidates();
        // Composing text is finished and the candidate manager restored only on a full close, and
        // only when the manager is not pinned.
        if (!flag && !this.candidateManager.isPinned()) {
            finishComposing();
            this.candidateManager.restore();
        }
        getPanelManager().reset();
        SettingsHolder.getInstance().clear();
        SmsHintBar.getInstance().setPressed(false);
        ImeGlobal.imeService.getSmartPredictor().onClear();
        // The service's pending task, if there is one, is cancelled along with the input.
        if (this.imeService.pendingTask != null) {
            this.imeService.pendingTask.cancel();
        }
        // The candidate view wrapper is cleared only when the candidate bar is enabled and the
        // font option checked through ImeGlobal is off.
        if (this.inputState2.candidateBarEnabled && !ImeGlobal.isSimejiFontEnabled()) {
            this.imeService.getCandViewWrapper().clear();
        }
        // Mode 1 empties whichever view holds the candidates: the floating keyboard when it shows,
        // otherwise the docked one. Mode 2 empties the wrapper. Both modes reset the wrapper's
        // input mode to 0.
        if (ImeGlobal.keyboardMode == 1) {
            if (this.imeService.floatingKeyboard.isShowing()) {
                this.imeService.floatingKeyboard.setCandidates((String[]) null);
            } else {
                this.imeService.keyboardView.setCandidates((String[]) null);
            }
            this.imeService.getCandViewWrapper().setInputMode((byte) 0, true);
        } else if (ImeGlobal.keyboardMode == 2) {
            this.imeService.getCandViewWrapper().setCandidates((String[]) null);
            this.imeService.getCandViewWrapper().setInputMode((byte) 0, true);
        }
        getCandidateController().endBatch();
        this.imeService.changeCandState(false);
        // scheduleRefresh runs only when the input ended in the RTL state. That state and
        // cachedSkinTag are then cleared for the next input.
        if (ImeGlobal.isRtl) {
            getCandidateController().scheduleRefresh();
        }
        ImeGlobal.cachedSkinTag = null;
        ImeGlobal.isRtl = false;
        // The input ends: the hard-keyboard popup tracker forgets its popup and drag.
        ImeStatsCollector.getInstance().reset();
        // The cloud items and the last submitted words are cleared on a pool thread, so this work
        // may finish after closeInput has returned.
        ThreadPool2.getExecutor().execute(new Runnable() {
            public void run() {
                AppMethodBeat.i(144204);
                CloudDataManager.getInstance().clearItems();
                CloudDataManager.lastSubmitWords = null;
                AppMethodBeat.o(144204);
            }
        });
        CandidateFilter.getInstance().clear();
        // Key 4 (refreshKeyboardView) runs only on a full close: in mode 1 when the input state
        // holds any lock, in mode 2 when the hard keyboard modifier is still active. The modifier
        // is checked here, before the line below clears it.
        if (!flag) {
            if (ImeGlobal.keyboardMode == 1) {
                getCandidateController().setPreference((String) null, true);
                if (this.inputState.isLockedAny()) {
                    KeyboardPanel.forceRefresh = true;
                    handleKeyPress2(4);
                }
            } else if (ImeGlobal.keyboardMode == 2 && ModuleManager2.get(ConfigService.class).getModifierState().isActive()) {
                handleKeyPress2(4);
            }
        }
        // The hard keyboard's modifier (Alt chord) state is cleared when the input ends.
        ModuleManager2.get(ConfigService.class).getModifierState().setActive(false);
        ImeGlobal.featureFlags[9] = false;
        SettingsHolder.getInstance().clear();
        if (!(ImeGlobal.imeService.getCandViewWrapper() == null || ImeGlobal.imeService.getCandViewWrapper().getCandidateBar() == null)) {
            ImeGlobal.imeService.getCandViewWrapper().getCandidateBar().resetPosition();
        }
        // extraMode 0 is the value that makes handleCoreString close the task instead of
        // committing.
        this.inputState.extraMode = 0;
        if (SettingsManager2.getInstance().isEmoticonEnabled() && this.imeService.getCandViewWrapper().getCandidateBar() != null) {
            // The emoticon row is the candidate bar itself (its emoticon/emoji items): emptied here.
            this.imeService.getCandViewWrapper().getCandidateBar().setCandidates((List) null);
            EmojiTextRenderer.reset();
        }
        // The candidate manager is told its candidates are gone, and it is given the provider
        // chain.
        this.candidateManager.updateCandidates(false, this.chain);
        // flushGesture refreshes the suggestion bar if it changed while shown.
        flushGesture();
        EasterEggData.getInstance().clear();
        // Candidate state type 6 carries its own popup window, which is closed here.
        if (ImeGlobal.imeService.getCurentState() != null && ImeGlobal.imeService.getCurentState().getType() == 6) {
            ((CandidateViewProvider) ImeGlobal.imeService.getCurentState()).getPopupWindow().dismiss();
        }
        AppMethodBeat.o(144039);
    }

    /**
     * closeInput(false) is the full close, used by closeKeyboardTask and several function keys.
     */
    public final void closeCandidates() {
        AppMethodBeat.i(144038);
        closeInput(false);
        AppMethodBeat.o(144038);
    }

    /**
     * Whether keyEventA's key may show a character hint, decided by the skin. With layers, the
     * key's node decides; without layers, its key area and the skin's region flags decide.
     */
    public final boolean canCommitKey() {
        AppMethodBeat.i(144132);
        KeyboardSkin skinData = ImeGlobal.skinConfigHolder.skin;
        // A skin with layers reads the key's node by index. A node with no value allows any area;
        // otherwise supports(area) decides. A missing holder or node table gives false.
        if (skinData.layerCount > 0) {
            boolean canCommit = false;
            try {
                if (CandidateHolderProvider.getInstance() != null && CandidateHolderProvider.getInstance().getNodes() != null) {
                    KeyNode ni = CandidateHolderProvider.getInstance().getNodes()[this.keyEventA.index];
                    canCommit = ni.value != null ? ni.supports(this.keyEventA.keyArea) : true;
                }
            } catch (IndexOutOfBoundsException e) {
                // key index outside the node table: the key is treated as not committable
            }
            AppMethodBeat.o(144132);
            return canCommit;
        }
        // Areas 5, 6 and 7 never commit. Areas 0 to 4 commit only when the skin's region flag for
        // that area is nonzero, and any other area always commits. For example, area 3 with
        // regionFlags[3] equal to 0 gives false, and area 8 gives true.
        if (!(this.keyEventA.keyArea == 6 || this.keyEventA.keyArea == 5 || this.keyEventA.keyArea == 7)) {
            if (this.keyEventA.keyArea == 0 && skinData.regionFlags[0] == 0) {
                AppMethodBeat.o(144132);
                return false;
            } else if (this.keyEventA.keyArea == 4 && skinData.regionFlags[4] == 0) {
                AppMethodBeat.o(144132);
                return false;
            } else if (this.keyEventA.keyArea == 3 && skinData.regionFlags[3] == 0) {
                AppMethodBeat.o(144132);
                return false;
            } else if (this.keyEventA.keyArea == 2 && skinData.regionFlags[2] == 0) {
                AppMethodBeat.o(144132);
                return false;
            } else if (this.keyEventA.keyArea != 1 || skinData.regionFlags[1] != 0) {
                AppMethodBeat.o(144132);
                return true;
            } else {
                AppMethodBeat.o(144132);
                return false;
            }
        }
        AppMethodBeat.o(144132);
        return false;
    }

    /**
     * Sends core key 57345 (0xE001) while feature 4 or 9 is on or FeatureSwitch3 is enabled, then
     * closes the keyboard task. Keys 5, 46 and 92 reach it.
     */
    @Deprecated
    public void onDeprecatedReset() {
        AppMethodBeat.i(144043);
        if (ImeGlobal.featureFlags[4] || ImeGlobal.featureFlags[9] || FeatureSwitch3.isFeatureEnabled()) {
            IptCoreManager.getInstance().sendKey(57345, 0);
        }
        closeKeyboardTask();
        AppMethodBeat.o(144043);
    }

    /**
     * Shows the hint of the key just pressed (its character, label or hex digit) or clears it: a
     * zero code clears the hint and ends composing.
     */
    public final void handleKeyInput() {
        AppMethodBeat.i(144098);
        if (this.keyEventA.code == 0) {
            setHint((String) null, true);
            this.composing = false;
        } else {
            // The top byte of the key code (mask 0xFF0000) selects the kind of hint: 0 a
            // character, 0x10000 (65536) a label, 0xB0000 (720896) a hex digit.
            int flags = this.keyEventA.code & 16711680;
            int code = -1;
            // With no lock held, the current keymap may remap the key by index and area. A result
            // of -1 means the keymap gives no code, and the key's own code is used instead.
            if (!this.inputState.isLockedAny() && ImeGlobal.imeService.keyboardView.currentKeymap != null) {
                code = ImeGlobal.imeService.keyboardView.currentKeymap.mapKeyCode(this.keyEventA.index, this.keyEventA.keyArea);
            }
            if (code == -1) {
                code = this.keyEventA.code;
            }
            // Only the low 16 bits are the character: code 0xB0041 gives keyCode 0x41.
            int keyCode = code & 65535;
            // In floating mode, a key the input listener accepts is treated as a plain character:
            // hint mode returns to 0, the key's full code is used and the kind drops to 0.
            if (this.inputState.isFloatingMode() && getCandidateController().handleKeyCode(this.keyEventA, flags)) {
                this.inputMode = 0;
                keyCode = this.keyEventA.code;
                flags = 0;
            }
            // Hints are off when the manager disables them, when input mode is not 0, or when the
            // key is marked handled. Each of these cases clears the hint with forced close.
            if (!this.inputState2.keyHintEnabled || this.inputMode != 0 || this.keyEventA.isHandled) {
                setHint((String) null, true);
            } else {
                boolean showHint = false;
                String hint = null;
                if (flags == 0) {
                    // A character hint needs a nonzero code, a committable key area, and no
                    // candidate waiting for selection (isCandidateSelectable).
                    if (keyCode != 0 && canCommitKey() && !isCandidateSelectable()) {
                        // In input types 38 and 39, the keys of area 2 show a mapped character
                        // instead of the letter.
                        if ((this.inputState.currentType == 38 || this.inputState.currentType == 39) && this.keyEventA.keyArea == 2) {
                            if (this.inputState.currentType == 38) {
                                if (BopomofoKeyMapper.keyCodeMap != null) {
                                    // Type 38 maps through BopomofoKeyMapper's table when one
                                    // exists, keeping the code when the table has no entry for it.
                                    keyCode = BopomofoKeyMapper.keyCodeMap.get(keyCode, keyCode);
                                }
                            } else if (keyCode - 97 < CHAR_MAP.length && keyCode - 97 >= 0) {
                                keyCode = CHAR_MAP[keyCode - 97];
                            }
                            hint = String.valueOf((char) keyCode);
                            showHint = true;
                        } else {
                            // Lowercase letters show in uppercase while shift state is 1 or 2: 'a'
                            // (97) becomes 'A' (65) by subtracting 32.
                            if (keyCode >= 97 && keyCode <= 122 && (this.keyEventA.shiftState == 2 || this.keyEventA.shiftState == 1)) {
                                keyCode -= 32;
                            }
                            hint = String.valueOf((char) keyCode);
                            showHint = true;
                        }
                    }
                } else if (flags == 65536) {
                    // Label keys show the key's label text as it stands.
                    hint = this.keyEventA.label;
                    showHint = true;
                } else if (flags == 720896 && !isCandidateSelectable()) {
                    // Hex keys show the digit for their low four bits: keyCode 0x1A gives index
                    // 10, which is 'A'.
                    hint = String.valueOf(HEX_DIGITS[keyCode & 15]);
                    showHint = true;
                }
                // A hint is shown only when one was built and no voice result dialog is on screen;
                // otherwise the hint is cleared with forced close.
                if (!showHint || !isVoiceDialogAbsent()) {
                    setHint((String) null, true);
                } else {
                    setHint(String.valueOf(hint), false);
                }
            }
        }
        AppMethodBeat.o(144098);
    }

    /**
     * Dismisses the suggestion bar's cards while the bar is on screen. handleFunctionKey calls it
     * when the float window shows, and handleCoreString calls it when the toolbar is active.
     */
    public final void handleAction() {
        AppMethodBeat.i(144123);
        if (hasGestureView()) {
            getCandidateList().dismissCards();
        }
        AppMethodBeat.o(144123);
    }

    /**
     * Shows the handwriting helper popup only when the keyboard view can show a popup and the
     * candidate bar measures to a positive size.
     */
    public final void tryShowPopup() {
        AppMethodBeat.i(144095);
        if (ImeGlobal.imeService.keyboardView == null || !ImeGlobal.imeService.keyboardView.canShowPopup(false)) {
            AppMethodBeat.o(144095);
            return;
        }
        if (ImeGlobal.imeService.getCandViewWrapper().getCandBar().measure(true) > 0 && this.handwriteHelper != null) {
            this.handwriteHelper.show();
        }
        AppMethodBeat.o(144095);
    }

    /**
     * Only mode 1 does anything: it is stored as the service's pendingMode, and other values are
     * ignored.
     */
    public void applyMode(int mode) {
        if (mode == 1) {
            ImeService service = ImeGlobal.imeService;
            if (service != null) {
                service.pendingMode = 1;
            }
        }
    }

    /**
     * removeCallbacksAndMessages(null) drops every runnable this controller posted before the
     * handler is released.
     */
    public void clearHandler() {
        AppMethodBeat.i(144156);
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        this.handler = null;
        AppMethodBeat.o(144156);
    }

    /**
     * Clears the composing text through commitText7(null) in up to three cases, each checked on
     * its own, so one call can clear it more than once. The cases are: pending text outside
     * editing mode (unless type 17 is in full sub-mode or the candidate manager is busy); type 33
     * editing with an active candidate window; and a visible corpus edit layout with an expanded
     * panel.
     */
    public void clearInputState() {
        AppMethodBeat.i(144041);
        if (!this.inputState2.editingMode && this.pendingText != null && (this.inputState.currentType != 17 || this.inputState.getSubMode() != InputModeController.SUB_MODE_FULL)) {
            if (!this.candidateManager.isBusy()) {
                commitText7((String) null);
            }
        }
        if (this.inputState2.editingMode && this.inputState.currentType == 33 && this.candidateWindow != null && this.candidateWindow.isActive()) {
            commitText7((String) null);
        }
        if (CorpusEditorState.getEditLayout() != null && CorpusEditorState.getEditLayout().getVisibility() == View.VISIBLE && getPanelManager().isExpanded()) {
            commitText7((String) null);
        }
        AppMethodBeat.o(144041);
    }

    /**
     * Dismisses the more-candidates dialog if one was made; the reference is kept.
     */
    public void clearCandidateState() {
        AppMethodBeat.i(144064);
        if (this.moreCandView != null) {
            this.moreCandView.dismissDialog();
        }
        AppMethodBeat.o(144064);
    }

    /**
     * Dismisses the controller's dialog when it is showing. Unlike release, this keeps the
     * reference, so showPendingDialog can show the dialog again.
     */
    public final void dismissDialog() {
        AppMethodBeat.i(144141);
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        AppMethodBeat.o(144141);
    }

    /**
     * The equals check covers the case where nextTask and currentTask are the same view; without
     * it, the hint just shown would be closed.
     */
    public final void dismissPrevState() {
        AppMethodBeat.i(144073);
        if (!(this.nextTask == null || this.nextTask.equals(this.currentTask) || !this.nextTask.isPopupShowing())) {
            this.nextTask.dismissHint(true);
        }
        AppMethodBeat.o(144073);
    }

    /**
     * closeInput(true) is the close that leaves the composing text in the editor.
     */
    public final void hideComposing() {
        AppMethodBeat.i(144086);
        closeInput(true);
        AppMethodBeat.o(144086);
    }

    /**
     * Runs when the input window gains or loses focus; showPanelNow passes true. A gain refreshes
     * the keyboard views. Then the candidate bar and the input bar are brought up to date, and one
     * window flag pattern can close the input.
     */
    public final void onWindowFocus(boolean focus) {
        AppMethodBeat.i(144025);
        if (focus) {
            // Mode 1 refreshes the floating keyboard when it shows, otherwise it relayouts the
            // docked view. Mode 2 refreshes only a showing floating keyboard, and only on a
            // tablet.
            int type = ImeGlobal.keyboardMode;
            if (type != 1) {
                if (type == 2 && DeviceRomInfo.isTablet() && this.imeService.floatingKeyboard.isShowing()) {
                    this.imeService.floatingKeyboard.refresh();
                }
            } else if (this.imeService.floatingKeyboard.isShowing()) {
                // delayRefresh is one-shot: it is cleared, and the refresh is posted 10 ms later
                // instead of running now.
                if (this.inputState2.delayRefresh) {
                    this.inputState2.delayRefresh = false;
                    this.imeService.floatingKeyboard.postInvalidate(10L);
                } else {
                    this.imeService.floatingKeyboard.refresh();
                }
            } else {
                this.imeService.keyboardView.refreshLayout();
            }
        }
        if (this.inputState2.candidateBarEnabled) {
            if (SettingsManager2.getInstance().isFloatingEnabled()) {
                if (DeviceRomInfo.isTablet() || ImeGlobal.isInSkinMode()) {
                    this.imeService.getCandViewWrapper().update();
                } else if (!this.imeService.floatingKeyboard.isShowing() || (ImeGlobal.screenWidthBase + ImeGlobal.statusBarHeight) - this.imeService.floatingKeyboard.getTopOffset() >= 5) {
                    this.imeService.getCandViewWrapper().update();
                }
            } else {
                this.imeService.getCandViewWrapper().update();
            }
        } else if (this.inputState.isLockedAny() && (SettingsManager2.getInstance().getCandidateStyle() == 2 || SettingsManager2.getInstance().isEmoticonEnabled())) {
            this.imeService.getCandViewWrapper().update();
        }
        // A restart request clears bit 0x10 of windowFlags (& -17), starts the runner and returns,
        // skipping the input bar and the close check below.
        if (this.inputState2.needsRestart) {
            CandidateManager candidateShownState = this.inputState2;
            candidateShownState.windowFlags = candidateShownState.windowFlags & -17;
            this.imeService.startRunner(0);
            AppMethodBeat.o(144025);
            return;
        }
        // In editing mode or extraMode 3, the input bar is refreshed if it shows on an anchored
        // keyboard with the chain enabled; otherwise it is paused.
        if (this.inputState2.editingMode || this.inputState.extraMode == 3) {
            if (this.chain.isEnabled() && this.currentState != null && this.currentState.isShowing() && this.imeService.keyboardView.getAnchor() != null) {
                this.currentState.refresh();
            }
        } else if (this.currentState != null) {
            this.currentState.pause();
        }
        // Closes the input when bit 2 is set and bit 16 is clear: windowFlags 2 closes, 18 does
        // not.
        if ((this.inputState2.windowFlags & 18) == 2) {
            closeInput(false);
        }
        AppMethodBeat.o(144025);
    }

    /**
     * Ends the RTL state. When neither inline nor composing mode holds, input is reset and the
     * listener commits its pending text. Without RTL nothing happens.
     */
    public final void restoreSession() {
        AppMethodBeat.i(144110);
        if (ImeGlobal.isRtl) {
            ImeGlobal.isRtl = false;
            if (!ComposingModeManager.isInlineMode() && !ComposingModeManager.isComposing()) {
                resetAll(true);
                getCandidateController().commitPending();
            }
        }
        AppMethodBeat.o(144110);
    }

    /**
     * While locked, a shown floating keyboard is collapsed, laid out, has its popup dismissed and
     * is refreshed. Otherwise an enabled candidate bar is laid out and updated after
     * cachedFontSize is set to 1.
     */
    public final void refreshCandidates() {
        AppMethodBeat.i(144149);
        if (this.inputState.isLockedAny()) {
            if (this.imeService.floatingKeyboard.isShowing()) {
                this.imeService.floatingKeyboard.setExpanded(false);
                this.imeService.floatingKeyboard.updateLayout();
                if (this.imeService.floatingKeyboard.getPopupController() != null) {
                    this.imeService.floatingKeyboard.getPopupController().dismiss();
                }
                this.imeService.floatingKeyboard.refresh();
            }
        } else if (this.inputState2.candidateBarEnabled) {
            this.imeService.getCandViewWrapper().updateLayout();
            ImeGlobal.cachedFontSize = 1;
            this.imeService.getCandViewWrapper().update();
        }
        AppMethodBeat.o(144149);
    }

    /**
     * Clears the clipboard monitor's record time and refreshes the candidate header, unless the
     * current keymap is the tiny voice view. processInputKey and handleEnterKey call it first.
     */
    public void updateCloudState() {
        AppMethodBeat.i(144100);
        SoftKeyboardView softKeyboard = ImeGlobal.imeService.keyboardView;
        boolean cloudMode = softKeyboard != null && CardUtilsKt.isTinyVoiceView(softKeyboard.currentKeymap);
        if (ClipboardMonitor.hasActiveRecordTime() && !cloudMode) {
            ClipboardMonitor.clearLastRecordTime();
            if (ImeGlobal.imeService.getCandViewWrapper() != null) {
                ImeGlobal.imeService.getCandViewWrapper().refreshHeader();
            }
        }
        AppMethodBeat.o(144100);
    }

    /**
     * Pauses the input bar if there is one. commitText7 calls it before it writes composing text.
     */
    public final void hidePopup() {
        AppMethodBeat.i(144118);
        if (this.currentState != null) {
            this.currentState.pause();
        }
        AppMethodBeat.o(144118);
    }

    public static final JoinPoint.StaticPart FINISH_COMPOSING_SITE = null;
    public static final JoinPoint.StaticPart CONNECTION_CALL_SITE = null;
    public static final JoinPoint.StaticPart EDITOR_CALL_SITE = null;
    public static final JoinPoint.StaticPart EMPTY_KEY_I = null;
    public static final JoinPoint.StaticPart EMPTY_KEY_J = null;
    public static final JoinPoint.StaticPart EMPTY_KEY_K = null;
    public static final JoinPoint.StaticPart EMPTY_KEY_L = null;
    public static final JoinPoint.StaticPart EMPTY_KEY_M = null;
    /**
     * Whether candidates are to stay. processInputKey sets it from shouldCommitOnKey and hands it
     * to setFlags, a rejected engine key clears it, and handleCoreString sets it true.
     */
    public boolean candidateShown;
    public boolean panelShown;
    public CandidateView3 candList;
    /**
     * stopSpeech stops it when present.
     */
    public AnchorProvider keyboardHelper;
    /**
     * Receives the old and the new input bar each time switchState replaces the bar; set through
     * setCandidateHolder.
     */
    public PairCallback pairCallback;
    /**
     * The edit panel's select mode: while on, the arrow keys are sent with shift and the
     * select-to-start/end keys grow the selection (the edit panel enables its arrows then).
     */
    public boolean composing2;
    public PopupControl popupControl;
    public CandidateHolder candidateHolder;
    /**
     * Created on first use by keys 21 and 24 and reused after that; release cancels and drops it.
     */
    public CursorState candidateTask;
    public boolean hasPendingInput;
    public TextResourceProvider eventRouter;

    /**
     * Ends composing in the editor. With feature 73 and a hard keyboard bar, the bar commits and
     * the method returns without touching the connection or the switches.
     */
    public final void finishComposing() {
        AppMethodBeat.i(144031);
        // Option 2494 is cleared before either path runs.
        ImeGlobal.abTestConfig.putBoolean(2494, false);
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
        // Without a current connection nothing is finished, but the switch refresh below still
        // runs.
        if (service != null && service.getCurrentInputConnection() != null) {
            InputConnection ic = this.imeService.getCurrentInputConnection();
            JoinPoint invocation = JoinPointFactory.newInvoker(FINISH_COMPOSING_SITE, this, ic);
            Boxing.unboxBoolean(finishComposingTextSafe(this, ic, invocation, InputConnectionAspect.aspectOf(), (Invocable) invocation, ic));
        }
        // refreshSwitches runs unless option 2439 is set.
        if (!ImeGlobal.abTestConfig.getBoolean(2439)) {
            ImeGlobal.refreshSwitches();
        }
        AppMethodBeat.o(144031);
    }

    /**
     * Hides the handwriting view only when the input state's panel type is 4 and every object on
     * the way exists.
     */
    public final void closeCandidateView() {
        AppMethodBeat.i(144143);
        if (!(this.inputState == null || this.imeService == null || this.imeService.inputView == null || this.inputState.getPanelType() != 4)) {
            this.imeService.inputView.hideHandwritingView();
        }
        AppMethodBeat.o(144143);
    }

    /**
     * Only a positive inputMode is reset: it drops to 0, composing is finished and the listener's
     * state is cleared. A value of 0 or below leaves everything as it is.
     */
    public final void cancelKeyboardTask() {
        AppMethodBeat.i(144083);
        if (this.inputMode > 0) {
            this.inputMode = 0;
            finishComposing();
            getCandidateController().clearState();
        }
        AppMethodBeat.o(144083);
    }

    public void refreshKeyboardView() {
        AppMethodBeat.i(144180);
        // The three branches are exclusive: hide candidates while the more-candidates view shows
        // with a PopupController4 popup (the accessibility one), reset them when any lock is held,
        // and otherwise reload the skin.
        if (this.imeService.moreCandView != null && this.imeService.moreCandView.isShowing() && (this.imeService.moreCandView.getPopup() instanceof PopupController4) && DeviceRomInfo.isActive()) {
            SoftPopupManager.getInstance().hide();
            getCandidateController().hideCandidates();
        } else if (this.inputState.isLockedAny()) {
            getCandidateController().resetCandidates();
        } else {
            getCandidateController().reloadSkin();
        }
        // The focus refresh is posted to the main handler, so it runs after this call and after
        // the skin or candidate change above.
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

    /**
     * Runs processInputKey for keyEventB with no motion event, as refreshLayout does for a key
     * pending in mode 2.
     */
    public final boolean dispatchEmptyTouch() {
        AppMethodBeat.i(144101);
        boolean dispatchTouch = processInputKey((MotionEvent) null);
        AppMethodBeat.o(144101);
        return dispatchTouch;
    }

    public PopupControl getPopupControl() {
        return this.popupControl;
    }

    /**
     * Handles keyEventB when it is an action key, then resets it, whatever it was.
     */
    public final void handleEnterKey() {
        AppMethodBeat.i(144159);
        updateCloudState();
        int keyCode = this.keyEventB.code;
        // 0x0F0000 in the high bits marks an action key; the low 16 bits hold its code
        boolean actionKey = (16711680 & keyCode) == 983040;
        int actualCode = keyCode & 65535;
        // Action codes 36 and 38 are left alone here. For example, 983080 (0xF0028) is action key
        // 40, which clears the composing text.
        if (actionKey && actualCode != 36 && actualCode != 38) {
            if (actualCode == 40) {
                // Setting the composing text to empty with cursor 0 removes what was being
                // composed; the Latin bridge then drops its own copy.
                InputConnection ic2 = imeService.getCurrentInputConnection();
                if (ic2 != null) {
                    JoinPoint invocation = JoinPointFactory.newInvoker(EMPTY_KEY_M, this, ic2, "", Boxing.boxInt(0));
                    Boxing.unboxBoolean(setComposingTextSafe(this, ic2, "", 0, invocation, InputConnectionAspect.aspectOf(), (Invocable) invocation, ic2, "", 0));
                    LatinInputBridge.getInstance().clearComposing();
                }
                // The candidate wrapper is shown, the manager refreshes, and cachedFontSize
                // returns to 1.
                imeService.getCandViewWrapper().setShown(true);
                candidateManager.refreshCandidates();
                ImeGlobal.cachedFontSize = 1;
            } else {
                // Other action codes run as function keys with user false.
                handleKeyPress2(actualCode);
            }
        }
        this.keyEventB.reset();
        AppMethodBeat.o(144159);
    }

    public TextResourceProvider getEventRouter() {
        return this.eventRouter;
    }

    /**
     * Sends the hard keyboard keys of handleFunctionKey to the text edit controller. Values 1, 7,
     * 31, 72, 76, 77 and 84 count as handled and make handleFunctionKey return false. Value 4
     * redoes but returns false, so key 4 still runs. Any other value is ignored.
     */
    public final boolean handleHardKey(int value) {
        boolean handled = false;
        AppMethodBeat.i(144049);
        TextEditController textEditor = ModuleManager2.get(ConfigService.class).getDataProvider();
        // Value 1 sets the session composer's mode to 0 and refreshes the keyboard.
        if (value == 1) {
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
                                // Value 77 clears the buffer while composing, otherwise resets the
                                // controller.
                                if (textEditor.isComposing()) {
                                    textEditor.clearBuffer();
                                } else {
                                    textEditor.reset();
                                }
                                handled = true;
                            }
                        } else {
                            // Value 76 moves the cursor left while animating, otherwise pauses.
                            if (textEditor.isAnimating()) {
                                textEditor.moveCursorLeft();
                            } else {
                                textEditor.pause();
                            }
                            handled = true;
                        }
                    } else {
                        // Value 84 copies when the controller is full, otherwise shows it and logs
                        // the input-type button.
                        if (textEditor.isFull()) {
                            textEditor.copy();
                        } else {
                            textEditor.show();
                            ServiceLocator5.of(StreamStats.class).logWithMap("BICPageHkFloatBar", "BISEventClick", "BIEElementHardFloatbarInputTypeBtn", null);
                        }
                        handled = true;
                    }
                } else {
                    // Value 72 cuts while locked, otherwise pastes and logs the voice button.
                    if (textEditor.isLocked()) {
                        textEditor.cut();
                    } else {
                        textEditor.paste();
                        ServiceLocator5.of(StreamStats.class).logWithMap("BICPageHkFloatBar", "BISEventClick", "BIEElementHardFloatbarVoiceBtn", null);
                    }
                    handled = true;
                }
            } else {
                // Value 31 undoes when there is a selection, otherwise deletes before the cursor
                // and logs the logo button.
                if (textEditor.hasSelection()) {
                    textEditor.undo();
                } else {
                    textEditor.deleteBefore();
                    ServiceLocator5.of(StreamStats.class).logWithMap("BICPageHkFloatBar", "BISEventClick", "BIEElementHardFloatbarLogoBtn", null);
                }
                handled = true;
            }
        } else {
            // Value 7 moves the cursor right when the controller is empty, otherwise clears its
            // selection.
            if (textEditor.isEmpty()) {
                textEditor.moveCursorRight();
            } else {
                textEditor.clearSelection();
            }
            handled = true;
        }
        // keyEventB is reset only for a handled value.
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
        // Nothing happens while the emotion scene is the current panel.
        if (conditionA && conditionB && !(ImeGlobal.imeService.inputView.currentPanel instanceof EmotionScene)) {
            Announcement popupView = ImeGlobal.floatingWindowHolder;
            // A showing floating window also blocks the update.
            if (popupView == null || !popupView.isWindowShowing()) {
                // With the search service on and the AB switch off, the bar takes only its search
                // update. Otherwise the provider is hidden in extraMode 3 or refreshed, and the
                // bar is updated with bInput.
                if (!ImeGlobal.imeService.isSearchServiceOn() || ImeGlobal.isAbTestEnabled()) {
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
     * True only while a candidate shows or the window is resized, and only for keys 7, 31, 61455,
     * 61456 and 82; handleFunctionKey then returns false without acting. Any other key, or the
     * same keys at other times, gives false.
     */
    public boolean isSystemKey(int keyCode) {
        boolean uiBlocking = ImeGlobal.isShowingCandidate || ImeGlobal.isWindowResized;
        if (!uiBlocking || (keyCode != 7 && keyCode != 31 && keyCode != 61455 && keyCode != 61456 && keyCode != 82)) {
            return false;
        }
        return true;
    }

    /**
     * Sends a cursor key to the editor and drops it at the text's edges. In select mode
     * (composing2) the edge checks are skipped, and the key is wrapped in a shift down and a shift
     * up.
     */
    public final void sendDelimitedKey(final int keyCode) {
        AppMethodBeat.i(144133);
        InputConnection ic = this.imeService.getCurrentInputConnection();
        if (ic == null) {
            AppMethodBeat.o(144133);
            return;
        }
        // The edge checks read the extracted text with an empty request and run only outside
        // select mode.
        if (!this.composing2) {
            // Any exception in this block, including one from a null extracted text, skips the
            // edge checks, and the key is sent.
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
        // KeyEvent(0, 59) is the down event of KEYCODE_SHIFT_LEFT, so the cursor key extends the
        // selection. The matching up event follows the key.
        if (this.composing2) {
            KeyEvent keyEvent = new KeyEvent(0, 59);
            JoinPoint invocation = JoinPointFactory.newInvoker(EMPTY_KEY_I, this, ic, keyEvent);
            Boxing.unboxBoolean(sendKeyEventSafe(this, ic, keyEvent, invocation, InputConnectionAspect.aspectOf(), (Invocable) invocation, ic, keyEvent));
        }
        sendKeyPress(keyCode);
        if (this.composing2) {
            KeyEvent keyEvent2 = new KeyEvent(1, 59);
            JoinPoint invocation2 = JoinPointFactory.newInvoker(EMPTY_KEY_J, this, ic, keyEvent2);
            Boxing.unboxBoolean(sendKeyDownSafe(this, ic, keyEvent2, invocation2, InputConnectionAspect.aspectOf(), (Invocable) invocation2, ic, keyEvent2));
        }
        AppMethodBeat.o(144133);
    }

    /**
     * Sets composing text the same way the other *Safe helpers make their call. While
     * InputConnectionAspect reports the system connection active, it goes through the secondary
     * wrapper of inputConnection with charSequence and cursor; otherwise it calls connection
     * directly with text and newCursorPosition. Callers pass the same connection and the same
     * values in both places.
     */
    public static final Object setComposingTextSafe(ImeInputController controller, InputConnection connection, CharSequence text, int newCursorPosition, JoinPoint invocation, InputConnectionAspect aspectOf, Invocable methodInvocation, InputConnection inputConnection, CharSequence charSequence, int cursor) {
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

    /**
     * The same choice as setComposingTextSafe, with setComposingFallbackBody as the direct call;
     * the boxed result is returned as an Object.
     */
    public static final Object setComposingTextWithFallback(ImeInputController controller, InputConnection connection, CharSequence text, int newCursorPosition, JoinPoint invocation, InputConnectionAspect aspectOf, Invocable methodInvocation, InputConnection inputConnection, CharSequence charSequence, int cursor) {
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

    /**
     * setSelection through the same choice. deletePairedChar and the select-to-start and
     * select-to-end keys use it.
     */
    public static final Object setSelectionSafe(ImeInputController controller, InputConnection connection, int start, int end, JoinPoint invocation, InputConnectionAspect aspectOf, Invocable methodInvocation, InputConnection inputConnection, int selectionStart, int selectionEnd) {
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

    /**
     * Sends one key event through the same choice. sendKeyPress uses it for the up event, and
     * sendDelimitedKey for the shift down.
     */
    public static final Object sendKeyEventSafe(ImeInputController controller, InputConnection connection, KeyEvent event, JoinPoint invocation, InputConnectionAspect aspectOf, Invocable methodInvocation, InputConnection inputConnection, KeyEvent keyEvent) {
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

    /**
     * Lets the agreement callback start the session on the controller it captured.
     */
    public static void invokeStartInputSession(ImeInputController controller) {
        AppMethodBeat.i(144211);
        controller.startInputSession();
        AppMethodBeat.o(144211);
    }

    /**
     * Key 19 (KEYCODE_DPAD_UP) goes to the float window when mainView is true, otherwise to the
     * candidate view wrapper; both get a null event.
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

    /**
     * Runs a function key as a program call (user false) and returns handleFunctionKey's result.
     * False means a filter, the system-key check or a handler refused the key.
     */
    public final boolean handleKeyPress2(int keyCode) {
        AppMethodBeat.i(144047);
        boolean handled = handleFunctionKey(keyCode, false);
        AppMethodBeat.o(144047);
        return handled;
    }

    /**
     * The input listener's focus-lost handling; key 40 calls it.
     */
    public final void resetCandidates() {
        AppMethodBeat.i(144176);
        getCandidateController().onFocusLost();
        AppMethodBeat.o(144176);
    }

    /**
     * Hides the soft keyboard and marks a pending switch, but only when the keyboard panel has
     * alternate key texts and the candidate list can show tips. With force true this happens now;
     * otherwise it is posted to the main handler. While isArEmotionShowing is true, only a message
     * shows.
     */
    public void hideSoftInput(boolean force) {
        AppMethodBeat.i(144050);
        if (ImeGlobal.imeService.inputView.isArEmotionShowing()) {
            MessageUtils.showMessage(com.baidu.input_vivo.R.string.aremotion_others_function_disable, false);
            AppMethodBeat.o(144050);
            return;
        }
        KeyboardPanel kt = this.imeService.inputView.keyboardPanel;
        if (!(kt == null || kt.keyTextsAlt == null || !this.candList.canShowTips())) {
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
     * Sends a down and an up of keyCode that share one downTime, with the meta state from
     * getComposingFlag. Without a connection nothing is sent.
     */
    public final void sendKeyPress(int keyCode) {
        AppMethodBeat.i(144134);
        InputConnection ic = ImeGlobal.imeService.getCurrentInputConnection();
        if (ic == null) {
            AppMethodBeat.o(144134);
            return;
        }
        long time = SystemClock.uptimeMillis();
        // Device -1 is the virtual keyboard, and flags 6 are FLAG_SOFT_KEYBOARD (2) plus
        // FLAG_KEEP_TOUCH_MODE (4).
        KeyEvent keyEvent = new KeyEvent(time, time, 0, keyCode, 0, getComposingFlag(), -1, 0, 6);
        JoinPoint invocation = JoinPointFactory.newInvoker(EMPTY_KEY_K, this, ic, keyEvent);
        InputConnectionAspect aspectOf = InputConnectionAspect.aspectOf();
        InputConnection inputConnection = ic;
        // The down event goes out first, through sendKeyUpSafe; the up event, with a fresh event
        // time, follows through sendKeyEventSafe.
        Boxing.unboxBoolean(sendKeyUpSafe(this, ic, keyEvent, invocation, aspectOf, (Invocable) invocation, inputConnection, keyEvent));
        KeyEvent keyEvent2 = new KeyEvent(time, SystemClock.uptimeMillis(), 1, keyCode, 0, getComposingFlag(), -1, 0, 6);
        JoinPoint invocation2 = JoinPointFactory.newInvoker(EMPTY_KEY_L, this, ic, keyEvent2);
        Boxing.unboxBoolean(sendKeyEventSafe(this, ic, keyEvent2, invocation2, InputConnectionAspect.aspectOf(), (Invocable) invocation2, inputConnection, keyEvent2));
        AppMethodBeat.o(144134);
    }

    /**
     * Key 11 shows candidates, and any other code (key 10) hides them.
     */
    public final void handleActionKey(int keyCode) {
        AppMethodBeat.i(144178);
        getCandidateController().setShowing(keyCode == 11);
        AppMethodBeat.o(144178);
    }

    /**
     * Closes what the controller shows on screen: the floating window, all voice, the cursor task
     * and the dialogs. tryShowPopup then may show the handwriting helper again.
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
            this.candidateTask = null;
        }
        if (this.moreCandView != null) {
            this.moreCandView.dismissDialog();
        }
        try {
            // Both dismissals share one guard, so an exception from either, such as one from a
            // window that is already gone, is swallowed.
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
                this.dialog = null;
            }
            // The global dialog is dismissed only when its window token has the same hash as the
            // input window's token.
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

    /**
     * Resets both key events. Hard key mode is turned off unless the input state is in floating
     * mode and clearAll is false.
     */
    public final void clearPendingQueues(boolean clearAll) {
        AppMethodBeat.i(144126);
        if (this.keyEventA != null) {
            this.keyEventA.reset();
        }
        if (this.keyEventB != null) {
            this.keyEventB.reset();
        }
        if (!this.inputState.isFloatingMode() || clearAll) {
            getCandidateController().setHardKeyMode(false);
        }
        AppMethodBeat.o(144126);
    }

    /**
     * finishComposingText through the same choice as the other *Safe helpers; finishComposing
     * calls it.
     */
    public static final Object finishComposingTextSafe(ImeInputController controller, InputConnection connection, JoinPoint invocation, InputConnectionAspect aspectOf, Invocable methodInvocation, InputConnection inputConnection) {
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

    /**
     * Sends one key event through the same choice; sendDelimitedKey uses it for the shift up.
     */
    public static final Object sendKeyDownSafe(ImeInputController controller, InputConnection connection, KeyEvent event, JoinPoint invocation, InputConnectionAspect aspectOf, Invocable methodInvocation, InputConnection inputConnection, KeyEvent keyEvent) {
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

    /**
     * Sends one key event through the same choice; sendKeyPress uses it for the down event.
     */
    public static final Object sendKeyUpSafe(ImeInputController controller, InputConnection connection, KeyEvent event, JoinPoint invocation, InputConnectionAspect aspectOf, Invocable methodInvocation, InputConnection inputConnection, KeyEvent keyEvent) {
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

    /**
     * Lets callers outside the instance run refreshKeymap.
     */
    public static void invokeShowKeymapPopup(ImeInputController controller) {
        AppMethodBeat.i(144210);
        controller.refreshKeymap();
        AppMethodBeat.o(144210);
    }

    /**
     * Opens the floating panel whose popup handler is keyCode (22 the clipboard, for one) over the
     * keymap view.
     */
    public final void openPanel(byte keyCode) {
        AppMethodBeat.i(144062);
        // Needs the service and its input view; without them nothing opens.
        if (!(ImeGlobal.imeService == null || ImeGlobal.imeService.inputView == null)) {
            // A reusable holder is hidden if it is showing, gets the new handler, and is shown
            // again.
            if (ImeGlobal.isPopupReusable()) {
                if (ImeGlobal.floatingWindowHolder.isWindowShowing()) {
                    ImeGlobal.floatingWindowHolder.hidePopup();
                }
                ImeGlobal.floatingWindowHolder.setPopupHandler(keyCode);
                // Mode 2 anchors on the keymap view; every other mode anchors on its container.
                if (ImeGlobal.keyboardMode == 2) {
                    ImeGlobal.floatingWindowHolder.showAt(this.imeService.getKeymapViewManager().getKeymapView());
                } else {
                    ImeGlobal.floatingWindowHolder.showAt(this.imeService.getKeymapViewManager().getContainer());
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
                    ImeGlobal.floatingWindowHolder.showAt(this.imeService.getKeymapViewManager().getKeymapView());
                } else {
                    ImeGlobal.floatingWindowHolder.showAt(this.imeService.getKeymapViewManager().getContainer());
                }
                // When a new holder replaced a showing one, the new holder takes its flag and the
                // old one loses its hold and closes 30 ms later, so the two overlap briefly.
                if (keyboardWindow.isWindowShowing() && !ImeGlobal.floatingWindowHolder.equals(keyboardWindow)) {
                    ImeGlobal.floatingWindowHolder.copyFlagFrom(keyboardWindow);
                    keyboardWindow.clearHoldFlag();
                    this.imeService.getKeymapViewManager().getKeymapView().postDelayed(new Runnable() {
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
     * Key 20 (KEYCODE_DPAD_DOWN) goes to the float window or to the candidate wrapper, as in
     * sendDpadUp.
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

    /**
     * commitText through the same choice; the wrapper path takes the text as a String.
     */
    public static final Object commitTextSafe(ImeInputController controller, InputConnection connection, CharSequence text, int newCursorPosition, JoinPoint invocation, InputConnectionAspect aspectOf, Invocable methodInvocation, InputConnection inputConnection, String commitText, int cursor) {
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
    /** The name of an app chosen from a suggestion list is sent as text, like a chosen word. */
    @Override
    public void onAppSelected(String appName) {
        sendText(appName);
    }

    static {
        // Hint characters of the hex keys, by the low four bits of the key code.
        HEX_DIGITS = "0123456789ABCDEF".toCharArray();
        // The Cangjie radicals on the letter keys a..z, shown as key hints for input type 39.
        String radicals = "\u65e5\u6708\u91d1\u6728\u6c34\u706b\u571f\u7af9\u6208\u5341\u5927\u4e2d\u4e00"
                + "\u5f13\u4eba\u5fc3\u624b\u53e3\u5c38\u5eff\u5c71\u5973\u7530\u96e3\u535c\u91cd";
        // Copies each character as an int code, so handleKeyInput can assign it straight to
        // keyCode.
        CHAR_MAP = new int[radicals.length()];
        for (int i = 0; i < CHAR_MAP.length; i++) {
            CHAR_MAP[i] = radicals.charAt(i);
        }
    }

    /**
     * The service's input listener, which feeds keys to the core and runs the candidate side
     * (flush, clear, refresh, hard-key mode); set by the service when it builds its handlers.
     */
    public ImeInputListener inputListener;

    /** The candidate side of input: the service's input listener. */
    public ImeInputListener getCandidateController() {
        return this.inputListener;
    }

    // The plain calls behind the *Safe helpers: each one makes the InputConnection call it is
    // named after and returns its result (false once the connection is no longer valid).

    public static final boolean finishComposingTextBody(ImeInputController controller, InputConnection connection, Invocable invocation) {
        return connection.finishComposingText();
    }

    public static final boolean commitTextBody(ImeInputController controller, InputConnection connection, CharSequence text, int newCursorPosition, Invocable invocation) {
        return connection.commitText(text, newCursorPosition);
    }

    public static final boolean setComposingChecked(ImeInputController controller, InputConnection connection, CharSequence text, int newCursorPosition, Invocable invocation) {
        return connection.setComposingText(text, newCursorPosition);
    }

    public static final boolean setComposingFallbackBody(ImeInputController controller, InputConnection connection, CharSequence text, int newCursorPosition, Invocable invocation) {
        return connection.setComposingText(text, newCursorPosition);
    }

    public static final boolean setSelectionBody(ImeInputController controller, InputConnection connection, int start, int end, Invocable invocation) {
        return connection.setSelection(start, end);
    }

    public static final boolean sendKeyEventBody(ImeInputController controller, InputConnection connection, KeyEvent event, Invocable invocation) {
        return connection.sendKeyEvent(event);
    }

    public static final boolean sendKeyDownBody(ImeInputController controller, InputConnection connection, KeyEvent event, Invocable invocation) {
        return connection.sendKeyEvent(event);
    }

    public static final boolean sendKeyUpBody(ImeInputController controller, InputConnection connection, KeyEvent event, Invocable invocation) {
        return connection.sendKeyEvent(event);
    }

    /**
     * Meta state of the keys sent by sendKeyPress: shift (META_SHIFT_ON) while composing2 holds a
     * shift down around them (see sendDelimitedKey), no meta keys otherwise.
     */
    public final int getComposingFlag() {
        return this.composing2 ? KeyEvent.META_SHIFT_ON : 0;
    }

    // Members that stood in InputConnection2.java too (one class under two names), and the
    // accessors that the controller's callers use.

    public final void flushGesture() {
        AppMethodBeat.i(144124);
        if (this.getCandidateList() != null && this.hasGestureView()) {
            this.getCandidateList().refreshIfChanged();
        }
        AppMethodBeat.o(144124);
    }

    /**
     * True only when the candidate wrapper's flags equal 2 and its popup controller has no
     * selected index (-1). A missing wrapper or controller gives false. When true, handleKeyInput
     * shows no character or hex hint.
     */
    public final boolean isCandidateSelectable() {
        AppMethodBeat.i(144097);
        KeyboardViewApi keyboardViewApi = ImeGlobal.imeService.getCandViewWrapper();
        boolean selectable = false;
        if (keyboardViewApi != null && ImeGlobal.imeService.getCandViewWrapper().getPopupController() != null) {
            selectable = ImeGlobal.imeService.getCandViewWrapper().getFlags() == 2 && ImeGlobal.imeService.getCandViewWrapper().getPopupController().getSelectedIndex() == -1 ? true : selectable;
            AppMethodBeat.o(144097);
            return selectable;
        }
        AppMethodBeat.o(144097);
        return false;
    }

    /**
     * False only while the voice dialog shows as a VoiceResultView; any other dialog, or none,
     * gives true.
     */
    public final boolean isVoiceDialogAbsent() {
        AppMethodBeat.i(144099);
        if (VoiceGlobal.getVoiceDialog() != null && VoiceGlobal.getVoiceDialog().isShowing() && VoiceGlobal.getVoiceDialog() instanceof VoiceResultView) {
            AppMethodBeat.o(144099);
            return false;
        }
        AppMethodBeat.o(144099);
        return true;
    }

    public final boolean hasGestureView() {
        AppMethodBeat.i(144122);
        boolean shown = this.getCandidateList() != null && this.getCandidateList().isShownOnScreen();
        AppMethodBeat.o(144122);
        return shown;
    }

    /**
     * The provider chain of the candidate text and its state (type, compact layout, description).
     */
    public SettingsProvider3 getProvider() {
        return this.chain;
    }

    /**
     * The listener refreshes the keyboard. Key 1 and the lambda from getCurrentEditor end here.
     */
    public final void finishEditing() {
        AppMethodBeat.i(144174);
        this.getCandidateController().refreshKeyboard();
        AppMethodBeat.o(144174);
    }

    /**
     * A delay of exactly 0 uses post, and any other value uses postDelayed; both run on the main
     * looper.
     */
    public final void postDelayedRunnable(Runnable runnable, long delay) {
        AppMethodBeat.i(144157);
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (delay == 0L) {
            handler.post(runnable);
        } else {
            handler.postDelayed(runnable, delay);
        }
        AppMethodBeat.o(144157);
    }

    public final void postRunnable(Runnable runnable) {
        AppMethodBeat.i(144158);
        postDelayedRunnable(runnable, 0L);
        AppMethodBeat.o(144158);
    }

    /** The suggestion bar of the candidate holder (the list that gestures refresh), or null. */
    public SugBarView getCandidateList() {
        return this.candidateHolder != null ? this.candidateHolder.getSugBarView() : null;
    }

    /** The holder of the suggestion bar. */
    public CandidateHolder getCandidateHolder() {
        return this.candidateHolder;
    }

    /**
     * The editor side that dialogs opened from the candidates report to: when their choice is
     * over, the editing ends and the keyboard is refreshed ({@link #finishEditing()}).
     */
    public EditorHandler getCurrentEditor() {
        return this::finishEditing;
    }

    // The parts of the input side that the core callback (ImeCoreCallback) and the panels reach
    // through the controller.

    /**
     * Puts candidate items and raw characters into the editor, and takes the chosen candidates of
     * handleCoreString and the texts that sendText and commit record; set by the service.
     */
    public TextSubmitter textSubmitter;
    /** The latest list state that the core published. */
    public final ListStateHolder listHolder = new ListStateHolder();
    /** The latest cloud result that the core pushed. */
    public final CloudStateHolder cloudHolder = new CloudStateHolder();
    /** The inline text shown for the core (its source is set by the core callback). */
    public final DelegatingTextSource textSource = new DelegatingTextSource();
    /** The candidate words of the core; set by the service. */
    public CandidateWordHandler candidateHandler;
    /** The editor connection that the core callback gave last; null until it gives one. */
    public InputConnection boundConnection;
    /** Whether input goes to the editor; the core callback turns it off when input stops. */
    public boolean inputActive = true;
    /** Whether the text being committed is an emoji. */
    public boolean emojiInput;
    /** Set to 1 to leave handwriting once the current stroke is done. */
    public int exitFlag;

    public TextSubmitter getTextSubmitter() {
        return this.textSubmitter;
    }

    public ListStateHolder getListHolder() {
        return this.listHolder;
    }

    public CloudStateHolder getCloudHolder() {
        return this.cloudHolder;
    }

    public DelegatingTextSource getTextSource() {
        return this.textSource;
    }

    public CandidateWordHandler getCandidateHandler() {
        return this.candidateHandler;
    }

    /** Keeps the connection to the editor; null keeps the previous one. */
    public void setInputConnection(InputConnection connection) {
        if (connection != null) {
            this.boundConnection = connection;
        }
    }

    /** The connection to the editor: the one given last, else the service's current one. */
    public InputConnection getInputConnection() {
        if (this.boundConnection != null) {
            return this.boundConnection;
        }
        return this.imeService != null ? this.imeService.getCurrentInputConnection() : null;
    }

    public void setActive(boolean active) {
        this.inputActive = active;
    }

    public boolean isInputActive() {
        return this.inputActive;
    }

    public void setEmojiInput(boolean emoji) {
        this.emojiInput = emoji;
    }

    /** The end of the editor's selection, as the input monitor last saw it. */
    public int getCursorOffset() {
        return InputMonitor.getInstance().getCursorEnd();
    }

    /** Commits text to the editor, with the cursor after it, and records it as sent. */
    public void commit(String text) {
        if (text == null) {
            return;
        }
        // The editor's own connection takes the text through the trace handler; a bound one
        // (a panel's editor) takes it directly.
        if (this.traceHandler != null && this.boundConnection == null) {
            // pendingCommit marks that the trace handler is carrying the text. This path does not
            // record the text with the text submitter.
            this.pendingCommit = true;
            this.traceHandler.commitText5(text, false);
            return;
        }
        InputConnection connection = getInputConnection();
        if (connection != null) {
            // Cursor 1 places the cursor after the committed text.
            connection.commitText(text, 1);
        }
        if (this.textSubmitter != null) {
            this.textSubmitter.record(text, false);
        }
    }

    /** The same as {@link #commit(String)}. */
    public void commitText(String text) {
        commit(text);
    }

    /** Replaces the {@code count} characters before the cursor by {@code text}. */
    public void replaceBeforeCursor(int count, String text) {
        InputConnection connection = getInputConnection();
        if (connection == null) {
            return;
        }
        // The delete and the commit sit in one batch edit, so the editor reports a single change.
        // A count of 0 or less deletes nothing, and null text only deletes. For count 2 and "ab",
        // the two characters before the cursor become "ab".
        connection.beginBatchEdit();
        if (count > 0) {
            connection.deleteSurroundingText(count, 0);
        }
        if (text != null) {
            connection.commitText(text, 1);
        }
        connection.endBatchEdit();
    }

    // More members that stood in InputConnection2.java too.

    /** Set once a candidate text went through the filter and was committed. */
    public static boolean codeCommitted;
    /** Whether the candidates are kept hidden (input suspended). */
    public boolean forceHidden;
    /** The input session whose cursor the controller resets. */
    public InputSession inputMonitor;
    /** The candidate popups (cloud bubble and waiting view). */
    public PopupControl candidateView;

    public final void clearComposing() {
    }

    /**
     * Passes a null event to the chosen render engine's motion handling.
     */
    public final void clearTouchEvent() {
        AppMethodBeat.i(144020);
        this.dispatchMotionEvent((MotionEvent) null);
        AppMethodBeat.o(144020);
    }

    public final void dispatchMotionEvent(MotionEvent motionEvent) {
        AppMethodBeat.i(144021);
        RenderEngineManager.chooseEngine().onMotionEvent(motionEvent);
        AppMethodBeat.o(144021);
    }

    /**
     * Types 49 and 50 never allow it; any other type asks shouldAutoCapitalize.
     */
    public final boolean isWordInputAllowed() {
        AppMethodBeat.i(144147);
        if (this.inputState.currentType != 49 && this.inputState.currentType != 50) {
            boolean allowed = this.shouldAutoCapitalize();
            AppMethodBeat.o(144147);
            return allowed;
        }
        AppMethodBeat.o(144147);
        return false;
    }

    public final boolean shouldAutoCapitalize() {
        AppMethodBeat.i(144148);
        if (this.imeService.getCurrentInputConnection() == null) {
            AppMethodBeat.o(144148);
            return false;
        }
        // Only sentence caps (CAP_MODE_SENTENCES, 16384) is requested, so the editor reports
        // whether a sentence starts at the cursor.
        int capsMode = this.imeService.getCurrentInputConnection().getCursorCapsMode(16384);
        if (capsMode == 16384 || capsMode == 8192 || capsMode == 4096) {
            // The editor must be of the text class (low four bits equal to 1) or carry variation
            // 3840; otherwise the result is false.
            if ((AppConfig3.getInputType() & 15) != 1 && (AppConfig3.getInputType() & 4080) != 3840) {
                AppMethodBeat.o(144148);
                return false;
            }
            // An editor whose action is search (3) gets false.
            if ((this.imeService.imeOptions & 255) == 3) {
                AppMethodBeat.o(144148);
                return false;
            }
            int variation = AppConfig3.getInputType() & 4080;
            // Email, password, URI, visible password, web email and web password variations give
            // false; for example, a password field (128) never capitalises.
            if (variation == 32 || variation == 128 || variation == 16 || variation == 144 || variation == 208 || variation == 224) {
                AppMethodBeat.o(144148);
                return false;
            }
            AppMethodBeat.o(144148);
            return true;
        }
        AppMethodBeat.o(144148);
        return false;
    }

    public boolean isSuspended() {
        return this.forceHidden;
    }

    public final void updateComposing(boolean z, boolean z2) {
        AppMethodBeat.i(144138);
        getCandidateController().setOptions(z, z2);
        AppMethodBeat.o(144138);
    }

    public void closePanel() {
        AppMethodBeat.i(144161);
        getCandidateController().closePanel();
        AppMethodBeat.o(144161);
    }

    /**
     * Prepares a fresh input session: background theme, dialog flag, cursor at 0, type 50 and a
     * restart request.
     */
    public final void startInputSession() {
        AppMethodBeat.i(144051);
        ThemeStyleFactory.applyBackgroundTheme();
        ImeGlobal.isDialogShowing = true;
        byte effectiveType = this.inputState.getEffectiveType();
        // With option 70 on, voice types 36 and 37 set the dialog flag back to false.
        if (ImeGlobal.abTestConfig.getBoolOption(70) && (effectiveType == 37 || effectiveType == 36)) {
            ImeGlobal.isDialogShowing = false;
        }
        this.inputMonitor.setCursorPosition(0);
        this.clearComposing();
        this.inputState.switchToTypeReset((byte) 50);
        // needsRestart makes the next onWindowFocus or updateAfterInput start the runner and
        // return early.
        this.inputState2.needsRestart = true;
        AppMethodBeat.o(144051);
    }

    // Members that stood in InputConnection2.java (the other half of this class: same fields,
    // tracer ids that do not overlap).
    public static final JoinPoint.StaticPart callJoinPoint0 = null;
    public static final JoinPoint.StaticPart callJoinPoint1 = null;
    public static final JoinPoint.StaticPart callJoinPoint2 = null;
    public static final JoinPoint.StaticPart callJoinPoint3 = null;
    public static final JoinPoint.StaticPart callJoinPoint4 = null;
    public static final JoinPoint.StaticPart callJoinPoint5 = null;
    public static final JoinPoint.StaticPart callJoinPoint6 = null;
    public static final JoinPoint.StaticPart initInputJp = null;
    public static final JoinPoint.StaticPart commitTextOp = null;
    public static final JoinPoint.StaticPart callJoinPoint7 = null;
    public static final JoinPoint.StaticPart EMPTY_KEY_P = null;
    public static boolean globalFlag;
    /**
     * setHint sets it, and flushPendingUpdate consumes it once; hints are shown only while it and
     * isRefreshPending are both true.
     */
    public boolean active;
    /**
     * The hint anchor: setHint computes it, flushPendingUpdate shows the current view there, and
     * commitAt stores a touch point in it.
     */
    public int anchorX;
    public int anchorY;
    public boolean stateFlag;
    public PrefEditor prefEditor;
    public String lastCommitText;
    /**
     * Created on the first showMoreCandView and reused; updateMoreCandView does nothing before
     * then.
     */
    public IntlMoreCandSoftView intlMoreCandView;
    public byte level;
    public LaneTouchManager gestureController;
    public boolean pending;
    /**
     * The last status icon id shown, so refreshCandidateView calls showStatusIcon only on a
     * change; it is 0 after the icon is hidden.
     */
    public int pcommit;
    /**
     * Key filters that handleFunctionKey asks first. The first filter that accepts a key makes it
     * return false with nothing done.
     */
    public List<CandidateViewContract.KeyFilter> listeners = new ArrayList<>();
    public ImeRefresher keyHandler = new ImeRefresher();
    /**
     * Its expanded flag decides whether refreshLayout shows a hint before it handles an action
     * key.
     */
    public EditorPanelState panelState;

    /**
     * Opens search by the first route available: the search service (posted, count 5) unless input
     * mode is 5, where the search is clicked instead; then a search candidate source (posted,
     * count 5); otherwise a browser page built from UrlConstants.TEMPLATE with three empty fields
     * and the default title.
     */
    public final void openSearch() {
        AppMethodBeat.i(144054);
        if (this.imeService.isSearchServiceOn()) {
            if (InputState.getInputMode() != 5) {
                this.postRunnable(new Runnable(){

                    @Override
                    public void run() {
                        AppMethodBeat.i(143208);
                        ImeService imeService = ImeInputController.this.imeService;
                        Options2.OptionsBuilder optionsBuilder = new Options2.OptionsBuilder();
                        optionsBuilder.setCount(5);
                        imeService.goToSearchService(optionsBuilder.build());
                        AppMethodBeat.o(143208);
                    }
                });
            } else {
                this.clickSearch(false);
            }
        } else if (this.imeService.isSearchCandAvailable()) {
            this.postRunnable(new Runnable(){

                @Override
                public void run() {
                    AppMethodBeat.i(139933);
                    ImeService imeService = ImeInputController.this.imeService;
                    Options2.OptionsBuilder optionsBuilder = new Options2.OptionsBuilder();
                    optionsBuilder.setCount(5);
                    imeService.goToSearchService(optionsBuilder.build());
                    AppMethodBeat.o(139933);
                }
            });
        } else {
            BrowseParam.Builder builder = new BrowseParam.Builder(0);
            builder.setUrl(String.format(UrlConstants.TEMPLATE, "", "", ""));
            builder.setTitle(AppConfig3.defaultText);
            ActivityRouter2.openBrowse(ImeGlobal.imeService, builder.build());
        }
        AppMethodBeat.o(144054);
    }

    /**
     * Hands the editor's text to commitPair. With a selection it passes the whole text and the
     * selected part; without one, it passes the whole text only when it has 1 to 39 characters.
     * Inactive input does nothing.
     */
    public void updateSelectedText() {
        AppMethodBeat.i(144058);
        if (!this.isInputActive()) {
            AppMethodBeat.o(144058);
            return;
        }
        InputConnection inputConnection = this.imeService.getCurrentInputConnection();
        ExtractedText extractedText = inputConnection == null ? null : inputConnection.getExtractedText(new ExtractedTextRequest(), 0);
        String fullText = null;
        String selectedText = null;
        if (extractedText != null) {
            int selectionStart = extractedText.selectionStart;
            int selectionEnd = extractedText.selectionEnd;
            if (selectionStart != selectionEnd) {
                fullText = extractedText.text.toString();
                // abs and min accept a reversed selection: start 7 and end 3 take characters 3 to
                // 6.
                int selectionLength = Math.abs(selectionEnd - selectionStart);
                int selectionMin = Math.min(selectionEnd, selectionStart);
                selectedText = fullText.substring(selectionMin, selectionMin + selectionLength);
            } else {
                int length = extractedText.text.length();
                if (length > 0 && length < 40) {
                    fullText = extractedText.text.toString();
                }
            }
        }
        // Null values are passed on too, since commitPair may still send the request with no text.
        this.commitPair(fullText, selectedText);
        AppMethodBeat.o(144058);
    }

    /**
     * Selects the Chinese layout that matches the current input type and sub-mode; key 77 calls
     * it.
     */
    public final void refreshCandidateMode() {
        AppMethodBeat.i(144056);
        byte effectiveType = this.inputState.getEffectiveType();
        LayoutItem2 inputType;
        // Type 36 takes layout 1 of variant 2, and type 37 takes layout 2 of variant 2. Other
        // types pick a variant from the current type.
        if (effectiveType != 36) {
            if (effectiveType != 37) {
                // Group 16 clears features 1 and 2; any other group clears feature 14 if it is
                // set.
                if (this.inputState.typeGroup == 16) {
                    ImeGlobal.featureFlags[2] = false;
                    ImeGlobal.featureFlags[1] = false;
                } else if (ImeGlobal.featureFlags[14]) {
                    ImeGlobal.featureFlags[14] = false;
                }
                byte currentType = this.inputState.currentType;
                // Type 33 maps to variant 0, 17 to 1, 35 to 3, and any other type to -1.
                int layoutType = currentType == 33 ? 0 : currentType == 17 ? 1 : currentType == 35 ? 3 : -1;
                InputType layout = KeyboardLanguageSettings.findVariantByType(SubtypeLayoutFactory.createChineseSubtype(), (byte) layoutType);
                // The half sub-mode takes layout 2, and every other sub-mode takes layout 1.
                if (this.inputState.getSubMode() == InputModeController.SUB_MODE_HALF) {
                    inputType = KeyboardLanguageSettings.findLayoutByType(layout, (byte) 2);
                } else {
                    inputType = KeyboardLanguageSettings.findLayoutByType(layout, (byte) 1);
                }
            } else {
                inputType = KeyboardLanguageSettings.findLayoutByType(KeyboardLanguageSettings.findVariantByType(SubtypeLayoutFactory.createChineseSubtype(), (byte) 2), (byte) 2);
            }
        } else {
            inputType = KeyboardLanguageSettings.findLayoutByType(KeyboardLanguageSettings.findVariantByType(SubtypeLayoutFactory.createChineseSubtype(), (byte) 2), (byte) 1);
        }
        this.clearComposing();
        KeymapSet keymapSet = LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait);
        // A missing layout leaves the selection unchanged.
        if (inputType != null) {
            new ScheduledTaskHandle(inputType, keymapSet).setSelected(true);
        }
        AppMethodBeat.o(144056);
    }

    /**
     * Closes what stands over the keyboard and, when nothing closed, hides the keyboard. The
     * floating window counts as closed unless its type is 14 or 29, and a closed large image
     * window counts too.
     */
    public final void stopRecognition() {
        AppMethodBeat.i(144112);
        Announcement panelPopupView = ImeGlobal.floatingWindowHolder;
        boolean popupClosed = false;
        if (panelPopupView != null && panelPopupView.isWindowShowing()) {
            popupClosed = ImeGlobal.floatingWindowHolder.getType() != 14 && ImeGlobal.floatingWindowHolder.getType() != 29;
            ImeGlobal.floatingWindowHolder.hidePopup();
        }
        VoiceDialogBase.dismissAfterDelay(0L);
        boolean handled = this.imeService.closeLargeImageWindow() ? true : popupClosed;
        // If nothing was handled and no update launched, the composing text is cleared when
        // feature 4 or candidates are present, and then the soft keyboard hides.
        if (!handled && !ImeUpdateHelper.tryLaunchUpdate(this.imeService)) {
            if (ImeGlobal.featureFlags[4] || this.candidateManager.hasCandidates()) {
                this.clearComposing();
            }
            this.imeService.hideSoft(true);
        }
        AppMethodBeat.o(144112);
    }

    /**
     * Refreshes the editor state's current text unless keyEventB is action key 38 (983078,
     * 0xF0026) or the keymap id is 21. The service, its controller and its mode controller must
     * all exist.
     */
    public final void flushInputConnection() {
        AppMethodBeat.i(144115);
        ImeService service = ImeGlobal.imeService;
        if (service != null) {
            ImeController controller = service.imeController;
            if (controller != null) {
                InputModeController inputInfo = service.inputModeController;
                if (inputInfo != null) {
                    if (this.keyEventB.code != 983078 && inputInfo.mapTypeToKeymapId(false) != 21) {
                        // The edited text's pending changes are taken over into what is shown.
                        service.editorState.getCurrent().refresh();
                    }
                    AppMethodBeat.o(144115);
                    return;
                }
            }
        }
        AppMethodBeat.o(144115);
    }

    /**
     * -1 is not a corpus index, so adjustKeyboardHeight shows the keymap popup through
     * refreshKeymap.
     */
    public final void clearCandidates() {
        AppMethodBeat.i(144066);
        this.adjustKeyboardHeight(-1);
        AppMethodBeat.o(144066);
    }

    /**
     * Hides the sliding candidates. When the slide controller reports its state active, sound
     * effect 5 plays and true is returned, which makes key 8 keep the keyboard open.
     */
    public final boolean stopTtsPlayback() {
        AppMethodBeat.i(144152);
        CandidateSlideController.hideCandidates();
        CandidateSlideController slideController = CandidateSlideController.getInstance();
        boolean stopped = false;
        if (slideController != null) {
            stopped = CandidateSlideController.getInstance().isStateActive(false);
        }
        if (stopped) {
            TouchEffect effectManager = SoundManager.getTouchEffect();
            effectManager.setSoundEffect(5);
            effectManager.playEffect(this.imeService.getApplicationContext(), 5);
        }
        AppMethodBeat.o(144152);
        return stopped;
    }

    /**
     * Hides every candidate popup the control holds.
     */
    public void dismissPanel() {
        AppMethodBeat.i(144155);
        PopupControl popupControl = this.candidateView;
        if (popupControl != null) {
            popupControl.hideAll();
        }
        AppMethodBeat.o(144155);
    }

    /**
     * Hands a closure that carries this instance and a new join point to
     * AppColdStartAspect.recordFeedback, passing 69648 as given.
     */
    public void runPrimaryAction() {
        AppMethodBeat.i(144182);
        JoinPoint joinPoint = Factory.makeJP(EMPTY_KEY_P, this, this);
        Object[] closureArgs = new Object[]{this, joinPoint};
        AppColdStartAspect.aspectOf().recordFeedback(new PrimaryActionClosure(closureArgs).linkClosureAndJoinPoint(69648));
        AppMethodBeat.o(144182);
    }

    /**
     * Shows the hint state that setHint prepared, once per setHint: active is consumed at the
     * start, and nothing happens unless the candidate manager reports a pending refresh.
     */
    public final void flushPendingUpdate() {
        AppMethodBeat.i(144026);
        if (this.inputState2.isRefreshPending && this.active) {
            this.active = false;
            if (this.active2) {
                int queueSize = this.pendingQueue.size();
                // On a multitouch screen, every queued view is shown 50 ms later except the last
                // one and, in split mode, any view whose id matches keyEventA's index. The last
                // view becomes currentTask.
                if (this.isTouchSupported() && queueSize > 0) {
                    ImeState lastView = this.pendingQueue.peekLast();
                    for (ImeState queuedView : this.pendingQueue) {
                        if (lastView == null || lastView.equals(queuedView) || ImeGlobal.isSplitMode() && this.keyEventA.index == queuedView.id) continue;
                        this.imeService.imeController.showDelayed(queuedView, 50L);
                    }
                    if (lastView != null) {
                        this.nextTask = this.currentTask;
                        this.currentTask = lastView;
                    }
                }
                // The current hint view shows at the computed anchor over the input view's anchor
                // view.
                this.currentTask.showAtAnchor(this.imeService.inputView.getAnchorView(), this.anchorX, this.anchorY);
                // In split mode the previous view stays when the last queued view belongs to
                // keyEventA's index, and is dismissed otherwise. Outside split mode it is always
                // dismissed.
                if (ImeGlobal.isSplitMode()) {
                    if (this.pendingQueue.isEmpty() || this.keyEventA.index != this.pendingQueue.getLast().id) {
                        this.dismissPrevState();
                        AppMethodBeat.o(144026);
                        return;
                    }
                } else {
                    this.dismissPrevState();
                }
            } else if (this.imeService.imeController.popupHost != null) {
                if (this.isTouchSupported() && this.pendingQueue.size() > 0) {
                    this.currentTask = this.pendingQueue.peekLast();
                }
                if (this.currentTask != null && this.currentTask.isShown()) {
                    this.imeService.imeController.showDelayed(this.currentTask, 50L);
                }
            }
        }
        AppMethodBeat.o(144026);
    }

    /**
     * The same closure hand-off as runPrimaryAction, for the initInput join point.
     */
    public final void initInput() {
        AppMethodBeat.i(144116);
        JoinPoint joinPoint = Factory.makeJP(initInputJp, this, this);
        Object[] closureArgs = new Object[]{this, joinPoint};
        AppColdStartAspect.aspectOf().recordFeedback(new RefreshClosure(closureArgs).linkClosureAndJoinPoint(69648));
        AppMethodBeat.o(144116);
    }

    public final void hideCandidateView() {
        AppMethodBeat.i(144035);
        this.setEditing(false);
        AppMethodBeat.o(144035);
    }

    /**
     * The same closure hand-off, for the commitTextOp join point.
     */
    public void runTertiaryAction() {
        AppMethodBeat.i(144119);
        JoinPoint joinPoint = Factory.makeJP(commitTextOp, this, this);
        Object[] closureArgs = new Object[]{this, joinPoint};
        AppColdStartAspect.aspectOf().recordFeedback(new TertiaryActionClosure(closureArgs).linkClosureAndJoinPoint(69648));
        AppMethodBeat.o(144119);
    }

    /**
     * Mode 2 runs a pending key through dispatchEmptyTouch and the status icon, then shows the
     * panel. Other modes show the key hint and handle an action key, then run updateAfterInput.
     */
    public final void refreshLayout() {
        AppMethodBeat.i(144023);
        if (ImeGlobal.keyboardMode == 2) {
            if (this.keyEventB.code != 0) {
                this.dispatchEmptyTouch();
                this.refreshCandidateView();
            }
            this.showPanelNow();
        } else {
            if (this.keyEventB.code == 0) {
                this.handleKeyInput();
            } else {
                // An expanded panel shows the key's hint before the action key runs; otherwise
                // only the action key runs.
                if (this.panelState.expanded) {
                    this.handleKeyInput();
                }
                this.handleEnterKey();
            }
            this.updateAfterInput();
        }
        AppMethodBeat.o(144023);
    }

    public final boolean isInComposing() {
        AppMethodBeat.i(144082);
        CoreString coreString = this.candidateManager.getCurrentCoreString();
        // True only when there are candidates and the current core string has index -19.
        if (this.candidateManager.hasCandidates() && coreString != null && coreString.index == -19) {
            AppMethodBeat.o(144082);
            return true;
        }
        AppMethodBeat.o(144082);
        return false;
    }

    public final void showMoreCandView() {
        AppMethodBeat.i(144063);
        ImeService service = ImeGlobal.imeService;
        if (service != null && service.viewManager != null) {
            // The floating window closes first when it is shown.
            if (ImeGlobal.floatingWindowHolder.isShown()) {
                ImeGlobal.floatingWindowHolder.dismiss();
            }
            if (intlMoreCandView == null) {
                intlMoreCandView = new IntlMoreCandSoftView(ImeGlobal.imeService);
            }
            intlMoreCandView.show();
        }
        AppMethodBeat.o(144063);
    }

    public void updateMoreCandView() {
        AppMethodBeat.i(144065);
        if (this.intlMoreCandView != null) {
            this.intlMoreCandView.update();
        }
        AppMethodBeat.o(144065);
    }

    /**
     * Refreshes the controller and, when asked, the candidate wrapper. A restart request starts
     * the runner and skips the hint flush.
     */
    public final void updateAfterInput() {
        AppMethodBeat.i(144028);
        this.imeService.imeController.refresh();
        if (this.inputState2.needsUpdate) {
            this.imeService.getCandViewWrapper().update();
        }
        if (this.inputState2.needsRestart) {
            this.imeService.startRunner(0);
            AppMethodBeat.o(144028);
            return;
        }
        this.flushPendingUpdate();
        AppMethodBeat.o(144028);
    }

    /**
     * At most one of features 34, 36 and 37 ends true. With uninstalled languages, 37 is set when
     * hints are off and none when they are on; otherwise 34 is set when hints are off and 36 when
     * they are on.
     */
    public void updateKeyStates() {
        AppMethodBeat.i(144130);
        if (LanguageManager.getInstance().countNotInstalled() > 0) {
            if (!ImeSettingsLoader.showHints) {
                ImeGlobal.featureFlags[37] = true;
                ImeGlobal.featureFlags[34] = false;
                ImeGlobal.featureFlags[36] = false;
            } else {
                ImeGlobal.featureFlags[37] = false;
                ImeGlobal.featureFlags[34] = false;
                ImeGlobal.featureFlags[36] = false;
            }
        } else if (!ImeSettingsLoader.showHints) {
            ImeGlobal.featureFlags[34] = true;
            ImeGlobal.featureFlags[37] = false;
            ImeGlobal.featureFlags[36] = false;
        } else {
            ImeGlobal.featureFlags[36] = true;
            ImeGlobal.featureFlags[37] = false;
            ImeGlobal.featureFlags[34] = false;
        }
        AppMethodBeat.o(144130);
    }

    /**
     * Shows the status icon for the current input type on the hard keyboard, only when input hints
     * are enabled; mode 1 does nothing.
     */
    public final void refreshCandidateView() {
        AppMethodBeat.i(144106);
        if (ImeGlobal.keyboardMode == 1 || !ImeSettingsLoader.enableInputHints) {
            AppMethodBeat.o(144106);
            return;
        }
        InputModeController inputModeController = this.inputState;
        byte currentType = inputModeController.currentType;
        // Type 17 picks by layoutFlag and features 1 and 2. Types 38, 39, 33, 34 and 35 each have
        // their own icon, and 35 also depends on isFirstLaunch. Any other type gets
        // R.drawable.imesz. For example, type 33 gives R.drawable.imepy.
        int iconId = currentType != 17 ? (currentType != 38 ? (currentType != 39 ? (currentType != 33 ? (currentType != 34 ? (currentType != 35 ? R.drawable.imesz : (ImeGlobal.isFirstLaunch ? R.drawable.imevar : R.drawable.imewb)) : R.drawable.imebh) : R.drawable.imepy) : R.drawable.imecj) : R.drawable.imezy) : (inputModeController.layoutFlag == 1 ? (ImeGlobal.featureFlags[1] ? R.drawable.imea2 : (ImeGlobal.featureFlags[2] ? R.drawable.imea3 : R.drawable.imea1)) : (ImeGlobal.featureFlags[1] ? R.drawable.imes2 : (ImeGlobal.featureFlags[2] ? R.drawable.imes3 : R.drawable.imes1)));
        // An id of 0 hides the icon and forgets the last one.
        if (iconId == 0) {
            this.imeService.hideStatusIcon();
            this.pcommit = 0;
            AppMethodBeat.o(144106);
            return;
        }
        if (this.pcommit != iconId) {
            this.imeService.showStatusIcon(iconId);
            this.pcommit = iconId;
        }
        AppMethodBeat.o(144106);
    }

    /**
     * True only when pref key 360 is on, the editor's package is one of the two that the package
     * check accepts, the service has no extra text and the chain describes nothing. When true,
     * performEnterAction sends action 4.
     */
    public boolean isFeatureEnabled() {
        AppMethodBeat.i(144190);
        boolean enabled = AppPrefs.legacyLog.getBoolean(PreferenceKeys.getInstance().getKey(360), false) && this.isWeChatOrQq(AppConfig3.getPackageName2()) && TextUtils.isEmpty(ImeGlobal.imeService.extraText) && TextUtils.isEmpty(this.chain.describe(true));
        AppMethodBeat.o(144190);
        return enabled;
    }

    public boolean hasActiveView() {
        AppMethodBeat.i(144074);
        ImeState hintView = this.currentTask;
        boolean showing = hintView != null && hintView.isPopupShowing();
        AppMethodBeat.o(144074);
        return showing;
    }

    public final void showPanelNow() {
        AppMethodBeat.i(144024);
        this.onWindowFocus(true);
        AppMethodBeat.o(144024);
    }

    public final boolean isPopupShowing() {
        AppMethodBeat.i(144045);
        // True only for a compact chain of type 2 with the input bar showing; keys 51 and 52 then
        // move the bar's cursor instead of the editor's.
        boolean showing = this.chain.getType() == 2 && this.chain.isCompact() && this.currentState != null && this.currentState.isShowing();
        AppMethodBeat.o(144045);
        return showing;
    }

    /**
     * True while touch exploration is on. Otherwise true only for voice types 36 or 37, or for
     * type 53 with tiny voice on, and only when the font option is off.
     */
    public boolean isAutoSwitchAllowed() {
        AppMethodBeat.i(144125);
        byte effectiveType = this.inputState.getEffectiveType();
        boolean isVoiceType = effectiveType == 36 || effectiveType == 37;
        boolean isTinyVoice = effectiveType == 53 && this.imeService.isTinyVoiceOn();
        if (ImeGlobal.currentInputState != null && ImeGlobal.currentInputState.isTouchExploration()) {
            AppMethodBeat.o(144125);
            return true;
        }
        boolean allowed = !ImeGlobal.isSimejiFontEnabled() && (isVoiceType || isTinyVoice);
        AppMethodBeat.o(144125);
        return allowed;
    }

    public final boolean isSwitchEnabled(boolean disabled) {
        AppMethodBeat.i(144037);
        // True only when not disabled and the user is logged in.
        boolean enabled = !disabled && AccountManager3.getInstance().isLoggedIn();
        AppMethodBeat.o(144037);
        return enabled;
    }

    /**
     * Types in group 0x30 (48 to 63) fall back to the last type: 50 & 240 is 48, so 50 uses
     * lastType. Types 17, 33 and 35 are kept, and anything else becomes 33; sub-mode 2 is then
     * set.
     */
    public final void resetInputMode() {
        AppMethodBeat.i(144129);
        byte effectiveType = this.inputState.getEffectiveType();
        if ((effectiveType & 240) == 48) {
            effectiveType = this.inputState.lastType;
        }
        if (effectiveType == 17 || effectiveType == 33 || effectiveType == 35) {
            this.inputState.switchToType(effectiveType);
        } else {
            this.inputState.switchType((byte) 33, false);
        }
        this.inputState.setSubMode((byte) 2);
        AppMethodBeat.o(144129);
    }

    /**
     * True for two-character text whose second character is the first plus one, such as "()" (40,
     * 41), or that starts with {, <, [, their full-width forms, or a double quote. Those openers
     * are listed because their closers are not the next code: { is 123 and } is 125.
     */
    public boolean isPairedPunctuation(String text) {
        AppMethodBeat.i(144091);
        if (text != null && text.length() == 2) {
            char first = text.charAt(0);
            if (first + 1 == text.charAt(1) || first == '{' || first == '<' || first == '[' || first == '\uff5b' || first == '\uff1c' || first == '\uff3b' || first == '\"') {
                AppMethodBeat.o(144091);
                return true;
            }
        }
        AppMethodBeat.o(144091);
        return false;
    }

    /**
     * Opens the search page (route 48) with filtered text: the processed text when present,
     * otherwise the raw text, otherwise nothing. A processed text that survives the filter sets
     * codeCommitted.
     */
    public final void commitCandidate(String rawText, String processedText) {
        AppMethodBeat.i(144060);
        if (!TextUtils.isEmpty(processedText)) {
            processedText = TextFilter.filter(processedText);
            if (processedText != null) {
                ActionRecorder recorder = ImeGlobal.actionRecorder;
                if (recorder != null) {
                    recorder.record((short) 384);
                }
                codeCommitted = true;
            }
            SearchSourceHolder.setSrc(new CSrc(CSrc.SubdivisionSource.CAND, CSrc.InputType.AUTO));
            ActivityRouter2.navigate(this.imeService, (byte) 48, processedText);
        } else if (!TextUtils.isEmpty(rawText)) {
            processedText = TextFilter.filter(rawText);
            // The raw text is cut to 20 characters unless full queries are allowed.
            if (!SearchConfig.isFullQueryAllowed() && !TextUtils.isEmpty(processedText)) {
                processedText = TextFilter.truncate(processedText, 20);
            }
            if (processedText != null) {
                ActionRecorder recorder = ImeGlobal.actionRecorder;
                if (recorder != null) {
                    recorder.record((short) 384);
                }
            }
            SearchSourceHolder.setSrc(new CSrc(CSrc.SubdivisionSource.CAND, CSrc.InputType.AUTO));
            ActivityRouter2.navigate(this.imeService, (byte) 48, processedText);
        } else {
            processedText = null;
            SearchSourceHolder.setSrc(new CSrc(CSrc.SubdivisionSource.CAND, CSrc.InputType.AUTO));
            ActivityRouter2.navigate(this.imeService, (byte) 48, processedText);
        }
        AppMethodBeat.o(144060);
    }

    /**
     * true clicks at once; false posts the click on the controller's handler.
     */
    public final void clickSearch(boolean z) {
        AppMethodBeat.i(144053);
        if (z) {
            ImeGlobal.imeService.clickSearch();
        } else {
            postRunnable(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(152404);
                    ImeGlobal.imeService.clickSearch();
                    AppMethodBeat.o(152404);
                }
            });
        }
        AppMethodBeat.o(144053);
    }

    public final void setPopupMode(int action) {
        AppMethodBeat.i(144075);
        ImeState task = this.currentTask;
        if (task != null) {
            task.selectAtX(action);
        }
        AppMethodBeat.o(144075);
    }

    public final void setKeymapMode(int mode) {
        AppMethodBeat.i(144069);
        // The corpus popup handler is installed on the floating window holder before it is shown,
        // as the other popup delegates are. keyboardMode 2 shows it over the hard keyboard's
        // keymap view, and every other mode over the soft keymap view.
        LazyCorpusDelegate delegate = new LazyCorpusDelegate(ImeGlobal.floatingWindowHolder);
        delegate.setCorpusIndex(mode);
        ImeGlobal.floatingWindowHolder.setPopupHandler(delegate);
        if (ImeGlobal.keyboardMode == 2) {
            ImeGlobal.floatingWindowHolder.showAt(ImeGlobal.imeService.getKeymapViewManager().getHardKeymapView());
        } else {
            ImeGlobal.floatingWindowHolder.showAt(ImeGlobal.imeService.getKeymapViewManager().getKeymapView());
        }
        AppMethodBeat.o(144069);
    }

    /**
     * height is read as a corpus index: 0 or more opens that corpus popup through setKeymapMode,
     * and a negative value opens the keymap popup through refreshKeymap.
     */
    public void adjustKeyboardHeight(int height) {
        AppMethodBeat.i(144067);
        ImeService service = ImeGlobal.imeService;
        if (service != null && service.inputView != null) {
            if (ImeGlobal.floatPanel.isShowing()) {
                ImeGlobal.floatPanel.dismiss(true);
            }
            // Type 36 in landscape changes the keyboard height gear once. Only while
            // savedKeyboardGear holds -256, the saved gear becomes keyHeightOffset + 3 and the
            // gear becomes level * 10 + 3 (level 2 gives 23). The popup is posted so it shows
            // after that change; with a gear already saved, nothing opens.
            if (ImeGlobal.imeService.inputModeController.currentType == 36 && !AppConfig3.isPortrait) {
                if (LazyCorpusDelegate.savedKeyboardGear == -256) {
                    float ratio = (float) AppConfig3.displayHeight / AppConfig3.displayWidth;
                    ImeConfig config = ImeGlobal.abTestConfig;
                    byte level = ImeConfig.scaleToLevel(ratio);
                    LazyCorpusDelegate.savedKeyboardGear = ImeSettingsLoader.keyHeightOffset + 3;
                    ImeGlobal.imeService.changeKeyboardHeightGear(level * 10 + 3);
                    postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            AppMethodBeat.i(140874);
                            int mode = height;
                            if (mode >= 0) {
                                ImeInputController.this.setKeymapMode(mode);
                            } else {
                                ImeInputController.this.refreshKeymap();
                            }
                            AppMethodBeat.o(140874);
                        }
                    });
                }
            } else {
                // Every other case resets the saved gear to -256 and opens the popup at once.
                LazyCorpusDelegate.savedKeyboardGear = -256;
                if (height >= 0) {
                    setKeymapMode(height);
                } else {
                    this.refreshKeymap();
                }
            }
        }
        AppMethodBeat.o(144067);
    }

    @Override
    public void onWordSelected(String s) {
        AppMethodBeat.i(144165);
        this.sendText(s);
        AppMethodBeat.o(144165);
    }

    /**
     * If tryCloudInput handled the request, nothing more happens; otherwise commitCandidate
     * searches with str as the raw text and str2 as the processed text.
     */
    public void commitPair(String str, String str2) {
        AppMethodBeat.i(144059);
        if (this.tryCloudInput()) {
            AppMethodBeat.o(144059);
            return;
        }
        commitCandidate(str, str2);
        AppMethodBeat.o(144059);
    }

    /**
     * Shows the international bar characters of ext in the hint view, creating the view if needed,
     * after hard key mode is turned off.
     */
    public final void showExtKeyboard(KeyboardExt ext) {
        AppMethodBeat.i(144077);
        // The keyboard task closes first in float mode or in RTL.
        if (candidateManager.isFloatMode() || ImeGlobal.isRtl) {
            this.closeKeyboardTask();
        }
        getCandidateController().setHardKeyMode(false);
        CandidateManager state = this.inputState2;
        if (state.showsHintBar) {
            ImeState task = currentTask;
            // A missing view is made and initialised. nextTask takes the null it replaced, so
            // dismissPrevState has nothing to close.
            if (task == null) {
                nextTask = task;
                currentTask = new ImeState(imeService);
                currentTask.init();
                dismissPrevState();
            }
            if (this.inputState2.clearsHint) {
                currentTask.setHintStr(null);
            }
            currentTask.setIntlBarChars(ext);
            imeService.inputView.attachHint(currentTask);
            currentTask.setHintVisible(true);
            this.inputState2.hintShown = true;
            ImeState shown = currentTask;
            // The hint spans AppConfig3.minHeight and shows at x 0 and at the top of the cached
            // bounds.
            shown.hintWidth = AppConfig3.minHeight;
            shown.notifyEffect((byte) 0);
            currentTask.showAtAnchor(imeService.inputView.getAnchorView(), 0, ImeGlobal.cachedBounds.top);
        } else if (state.clearsHint) {
            ImeState task = currentTask;
            if (task == null) {
                nextTask = task;
                currentTask = new ImeState(imeService);
                currentTask.init();
                dismissPrevState();
            }
            currentTask.setHintStr(null);
            currentTask.setHintVisible(true);
        }
        AppMethodBeat.o(144077);
    }

    public final void appendChars(char[] chars, boolean showHint, boolean silent) {
        AppMethodBeat.i(144078);
        appendCharsFull(chars, null, 0, showHint, silent);
        AppMethodBeat.o(144078);
    }

    /**
     * Puts chars in the hint view when the hint bar is on, then updates the candidates: null chars
     * hide them, and other chars show them unless silent is true.
     */
    public final void appendCharsFull(char[] chars, char[] extraChars, int count, boolean showHint, boolean silent) {
        AppMethodBeat.i(144079);
        if (inputState2.showsHintBar) {
            ImeState task = currentTask;
            if (task == null) {
                nextTask = task;
                currentTask = new ImeState(imeService);
                currentTask.init();
                dismissPrevState();
            }
            if (inputState2.clearsHint) {
                currentTask.setHintStr(null);
            }
            currentTask.setCharHint(chars, extraChars, count, showHint);
        }
        updateCandidateStatus(chars == null, !silent);
        AppMethodBeat.o(144079);
    }

    public void setCandidateHolder(PairCallback pairCallback) {
        this.pairCallback = pairCallback;
    }

    public final InputBar switchState(byte b) {
        AppMethodBeat.i(144117);
        InputBar previous = currentState;
        if (previous == null || previous.getType() != b) {
            if (previous != null) {
                // The outgoing bar is released before it is replaced, and the holder then receives
                // it as the old bar, which can be null on the first switch.
                previous.release();
            }
            InputBar topBar;
            // Type 1 makes a ComposingBarView, type 2 a PadHardKeyInputBar, and any other type an
            // InputBarView.
            switch (b) {
                case 1:
                    topBar = new ComposingBarView(ImeGlobal.imeService);
                    break;
                case 2:
                    topBar = new PadHardKeyInputBar(ImeGlobal.imeService);
                    break;
                default:
                    topBar = new InputBarView(ImeGlobal.imeService);
                    break;
            }
            PairCallback holder = this.pairCallback;
            if (holder != null) {
                holder.accept(previous, topBar);
            }
            currentState = topBar;
        }
        InputBar popupWindow2 = currentState;
        AppMethodBeat.o(144117);
        return popupWindow2;
    }


    public final void showCandidates() {
        AppMethodBeat.i(144084);
        getCandidateController().setShowing(true);
        AppMethodBeat.o(144084);
    }


    /**
     * Drops predictions, listener state and panel state, and empties the candidate views. z is not
     * read, so reset() and restoreSession do the same thing.
     */
    public final void resetAll(boolean z) {
        AppMethodBeat.i(144040);
        PredictCache.getInstance().clear();
        ImeGlobal.imeService.getSmartPredictor().reset();
        getCandidateController().resetState();
        getPanelManager().clear();
        // The candidate wrapper expands when candidates were shown, except in full screen.
        if (this.inputState2.candShown && !ImeGlobal.isFullScreen()) {
            this.imeService.getCandViewWrapper().setExpanded(true);
        }
        this.imeService.changeCandState(false);
        ImeGlobal.featureFlags[9] = false;
        // The prediction cache is cleared again after the other resets.
        PredictCache.getInstance().clear();
        this.inputState.extraMode = 0;
        if (this.imeService.getCandViewWrapper() != null && this.imeService.getCandViewWrapper().getCandView() != null) {
            this.imeService.getCandViewWrapper().getCandView().clear();
        }
        if (EmojiManager.getInstance().isEnabled() && this.imeService.getCandViewWrapper().getCandView() != null
                && this.imeService.getCandViewWrapper().getCandView().getCandidateBar() != null) {
            // The emoji row is the candidate view's bar (CandidateBar2 draws emoji items): emptied here.
            this.imeService.getCandViewWrapper().getCandView().getCandidateBar().setCandidates((List) null);
            EmojiTextRenderer.reset();
        }
        this.candidateManager.updateCandidates(false, this.chain);
        AppMethodBeat.o(144040);
    }


    public void handleCandidateText(String str) {
        AppMethodBeat.i(144089);
        String puncToText = isPairedPunctuation(str) ? str : null;
        if (puncToText != null) {
            deletePairedChar(puncToText);
        }
        AppMethodBeat.o(144089);
    }


    /**
     * Sets or clears the composing text. A non-empty s becomes composing text with the cursor
     * after it. Null or empty clears it and finishes composing, except in the half sub-mode of
     * type 17, where nothing happens.
     */
    public final void commitText7(String s) {
        AppMethodBeat.i(144114);
        int textHash = s == null ? 0 : s.hashCode();
        InputConnection currentInputConnection = imeService.getCurrentInputConnection();
        // Only the text's hash and the connection's hash are logged, never the text itself.
        Logger5.log("bdimelog",
                "input content process ---> enter composing input, str:" + textHash + ",con:"
                + (currentInputConnection != null ? currentInputConnection.hashCode() : 0));
        ImeGlobal.abTestConfig.setBoolOption(2494, false);
        PanelController2 panelController = imeService.keyboardView.hwController;
        // With feature 73 and a handwriting panel controller, the controller takes the text and
        // the editor is not touched.
        if (panelController != null && ImeGlobal.featureFlags[73]) {
            panelController.setStatus(s, true);
            AppMethodBeat.o(144114);
            return;
        }
        if (imeService.getCurrentInputConnection() != null) {
            // The input bar pauses before the editor changes.
            hidePopup();
            if (s != null && s.length() != 0) {
                InputConnection currentInputConnection1 = imeService.getCurrentInputConnection();
                JoinPoint invocation = JoinPointFactory.newInvoker(SET_COMPOSING_SITE, this, currentInputConnection1, s, Boxing.boxInt(1));
                Boxing.unboxBoolean(setComposingTextSafe(this, currentInputConnection1, s, 1, invocation, InputConnectionAspect.aspectOf(), (Invocable) invocation, currentInputConnection1, s, 1));
            } else {
                if (inputState.getSubMode() == InputModeController.SUB_MODE_HALF && inputState.currentType == 17) {
                    AppMethodBeat.o(144114);
                    return;
                }
                InputConnection currentInputConnection1 = imeService.getCurrentInputConnection();
                JoinPoint invocation = JoinPointFactory.newInvoker(CLEAR_COMPOSING_SITE, this, currentInputConnection1, "", Boxing.boxInt(1));
                Boxing.unboxBoolean(setComposingTextSafe(this, currentInputConnection1, "", 1, invocation, InputConnectionAspect.aspectOf(), (Invocable) invocation, currentInputConnection1,
                        (CharSequence) "", 1));
                finishComposing();
            }
        }
        AppMethodBeat.o(144114);
    }


    /**
     * Handles a chosen core string. Special kinds go to the text submitter's own handlers and end
     * there (handled 1); plain candidates fall through (handled 0) and are committed according to
     * extraMode.
     */
    public void handleCoreString(CoreString string) {
        AppMethodBeat.i(144071);
        if (imeService.toolbar.isActive()) {
            handleAction();
        }
        if (ImeGlobal.imeService.getCandViewWrapper() != null) {
            BitmapFrameAnimator animator = ImeGlobal.imeService.getCandViewWrapper().getFrameAnimator();
            // A running frame animation is posted to run again 1000 ms later.
            if (animator.isAnimating()) {
                ThreadPool2.getMainHandler().postDelayed(animator, 1000L);
            }
        }
        candidateShown = true;
        int handled;
        dispatch: {
            if (!string.isVisible()) {
                textSubmitter.onHiddenCandidate();
            } else if (string.hasFlag((short) 512)) {
                textSubmitter.onFlag512Candidate(string);
            } else if (string.hasFlag((short) 128)) {
                textSubmitter.onFlag128Candidate();
            } else if (string.hasFlag((short) 8)) {
                textSubmitter.onEmojiCandidate(string);
            } else if (string.isCsFastInput()) {
                textSubmitter.onFastInputCandidate(string);
            } else if (string.hasFlag((short) 4)) {
                textSubmitter.onFlag4Candidate(string);
            } else if (string.isYan()) {
                textSubmitter.onYanCandidate(string);
            } else if (!string.isContractAssociate()) {
                // Cloud and special association strings get their value resolved and then go on to
                // the commit below.
                if (string.isCloudLian() || string.isSpecialLian()) {
                    string.value = textSubmitter.resolveCloudLian(string);
                    handled = 0;
                    break dispatch;
                }
                // Cloud strings count one of two events by their service id, 50178 for index -28
                // and 50176 otherwise, and then commit.
                if (string.isCloudType()) {
                    CloudOutputService cloudOutputService = string.cloudOutputService;
                    if (cloudOutputService != null) {
                        if (-28 == string.index) {
                            BehaviorLogger.getInstance().addCount(50178, cloudOutputService.id);
                        } else {
                            BehaviorLogger.getInstance().addCount(50176, cloudOutputService.id);
                        }
                    }
                    handled = 0;
                    break dispatch;
                }
                int index = string.index;
                if (index == -27) {
                    textSubmitter.onCandidateIndex27(string);
                } else if (index == -20) {
                    textSubmitter.onCandidateIndex20(string);
                    // Index -20 also runs key 4 while the lock state is 1.
                    if (inputState.lockState == 1) {
                        handleKeyPress2(4);
                    }
                } else {
                    // Any index other than -27, -20 and -19 goes on to the commit.
                    if (index != -19) {
                        handled = 0;
                        break dispatch;
                    }
                    textSubmitter.onCandidateIndex19(string);
                }
            } else {
                textSubmitter.onContractAssociate(string);
            }
            handled = 1;
        }
        if (handled != 0) {
            AppMethodBeat.o(144071);
            return;
        }
        // A string without a value commits nothing.
        if (string.value == null) {
            AppMethodBeat.o(144071);
            return;
        }
        byte extraMode = inputState.extraMode;
        // extraMode 1 and 2 commit a word, 3 commits a character, and any other value only closes
        // the keyboard task.
        if (extraMode != 1 && extraMode != 2) {
            if (extraMode != 3) {
                closeKeyboardTask();
            } else {
                textSubmitter.commitCharCandidate(string);
                // After a character commit in lock state 1, the candidate bar collapses unless the
                // manager keeps the panel.
                if (inputState.lockState == 1 && !inputState2.keepsPanel) {
                    imeService.candidateBar.setExpanded(false);
                }
                textSubmitter.finishCommit();
            }
        } else {
            // In mode 1 the listener's preference is cleared, and lock state 1 marks the skin
            // dirty.
            if (ImeGlobal.keyboardMode == 1) {
                getCandidateController().setPreference((String) null, false);
                if (inputState.lockState == 1) {
                    KeyboardPanel.skinDirty = true;
                }
            }
            // Group 16 commits through its own submitter call.
            if (inputState.typeGroup == 16) {
                textSubmitter.commitGroup16Candidate(string);
            } else {
                textSubmitter.commitWordCandidate(string);
            }
            textSubmitter.finishCommit();
        }
        AppMethodBeat.o(144071);
    }


    /**
     * Prepares the hint view for keyEventA and shows it through flushPendingUpdate. It needs both
     * the queue and a current view, otherwise it does nothing. A null hint clears the hint, and
     * forceClose asks the view to close after its delay.
     */
    public final void setHint(String hint, boolean forceClose) {
        AppMethodBeat.i(144072);
        if (pendingQueue != null && currentTask != null) {
            active = true;
            if (hint == null) {
                // On a multitouch screen, the last queued view becomes current before it is
                // cleared.
                if (isTouchSupported() && pendingQueue.size() > 0) {
                    nextTask = currentTask;
                    currentTask = pendingQueue.peekLast();
                }
                // Effect 1 comes before the clear, and active2 false sends flushPendingUpdate down
                // its delayed-show path.
                currentTask.notifyEffect((byte) 1);
                currentTask.setForceCloseAfterDelay(forceClose);
                currentTask.setHintStr(null);
                this.active2 = false;
                dismissPrevState();
            } else {
                if (isTouchSupported()) {
                    // reuse a queued hint view when it belongs to the same input or the queue is full
                    if (!pendingQueue.isEmpty() && (keyEventA.sequenceId == pendingQueue.getLast().id || pendingQueue.size() >= 3)) {
                        // poll takes the head, which is the oldest view; it is offered again at
                        // the tail below.
                        nextTask = currentTask;
                        currentTask = pendingQueue.poll();
                    } else {
                        nextTask = currentTask;
                        currentTask = new ImeState(imeService);
                        currentTask.init();
                    }
                    dismissPrevState();
                } else {
                    // A single-touch screen keeps one view, attached to the input view.
                    imeService.inputView.attachHint(currentTask);
                }
                currentTask.id = keyEventA.sequenceId;
                boolean showTrace;
                if (!ImeGlobal.isFloating()) {
                    FloatKeyboard floatKeyboard = ImeGlobal.floatKeyboard;
                    if (floatKeyboard == null || !floatKeyboard.isShown() || !ImeGlobal.floatKeyboard.hintDisabled) {
                        showTrace = true;
                    } else {
                        showTrace = false;
                    }
                } else {
                    showTrace = false;
                }
                this.active2 = showTrace;
                currentTask.notifyEffect((byte) 0);
                currentTask.setHintStr(hint);
                // followsCursor anchors at the keyboard panel's cursor. Otherwise x is half of
                // minHeight and y centres the hint above the keyboard: displayHeight 2000,
                // screenWidthBase 800 and hintHeight 100 give y = -(1100 >> 1) = -550.
                if (inputState2.followsCursor) {
                    KeyboardPanel predictor = imeService.inputView.keyboardPanel;
                    anchorX = predictor.cursorX;
                    anchorY = predictor.cursorY;
                } else {
                    anchorX = AppConfig3.minHeight >> 1;
                    anchorY = 0 - (AppConfig3.displayHeight - ImeGlobal.screenWidthBase - currentTask.hintHeight >> 1);
                }
                int x = anchorX;
                ImeState task = currentTask;
                // The view's windowX shifts x, and half its width centres it: x 540, windowX 0 and
                // width 120 give 480.
                anchorX = x + task.windowX;
                anchorX -= task.hintWidth >> 1;
                if (isTouchSupported()) {
                    // On a multitouch screen each prepared view joins the queue.
                    pendingQueue.offer(currentTask);
                }
            }
            flushPendingUpdate();
            AppMethodBeat.o(144072);
            return;
        }
        AppMethodBeat.o(144072);
    }


    /**
     * Dispatches keyEventB by its type (bits 16 to 23). Candidate, selection, composing and touch
     * keys go to the input listener, action keys go to handleFunctionKey, and plain characters go
     * to the engine. Returns false only when an engine key left the candidates not showing.
     */
    public final boolean processInputKey(MotionEvent motionEvent) {
        AppMethodBeat.i(144102);
        updateCloudState();
        // A pending composing flag swallows this key and clears both key events.
        if (composing) {
            composing = false;
            keyEventA.clear();
            this.keyEventB.clear();
            AppMethodBeat.o(144102);
            return true;
        }
        // When the listener does not take the key, its panel closes first, and dispatch goes on.
        if (!getCandidateController().handleKey(this.keyEventB)) {
            closePanel();
        }
        int keyValue = this.keyEventB.code;
        // The whole code is kept globally as the last key.
        ImeGlobal.lastKeyCode = keyValue;
        // the upper bits carry the key type, the lower 16 bits the key code
        int keyType = 0xff0000 & keyValue;
        int keyCode = keyValue & 0xffff;
        Logger5.d("bdimelog", "input content process ---> start handle input key, keyType:" + keyType);
        if (!isCandidateKey(keyCode)) {
            onStateChanged(false);
        }
        // candidateShown is decided before dispatch and passed to setFlags afterwards; an engine
        // key that is rejected clears it.
        candidateShown = shouldCommitOnKey(keyType, keyCode);
        // Action code 36 counts as special while the chain is active and feature 9 is off.
        boolean activeSpecialKey = keyCode == 36 && chain.isActive() && !ImeGlobal.featureFlags[9];
        feedVoiceChar(keyType, (char) keyCode);
        // With option 1815 on the soft keyboard, a key not from source 2 clears one option for
        // keyboard ids 1 to 14: option 1655 + id, so id 3 clears 1658.
        if (ImeGlobal.abTestConfig.getBoolOption(1815) && ImeGlobal.keyboardMode == 1 && this.keyEventB.source != 2) {
            int keyboardId = this.inputState2.keyboardId;
            if (keyboardId > 0 && keyboardId <= 14) {
                ImeConfig config = ImeGlobal.abTestConfig;
                keyboardId += 1656;
                config.clearOption(keyboardId - 1);
            }
        }
        // The listener's input resets for every key except action key 36 and type 0xE0000.
        if ((keyType != 983040 || keyCode != 36) && keyType != 917504) {
            getCandidateController().resetInput();
        }
        CoreString composingText = candidateManager.getComposing();
        boolean handled = true;
        switch (keyType) {
            // Type 0x10000 sets the candidate at the key's index, with the composing string.
            case 65536:
                if (ImeGlobal.keyboardMode == 1 && ImeGlobal.abTestConfig.getBoolOption(1812)) {
                    EnglishInitializer sceneHolder = ImeGlobal.sceneHolder;
                    if (sceneHolder != null) {
                        sceneHolder.onIndexInput(this.keyEventB.index, this.inputState2.keyboardId);
                    }
                }
                getCandidateController().setCandidate(this.keyEventB.index, composingText);
                break;
            // 0x20000 selects by index; 0x70000 and 0x90000 set or replace the candidate at the
            // selection end.
            case 131072:
                getCandidateController().selectIndex(this.keyEventB.index);
                break;
            case 458752:
                getCandidateController().setCandidateAt(inputMonitor.getSelectionEnd(), composingText);
                break;
            // 0x80000 and 0xE0000 hand the composing string to dispatchString.
            case 524288:
            case 917504:
                dispatchString(composingText);
                break;
            case 589824:
                getCandidateController().replaceCandidate(inputMonitor.getSelectionEnd(), composingText);
                break;
            // 0xA0000 first runs key 4 when the key asks for a dismiss, then takes the candidate
            // list's current index.
            case 655360:
                if (this.keyEventB.needsDismiss) {
                    handleKeyPress2(4);
                }
                getCandidateController().setCandidate(candList.getCurrentIndex(), composingText);
                break;
            case 720896:
                int editCode = this.keyEventB.code;
                // Touch keys 0xB0031 to 0xB0036 (720945 to 720950) trace their offset as bytes 240
                // to 245.
                if (editCode >= 720945 && editCode <= 720950) {
                    ServiceLocator5.get(TraceStats.class).sendByte((byte) 8, (byte) 1, (byte) (editCode - 720945 + 240));
                }
                getCandidateController().handleTouchKey(this.keyEventB, inputState.currentType, motionEvent);
                break;
            case 786432:
                getCandidateController().onSpecialKey();
                break;
            // Action keys trace code + 128 with the touch point and press states, then run as user
            // function keys. Key 1 under caps lock first closes the input and then runs as key 4.
            case 983040:
                short[] values = new short[3];
                values[0] = (short) (keyCode + 128);
                Candidate2 keyEvent = this.keyEventB;
                values[1] = (short) keyEvent.touchX;
                values[2] = (short) keyEvent.touchY;
                byte pressByte = (byte) keyEvent.pressState;
                byte releaseByte = (byte) this.keyEventB.releaseState;
                ServiceLocator5.get(TraceStats.class).sendShortsWithArgs((byte) 36, (byte) 15, values, pressByte, releaseByte);
                if (HardKeyboardKeyHandler.getInstance().isCapsLock() && keyCode == 1) {
                    closeInput(false);
                    keyCode = 4;
                }
                handleFunctionKey(keyCode, true);
                break;
            default:
                boolean highlight = ImeGlobal.featureFlags[4];
                // Plain keys whose code is not a valid listener index go to the engine; valid
                // indexes are left to the listener's flags below.
                if (!inputListener.isIndexValid(this.keyEventB.code)) {
                    // If the engine took the key, the candidate is captured, the highlight from
                    // feature 4 is kept, and the result is whether candidates show. Otherwise the
                    // listener handles the event and candidates drop.
                    if (dispatchKeyToEngine(this.keyEventB, motionEvent)) {
                        CandidateQueue.getInstance().captureCandidate();
                        getCandidateController().setHighlight(highlight);
                        handled = getCandidateController().isShowing();
                        break;
                    }
                    getCandidateController().handleEvent(this.keyEventB);
                    candidateShown = false;
                }
                break;
        }
        getCandidateController().setFlags(candidateShown, activeSpecialKey);
        // pendingReset clears composing once no candidate is to show, and is then cleared itself.
        if (pendingReset && !candidateShown) {
            getCandidateController().clearComposing();
            pendingReset = false;
        }
        CloudPanel observer = this.cloudPanel;
        if (observer != null) {
            // The cloud panel sees the key twice, as events 1 and 5.
            observer.onKeyEvent((byte) 1, keyType, keyCode);
            this.cloudPanel.onKeyEvent((byte) 5, keyType, keyCode);
        }
        clearCachedLanguage(keyType, keyCode);
        // keyEventB is cleared at the end of every dispatch that gets this far.
        this.keyEventB.clear();
        AppMethodBeat.o(144102);
        return handled;
    }


    /**
     * Runs function key i; z true marks a user key and is passed on by keys 36 and 39. Returns
     * false when a filter, the system-key check or the hard keyboard handler takes the key, or
     * when a case refuses it; returns true otherwise, including for unknown keys.
     */
    public final boolean handleFunctionKey(int i, boolean z) {
        AppMethodBeat.i(144048);
        String str = "panel switch process --->" + " enter handle fKey, fkey:" + i + ",user:" + z;
        // Set by keys after which the candidate bar may need to be brought back.
        boolean needsRefresh = false;
        Logger5.e("bdimelog", str);
        // Filters run in list order, and the first one that accepts ends the call before anything
        // else runs.
        for (CandidateViewContract.KeyFilter keyFilter : listeners) {
            if (keyFilter.accept(i)) {
                AppMethodBeat.o(144048);
                return false;
            }
        }
        if (isSystemKey(i)) {
            AppMethodBeat.o(144048);
            return false;
        }
        FloatWindow floatWindow = imeService.floatWindow;
        if (floatWindow != null && floatWindow.isShowing()) {
            handleAction();
        }
        boolean wasShown = candidateManager.isShowing();
        // Any key except 77 closes a showing floating window first.
        if (i != 77 && ImeGlobal.floatingWindowHolder != null && ImeGlobal.floatingWindowHolder.isShowing()) {
            ImeGlobal.floatingWindowHolder.dismiss();
        }
        ImeKeyUtil.handleKeyEvent(983040, i);
        onKeyboardChanged(i);
        if (ImeGlobal.keyboardMode == 1 && ImeGlobal.abTestConfig.getBoolOption(1815)) {
            ImeGlobal.abTestConfig.recordKey(this.inputState2.inputType, i);
            if (i == 22) {
                ImeGlobal.abTestConfig.record((short) 144);
            } else if (i == 23) {
                ImeGlobal.abTestConfig.record((short) 146);
            }
        }
        KeyInterceptor interceptor = imeService.inputController.keyInterceptor;
        // With feature 73 on, an interceptor may take the key, and the method then returns true,
        // unlike the hard keyboard path below.
        if (interceptor != null && ImeGlobal.featureFlags[73] && interceptor.intercept(i)) {
            AppMethodBeat.o(144048);
            return true;
        }
        PreferenceStore prefs = AppPrefs.legacyLog;
        InputConnection currentInputConnection = imeService.getCurrentInputConnection();
        // On a hard keyboard device, a value that handleHardKey handles ends the call with false;
        // key 4 and unhandled values go on.
        if (DeviceRomInfo.isHardKeyboard() && handleHardKey(i)) {
            AppMethodBeat.o(144048);
            return false;
        }
        switch (i) {
            case 1:
            case 7:
                // Key 1 refreshes the keyboard through finishEditing; key 7 opens the user
                // experience agreement.
                if (i == 1) {
                    finishEditing();
                } else {
                    showUserExperienceDialog();
                }
                break;
            case 3:
            case 61451:
                if (!ImeGlobal.isInputDisabled() && this.inputState.canShowPanel()) {
                    // 61451 first runs and clears the pending code; then both keys update the
                    // more-candidates view.
                    if (i == 61451) {
                        int pendingCode = this.inputState2.pendingCode;
                        if (pendingCode != 0) {
                            imeService.inputController.handleKeyPress2(pendingCode);
                            this.inputState2.pendingCode = 0;
                        }
                    }
                    updateMoreCandView();
                }
                break;
            case 4:
                refreshKeyboardView();
                break;
            case 5:
                // Key 5 switches from the pad hard keyboard to the soft one. With the
                // more-candidates view showing, the deprecated reset runs twice, around
                // hideComposing.
                MoreCandView moreCandView = ImeGlobal.imeService.moreCandView;
                if (moreCandView != null && moreCandView.isShowing()) {
                    onDeprecatedReset();
                    hideComposing();
                }
                onDeprecatedReset();
                SoftPopupManager.getInstance().hide();
                ImeGlobal.imeService.exitPadHardKeyboardToSoft();
                ServiceLocator5.getService(StreamStats.class).logWithMap("BICPageHkFloatBar", "BISEventClick", "BIEElementHardFloatbarSwitchBtn", null);
                break;
            case 6:
                StatisticsManager.getInstance().addOnce(908);
                // When a keyboard/theme install holds its lock or the input state is locked, the
                // key returns false and skips the flush.
                if (!ThemeApplyTask.getInstallLock().isLocked() && !this.inputState.isLockedAny()) {
                    getCandidateController().resumeInput();
                    break;
                }
                AppMethodBeat.o(144048);
                return false;
            case 8:
                // While isArEmotionShowing is true, key 8 drops the mode listener, asks an editor
                // connection to clear its text, runs key 39, and closes the panel and the floating
                // window.
                if (ImeGlobal.imeService.inputView.isArEmotionShowing()) {
                    ModuleManager2.get(ImeCoreApi.class).getState().setModeListener((CandidateViewContract.CandModeListener) null);
                    InputConnection currentInputConnection2 = ImeGlobal.imeService.getCurrentInputConnection();
                    if (currentInputConnection2 instanceof EditorInputConnection) {
                        ((EditorInputConnection) currentInputConnection2).performPrivateCommand("clear_text", null);
                    }
                    ImeGlobal.imeService.inputController.handleKeyPress2(39);
                    ImeGlobal.imeService.inputController.resetPanel();
                    ImeGlobal.floatingWindowHolder.dismiss();
                    break;
                }
                switchArmed = false;
                // Otherwise the keyboard hides unless an update launches or stopTtsPlayback
                // returns true; the game keyboard is hidden in every case.
                if (!ImeUpdateHelper.tryLaunchUpdate(imeService) && !stopTtsPlayback()) {
                    imeService.hideSoft(true, false);
                }
                SettingsManager.getInstance().setGameKeyboardVisible(false);
                break;
            case 9:
                // Safe mode only refreshes input. Otherwise an active hint becomes visible, the
                // panel shows and the more-candidates view opens.
                if (RuntimeCheck.isSafeMode()) {
                    refreshInput();
                    break;
                }
                if (hasActiveView()) {
                    currentTask.setHintVisible(true);
                }
                showPanelNow();
                showMoreCandView();
                break;
            case 10:
            case 11:
                // The candidate bar's selection is cleared before candidates are shown (11) or
                // hidden (10).
                if (imeService.getCandViewWrapper().getCandidateBar() != null) {
                    imeService.getCandViewWrapper().getCandidateBar().clearSelection();
                }
                handleActionKey(i);
                break;
            case 13:
                // Route 9 opens unless storage is removed, in which case a toast shows instead.
                if (!SystemModeUtil.isSdcardRemoved()) {
                    ActivityRouter2.navigate((Context) imeService, (byte) 9, (String) null);
                    break;
                }
                InputMethodService sdcardService = imeService;
                ToastUtil.showText(sdcardService, sdcardService.getResources().getString(R.string.sdcard_removed), Toast.LENGTH_SHORT);
                break;
            case 15:
            case 16:
                // The language keys are refused during a theme install or while any lock is held;
                // 16 switches to English and 15 to Chinese.
                if (ThemeApplyTask.getInstallLock().isLocked() || this.inputState.isLockedAny()) {
                    AppMethodBeat.o(144048);
                    return false;
                }
                AccessibilityTipManager inputMode = ImeGlobal.currentInputState;
                if (inputMode != null && inputMode.isVivoInputActive()) {
                    // InputMode only records the mode before the switch.
                    InputMode.prepare(ImeGlobal.imeService.inputController.getCurrentMode());
                }
                String string;
                if (i == 16) {
                    string = imeService.getResources().getString(R.string.input_type_en);
                    getCandidateController().switchToEnglish();
                } else {
                    string = imeService.getResources().getString(R.string.input_type_cn);
                    getCandidateController().switchToChinese();
                }
                AccessibilityTipManager inputMode2 = ImeGlobal.currentInputState;
                if (inputMode2 != null && inputMode2.isVivoInputActive()) {
                    ImeGlobal.currentInputState.refreshFocus();
                }
                // Mode 2 confirms the switch with a toast naming the new type.
                if (ImeGlobal.keyboardMode == 2) {
                    String string2 = imeService.getResources().getString(R.string.changed_input_type_by_hard_key, string);
                    ToastUtil.showText(ImeGlobal.imeService, string2, Toast.LENGTH_SHORT);
                }
                byte inputType = this.inputState2.inputType;
                if (inputType == 30 || inputType == 31) {
                    String buriedPointInputType = ImeGlobal.imeService.getBuriedPointInputType();
                    BehaviorLogger.getInstance().addCount(50828, buriedPointInputType);
                }
                break;
            case 21:
                // Key 21 shows the cursor state, style 1 on soft keyboards. In mode 2 it closes
                // the task first and picks style 4 for group 32; otherwise it picks style 5 with a
                // flag that is layoutFlag == 1 in group 16 and layoutFlag != 1 in other groups.
                if (this.candidateTask == null) {
                    this.candidateTask = new CursorState(imeService);
                }
                if (ImeGlobal.keyboardMode == 2) {
                    imeService.changeCandState(true);
                    if (imeService.getCandViewWrapper().getCandView() != null) {
                        closeKeyboardTask();
                        InputModeController current = this.inputState;
                        int typeGroup = current.typeGroup;
                        if (typeGroup != 16) {
                            if (typeGroup != 32) {
                                this.candidateTask.show((byte) 5, current.layoutFlag != 1);
                            } else {
                                this.candidateTask.show((byte) 4, false);
                            }
                        } else {
                            this.candidateTask.show((byte) 5, current.layoutFlag == 1);
                        }
                    }
                    break;
                }
                this.candidateTask.show((byte) 1, false);
                break;
            case 22:
                // Keys 22 and 23 page the more-candidates view back or forward when it shows.
                if (imeService.moreCandView.isShowing()) {
                    imeService.moreCandView.scrollBackward();
                }
                break;
            case 23:
                if (imeService.moreCandView.isShowing()) {
                    imeService.moreCandView.scrollForward();
                }
                break;
            case 24:
                if (this.candidateTask == null) {
                    this.candidateTask = new CursorState(imeService);
                }
                this.candidateTask.show((byte) 3, false);
                break;
            case 25:
                getCandidateController().pauseInput();
                break;
            case 26:
                getCandidateController().flushBuffer();
                break;
            case 27:
                getCandidateController().onLayoutChanged();
                break;
            case 31:
                BehaviorLogger.getInstance().addCount(50830, "\u718a\u5934icon");
                // Key 31 is refused by policy or while isArEmotionShowing is true. Otherwise the
                // session starts unless feature 4 is on, popup handler 2 shows over the keymap,
                // and flag 1712 is set.
                if (!FeaturePolicy.getInstance().isAllowed(ImeGlobal.imeService)) {
                    MessageUtils.showMessage(R.string.this_feature_is_disabled, false);
                    AppMethodBeat.o(144048);
                    return false;
                }
                if (ImeGlobal.imeService.inputView.isArEmotionShowing()) {
                    MessageUtils.showMessage(R.string.aremotion_others_function_disable, false);
                    AppMethodBeat.o(144048);
                    return false;
                }
                if (!ImeGlobal.featureFlags[4]) {
                    getCandidateController().startSession();
                }
                ImeGlobal.abTestConfig.record((short) 106);
                StatisticsManager.getInstance().add(52);
                ImeGlobal.floatingWindowHolder.reset();
                if (imeService.getCandViewWrapper() != null && imeService.getCandViewWrapper().getToolbar() != null) {
                    imeService.getCandViewWrapper().getToolbar().hideMenu();
                }
                ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 2);
                ImeGlobal.floatingWindowHolder.show(imeService.getKeymapViewManager().getKeymapView());
                ToolbarLogo.getInstance().dismissLogo();
                imeService.getCandViewWrapper().dismissPopups();
                ImeConfig logoConfig = ImeGlobal.abTestConfig;
                if (logoConfig != null) {
                    logoConfig.setFlag(1712, true);
                }
                break;
            case 36:
                // Key 36 clears composing and passes z to updateComposing.
                clearComposing();
                updateComposing(false, z);
                break;
            case 37:
            case 61463:
            case 61464:
            case 61465:
                // Edit keys run through handleEditAction; needsRefresh brings the candidate bar
                // back if the edit hid it.
                switchArmed = false;
                handleEditAction(i);
                needsRefresh = true;
                break;
            case 38:
                getCandidateController().resizeKeyboard();
                break;
            case 39:
                getCandidateController().bindConnection(z, currentInputConnection);
                break;
            case 40:
                resetCandidates();
                needsRefresh = true;
                break;
            case 41:
                // Key 41 pages forward on a locked hard keyboard; otherwise it sends TAB (61) down
                // and up.
                if (DeviceRomInfo.isHardKeyboard() && inputState.isLockedAny()) {
                    imeService.moreCandView.scrollForward();
                    break;
                }
                switchArmed = false;
                imeService.sendDownUpKeyEvents(61);
                ServiceLocator5.getService(LongLogStats.class).log(3, String.valueOf(9), new Object[0]);
                break;
            case 42:
            case 43:
            case 44:
                handleEditAction(i);
                needsRefresh = true;
                break;
            case 45:
                // A copy that throws IllegalStateException stores "-1" in the option
                // key_front_clip_listener; any other throwable closes the trace and is rethrown.
                try {
                    handleEditAction(i);
                } catch (IllegalStateException e) {
                    ImeGlobal.putOption("key_front_clip_listener", "-1");
                } catch (Throwable th) {
                    AppMethodBeat.o(144048);
                    throw th;
                }
                break;
            case 46:
                ImeGlobal.abTestConfig.setFlag(2494, false);
                switchArmed = false;
                // Key 46 tells the service manager about the clipboard key and then pastes with
                // the context menu action; on a hard keyboard it also runs the deprecated reset.
                if (currentInputConnection != null) {
                    String processedCloudKey = ClipboardMonitor.getProcessedCloudKey();
                    ServiceManager3.getInstance().onStatusChanged(processedCloudKey, 0);
                    currentInputConnection.performContextMenuAction(android.R.id.paste);
                    TextUtils.isEmpty(processedCloudKey.trim());
                }
                if (DeviceRomInfo.isHardKeyboard()) {
                    ImeGlobal.imeService.inputController.onDeprecatedReset();
                }
                break;
            case 47:
                switchArmed = false;
                if (currentInputConnection != null) {
                    currentInputConnection.performContextMenuAction(android.R.id.selectAll);
                }
                break;
            case 48:
                if (currentInputConnection != null) {
                    // Key 48 empties the editor in one batch: select all, then DEL (67).
                    currentInputConnection.beginBatchEdit();
                    currentInputConnection.performContextMenuAction(android.R.id.selectAll);
                    imeService.sendDownUpKeyEvents(67);
                    currentInputConnection.endBatchEdit();
                }
                switchArmed = false;
                needsRefresh = true;
                break;
            case 49:
                // Up and down close the task when a skin tag is set in extraMode 3, then go
                // through sendDelimitedKey.
                if (!TextUtils.isEmpty(ImeGlobal.cachedSkinTag) && inputState.extraMode == 3) {
                    closeKeyboardTask();
                }
                sendDelimitedKey(19);
                break;
            case 50:
                if (!TextUtils.isEmpty(ImeGlobal.cachedSkinTag) && inputState.extraMode == 3) {
                    closeKeyboardTask();
                }
                sendDelimitedKey(20);
                break;
            case 51:
                // Left and right step the input bar's cursor while the compact bar shows;
                // otherwise they move the editor's cursor the way up and down do.
                if (isPopupShowing()) {
                    currentState.stepCursorBack();
                    break;
                }
                String str2 = ImeGlobal.cachedSkinTag;
                if (str2 != null && str2.length() > 0 && inputState.extraMode == 3) {
                    closeKeyboardTask();
                }
                sendDelimitedKey(21);
                break;
            case 52:
                if (isPopupShowing()) {
                    currentState.stepCursorForward();
                    break;
                }
                String str3 = ImeGlobal.cachedSkinTag;
                if (str3 != null && !TextUtils.isEmpty(str3) && inputState.extraMode == 3) {
                    closeKeyboardTask();
                }
                sendDelimitedKey(22);
                break;
            case 54:
                closeKeyboardTask();
                break;
            case 61:
                // Key 61 toggles switchArmed: a press while armed disarms. An
                // EditorInputConnection shows a not-supported message and stays disarmed;
                // otherwise the key arms. Many other keys disarm it.
                if (switchArmed) {
                    switchArmed = false;
                    break;
                }
                ImeService currentService = ImeGlobal.imeService;
                if (currentService != null && currentService.getCurrentInputConnection() instanceof EditorInputConnection) {
                    switchArmed = false;
                    MessageUtils.showMessage(!ImeGlobal.imeService.isSearchServiceOn() ? R.string.translate_notsupport : R.string.search_editor_notsupport, false);
                    break;
                }
                switchArmed = true;
                break;
            case 62:
            case 63:
                // Keys 62 and 63 close the task and open the system input method picker.
                closeKeyboardTask();
                ((InputMethodManager) imeService.getSystemService("input_method")).showInputMethodPicker();
                break;
            case 68:
            case 70:
                switchArmed = false;
                handleEditAction(i);
                break;
            case 72:
                BehaviorLogger.getInstance().addCount(50830, "\u8bed\u97f3");
                // The voice key is refused by policy and ignored while candidates show.
                if (!FeaturePolicy.getInstance().isAllowed(ImeGlobal.imeService)) {
                    MessageUtils.showMessage(R.string.this_feature_is_disabled, false);
                } else if (!ImeGlobal.isShowingCandidate) {
                    getViewController().hide();
                    // When checkAndRequestPrivacy returns true, voice does not start: the voice
                    // state resets, the toolbar's voice button resets, and the key returns false.
                    if (SystemModeUtil.checkAndRequestPrivacy(ImeGlobal.imeService, null)) {
                        this.inputState2.active = false;
                        VoiceStateHelper.setState(-1);
                        ImeService voiceService = imeService;
                        if (voiceService != null && voiceService.getCandViewWrapper() != null) {
                            ImeService wrapperService = imeService;
                            if (wrapperService.isCandShown() && wrapperService.getCandViewWrapper().getToolbar() != null) {
                                imeService.getCandViewWrapper().getToolbar().resetVoiceButton();
                                ImeGlobal.cachedFontSize = 1;
                                imeService.getCandViewWrapper().update();
                            }
                        }
                        AppMethodBeat.o(144048);
                        return false;
                    }
                    // Supported devices start voice input, through the agreement screen when the
                    // skin is not the default; other devices show a toast.
                    if (DeviceRomInfo.supportsVoice()) {
                        System.currentTimeMillis();
                        NetworkUtil.refreshNetworkStatus(imeService);
                        // With a non-default skin, voice input waits for the user experience
                        // screen. Agreeing resets input, while disagreeing repeats the voice reset
                        // of the privacy path. callback is a static slot, so the last key
                        // that sets it replaces any earlier callback.
                        if (ImeGlobal.isSkinNotDefault()) {
                            ActivityRouter2.navigate(imeService, (byte) 37, "1");
                            ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
                                @Override
                                public void onCancel(byte b) {
                                    AppMethodBeat.i(112884);
                                    ImeInputController.this.inputState2.active = false;
                                    VoiceStateHelper.setState(-1);
                                    ImeService callbackService = ImeInputController.this.imeService;
                                    if (callbackService != null && callbackService.getCandViewWrapper() != null) {
                                        ImeService wrapperService = ImeInputController.this.imeService;
                                        if (wrapperService.isCandShown() && wrapperService.getCandViewWrapper().getToolbar() != null) {
                                            ImeInputController.this.imeService.getCandViewWrapper().getToolbar().resetVoiceButton();
                                            ImeGlobal.cachedFontSize = 1;
                                            ImeInputController.this.imeService.getCandViewWrapper().update();
                                        }
                                    }
                                    AppMethodBeat.o(112884);
                                }

                                @Override
                                public void onConfirm(byte b) {
                                    AppMethodBeat.i(112872);
                                    ImeInputController.this.startVoiceInput();
                                    AppMethodBeat.o(112872);
                                }
                            };
                        } else {
                            startVoiceInput();
                        }
                    } else {
                        InputMethodService voiceToastService = imeService;
                        ToastUtil.showText(voiceToastService, voiceToastService.getResources().getString(R.string.voice_rec_not_supported), Toast.LENGTH_SHORT);
                    }
                    // The font switch view closes after any voice key that gets this far.
                    if (FontSwitchView.getInstance().shouldShow()) {
                        FontSwitchView.getInstance().dismiss();
                    }
                }
                break;
            case 76:
                // Key 76 opens the clipboard panel (22), through a permission request with a
                // prompt when CtaPermissionManager reports type 10; unsupported devices get a
                // toast.
                if (ClipboardFeature.getInstance().isSupported()) {
                    if (CtaPermissionManager.hasAnyValid(10)) {
                        CtaPermissionManager request = CtaPermissionManager.with(imeService);
                        request.types(new int[]{10});
                        request.enablePrompt();
                        request.callback(new PermissionCallback3() {
                            @Override
                            public void onResult(PermissionCheckStatus status) {
                                AppMethodBeat.i(140286);
                                if (status.hasNoUnauthorized()) {
                                    ImeInputController.this.openPanel((byte) 22);
                                }
                                AppMethodBeat.o(140286);
                            }
                        });
                        request.start();
                    } else {
                        openPanel((byte) 22);
                    }
                } else {
                    ToastUtil.showText(imeService, imeService.getResources().getString(R.string.front_not_support_clipboard), Toast.LENGTH_SHORT);
                }
                break;
            case 77:
                refreshCandidateMode();
                break;
            case 81:
                getCandidateController().toggleCandidates();
                break;
            case 82:
            case 61456:
                if (ImeGlobal.imeService.inputView.isArEmotionShowing()) {
                    MessageUtils.showMessage(R.string.aremotion_others_function_disable, false);
                    AppMethodBeat.o(144048);
                    return false;
                }
                // The search keys are refused while isArEmotionShowing is true and do nothing
                // while candidates show; a logo menu popup closes before the search starts.
                if (ImeGlobal.isShowingCandidate) {
                    break;
                }
                ImeConfig searchConfig = ImeGlobal.abTestConfig;
                if (searchConfig != null) {
                    searchConfig.record((short) 384);
                }
                StatisticsManager.getInstance().add(30);
                Announcement panelPopupView = ImeGlobal.floatingWindowHolder;
                if (panelPopupView != null && panelPopupView.isShowing() && (ImeGlobal.floatingWindowHolder.getPopupHandler() instanceof LogoMenuPopupView)) {
                    ImeGlobal.floatingWindowHolder.dismiss();
                }
                SearchGuide.setShown(true);
                NetworkUtil.refreshNetworkStatus(imeService);
                if (ImeGlobal.isSkinNotDefault()) {
                    ActivityRouter2.navigate(imeService, (byte) 37, "31");
                    ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
                        @Override
                        public void onConfirm(byte b) {
                            AppMethodBeat.i(67484);
                            ImeInputController.this.clickSearch(true);
                            AppMethodBeat.o(67484);
                        }

                        @Override
                        public void onCancel(byte b) {
                        }
                    };
                    break;
                }
                clickSearch(false);
                break;
            case 83:
            case 61444:
                if (ImeGlobal.imeService.inputView.isArEmotionShowing()) {
                    MessageUtils.showMessage(R.string.aremotion_others_function_disable, false);
                    AppMethodBeat.o(144048);
                    return false;
                }
                // Key 83 only closes a showing floating window while feature 4 is on, and returns
                // false. Otherwise popup handler 9 opens over the hard or the soft keymap and the
                // session starts.
                if (ImeGlobal.featureFlags[4]) {
                    Announcement shownPopup = ImeGlobal.floatingWindowHolder;
                    if (shownPopup != null && shownPopup.isShowing()) {
                        Logger5.info("bdimelog", "input on close popup");
                        ImeGlobal.floatingWindowHolder.dismiss();
                    }
                    AppMethodBeat.o(144048);
                    return false;
                }
                ImeGlobal.abTestConfig.record((short) 104);
                ImeGlobal.abTestConfig.setBoolOption(2454, true);
                StatisticsManager.getInstance().add(132);
                ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 9);
                imeService.getCandViewWrapper().dismissPopups();
                if (ImeGlobal.keyboardMode == 2) {
                    ImeGlobal.floatingWindowHolder.show(imeService.getKeymapViewManager().getHardKeymapView());
                } else {
                    ImeGlobal.floatingWindowHolder.show(imeService.getKeymapViewManager().getKeymapView());
                }
                getCandidateController().startSession();
                break;
            case 84:
                BehaviorLogger.getInstance().addCount(50830, "\u8f93\u5165\u65b9\u5f0f");
                // Key 84 runs key 4 when the last type was voice (36 or 37) and the current type
                // is 53; otherwise the keymap popup opens.
                byte lastType = imeService.inputController.inputState.lastType;
                if (lastType == 37 || lastType == 36) {
                    ImeInputController keyHandler = imeService.inputController;
                    if (keyHandler.inputState.currentType == 53) {
                        keyHandler.handleKeyPress2(4);
                        break;
                    }
                }
                refreshKeymap();
                break;
            case 86:
                BehaviorLogger.getInstance().addCount(50172, 0);
                ImeGlobal.imeService.switchToGameFloatKeyBoardCandState();
                SettingsManager.getInstance().setFloatCandMode(1);
                SettingsManager.getInstance().setGameKeyboardVisible(true);
                KeyboardContainer.getInstance(AppConfig3.getContext()).showKeyboard();
                break;
            case 87:
                BehaviorLogger.getInstance().addCount(50172, 1);
                SettingsManager.getInstance().setGameKeyboardOn(!SettingsManager.getInstance().isGameKeyboardOn());
                break;
            case 88:
                BehaviorLogger.getInstance().addCount(50166, SettingsManager.getInstance().isGameKeyboardVisible() ? "close" : "open");
                KeyboardContainer.getInstance(AppConfig3.getContext()).toggle();
                break;
            case 91:
                boolean[] zArr = ImeGlobal.featureFlags;
                // Key 91 flips feature 38 and counts only the change to on.
                zArr[38] ^= true;
                if (zArr[38]) {
                    BehaviorLogger.getInstance().addCount(50825, this.panelTag);
                }
                break;
            case 92:
                onDeprecatedReset();
                break;
            case 95:
                // Key 95 swaps SPLIT and SPLIT_LEFT (any other split type becomes SPLIT), stores
                // the ordinal under pref 310 and marks the layout dirty.
                if (ImeSettingsLoader.keymapSplitType == KeymapSplitType.SPLIT) {
                    ImeSettingsLoader.keymapSplitType = KeymapSplitType.SPLIT_LEFT;
                } else {
                    ImeSettingsLoader.keymapSplitType = KeymapSplitType.SPLIT;
                }
                AppPrefs.legacyLog.putInt(310, ImeSettingsLoader.keymapSplitType.ordinal());
                this.inputState2.layoutDirty = true;
                break;
            case 61441:
            case 61467:
                // 61467 toggles between the game-float and the float state, and 61441 always goes
                // to float. 61467 flips floatMode when the current state is not the float state;
                // 61441 flips it when the current state is not the game-float state.
                if (i == 61467) {
                    if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getGameFloatCandState()) {
                        ImeGlobal.imeService.changeCandState(ImeGlobal.imeService.getFloatCandState());
                    } else {
                        ImeGlobal.imeService.changeCandState(ImeGlobal.imeService.getGameFloatCandState());
                    }
                    if (ImeGlobal.imeService.getCurentState() != ImeGlobal.imeService.getFloatCandState()) {
                        ImeSettingsLoader.floatMode = !ImeSettingsLoader.floatMode;
                    }
                } else {
                    ImeGlobal.imeService.changeCandState(ImeGlobal.imeService.getFloatCandState());
                    if (ImeGlobal.imeService.getCurentState() != ImeGlobal.imeService.getGameFloatCandState()) {
                        ImeSettingsLoader.floatMode = !ImeSettingsLoader.floatMode;
                    }
                }
                if (ImeGlobal.imeService.inputModeController.currentType == 50) {
                    ServiceLocator2.get(IEmotion.class).reset();
                }
                ScreenCapability.setShowing(ImeSettingsLoader.floatMode);
                ImeSettingsLoader.loadSettings(imeService.getApplication(), true);
                refreshLayout();
                EasterEggData.getInstance().refresh(true);
                if (ImeGlobal.imeService.isSearchServiceOn() && ImeGlobal.imeService.getCurrentInputConnection() instanceof EditorInputConnection) {
                    EventBus3.getDefault().post(new EditorEvent(0));
                }
                // The float guide becomes pending only while option 2550 is unset, and the next
                // lines always set that option, so only a switch made before 2550 was ever set can
                // request the guide.
                if (!SettingsManager.getInstance().isGameKeyboardOn() && ImeSettingsLoader.floatMode) {
                    ImeConfig guideConfig = ImeGlobal.abTestConfig;
                    if (guideConfig != null && !guideConfig.getBoolOption(2550)) {
                        PopupFlags.pendingGuide = true;
                    }
                }
                ImeConfig floatConfig = ImeGlobal.abTestConfig;
                if (floatConfig != null) {
                    floatConfig.setFlag(2550, true);
                }
                // FloatBar is the service's float view, laid out again
                FloatBar.refresh();
                // With the input view shown, the layouts, the skin (5 for game float, 3 otherwise)
                // and the keymap are rebuilt at once. Otherwise the container hides, skin 3 loads,
                // and a search click follows 50 ms later.
                if (ImeGlobal.isInputViewShown()) {
                    if (!AppConfig3.landscape && ImeGlobal.imeService.handwriting.getState().isEnabled()) {
                        ImeGlobal.imeService.handwriting.getState().setEnabled(false);
                        ImeGlobal.imeService.modeState.getState().setActive(false);
                    }
                    if (!SettingsManager.getInstance().isGameKeyboardOn() && ImeGlobal.abTestConfig.getBoolOption(70)) {
                        FastSingleManager.getInstance().setSingleMode(false);
                        ImeGlobal.abTestConfig.record((short) 34);
                        imeService.inputController.handleKeyPress2(61454);
                    }
                    if (i == 61467) {
                        ImeGlobal.imeService.clickGameFloatMode();
                        ImeGlobal.imeService.reloadSkin((byte) 5);
                    } else {
                        ImeGlobal.imeService.clickFloatMode();
                        ImeGlobal.imeService.reloadSkin((byte) 3);
                    }
                    ImeGlobal.imeService.setCandidatesViewShown(true);
                    AppInitializer.applyResources(ImeGlobal.imeService.getResources());
                    ScaleConfigProvider.loadSettings2(false);
                    ScaleConfigProvider.rebuildAllLayouts();
                    ImeGlobal.imeService.keyboardView.removeKeymap(ImeGlobal.imeService.keyboardView.currentKeymap.keyboardType);
                    ImeGlobal.imeService.loadKeymapForInput(false);
                } else {
                    AppInitializer.applyResources(ImeGlobal.imeService.getResources());
                    KeyboardContainer.getInstance(ImeGlobal.imeService).hideKeyboard();
                    ImeGlobal.candMode = 0;
                    ImeGlobal.imeService.reloadSkin((byte) 3);
                    if (i == 61467) {
                        ImeGlobal.imeService.clickGameFloatMode();
                        GameModeTracker.onEnter();
                    } else {
                        ImeGlobal.imeService.clickFloatMode();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppMethodBeat.i(130545);
                            if (ImeGlobal.imeService.isSearchServiceOn()) {
                                ImeInputController.this.clickSearch(true);
                            }
                            AppMethodBeat.o(130545);
                        }
                    }, 50L);
                }
                VIVOUtils.onFloatModeChanged();
                break;
            case 61442:
                if (imeService.getCandViewWrapper() != null && SettingsManager2.getInstance().isEnabled()) {
                    imeService.getCandViewWrapper().setExpanded(true);
                }
                break;
            case 61443:
                if (imeService.getCandViewWrapper() != null && imeService.getCandViewWrapper().getToolbar() != null) {
                    imeService.getCandViewWrapper().getToolbar().onMenuKey();
                }
                break;
            case 61445:
                ImeGlobal.abTestConfig.record((short) 110);
                ActivityRouter2.navigate((Context) imeService, (byte) 43, (String) null);
                break;
            case 61448:
            case 61450:
                // Keys 61448 and 61450 start the session unless locked and switch to the Chinese
                // variant of the current layout type; 61448 also runs the pending code.
                if (!inputState.isLockedAny()) {
                    getCandidateController().startSession();
                }
                if (i == 61448) {
                    int code = this.inputState2.pendingCode;
                    if (code != 0) {
                        imeService.inputController.handleKeyPress2(code);
                        this.inputState2.pendingCode = 0;
                    }
                }
                byte layoutType = inputState.layoutType;
                switchLayout(KeyboardLanguageSettings.findVariantByType(SubtypeLayoutFactory.createChineseSubtype(), layoutType));
                needsRefresh = true;
                break;
            case 61449:
                hideSoftInput(true);
                break;
            case 61453:
                getCandidateController().toggleCursorMode();
                break;
            case 61454:
                InputBar touchScrollTask = currentState;
                if (touchScrollTask != null) {
                    touchScrollTask.pause();
                }
                if (ImeGlobal.imeService.isSearchServiceOn()) {
                    clickSearch(true);
                }
                CandidateView5.resetState();
                ScaleConfigProvider.resetCandidateLayout();
                ImeGlobal.abTestConfig.commit(true);
                EasterEggData.getInstance().refresh(true);
                PanelCleaner.clear();
                ActivityRouter2.navigate(ImeGlobal.imeService, (byte) 60, (String) null);
                break;
            case 61455:
                // 61455 opens route 42 when pref 235 with suffix "1" is on (default
                // FlagDefaults.defaultFlags[1], and true when there are no prefs) and no candidate
                // shows.
                if ((prefs != null ? prefs.getBoolean(PreferenceKeys.getInstance().getKey(235) + "1", FlagDefaults.defaultFlags[1]) : true) && !ImeGlobal.isShowingCandidate) {
                    ActivityRouter2.navigate((Context) imeService, (byte) 42, (String) null);
                }
                break;
            case 61460:
                // 61460 opens route 76 unless that pref is off; with no prefs it opens.
                if (prefs != null ? !prefs.getBoolean(PreferenceKeys.getInstance().getKey(235) + "1", FlagDefaults.defaultFlags[1]) : false) {
                    break;
                }
                ActivityRouter2.navigate((Context) imeService, (byte) 76, (String) null);
                break;
            case 61461:
                NetworkUtil.refreshNetworkStatus(imeService);
                // 61461 runs key 4 and opens the search service (count 3, not verbose), going
                // through the agreement screen first when the skin is not the default.
                if (ImeGlobal.isSkinNotDefault()) {
                    ActivityRouter2.navigate(imeService, (byte) 37, "31");
                    ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
                        @Override
                        public void onConfirm(byte b) {
                            AppMethodBeat.i(130151);
                            ImeInputController.this.handleKeyPress2(4);
                            ImeService searchService = ImeInputController.this.imeService;
                            Options2.OptionsBuilder builder = new Options2.OptionsBuilder();
                            builder.setCount(3);
                            builder.setVerbose(false);
                            searchService.goToSearchService(builder.build());
                            AppMethodBeat.o(130151);
                        }

                        @Override
                        public void onCancel(byte b) {
                        }
                    };
                    break;
                }
                handleKeyPress2(4);
                ImeService imeService5 = imeService;
                Options2.OptionsBuilder builder = new Options2.OptionsBuilder();
                builder.setCount(3);
                builder.setVerbose(false);
                imeService5.goToSearchService(builder.build());
                break;
            case 61462:
                Announcement panelPopupView3 = ImeGlobal.floatingWindowHolder;
                if (panelPopupView3 != null && panelPopupView3.isShowing() && (ImeGlobal.floatingWindowHolder.getPopupHandler() instanceof LogoMenuPopupView)) {
                    ImeGlobal.floatingWindowHolder.dismiss();
                }
                NetworkUtil.refreshNetworkStatus(imeService);
                if (ImeGlobal.isSkinNotDefault()) {
                    ActivityRouter2.navigate(imeService, (byte) 37, "100");
                    ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
                        @Override
                        public void onConfirm(byte b) {
                            AppMethodBeat.i(114207);
                            ImeInputController.this.openSearch();
                            AppMethodBeat.o(114207);
                        }

                        @Override
                        public void onCancel(byte b) {
                        }
                    };
                    break;
                }
                openSearch();
                break;
            case 61466:
                OcrHelper.updateEditInfoSnapshot();
                OcrHelper.startOcrCamera(imeService, true);
                StatisticsManager.getInstance().add(682);
                break;
            case 61468:
                ActivityRouter2.navigate((Context) imeService, (byte) 94, (String) null);
                break;
            case 61471:
                inputState.setLayout((byte) 56);
                this.inputState2.layoutDirty = true;
                break;
            case 61473:
                if (ModuleManager2.get(ImeCoreApi.class).getState().isVisible()) {
                    MessageUtils.showMessage(R.string.more_lang_disable, false);
                    AppMethodBeat.o(144048);
                    return false;
                }
                AccessibilityTipManager inputMode3 = ImeGlobal.currentInputState;
                if (inputMode3 != null && inputMode3.isActive()) {
                    String string3 = ImeGlobal.imeService.getString(R.string.more_lang_disable);
                    ImeGlobal.currentInputState.showTip(string3);
                    AppMethodBeat.o(144048);
                    return false;
                }
                // The language keys switch only with the game keyboard off and more than one
                // language available. The same language selects nothing, while statistic 650
                // counts either way.
                if (!SettingsManager.getInstance().isGameKeyboardOn() && LanguageManager.getInstance().canSwitch()) {
                    InputLanguage next = LanguageManager.getInstance().nextLanguage();
                    if (!next.equals(LanguageManager.getInstance().currentLanguage())) {
                        SwitchCallback selectEngine = RenderEngineManager.selectEngine(next);
                        selectEngine.selectLanguage(next, false);
                        ToolbarIndexManager.getInstance().resetIndex();
                    }
                    StatisticsManager.getInstance().add(650);
                }
                break;
            case 61474:
                if (ModuleManager2.get(ImeCoreApi.class).getState().isVisible()) {
                    MessageUtils.showMessage(R.string.more_lang_disable, false);
                    AppMethodBeat.o(144048);
                    return false;
                }
                AccessibilityTipManager inputMode4 = ImeGlobal.currentInputState;
                if (inputMode4 != null && inputMode4.isActive()) {
                    String string4 = ImeGlobal.imeService.getString(R.string.more_lang_disable);
                    ImeGlobal.currentInputState.showTip(string4);
                    AppMethodBeat.o(144048);
                    return false;
                }
                if (!SettingsManager.getInstance().isGameKeyboardOn() && LanguageManager.getInstance().isMultiLanguage()) {
                    InputLanguage previous = LanguageManager.getInstance().previousLanguage();
                    if (!previous.equals(LanguageManager.getInstance().currentLanguage())) {
                        SwitchCallback selectEngine2 = RenderEngineManager.selectEngine(previous);
                        selectEngine2.selectLanguage(previous, false);
                        ToolbarIndexManager.getInstance().resetIndex();
                    }
                    StatisticsManager.getInstance().add(650);
                }
                break;
            case 61475:
                // Each of two editor packages gets its own CR LF text, the second only while the
                // accessibility state is active; every other editor gets a plain line feed.
                if ("com.tencent.mm".equals(AppConfig3.getEditorPackage())) {
                    commitText("\u200b\r\n");
                    break;
                }
                if ("com.android.notes".equals(AppConfig3.getEditorPackage()) && ImeGlobal.currentInputState != null && ImeGlobal.currentInputState.isActive()) {
                    commitText("\r\n");
                    break;
                }
                commitText("\n");
                break;
            default:
                break;
        }
        // The flush runs after every case that breaks; the early returns above leave keyEventB as
        // it was.
        this.keyEventB.flush();
        // A key that asked for a refresh, and that hid a candidate bar it found showing, refreshes
        // the candidates.
        if (needsRefresh && wasShown && !candidateManager.isShowing()) {
            refreshCandidates();
        }
        AppMethodBeat.o(144048);
        return true;
    }


    /**
     * The start of the editor's selection (the cursor), read from its extracted text; 0 when there
     * is no connection or no text can be extracted, so 0 does not prove the cursor is at the start.
     */
    public final int getCursorPosition() {
        InputConnection connection = this.imeService.getCurrentInputConnection();
        if (connection != null) {
            ExtractedText extractedText = connection.getExtractedText(new ExtractedTextRequest(), 0);
            if (extractedText != null) {
                return extractedText.selectionStart;
            }
        }
        return 0;
    }

    /**
     * Moves the cursor into a bracket pair just written. When the character before the cursor is
     * the pair's second character, the ALT meta state (2) is cleared and the cursor goes back one.
     * After "()" with the cursor at 5, it lands at 4, between the brackets.
     */
    public void deletePairedChar(String str) {
        AppMethodBeat.i(144090);
        if (str != null && str.length() == 2) {
            InputConnection beforeCursorConnection = this.imeService.getCurrentInputConnection();
            CharSequence beforeCursorStr = beforeCursorConnection == null ? null : beforeCursorConnection.getTextBeforeCursor(1, 0);
            char c = beforeCursorStr != null && beforeCursorStr.length() > 0 ? beforeCursorStr.charAt(0) : '\0';
            if (c == str.charAt(1)) {
                this.imeService.getCurrentInputConnection().clearMetaKeyStates(2);
                int i = getCursorPosition();
                InputConnection currentInputConnection = this.imeService.getCurrentInputConnection();
                int i2 = i - 1;
                JoinPoint joinPoint = JoinPointFactory.newInvoker(commitOpA, this, currentInputConnection, Boxing.boxInt(i2), Boxing.boxInt(i2));
                Boxing.unboxBoolean(setSelectionSafe(this, currentInputConnection, i2, i2, joinPoint, InputConnectionAspect.aspectOf(), (Invocable) joinPoint, currentInputConnection, i2, i2));
            }
        }
        AppMethodBeat.o(144090);
    }


    /**
     * Codes 0, 4, 22, 23, 36 and 75 count as candidate keys; processInputKey calls
     * onStateChanged(false) for every other code.
     */
    public final boolean isCandidateKey(int keyCode) {
        return keyCode == 0 || keyCode == 4 || keyCode == 23 || keyCode == 22
                || keyCode == 36 || keyCode == 75;
    }


    public void onStateChanged(boolean active) {
    }


    /**
     * Key 36 always keeps candidates. Action, 0xE0000 and 0x80000 keys keep them when the chain is
     * inactive, or in extraMode 3 with RTL on or candidates pending. Special keys (0xC0000) keep
     * them, and all other types drop them.
     */
    public final boolean shouldCommitOnKey(int keyType, int keyCode) {
        AppMethodBeat.i(144144);
        if (keyCode == 36) {
            AppMethodBeat.o(144144);
            return true;
        } else if (keyType == 983040 || keyType == 917504 || keyType == 524288) {
            if (chain.isActive() && (inputState.extraMode != 3 || !ImeGlobal.isRtl && !candidateManager.hasPendingCandidates())) {
                AppMethodBeat.o(144144);
                return false;
            }
            AppMethodBeat.o(144144);
            return true;
        } else if (keyType != 786432) {
            AppMethodBeat.o(144144);
            return false;
        } else {
            AppMethodBeat.o(144144);
            return true;
        }
    }


    /**
     * Type-0 keys on the soft keyboard with option 1812 on report a word character to the scene
     * holder; keyboards 21 and 22 with long voice on also trace "long_voice".
     */
    public final void feedVoiceChar(int keyType, char ch) {
        AppMethodBeat.i(144153);
        if (ImeGlobal.keyboardMode == 1 && keyType == 0 && ImeGlobal.abTestConfig.getBoolOption(1812) && isWordCharacter(ch, true) && ImeGlobal.sceneHolder != null) {
            int keyboardId = this.inputState2.keyboardId;
            if ((keyboardId == 21 || keyboardId == 22) && LongVoiceSettings.isEnabled()) {
                ServiceLocator5.get(TraceStats.class).sendString((byte) 8, (byte) 18, "long_voice");
            }
            ImeGlobal.sceneHolder.onTextInput(String.valueOf(ch), this.inputState2.keyboardId);
        }
        AppMethodBeat.o(144153);
    }

    /**
     * Traces the key, lets the mode 2 digit and caps keys act first, then hands the key to the
     * listener by layout type; true means the key was taken.
     */
    public final boolean dispatchKeyToEngine(Candidate2 item, MotionEvent motionEvent) {
        AppMethodBeat.i(144105);
        if (this.keyEventB.source == 2) {
            ServiceLocator5.get(TraceStats.class).sendByte((byte) 8, (byte) 1, (byte) this.keyEventB.code);
        } else {
            ServiceLocator5.get(TraceStats.class).sendByte((byte) 8, (byte) 2, (byte) this.keyEventB.code);
        }
        // The key is traced when its code is above 128, or on the soft keyboard with tracing or
        // vibration effects on; a plain 'a' in mode 2 is not traced.
        boolean traced = !(this.keyEventB.code <= 128
                && (ImeGlobal.keyboardMode != 1 || !FeatureFlags3.isTraceEnabled() && !ImeSettingsLoader.enableVibrateFx));
        if (traced) {
            // An empty composition marks the start of a new trace.
            if (chain.getComposingLength() == 0) {
                ServiceLocator5.get(TraceStats.class).markStart();
            }
            byte pressByte = (byte) this.keyEventB.pressState;
            byte releaseByte = (byte) this.keyEventB.releaseState;
            ServiceLocator5.get(TraceStats.class).sendElapsed((byte) 37);
            TraceStats stats = ServiceLocator5.get(TraceStats.class);
            String text = new String(new char[]{(char) this.keyEventB.code});
            int flag = ImeSettings2.statsEnabled ? 1 : 0;
            Candidate2 keyEvent = this.keyEventB;
            stats.sendComposite((byte) 37, (byte) 15, text, (byte) flag, (short) keyEvent.touchX, (short) keyEvent.touchY, pressByte, releaseByte);
        }
        int code = item.code;
        if (ImeGlobal.keyboardMode == 2 && !item.bypassCandidates) {
            // On the hard keyboard, unless the key bypasses candidates, the digits 0 to 9 select a
            // pad candidate while locked in pad mode, or otherwise a candidate by digit. A letter
            // with caps lock on turns caps lock off and goes on.
            if (code >= 48 && code <= 57) {
                if (ImeGlobal.isPadMode() && inputState.isLockedAny()) {
                    imeService.padController.onDigit(code);
                    AppMethodBeat.o(144105);
                    return true;
                }
                if (imeService.getCandViewWrapper().selectDigit(code)) {
                    AppMethodBeat.o(144105);
                    return true;
                }
            } else if (HardKeyboardKeyHandler.getInstance().isCapsLock() && code >= 97 && code <= 122) {
                HardKeyboardKeyHandler.getInstance().setCapsLock(false);
            }
        }
        reportPunctuation(item.code);
        // A pending candidate queue swallows the key and reports it as taken.
        if (CandidateQueue.getInstance().isPending()) {
            AppMethodBeat.o(144105);
            return true;
        }
        boolean handleKeyWithMod;
        // Layout type 1 goes to handleTouchKey, types 2 to 4 go to checkTouch, and any other type
        // goes to handleKeyWithMod.
        switch (inputState.layoutType) {
            case 1:
                handleKeyWithMod = getCandidateController().handleTouchKey(item, inputState.currentType, motionEvent);
                AppMethodBeat.o(144105);
                return handleKeyWithMod;
            case 2:
            case 3:
            case 4:
                handleKeyWithMod = getCandidateController().checkTouch(item, inputState.currentType, motionEvent);
                AppMethodBeat.o(144105);
                return handleKeyWithMod;
            default:
                handleKeyWithMod = getCandidateController().handleKeyWithMod(item, inputState.currentType);
                AppMethodBeat.o(144105);
                return handleKeyWithMod;
        }
    }

    /**
     * When true, processInputKey clears composing after the next key that leaves no candidate, and
     * then resets the flag.
     */
    public boolean pendingReset;


    public final void dispatchString(CoreString string) {
        AppMethodBeat.i(144181);
        boolean locked;
        // Locked means lock state 2 or an enabled hard keyboard config. When locked, the skin
        // holder sees the text, except for emoji strings (flag 8).
        if (inputState.lockState != 2 && !ModuleManager2.get(ConfigService.class).getHardKeyboardConfig().isEnabled()) {
            locked = false;
        } else {
            locked = true;
        }
        if (locked && ImeGlobal.skinHolder != null && !string.hasFlag((short) 8)) {
            ImeGlobal.skinHolder.onTextChanged(string.value);
        }
        getCandidateController().setComposing(locked, string);
        AppMethodBeat.o(144181);
    }

    public static final JoinPoint.StaticPart SET_COMPOSING_SITE = null;

    public static final JoinPoint.StaticPart CLEAR_COMPOSING_SITE = null;

    /**
     * Armed by key 61, and disarmed by key 61 and by most edit and clipboard keys.
     */
    public boolean switchArmed;

    /**
     * Counted with event 50825 when key 91 turns feature 38 on.
     */
    public String panelTag;

    public static final JoinPoint.StaticPart commitOpA = null;


    /**
     * True for punctuation, symbols and full-width marks; otherwise true for characters above 'z'
     * (with {@code strict}) or between 'z' and '~' exclusive of 'z'.
     */
    public static boolean isWordCharacter(char ch, boolean strict) {
        boolean result;
        // Digits, ASCII letters and the other unlisted ranges fall through to the second test. '!'
        // (33) and '{' (123) give true, while '5' (53) and 'a' (97) give false. With strict false,
        // code 233 gives false because it is past '~' (126).
        if ((ch <= 31 || ch >= 48) && (ch <= 57 || ch >= 65) && (ch <= 90 || ch >= 97) &&
                (ch <= 700 || ch >= 732) && (ch <= 12296 || ch >= 12305) &&
                (ch <= 8206 || ch >= 8232) && (ch <= 65280 || ch >= 65296) &&
                (ch <= 65305 || ch >= 65313) && ch != 12289 && ch != 12290 &&
                ch != 65374 && ch != 65509 && ch != 183 && ch != 46 &&
                ch != 165 && ch != 65538) {
            result = false;
        } else {
            result = true;
        }
        if (!result) {
            result = strict ? ch > 'z' : ch > 'z' && ch <= '~';
        }
        return result;
    }

    // Members that stood in the InputConnection2 pieces and that callers use.

    /** The resource key pair of the candidate renderer (set while candidates draw). */
    public ResourceKeyPair helper;

    /**
     * Updates the input bar without input and, when not floating, zeroes the screen's top padding.
     */
    public final void resetPopupState() {
        AppMethodBeat.i(144033);
        InputBar state = this.currentState;
        if (state != null) {
            state.update(false);
        }
        if (!ImeGlobal.isFloating()) {
            ImeGlobal.screenPaddingTop = 0;
        }
        AppMethodBeat.o(144033);
    }

    public final void refreshPanel() {
        AppMethodBeat.i(144146);
        getCandidateController().openPanel();
        AppMethodBeat.o(144146);
    }

    /**
     * Runs the enter key on ic: the unspecified and none actions send ENTER (66), and other
     * actions run the editor action in the low byte; for example imeOptions 6 (DONE) calls
     * performEditorAction(6).
     */
    public void performEnterAction(InputConnection ic) {
        AppMethodBeat.i(144177);
        int options = this.imeService.imeOptions;
        // With option 1815 on, GO (2) is recorded as 6 and SEARCH (3) as 10, together with the
        // editor's package.
        if (ImeGlobal.abTestConfig.getBoolOption(1815)) {
            UsageRecorder holder = ImeGlobal.layoutHolder;
            if (holder != null) {
                int action = options & 255;
                if (action == 2) {
                    holder.record((byte) 6, AppConfig3.getPackageName2());
                } else if (action == 3) {
                    holder.record((byte) 10, AppConfig3.getPackageName2());
                }
            }
        }
        // Negative options, or a high part above 255, count as 0.
        if (options < 0 || this.imeService.getHighOption(options) > 255) {
            options = 0;
        }
        // When isFeatureEnabled holds, options 0 and 1 become 4, IME_ACTION_SEND, and are run as
        // an editor action.
        if ((options == 1 || options == 0) && isFeatureEnabled()) {
            options = 4;
        }
        if (options == 0 || options == 1) {
            this.imeService.sendDownUpKeyEvents(66);
            ServiceLocator5.getService(LongLogStats.class).log(3, String.valueOf(10), new Object[0]);
        } else {
            ic.performEditorAction(options & 255);
        }
        AppMethodBeat.o(144177);
    }

    /** Called when an input session starts (ImeRefresher); the piece it came from has no body for it. */
    public final void onSessionStart() {
    }

    /**
     * Action keys 1, 4, 7, 27, 38 and 61453 keep ImeGlobal.cachedLanguage; any other action key,
     * and every other key type, clears it.
     */
    public final void clearCachedLanguage(int keyType, int keyCode) {
        if (keyType == 983040) {
            if (keyCode != 1 && keyCode != 4 && keyCode != 7 && keyCode != 27 && keyCode != 38 && keyCode != 61453) {
                ImeGlobal.cachedLanguage = null;
            }
        } else {
            ImeGlobal.cachedLanguage = null;
        }
    }

    /** Takes function keys before handleFunctionKey does (set by the service; null when none). */
    public KeyInterceptor keyInterceptor;

    public static final JoinPoint.StaticPart deleteSurroundingTextJp = null;
    public static final JoinPoint.StaticPart selectToStartJp = null;
    public static final JoinPoint.StaticPart selectToEndJp = null;

    /**
     * The edit keys of handleFunctionKey on the editor's text: 37 deletes the character after the
     * cursor (or the selection), 42 and 43 select (or move) to the start and to the end, 44 cuts,
     * 45 copies, 68 and 70 search the selected text, 61464 and 61465 page up and down.
     */
    public final void handleEditAction(int code) {
        AppMethodBeat.i(144108);
        InputConnection currentInputConnection = this.imeService.getCurrentInputConnection();
        if (currentInputConnection == null) {
            AppMethodBeat.o(144108);
            return;
        }
        ExtractedText extractedText = currentInputConnection.getExtractedText(new ExtractedTextRequest(), 0);
        if (extractedText == null) {
            AppMethodBeat.o(144108);
            return;
        }
        CharSequence text = extractedText.text;
        if (text == null) {
            AppMethodBeat.o(144108);
            return;
        }
        if (code != 37) {
            if (code != 68 && code != 70) {
                switch (code) {
                    case 42:
                        {
                            int selectionEnd;
                            // In select mode, key 42 extends the selection from 0 to its end;
                            // otherwise the cursor goes to 0.
                            if (this.composing2) {
                                selectionEnd = extractedText.selectionEnd;
                            } else {
                                selectionEnd = 0;
                            }
                            JoinPoint joinPoint = JoinPointFactory.newInvoker(selectToStartJp, this, currentInputConnection, Boxing.boxInt(0), Boxing.boxInt(selectionEnd));
                            Boxing.unboxBoolean(setSelectionSafe(this, currentInputConnection, 0, selectionEnd, joinPoint, InputConnectionAspect.aspectOf(), (Invocable) joinPoint,
                                    currentInputConnection, 0, selectionEnd));
                            break;
                        }
                    case 43:
                        if (text != null) {
                            int length = text.length();
                            int selectionStart;
                            // In select mode, key 43 extends from the selection start to the end
                            // of the text; otherwise the cursor goes to the end, for example (5,
                            // 5) for five characters.
                            if (this.composing2) {
                                selectionStart = extractedText.selectionStart;
                            } else {
                                selectionStart = length;
                            }
                            JoinPoint joinPoint = JoinPointFactory.newInvoker(selectToEndJp, this, currentInputConnection, Boxing.boxInt(selectionStart), Boxing.boxInt(length));
                            Boxing.unboxBoolean(setSelectionSafe(this, currentInputConnection, selectionStart, length, joinPoint, InputConnectionAspect.aspectOf(), (Invocable) joinPoint,
                                    currentInputConnection, selectionStart, length));
                        }
                        break;
                    case 44:
                        // Cut needs a selection, and it ends select mode.
                        if (extractedText.selectionEnd != extractedText.selectionStart) {
                            this.composing2 = false;
                            currentInputConnection.performContextMenuAction(android.R.id.cut);
                        }
                        break;
                    case 45:
                        // A proxy connection is sent a copy whether or not text is selected; any
                        // connection with a selection is sent a copy and leaves select mode.
                        if (currentInputConnection instanceof ProxyInputConnection) {
                            currentInputConnection.performContextMenuAction(android.R.id.copy);
                        }
                        if (extractedText.selectionEnd != extractedText.selectionStart) {
                            currentInputConnection.performContextMenuAction(android.R.id.copy);
                            this.composing2 = false;
                        }
                        break;
                    default:
                        switch (code) {
                            case 61464:
                                this.imeService.sendDownUpKeyEvents(92);
                                break;
                            case 61465:
                                this.imeService.sendDownUpKeyEvents(93);
                                break;
                            default:
                                break;
                        }
                        break;
                }
            } else {
                int selectionStart = extractedText.selectionStart;
                int selectionEnd = extractedText.selectionEnd;
                // A reversed selection is read from its smaller end; with no selection, the empty
                // text is searched.
                CharSequence selected = selectionStart == selectionEnd ? ""
                        : selectionStart > selectionEnd ? text.subSequence(selectionEnd, selectionStart)
                        : text.subSequence(selectionStart, selectionEnd);
                // 70 launches type 3 and 68 launches type 4, each with the text.
                int launchType = code == 70 ? 3 : 4;
                ActivityRouter2.navigate(this.imeService, (byte) launchType, selected.toString());
            }
        } else if (extractedText.selectionEnd == extractedText.selectionStart) {
            JoinPoint joinPoint = JoinPointFactory.newInvoker(deleteSurroundingTextJp, this, currentInputConnection, Boxing.boxInt(0), Boxing.boxInt(1));
            Boxing.unboxBoolean(deleteSurroundingTextSafe(this, currentInputConnection, 0, 1, joinPoint, InputConnectionAspect.aspectOf(), (Invocable) joinPoint, currentInputConnection, 0, 1));
        } else {
            this.imeService.sendDownUpKeyEvents(67);
        }
        AppMethodBeat.o(144108);
    }

    /** The plain deleteSurroundingText call behind {@link #deleteSurroundingTextSafe}. */
    public static final boolean deleteSurroundingTextBody(ImeInputController controller, InputConnection connection, int beforeLength, int afterLength, Invocable invocation) {
        return connection.deleteSurroundingText(beforeLength, afterLength);
    }

    /**
     * deleteSurroundingText as the other *Safe helpers make their calls: straight to the
     * connection, or through the system connection's wrapper while that one is active.
     */
    public static final Object deleteSurroundingTextSafe(ImeInputController controller, InputConnection connection, int beforeLength, int afterLength, JoinPoint invocation, InputConnectionAspect aspectOf, Invocable methodInvocation, InputConnection inputConnection, int before, int after) {
        if (!InputConnectionAspect.isSystemConnectionActive(aspectOf)) {
            return Boxing.boxBoolean(deleteSurroundingTextBody(controller, connection, beforeLength, afterLength, methodInvocation));
        }
        return SysInputConnectionHelper.getSecondaryWrapper(inputConnection).deleteSurroundingText(before, after);
    }

    /** Whether the package is WeChat or QQ (the apps where the enter key can send). */
    public final boolean isWeChatOrQq(String str) {
        AppMethodBeat.i(144191);
        boolean equals = "com.tencent.mm".equals(str) || "com.tencent.mobileqq".equals(str);
        AppMethodBeat.o(144191);
        return equals;
    }

    /**
     * The hint over the candidate bar that the keyboard posts after a touch ends and prepares
     * when a keymap is set up; null while no hint is set.
     */
    public CandidateHintView hintView;

    /**
     * The input text that the input bar shows (ImeEventHandler sets it from the candidate
     * binder's description, null when there is none).
     */
    public String inputText;

    /** Ends the current touch input: the input listener drops what the touch had started. */
    public void cancelInput() {
        ImeInputListener listener = this.inputListener;
        if (listener != null) {
            listener.cancelInput();
        }
    }

    /** Whether accessibility touch exploration is on for the service. */
    public boolean isTouchExplorationActive() {
        return this.imeService != null && DialogCompatUtils.isTouchExplorationActive(this.imeService);
    }

    /**
     * Shows the input bar with the current input text: the bar's size is brought up to date and
     * it is shown again where it stands.
     */
    public void showInputPopup() {
        InputBar bar = this.currentState;
        if (bar != null) {
            bar.update(false);
            bar.refresh();
        }
    }

    /** Hides the input bar, if there is one. */
    public void hideInputPopup() {
        InputBar bar = this.currentState;
        if (bar != null) {
            bar.pause();
        }
    }

    /**
     * Reapplies the effective handwriting mode to the handwriting view and clears composing
     * text (the steps stand in {@link ImeRefresher#refreshInput()}).
     */
    public void refreshInput() {
        this.keyHandler.refreshInput();
    }

    /** The service's input statistics (mode counts, key marks). */
    public ImeStatistics getStatistics() {
        return this.imeService.statistics;
    }

    /** Whether the space key shows its hint (KeyboardPanel.applySpaceFlag sets hint 1044515 then). */
    public boolean spaceHintEnabled;

    /** True when the space key is to carry its hint. */
    public boolean isSpaceHintEnabled() {
        return this.spaceHintEnabled;
    }

    /** The value a touch view passed at its last down (the event's action). */
    public int cursorIndex;

    /** Stores the index a touch view gives on a down. */
    public void setCursorIndex(int index) {
        this.cursorIndex = index;
    }

    /** Whether the keyboard view asked for its gesture view to be reset (SoftKeyboardView). */
    public boolean gestureMode;

    /** Stores the gesture mode the keyboard view last set. */
    public void setGestureMode(boolean mode) {
        this.gestureMode = mode;
    }

    /** Sets the candidate list that key tips and candidate selection read (MoreCandView's active panel list). */
    public void setCandidateList(CandidateView3 list) {
        this.candList = list;
    }

    /** The composer: the text being composed and how it is shown (see {@link InputComposer}). */
    public final InputComposer composer = new InputComposer();

    /** The composer of the text being composed. */
    public InputComposer getComposer() {
        return this.composer;
    }

    /** The current input session as the views over the keyboard see it. */
    public final InputViewSession currentSession = new InputViewSession();

    /** The current input session (its keyboard view and candidate resources, observed by the scene bars). */
    public InputViewSession getCurrentSession() {
        return this.currentSession;
    }

    /**
     * The input session (its composition, cursor and candidates; {@link #inputMonitor}), or null
     * while none is set.
     */
    public InputSession getInputSession() {
        return this.inputMonitor;
    }

    /**
     * Whether the device takes several touches at once: key hints are then queued as windows of
     * their own (up to three) instead of being attached to the input view.
     */
    public boolean isTouchSupported() {
        ImeService service = this.imeService != null ? this.imeService : ImeGlobal.imeService;
        return service != null && service.getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
    }

    /**
     * Opens the user-experience agreement (key 7) unless candidates, panel type 50, a dialog, a lock
     * or prefix byte 2 stand in the way. With a non-default skin the agreement screen opens and its
     * confirm starts the input session (type 50) and shows the panel; otherwise the input session
     * starts at once.
     * (The other version of this step, InputEventHandler, also paused the Latin engine and scrolled
     * the candidates back; neither call exists here.)
     */
    public final void showUserExperienceDialog() {
        if (ImeGlobal.isShowingCandidate || this.inputState.currentType == 50) {
            return;
        }
        Dialog activeDialog = ImeGlobal.activeDialog;
        if (activeDialog != null && activeDialog.isShowing()) {
            return;
        }
        if (this.inputState.isLockedAny() || AppConfig3.prefixByte == 2) {
            return;
        }
        // The keyboard task closes before either path.
        closeKeyboardTask();
        if (ImeGlobal.isSkinNotDefault()) {
            ActivityRouter2.navigate(this.imeService, (byte) 37, "41");
            ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
                @Override
                public void onConfirm(byte b) {
                    invokeStartInputSession(ImeInputController.this);
                    ImeInputController.this.showPanelNow();
                }

                @Override
                public void onCancel(byte b) {
                }
            };
        } else {
            startInputSession();
        }
    }

    /** The text the user edits inside the candidate bar (candidate state 7). */
    public final CandidateEditor candidateEditor = new CandidateEditor();

    /** The text the user edits inside the candidate bar, filled with the candidates there. */
    public CandidateEditor getCandidateEditor() {
        return this.candidateEditor;
    }

    /**
     * Drops the text being composed: the composer discards it from the editor and the input in
     * progress is cancelled (the steps callers take before a drag or a menu).
     */
    public void resetComposing() {
        getComposer().update(null);
        cancelInput();
    }

    /** Dismisses the popups over the candidates (those of the service's candidate view wrapper). */
    public void dismissPopups() {
        ImeService service = this.imeService != null ? this.imeService : ImeGlobal.imeService;
        if (service != null && service.getCandViewWrapper() != null) {
            service.getCandViewWrapper().dismissPopups();
        }
    }

    /**
     * Shows the controller's dialog ({@link #dialog}) again when it is not on screen (the delayed
     * handler asks for it on the service's behalf). A window that has gone leaves it unshown.
     */
    public void showPendingDialog() {
        Dialog pending = this.dialog;
        if (pending != null && !pending.isShowing()) {
            try {
                pending.show();
            } catch (android.view.WindowManager.BadTokenException e) {
                // The keyboard window is gone: the dialog stays pending.
            }
        }
    }

    /** The page state of the keyboard view whose keymap was set up last (its candidate cells). */
    public PageCallback pageState;

    /** Holds the page state of the keyboard view that has just set its keymap up. */
    public void attach(PageCallback state) {
        this.pageState = state;
    }

    /** The candidate cells of the keyboard view (its page state, see {@link #attach}); null before one is attached. */
    public PageCallback getCandidateSource() {
        return this.pageState;
    }

    /**
     * The controller of what the input method shows over the keyboard and commits for the
     * candidate panel (the service's {@link ImeController}).
     */
    public ImeController getViewController() {
        ImeService service = this.imeService != null ? this.imeService : ImeGlobal.imeService;
        // Without a service or its controller, the shared ImeController instance is used.
        return service != null && service.imeController != null ? service.imeController : ImeController.getInstance();
    }

    // Members that the keyboard, candidate and more-candidates views call on the controller.

    /** Full screen was entered or left: the input listener resizes the keyboard to it. */
    public void refreshFullscreen() {
        getCandidateController().resizeKeyboard();
    }

    /** Full-screen handwriting needs a new layout: the input listener reloads it. */
    public void refreshHwFullscreen() {
        getCandidateController().reloadLayout();
    }

    /** A handwriting stroke starts over the keys: the popups over the candidates and the key close. */
    public void onHandwritingStart() {
        dismissPopups();
        getCandidateController().dismissPopup();
    }

    /** Closes the tips shown over the floating keyboard (the floating window holder's popup). */
    public void dismissFloatTips() {
        if (ImeGlobal.floatingWindowHolder != null && ImeGlobal.floatingWindowHolder.isShowing()) {
            ImeGlobal.floatingWindowHolder.dismiss();
        }
    }

    /**
     * One-hand redirect mode, touch up at (x, y): the point is kept as the anchor of what shows
     * next and the composing text is committed.
     */
    public void commitAt(int x, int y) {
        this.anchorX = x;
        this.anchorY = y;
        finishComposing();
    }

    /** Pointer x at which the redirect-mode cursor drag last stepped; -1 before the first move. */
    public int cursorDragX = -1;

    /**
     * Redirect mode, pointer at x: the cursor steps one character for each 30 dp the pointer
     * has moved since the last step (the step SwipeGestureHandler uses).
     */
    public void moveCursor(int x) {
        if (this.cursorDragX < 0) {
            this.cursorDragX = x;
            return;
        }
        // One step is 30 dp and at least 1 px: density 2.75 gives 83 px. A move of 200 px gives 2
        // steps and advances the anchor 166 px, carrying 34. The division truncates toward zero,
        // so -100 px is -1 step.
        int stepPx = Math.max(1, Math.round(AppConfig3.getApplication().getResources().getDisplayMetrics().density * 30.0f));
        int steps = (x - this.cursorDragX) / stepPx;
        if (steps != 0) {
            InputConnectionHelper.getInstance().moveCursorOrExtend(steps, true);
            this.cursorDragX += steps * stepPx;
        }
    }

    /** Sets the shift state that the candidate view wrapper shows. */
    public void updateShift(boolean shifted) {
        ImeService service = this.imeService != null ? this.imeService : ImeGlobal.imeService;
        if (service != null && service.getCandViewWrapper() != null) {
            service.getCandViewWrapper().setShifted(shifted);
        }
    }

    /** Shows the given candidates on the keyboard view and selects the one at index (none when negative). */
    public void showCandidates(String[] candidates, int index, boolean animated) {
        ImeService service = this.imeService != null ? this.imeService : ImeGlobal.imeService;
        if (service != null && service.keyboardView != null) {
            service.keyboardView.setCandidates(candidates);
        }
        getCandidateController().setAnimated(animated);
        if (index >= 0) {
            getCandidateController().selectIndex(index);
        }
        showCandidates();
    }

    /**
     * Commits text when given, then finishes composing; closeCandidates also closes the
     * candidates, keepPopup false dismisses the popups over them.
     */
    public void finishComposing(CharSequence text, boolean closeCandidates, boolean keepPopup) {
        // The commit comes first, so the text is in the editor before composing ends.
        if (text != null) {
            commit(text.toString());
        }
        finishComposing();
        if (closeCandidates) {
            closeCandidates();
        }
        if (!keepPopup) {
            dismissPopups();
        }
    }

    /** Commits text like {@link #commit(String)}; with record false the text submitter does not record it. */
    public void commit(String text, boolean record) {
        // record false skips the trace handler as well as the submitter, and writes to the
        // connection directly.
        if (record) {
            commit(text);
            return;
        }
        if (text == null) {
            return;
        }
        InputConnection connection = getInputConnection();
        if (connection != null) {
            connection.commitText(text, 1);
        }
    }

    /** The layout of the keyboard container changed: the input listener relays its views. */
    public void onLayoutChanged(KeyboardContainerView container) {
        getCandidateController().onLayoutChanged();
    }

    /** After the clear key: the candidates are fetched again for the emptied input. */
    public void refreshAfterClear() {
        refreshCandidates();
    }

    /** A touch on the more-candidates view was handled: the delayed popup update runs now. */
    public void onTouchHandled() {
        flushPendingUpdate();
    }

    /** The candidate layout changed: the selected text is shown again. */
    public void updateSelection() {
        updateSelectedText();
    }

    /** The settings that style the candidates (candidate style and the like). */
    public SettingsManager2 getConfig() {
        return SettingsManager2.getInstance();
    }

    /** Takes the candidate popup state that the input shows in (before a reset). */
    public void restoreState(InputBar state) {
        this.currentState = state;
    }

    /** Follows the commits and hands the committed text to the editor; set by the service. */
    public AbsInputTraceHandler traceHandler;
    /** Set while a text is on its way to the editor through the trace handler. */
    public boolean pendingCommit;

    /** Drops the input and the candidates (the whole reset, without the forced variant). */
    public void reset() {
        resetAll(false);
    }

    /** The input listener drops its state (after a skin change). */
    public void resetState() {
        getCandidateController().resetState();
    }

    /** After the text was cleared: the input listener closes its panel. */
    public void resetPanel() {
        getCandidateController().closePanel();
    }

    /** The candidates lose their selection (the listener's cursor goes back). */
    public void resetSelection() {
        getCandidateController().clearState();
    }

    /** The state of input and candidates is read again: the listener refreshes the keyboard. */
    public void refreshState() {
        refreshPanel();
    }

    /** Candidate status after a hint: no candidates closes them, showing true shows them. */
    public void updateCandidateStatus(boolean empty, boolean showing) {
        if (empty) {
            getCandidateController().hideCandidates();
        } else if (showing) {
            showCandidates();
        }
    }

    /** The input mode of the mode controller (its current type). */
    public int getCurrentMode() {
        return this.inputState.getMode();
    }

    /** Whether the mode controller is in this input mode. */
    public boolean isModeSupported(int mode) {
        return getCurrentMode() == mode;
    }

    /** The layout the keyboard shows now (that of the keymap view's type); null without a keymap view. */
    public DeviceLevel getCurrentLayout() {
        return ScaleConfigProvider.getCurrentLayout();
    }

    /**
     * Switches the keyboard to the variant: its layout for the current sub-mode (2 in sub-mode 1,
     * else 1) is selected, as {@link #refreshCandidateMode()} does; composing is cleared first.
     */
    public void switchLayout(InputType variant) {
        LayoutItem2 layout = KeyboardLanguageSettings.findLayoutByType(variant, this.inputState.getSubMode() == InputModeController.SUB_MODE_HALF ? (byte) 2 : (byte) 1);
        clearComposing();
        if (layout != null) {
            new ScheduledTaskHandle(layout, LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait)).setSelected(true);
        }
    }

    /** The two marks that reportPunctuation counts (as PunctuationTables.quoteChars). */
    private static final char[] TRACKED_PUNCTUATION = {'\u2019', '\''};

    /**
     * Counts the punctuation keys that the usage statistics track (from the piece
     * InputConnection2.2): code is compared as a character, 46 '.' counts 904 and 64 '@' 903;
     * the two tracked marks count 900. Punctuation.TRACKED_CHARS is
     * the pair of quote marks of PunctuationTables.quoteChars, whose values are copied here.
     */
    public final void reportPunctuation(int code) {
        if (code == 46) {
            StatisticsManager.getInstance().count(904);
        } else if (code == 64) {
            StatisticsManager.getInstance().count(903);
        } else {
            char[] marks = TRACKED_PUNCTUATION;
            if (code == marks[0] || code == marks[1]) {
                StatisticsManager.getInstance().count(900);
            }
        }
    }

    /**
     * Starts voice input from the voice key (once the user agreed, where the screen asked): the
     * service shows its small voice view, docked or floating as the keyboard is.
     */
    public void startVoiceInput() {
        if (this.imeService != null) {
            this.imeService.requestVoiceTinyView();
        }
    }

    /** Builds the words that the core submits with a key (ImeCoreCallback.submitWordWithKey). */
    public final WordBuilder wordBuilder = new WordBuilder();

    public WordBuilder getWordBuilder() {
        return this.wordBuilder;
    }

    /**
     * Lays a candidate panel out again after the input type changed, so that it shows the words
     * for the new type; the scroll goes back to the top. Nothing happens without a panel.
     */
    public void applyPanel(CandidateDrawer panel) {
        if (panel != null) {
            panel.reloadLayout(false);
            panel.refreshPage(true);
        }
    }
}
