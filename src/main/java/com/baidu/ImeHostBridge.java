package com.baidu;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.baidu.input.ImeService;

/**
 * What the keyboard modules (the hard keyboard, the pad keyboard, the candidate window) ask of the
 * IME that hosts them: its modes and state, its views, and handlers that it makes for them.
 * {@link ImeHostImpl} answers from the running IME service.
 */
public interface ImeHostBridge {
    boolean isImeInAdvancedMode();

    boolean isSpecialInputMode();

    boolean hasCandidates();

    int getKeyboardLayoutType();

    boolean isInputViewShown();

    InputStateController getInputStateController();

    IdToStringMapper createVoiceHandler();

    boolean isSoftKeyboardShowing();

    ImeActionHandler createDisplayHandler();

    boolean isThemeFontAllowed();

    int getKeyboardWidthLevel();

    boolean isCandidateExpanded();

    boolean isDarkThemeActive();

    View getExtraView();

    boolean supportScreenRotation();

    ImeCallback createCandidateStyleHandler();

    InputViewListener createPadKeyboardHandler();

    ContainerBase getPredictionHelper();

    boolean isLandscapeMode();

    void resetInputUi();

    void collapseCandidates();

    void refreshCandidateWindow();

    void exitPadHardKeyboardToSoft();

    RootContainerCallback createCandidateHelper();

    boolean isLearningEnabled();

    void ensureKeyboardInitialized();

    boolean isScreenLocked();

    boolean isTrackingEnabled();

    boolean isFloatingModeActive();

    View getCandidateContentView();

    View getCandidateSpecialView();

    KeyHandler createAssistantHandler();

    HardKeyboardCallback getConfigHelper();

    int getThemeIndex();

    View getKeyboardContentView();

    boolean isCompactInputType(int i);

    void showSettingsPage(Context context);

    void onKeyboardHeightChanged(int i);

    ViewLayoutInfo getPanelLayoutInfo();

    boolean isHardKeyboardEnabled();

    View createKeyboardView();

    void setPcModeDisplayStrategy(boolean enabled);

    View getKeymapContainer();

    void hideCandidateView();

    void enterPadHardKeyboard();

    boolean isHandwritingEnabled();

    boolean isPadMode();

    void dismissSmartPopup();

    void initSkinResources();

    boolean isInputViewShownSuper();

    VisibilityListener4 getFloatWindowHelper();

    boolean isTinyVoiceFloatState();

    boolean isNumericInput(EditorInfo editorInfo);

    InputConnection getInputConnection();

    ContainerBase getSecondaryPredictor();

    boolean isVivoDevice();

    boolean isPcModeDisplayEnabled();

    boolean refreshCandidateCache();

    View getCandidateDisplayView();

    ContainerBase getPredictorFactory();

    IntMapper createInputStateHandler();

    ContainerBase getNativePredictor();

    boolean isDisplayReady();

    /** A hardware keyboard is attached and not hidden. */
    default boolean isHardKeyAttached() {
        return DeviceRomInfo.isHardKeyboardConnected();
    }

    /** Typing goes through the hard keyboard: it is attached and the host has it enabled. */
    default boolean isHardKeyboardActive() {
        return isHardKeyboardEnabled() && isHardKeyAttached();
    }

    /**
     * The host's one callback that a hard keyboard's custom key map is handed to; the same object
     * on every call, as it keeps its place across the map's entries.
     */
    ImeCallback getImeCallback();

    /** Marks the input view to be refreshed when it is shown next. */
    void refreshInputView();

    // ---- What the hard keyboard's handlers ask of the host ----

    /** The host's steps for keys that come from a hard keyboard. */
    interface HardKeyController {
        /** A hard key was pressed: the host notes that typing now comes from the hard keyboard. */
        void onHardKeyEvent();

        /** Gives the host a look at a hard key before the handler runs it. */
        boolean onKeyDown(int keyCode, KeyEvent event);

        /** A D-pad key (19..23); true when the host moved the candidate focus with it. */
        boolean handleDpadKey(int keyCode);

        /** The Menu key; true when the host used it. */
        boolean handleMenuKey();

        /** The Back key; true when the host used it (closed a panel or the keyboard). */
        boolean handleBackKey();

        /** Forgets the key state kept between keys (before the keyboard mode changes). */
        void reset();
    }

    /** Whether the input core is busy (loading), so that keys must wait. */
    interface CoreState {
        boolean isWaitingCore();
    }

    /** The hard keyboard's state byte: 0 unknown, 1 soft keyboard in use, 2 hard keyboard in use. */
    interface HardKeyState {
        byte getState();

        void setState(byte state);
    }

    /** Shows or hides the host's voice entry (View visibility values). */
    interface VisibilityController {
        void setVisibility(int visibility, boolean animate);
    }

    /** What the host knows of the attached input devices. */
    interface KeyboardState {
        /** A keyboard or mouse of another device (PC mode) is attached. */
        boolean hasExternalDevice();
    }

