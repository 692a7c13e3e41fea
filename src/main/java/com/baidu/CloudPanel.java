/*
 * Decides when to show one-off guide popups over the keyboard and displays them through
 * ImeGlobal.floatingWindowHolder. Live key and switch events enter through onKeyEvent. It drops
 * events that isPopupAllowed rejects, including any event whose popup type already has its bit set
 * under config key 2100. Otherwise it updates the tap counters or pending-key state and calls
 * showPopup, which displays the popup and sets that bit. A second, deferred path starts in the
 * static syncPopupState, which stores the result of computePopupType in imeSettings.pendingPopup;
 * resetPendingPopup later shows that popup through showPendingPopup and clears the field to 0.
 */
package com.baidu;

import com.baidu.simeji.common.util.ThreadUtils;
import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input_vivo.R;

public final class CloudPanel {
    public ImeService imeService;
    /**
     * Set by countKeyTap once tapCount reaches 5 and cleared only by resetCounters; onKeyEvent
     * type 0 shows popup 0 when it is set.
     */
    public boolean triggered;
    /**
     * Progress through the alternating key pattern checked by isTapPattern. Its parity picks which
     * key is expected next, and incrementTapCount caps it at 4.
     */
    public byte defaultTapCount;
    public int tapCount;
    /**
     * -1 means no key is pending; otherwise it holds key 6, which is waiting for a follow-up key
     * in handlePendingKey.
     */
    public int pendingKeyCode;
    /**
     * Armed by event type 2 with a positive key code and consumed by the next type 2 event;
     * isActionEnabled(2) also requires it.
     */
    public boolean hasPendingSwitch;
    /**
     * Loaded lazily from a string resource and compared against EditorInfo.hintText in
     * detectContractHint.
     */
    public String hintText;
    /**
     * The service's settings object, which supplies panelType for isActionEnabled and the
     * pendingPopup slot read by showPendingPopup.
     */
    public ImeSettings inputState;

    public CloudPanel(ImeService service) {
        // Each method that opens with AppMethodBeat.i calls AppMethodBeat.o with the same id on
        // every exit path, so any new early return needs the matching o call.
        AppMethodBeat.i(149198);
        resetCounters();
        this.pendingKeyCode = -1;
        // With false, the call returns before touching imeService or inputState, which are still
        // null at this point; passing true here would dereference them.
        onSessionStart(false);
        imeService = service;
        inputState = imeService.imeSettings;
        AppMethodBeat.o(149198);
    }

    public final void countKeyTap() {
        AppMethodBeat.i(149199);
        // Action 0 always reports enabled, so counting depends on feature flag 4 alone. When that
        // flag is off, both counters are cleared.
        if (ImeGlobal.featureFlags[4] && isActionEnabled((byte)0)) {
            tapCount++;
            // On the fifth counted tap, triggered latches to true; tapCount keeps rising
            // afterwards without a cap.
            if (tapCount >= 5) {
                triggered = true;
            }

        } else {
            resetCounters();
        }
        AppMethodBeat.o(149199);
    }

    public final boolean isPopupAllowed(byte type) {
        AppMethodBeat.i(149205);
        // Three vetoes run before the once-only bit check: keyboard mode 2, a disabled candidate
        // guide, and input types 38 and 39.
        if (ImeGlobal.keyboardMode == (byte)2) {
            AppMethodBeat.o(149205);
            return false;
        }
        if (!ToolbarIndexManager.getInstance().isCandidateGuideEnabled()) {
            AppMethodBeat.o(149205);
            return false;
        }
        byte tempType = imeService.inputModeController.currentType;
        if (tempType == (byte)38 || tempType == (byte)39) {
            AppMethodBeat.o(149205);
            return false;
        }
        // each popup type is shown only once; its bit is stored under key 2100
        boolean result = 0 == (1 << type & ImeGlobal.abTestConfig.get(2100));
        AppMethodBeat.o(149205);
        return result;
    }

    public final void markPopupShown(byte type) {
        AppMethodBeat.i(149204);
        // ORs the type's bit into the stored flags, so marking the same type twice changes
        // nothing; for example, type 3 adds bit value 8.
        int flags = 1 << type | ImeGlobal.abTestConfig.get(2100);
        ImeGlobal.abTestConfig.set(2100, flags);
        AppMethodBeat.o(149204);
    }

