package com.baidu;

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

/**
 * Drives candidate, hint and popup state for the input service. Each method pairs AppMethodBeat.i
 * with AppMethodBeat.o using one id, and every return path must call o with that same id before
 * leaving.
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
    public static final int[] CHAR_MAP;
    public boolean composing;
    public boolean pendingUpdate;
    public Handler handler;
    public ChoiceDialog moreCandView;
    public CloudPanel cloudPanel;
    public Dialog dialog;
    public CloudPopup popupController;
    public byte inputMode;
    public Deque<ImeState> pendingQueue;
    public ImeState currentTask;
    public ImeState nextTask;
    public PopupWindow2 currentState;
    public KeyHelper keyHelper;
    public InputTracker inputTracker;
    public ImePopupView handwriteHelper;
    public boolean inputStarted;
    public boolean selectionChanged;
    public String pendingText;
    public QuickInputPanel quickInputPanel;
    public OverlayController overlayController;
    public int pressCount;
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
    public Candidate2 keyEventA;
    public Candidate2 keyEventB;
    public CandidateController inputSession;
    public CandidateRecorder candidateController;

    public final void sendText(String text) {
        AppMethodBeat.i(144088);
        this.candidateController.record(text, true);
        // The scene hook needs keyboard mode 1, switch 1812 on and a non-null holder. The text is
        // recorded before the hook and handled after it.
        if (ImeGlobal.keyboardMode == 1 && ImeGlobal.abTestConfig.isSwitchOn(1812) && ImeGlobal.sceneHolder != null) {
            ImeGlobal.sceneHolder.onTextSent(text, this.inputState2.sceneKey);
        }
        handleCandidateText(text);
        AppMethodBeat.o(144088);
    }

    public final void refreshKeymap() {
        AppMethodBeat.i(144052);
        int itemIndex = ToolbarIndexManager.getInstance().getFixedItemIndex();
        KeymapSet switcherData = LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait);
        InputType recordInfo = switcherData.findRecord(LanguageManager.getInstance().currentLanguage());
        boolean checkSwitch = false;
        // The result is 0 or 1 when the current language's record equals switcher record 0 or 1.
        // It is -1 otherwise, including when the record is null.
        int supportSwitch = recordInfo != null ? recordInfo.equals(switcherData.getRecord(0)) ? 0 : recordInfo.equals(switcherData.getRecord(1)) ? 1 : -1 : -1;
        if (supportSwitch >= 0) {
            checkSwitch = true;
        }
        // Any one of these conditions takes the handler-25 branch: an index at or beyond
        // candSwitchCount, a zero statusBarHeight, or no matching record.
        if (itemIndex >= CandIconManager.candSwitchCount || ImeGlobal.statusBarHeight == 0 || !checkSwitch) {
            ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 25);
            if (KeymapSwitcher.isSlotActive(1)) {
                KeymapSwitcher.setPendingSlot(1);
            } else if (KeymapSwitcher.isSlotActive(2)) {
                KeymapSwitcher.setPendingSlot(2);
            }
            if (ImeGlobal.imeService.getCandViewWrapper().getCandidateBar() != null) {
                ImeGlobal.imeService.getCandViewWrapper().getCandidateBar().clearSelection();
            }
        } else {
            if (ImeGlobal.floatingWindowHolder != null && ImeGlobal.floatingWindowHolder.isWindowShowing()) {
                ImeGlobal.floatingWindowHolder.hidePopup();
            }
            ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 1);
            if (ImeGlobal.imeService.getCandViewWrapper().getCandidateBar() != null) {
                ImeGlobal.imeService.getCandViewWrapper().getCandidateBar().selectItem(itemIndex);
            }
        }
        // For lastType 36 the showAt call is posted with delay 100 instead of running at once.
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

    public final boolean tryCloudInput() {
        AppMethodBeat.i(144061);
        boolean vivoFloat = QueryEncoder.supportsFloat(this.imeService);
        // When neither the search box nor float support is on, or content is already showing, the
        // method never sends key 39. It returns true only after navigating to search.
        if (!SearchBoxConfig.isEnabled() && !vivoFloat || FloatViewManager.getInstance().isContentShowing()) {
            if (SearchBoxConfig.isSearchEnabled()) {
                SearchSourceHolder.setSrc(new CSrc(CSrc.SubdivisionSource.CAND, CSrc.InputType.AUTO));
                ActivityRouter2.navigate((Context) this.imeService, (byte) 48, (String) null);
                AppMethodBeat.o(144061);
                return true;
            }
            AppMethodBeat.o(144061);
            return false;
        }
        if (ImeGlobal.abTestConfig != null) {
            ImeGlobal.abTestConfig.incrementBufferValue((short) 430);
        }
        StatisticsManager.getInstance().addCount(34);
        // With float support, key 39 is sent only when the package name equals this literal.
        // Without float support it is always sent.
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

    public final void hideCandidateView2() {
        AppMethodBeat.i(144093);
        if (this.inputState2 != null) {
            this.inputState2.popupActive = false;
        }
        this.active2 = false;
        // The current hint is dismissed first, then a distinct next hint, then every queued hint.
        // Null queue entries are skipped.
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
        // Every link of the chain is null-checked, and the dismiss runs only while the popup is
        // showing.
        if (!(this.imeService == null || this.imeService.keyboardView == null || this.imeService.keyboardView.popupPanel == null || !this.imeService.keyboardView.popupPanel.isPopupShowing())) {
            this.imeService.keyboardView.popupPanel.dismissPopup();
        }
        AppMethodBeat.o(144093);
    }

    public final void flushSession() {
        AppMethodBeat.i(144179);
        getCandidateController().flushInput();
        AppMethodBeat.o(144179);
    }

    public void closeKeyboardTask() {
        AppMethodBeat.i(144042);
        closeCandidates();
        AppMethodBeat.o(144042);
    }

    public final void resetComposition() {
        AppMethodBeat.i(144109);
        if (ImeGlobal.isRtl) {
            // cachedSkinTag is cleared before repredict. If it is still null afterwards, the
            // session is restored.
            ImeGlobal.cachedSkinTag = null;
            this.imeService.getSmartPredictor().refreshState();
            if (ImeGlobal.cachedSkinTag == null) {
                restoreSession();
            }
        }
        AppMethodBeat.o(144109);
    }

    public final void endComposition() {
        AppMethodBeat.i(144019);
        showCandidates();
        // hideStatusIcon runs only when presses were counted. The count always ends at 0.
        if (this.pressCount != 0) {
            this.imeService.hideStatusIcon();
        }
        this.pressCount = 0;
        AppMethodBeat.o(144019);
    }

    public final void onKeyboardChanged(int keyboardMode) {
        AppMethodBeat.i(144055);
        // Stop comes before release. The keyboardMode argument is not read.
        if (SettingsHolder.getInstance().isActive()) {
            SettingsHolder.getInstance().stop();
            SettingsHolder.getInstance().release();
        }
        AppMethodBeat.o(144055);
    }

    /**
     * Clears input, candidate and panel state. Passing flag true skips finishing the composition,
     * the manager restore and the key-4 resend. The cloud data clearing runs on the thread pool
     * and may finish after this method returns.
     */
    public final void closeInput(boolean flag) {
        AppMethodBeat.i(144039);
        PanelController2 candidateControlPanel = this.imeService.keyboardView.controlPanel;
        // The control panel is dismissed only while state flag 72 is set and flag 73 is clear.
        if (candidateControlPanel != null && ImeGlobal.featureFlags[72] && !ImeGlobal.featureFlags[73]) {
            candidateControlPanel.dismiss();
        }
        if (this.cloudPanel != null) {
            this.cloudPanel.resetCounters();
        }
        ImeGlobal.featureFlags[4] = false;
        getCandidateController().updateCursor();
        ImeGlobal.featureFlags[10] = false;
        // Flag 11 copies flag 73 after flags 4 and 10 are cleared.
        ImeGlobal.featureFlags[11] = ImeGlobal.featureFlags[73];
        // clearInputState reads pendingText, so it must run before pendingText is set to null.
        clearInputState();
        this.pendingText = null;
        getCandidateController().clearCandidates();
        // A pinned candidate manager keeps its composition even when flag is false.
        if (!flag && !this.candidateManager.isPinned()) {
            finishComposing();
            this.candidateManager.restore();
        }
        getPanelManager().reset();
        SettingsHolder.getInstance().clear();
        SmsHintBar.getInstance().setPressed(false);
        ImeGlobal.imeService.getSmartPredictor().clearPrediction();
        if (this.imeService.pendingTask != null) {
            this.imeService.pendingTask.cancel();
        }
        if (this.inputState2.candidateBarEnabled && !ImeGlobal.isSimejiFontEnabled()) {
            this.imeService.getCandViewWrapper().clear(true);
        }
        if (ImeGlobal.keyboardMode == 1) {
            if (this.imeService.floatingKeyboard.isShowing()) {
                this.imeService.floatingKeyboard.setCandidates((String[]) null);
            } else {
                this.imeService.keyboardView.setCandidates((String[]) null);
            }
            this.imeService.getCandViewWrapper().setState((byte) 0, true);
        } else if (ImeGlobal.keyboardMode == 2) {
            this.imeService.getCandViewWrapper().setCandidates((String[]) null);
            this.imeService.getCandViewWrapper().setState((byte) 0, true);
        }
        getCandidateController().endBatch();
        this.imeService.changeCandState(false);
        // scheduleRefresh depends on isRtl, so this check must stay before isRtl is reset below.
        if (ImeGlobal.isRtl) {
            getCandidateController().scheduleRefresh();
        }
        ImeGlobal.cachedSkinTag = null;
        ImeGlobal.isRtl = false;
        ServiceHolder.getInstance().resetState();
        ThreadPool2.getExecutor().execute(new Runnable() {
            public void run() {
                AppMethodBeat.i(144204);
                CloudDataManager.getInstance().clearItems();
                CloudDataManager.lastSubmitWords = null;
                AppMethodBeat.o(144204);
            }
        });
        CandidateFilter.getInstance().clear();
        // The key-4 resend reads the switch state before it is turned off below. In mode 2 the
        // resend fires only when the switch was on.
        if (!flag) {
            if (ImeGlobal.keyboardMode == 1) {
                getCandidateController().setPreference((String) null, true);
                if (this.inputState.isLockedAny()) {
                    KeyboardPanel.forceRefresh = true;
                    handleKeyPress2(4);
                }
            } else if (ImeGlobal.keyboardMode == 2 && ServiceHolder.getInstance().getSwitchState().isOn()) {
                handleKeyPress2(4);
            }
        }
        ServiceHolder.getInstance().getSwitchState().setOn(false);
        ImeGlobal.featureFlags[9] = false;
        SettingsHolder.getInstance().clear();
        if (!(ImeGlobal.imeService.getCandViewWrapper() == null || ImeGlobal.imeService.getCandViewWrapper().getCandidateBar() == null)) {
            ImeGlobal.imeService.getCandViewWrapper().getCandidateBar().resetPosition();
        }
        this.inputState.extraMode = 0;
        if (SettingsManager2.getInstance().isEmoticonEnabled() && this.imeService.getCandViewWrapper().getCandidateBar() != null && this.imeService.getCandViewWrapper().getCandidateBar().getEmoticonBar() != null) {
            this.imeService.getCandViewWrapper().getCandidateBar().getEmoticonBar().setItems((List) null);
            EmojiTextRenderer.reset();
        }
        this.candidateManager.update(false, this.chain);
        flushGesture();
        EasterEggData.getInstance().clear();
        if (ImeGlobal.imeService.getCurentState() != null && ImeGlobal.imeService.getCurentState().getType() == 6) {
            ((CandidateViewProvider) ImeGlobal.imeService.getCurentState()).getPopupWindow().dismiss();
        }
        AppMethodBeat.o(144039);
    }

    public final void closeCandidates() {
        AppMethodBeat.i(144038);
        closeInput(false);
        AppMethodBeat.o(144038);
    }

    public final boolean canCommitKey() {
        AppMethodBeat.i(144132);
        KeyboardSkin skinData = ImeGlobal.skinConfigHolder.skin;
        // With layers, the result comes from the node at keyIndex, and a node whose value is null
        // commits from any area. The result is false when the provider or its node table is null.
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
        // Without layers, areas 5, 6 and 7 never commit. Areas 0 to 4 commit unless their region
        // flag is 0, and any other area commits.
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

    @Deprecated
    public void onDeprecatedReset() {
        AppMethodBeat.i(144043);
        // The core key is sent before closing when state flag 4 or 9 is set or FeatureSwitch3 is
        // on.
        if (ImeGlobal.featureFlags[4] || ImeGlobal.featureFlags[9] || FeatureSwitch3.isOn()) {
            IptCoreManager.getInstance().sendKey(57345, 0);
        }
        closeKeyboardTask();
        AppMethodBeat.o(144043);
    }

    public final void dismissMoreKeys() {
        AppMethodBeat.i(144098);
        if (this.keyEventA.code == 0) {
            setHint((String) null, true);
            this.composing = false;
        } else {
            // Bits 0xFF0000 (16711680) pick the hint kind. For example, code 0x0B0061 gives flags
            // 0x0B0000, which is 720896.
            int flags = this.keyEventA.code & 16711680;
            int code = -1;
            // The keymap lookup is skipped while any lock is active or no keymap is set. A -1
            // result, or no lookup at all, falls back to the raw key code.
            if (!this.inputState.isLockedAny() && ImeGlobal.imeService.keyboardView.currentKeymap != null) {
                code = ImeGlobal.imeService.keyboardView.currentKeymap.mapKeyCode((int) this.keyEventA.index, this.keyEventA.keyArea);
            }
            if (code == -1) {
                code = this.keyEventA.code;
            }
            // The low 16 bits (65535) hold the character, so 0x0B0061 becomes 0x61.
            int keyCode = code & 65535;
            // If the floating handler consumes the key, inputMode becomes 0 and flags are cleared.
            // keyCode then takes the whole raw code, not its low 16 bits.
            if (this.inputState.isFloatingMode() && getCandidateController().handleKeyCode(this.keyEventA, flags)) {
                this.inputMode = 0;
                keyCode = this.keyEventA.code;
                flags = 0;
            }
            // Hints are cleared whenever they are disabled, inputMode is not 0, or the key is
            // already handled.
            if (!this.inputState2.keyHintEnabled || this.inputMode != 0 || this.keyEventA.isHandled) {
                setHint((String) null, true);
            } else {
                boolean showHint = false;
                String hint = null;
                if (flags == 0) {
                    if (keyCode != 0 && canCommitKey() && !isCandidateSelectable()) {
                        if ((this.inputState.currentType == 38 || this.inputState.currentType == 39) && this.keyEventA.keyArea == 2) {
                            if (this.inputState.currentType == 38) {
                                if (BopomofoKeyMapper.keyCodeMap != null) {
                                    keyCode = BopomofoKeyMapper.keyCodeMap.get(keyCode, keyCode);
                                }
                            } else if (keyCode - 97 < CHAR_MAP.length && keyCode - 97 >= 0) {
                                keyCode = CHAR_MAP[keyCode - 97];
                            }
                            hint = String.valueOf((char) keyCode);
                            showHint = true;
                        } else {
                            // Lowercase ASCII letters become uppercase when shiftState is 1 or 2.
                            // For example, 113 - 32 = 81.
                            if (keyCode >= 97 && keyCode <= 122 && (this.keyEventA.shiftState == 2 || this.keyEventA.shiftState == 1)) {
                                keyCode -= 32;
                            }
                            hint = String.valueOf((char) keyCode);
                            showHint = true;
                        }
                    }
                } else if (flags == 65536) {
                    hint = this.keyEventA.label;
                    showHint = true;
                } else if (flags == 720896 && !isCandidateSelectable()) {
                    // keyCode & 15 keeps the index in 0..15. For example, 0x2C gives 12.
                    hint = String.valueOf(HEX_DIGITS[keyCode & 15]);
                    showHint = true;
                }
                // A hint is shown only when a branch above produced one and isVoiceDialogAbsent()
                // holds. Every other path clears the hint.
                if (!showHint || !isVoiceDialogAbsent()) {
                    setHint((String) null, true);
                } else {
                    setHint(String.valueOf(hint), false);
                }
            }
        }
        AppMethodBeat.o(144098);
    }

    public final void handleAction() {
        AppMethodBeat.i(144123);
        if (hasGestureView()) {
            getCandidateList().dismissCards();
        }
        AppMethodBeat.o(144123);
    }

    public final void tryShowPopup() {
        AppMethodBeat.i(144095);
        if (ImeGlobal.imeService.keyboardView == null || !ImeGlobal.imeService.keyboardView.canShowPopup(false)) {
            AppMethodBeat.o(144095);
            return;
        }
        if (ImeGlobal.imeService.getCandViewWrapper().getListView().getItemCount(true) > 0 && this.handwriteHelper != null) {
            this.handwriteHelper.show();
        }
        AppMethodBeat.o(144095);
    }

    /**
     * Only mode 1 sets pendingMode, and only when the service exists. No trace ids are recorded
     * here.
     */
    public void applyMode(int mode) {
        if (mode == 1) {
            ImeService service = ImeGlobal.imeService;
            if (service != null) {
                service.pendingMode = 1;
            }
        }
    }

    public void clearHandler() {
        AppMethodBeat.i(144156);
        // Removing all callbacks and messages before dropping the handler keeps queued work from
        // running afterwards.
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        this.handler = null;
        AppMethodBeat.o(144156);
    }

    public void clearInputState() {
        AppMethodBeat.i(144041);
        // Outside editing mode, pending text is committed unless the type is 17 with sub mode 2,
        // or the manager is busy.
        if (!this.inputState2.editingMode && this.pendingText != null && (this.inputState.currentType != 17 || this.inputState.getSubMode() != 2)) {
            if (!this.candidateManager.isBusy()) {
                commitText7((String) null);
            }
        }
        if (this.inputState2.editingMode && this.inputState.currentType == 33 && this.candidateWindow != null && this.candidateWindow.isActive()) {
            commitText7((String) null);
        }
        // Visibility 0 is View.VISIBLE. The three checks are independent, so commitText7 can run
        // more than once in one call.
        if (CorpusEditorState.getEditLayout() != null && CorpusEditorState.getEditLayout().getVisibility() == 0 && getPanelManager().isExpanded()) {
            commitText7((String) null);
        }
        AppMethodBeat.o(144041);
    }

    public void clearCandidateState() {
        AppMethodBeat.i(144064);
        if (this.moreCandView != null) {
            this.moreCandView.dismissDialog();
        }
        AppMethodBeat.o(144064);
    }

    public final void dismissDialog() {
        AppMethodBeat.i(144141);
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        AppMethodBeat.o(144141);
    }

    public final void dismissPrevState() {
        AppMethodBeat.i(144073);
        // nextTask is dismissed only when it is not equal to currentTask and is showing, so the
        // current hint is not dismissed twice.
        if (!(this.nextTask == null || this.nextTask.equals(this.currentTask) || !this.nextTask.isPopupShowing())) {
            this.nextTask.dismissHint(true);
        }
        AppMethodBeat.o(144073);
    }

    public final void hideComposing() {
        AppMethodBeat.i(144086);
        closeCandidates(true);
        AppMethodBeat.o(144086);
    }

    public final void onWindowFocus(boolean focus) {
        AppMethodBeat.i(144025);
        if (focus) {
            int type = ImeGlobal.keyboardMode;
            if (type != 1) {
                if (type == 2 && DeviceRomInfo.isTablet() && this.imeService.floatingKeyboard.isShowing()) {
                    this.imeService.floatingKeyboard.refresh();
                }
            } else if (this.imeService.floatingKeyboard.isShowing()) {
                // delayRefresh is one-shot: it is cleared before the delayed refresh, so the next
                // focus refreshes at once.
                if (this.inputState2.delayRefresh) {
                    this.inputState2.delayRefresh = false;
                    this.imeService.floatingKeyboard.refreshDelayed(10L);
                } else {
                    this.imeService.floatingKeyboard.refresh();
                }
            } else {
                this.imeService.keyboardView.restoreLayout();
            }
        }
        if (this.inputState2.candidateBarEnabled) {
            if (SettingsManager2.getInstance().isFloatingEnabled()) {
                if (DeviceRomInfo.isTablet() || ImeGlobal.isInSkinMode()) {
                    this.imeService.getCandViewWrapper().update();
                } else if (!this.imeService.floatingKeyboard.isShowing() || (ImeGlobal.screenWidthBase + ImeGlobal.statusBarHeight) - this.imeService.floatingKeyboard.getOffsetY() >= 5) {
                    this.imeService.getCandViewWrapper().update();
                }
            } else {
                this.imeService.getCandViewWrapper().update();
            }
        } else if (this.inputState.isLockedAny() && (SettingsManager2.getInstance().getCandidateStyle() == 2 || SettingsManager2.getInstance().isEmoticonEnabled())) {
            this.imeService.getCandViewWrapper().update();
        }
        // The runner path returns early, so the state refresh or pause and the flag check below
        // are skipped.
        if (this.inputState2.runnerPending) {
            CandidateManager candidateShownState = this.inputState2;
            // & -17 clears bit 0x10 and keeps all other window flags.
            candidateShownState.windowFlags = candidateShownState.windowFlags & -17;
            this.imeService.startRunner(0);
            AppMethodBeat.o(144025);
            return;
        }
        if (this.inputState2.editingMode || this.inputState.extraMode == 3) {
            if (this.chain.isEnabled() && this.currentState != null && this.currentState.isShowing() && this.imeService.keyboardView.getAnchor() != null) {
                this.currentState.refresh();
            }
        } else if (this.currentState != null) {
            this.currentState.pause();
        }
        // Mask 18 covers bits 0x02 and 0x10. Candidates close only when 0x02 is set and 0x10 is
        // clear.
        if ((this.inputState2.windowFlags & 18) == 2) {
            closeCandidates(false);
        }
        AppMethodBeat.o(144025);
    }

    public final void restoreSession() {
        AppMethodBeat.i(144110);
        // isRtl is cleared first, so repeat calls do nothing until it is set again. The reset and
        // commit run only when neither inline mode nor composing is active.
        if (ImeGlobal.isRtl) {
            ImeGlobal.isRtl = false;
            if (!ComposingModeManager.isInlineMode() && !ComposingModeManager.isComposing()) {
                resetAll(true);
                this.inputSession.commitPending();
            }
        }
        AppMethodBeat.o(144110);
    }

    public final void refreshCandidates() {
        AppMethodBeat.i(144149);
        if (this.inputState.isLockedAny()) {
            if (this.imeService.floatingKeyboard.isShowing()) {
                this.imeService.floatingKeyboard.setExpanded(false);
                this.imeService.floatingKeyboard.resetLayout();
                if (this.imeService.floatingKeyboard.popupController != null) {
                    this.imeService.floatingKeyboard.popupController.hide();
                }
                this.imeService.floatingKeyboard.refresh();
            }
        } else if (this.inputState2.candidateBarEnabled) {
            this.imeService.getCandViewWrapper().relayout();
            ImeGlobal.cachedFontSize = 1;
            this.imeService.getCandViewWrapper().update();
        }
        AppMethodBeat.o(144149);
    }

    public void updateCloudState() {
        AppMethodBeat.i(144100);
        SoftKeyboardView softKeyboard = ImeGlobal.imeService.keyboardView;
        // A null keyboard view counts as not cloud mode, so an active record time is cleared.
        boolean cloudMode = softKeyboard != null && KeyTypes.isKindY(softKeyboard.currentKeymap);
        if (ClipboardMonitor.hasActiveRecordTime() && !cloudMode) {
            ClipboardMonitor.clearLastRecordTime();
            if (ImeGlobal.imeService.getCandViewWrapper() != null) {
                ImeGlobal.imeService.getCandViewWrapper().refreshHeader();
            }
        }
        AppMethodBeat.o(144100);
    }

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
    public boolean candidateShown;
    public boolean panelShown;
    public CandidateView3 candList;
    public AnchorProvider keyboardHelper;
    public PairCallback pairCallback;
    public boolean composing2;
    public PopupControl popupControl;
    public CandidateHolder candidateHolder;
    public CursorState candidateTask;
    public boolean hasPendingInput;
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
        if (!(this.inputState == null || this.imeService == null || this.imeService.inputView == null || this.inputState.getPanelType() != 4)) {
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
                    Boxing.unboxBoolean(setComposingTextSafe(this, ic2, "", 0, invocation, InputConnectionAspect.aspectOf(), (Invocable) invocation, ic2, "", 0));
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
     * All the *Safe and *WithFallback helpers share one shape. When the aspect reports a system
     * connection, the trailing InputConnection's secondary wrapper gets the trailing arguments.
     * Otherwise the leading arguments go to the matching body method. The result is a Boolean
     * returned as Object, and callers here unbox and discard it.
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
        JoinPoint invocation2 = JoinPointFactory.newInvoker(EMPTY_KEY_L, this, ic, keyEvent2);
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

    public static void invokeShowKeymapPopup(ImeInputController controller) {
        AppMethodBeat.i(144210);
        controller.refreshKeymap();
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
                // The hand-over runs only when the holder was replaced. The new window takes the
                // old one's flag, the old one loses its hold flag, and it is dismissed 30 ms later
                // on the primary view's queue.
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

    public final boolean isCandidateSelectable() {
        AppMethodBeat.i(144097);
        KeyboardViewApi keyboardViewApi = ImeGlobal.imeService.getCandViewWrapper();
        boolean selectable = false;
        if (keyboardViewApi != null && ImeGlobal.imeService.getCandViewWrapper().getPopupController() != null) {
            // Selectable only when the wrapper flags equal 2 and the popup has no selected index
            // (-1).
            selectable = ImeGlobal.imeService.getCandViewWrapper().getFlags() == 2 && ImeGlobal.imeService.getCandViewWrapper().getPopupController().getSelectedIndex() == -1 ? true : selectable;
            AppMethodBeat.o(144097);
            return selectable;
        }
        AppMethodBeat.o(144097);
        return false;
    }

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

    public final void finishEditing() {
        AppMethodBeat.i(144174);
        this.getCandidateController().refreshKeyboard();
        AppMethodBeat.o(144174);
    }

    public final void postDelayedRunnable(Runnable runnable, long delay) {
        AppMethodBeat.i(144157);
        // Created on first use on the main looper, so runnables always run on the main thread.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // A zero delay uses post instead of postDelayed.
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

    /** Puts candidate items and raw characters into the editor; set by the service. */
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
        InputConnection connection = getInputConnection();
        if (connection != null) {
            connection.commitText(text, 1);
        }
        if (this.candidateController != null) {
            this.candidateController.record(text, false);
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

    public final void clearTouchEvent() {
        AppMethodBeat.i(144020);
        this.dispatchMotionEvent((MotionEvent) null);
        AppMethodBeat.o(144020);
    }

    public final void dispatchMotionEvent(MotionEvent motionEvent) {
        AppMethodBeat.i(144021);
        RenderEngineManager.chooseEngine().onTouchEvent(motionEvent);
        AppMethodBeat.o(144021);
    }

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
        // Only the sentence-caps flag is requested. Capitalisation also requires a text-class
        // field or variation 3840, no search action, and a variation other than email, URI,
        // password, visible password, web email and web password.
        int capsMode = this.imeService.getCurrentInputConnection().getCursorCapsMode(16384);
        if (capsMode == 16384 || capsMode == 8192 || capsMode == 4096) {
            if ((AppConfig3.getInputType() & 15) != 1 && (AppConfig3.getInputType() & 4080) != 3840) {
                AppMethodBeat.o(144148);
                return false;
            }
            if ((this.imeService.imeOptions & 255) == 3) {
                AppMethodBeat.o(144148);
                return false;
            }
            int variation = AppConfig3.getInputType() & 4080;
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

    public final void startInputSession() {
        AppMethodBeat.i(144051);
        ThemeStyleFactory.applyBackgroundTheme();
        ImeGlobal.isDialogShowing = true;
        byte effectiveType = this.inputState.getEffectiveType();
        // With A/B feature 70 on, effective types 36 and 37 leave the dialog flag false.
        if (ImeGlobal.abTestConfig.isFeatureOn(70) && (effectiveType == 37 || effectiveType == 36)) {
            ImeGlobal.isDialogShowing = false;
        }
        // The cursor is reset and composing cleared before switching to type 50. Setting
        // needsRestart makes the next updateAfterInput restart the runner and skip the popup
        // flush.
        this.inputMonitor.setCursorPosition(0);
        this.clearComposing();
        this.inputState.switchToTypeReset((byte) 50);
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
    public boolean active;
    public int anchorX;
    public int anchorY;
    public boolean stateFlag;
    public PrefEditor prefEditor;
    public String lastCommitText;
    public IntlMoreCandSoftView intlMoreCandView;
    public byte level;
    public LaneTouchManager gestureController;
    public boolean pending;
    public int pcommit;
    public List<CandidateViewContract.KeyFilter> listeners;
    public ImeRefresher keyHandler;
    public EditorPanelState panelState;

    public final void openSearch() {
        AppMethodBeat.i(144054);
        // When the search service is on, input mode 5 handles the click directly. Other modes post
        // the search request to run later. With neither the service nor a search candidate
        // available, the code falls back to opening the browse page, with all template arguments
        // empty.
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
     * Sends the editor's text to commitPair. With a selection, it sends the full text and the
     * selected part. With no selection, it sends the full text only if it has 1 to 39 characters.
     * Otherwise, or with no connection, both values are null.
     */
    public void updateSelectedText() {
        AppMethodBeat.i(144058);
        if (this.isEditorBlocked()) {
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
                // The selection may run backwards, with the end before the start. Taking the
                // minimum and the absolute length covers both directions. For example, start 7 and
                // end 3 give substring(3, 7).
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
        this.commitPair(fullText, selectedText);
        AppMethodBeat.o(144058);
    }

    /**
     * Picks a Chinese-subtype layout and variant from the effective type. Types 36 and 37 both use
     * layout 2, with variant 1 and 2 respectively. Other types map the current type 33, 17 and 35
     * to layout 0, 1 and 3, and any other type to -1.
     */
    public final void refreshCandidateMode() {
        AppMethodBeat.i(144056);
        byte effectiveType = this.inputState.getEffectiveType();
        LayoutItem2 inputType;
        if (effectiveType != 36) {
            if (effectiveType != 37) {
                if (this.inputState.typeGroup == 16) {
                    ImeGlobal.featureFlags[2] = false;
                    ImeGlobal.featureFlags[1] = false;
                } else if (ImeGlobal.featureFlags[14]) {
                    ImeGlobal.featureFlags[14] = false;
                }
                byte currentType = this.inputState.currentType;
                int layoutType = currentType == 33 ? 0 : currentType == 17 ? 1 : currentType == 35 ? 3 : -1;
                InputType layout = KeyboardLanguageSettings.findVariantByType(SubtypeLayoutFactory.createChineseSubtype(), (byte) layoutType);
                if (this.inputState.getSubMode() == 1) {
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
        // Composing is cleared even when no variant is found. In that case no task is started.
        this.clearComposing();
        KeymapSet keymapSet = LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait);
        if (inputType != null) {
            new ScheduledTaskHandle(inputType, keymapSet).setSelected(true);
        }
        AppMethodBeat.o(144056);
    }

    /**
     * Hiding a popup of type 14 or 29 does not count as handling the key, so the soft input can
     * still be hidden. Closing the large image window always counts as handled.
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
        // Only when nothing was closed and no update was shown is composing cleared, and the soft
        // input then hidden.
        if (!handled && !this.showUpdateIfNeeded()) {
            if (ImeGlobal.featureFlags[4] || this.candidateManager.hasCandidates()) {
                this.clearComposing();
            }
            this.imeService.hideSoft(true);
        }
        AppMethodBeat.o(144112);
    }

    public final void flushInputConnection() {
        AppMethodBeat.i(144115);
        ImeService service = ImeGlobal.imeService;
        if (service != null) {
            ImeController controller = service.imeController;
            if (controller != null) {
                InputModeController inputInfo = controller.inputInfo;
                if (inputInfo != null) {
                    // The flush is skipped for key code 983078 and for keymap id 21. Any missing
                    // link in the service, controller and input-info chain makes this a no-op.
                    if (this.keyEventB.code != 983078 && inputInfo.mapTypeToKeymapId(false) != 21) {
                        InputConnectionHandler.instance.getCurrent().flush();
                    }
                    AppMethodBeat.o(144115);
                    return;
                }
            }
        }
        AppMethodBeat.o(144115);
    }

    public final void clearCandidates() {
        AppMethodBeat.i(144066);
        this.adjustKeyboardHeight(-1);
        AppMethodBeat.o(144066);
    }

    public final boolean stopTtsPlayback() {
        AppMethodBeat.i(144152);
        CandidateSlideController.hideCandidates();
        CandidateSlideController slideController = CandidateSlideController.getInstance();
        boolean stopped = false;
        if (slideController != null) {
            stopped = CandidateSlideController.getInstance().isStateActive(false);
        }
        // The mode-5 sound plays only when the slide controller reported an active state.
        if (stopped) {
            TouchEffect effectManager = SoundManager.getTouchEffect();
            effectManager.setSoundEffect(5);
            effectManager.playEffect(this.imeService.getApplicationContext(), 5);
        }
        AppMethodBeat.o(144152);
        return stopped;
    }

    public void dismissPanel() {
        AppMethodBeat.i(144155);
        PopupControl popupControl = this.candidateView;
        if (popupControl != null) {
            popupControl.hideAll();
        }
        AppMethodBeat.o(144155);
    }

    public void runPrimaryAction() {
        AppMethodBeat.i(144182);
        // The action body runs inside a closure bound to this join point and is handed to the
        // aspect, not run here directly. initInput and runTertiaryAction follow the same pattern.
        JoinPoint joinPoint = Factory.makeJP(EMPTY_KEY_P, this, this);
        Object[] closureArgs = new Object[]{this, joinPoint};
        AppColdStartAspect.aspectOf().recordFeedback(new PrimaryActionClosure(closureArgs).linkClosureAndJoinPoint(69648));
        AppMethodBeat.o(144182);
    }

    /**
     * One-shot. The active flag is cleared before any popup work, so a later call does nothing
     * until active is set again.
     */
    public final void flushPendingUpdate() {
        AppMethodBeat.i(144026);
        if (this.inputState2.isRefreshPending && this.active) {
            this.active = false;
            if (this.active2) {
                int queueSize = this.pendingQueue.size();
                if (this.isTouchSupported() && queueSize > 0) {
                    ImeState lastView = this.pendingQueue.peekLast();
                    // Every queued view except the last is shown after 50 ms. In split mode, views
                    // whose maxLength equals keyEventA.index are left out. The last view becomes
                    // currentTask, and the previous currentTask is kept as nextTask.
                    for (ImeState queuedView : this.pendingQueue) {
                        if (lastView == null || lastView.equals(queuedView) || ImeGlobal.isSplitMode() && this.keyEventA.index == queuedView.maxLength) continue;
                        this.imeService.imeController.showDelayed(queuedView, 50L);
                    }
                    if (lastView != null) {
                        this.nextTask = this.currentTask;
                        this.currentTask = lastView;
                    }
                }
                this.currentTask.showAtAnchor(this.imeService.imeController.getAnchorView(), this.anchorX, this.anchorY);
                // In split mode, the previous state stays up when the last queued view matches
                // keyEventA.index. Outside split mode, it is always dismissed.
                if (ImeGlobal.isSplitMode()) {
                    if (this.pendingQueue.isEmpty() || this.keyEventA.index != this.pendingQueue.getLast().maxLength) {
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

    public void runTertiaryAction() {
        AppMethodBeat.i(144119);
        JoinPoint joinPoint = Factory.makeJP(commitTextOp, this, this);
        Object[] closureArgs = new Object[]{this, joinPoint};
        AppColdStartAspect.aspectOf().recordFeedback(new TertiaryActionClosure(closureArgs).linkClosureAndJoinPoint(69648));
        AppMethodBeat.o(144119);
    }

    public final void refreshLayout() {
        AppMethodBeat.i(144023);
        // In keyboard mode 2, a non-zero pending key code first gets an empty touch and a status
        // icon refresh, and then the panel is shown. Other modes handle the key and then run
        // updateAfterInput.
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
                if (this.imeService.imeController.panelState.expanded) {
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
        // Composing here means candidates exist and the current core string has index -19.
        if (this.candidateManager.hasCandidates() && coreString != null && coreString.index == -19) {
            AppMethodBeat.o(144082);
            return true;
        }
        AppMethodBeat.o(144082);
        return false;
    }

    public void updateMoreCandView() {
        AppMethodBeat.i(144065);
        if (this.intlMoreCandView != null) {
            this.intlMoreCandView.update();
        }
        AppMethodBeat.o(144065);
    }

    public final void updateAfterInput() {
        AppMethodBeat.i(144028);
        this.imeService.imeController.refreshState();
        if (this.inputState2.needsUpdate) {
            this.imeService.getCandViewWrapper().update();
        }
        // A pending restart replaces the popup flush. flushPendingUpdate does not run on this
        // pass.
        if (this.inputState2.needsRestart) {
            this.imeService.startRunner(0);
            AppMethodBeat.o(144028);
            return;
        }
        this.flushPendingUpdate();
        AppMethodBeat.o(144028);
    }

    /**
     * Outside the branch where languages are not installed and hints are shown, exactly one of
     * flags 34, 36 and 37 ends up true. In that branch all three are false.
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

    public final void refreshCandidateView() {
        AppMethodBeat.i(144106);
        if (ImeGlobal.keyboardMode == 1 || !ImeSettingsLoader.enableInputHints) {
            AppMethodBeat.o(144106);
            return;
        }
        InputModeController inputModeController = this.inputState;
        byte currentType = inputModeController.currentType;
        // The icon depends on the current type. Type 17 also picks among three icons by layoutFlag
        // and feature flags 1 and 2. Type 35 depends on isFirstLaunch. Any other type falls back
        // to imesz.
        int iconId = currentType != 17 ? (currentType != 38 ? (currentType != 39 ? (currentType != 33 ? (currentType != 34 ? (currentType != 35 ? R.drawable.imesz : (ImeGlobal.isFirstLaunch ? R.drawable.imevar : R.drawable.imewb)) : R.drawable.imebh) : R.drawable.imepy) : R.drawable.imecj) : R.drawable.imezy) : (inputModeController.layoutFlag == 1 ? (ImeGlobal.featureFlags[1] ? R.drawable.imea2 : (ImeGlobal.featureFlags[2] ? R.drawable.imea3 : R.drawable.imea1)) : (ImeGlobal.featureFlags[1] ? R.drawable.imes2 : (ImeGlobal.featureFlags[2] ? R.drawable.imes3 : R.drawable.imes1)));
        if (iconId == 0) {
            this.imeService.hideStatusIcon();
            this.pcommit = 0;
            AppMethodBeat.o(144106);
            return;
        }
        // pcommit caches the icon last shown, so showStatusIcon runs only when the icon changes.
        // Hiding resets the cache to 0, so the next icon is always shown.
        if (this.pcommit != iconId) {
            this.imeService.showStatusIcon(iconId);
            this.pcommit = iconId;
        }
        AppMethodBeat.o(144106);
    }

    public boolean isFeatureEnabled() {
        AppMethodBeat.i(144190);
        // All four conditions must hold. Preference key 360 defaults to false, and both the extra
        // text and the chain description must be empty.
        boolean enabled = AppPrefs.legacyLog.getBoolean(PreferenceKeys.getInstance().getKey(360), false) && this.isPackageSupported(AppConfig3.getPackageName2()) && TextUtils.isEmpty(ImeGlobal.imeService.extraText) && TextUtils.isEmpty(this.chain.describe(true));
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
        boolean showing = this.chain.getType() == 2 && this.chain.isCompact() && this.currentState != null && this.currentState.isShowing();
        AppMethodBeat.o(144045);
        return showing;
    }

    public boolean isAutoSwitchAllowed() {
        AppMethodBeat.i(144125);
        byte effectiveType = this.inputState.getEffectiveType();
        boolean isVoiceType = effectiveType == 36 || effectiveType == 37;
        boolean isTinyVoice = effectiveType == 53 && this.imeService.isTinyVoiceOn();
        // Touch exploration allows switching regardless of the font setting or the input type.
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

    public final void resetInputMode() {
        AppMethodBeat.i(144129);
        byte effectiveType = this.inputState.getEffectiveType();
        // Types whose high nibble is 0x30 fall back to lastType. For example, 50 & 240 = 48, so
        // type 50, which startInputSession sets, restores the type in use before it.
        if ((effectiveType & 240) == 48) {
            effectiveType = this.inputState.lastType;
        }
        // Only types 17, 33 and 35 are restored as they are. Anything else switches to 33. The
        // sub-mode is always left at 2.
        if (effectiveType == 17 || effectiveType == 33 || effectiveType == 35) {
            this.inputState.switchToType(effectiveType);
        } else {
            this.inputState.switchType((byte) 33, false);
        }
        this.inputState.setSubMode((byte) 2);
        AppMethodBeat.o(144129);
    }

    public boolean isPairedPunctuation(String text) {
        AppMethodBeat.i(144091);
        if (text != null && text.length() == 2) {
            char first = text.charAt(0);
            // Accepts two-character strings whose second char is the first plus one, such as "()",
            // where ')' is '(' + 1. The openers { < [ and their fullwidth forms sit two code
            // points from their closers, so they are listed by name. For them, and for the double
            // quote, any second char is accepted.
            if (first + 1 == text.charAt(1) || first == '{' || first == '<' || first == '[' || first == '\uff5b' || first == '\uff1c' || first == '\uff3b' || first == '\"') {
                AppMethodBeat.o(144091);
                return true;
            }
        }
        AppMethodBeat.o(144091);
        return false;
    }

    public final void commitCandidate(String rawText, String processedText) {
        AppMethodBeat.i(144060);
        // Processed text takes priority over raw text. Raw text is filtered and, when full queries
        // are not allowed, passed through TextFilter.truncate with a limit of 20. A search is
        // launched in every branch, with null when both inputs are empty.
        if (!TextUtils.isEmpty(processedText)) {
            processedText = TextFilter.filter(processedText);
            if (processedText != null) {
                ActionRecorder recorder = ImeGlobal.actionRecorder;
                if (recorder != null) {
                    recorder.record((short) 384);
                }
                // codeCommitted is set only on the processed-text path, and only when filtering
                // returned non-null.
                codeCommitted = true;
            }
            SearchSourceHolder.setSrc(new CSrc(CSrc.SubdivisionSource.CAND, CSrc.InputType.AUTO));
            ActivityRouter2.navigate(this.imeService, (byte) 48, processedText);
        } else if (!TextUtils.isEmpty(rawText)) {
            processedText = TextFilter.filter(rawText);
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

    public final void clickSearch(boolean z) {
        AppMethodBeat.i(144053);
        // With true the search click runs at once. Otherwise it is posted to run later.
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
        // The popup handler is installed before the keymap is set. keyboardMode 2 uses the
        // secondary keymap, and every other mode uses the primary one.
        LazyCorpusDelegate delegate = new LazyCorpusDelegate(ImeGlobal.imeService.getKeymapViewManager().getKeymapView());
        delegate.setCorpusIndex(mode);
        ImeGlobal.imeService.getKeymapViewManager().getKeymapView().setPopupHandler(delegate);
        if (ImeGlobal.keyboardMode == 2) {
            ImeGlobal.imeService.getKeymapViewManager().getKeymapView().setKeymap(ImeGlobal.imeService.getKeymapViewManager().getSecondaryKeymap());
        } else {
            ImeGlobal.imeService.getKeymapViewManager().getKeymapView().setKeymap(ImeGlobal.imeService.getKeymapViewManager().getPrimaryKeymap());
        }
        AppMethodBeat.o(144069);
    }

    public void adjustKeyboardHeight(int height) {
        AppMethodBeat.i(144067);
        ImeService service = ImeGlobal.imeService;
        if (service != null && service.inputView != null) {
            if (ImeGlobal.floatPanel.isShowing()) {
                ImeGlobal.floatPanel.dismiss(true);
            }
            if (ImeGlobal.imeService.modeState.keyboardType == 36 && !AppConfig3.isPortrait) {
                // -256 marks that no gear has been saved yet, so the height change runs only once
                // per stay in keyboard type 36 in landscape. Later calls in that state ignore
                // height entirely.
                if (LazyCorpusDelegate.savedKeyboardGear == -256) {
                    float ratio = (float) AppConfig3.displayHeight / AppConfig3.displayWidth;
                    ImeConfig config = ImeGlobal.abTestConfig;
                    byte level = ImeConfig.scaleToLevel(ratio);
                    LazyCorpusDelegate.savedKeyboardGear = ImeSettingsLoader.keyHeightOffset + 3;
                    // The gear is level * 10 + 3. For example, level 2 from scaleToLevel gives
                    // gear 23.
                    ImeGlobal.imeService.changeKeyboardHeightGear(level * 10 + 3);
                    // The posted work applies the same split as the other branch: a non-negative
                    // height selects a keymap mode, and a negative one flushes pending input.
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
                // Resetting the marker lets the next entry into type-36 landscape save and change
                // the gear again.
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

    public void commitPair(String str, String str2) {
        AppMethodBeat.i(144059);
        // When cloud input takes over, the pair is not committed.
        if (this.tryCloudInput()) {
            AppMethodBeat.o(144059);
            return;
        }
        commitCandidate(str, str2);
        AppMethodBeat.o(144059);
    }

    public final void showExtKeyboard(KeyboardExt ext) {
        AppMethodBeat.i(144077);
        if (candidateManager.isFloatMode() || ImeGlobal.isRtl) {
            this.closeKeyboardTask();
        }
        getCandidateController().setHardKeyMode(false);
        CandidateManager state = this.inputState2;
        if (state.showsHintBar) {
            ImeState task = currentTask;
            // A hint view is created only when none exists. Later calls reuse the same view.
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
            // The width is set to the display's minHeight before the view is shown, so the bar
            // spans that width.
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
        // No extra characters are passed, and the count is 0.
        appendCharsFull(chars, null, 0, showHint, silent);
        AppMethodBeat.o(144078);
    }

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
        // Null chars are passed as true, and silent is inverted before being passed as the second
        // argument.
        updateCandidateStatus(chars == null, !silent);
        AppMethodBeat.o(144079);
    }

    public void setCandidateHolder(PairCallback pairCallback) {
        this.pairCallback = pairCallback;
    }

    public final PopupWindow2 switchState(byte b) {
        AppMethodBeat.i(144117);
        PopupWindow2 previous = currentState;
        // A new bar is built only when none exists or the type differs; the same type returns the
        // current bar unchanged.
        if (previous == null || previous.getType() != b) {
            if (previous != null) {
                // The outgoing bar is resumed before it is replaced, and the holder then receives
                // it as the old bar, which can be null on the first switch.
                previous.resume();
            }
            PopupWindow2 topBar;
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
        PopupWindow2 popupWindow2 = currentState;
        AppMethodBeat.o(144117);
        return popupWindow2;
    }
}
