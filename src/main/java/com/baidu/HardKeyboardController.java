/*
 * Handles hardware keyboard events for the input method service held in ImeGlobal.imeService. When
 * the keyboard is shown, it sets keyboardMode to 2, picks a candidate state and turns alternate
 * symbol mapping on only when layout 0 has a keymap. On the main display it also sets bit 1 in the
 * shared cachedKeyboardType. On refresh, and during show, a held theme-install lock drops
 * keyboardMode to 0 and disables the hardware keyboard config. The candidate bar is made once in
 * initHardCand and reused by onHardKeyboardHidden, while resetHardKeyboard clears the key-handled
 * flags and key maps.
 */
package com.baidu;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class HardKeyboardController implements HardKeyboardCallback {
    /**
     * Candidate bar made lazily by initHardCand and kept for the life of this controller; while it
     * is null, onHardKeyboardHidden skips the candidate update.
     */
    public CandidateBarBase hardCand;
    /** Whether hardware keys type through the alternate (symbol) mapping. */
    public boolean alternateMode;
    /** Whether the main layout has a keymap for hardware keys. */
    public boolean hasKeymap;
    /** Set when the hard keyboard view must be reloaded at the next show. */
    public boolean needsReset;
    /** Whether the last hardware key down and key up were handled by the keyboard. */
    public boolean keyDownHandled;
    public boolean keyUpHandled;

    /**
     * Builds the candidate layout spec: the offset is candidateOffset scaled by text size (0.5 ×
     * 40 gives 20) and the width is the display width. The last argument is 2 for candidate type 1
     * and 3 for any other type.
     */
    public static LayoutSpec2 buildHardInput(CandidateRegion region) {
        AppMethodBeat.i(138191);
        float candOffset = ImeSettings2.candidateOffset * AppConfig3.getTextSize();
        LayoutSpec2 layoutSpec = LayoutSpec2.create(region, AppConfig3.displayWidth, candOffset, ConfigManager.getConfigService().getHardKeyboardConfig().getCandidateType() == 1 ? (byte) 2 : (byte) 3);
        AppMethodBeat.o(138191);
        return layoutSpec;
    }

    @Override
    public void onHardKeyboardRefresh(int i, boolean isMainDisplay) {
        AppMethodBeat.i(138195);
        ImeGlobal.imeService.updateIsPort();
        if (!ThemeApplyTask.getInstallLock().isLocked()) {
            if (isMainDisplay && ImeGlobal.imeService.isServiceInitialFinished() && AppConfig.getHardParams() != null) {
                DeviceLevel current = AppConfig.getCurrentLayout();
                if (current != null) {
                    // Applied only when a current layout exists; setHardParams still runs when it
                    // is null.
                    ScaleConfigProvider.applyLayoutMode(current, ImeGlobal.keyboardMode);
                }
                ImeGlobal.imeService.setHardParams(AppConfig.getHardParams());
            }
            ImeGlobal.imeService.resetSysState();
            // An update in progress forces keyboardMode back to 0 even after a normal reset.
            if (ImeGlobal.isUpdating) {
                ImeGlobal.keyboardMode = (byte) 0;
            }
        } else {
            ImeGlobal.keyboardMode = (byte) 0;
            ConfigManager.getConfigService().getHardKeyboardConfig().setEnabled(false);
        }
        ImeKeyUtil.resetImeState();
        EasterEggData.getInstance().refresh(true);
        // Only a popup that is currently showing is shown again; a hidden one stays hidden.
        if (ImeGlobal.imeService.popup != null && ImeGlobal.imeService.popup.isShowing()) {
            ImeGlobal.imeService.popup.show();
        }
        ImeGlobal.imeService.viewManager.refreshViews();
        AppMethodBeat.o(138195);
    }

    @Override
    public void clearHardState() {
        ImeGlobal.cachedKeyboardType = 0;
    }

    @Override
    public byte getHardState() {
        // Bit set built by OR; onHardKeyboardShown sets bit 1 on the main display.
        return ImeGlobal.cachedKeyboardType;
    }

    @Override
    public void initHardCand() {
        AppMethodBeat.i(138201);
        if (hardCand == null) {
            if (ConfigManager.getConfigService().getHardKeyboardConfig().getCandidateType() == 1) {
                hardCand = new CandidateBoundsLayer();
            } else {
                hardCand = new HardKeyboardSwitchView();
            }
        }
        ImeGlobal.imeService.setHardCand(hardCand);
        AppMethodBeat.o(138201);
    }

    @Override
    public void onHardKeyboardShown(int wrapContentHeight, boolean isMainDisplay) {
        AppMethodBeat.i(138193);
        ImeSettings2.softInputActive = false;
        ImeGlobal.imeService.viewManager.inputPanel.reset();
        ImeGlobal.keyboardMode = (byte) 2;
        ImeGlobal.imeService.exitFloatModeFromHardKeyboard();
        // In landscape-candidate mode the minimum height becomes the configured landscape
        // candidate width. The hint toast, candidate state switch and input view update run only
        // when the service is not already in hard-keyboard candidate state.
        if (ImeGlobal.isLandscapeCandidate()) {
            AppConfig3.minHeight = (short) ConfigManager.getConfigService().getLandscapeCandidateWidth();
            if (!ImeGlobal.imeService.isHardKeyboardCandState()) {
                if (!AccessibilityHelper3.isEnabled()) {
                    CloudPanel cp = ImeGlobal.imeService.viewManager.cloudPanel;
                    if (cp != null) {
                        String hintText = cp.getHardTipText();
                        // An empty hint text shows no toast.
                        if (hintText.length() > 0) {
                            ToastUtil.showMessage(hintText, false);
                        }
                    }
                }
                ImeGlobal.imeService.changeCandState(ImeGlobal.imeService.getStandardCandState());
                ImeGlobal.imeService.clickHardKeyboard();
                ImeGlobal.imeService.updateInputViewShown();
                // With accessibility enabled, resources are reapplied and the skin is reloaded
                // after the input view update.
                if (AccessibilityHelper3.isEnabled()) {
                    AppInitializer.applyResources(ImeGlobal.imeService.getResources());
                    ImeGlobal.imeService.reloadSkin((byte) 7);
                }
            }
            // Asks the editor for the cursor position now and again on every later change.
            int cursorUpdateMode = InputConnection.CURSOR_UPDATE_IMMEDIATE | InputConnection.CURSOR_UPDATE_MONITOR;
            ImeGlobal.imeService.getCurrentInputConnection().requestCursorUpdates(cursorUpdateMode);
        } else {
            ImeGlobal.imeService.changeCandState(ImeGlobal.imeService.getStandardCandState());
        }
        // Flag 0 is true only when wrapContentHeight is 0.
        ImeGlobal.imeService.hardKeyboardFlags[0] = wrapContentHeight == 0;
        ImeGlobal.imeService.viewManager.applyKeyboard(wrapContentHeight);
        if (AccessibilityHelper3.isEnabled()) {
            ImeGlobal.imeService.viewManager.updateKeyboard(wrapContentHeight, true);
        }
        // Alternate mode starts from the setting and is forced off for typeGroup 16. For example,
        // with the setting on and typeGroup 16 it ends off without the keymap being checked;
        // otherwise it also ends off when layout 0 has no mapping.
        ImeGlobal.imeService.hardKeyState.alternateMode = ImeSettings2.useAlternateMode;
        if (ImeGlobal.imeService.inputModeController != null && ImeGlobal.imeService.inputModeController.typeGroup == 16) {
            ImeGlobal.imeService.hardKeyState.alternateMode = false;
        }
        if (ImeGlobal.imeService.hardKeyState.alternateMode) {
            ImeGlobal.imeService.hardKeyState.hasKeymap = ScaleConfigProvider.getLayoutAt(0) != null && ScaleConfigProvider.getLayoutAt(0).getLayout().getMapping() != null;
            if (!ImeGlobal.imeService.hardKeyState.hasKeymap) {
                ImeGlobal.imeService.hardKeyState.alternateMode = false;
            }
        }
        // keymapHolder follows layout 0 whenever that layout exists, even with alternate mode off;
        // otherwise it keeps its previous value.
        if (ScaleConfigProvider.getLayoutAt(0) != null) {
            ImeGlobal.keymapHolder = ScaleConfigProvider.getLayoutAt(0).getLayout().getMapping();
        }
        // Same lock rule as onHardKeyboardRefresh: a held theme-install lock ends in mode 0 with
        // the hardware keyboard config disabled.
        if (!ThemeApplyTask.getInstallLock().isLocked()) {
            ImeGlobal.imeService.resetSysState();
            if (ImeGlobal.isUpdating) {
                ImeGlobal.keyboardMode = (byte) 0;
            }
        } else {
            ImeGlobal.keyboardMode = (byte) 0;
            ConfigManager.getConfigService().getHardKeyboardConfig().setEnabled(false);
        }
        ImeGlobal.imeService.hardKeyboardFlags[1] = false;
        // Only the main display consumes needsReset, hides the floating window and sets bit 1
        // before initGlobal.
        if (isMainDisplay) {
            if (ImeGlobal.imeService.hardKeyState.needsReset) {
                // The flag is cleared before reload, so one request gives one reload; the cached
                // locale and language tag lists are dropped with it.
                ImeGlobal.imeService.hardKeyState.needsReset = false;
                ImeGlobal.imeService.hardKeyboardView.reload();
                ImeGlobal.cachedLocales = null;
                ImeGlobal.cachedLanguageTags = null;
            }
            if (!AccessibilityHelper3.isEnabled() && ImeGlobal.floatingWindowHolder != null && ImeGlobal.floatingWindowHolder.isWindowShowing()) {
                ImeGlobal.floatingWindowHolder.hidePopup();
            }
            ImeGlobal.cachedKeyboardType = (byte) (ImeGlobal.cachedKeyboardType | 1);
            ImeGlobal.imeService.initGlobal(wrapContentHeight);
        }
        AppMethodBeat.o(138193);
    }

    @Override
    public void onHardKeyboardHidden() {
        AppMethodBeat.i(138198);
        ImeGlobal.imeService.cleanKeyMaps(false);
        ScaleConfigProvider.rebuildAllLayouts();
        if (ConfigManager.getConfigService().getHardKeyboardConfig().getCandidateType() != 0) {
            DeviceLevel.refreshPanelHeight();
            DeviceLevel currentLayout = AppConfig.getCurrentLayout();
            CandidateBarBase cand = this.hardCand;
            if (cand != null && currentLayout != null) {
                cand.updateCandidate(currentLayout.getLayout().getKeyInfo());
            }
        }
        AppMethodBeat.o(138198);
    }

    @Override
    public void addHardState(byte m) {
        // ORs bits in, so adding a bit twice changes nothing and no bit is removed here; state 1
        // with m 2 gives 3.
        ImeGlobal.cachedKeyboardType = (byte) (ImeGlobal.cachedKeyboardType | m);
    }

    @Override
    public void resetHardKeyboard() {
        AppMethodBeat.i(138196);
        ImeGlobal.imeService.hardKeyState.keyDownHandled = false;
        ImeGlobal.imeService.hardKeyState.keyUpHandled = false;
        ImeGlobal.imeService.cleanKeyMaps(true);
        SoundManager.getInstance().reset();
        ScaleConfigProvider.tryRefreshLayout();
        AppMethodBeat.o(138196);
    }
}