    public final boolean canShowHint() {
        AppMethodBeat.i(149211);
        if (!ImeGlobal.supportsLanguageHints()) {
            AppMethodBeat.o(149211);
            return false;
        }
        ImeService curIme = ImeGlobal.imeService;
        InputModeController curLang = curIme.inputModeController;
        // A null mode controller skips this veto, so the method then returns true once language
        // hints are supported.
        if (curLang != null && (curLang.currentType == (byte)50 || curIme.inputConnection.getPanelManager().isShowing())) {
            AppMethodBeat.o(149211);
            return false;
        }
        AppMethodBeat.o(149211);
        return true;
    }

    public final boolean isNotCandidateMode() {
        AppMethodBeat.i(149209);
        // Returns false when a floating window of type 7 is showing or when the candidate view is
        // an EmptyDrawableLayer; null holders count as neither case.
        boolean isFrequentPopupScene = (ImeGlobal.floatingWindowHolder != null && ImeGlobal.floatingWindowHolder.isShowing() && ImeGlobal.floatingWindowHolder.getType() == (byte)7);
        boolean isQuickAssistScene = (ImeGlobal.imeService != null && ImeGlobal.imeService.getCandViewWrapper() != null && ImeGlobal.imeService.getCandViewWrapper().getCurrentView() instanceof EmptyDrawableLayer);
        boolean isNotCandidateMode = (!isFrequentPopupScene && !isQuickAssistScene);
        AppMethodBeat.o(149209);
        return isNotCandidateMode;
    }

    public final boolean shouldShowLanguageHint() {
        AppMethodBeat.i(149210);
        if (ImeGlobal.imeService == null) {
            AppMethodBeat.o(149210);
            return false;
        }

        if (ImeGlobal.imeService.inputModeController != null) {
            byte type = ImeGlobal.imeService.inputModeController.currentType;
            // Input types 50, 40 and 53 suppress the hint, as does a keymap in which findKeyByCode
            // reports no key 983078 in group 2.
            if (type == (byte)50 || type == (byte)40 || type == (byte)53) {
                AppMethodBeat.o(149210);
                return false;
            }
        }
        if (ImeGlobal.imeService.keyboardView != null) {
            KeyboardPanel holder = ImeGlobal.imeService.keyboardView.currentKeymap;
            if (holder != null && holder.findKeyByCode((byte)2, 983078) < 0) {
                AppMethodBeat.o(149210);
                return false;
            }
        }
        // Both remaining branches return true only while the space-hint flag is unset; the first
        // also accepts the cancel-switch preference, and the second requires language-hint
        // support.
        if (AppPrefs.prefs.getBoolean("value_cancel_switch_input_type", false)
                && !AppPrefs.prefs.getBoolean("KEY_space_hint_language_download_shown", false)) {
            AppMethodBeat.o(149210);
            return true;
        }
        if (ImeGlobal.supportsLanguageHints()) {
            boolean result = !AppPrefs.prefs.getBoolean("KEY_space_hint_language_download_shown", false);
            AppMethodBeat.o(149210);
            return result;
        }
        AppMethodBeat.o(149210);
        return false;
    }

    public boolean isOldUserLayoutPending() {
        AppMethodBeat.i(149208);
        boolean result = AppPrefs.prefs.getBoolean("os_2_old_user", false) && !AppPrefs.prefs.getBoolean("choose_layout_already", false);
        AppMethodBeat.o(149208);
        return result;
    }

    public final boolean isAltMode() {
        return false;
    }

    public final boolean isLongPressMode() {
        return false;
    }

    public final boolean isEmojiMode() {
        return false;
    }

    /**
     * Clears only the state of the five-tap trigger; the alternating pattern counter
     * defaultTapCount is reset separately by resetTapCount.
     */
    public final void resetCounters() {
        triggered = false;
        tapCount = 0;
    }

    public final void resetTapCount() {
        defaultTapCount = (byte)0;
    }

