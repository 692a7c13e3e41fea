package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.cloudinput.manage.CloudDataManager;
import com.baidu.input.ime.editor.popupdelegate.IntlMoreCandSoftView;
import com.baidu.input.ime.inline.ComposingModeManager;
import com.baidu.input.search.CSrc;
import java.util.Deque;
import java.util.List;

/**
 * Drives candidate, hint and popup state for the input service. Each method pairs AppMethodBeat.i
 * with AppMethodBeat.o using one id, and every return path must call o with that same id before
 * leaving.
 */
public final class ImeInputController implements TextListener {
    public static final InterceptPoint.Descriptor connectionCallSite1 = null;
    public static final InterceptPoint.Descriptor connectionCallSite2 = null;
    public static final InterceptPoint.Descriptor connectionCallSite3 = null;
    public static final InterceptPoint.Descriptor connectionCallSite4 = null;
    public static final InterceptPoint.Descriptor connectionCallSite5 = null;
    public static final InterceptPoint.Descriptor connectionCallSite6 = null;
    public static final InterceptPoint.Descriptor connectionCallSite7 = null;
    public static final InterceptPoint.Descriptor connectionCallSite8 = null;
    public static final InterceptPoint.Descriptor connectionCallSite9 = null;
    public static final InterceptPoint.Descriptor connectionCallSite10 = null;
    public static final InterceptPoint.Descriptor connectionCallSite11 = null;
    public static final InterceptPoint.Descriptor connectionCallSite12 = null;
    public static final char[] HEX_DIGITS;
    public static final int[] CHAR_MAP;
    public boolean composing;
    public boolean pendingUpdate;
    public Handler handler;
    public IntlMoreCandSoftView moreCandView;
    public CloudPanel cloudPanel;
    public Dialog dialog;
    public CloudPopup popupController;
    public byte inputMode;
    public Deque<HintView> pendingQueue;
    public HintView currentTask;
    public HintView nextTask;
    public StatePopup currentState;
    public KeyHelper keyHelper;
    public InputTracker inputTracker;
    public HandwriteHelper handwriteHelper;
    public boolean inputStarted;
    public boolean selectionChanged;
    public String pendingText;
    public QuickInputPanel quickInputPanel;
    public OverlayController overlayController;
    public int pressCount;
    public boolean active2;
    public CandidateWindow candidateWindow;
    public ImeService imeService;
    public InputState inputState2;
    public SessionSettings chain;
    public CandidateManager candidateManager;
    public ClipboardGestureHandler gestureHandler;
    public InputModeController inputState;
    public KeyboardLayoutHelper layoutHelper;
    public SelectionController selectionController;
    public KeyPress keyEventA;
    public KeyPress keyEventB;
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
        RecordStore2 switcherData = LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait);
        KeyMapping recordInfo = switcherData.getRecord(LanguageManager.getInstance().currentLanguage());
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
            for (HintView next : this.pendingQueue) {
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
            this.imeService.getSmartPredictor().repredict();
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
        if (candidateControlPanel != null && ImeGlobal.stateFlags[72] && !ImeGlobal.stateFlags[73]) {
            candidateControlPanel.dismiss();
        }
        if (this.cloudPanel != null) {
            this.cloudPanel.resetCounters();
        }
        ImeGlobal.stateFlags[4] = false;
        getCandidateController().updateCursor();
        ImeGlobal.stateFlags[10] = false;
        // Flag 11 copies flag 73 after flags 4 and 10 are cleared.
        ImeGlobal.stateFlags[11] = ImeGlobal.stateFlags[73];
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
                    PredictorHolder.forceRefresh = true;
                    handleKeyPress2(4);
                }
            } else if (ImeGlobal.keyboardMode == 2 && ServiceHolder.getInstance().getSwitchState().isOn()) {
                handleKeyPress2(4);
            }
        }
        ServiceHolder.getInstance().getSwitchState().setOn(false);
        ImeGlobal.stateFlags[9] = false;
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
                    KeyNode ni = CandidateHolderProvider.getInstance().getNodes()[this.keyEventA.keyIndex];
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
        if (ImeGlobal.stateFlags[4] || ImeGlobal.stateFlags[9] || FeatureSwitch3.isOn()) {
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
                code = ImeGlobal.imeService.keyboardView.currentKeymap.mapKeyCode((int) this.keyEventA.keyIndex, this.keyEventA.keyArea);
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
            if (!this.inputState2.keyHintEnabled || this.inputMode != 0 || this.keyEventA.handled) {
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
            this.moreCandView.dismiss();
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
            InputState candidateShownState = this.inputState2;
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
}
