/*
 * Drives keyboard, language, input-type, layout and scene switches for the input method service
 * reached through ImeGlobal.imeService. Each final entry point runs a fixed sequence: a base step
 * here, then an abstract notify hook for the subclass, then a logging or bookkeeping step.
 * Language changes are funnelled through switchLanguage, which input-type and layout switches also
 * call when their language differs from the current one. Shared state is the cached view size with
 * its changed flag, the ready flag set after a scene refresh, and the per-event timestamps passed
 * to the empty tracing hooks.
 */
package com.baidu;

import android.view.MotionEvent;

import com.baidu.input.ImeService;

public abstract class BaseKeyboardSwitcher implements SwitchCallback {

    /**
     * Set once in the constructor and handed out unchanged by getInputCallbacks.
     */
    public final FixedSizeArray<KeyboardPanel> inputCallbacks;

    /**
     * Only read through isEnabled; nothing in this class assigns it, so it stays false unless a
     * subclass or caller sets it.
     */
    public boolean enabled; // whether the switcher is enabled

    /**
     * Width and height of keyboard view.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Set to true by updateViewSize whenever the size differs; nothing in this class resets it to
     * false.
     */
    public boolean changed; // Whether the size of keyboard view has changed

    /**
     * Set once in the constructor and handed out unchanged by getCandidateCallbacks.
     */
    public final FixedSizeArray<DeviceLevel> candidateCallbacks;
    /**
     * record time of switching events
     */
    public long keyboardTime = 0;
    /**
     * These stay 0 unless assigned elsewhere; each is passed as the start time to logSwitch for
     * its matching event.
     */
    public long layoutTime = 0;
    public long inputTypeTime = 0;
    public long languageTime = 0;
    public long softMapTime = 0;

    // Tracing hooks, intentionally empty.
    public final void logEvent(String event) {
    }

    /**
     * Stage numbers used in this class: 0 language, 1 input type, 2 layout, 3 keyboard, 4 soft
     * map.
     */
    public final void markStage(int stage) {
    }

    public final void logSwitch(long startTime, String event) {
    }

    public BaseKeyboardSwitcher(FixedSizeArray<KeyboardPanel> inputCallbacks,
            FixedSizeArray<DeviceLevel> candidateCallbacks) {
        this.inputCallbacks = inputCallbacks;
        this.candidateCallbacks = candidateCallbacks;
    }