    public final void showPopup(byte type) {
        AppMethodBeat.i(149203);
        // Types 2 and 3 need the candidate guide to be enabled before anything is displayed; other
        // types are always displayed.
        if (type != (byte)3 && type != (byte)2 || ToolbarIndexManager.getInstance().isCandidateGuideEnabled()) {
            switch(type) {
                // Type 5 uses handler id 13 and type 7 uses 65, which also records the trans hint
                // as shown; all other types use handler id 5.
                case (byte)5: {
                    ImeGlobal.floatingWindowHolder.setPopupHandler((byte)13);
                    break;
                }
                case (byte)7: {
                    ImeGlobal.floatingWindowHolder.setPopupHandler((byte)65);
                    ZhuyinDialogHelper.setTransHintShown(true);
                    break;
                }
                default: {
                    ImeGlobal.floatingWindowHolder.setPopupHandler((byte)5);
                    break;
                }
            }
            // The cast requires every handler id chosen above to produce a GuidePopupHandler.
            GuidePopupHandler panel = (GuidePopupHandler) ImeGlobal.floatingWindowHolder.getPopupHandler();
            panel.setup(type, type == (byte)3);
            ImeGlobal.floatingWindowHolder.showPopup(imeService.getKeymapViewManager().getContainer(), true);
            // Under touch exploration the popup's hint text is also spoken, unless that text is
            // empty.
            if (ImeGlobal.currentInputState != null && ImeGlobal.currentInputState.isTouchExploration() && !TextUtils.isEmpty(panel.getHintText())) {
                ImeGlobal.currentInputState.speak(panel.getHintText());
            }
        }
        // Runs even when the guard above skipped the display, so a blocked type 2 or 3 is still
        // recorded as shown and will not be offered again.
        markPopupShown(type);
        AppMethodBeat.o(149203);
    }

    /**
     * Only tracks keys while feature flag 4 is off; when the flag is on, the method just clears
     * any pending key.
     */
    public final void handlePendingKey(int keyCode) {
        AppMethodBeat.i(149200);
        if (!ImeGlobal.featureFlags[4]) {
            // Pressing the pending key again cancels it, but key 6 then re-arms immediately; for
            // example, the sequence 6, 6 leaves 6 pending.
            if (pendingKeyCode == keyCode) {
                pendingKeyCode = -1;
            }
            if (pendingKeyCode == -1 && keyCode == 6 && isActionEnabled((byte)1)) {
                pendingKeyCode = keyCode;
                AppMethodBeat.o(149200);
                return;
            }
            if (pendingKeyCode != -1) {
                // Trace: key 6 arms, then key 4 clears the pending key and shows popup 1. Keys 36,
                // 38 and 39 keep key 6 pending, and any other key falls through and clears it.
                if (keyCode == 4) {
                    pendingKeyCode = -1;
                    showPopup((byte)1);
                    AppMethodBeat.o(149200);
                    return;
                } else if (keyCode == 36 || keyCode == 38 || keyCode == 39) {
                    AppMethodBeat.o(149200);
                    return;
                }
            }
        }
        pendingKeyCode = -1;
        AppMethodBeat.o(149200);
    }

    public final void incrementTapCount() {
        // The byte sum is clamped to 4, so repeated calls settle at 4 rather than overflowing.
        defaultTapCount = (byte)(defaultTapCount + 1);
        if (defaultTapCount > (byte)4) {
            defaultTapCount = (byte)4;
        }
    }

