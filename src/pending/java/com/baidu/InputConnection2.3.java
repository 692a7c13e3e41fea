package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.os.Handler;
import android.text.TextUtils;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.ime.ocr.OcrHelper;
import com.baidu.input.ime.params.KeymapSplitType;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;
import com.baidu.stats.impl.LongLogStats;
import com.baidu.stats.impl.StreamStats;
import java.util.Deque;
import java.util.List;

/**
 * Function-key dispatcher: handleFunctionKey maps function codes to panel, candidate, mode, search
 * and editor actions on the IME service.
 */
public final class InputConnection2 implements TextListener {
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
    public boolean active;
    public int lastKey;
    public boolean deferred;
    public boolean frozen;
    public PreferenceStore preferences;
    public String panelTag;
    public Dialog dialog;
    public InputSession session;
    public byte state;
    public Deque<PanelTask> taskStack;
    public PanelTask currentTask;
    public PanelTask lastTask;
    public TouchScrollTask currentState;
    public KeyboardHelper keyboardHelper;
    public InputHelper inputHelper;
    public PopupFactory popupFactory;
    public boolean switchArmed;
    public boolean started;
    public String pendingText;
    public InputInfo inputInfo;
    public OutputController outputController;
    public CursorState candidateTask;
    public int count;
    public boolean enabled;
    public boolean opened;
    public List<CandidateViewContract.KeyFilter> listeners;
    public ImeService imeService;
    public CandidateStatus inputState2;
    public CandidateManager candidateManager;
    public ViewState viewState;
    public CandidateHelper candidateHelper;
    public InputState inputState;
    public MenuLayout menuLayout;
    public SkinController skinController;
    public KeyEvents keyEventA;
    public KeyEvents keyEventB;
    public final FeatureConfig featureConfig;
    public ImeInputListener candidateController;
    public CandidateLayout candidateLayout;