    /** The keyboard's views that the hard keyboard's popups anchor on. */
    interface KeyboardPanelViews {
        View getAnchorView();

        View getKeyboardView();
    }

    /** The hard keyboard's float bar. */
    interface HardKeyboardManager {
        /** Shows (or, with show false, hides) the float bar in the given state (0 bar, 1 folded). */
        void setFloatBarState(int state, boolean show);
    }

    /** Counts one use event of the hard keyboard for the statistics. */
    interface Tracker {
        void track(byte event);
    }

    /** The hard keyboard's settings. */
    interface KeyboardConfig {
        /** The user asked for the hard keyboard to be used whenever one is attached. */
        boolean isHardKeyboardForced();
    }

    /** Switches the soft keyboard to a keymap, then sends it a key code (negative for none). */
    interface KeyboardSwitcher {
        void switchKeymap(int keymapId, int keyCode);
    }

    /** Resources the host holds for the hard keyboard's views. */
    interface ResourceHolder {
        void release();
    }

    /** The host's composing steps that the hard keyboard's key handler drives. */
    interface InputHandler {
        /** Starts a composition of hard-keyboard letters. */
        void beginComposition();

        /** Ends the composition that {@link #beginComposition} started. */
        void endComposition();

        /** Commits one character (a code point) to the editor. */
        void commitChar(int codePoint);
    }

    /** The hard keyboard's status as the host shows it (0 hidden, 2 its menu shown). */
    interface HardKeyboardStatus {
        void setStatus(int status, boolean notify);
    }

    InputHandler getInputHandler();

    HardKeyboardStatus getHardKeyboardStatus();

    /** Whether the host takes input now (its input view is up and an editor is bound). */
    boolean isInputActive();

    /** Whether letters typed with caps lock are committed in lower case. */
    boolean isLowerCaseMode();

    HardKeyController getKeyController();

    CoreState getCoreState();

    HardKeyState getHardKeyState();

    VisibilityController getVisibilityController();

    KeyboardState getKeyboardState();

    KeyboardPanelViews getKeyboardPanel();

    HardKeyboardManager getHardKeyboardManager();

    Tracker getTracker();

    KeyboardConfig getKeyboardConfig();

    KeyboardSwitcher getKeyboardSwitcher();

    ResourceHolder getResourceHolder();

    /** Where the states of the input (InputState2) go once the message queue dispatches them. */
    java.util.function.Consumer<InputState2> getStateSink();

    /** The input view, laid out again when the hard keyboard takes over. */
    View getInputView();

    /** The view that the hard keyboard's status tip anchors on. */
    View getAnchorView();

    /** The view that the hard keyboard's status popup shows over. */
    View getStatus();

    /** The voice view of the hard keyboard's voice entry: the host's voice candidate helper. */
    default RootContainerCallback createVoiceView() {
        return createCandidateHelper();
    }

    /** Typing goes through the hard keyboard: same as {@link #isHardKeyboardActive()}. */
    default boolean isHardKeyboard() {
        return isHardKeyboardActive();
    }

    /** Opens the settings: same as {@link #showSettingsPage(Context)}. */
    default void openSettings(Context context) {
        showSettingsPage(context);
    }

    /** The host supports the feature with this id. */
    boolean supports(int feature);

    /** The keyboard is shown for this editor although a hard keyboard is attached. */
    boolean shouldShowKeyboard(EditorInfo editorInfo);

    /** The hard keyboard's status tip (input mode) is shown. */
    boolean isStatusTipEnabled();

    /** Editors of this input type take no hard keyboard input through the IME. */
    boolean isInputTypeExcluded(int inputType);

    /** The IME may not handle keys now (no right: the user agreement is pending). */
    boolean hasNoRight();

    /** The hard keyboard is used even in editors of the types that usually skip it. */
    boolean isHardKeyForced();

    /** The volume keys move the cursor while the keyboard is shown. */
    boolean isVolumeKeyEnabled();

    /** Keys in editors of this input type go to the app unhandled. */
    boolean shouldSkipInputType(int inputType);

    /** The device and the settings allow the hard keyboard's input. */
    boolean isHardKeySupported();

    /** The hard keyboard was taken into use by a key. */
    void onHardKeyActivated();

    /** The keyboard shows itself (requestShowSelf) when a hard key starts typing. */
    boolean shouldRequestShowSelf();

    /** The user hid the hard keyboard's input way (its candidates). */
    boolean isHardInputWayHidden();

    /** Notes the last hard key code. */
    void recordKeyCode(int keyCode);

    /** Shift or Alt switch the input mode. */
    boolean isModeSwitchEnabled();

    /** Lays the keyboard out for the hard keyboard (candidates only). */
    void applyHardKeyLayout();

    /** Lays the keyboard out for the soft keyboard. */
    void applySoftKeyLayout();

    /** Opens the symbol panel. */
    void showSymbolPanel();

    /** The hard keyboard is preferred over the soft one. */
    boolean isHardKeyboardPreferred();

    /** Switching between hard and soft keyboard is supported. */
    boolean isKeyboardSwitchSupported();