    public final String getHardTipText() {
        AppMethodBeat.i(149212);
        // Returns an empty string unless the hard-key show style is 2, and also for any type group
        // other than 16 or 32.
        if (ConfigManager.getConfigService().getSettings().getHardKeyShowStyle() != 2) {
            AppMethodBeat.o(149212);
            return "";
        }
        StringBuilder tipBuilder;
        // The tip array is cached in a shared static on first use. Indices 0, 2, 3 and 4 are read
        // below, so R.array.hardtip must hold at least five entries.
        if (ResourceStrings.urlTests == null) {
            ResourceStrings.urlTests = imeService.getResources().getStringArray(R.array.hardtip);
        }
        tipBuilder = new StringBuilder();
        InputModeController curMode = imeService.inputModeController;
        switch (curMode.typeGroup) {
            case 16: {
                if (ImeGlobal.abTestConfig.isFlagSet(1891)) {
                    tipBuilder.append(ResourceStrings.urlTests[0]);
                    tipBuilder.append('\n');
                    tipBuilder.append(ResourceStrings.urlTests[2]);
                }
                break;
            }
            case 32: {
                // Within group 32, type 34 shows two lines when config 1886 is set; every other
                // type shows one line when config 1885 is set.
                if (curMode.currentType == (byte) 34) {
                    if (ImeGlobal.abTestConfig.isFlagSet(1886)) {
                        tipBuilder.append(ResourceStrings.urlTests[3]);
                        tipBuilder.append('\n');
                        tipBuilder.append(ResourceStrings.urlTests[4]);
                    }
                } else if (ImeGlobal.abTestConfig.isFlagSet(1885)) {
                    tipBuilder.append(ResourceStrings.urlTests[0]);
                }
                break;
            }
        }

        String tip = tipBuilder.toString();
        AppMethodBeat.o(149212);
        return tip;
    }

    public final void onSessionStart(boolean resume) {
        AppMethodBeat.i(149201);
        // Only a resumed session can show popup 2, and isActionEnabled(2) additionally needs
        // hasPendingSwitch to be set.
        if (resume && isActionEnabled((byte)2)) {
            showPopup((byte)2);
        }
        AppMethodBeat.o(149201);
    }

    public final boolean isActionEnabled(byte actionType) {
        AppMethodBeat.i(149202);
        // Action 0 is always enabled. Action 1 needs key 55 (wide panel) or key 51 in keymap group
        // 0. Actions 2 and 3 need a panel type other than 13, 12 or 18, candidates present and a
        // zero scroll offset, with action 2 also needing hasPendingSwitch. Action 6 needs only
        // candidates. Any other value is disabled.
        switch(actionType) {
            case (byte)0: {
                AppMethodBeat.o(149202);
                return true;
            }
            case (byte)1: {
                int code = ImeSettings.isWidePanel(this.inputState.panelType) ? 55 : 51;
                if (imeService.keyboardView.currentKeymap.findKeyByCode((byte)0, code) != -1) {
                    AppMethodBeat.o(149202);
                    return true;
                }
                AppMethodBeat.o(149202);
                return false;
            }
            case (byte)2: {
                int mode = this.inputState.panelType;
                if (mode != (byte)13 && mode != (byte)12 && mode != (byte)18 && imeService.getCandViewWrapper() != null
                        && imeService.getCandViewWrapper().getCurrentView() != null && imeService.getCandViewWrapper().getCurrentView().getCandidates() != null
                        && TextDrawer.scrollOffset == 0 && hasPendingSwitch) {
                    AppMethodBeat.o(149202);
                    return true;
                }
                AppMethodBeat.o(149202);
                return false;
            }
            case (byte)3: {
                int mode = this.inputState.panelType;
                if (mode != (byte)13 && mode != (byte)12 && mode != (byte)18 && imeService.getCandViewWrapper() != null
                        && imeService.getCandViewWrapper().getCurrentView() != null && imeService.getCandViewWrapper().getCurrentView().getCandidates() != null
                        && TextDrawer.scrollOffset == 0) {
                    AppMethodBeat.o(149202);
                    return true;
                }
                AppMethodBeat.o(149202);
                return false;
            }
            case (byte)6: {
                if (imeService.getCandViewWrapper() != null && imeService.getCandViewWrapper().getCurrentView() != null
                        && imeService.getCandViewWrapper().getCurrentView().getCandidates() != null) {
                    AppMethodBeat.o(149202);
                    return true;
                }
                AppMethodBeat.o(149202);
                return false;
            }
        }
        AppMethodBeat.o(149202);
        return false;
    }

