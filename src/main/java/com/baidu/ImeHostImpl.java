/*
 * Answers the host queries and actions that `ImeHostBridge` asks for, mostly by reading or driving
 * the global input service in `ImeGlobal.imeService` and flags from `DeviceRomInfo`,
 * `ImeSettings2` and `AppConfig3`. Most `create`/`get` factory methods build a new helper object
 * on each call; `getImeCallback` instead creates its callback once and reuses it. The
 * hard-keyboard section keeps a small shared state in volatile fields: state byte, last key code
 * and time, switch flag, usage counts and menu status. The anonymous classes and lambdas it hands
 * out all read and write those same fields of this host, together with the one `flowState`
 * controller. Traced methods pair `AppMethodBeat.i` and `AppMethodBeat.o` with the same id on
 * every return path.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.oem.VIVOUtils;

public class ImeHostImpl implements ImeHostBridge {
    /**
     * Made once in the constructor and shared: `getConfigHelper` returns it, the key controller's
     * `reset` clears it, and the hard keyboard manager adds to or clears its hard state.
     */
    public HardKeyboardController flowState;

    public ImeHostImpl() {
        AppMethodBeat.i(144691);
        this.flowState = new HardKeyboardController();
        AppMethodBeat.o(144691);
    }

    @Override
    public boolean isImeInAdvancedMode() {
        // Each `AppMethodBeat.i` id is closed by an `o` call with the same id before any return; a
        // new early return must also call `o`.
        AppMethodBeat.i(144733);
        boolean advancedMode = DeviceRomInfo.isAdvancedMode();
        AppMethodBeat.o(144733);
        return advancedMode;
    }

    @Override
    public boolean isSpecialInputMode() {
        // True only while the candidate bar holds the key focus (touch area 2).
        return CandidatePanelView.touchArea == 2;
    }

    @Override
    public boolean hasCandidates() {
        AppMethodBeat.i(144712);
        // No null checks: this throws if the service or its input controller is not yet set up.
        boolean hasContent = ImeGlobal.imeService.inputController.getPanelManager().hasContent();
        AppMethodBeat.o(144712);
        return hasContent;
    }

    @Override
    public int getKeyboardLayoutType() {
        AppMethodBeat.i(144694);
        // The value returned is the candidate bar's top Y position kept by `ImeGlobal`.
        int topY = ImeGlobal.getCandidateTopY();
        AppMethodBeat.o(144694);
        return topY;
    }

    @Override
    public boolean isInputViewShown() {
        AppMethodBeat.i(144734);
        boolean isInputViewShown = ImeGlobal.imeService.isInputViewShown();
        AppMethodBeat.o(144734);
        return isInputViewShown;
    }

    @Override
    public InputStateController getInputStateController() {
        AppMethodBeat.i(144701);
        // A new object is built on each call, as in the other factory methods here; a caller that
        // needs one shared instance must keep it itself.
        KeyboardSettings2 settings = new KeyboardSettings2();
        AppMethodBeat.o(144701);
        return settings;
    }

    @Override
    public IdToStringMapper createVoiceHandler() {
        AppMethodBeat.i(144699);
        IntArrayFormatter formatter = new IntArrayFormatter();
        AppMethodBeat.o(144699);
        return formatter;
    }

    @Override
    public boolean isSoftKeyboardShowing() {
        AppMethodBeat.i(144713);
        // Reports whether the theme installer's lock is currently held.
        boolean islocked = ThemeApplyTask.getInstallLock().isLocked();
        AppMethodBeat.o(144713);
        return islocked;
    }

    @Override
    public ImeActionHandler createDisplayHandler() {
        AppMethodBeat.i(144723);
        ImeActionHandler handler = new ImeActionHandler();
        AppMethodBeat.o(144723);
        return handler;
    }

    @Override
    public boolean isThemeFontAllowed() {
        AppMethodBeat.i(144714);
        // True when the configured font name counts as the default name in `ResourceStrings`.
        boolean allowed = ResourceStrings.isDefaultName(ImeSettings2.fontName);
        AppMethodBeat.o(144714);
        return allowed;
    }

    @Override
    public int getKeyboardWidthLevel() {
        // Returns the status bar height kept in `ImeGlobal`.
        return ImeGlobal.statusBarHeight;
    }

    @Override
    public boolean isCandidateExpanded() {
        return false;
    }

    @Override
    public boolean isDarkThemeActive() {
        AppMethodBeat.i(144725);
        boolean isPhoneMode = DeviceRomInfo.isPhoneMode();
        AppMethodBeat.o(144725);
        return isPhoneMode;
    }

    @Override
    public View getExtraView() {
        return null;
    }

    @Override
    public boolean supportScreenRotation() {
        return false;
    }

    @Override
    public ImeCallback createCandidateStyleHandler() {
        AppMethodBeat.i(144709);
        ImeCallbackImpl callback = new ImeCallbackImpl();
        AppMethodBeat.o(144709);
        return callback;
    }

    @Override
    public InputViewListener createPadKeyboardHandler() {
        AppMethodBeat.i(144702);
        InputViewListenerImpl listener = new InputViewListenerImpl();
        AppMethodBeat.o(144702);
        return listener;
    }

    @Override
    public ContainerBase getPredictionHelper() {
        AppMethodBeat.i(144703);
        DebouncedProgressPage page = PageFactory.getInstance().createProgressPage();
        AppMethodBeat.o(144703);
        return page;
    }

    @Override
    public boolean isLandscapeMode() {
        AppMethodBeat.i(144715);
        // Passes on the service's call to the superclass evaluation of whether the input view
        // should be shown.
        boolean onEvaluateInputViewShownSuper = ImeGlobal.imeService.onEvaluateInputViewShownSuper();
        AppMethodBeat.o(144715);
        return onEvaluateInputViewShownSuper;
    }

    @Override
    public void resetInputUi() {
        AppMethodBeat.i(144717);
        // A suspended predictor is refreshed first, before any panel or popup below is reset.
        SmartPredictor smartPredictor = ImeGlobal.imeService.getSmartPredictor();
        if (smartPredictor != null && smartPredictor.isSuspended()) {
            smartPredictor.refreshState();
        }
        MoreCandView moreCandView = ImeGlobal.imeService.moreCandView;
        if (moreCandView != null && moreCandView.isShowing()) {
            ImeGlobal.imeService.moreCandView.getCurrentString();
        }
        // The panel manager is reset only when feature flag 4 is set and a candidate wrapper
        // exists; the same flag is what `isScreenLocked` returns.
        if (ImeGlobal.featureFlags[4] && ImeGlobal.imeService.getCandViewWrapper() != null) {
            ImeInputController controller = ImeGlobal.imeService.inputController;
            if (!(controller == null || controller.getPanelManager() == null)) {
                ImeInputController current = ImeGlobal.imeService.inputController;
                current.getPanelManager().reset();
            }
        }
        // Finishes Latin input only when the bridge is both enabled and has an instance.
        if (LatinInputBridge.isEnabled() && LatinInputBridge.getInstance() != null) {
            LatinInputBridge.getInstance().onFinishInput(true);
        }
        // Outside phone mode, clears a kind-G keymap's voice renderer, dismisses the current
        // dialog and hides the floating window, each only if present and showing.
        if (!DeviceRomInfo.isPhoneMode()) {
            SoftKeyboardView softKeyboard = ImeGlobal.imeService.keyboardView;
            // For a kind-G keymap the renderer is cast to `BaseVoiceView`; a kind-G keymap with
            // another renderer throws `ClassCastException`.
            if (!(softKeyboard == null || softKeyboard.currentKeymap == null || !CardUtilsKt.isKindG(softKeyboard.currentKeymap))) {
                ((BaseVoiceView) softKeyboard.currentKeymap.getSkinRenderer()).clearState();
            }
            Dialog dialog = AppConfig3.currentDialog;
            if (dialog != null && dialog.isShowing()) {
                AppConfig3.currentDialog.dismiss();
            }
            Announcement announcement = ImeGlobal.floatingWindowHolder;
            if (announcement != null && announcement.isWindowShowing()) {
                ImeGlobal.floatingWindowHolder.hidePopup();
            }
        }
        // The keyboard task is closed last, after every popup above has been handled.
        ImeInputController inputController = ImeGlobal.imeService.inputController;
        if (inputController != null) {
            inputController.closeKeyboardTask();
        }
        AppMethodBeat.o(144717);
    }

    @Override
    public void collapseCandidates() {
        AppMethodBeat.i(144729);
        ImeGlobal.imeService.inputController.handleKeyPress2(1);
        AppMethodBeat.o(144729);
    }

    @Override
    public void refreshCandidateWindow() {
        AppMethodBeat.i(144695);
        ImeService imeService = ImeGlobal.imeService;
        // Nothing happens unless the keyboard view is visible. `measure(true)` then gives a size;
        // with, say, 0 nothing is shown. With a positive size, offline voice on, and either
        // keyboard mode 2 or the input view shown, the popup is shown at that size.
        if (imeService.keyboardView.isKeyboardVisibleFor(false)) {
            int candidateEnabled = imeService.getCandViewWrapper().getCandBar().measure(true);
            if (candidateEnabled > 0 && ImeSettings2.enableOfflineVoice && (ImeGlobal.keyboardMode == 2 || imeService.inputController.imeService.isInputViewShown())) {
                // The popup is created once, with the size measured at that time, and reused
                // afterwards; `showAt` always gets the size from this call.
                if (imeService.inputController.handwriteHelper == null) {
                    imeService.inputController.handwriteHelper = new ImePopupView(imeService.getCandViewWrapper().getContainerView(), candidateEnabled);
                }
                imeService.inputController.handwriteHelper.showAt(imeService.getCandViewWrapper().getContainerView(), candidateEnabled);
            }
        }
        AppMethodBeat.o(144695);
    }

    @Override
    public void exitPadHardKeyboardToSoft() {
        AppMethodBeat.i(144732);
        ImeGlobal.imeService.exitPadHardKeyboardToSoft();
        AppMethodBeat.o(144732);
    }

    @Override
    public RootContainerCallback createCandidateHelper() {
        AppMethodBeat.i(144730);
        // Wraps a new `GlobalVoiceView` bound to the running service on each call.
        PopupDelegate delegate = new PopupDelegate(new GlobalVoiceView(ImeGlobal.imeService));
        AppMethodBeat.o(144730);
        return delegate;
    }

    @Override
    public boolean isLearningEnabled() {
        AppMethodBeat.i(144716);
        boolean loginActive = SettingsManager.getInstance().isLoginActive();
        AppMethodBeat.o(144716);
        return loginActive;
    }

    @Override
    public void ensureKeyboardInitialized() {
        AppMethodBeat.i(144697);
        ImeService imeService = ImeGlobal.imeService;
        // Does nothing while the service is not running. Otherwise it builds the soft keyboard
        // view only if it is missing, then resumes the candidate wrapper.
        if (imeService != null) {
            if (imeService.keyboardView == null) {
                imeService.initSoftKeyboardView();
            }
            ImeGlobal.imeService.getCandViewWrapper().onResume();
        }
        AppMethodBeat.o(144697);
    }

    @Override
    public boolean isScreenLocked() {
        return ImeGlobal.featureFlags[4];
    }

    @Override
    public boolean isTrackingEnabled() {
        AppMethodBeat.i(144724);
        boolean isMainlandDevice = DeviceRomInfo.isMainlandDevice();
        AppMethodBeat.o(144724);
        return isMainlandDevice;
    }

    @Override
    public boolean isFloatingModeActive() {
        return ImeSettings2.handwritingEnabled;
    }

    @Override
    public View getCandidateContentView() {
        AppMethodBeat.i(144719);
        // Resumes the wrapper before reading its editor's content view, as
        // `getCandidateSpecialView` does too.
        ImeGlobal.imeService.getCandViewWrapper().onResume();
        View contentView = ImeGlobal.imeService.getCandViewWrapper().getEditor().getContentView();
        AppMethodBeat.o(144719);
        return contentView;
    }

    @Override
    public View getCandidateSpecialView() {
        AppMethodBeat.i(144720);
        ImeGlobal.imeService.getCandViewWrapper().onResume();
        // Only a `CandidateView2` wrapper exposes a candidate view; any other wrapper gives null,
        // which callers such as the visibility controller check for.
        if (ImeGlobal.imeService.getCandViewWrapper() instanceof CandidateView2) {
            View candidateView = ((CandidateView2) ImeGlobal.imeService.getCandViewWrapper()).getCandidateView();
            AppMethodBeat.o(144720);
            return candidateView;
        }
        AppMethodBeat.o(144720);
        return null;
    }

    @Override
    public KeyHandler createAssistantHandler() {
        AppMethodBeat.i(144700);
        ImeKeyHandler keyHandler = new ImeKeyHandler();
        AppMethodBeat.o(144700);
        return keyHandler;
    }

    @Override
    public HardKeyboardCallback getConfigHelper() {
        return this.flowState;
    }

    @Override
    public int getThemeIndex() {
        AppMethodBeat.i(144711);
        // Returns the number of languages that `LanguageManager` reports as not installed.
        int countNotInstalled = LanguageManager.getInstance().countNotInstalled();
        AppMethodBeat.o(144711);
        return countNotInstalled;
    }

    @Override
    public View getKeyboardContentView() {
        return ImeGlobal.imeService.extraView;
    }

    @Override
    public boolean isCompactInputType(int i) {
        // Compares whole values, so only these two exact input types match; `supports` and
        // `isInputTypeBlocked` both build on this test.
        return i == 1888 || i == 1984;
    }

    @Override
    public void showSettingsPage(Context context) {
        AppMethodBeat.i(144727);
        ActivityRouter2.navigate(context, (byte) 2, (String) null);
        AppMethodBeat.o(144727);
    }

    /**
     * Height changes are ignored.
     */
    @Override
    public void onKeyboardHeightChanged(int i) {
    }

    @Override
    public ViewLayoutInfo getPanelLayoutInfo() {
        AppMethodBeat.i(144728);
        CandidatePositionProvider provider = CandidatePositionProvider.getInstance();
        AppMethodBeat.o(144728);
        return provider;
    }

    @Override
    public boolean isHardKeyboardEnabled() {
        // Switch 3 also gates `isHardKeySupported`.
        return ImeSettings2.switches[3];
    }

    @Override
    public View createKeyboardView() {
        AppMethodBeat.i(144721);
        // In phone mode the alternate mode is set and the bar is put in state 2. Otherwise the
        // alternate mode is cleared and the soft keyboard view is disabled.
        boolean isPhoneMode = DeviceRomInfo.isPhoneMode();
        if (isPhoneMode) {
            ImeSettings2.useAlternateMode = true;
        } else {
            ImeSettings2.useAlternateMode = false;
            ImeGlobal.imeService.keyboardView.enabled = false;
        }
        // The bar returned for state 2 is initialised, then returned cast to `View`; a bar that is
        // not a `View` throws `ClassCastException` here.
        InputBar switchState = ImeGlobal.imeService.inputController.switchState((byte) 2);
        switchState.init();
        if (isPhoneMode) {
            switchState.setState((byte) 2);
        }
        View view = (View) switchState;
        AppMethodBeat.o(144721);
        return view;
    }

    @Override
    public void setPcModeDisplayStrategy(boolean enabled) {
        AppMethodBeat.i(144738);
        // Stored under the same key that `isPcModeDisplayEnabled` reads, where a missing value
        // reads as false.
        AppPrefs.defaultLog.putBoolean("pref key_pc_mode_display_strategy", enabled);
        AppMethodBeat.o(144738);
    }

    @Override
    public View getKeymapContainer() {
        AppMethodBeat.i(144692);
        KeyboardContainerView keymapContainer = ImeGlobal.imeService.keyboardView.getKeymapContainer();
        AppMethodBeat.o(144692);
        return keymapContainer;
    }

    @Override
    public void hideCandidateView() {
        AppMethodBeat.i(144696);
        // Calls `show()` on the candidate wrapper if there is one, then dismisses the host view's
        // panel if there is a host view.
        if (ImeGlobal.imeService.getCandViewWrapper() != null) {
            ImeGlobal.imeService.getCandViewWrapper().show();
        }
        HostView hostView = ImeGlobal.imeService.hostView;
        if (hostView != null) {
            hostView.dismissPanel();
        }
        AppMethodBeat.o(144696);
    }

    @Override
    public void enterPadHardKeyboard() {
        AppMethodBeat.i(144731);
        ImeGlobal.imeService.enterPadHardKeyboard(true);
        AppMethodBeat.o(144731);
    }

    @Override
    public boolean isHandwritingEnabled() {
        return ImeGlobal.isFirstLaunch;
    }

    @Override
    public boolean isPadMode() {
        return ImeGlobal.isLoggedIn;
    }

    @Override
    public void dismissSmartPopup() {
        AppMethodBeat.i(144698);
        // The popup exists only after `refreshCandidateWindow` has created it; before that this
        // does nothing.
        ImePopupView popupView = ImeGlobal.imeService.inputController.handwriteHelper;
        if (popupView != null) {
            popupView.dismissPopup();
        }
        AppMethodBeat.o(144698);
    }

    @Override
    public void initSkinResources() {
        AppMethodBeat.i(144740);
        PcModeUtils.switchToVirtualScreen(AppConfig3.getApplication());
        AppMethodBeat.o(144740);
    }

    @Override
    public boolean isInputViewShownSuper() {
        AppMethodBeat.i(144726);
        boolean overlayEnabled = DeviceRomInfo.isOverlayEnabled();
        AppMethodBeat.o(144726);
        return overlayEnabled;
    }

    @Override
    public VisibilityListener4 getFloatWindowHelper() {
        AppMethodBeat.i(144737);
        FloatWindowHelper instance = FloatWindowHelper.getInstance();
        AppMethodBeat.o(144737);
        return instance;
    }

    @Override
    public boolean isTinyVoiceFloatState() {
        AppMethodBeat.i(144718);
        boolean tinyVoice;
        // The two states are compared by reference, so only the very same state object counts.
        if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
            tinyVoice = true;
        } else {
            tinyVoice = false;
        }
        AppMethodBeat.o(144718);
        return tinyVoice;
    }

    @Override
    public boolean isNumericInput(EditorInfo editorInfo) {
        // Compared as whole values, not as flag masks
        int i = editorInfo.inputType;
        // 1888 is also one of the two values in `isCompactInputType`.
        return i == 1888 || i == 1920;
    }

    @Override
    public InputConnection getInputConnection() {
        AppMethodBeat.i(144710);
        InputConnection currentInputConnection = ImeGlobal.imeService.getCurrentInputConnection();
        AppMethodBeat.o(144710);
        return currentInputConnection;
    }

    @Override
    public ContainerBase getSecondaryPredictor() {
        AppMethodBeat.i(144705);
        ContentViewWrapper wrapper = PageFactory.getInstance().createContentPage();
        AppMethodBeat.o(144705);
        return wrapper;
    }

    @Override
    public boolean isVivoDevice() {
        AppMethodBeat.i(144741);
        boolean vivoDevice = VIVOUtils.isVivoDevice();
        AppMethodBeat.o(144741);
        return vivoDevice;
    }

    @Override
    public boolean isPcModeDisplayEnabled() {
        AppMethodBeat.i(144739);
        boolean enabled = AppPrefs.defaultLog.getBoolean("pref key_pc_mode_display_strategy", false);
        AppMethodBeat.o(144739);
        return enabled;
    }

    @Override
    public boolean refreshCandidateCache() {
        AppMethodBeat.i(144736);
        // Returns false and changes nothing unless this is a mainland device with an active
        // clipboard record time.
        if (!DeviceRomInfo.isMainlandDevice() || !ClipboardMonitor.hasActiveRecordTime()) {
            AppMethodBeat.o(144736);
            return false;
        }
        // Clearing the record time means a second call returns false until a new time is recorded.
        // A `CandidateView2` wrapper's candidate view is then invalidated so that it redraws.
        ClipboardMonitor.clearLastRecordTime();
        KeyboardViewApi candViewWrapper = ImeGlobal.imeService.getCandViewWrapper();
        if (candViewWrapper instanceof CandidateView2) {
            ((CandidateView2) candViewWrapper).getCandidateView().invalidate();
        }
        AppMethodBeat.o(144736);
        return true;
    }

    @Override
    public View getCandidateDisplayView() {
        AppMethodBeat.i(144693);
        KeyboardViewApi candViewWrapper = ImeGlobal.imeService.getCandViewWrapper();
        // Other wrapper types fall back to their container view, so this does not return null for
        // them.
        if (candViewWrapper instanceof CandidateView2) {
            View candidateView = ((CandidateView2) candViewWrapper).getCandidateView();
            AppMethodBeat.o(144693);
            return candidateView;
        }
        KeyboardContainerView containerView = ImeGlobal.imeService.getCandViewWrapper().getContainerView();
        AppMethodBeat.o(144693);
        return containerView;
    }

    @Override
    public ContainerBase getPredictorFactory() {
        AppMethodBeat.i(144706);
        DialogContentHolder holder = PageFactory.getInstance().createDialogHolder();
        AppMethodBeat.o(144706);
        return holder;
    }

    @Override
    public IntMapper createInputStateHandler() {
        AppMethodBeat.i(144708);
        IntMapperImpl mapper = new IntMapperImpl();
        AppMethodBeat.o(144708);
        return mapper;
    }

    @Override
    public ContainerBase getNativePredictor() {
        AppMethodBeat.i(144704);
        DetailPage page = PageFactory.getInstance().createDetailPage();
        AppMethodBeat.o(144704);
        return page;
    }

    @Override
    public boolean isDisplayReady() {
        AppMethodBeat.i(144735);
        boolean ready = PcModeManager.Companion.canEnterPcMode();
        AppMethodBeat.o(144735);
        return ready;
    }

    /** The callback that custom key maps go to, made on first use. */
    private ImeCallback imeCallback;

    @Override
    public ImeCallback getImeCallback() {
        // Created through `createCandidateStyleHandler` on first use and kept for all later calls.
        if (imeCallback == null) {
            imeCallback = createCandidateStyleHandler();
        }
        return imeCallback;
    }

    @Override
    public void refreshInputView() {
        // No null check: the service and its command dispatcher must already exist.
        ImeGlobal.imeService.commandDispatcher.refreshInputView();
    }

    // ---- The hard keyboard's asks (ImeHostBridge); the host keeps their small state here ----

    /** Preference keys of the hard keyboard's switches. */
    private static final String KEY_HARD_STATUS_TIP = "pref key_hard_keyboard_status_tip";
    private static final String KEY_HARD_VOLUME_KEYS = "pref key_hard_keyboard_volume_keys";
    private static final String KEY_HARD_MODE_SWITCH = "pref key_hard_keyboard_mode_switch";
    /**
     * This key backs both `getKeyboardConfig` and `isHardKeyForced`; each key is read through
     * `pref` with its own default.
     */
    private static final String KEY_HARD_FORCED = "pref key_hard_keyboard_forced";
    private static final String KEY_HARD_PREFERRED = "pref key_hard_keyboard_preferred";
    private static final String KEY_HARD_INPUT_HIDDEN = "pref key_hard_keyboard_input_hidden";
    private static final String KEY_HARD_DISABLED = "pref key_hard_keyboard_disabled";
    private static final String KEY_HARD_SHOW_SELF = "pref key_hard_keyboard_show_self";

    /** The hard keyboard's state byte (see {@link ImeHostBridge.HardKeyState}). */
    private volatile byte hardKeyState;
    /** The switch between hard and soft keyboard. */
    private volatile boolean keyboardSwitchEnabled = true;
    /** The last hard key code and when a hard key was last pressed. */
    private volatile int lastKeyCode;
    /**
     * `lastHardKeyTime` is set in uptime milliseconds by `onHardKeyEvent` and
     * `onHardKeyActivated`; `lastKeyCode` is set by `onKeyDown` and `recordKeyCode`.
     */
    private volatile long lastHardKeyTime;
    /** Hard-keyboard uses counted by event byte, for the statistics. */
    private final int[] trackCounts = new int[256];

    /**
     * Gives the default whenever the preference store is not yet set.
     */
    private static boolean pref(String key, boolean defValue) {
        return AppPrefs.defaultLog == null ? defValue : AppPrefs.defaultLog.getBoolean(key, defValue);
    }

    /**
     * Null while the service is not running or its soft keyboard view is not yet built.
     */
    private static SoftKeyboardView softKeyboard() {
        ImeService service = ImeGlobal.imeService;
        return service == null ? null : service.keyboardView;
    }

    @Override
    public HardKeyController getKeyController() {
        // A new controller is returned on each call, but every instance writes this host's shared
        // fields and the same `flowState`.
        return new HardKeyController() {
            @Override
            public void onHardKeyEvent() {
                lastHardKeyTime = SystemClock.uptimeMillis();
            }

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                // Only records the code; it returns false, so the key event is not consumed here.
                lastKeyCode = keyCode;
                return false;
            }

            @Override
            public boolean handleDpadKey(int keyCode) {
                // The D-pad moves nothing of the host's while no candidate panel has the focus.
                return false;
            }

            @Override
            public boolean handleMenuKey() {
                ImeService service = ImeGlobal.imeService;
                // False when the service is not running; otherwise the service's own menu-key
                // handling decides.
                return service != null && service.handleMenuKeyCode();
            }

            @Override
            public boolean handleBackKey() {
                ImeService service = ImeGlobal.imeService;
                return service != null && service.handleBackKeycode();
            }

            @Override
            public void reset() {
                // Does the same as the hard keyboard manager called with `show` false.
                flowState.clearHardState();
            }
        };
    }

    @Override
    public CoreState getCoreState() {
        // The core is taken as busy until the soft keyboard view (which loads it) exists.
        return () -> softKeyboard() == null;
    }

    @Override
    public HardKeyState getHardKeyState() {
        // Each wrapper reads and writes the one volatile state field: `onHardKeyActivated` and
        // `applyHardKeyLayout` set 2, `applySoftKeyLayout` sets 1.
        return new HardKeyState() {
            @Override
            public byte getState() {
                return hardKeyState;
            }

            @Override
            public void setState(byte state) {
                hardKeyState = state;
            }
        };
    }

    @Override
    public VisibilityController getVisibilityController() {
        // `animate` is not used. The view is looked up on every call, which also resumes the
        // candidate wrapper, and nothing happens when it is null.
        return (visibility, animate) -> {
            View view = getCandidateSpecialView();
            if (view != null) {
                view.setVisibility(visibility);
            }
        };
    }

    @Override
    public KeyboardState getKeyboardState() {
        // The connection state is read from `DeviceRomInfo` each time the returned object is
        // asked.
        return DeviceRomInfo::isHardKeyboardConnected;
    }

    @Override
    public KeyboardPanelViews getKeyboardPanel() {
        return new KeyboardPanelViews() {
            @Override
            public View getAnchorView() {
                // The outer-class qualifier is needed because the inner class's own method would
                // otherwise be called.
                return ImeHostImpl.this.getAnchorView();
            }

            @Override
            public View getKeyboardView() {
                return softKeyboard();
            }
        };
    }

    @Override
    public HardKeyboardManager getHardKeyboardManager() {
        // `show` true adds the state, cast to byte; `show` false clears all hard state, whatever
        // `state` is.
        return (state, show) -> {
            if (show) {
                flowState.addHardState((byte) state);
            } else {
                flowState.clearHardState();
            }
        };
    }

    @Override
    public Tracker getTracker() {
        // Masking with `0xFF` maps the event into 0..255, so event -1 is counted at index 255. The
        // increments are not atomic.
        return event -> trackCounts[event & 0xFF]++;
    }

    @Override
    public KeyboardConfig getKeyboardConfig() {
        return () -> pref(KEY_HARD_FORCED, false);
    }

    @Override
    public KeyboardSwitcher getKeyboardSwitcher() {
        return (keymapId, keyCode) -> {
            SoftKeyboardView view = softKeyboard();
            // A negative `keymapId` skips the keymap switch and a negative `keyCode` skips the key
            // press. For example, `(3, -1)` only switches to keymap 3. The byte cast keeps only
            // the low 8 bits of the keymap id.
            if (view != null && keymapId >= 0) {
                view.switchKeymap((byte) keymapId, true);
            }
            ImeService service = ImeGlobal.imeService;
            if (keyCode >= 0 && service != null && service.inputController != null) {
                service.inputController.handleKeyPress2(keyCode);
            }
        };
    }

    @Override
    public ResourceHolder getResourceHolder() {
        return () -> {
            // Dismisses the status container singleton.
            HardKeyStatusContainer.getInstance().dismiss();
        };
    }

    @Override
    public java.util.function.Consumer<InputState2> getStateSink() {
        // The key handler copies the state into the service's settings and refreshes them.
        KeyHandler handler = createAssistantHandler();
        // Each call makes a new key handler, and the returned sink is bound to that handler.
        return handler::setKeyListener;
    }

    @Override
    public View getInputView() {
        return softKeyboard();
    }

    @Override
    public View getAnchorView() {
        ImeService service = ImeGlobal.imeService;
        // Null while the service is not running.
        return service == null ? null : service.getKeymapViewManager().getAnchorView();
    }

    @Override
    public View getStatus() {
        return getAnchorView();
    }

    /**
     * For example, 1888 or 1984 gives false and every other feature value gives true.
     */
    @Override
    public boolean supports(int feature) {
        // Features are the input types that the host can take over with its own keyboard.
        return !isCompactInputType(feature);
    }

    @Override
    public boolean shouldShowKeyboard(EditorInfo editorInfo) {
        // A null editor never shows the keyboard.
        return editorInfo != null && !isNumericInput(editorInfo) && !isHardKeyboardActive();
    }

    @Override
    public boolean isStatusTipEnabled() {
        return pref(KEY_HARD_STATUS_TIP, true);
    }

    @Override
    public boolean isInputTypeExcluded(int inputType) {
        // Editors without a text class (no input type) take no hard keyboard input.
        return (inputType & EditorInfo.TYPE_MASK_CLASS) == EditorInfo.TYPE_NULL;
    }

    @Override
    public boolean hasNoRight() {
        // True while the agreement check is still pending.
        return CtaAgreementChecker.isPending();
    }

    @Override
    public boolean isHardKeyForced() {
        return pref(KEY_HARD_FORCED, false);
    }

    @Override
    public boolean isVolumeKeyEnabled() {
        return pref(KEY_HARD_VOLUME_KEYS, false);
    }

    @Override
    public boolean shouldSkipInputType(int inputType) {
        // Password editors take the keys straight from the app.
        int variation = inputType & EditorInfo.TYPE_MASK_VARIATION;
        // Only the variation bits are compared, so the class bits do not matter: `TYPE_CLASS_TEXT
        // | TYPE_TEXT_VARIATION_PASSWORD` matches.
        return variation == EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
                || variation == EditorInfo.TYPE_TEXT_VARIATION_WEB_PASSWORD;
    }

    @Override
    public boolean isHardKeySupported() {
        // Needs switch 3 on and the disabled preference off.
        return isHardKeyboardEnabled() && !isHardKeyDisabled();
    }

    @Override
    public void onHardKeyActivated() {
        // Marks the state as 2 and stamps the time, as a hard key event does.
        hardKeyState = 2;
        lastHardKeyTime = SystemClock.uptimeMillis();
    }

    @Override
    public boolean shouldRequestShowSelf() {
        return pref(KEY_HARD_SHOW_SELF, true);
    }

    @Override
    public boolean isHardInputWayHidden() {
        return pref(KEY_HARD_INPUT_HIDDEN, false);
    }

    @Override
    public void recordKeyCode(int keyCode) {
        lastKeyCode = keyCode;
    }

    @Override
    public boolean isModeSwitchEnabled() {
        return pref(KEY_HARD_MODE_SWITCH, true);
    }

    @Override
    public void applyHardKeyLayout() {
        // The state is set before the service enters the pad hard keyboard.
        hardKeyState = 2;
        enterPadHardKeyboard();
    }

    @Override
    public void applySoftKeyLayout() {
        // The state is set to 1 before the service switches back to the soft keyboard.
        hardKeyState = 1;
        exitPadHardKeyboardToSoft();
    }

    @Override
    public void showSymbolPanel() {
        ImeService service = ImeGlobal.imeService;
        // Without a running service or input controller, nothing is sent.
        if (service != null && service.inputController != null) {
            // Key code of the symbol key.
            service.inputController.handleKeyPress2(-5);
        }
    }

    @Override
    public boolean isHardKeyboardPreferred() {
        return pref(KEY_HARD_PREFERRED, true);
    }

    @Override
    public boolean isKeyboardSwitchSupported() {
        // True until `setKeyboardSwitchEnabled` changes it.
        return keyboardSwitchEnabled;
    }

    @Override
    public boolean isInputTypeBlocked(int inputType) {
        // The negation of `supports`, since both use the same test.
        return isCompactInputType(inputType);
    }

    @Override
    public void setKeyboardSwitchEnabled(boolean enabled) {
        keyboardSwitchEnabled = enabled;
    }

    @Override
    public boolean isHardKeyboardDisabled() {
        return pref(KEY_HARD_DISABLED, false);
    }

    @Override
    public boolean isHardKeyDisabled() {
        // Reads the same preference as `isHardKeyboardDisabled`.
        return isHardKeyboardDisabled();
    }

    @Override
    public boolean isWidthLimited() {
        // True when either the PC-mode display preference is on or the device is a tablet.
        return isPcModeDisplayEnabled() || AppConfig3.isTablet;
    }

    @Override
    public boolean isLargeLabel() {
        // Density must be positive and the application present before the configuration is read.
        // The test is strict: font scale 1.3 gives true, 1.15 gives false.
        return AppConfig3.density > 0 && AppConfig3.getApplication() != null
                && AppConfig3.getApplication().getResources().getConfiguration().fontScale > 1.15f;
    }

    /** The hard keyboard's status that its menu set last (0 hidden, 2 its menu shown). */
    private volatile int hardKeyboardStatus;

    /**
     * Hard-keyboard letters go to the editor through the current input connection; a
     * composition of them is one batch edit.
     */
    @Override
    public InputHandler getInputHandler() {
        // Each method fetches the current input connection afresh and does nothing when it is
        // null.
        return new InputHandler() {
            @Override
            public void beginComposition() {
                InputConnection ic = getInputConnection();
                if (ic != null) {
                    ic.beginBatchEdit();
                }
            }

            @Override
            public void endComposition() {
                InputConnection ic = getInputConnection();
                if (ic != null) {
                    ic.endBatchEdit();
                }
            }

            @Override
            public void commitChar(int codePoint) {
                InputConnection ic = getInputConnection();
                if (ic != null) {
                    // `Character.toChars` gives one char, or a surrogate pair above U+FFFF, and
                    // cursor position 1 puts the cursor after the committed text.
                    ic.commitText(new String(Character.toChars(codePoint)), 1);
                }
            }
        };
    }

    /** Keeps the status that the hard keyboard's menu reports; nothing listens to it (notify unused). */
    @Override
    public HardKeyboardStatus getHardKeyboardStatus() {
        return (status, notify) -> hardKeyboardStatus = status;
    }

    /** The input view is up and an input has started in a bound editor. */
    @Override
    public boolean isInputActive() {
        ImeService service = ImeGlobal.imeService;
        // Needs a running service whose input view is shown and whose input has started.
        return service != null && service.isInputViewShown() && service.getCurrentInputStarted();
    }

    /**
     * Whether caps-lock letters are committed in lower case: false, so they are committed as
     * typed.
     */
    @Override
    public boolean isLowerCaseMode() {
        return false;
    }
}