    /** Editors of this input type keep the soft keyboard. */
    boolean isInputTypeBlocked(int inputType);

    /** Turns the switch between hard and soft keyboard on or off. */
    void setKeyboardSwitchEnabled(boolean enabled);

    /** The hard keyboard is turned off in the settings. */
    boolean isHardKeyboardDisabled();

    /** The hard keyboard is turned off for the input: same as the settings' switch. */
    boolean isHardKeyDisabled();

    /** The keyboard's width is limited (a pad or PC display shows it narrower). */
    boolean isWidthLimited();

    /** Labels are drawn large (big-font mode). */
    boolean isLargeLabel();

    // ---- The input mode, as the hard keyboard's mode menu reads and sets it ----

    /**
     * The input mode that the keyboard is in, as the input types number it (33 pinyin, 17
     * English, 35 wubi).
     */
    interface InputModeState {
        byte getInputMode();
    }

    /**
     * Switches the input mode to a choice of the hard keyboard's mode menu (3 pinyin, 1 English,
     * 4 wubi).
     */
    interface ModeController {
        void setMode(int mode);
    }

    /** The service's input type (InputModeController.currentType); 0 before the service runs. */
    default InputModeState getInputModeState() {
        return () -> {
            ImeService service = ImeGlobal.imeService;
            return service == null || service.inputModeController == null ? 0 : service.inputModeController.currentType;
        };
    }

    /**
     * Maps the menu's mode back to the input type (3 to 33, 1 to 17, 4 to 35, the inverse of the
     * hard-key handler's getMode) and switches the service to it; other modes change nothing.
     */
    default ModeController getModeController() {
        return mode -> {
            byte type;
            if (mode == 3) {
                type = 33;
            } else if (mode == 1) {
                type = 17;
            } else if (mode == 4) {
                type = 35;
            } else {
                return;
            }
            ImeService service = ImeGlobal.imeService;
            if (service != null && service.inputModeController != null) {
                service.inputModeController.switchType(type, true);
            }
        };
    }

    /**
     * The page that the hard keyboard's candidate popup shows: the candidate panel view of the
     * service's candidate wrapper, or null before the service has one.
     */
    default ContentPage getHardKeyControlView() {
        ImeService service = ImeGlobal.imeService;
        KeyboardViewApi wrapper = service == null ? null : service.getCandViewWrapper();
        return wrapper == null ? null : wrapper.getCandidateView();
    }

    // ---- What the hard-key adapter (FullHardkeyAdapter) asks of the host ----

    /** The hard keyboard's candidate popup shows, so that it takes the navigation keys. */
    default boolean isPopupKeyEnabled() {
        BaseHardKeyboardPopWindow popWindow = ImeStatsCollector.getInstance().getPopWindow();
        return popWindow != null && popWindow.isShowing();
    }

    /** The input that the hard keys go to. */
    interface InputInfo {
        /** The service's input type (17 English, 33 pinyin, 34 strokes, 35 wubi). */
        byte getType();

        /** There is input that Escape drops. */
        boolean isDismissible();
    }

    default InputInfo getInputInfo() {
        return new InputInfo() {
            @Override
            public byte getType() {
                return getInputModeState().getInputMode();
            }

            @Override
            public boolean isDismissible() {
                return hasCandidates();
            }
        };
    }

    /** The engine holds input that the editor shows as composing text. */
    default boolean isComposing() {
        ImeService service = ImeGlobal.imeService;
        return service != null && service.inputController != null
                && service.inputController.getPanelManager().hasComposing();
    }

    /** Drops the input and its candidates (Escape). */
    default void dismissInput() {
        ImeService service = ImeGlobal.imeService;
        if (service != null && service.inputController != null) {
            service.inputController.closeInput(false);
        }
    }

    /**
     * The service's function codes for the hard keys that have no key of their own: 0 the
     * language switch, 1 Insert (none), 2 Page Up and 3 Page Down (the more candidates' paging).
     */
    default android.util.SparseIntArray getKeyCodeTable() {
        android.util.SparseIntArray table = new android.util.SparseIntArray(4);
        table.put(0, 16);
        table.put(2, 22);
        table.put(3, 23);
        return table;
    }

    /** Hard keys pass their press flag to the pinyin layout's touch-info click. */
    default boolean isCodeConversionEnabled() {
        return true;
    }

    /** A popup of the hard keyboard that takes the navigation keys (actions 2..16). */
    interface PopupActions {
        void onAction(int action);
    }

    /** The symbol panel's tip: a key closes it. */
    default PopupActions getPanelController() {
        return action -> SymbolPanelManager.getInstance().hide();
    }

    /** The clipboard tip: a key closes it. */
    default PopupActions getClipboardTipController() {
        return action -> ClipboardTipManager.getInstance().dismiss();
    }

    /** The hard keyboard's tip: a key closes it. */
    default PopupActions getHardKeyboardTipController() {
        return action -> HardKeyboardTipManager.getInstance().dismiss();
    }
}