    public final void onKeyEvent(byte eventType, int ctrlState, int keyCode) {
        AppMethodBeat.i(149206);
        // The event type doubles as the popup type. Once a type's bit is set, its events stop
        // here, so, for example, hasPendingSwitch no longer changes after popup 2 has been marked.
        if (!isPopupAllowed(eventType)) {
            AppMethodBeat.o(149206);
            return;
        }
        switch(eventType) {
            case (byte)0: {
                if (!imeService.inputConnection.isPopupShowing() && ImeGlobal.featureFlags[4]) {
                    // Ctrl state 983040 with key 36 counts a tap; any other key shows popup 0 if
                    // five taps were already counted. Nothing happens while another popup is
                    // showing.
                    if (ctrlState == 983040 && keyCode == 36) {
                        countKeyTap();
                        break;
                    } else if (triggered) {
                        showPopup((byte)0);
                    }
                }
                break;
            }
            case (byte)1: {
                if (ctrlState == 983040) {
                    handlePendingKey(keyCode);
                }
                break;
            }
            case (byte)2: {
                // onSessionStart must run before hasPendingSwitch is cleared, because
                // isActionEnabled(2), which it calls, requires the flag to still be true.
                if (keyCode > 0) {
                    hasPendingSwitch = true;
                } else if (hasPendingSwitch) {
                    onSessionStart(true);
                    hasPendingSwitch = false;
                }
                break;
            }
            case (byte)3: {
                if (keyCode > 0) {
                    showPopup((byte)3);
                }
                break;
            }
            case (byte)5: {
                // Trace: starting from 0, key 10 with state 983040 makes 1, a letter key (65 to
                // 90) with meta 0 makes 2, then key 10 makes 3 and a letter makes 4, which shows
                // popup 5 and resets the count to 0; a mismatch resets to 0 early.
                if (isTapPattern(ctrlState, keyCode)) {
                    incrementTapCount();
                    if (defaultTapCount == (byte)4) {
                        showPopup((byte)5);
                        resetTapCount();
                    }
                } else if (defaultTapCount != (byte)0) {
                    resetTapCount();
                }
                break;
            }
            case (byte)7: {
                if (keyCode > 0) {
                    showPopup((byte)7);
                }
                break;
            }
        }
        AppMethodBeat.o(149206);
    }

    public final byte detectContractHint(EditorInfo info) {
        AppMethodBeat.i(149213);
        // The swipe flag is cleared on every call and set again only by a match below, which
        // showPendingPopup case 6 later reads.
        ImeGlobal.isSwipeEnabled = false;
        if (ImeGlobal.isOverlayShown && AppConfig3.debugMode && ImeGlobal.abTestConfig.get(1703) == 0 && info.hintText != null) {
            if (hintText == null) {
                hintText = imeService.getString(R.string.wechatsdk_contract_hint_txt);
            }
            // A matching hint returns 6 and clears isOverlayShown, so the match cannot repeat
            // until that overlay flag is set again.
            if (info.hintText.equals(hintText)) {
                ImeGlobal.isSwipeEnabled = true;
                ImeGlobal.isOverlayShown = false;
                AppMethodBeat.o(149213);
                return 6;
            }
        }
        AppMethodBeat.o(149213);
        return 0;
    }

    // even tap counts expect key 10 with ctrl state 983040, odd ones a key code from 65 to 90
    public final boolean isTapPattern(int metaState, int keyCode) {
        byte currentType = ImeGlobal.imeService.inputModeController.currentType;
        boolean result = false;
        // Any input type other than 17, or feature flag 3 being set, returns false, which makes
        // onKeyEvent reset the pattern counter.
        if (currentType == (byte)17 && !ImeGlobal.featureFlags[3]) {
            boolean needArrowDown = defaultTapCount % 2 == 0;
            if (needArrowDown && metaState == 983040 && keyCode == 10
                    || !needArrowDown && metaState == 0 && keyCode >= 65 && keyCode <= 90) {
                result = true;
            }
        }
        return result;
    }

    public static void syncPopupState() {
        AppMethodBeat.i(149216);
        ImeService imeS = ImeGlobal.imeService;
        InputConnection2 im = imeS.inputConnection;
        ImeSettings imeState = imeS.imeSettings;
        if (im != null && imeState != null) {
            CloudPanel pop = im.cloudPanel;
            if (pop != null) {
                // The stored code is read later by resetPendingPopup. For code 20, that read is
                // scheduled on the main thread after 360 ms, and only if the input view is
                // showing.
                imeState.pendingPopup = pop.computePopupType();
                if (imeState.pendingPopup == 20) {
                    if (ImeGlobal.imeService.isInputViewShown()) {
                        ThreadUtils.runOnMainThread(CloudPanel::resetPendingPopup, 360L);
                    }
                } else if (ElderGuideDialog.shouldShowElderGuide()) {
                    ElderGuideDialog.setElderGuideEnabled(false);
                }
                AppMethodBeat.o(149216);
                return;
            }
        }
        AppMethodBeat.o(149216);
    }