    /**
     * Dispatches one function key code i; z is passed through as the user flag to updateComposing
     * and bindConnection. It returns false when a key filter accepts the code, isSystemKey matches
     * it, consumeHardKey takes it on a hard keyboard, or a case refuses it (locks, disabled
     * feature, AR emotion, featureFlags[4], the privacy check, blocked language cycling). Every
     * other path returns true, including codes with no case. Each return first calls
     * AppMethodBeat.o with the same id as the opening i call, so any new early return must do the
     * same.
     */
    public final boolean handleFunctionKey(int i, boolean z) {
        AppMethodBeat.i(144048);
        String str = "panel switch process --->" + " enter handle fKey, fkey:" + i + ",user:" + z;
        // Set by keys after which the candidate bar may need to be brought back.
        boolean needsRefresh = false;
        Logger5.e("bdimelog", str);
        // A filter that accepts the code suppresses the key entirely: the float window action, the
        // popup dismissal and everything below are skipped, and the result is false.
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
        // An open float window gets handleAction before the popup dismissal and before the code is
        // handled.
        FloatWindow floatWindow = imeService.floatWindow;
        if (floatWindow != null && floatWindow.isShowing()) {
            handleAction();
        }
        // Visibility is sampled before any key work so the check at the end can tell whether this
        // key hid the candidate bar.
        boolean wasShown = candidateManager.isShown();
        // Code 77 (refreshCandidateMode) leaves the global popup open; every other code closes it
        // first.
        if (i != 77 && GlobalPopup.isShowing()) {
            GlobalPopup.dismiss();
        }
        // These two calls run for every code past the filters, including codes a hard keyboard
        // later consumes and codes with no case.
        ImeKeyUtil.handleKeyEvent(983040, i);
        onKeyboardChanged(i);
        // Usage is recorded only in keyboard mode 1 with config 1815 set. Codes 22 and 23, the
        // more-candidates paging keys, each record one extra event.
        if (ImeState.keyboardMode == 1 && ImeGlobal.abTestConfig.isSet(1815)) {
            ImeGlobal.abTestConfig.recordKey(this.inputState2.inputType, i);
            if (i == 22) {
                ImeGlobal.abTestConfig.record((short) 144);
            } else if (i == 23) {
                ImeGlobal.abTestConfig.record((short) 146);
            }
        }
        // An intercepted key returns true at once, skipping the switch, the keyEventB flush and
        // the final refresh. It is checked only while featureFlags[73] is set.
        KeyInterceptor interceptor = imeService.inputController.keyInterceptor;
        if (interceptor != null && ImeGlobal.featureFlags[73] && interceptor.intercept(i)) {
            AppMethodBeat.o(144048);
            return true;
        }
        // Read once here for codes 61455 and 61460.
        PreferenceStore prefs = AppPrefs.legacyLog;
        InputConnection currentInputConnection = imeService.getCurrentInputConnection();
        // A consumed hard key returns false without running the switch or the flush.
        if (DeviceRomInfo.isHardKeyboard() && consumeHardKey(i)) {
            AppMethodBeat.o(144048);
            return false;
        }
        switch (i) {
            case 1:
            case 7:
                if (i == 1) {
                    finishEditing();
                } else {
                    showUserExperienceDialog();
                }
                break;
            case 3:
            case 61451:
                if (!ImeState.isInputLocked() && this.inputState.canShowMore()) {
                    // Only 61451 flushes the pending code. It is zeroed after sending, so a later
                    // 61451 or 61448 does not send it again.
                    if (i == 61451) {
                        int pendingCode = this.inputState2.pendingCode;
                        if (pendingCode != 0) {
                            imeService.inputController.sendCode(pendingCode);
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
                MoreCandView moreCandView = ImeGlobal.imeService.moreCandView;
                if (moreCandView != null && moreCandView.isShowing()) {
                    // While the more-candidates view shows, the reset runs twice, once before
                    // hideComposing and once after.
                    onDeprecatedReset();
                    hideComposing();
                }
                onDeprecatedReset();
                ServiceHolder.getInstance().getFloatBar().hide();
                ImeGlobal.imeService.exitPadHardKeyboardToSoft();
                ServiceLocator5.getService(StreamStats.class).onEvent("BICPageHkFloatBar", "BISEventClick", "BIEElementHardFloatbarSwitchBtn", null);
                break;
            case 6:
                StatisticsManager.getInstance().addOnce(908);
                // When the pad config or input state is locked, the key returns false and skips
                // the flush.
                if (!ServiceHolder.getInstance().getPadConfig().isLocked() && !this.inputState.isLockedAny()) {
                    getCandidateController().resumeInput();
                    break;
                }
                AppMethodBeat.o(144048);
                return false;
            case 8:
                // With AR emotion on, the AR listener is cleared, and the editor text is cleared
                // through a private command only for an EditorInputConnection. The soft input is
                // not hidden and switchArmed is left unchanged on this path.
                if (ImeGlobal.imeService.inputController.isArEmotionOn()) {
                    ModuleManager2.get(ConfigProvider4.class).getArSession().setListener((CandidateViewContract.Listener) null);
                    InputConnection currentInputConnection2 = ImeGlobal.imeService.getCurrentInputConnection();
                    if (currentInputConnection2 instanceof EditorInputConnection) {
                        ((EditorInputConnection) currentInputConnection2).performPrivateCommand("clear_text", null);
                    }
                    ImeGlobal.imeService.fKeyHandler.handleKeyPress2(39);
                    ImeGlobal.imeService.fKeyHandler.resetPanel();
                    ImeGlobal.floatingWindowHolder.dismiss();
                    break;
                }
                switchArmed = false;
                // The soft input is hidden only when neither an update prompt was shown nor TTS
                // playback was stopped; onHide below runs in every case.
                if (!showUpdateIfNeeded() && !stopTtsPlayback()) {
                    imeService.hideSoft(true, false);
                }
                SettingsManager.getInstance().onHide();
                break;
            case 9:
                // In safe mode only the input is refreshed; the hint and the panel are not shown.
                if (RuntimeCheck.isSafeMode()) {
                    refreshInputSafely();
                    break;
                }
                if (hasActiveView()) {
                    currentTask.setHintVisible(true);
                }
                showPanelNow();
                break;
            case 10:
            case 11:
                imeService.getCandViewWrapper().clearSelection();
                handleActionKey(i);
                break;
            case 13:
                if (!SystemModeUtil.isSdcardRemoved()) {
                    ActivityRouter2.navigate((Context) imeService, (byte) 9, (String) null);
                    break;
                }
                InputMethodService sdcardService = imeService;
                ToastUtil.showText(sdcardService, sdcardService.getResources().getString(R.string.sdcard_removed), 0);
                break;
            case 15:
            case 16:
                // A lock refuses the language switch with false and skips the flush.
                if (ServiceHolder.getInstance().getPadConfig().isLocked() || this.inputState.isLockedAny()) {
                    AppMethodBeat.o(144048);
                    return false;
                }
                // A syncing mode is prepared before the switch and resynced after it, so the
                // switch call must stay between the two.
                InputMode inputMode = ImeState.currentInputState;
                if (inputMode != null && inputMode.isSyncing()) {
                    InputMode.prepare(ImeGlobal.imeService.inputController.getCurrentMode());
                }
                String string;
                // 16 selects English and 15 Chinese; the chosen string names the new type in the
                // hard-keyboard hint.
                if (i == 16) {
                    string = imeService.getResources().getString(R.string.input_type_en);
                    getCandidateController().switchToEnglish();
                } else {
                    string = imeService.getResources().getString(R.string.input_type_cn);
                    getCandidateController().switchToChinese();
                }
                InputMode inputMode2 = ImeState.currentInputState;
                if (inputMode2 != null && inputMode2.isSyncing()) {
                    ImeState.currentInputState.resync();
                }
                if (ImeState.keyboardMode == 2) {
                    String string2 = imeService.getResources().getString(R.string.changed_input_type_by_hard_key, string);
                    PopupPreferences.showHint(ImeGlobal.imeService, string2);
                }
                // Input types 30 and 31 are additionally counted under 50828.
                byte inputType = this.inputState2.inputType;
                if (inputType == 30 || inputType == 31) {
                    String buriedPointInputType = ImeGlobal.imeService.getBuriedPointInputType();
                    CountCollector.getInstance().count(50828, buriedPointInputType);
                }
                break;
            case 21:
                // The cursor task is created on first use and reused; code 24 shares the same
                // instance.
                if (this.candidateTask == null) {
                    this.candidateTask = new CursorState(imeService);
                }
                // In keyboard mode 2 the cand state is switched on first. The task is shown only
                // when a cand view exists; otherwise nothing more happens.
                if (ImeState.keyboardMode == 2) {
                    imeService.changeCandState(true);
                    if (imeService.getCandViewWrapper().getCandView() != null) {
                        closeKeyboardTask();
                        InputState current = this.inputState;
                        int typeGroup = current.typeGroup;
                        // Group 16 shows mode 5 with the flag true when layoutFlag is 1, and group
                        // 32 shows mode 4. Any other group shows mode 5 with the opposite test,
                        // true when layoutFlag is not 1.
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
                // Codes 22 and 23 page the view only while it is showing; otherwise they do
                // nothing.
                if (imeService.moreCandView.isShowing()) {
                    imeService.moreCandView.showPrevious();
                }
                break;
            case 23:
                if (imeService.moreCandView.isShowing()) {
                    imeService.moreCandView.showNext();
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
                // Counted before the feature gate, so refused presses are counted too.
                CountCollector.getInstance().count(50830, "\u718a\u5934icon");
                if (!FeatureGate.getInstance().isEnabled(ImeGlobal.imeService)) {
                    MessageUtils.showMessage(R.string.this_feature_is_disabled, false);
                    AppMethodBeat.o(144048);
                    return false;
                }
                if (ImeGlobal.imeService.inputController.isArEmotionOn()) {
                    MessageUtils.showMessage(R.string.aremotion_others_function_disable, false);
                    AppMethodBeat.o(144048);
                    return false;
                }
                // featureFlags[4] suppresses only the session start, not the popup below.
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
                AbTestConfig logoConfig = ImeGlobal.abTestConfig;
                if (logoConfig != null) {
                    logoConfig.setFlag(1712, true);
                }
                break;
            case 36:
                // Composing is cleared before updateComposing receives the user flag z.
                clearComposing();
                updateComposing(false, z);
                break;
            case 37:
            case 61463:
            case 61464:
            case 61465:
                // These keys disarm code 61's toggle and request the final candidate refresh.
                switchArmed = false;
                handleKeyPress(i);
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
                // On a hard keyboard with any lock, this key scrolls the more-candidates view
                // instead of sending a key.
                if (DeviceRomInfo.isHardKeyboard() && inputState.isLockedAny()) {
                    imeService.moreCandView.scrollDown();
                    break;
                }
                switchArmed = false;
                // 61 is KeyEvent.KEYCODE_TAB, sent as a down/up pair.
                imeService.sendDownUpKeyEvents(61);
                ServiceLocator5.getService(LongLogStats.class).log(3, String.valueOf(9), new Object[0]);
                break;
            case 42:
            case 43:
            case 44:
                handleKeyPress(i);
                needsRefresh = true;
                break;
            case 45:
                // An IllegalStateException from this key is swallowed and key_front_clip_listener
                // is set to -1. Any other throwable closes the trace and propagates.
                try {
                    handleKeyPress(i);
                } catch (IllegalStateException e) {
                    ImeState.putOption("key_front_clip_listener", "-1");
                } catch (Throwable th) {
                    AppMethodBeat.o(144048);
                    throw th;
                }
                break;
            case 46:
                ImeGlobal.abTestConfig.setFlag(2494, false);
                switchArmed = false;
                // Paste runs only with a live connection, and the cloud key status is reported
                // before the paste action.
                if (currentInputConnection != null) {
                    String processedCloudKey = ClipboardMonitor.getProcessedCloudKey();
                    ServiceManager3.getInstance().onStatusChanged(processedCloudKey, 0);
                    currentInputConnection.performContextMenuAction(android.R.id.paste);
                    TextUtils.isEmpty(processedCloudKey.trim());
                }
                // The hard-keyboard reset runs even without a connection.
                if (DeviceRomInfo.isHardKeyboard()) {
                    ImeGlobal.imeService.fKeyHandler.onDeprecatedReset();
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
                    // The batch edit groups select-all and the delete (67 is
                    // KeyEvent.KEYCODE_DEL), so both must stay between beginBatchEdit and
                    // endBatchEdit.
                    currentInputConnection.beginBatchEdit();
                    currentInputConnection.performContextMenuAction(android.R.id.selectAll);
                    imeService.sendDownUpKeyEvents(67);
                    currentInputConnection.endBatchEdit();
                }
                switchArmed = false;
                needsRefresh = true;
                break;
            case 49:
                // For codes 49 to 52, the keyboard task is closed first only when a skin tag is
                // cached and the input mode is 3.
                if (!TextUtils.isEmpty(ImeState.cachedSkinTag) && inputState.mode == 3) {
                    closeKeyboardTask();
                }
                sendDelimitedKey(19);
                break;
            case 50:
                if (!TextUtils.isEmpty(ImeState.cachedSkinTag) && inputState.mode == 3) {
                    closeKeyboardTask();
                }
                sendDelimitedKey(20);
                break;
            case 51:
                // While the popup shows, the key goes to the touch-scroll state and nothing is
                // sent.
                if (isPopupShowing()) {
                    currentState.isActive();
                    break;
                }
                String str2 = ImeState.cachedSkinTag;
                if (str2 != null && str2.length() > 0 && inputState.mode == 3) {
                    closeKeyboardTask();
                }
                sendDelimitedKey(21);
                break;
            case 52:
                if (isPopupShowing()) {
                    currentState.canScrollDown();
                    break;
                }
                String str3 = ImeState.cachedSkinTag;
                if (str3 != null && !TextUtils.isEmpty(str3) && inputState.mode == 3) {
                    closeKeyboardTask();
                }
                sendDelimitedKey(22);
                break;
            case 54:
                closeKeyboardTask();
                break;
            case 61:
                // Code 61 toggles switchArmed, and a second press disarms it. A first press arms
                // it only when the connection is not an EditorInputConnection; there a message is
                // shown and the flag stays false. Codes 8, 37, 41, 46, 47, 48, 68, 70 and 61463 to
                // 61465 also clear it.
                if (switchArmed) {
                    switchArmed = false;
                    break;
                }
                ImeService currentService = ImeGlobal.imeService;
                if (currentService != null && currentService.getCurrentInputConnection() instanceof EditorInputConnection) {
                    switchArmed = false;
                    MessageUtils.showMessage(!FeatureSwitches.getInstance().isSearchMode() ? R.string.translate_notsupport : R.string.search_editor_notsupport, false);
                    break;
                }
                switchArmed = true;
                break;
            case 62:
            case 63:
                // The keyboard task is closed before the system input method picker is shown.
                closeKeyboardTask();
                ((InputMethodManager) imeService.getSystemService("input_method")).showInputMethodPicker();
                break;
            case 68:
            case 70:
                switchArmed = false;
                handleKeyPress(i);
                break;
            case 72:
                CountCollector.getInstance().count(50830, "\u8bed\u97f3");
                if (!FeatureGate.getInstance().isEnabled(ImeGlobal.imeService)) {
                    MessageUtils.showMessage(R.string.this_feature_is_disabled, false);
                } else if (!ImeState.isShowingCandidate) {
                    getViewController().dismiss();
                    // When checkAndRequestPrivacy returns true, the voice state is reset to -1.
                    // The toolbar voice button is reset and the cand view updated when it is
                    // visible, and the key returns false.
                    if (SystemModeUtil.checkAndRequestPrivacy(ImeGlobal.imeService, null)) {
                        this.inputState2.active = false;
                        VoiceStateHelper.setState(-1);
                        ImeService voiceService = imeService;
                        if (voiceService != null && voiceService.getCandViewWrapper() != null) {
                            ImeService wrapperService = imeService;
                            if (wrapperService.candState.visible && wrapperService.getCandViewWrapper().getToolbar() != null) {
                                imeService.getCandViewWrapper().getToolbar().resetVoiceButton();
                                ImeState.cachedFontSize = 1;
                                imeService.getCandViewWrapper().update();
                            }
                        }
                        AppMethodBeat.o(144048);
                        return false;
                    }
                    if (DeviceRomInfo.supportsVoice()) {
                        System.currentTimeMillis();
                        NetworkUtil.prepare(imeService);
                        // With a non-default skin, voice input waits for the user experience
                        // screen. Agreeing resets input, while disagreeing repeats the voice reset
                        // of the privacy path. pendingCallback is a static slot, so the last key
                        // that sets it replaces any earlier callback.
                        if (ImeState.isSkinNotDefault()) {
                            ActivityRouter2.navigate(imeService, (byte) 37, "1");
                            ImeUserExperienceActivity.pendingCallback = new ImeUserExperienceActivity.Callback() {
                                @Override
                                public void onDisagree(byte b) {
                                    AppMethodBeat.i(112884);
                                    InputConnection2.getCandidateStatus(InputConnection2.this).active = false;
                                    VoiceStateHelper.setState(-1);
                                    ImeService callbackService = InputConnection2.this.imeService;
                                    if (callbackService != null && callbackService.getCandViewWrapper() != null) {
                                        ImeService wrapperService = InputConnection2.this.imeService;
                                        if (wrapperService.candState.visible && wrapperService.getCandViewWrapper().getToolbar() != null) {
                                            InputConnection2.this.imeService.getCandViewWrapper().getToolbar().resetVoiceButton();
                                            ImeState.cachedFontSize = 1;
                                            InputConnection2.this.imeService.getCandViewWrapper().update();
                                        }
                                    }
                                    AppMethodBeat.o(112884);
                                }

                                @Override
                                public void onAgree(byte b) {
                                    AppMethodBeat.i(112872);
                                    InputConnection2.resetInput(InputConnection2.this);
                                    AppMethodBeat.o(112872);
                                }
                            };
                        } else {
                            startVoiceInput();
                        }
                    } else {
                        InputMethodService voiceToastService = imeService;
                        ToastUtil.showText(voiceToastService, voiceToastService.getResources().getString(R.string.voice_rec_not_supported), 0);
                    }
                    // The font switch view is dismissed on both the supported and unsupported
                    // paths, but not on the privacy path.
                    if (FontSwitchView.getInstance().isShowing()) {
                        FontSwitchView.getInstance().dismiss();
                    }
                }
                break;
            case 76:
                if (ClipboardFeature.getInstance().isSupported()) {
                    // Without permission 10, panel 22 opens from the grant callback and stays
                    // closed on denial. With the permission held, it opens directly.
                    if (PermissionRequest.needsRequest(10)) {
                        PermissionRequest request = PermissionRequest.with(imeService);
                        request.permissions(new int[]{10});
                        request.callback(new PermissionCallback() {
                            @Override
                            public void onGranted(PermissionResult result) {
                                AppMethodBeat.i(140286);
                                InputConnection2.launchPanel(InputConnection2.this, (byte) 22);
                                AppMethodBeat.o(140286);
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
                        request.request();
                    } else {
                        openPanel((byte) 22);
                    }
                } else {
                    ToastUtil.showRes(imeService, R.string.front_not_support_clipboard, 0);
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
                if (ImeGlobal.imeService.inputController.isArEmotionOn()) {
                    MessageUtils.showMessage(R.string.aremotion_others_function_disable, false);
                    AppMethodBeat.o(144048);
                    return false;
                }
                // While a candidate is showing, the key is ignored but still returns true.
                if (ImeState.isShowingCandidate) {
                    break;
                }
                AbTestConfig searchConfig = ImeGlobal.abTestConfig;
                if (searchConfig != null) {
                    searchConfig.record((short) 384);
                }
                StatisticsManager.getInstance().add(30);
                Announcement panelPopupView = ImeGlobal.floatingWindowHolder;
                // Only a logo menu popup is dismissed; other popups stay open.
                if (panelPopupView != null && panelPopupView.isShowing() && (ImeGlobal.floatingWindowHolder.getPopupHandler() instanceof LogoMenuPopupView)) {
                    ImeGlobal.floatingWindowHolder.dismiss();
                }
                SearchGuide.setShown(true);
                NetworkUtil.prepare(imeService);
                // A non-default skin defers the search to the agree callback with true; the direct
                // path passes false.
                if (ImeState.isSkinNotDefault()) {
                    ActivityRouter2.navigate(imeService, (byte) 37, "31");
                    ImeUserExperienceActivity.pendingCallback = new ImeUserExperienceActivity.Callback() {
                        @Override
                        public void onAgree(byte b) {
                            AppMethodBeat.i(67484);
                            InputConnection2.triggerSearch(InputConnection2.this, true);
                            AppMethodBeat.o(67484);
                        }

                        @Override
                        public void onDisagree(byte b) {
                        }
                    };
                    break;
                }
                toggleSearch(false);
                break;
            case 83:
            case 61444:
                if (ImeGlobal.imeService.inputController.isArEmotionOn()) {
                    MessageUtils.showMessage(R.string.aremotion_others_function_disable, false);
                    AppMethodBeat.o(144048);
                    return false;
                }
                // With featureFlags[4] set, the key only closes a showing popup and returns false.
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
                ImeGlobal.abTestConfig.markShown(2454);
                StatisticsManager.getInstance().add(132);
                ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 9);
                imeService.getCandViewWrapper().dismissPopups();
                // Keyboard mode 2 anchors the popup on the hard keymap view.
                if (ImeState.keyboardMode == 2) {
                    ImeGlobal.floatingWindowHolder.show(imeService.getKeymapViewManager().getHardKeymapView());
                } else {
                    ImeGlobal.floatingWindowHolder.show(imeService.getKeymapViewManager().getKeymapView());
                }
                getCandidateController().startSession();
                break;
            case 84:
                CountCollector.getInstance().count(50830, "\u8f93\u5165\u65b9\u5f0f");
                byte lastType = imeService.fKeyHandler.inputState.lastType;
                // Last type 36 or 37 with current type 53 sends function key 4 through this
                // handler instead of refreshing the keymap.
                if (lastType == 37 || lastType == 36) {
                    InputConnection2 keyHandler = imeService.fKeyHandler;
                    if (keyHandler.inputState.currentType == 53) {
                        keyHandler.handleKeyPress2(4);
                        break;
                    }
                }
                refreshKeymap();
                break;
            case 86:
                CountCollector.getInstance().countValue(50172, 0);
                ImeGlobal.imeService.switchToGameFloatKeyBoardCandState();
                SettingsManager.getInstance().setMode(1);
                SettingsManager.getInstance().show();
                KeyboardContainer.getInstance(AppConfig3.getContext()).show();
                break;
            case 87:
                CountCollector.getInstance().countValue(50172, 1);
                SettingsManager.getInstance().toggle();
                break;
            case 88:
                CountCollector.getInstance().count(50166, SettingsManager.getInstance().isOpen() ? "close" : "open");
                KeyboardContainer.getInstance(AppConfig3.getContext()).toggle();
                break;
            case 91:
                boolean[] zArr = ImeGlobal.featureFlags;
                // Flips flag 38; the count is taken only when it becomes true.
                zArr[38] ^= true;
                if (zArr[38]) {
                    CountCollector.getInstance().count(50825, this.panelTag);
                }
                break;
            case 92:
                onDeprecatedReset();
                break;
            case 95:
                // Toggles between SPLIT and SPLIT_LEFT; any other value becomes SPLIT. The ordinal
                // is stored under 310, so reordering KeymapSplitType changes what stored values
                // mean.
                if (RcFlags.splitType == KeymapSplitType.SPLIT) {
                    RcFlags.splitType = KeymapSplitType.SPLIT_LEFT;
                } else {
                    RcFlags.splitType = KeymapSplitType.SPLIT;
                }
                AppPrefs.legacyLog.putInt(310, RcFlags.splitType.ordinal());
                this.inputState2.layoutDirty = true;
                break;
            case 61441:
            case 61467:
                // 61467 swaps between the game float and float states, while 61441 always sets the
                // float state. floatEnabled is then inverted unless the state read after setState
                // is the float state (for 61467) or the game float state (for 61441).
                if (i == 61467) {
                    if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getGameFloatCandState()) {
                        FloatModeHelper.setState(ImeGlobal.imeService.getFloatCandState());
                    } else {
                        FloatModeHelper.setState(ImeGlobal.imeService.getGameFloatCandState());
                    }
                    if (ImeGlobal.imeService.getCurentState() != ImeGlobal.imeService.getFloatCandState()) {
                        FloatModeHelper.setFloatEnabled(!RcFlags.floatEnabled);
                    }
                } else {
                    FloatModeHelper.setState(ImeGlobal.imeService.getFloatCandState());
                    if (ImeGlobal.imeService.getCurentState() != ImeGlobal.imeService.getGameFloatCandState()) {
                        FloatModeHelper.setFloatEnabled(!RcFlags.floatEnabled);
                    }
                }
                if (ImeGlobal.imeService.deviceInfo.type == 50) {
                    AppContext.getInstance().reset();
                }
                RcFlags.apply(imeService, true);
                refreshLayout();
                EasterEggData.getInstance().refresh(true);
                if (FeatureSwitches.getInstance().isSearchEditorActive() && ImeGlobal.imeService.getCurrentInputConnection() instanceof EditorInputConnection) {
                    EventDispatcher.getInstance().post(new EditorEvent(0));
                }
                // The float guide is queued only when float is enabled, the game keyboard is off
                // and flag 2550 is unset. 2550 is then set unconditionally, so later presses do
                // not queue it again while it stays set.
                if (!SettingsManager.getInstance().isGameKeyboardOn() && RcFlags.floatEnabled) {
                    AbTestConfig guideConfig = ImeGlobal.abTestConfig;
                    if (guideConfig != null && !guideConfig.isSet(2550)) {
                        PopupFlags.pendingGuide = true;
                    }
                }
                AbTestConfig floatConfig = ImeGlobal.abTestConfig;
                if (floatConfig != null) {
                    floatConfig.setFlag(2550, true);
                }
                FloatBar.refresh();
                // With the input view shown, handwriting is turned off in portrait and the skin is
                // reloaded with 5 for game float or 3 for float. When hidden, both modes reload
                // skin 3 and candMode is reset to 0.
                if (ImeState.isInputViewShown()) {
                    if (!AppConfig3.landscape && ImeGlobal.imeService.handwriting.getState().isEnabled()) {
                        ImeGlobal.imeService.handwriting.getState().setEnabled(false);
                        ImeGlobal.imeService.deviceInfo.setActive(false);
                    }
                    if (!SettingsManager.getInstance().isGameKeyboardOn() && ImeGlobal.abTestConfig.isSet(70)) {
                        ThemePanel.getInstance().setVisible(false);
                        ImeGlobal.abTestConfig.record((short) 34);
                        imeService.fKeyHandler.handleKeyPress2(61454);
                    }
                    if (i == 61467) {
                        ImeGlobal.imeService.clickGameFloatMode();
                        ImeGlobal.imeService.reloadSkin((byte) 5);
                    } else {
                        ImeGlobal.imeService.clickFloatMode();
                        ImeGlobal.imeService.reloadSkin((byte) 3);
                    }
                    ImeGlobal.imeService.setCandidatesViewShown(true);
                    ResourceCache.reload(ImeGlobal.imeService.getResources());
                } else {
                    // Resources are reloaded before the keyboard container hides.
                    ResourceCache.reload(ImeGlobal.imeService.getResources());
                    KeyboardContainer.getInstance(ImeGlobal.imeService).hide();
                    ImeState.candMode = 0;
                    ImeGlobal.imeService.reloadSkin((byte) 3);
                    if (i == 61467) {
                        ImeGlobal.imeService.clickGameFloatMode();
                        GameModeTracker.onEnter();
                    } else {
                        ImeGlobal.imeService.clickFloatMode();
                    }
                    // Handler() binds to the calling thread's looper, so this must run on a looper
                    // thread. The search service is checked when the runnable runs, 50 ms later,
                    // not at this point.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppMethodBeat.i(130545);
                            if (ImeGlobal.imeService.isSearchServiceOn()) {
                                InputConnection2.triggerSearch(InputConnection2.this, true);
                            }
                            AppMethodBeat.o(130545);
                        }
                    }, 50L);
                }
                VIVOUtils.onFloatModeChanged();
                break;
            case 61442:
                if (imeService.getCandViewWrapper() != null && SettingsManager2.getInstance().isEnabled()) {
                    imeService.getCandViewWrapper().expand();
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
                // The session starts only when unlocked, but the layout switch below runs either
                // way.
                if (!inputState.isLockedAny()) {
                    getCandidateController().startSession();
                }
                if (i == 61448) {
                    int code = this.inputState2.pendingCode;
                    if (code != 0) {
                        imeService.inputController.sendCode(code);
                        this.inputState2.pendingCode = 0;
                    }
                }
                // The layout is picked from a new Chinese subtype by the current layout type.
                byte layoutType = inputState.getLayoutType();
                switchLayout(KeyboardLanguageSettings.findLayoutByType(SubtypeLayoutFactory.createChineseSubtype(), layoutType));
                needsRefresh = true;
                break;
            case 61449:
                hideSoftInput(true);
                break;
            case 61453:
                getCandidateController().toggleCursorMode();
                break;
            case 61454:
                // Touch scrolling is paused and search toggled off before candidate state, layout
                // and panels are reset and activity 60 launched.
                TouchScrollTask touchScrollTask = currentState;
                if (touchScrollTask != null) {
                    touchScrollTask.pause();
                }
                if (ImeGlobal.imeService.isSearchServiceOn()) {
                    toggleSearch(true);
                }
                CandidateView5.resetState();
                CandLayoutManager.resetCandidateLayout();
                ImeGlobal.abTestConfig.commit(true);
                EasterEggData.getInstance().refresh(true);
                PanelCleaner.clear();
                ActivityRouter2.launch(ImeGlobal.imeService, (byte) 60);
                break;
            case 61455:
                // 61455 and 61460 read the same preference. 61455 navigates when it is true
                // (default from defaultFlags[1], or when the store is null) and no candidate is
                // showing. 61460 navigates unless it reads false.
                if ((prefs != null ? prefs.getBoolean(PreferenceKeys.getInstance().getKey(235) + "1", FlagDefaults.defaultFlags[1]) : true) && !ImeState.isShowingCandidate) {
                    ActivityRouter2.navigate((Context) imeService, (byte) 42, (String) null);
                }
                break;
            case 61460:
                if (prefs != null ? !prefs.getBoolean(PreferenceKeys.getInstance().getKey(235) + "1", FlagDefaults.defaultFlags[1]) : false) {
                    break;
                }
                ActivityRouter2.navigate((Context) imeService, (byte) 76, (String) null);
                break;
            case 61461:
                NetworkUtil.prepare(imeService);
                if (ImeState.isSkinNotDefault()) {
                    ActivityRouter2.navigate(imeService, (byte) 37, "31");
                    ImeUserExperienceActivity.pendingCallback = new ImeUserExperienceActivity.Callback() {
                        @Override
                        public void onAgree(byte b) {
                            AppMethodBeat.i(130151);
                            InputConnection2.this.handleKeyPress2(4);
                            ImeService searchService = InputConnection2.this.imeService;
                            Options2.OptionsBuilder builder = new Options2.OptionsBuilder();
                            builder.setCount(3);
                            builder.setVerbose(false);
                            searchService.goToSearchService(builder.build());
                            AppMethodBeat.o(130151);
                        }

                        @Override
                        public void onDisagree(byte b) {
                        }
                    };
                    break;
                }
                // handleKeyPress2(4) runs before the search service opens with count 3,
                // non-verbose; the deferred callback does the same on agree.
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
                NetworkUtil.prepare(imeService);
                if (ImeState.isSkinNotDefault()) {
                    ActivityRouter2.navigate(imeService, (byte) 37, "100");
                    ImeUserExperienceActivity.pendingCallback = new ImeUserExperienceActivity.Callback() {
                        @Override
                        public void onAgree(byte b) {
                            AppMethodBeat.i(114207);
                            InputConnection2.refreshInput(InputConnection2.this);
                            AppMethodBeat.o(114207);
                        }

                        @Override
                        public void onDisagree(byte b) {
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
                // Cycling is refused with false while an AR session runs or the mode is
                // restricted. With the game keyboard on or no next language, the key returns true
                // and does nothing. A target that is already current skips the engine switch but
                // still counts 650.
                if (ModuleManager2.get(ConfigProvider4.class).getArSession().isRunning()) {
                    MessageUtils.showMessage(R.string.more_lang_disable, false);
                    AppMethodBeat.o(144048);
                    return false;
                }
                InputMode inputMode3 = ImeState.currentInputState;
                if (inputMode3 != null && inputMode3.isRestricted()) {
                    String string3 = ImeGlobal.imeService.getString(R.string.more_lang_disable);
                    ImeState.currentInputState.notifyDisabled(string3);
                    AppMethodBeat.o(144048);
                    return false;
                }
                if (!SettingsManager.getInstance().isGameKeyboardOn() && LanguageManager.getInstance().hasNext()) {
                    InputLanguage next = LanguageManager.getInstance().getNext();
                    if (!ImeSwitchHelper.isCurrent(next)) {
                        IInputController selectEngine = RenderEngineManager.selectEngine(next);
                        selectEngine.switchTo(next);
                        ToolbarIndexManager.getInstance().resetIndex();
                    }
                    StatisticsManager.getInstance().add(650);
                }
                break;
            case 61474:
                // Same rules as 61473, cycling to the previous language.
                if (ModuleManager2.get(ConfigProvider4.class).getArSession().isRunning()) {
                    MessageUtils.showMessage(R.string.more_lang_disable, false);
                    AppMethodBeat.o(144048);
                    return false;
                }
                InputMode inputMode4 = ImeState.currentInputState;
                if (inputMode4 != null && inputMode4.isRestricted()) {
                    String string4 = ImeGlobal.imeService.getString(R.string.more_lang_disable);
                    ImeState.currentInputState.notifyDisabled(string4);
                    AppMethodBeat.o(144048);
                    return false;
                }
                if (!SettingsManager.getInstance().isGameKeyboardOn() && LanguageManager.getInstance().hasPrevious()) {
                    InputLanguage previous = LanguageManager.getInstance().getPrevious();
                    if (!ImeSwitchHelper.isCurrent(previous)) {
                        IInputController selectEngine2 = RenderEngineManager.selectEngine(previous);
                        selectEngine2.switchTo(previous);
                        ToolbarIndexManager.getInstance().resetIndex();
                    }
                    StatisticsManager.getInstance().add(650);
                }
                break;
            case 61475:
                // The line ending depends on the editor package. The first package gets U+200B
                // before CRLF, and the notes package gets CRLF only in restricted mode. Every
                // other editor gets a bare LF.
                if ("com.tencent.mm".equals(AppConfig3.getEditorPackage())) {
                    commitText("\u200b\r\n");
                    break;
                }
                if ("com.android.notes".equals(AppConfig3.getEditorPackage()) && ImeState.currentInputState.isRestricted()) {
                    commitText("\r\n");
                    break;
                }
                commitText("\n");
                break;
            default:
                break;
        }
        // Runs after every case that breaks; early returns inside the switch skip this flush and
        // the refresh below.
        this.keyEventB.flush();
        // Candidates are refreshed only when three things hold: the key asked for it, the bar was
        // shown before the key, and the bar is hidden now.
        if (needsRefresh && wasShown && !candidateManager.isShown()) {
            refreshCandidates();
        }
        AppMethodBeat.o(144048);
        return true;
    }
}
