package com.baidu;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import com.baidu.facemoji.keyboard.external.KeyboardExt;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.baidu.input.search.CSrc;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.cocomodule.browser.BrowseParam;
import com.baidu.input.ime.editor.popupdelegate.IntlMoreCandSoftView;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input.pub.CoreString;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;
import java.util.Deque;
import java.util.List;

/**
 * Editor-side glue for the input method service. Every non-trivial method brackets its body with
 * AppMethodBeat.i and AppMethodBeat.o using the same id, and every early return calls o first. Any
 * return path you add must keep that pairing.
 */
public final class InputConnection2
implements TextListener {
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
    public static final char[] charTable;
    public static final int[] codeTable;
    public static boolean globalFlag;
    /** Set once a candidate text went through the filter and was committed. */
    public static boolean codeCommitted;
    public boolean active;
    public int anchorX;
    public int anchorY;
    public boolean stateFlag;
    public Handler handler;
    public PrefEditor prefEditor;
    public String lastCommitText;
    public IntlMoreCandSoftView moreCandView;
    public Dialog dialog;
    public byte level;
    public Deque<ImeState> pendingQueue;
    public ImeState currentTask;
    public ImeState nextTask;
    public PopupWindow2 currentState;
    public LaneTouchManager gestureController;
    public boolean pending;
    public String pendingText;
    public PopupControl candidateView;
    public int pcommit;
    public boolean active2;
    public boolean forceHidden;
    public List<CandidateViewContract.KeyFilter> listeners;
    public AnchorProvider keyboardHelper;
    public ImeService imeService;
    public CandidateManager inputState2;
    public SettingsProvider3 chain;
    public CandidateView4 candidateManager;
    public InputSession inputMonitor;
    public ImeRefresher keyHandler;
    public InputModeController inputState;
    public TextSubmitter textSubmitter;
    public Candidate2 keyEventA;
    public Candidate2 keyEventB;
    public final TouchHandler candidateWindow;
    public TextResourceProvider eventRouter;
    public PairCallback candidateHolder;
    public ImeInputListener candidateController;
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
                        ImeService imeService = InputConnection2.this.imeService;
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
                    ImeService imeService = InputConnection2.this.imeService;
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

    public final void finishEditing() {
        AppMethodBeat.i(144174);
        this.getCandidateController().refreshKeyboard();
        AppMethodBeat.o(144174);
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

    public final void clearTouchEvent() {
        AppMethodBeat.i(144020);
        this.dispatchMotionEvent((MotionEvent) null);
        AppMethodBeat.o(144020);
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
        if (this.moreCandView != null) {
            this.moreCandView.update();
        }
        AppMethodBeat.o(144065);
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

    public final void flushGesture() {
        AppMethodBeat.i(144124);
        if (this.getCandidateList() != null && this.hasGestureView()) {
            this.getCandidateList().refreshIfChanged();
        }
        AppMethodBeat.o(144124);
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

    public final boolean isVoiceDialogAbsent() {
        AppMethodBeat.i(144099);
        if (VoiceGlobal.getVoiceDialog() != null && VoiceGlobal.getVoiceDialog().isShowing() && VoiceGlobal.getVoiceDialog() instanceof VoiceResultView) {
            AppMethodBeat.o(144099);
            return false;
        }
        AppMethodBeat.o(144099);
        return true;
    }

    public boolean isSuspended() {
        return this.forceHidden;
    }

    public final boolean hasGestureView() {
        AppMethodBeat.i(144122);
        boolean shown = this.getCandidateList() != null && this.getCandidateList().isShownOnScreen();
        AppMethodBeat.o(144122);
        return shown;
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

    public final void dispatchMotionEvent(MotionEvent motionEvent) {
        AppMethodBeat.i(144021);
        RenderEngineManager.chooseEngine().onTouchEvent(motionEvent);
        AppMethodBeat.o(144021);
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
                                InputConnection2.this.setKeymapMode(mode);
                            } else {
                                InputConnection2.this.imeService.inputController.refreshKeymap();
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
                    this.imeService.inputController.refreshKeymap();
                }
            }
        }
        AppMethodBeat.o(144067);
    }

    public void closePanel() {
        AppMethodBeat.i(144161);
        getCandidateController().closePanel();
        AppMethodBeat.o(144161);
    }

    @Override
    public void onWordSelected(String s) {
        AppMethodBeat.i(144165);
        this.imeService.inputController.sendText(s);
        AppMethodBeat.o(144165);
    }

    public void commitPair(String str, String str2) {
        AppMethodBeat.i(144059);
        // When cloud input takes over, the pair is not committed.
        if (this.imeService.inputController.tryCloudInput()) {
            AppMethodBeat.o(144059);
            return;
        }
        commitCandidate(str, str2);
        AppMethodBeat.o(144059);
    }

    public final void showExtKeyboard(KeyboardExt ext) {
        AppMethodBeat.i(144077);
        if (candidateManager.isFloatMode() || ImeGlobal.isRtl) {
            this.imeService.inputController.closeKeyboardTask();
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
        this.candidateHolder = pairCallback;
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
            PairCallback holder = this.candidateHolder;
            if (holder != null) {
                holder.accept(previous, topBar);
            }
            currentState = topBar;
        }
        PopupWindow2 popupWindow2 = currentState;
        AppMethodBeat.o(144117);
        return popupWindow2;
    }

    public final void updateComposing(boolean z, boolean z2) {
        AppMethodBeat.i(144138);
        getCandidateController().setOptions(z, z2);
        AppMethodBeat.o(144138);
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

    public final void clearComposing() {
    }

    /** The listener that drives the candidates and the core for this connection. */
    public ImeInputListener getCandidateController() {
        return candidateController;
    }

    /**
     * Text sent to the keyboard from outside (an app or panel picked by the user, see
     * FrontUtils.sendTextToIme) is committed to the editor as it is.
     */
    @Override
    public void onAppSelected(String str) {
        if (str != null && this.textSubmitter != null) {
            this.textSubmitter.submit(str, false);
        }
    }

    /**
     * The cloud candidate panel of the IME, read by CloudPanel.syncPopupState; null until one is set.
     */
    public CloudPanel cloudPanel;

    /**
     * The candidate panel manager that this connection drives (the same one that ImeInputController
     * hands out).
     */
    public CandidateView4 getPanelManager() {
        return this.candidateManager;
    }

    /**
     * The provider chain of the candidate text and its state (type, compact layout, description).
     */
    public SettingsProvider3 getProvider() {
        return this.chain;
    }

    /**
     * Dismisses the previous hint (nextTask) unless it is the current one or is not showing, so
     * that the current hint is not dismissed twice. The same step as ImeInputController's.
     */
    public final void dismissPrevState() {
        if (!(this.nextTask == null || this.nextTask.equals(this.currentTask) || !this.nextTask.isPopupShowing())) {
            this.nextTask.dismissHint(true);
        }
    }
}