    public final byte computePopupType() {
        AppMethodBeat.i(149207);
        // Checks run in priority order and the first match wins: RTL gives 0, then 20, 21, 10 and
        // 14 come from their own checks, then 18, then 11 (reachable by two routes), then 9, 2 and
        // 8; with no match the result is 0.
        if (ImeGlobal.isRtlLayout()) {
            AppMethodBeat.o(149207);
            return 0;
        }
        if (isOldUserLayoutPending()) {
            AppMethodBeat.o(149207);
            return 20;
        }
        if (ElderGuideDialog.shouldShowElderGuide()) {
            AppMethodBeat.o(149207);
            return 21;
        }
        if (ToolbarLogo.getInstance().shouldShowPermissionHint()) {
            AppMethodBeat.o(149207);
            return 10;
        }
        if (LogoMenuController.getInstance().shouldShowGuide()) {
            AppMethodBeat.o(149207);
            return 14;
        }
        if (isNotCandidateMode()) {
            if (shouldShowLanguageHint()) {
                AppMethodBeat.o(149207);
                return 18;
            }
            if (!DeviceRomInfo.isCustomRom() && canShowHint()) {
                if (!AppPrefs.prefs.getBoolean("KEY_earth_hint_language_download_shown", false)) {
                    AppMethodBeat.o(149207);
                    return 11;
                }
            }
        }
        // The second route to 11 needs config 2483 at 0, an uncustomised toolbar, no type 7
        // floating window, a fixed item index below the maximum, a real candidate view and no open
        // panel.
        if (!DeviceRomInfo.isCustomRom() && ImeGlobal.abTestConfig.get(2483) == (byte)0) {
            boolean isFrequentPopupScene = (ImeGlobal.floatingWindowHolder != null && ImeGlobal.floatingWindowHolder.isShowing() && ImeGlobal.floatingWindowHolder.getType() == (byte) 7);
            if (!SettingsManager.getInstance().isToolbarCustomized() && !isFrequentPopupScene && ToolbarIndexManager.getInstance().getFixedItemIndex() < CandidateSwitchHelper.getMaxFixedIndex()) {
                if (ImeGlobal.imeService != null && ImeGlobal.imeService.getCandViewWrapper() != null
                        && !(ImeGlobal.imeService.getCandViewWrapper().getCurrentView() instanceof EmptyDrawableLayer)
                        && !ImeGlobal.imeService.inputConnection.getPanelManager().isShowing()) {
                    AppMethodBeat.o(149207);
                    return 11;
                }
            }
        }
        // Returning 9 also clears FloatCloseHintView.enabled, so a second call to this method does
        // not report 9 again.
        if (FloatCloseHintView.enabled && ImeSettings2.closeHintAllowed) {
            FloatCloseHintView.enabled = false;
            AppMethodBeat.o(149207);
            return 9;
        }
        if (ImeGlobal.abTestConfig.get(1801) > 1) {
            AppMethodBeat.o(149207);
            return 2;
        }
        if (ImeGlobal.imeService.guideManager.isGuidePending()) {
            AppMethodBeat.o(149207);
            return 8;
        }
        if (isAltMode()) {
            AppMethodBeat.o(149207);
            return 13;
        }
        if (isEmojiMode()) {
            AppMethodBeat.o(149207);
            return 15;
        }
        if (isLongPressMode()) {
            AppMethodBeat.o(149207);
            return 17;
        }
        AppMethodBeat.o(149207);
        return 0;
    }

