package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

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
}