    @Override
    public FixedSizeArray<KeyboardPanel> getInputCallbacks() {
        return inputCallbacks;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * True only when the service exists and its keyboardView is non-null, since
     * getKeyboardController returns null in both other cases.
     */
    public boolean hasIme() {
        if (getKeyboardController() == null) {
            return false;
        }
        return true;
    }

    /**
     * Releases all keymaps and rebuilds all candidate layouts.
     */
    public void shutdownIme() {
        // Without a keyboard view there are no keymaps to release, so the layout rebuild is
        // skipped as well.
        if (!hasIme()) {
            return;
        }
        getKeyboardController().releaseKeymaps();
        ScaleConfigProvider.rebuildAllLayouts();
    }

    public InputLanguage getCurrentLanguage() {
        return LanguageManager.getInstance().currentLanguage();
    }

    public SoftKeyboardView getKeyboardController() {
        ImeService service = ImeGlobal.imeService;
        if (service == null) {
            return null;
        }
        return service.keyboardView;
    }

    public ImeInputController getInputView() {
        ImeService service = ImeGlobal.imeService;
        if (service == null) {
            return null;
        }
        return service.inputController;
    }

    public final long getInputTypeTime() {
        return inputTypeTime;
    }

    public final long getKeyboardTime() {
        return keyboardTime;
    }

    public final long getLanguageTime() {
        return languageTime;
    }

    public final long getLayoutTime() {
        return layoutTime;
    }

    public long getSoftMapTime() {
        return softMapTime;
    }

    @Override
    public int getViewWidth() {
        return viewWidth;
    }

    @Override
    public int getViewHeight() {
        return viewHeight;
    }

    /**
     * 更新keyboardView的宽高，并返回是否发生了更新
     *
     * @return true 如果尺寸发生变化，否则返回false
     */
    @Override
    public boolean updateViewSize(int realViewWidth, int realViewHeight) {
        // Example: a cached size of 1080x600 and a new 1080x620 stores the new size, sets changed
        // and returns true; calling again with 1080x620 returns false and leaves changed as it
        // was.
        if (viewWidth != realViewWidth || viewHeight != realViewHeight) {
            viewWidth = realViewWidth;
            viewHeight = realViewHeight;

            changed = true;
            return true;
        }
        return false;
    }

    public void loadSoftMap() {
        logEvent("loadSoftMap");
        markStage(4);
        // Pending input queues are cleared before the candidate view is redrawn, so the refresh
        // does not show stale entries; the candidate view may be absent, hence the null check.
        getInputView().clearPendingQueues(false);

        if (ImeGlobal.imeService.getCandViewWrapper().getCandView() != null) {
            ImeGlobal.imeService.getCandViewWrapper().getCandView().refresh(true);
        }
    }

    @Override
    public final void onLanguageSelected(InputLanguage language) {
        // The current language from LanguageManager becomes the "from" side, and popupUI is always
        // true on this path.
        onLanguageChanged(getCurrentLanguage(), language);
    }

    public void onLanguageChanged(InputLanguage from, InputLanguage toLang) {
        switchLanguage(from, toLang, true);
    }

    @Override
    public void onLanguageTransition(InputLanguage from, InputLanguage to) {
        // Acts only when crossing the Chinese/non-Chinese boundary; two Chinese or two non-Chinese
        // languages leave everything as is. Entering Chinese additionally finishes Latin input
        // before the candidate controller, keymaps and DeviceLevel instance are reset.
        if (!SubtypeLayoutFactory.isChineseSubtype(from) && SubtypeLayoutFactory.isChineseSubtype(to)) {
            LatinInputBridge.getInstance().onFinishInput(true);
            getInputView().getCandidateController().onSwitchToChinese();
            shutdownIme();
            DeviceLevel.clearCurrentInstance();
        } else if (SubtypeLayoutFactory.isChineseSubtype(from) && !SubtypeLayoutFactory.isChineseSubtype(to)) {
            getInputView().getCandidateController().onSwitchFromChinese();
            shutdownIme();
            DeviceLevel.clearCurrentInstance();
        }
    }

    // Notification for interface changed
    public void notifyBeforeLanguageSwitch(InputLanguage language) {
        ImeGlobal.imeService.onBeforeLanguageSwitch(language);
    }

    public void onLanguageBeforeSwitch(InputLanguage language) {
    }

    public abstract void performLanguageSwitch(InputLanguage from, InputLanguage to);

    public abstract void notifyLanguage(InputLanguage language, boolean popupUI);

    public abstract void notifyInputType(InputType inputType, boolean popupUI);

    public abstract void notifyLayout(LayoutItem2 layout, boolean popupUI);

    public abstract void notifyKeyboardSwitch(int keyboardType, boolean needNoticeSelection);

    public abstract void notifySceneRefresh(boolean needReloadSoftMap, boolean isEnabled);

    /**
     * Order matters: the base log step, then the subclass notification, then the scene refresh and
     * candidate cleanup in switchKeyboard. Nothing runs when there is no keyboard view.
     */
    public final void applyKeyboardSwitch(int keyboardType, boolean needNoticeSelection) {
        if (!hasIme()) {
            return;
        }

        onKeyboardSwitched(keyboardType);

        notifyKeyboardSwitch(keyboardType, needNoticeSelection);
        switchKeyboard(keyboardType);
    }

    public void onKeyboardSwitched(int keyboardType) {
        logEvent("switchKeyboard");
        markStage(3);
    }

    /**
     * Called after the keyboard type has been switched: refreshes the scene and
     * informs the candidate controller.
     */
    public void switchKeyboard(int keyboardType) {
        logSwitch(getKeyboardTime(), "switchKeyboard");
        ImeGlobal.imeService.getSceneManager().refresh();
        ImeInputListener candController = ImeGlobal.imeService.inputController.getCandidateController();
        // The candidate controller may be absent, in which case only the scene is refreshed.
        if (candController != null) {
            candController.removeAt(keyboardType);
        }
    }

    /**
     * Returns with no side effects when LanguageManager does not know toLang. The manager's
     * selection is updated before performLanguageSwitch, so from then on getCurrentLanguage inside
     * the subclass already yields toLang. The service is notified next, then the subclass, then
     * the empty hook.
     */
    public final void switchLanguage(InputLanguage fromLang, InputLanguage toLang, boolean popupUI) {
        if (!LanguageManager.getInstance().contains(toLang)) {
            return;
        }

        logEvent("switchLanguage");
        markStage(0);
        // A null fromLang, such as on a first selection, skips the old engine's transition step.
        if (fromLang != null) {
            RenderEngineManager.selectEngine(fromLang).onLanguageTransition(fromLang, toLang);
        }
        LanguageManager.getInstance().selectLanguage(toLang);
        performLanguageSwitch(fromLang, toLang);
        notifyBeforeLanguageSwitch(toLang);
        notifyLanguage(toLang, popupUI);
        onLanguageBeforeSwitch(toLang);
        logSwitch(getLanguageTime(), "switchLanguage");
    }

    @Override
    public void selectLanguage(InputLanguage arg, boolean bPopupUI) {
        switchLanguage(getCurrentLanguage(), arg, bPopupUI);
    }

    @Override
    public void changeLanguage(InputLanguage fromLanguage, InputLanguage toLanguage,
            boolean bPopupUI) {
        switchLanguage(fromLanguage, toLanguage, bPopupUI);
    }

    @Override
    public final void onInputTypeChanged(InputType arg, boolean bPopupUI) {
        // switchInputType may itself trigger a full language switch (with popupUI true) before the
        // subclass hears of the input type.
        switchInputType(arg);
        notifyInputType(arg, bPopupUI);
        recordInputTypeSwitch(arg);
    }

    public void switchInputType(InputType arg) {
        InputLanguage language = arg.getLanguage();
        // Compares with equals against the current language, so the language of arg must be
        // non-null.
        if (!language.equals(getCurrentLanguage())) {
            switchLanguage(getCurrentLanguage(), language, true);
        }

        logEvent("switchInputType");
        markStage(1);
    }

    @Override
    public final void onLayoutChanged(LayoutItem2 arg, boolean bPopupUI) {
        switchLayout(arg);
        notifyLayout(arg, bPopupUI);
        recordLayoutSwitch(arg);
    }

    public void switchLayout(LayoutItem2 arg) {
        InputLanguage language = arg.getParent().getLanguage();
        if (!language.equals(getCurrentLanguage())) {
            // Passes popupUI false, so a layout-driven language change does not request the
            // language popup, unlike the input-type path.
            switchLanguage(getCurrentLanguage(), language, false);
        }

        logEvent("switchLayout");
        markStage(2);
    }

    @Override
    public final void onSceneRefresh(boolean needReloadSoftMap, boolean isEnabled) {
        // Runs the base soft-map reload first, then the subclass, and finally sets ready to the
        // isEnabled argument via reloadSoftMap.
        loadSoftMap();
        notifySceneRefresh(needReloadSoftMap, isEnabled);
        reloadSoftMap(isEnabled);
    }

    @Override
    public FixedSizeArray<DeviceLevel> getCandidateCallbacks() {
        return candidateCallbacks;
    }

    public void recordInputTypeSwitch(InputType arg) {
        logSwitch(getInputTypeTime(), "switchInputType");
    }

    public void recordLayoutSwitch(LayoutItem2 arg) {
        logSwitch(getLayoutTime(), "switchLayout");
    }

    public void reloadSoftMap(boolean ready) {
        logSwitch(getSoftMapTime(), "loadSoftMap");
        // The ready flag mirrors the last isEnabled value given to onSceneRefresh.
        setReady(ready);
    }

    public boolean ready = false;

    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    public final boolean isReady() {
        return ready;
    }

    /** The index of the candidate slot that follows the given keyboard; by default the same one. */
    public byte nextKeyboardIndex(byte currKeyboardIdx) {
        // Returns its argument unchanged; subclasses may pick another slot.
        return currKeyboardIdx;
    }

    /** A touch reached the keyboard; nothing happens by default. */
    public void onMotionEvent(MotionEvent event) {
    }
}