    public static void resetPendingPopup() {
        AppMethodBeat.i(149215);
        // On a restricted device, pendingPopup is left untouched; it is also kept while tiny voice
        // is on.
        if (DeviceRomInfo.isRestricted()) {
            AppMethodBeat.o(149215);
            return;
        }
        ImeService imeS = ImeGlobal.imeService;
        InputConnection2 im = imeS.inputConnection;
        ImeSettings imeState = imeS.imeSettings;
        if (im != null && imeState != null) {
            if (imeState.pendingPopup > 0 && !imeS.isTinyVoiceOn()) {
                CloudPanel pop = im.cloudPanel;
                if (pop != null) {
                    // Code 20 is shown only if no layout has been chosen yet; any other positive
                    // code is shown directly.
                    if (imeState.pendingPopup != (byte)20) {
                        pop.showPendingPopup();
                    } else if (!imeState.layoutChosen) {
                        pop.showPendingPopup();
                    }
                }
                // Clears the code even when cloudPanel was null or nothing was shown, so each
                // stored popup is attempted at most once.
                imeState.pendingPopup = 0;
            }
            AppMethodBeat.o(149215);
            return;
        }
        AppMethodBeat.o(149215);
    }

    public final void showPendingPopup() {
        AppMethodBeat.i(149214);
        byte typeTmp = 0;
        // Maps the stored popup code to a floating-window handler id. Codes without a case, such
        // as 14 and 21, leave the id at 0, so no floating popup appears.
        switch(this.inputState.pendingPopup) {
            case 2: {
                // Code 2 returns early when config 1801 is 0. When the value is above 1, it is
                // reset to 0 and the method navigates to route 35 instead of showing a popup.
                int count = ImeGlobal.abTestConfig.get(1801);
                if (count == 0) {
                    AppMethodBeat.o(149214);
                    return;
                } else {
                    if (count > 1) {
                        ImeGlobal.abTestConfig.set(1801, 0);
                        ActivityRouter2.navigate((Context)imeService, (byte)35, (String) null);
                    }
                    typeTmp = 0;
                    break;
                }
            }
            case 6: {
                // Needs the swipe flag that detectContractHint set, together with debug mode; both
                // overlay flags are cleared so handler 11 opens only once.
                if (ImeGlobal.isSwipeEnabled && AppConfig3.debugMode) {
                    ImeGlobal.isSwipeEnabled = false;
                    ImeGlobal.isOverlayShown = false;
                    typeTmp = 11;
                } else {
                    typeTmp = 0;
                }
                break;
            }
            case 9: {
                typeTmp = 21;
                break;
            }
            case 10: {
                ToolbarLogo.getInstance().updateLogoState();
                typeTmp = 0;
                break;
            }
            case 11: {
                typeTmp = 29;
                break;
            }
            case 1: {
                // Replays a switch event with key code -1, which fires popup 2 only if an earlier
                // positive switch event armed hasPendingSwitch.
                onKeyEvent((byte) 2, -1, -1);
                typeTmp = 0;
                break;
            }
            case 3: {
                // Replays event 3 with a positive key code, so popup 3 shows only if
                // isPopupAllowed still permits it.
                onKeyEvent((byte) 3, -1, 1);
                typeTmp = 0;
                break;
            }
            case 4: {
                typeTmp = 12;
                break;
            }
            case 8: {
                typeTmp = 20;
                break;
            }
            case 13: {
                typeTmp = 18;
                break;
            }
            case 12: {
                typeTmp = 25;
                break;
            }
            case 15: {
                typeTmp = 41;
                break;
            }
            case 17: {
                typeTmp = 44;
                break;
            }
            case 18: {
                typeTmp = 49;
                break;
            }
            case 20: {
                typeTmp = 60;
                break;
            }
        }
        // Code 20 opens the layout chooser dialog. Otherwise a pending elder guide takes
        // precedence over any mapped popup and schedules a dialog check instead.
        if (typeTmp == 60) {
            new VivoLayoutChooserDialog(imeService, true).showDialog();
            AppMethodBeat.o(149214);
        } else if (ElderGuideDialog.shouldShowElderGuide()) {
            DelayedHandler.scheduleDialogCheck(ImeGlobal.imeService);
            AppMethodBeat.o(149214);
        } else {
            if (typeTmp > 0) {
                ImeGlobal.floatingWindowHolder.setPopupHandler(typeTmp);
                // The second argument is true only for handler 12, which comes from stored code 4.
                ImeGlobal.floatingWindowHolder.showPopup(imeService.getKeymapViewManager().getContainer(), typeTmp == 12);
            }
            AppMethodBeat.o(149214);
        }
    }
}
