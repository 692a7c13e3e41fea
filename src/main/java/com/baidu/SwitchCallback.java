package com.baidu;

/**
 * A keyboard engine as the render engine manager sees it (the primary one for Chinese, the
 * secondary one for the other languages): its input panels, its candidate layouts and the size of
 * the keyboard view it lays out.
 */
public interface SwitchCallback {
    /** Input panels of the engine, one slot per keyboard. */
    FixedSizeArray<KeyboardPanel> getInputCallbacks();

    /** Candidate layouts of the engine, one slot per keyboard. */
    FixedSizeArray<DeviceLevel> getCandidateCallbacks();

    int getViewWidth();

    int getViewHeight();

    /** Sets the keyboard view size; returns whether it changed. */
    boolean updateViewSize(int width, int height);

    /** Whether the engine is enabled. */
    boolean isEnabled();

    /** Whether the engine's soft map is loaded and it can take input. */
    boolean isReady();

    /** The user picked a language; the current one is the "from" side. */
    void onLanguageSelected(InputLanguage language);

    /** A language switch from one language to another is under way. */
    void onLanguageTransition(InputLanguage from, InputLanguage to);

    /** Switches from the current language to the given one. */
    void selectLanguage(InputLanguage language, boolean popupUi);

    /** Switches between the two given languages. */
    void changeLanguage(InputLanguage from, InputLanguage to, boolean popupUi);

    /** The input type changed (switching language first where needed). */
    void onInputTypeChanged(InputType inputType, boolean popupUi);

    /** The keyboard layout changed (switching language first where needed). */
    void onLayoutChanged(LayoutItem2 layout, boolean popupUi);

    /** The scene changed: reload the soft map and mark the engine ready or not. */
    void onSceneRefresh(boolean needReloadSoftMap, boolean isEnabled);
    /**
     * The slot of the engine's candidate layouts ({@link #getCandidateCallbacks()}) that goes with
     * a keyboard (a keymap type); by default the same number.
     */
    default byte nextKeyboardIndex(byte keyboardIndex) {
        return keyboardIndex;
    }

    /** A touch reached the keyboard (null clears the one in progress); nothing happens by default. */
    default void onMotionEvent(android.view.MotionEvent event) {
    }
}
