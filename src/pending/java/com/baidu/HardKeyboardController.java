package com.baidu;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Reacts to hardware keyboard show, hide and refresh; cachedKeyboardType is a bit set that
 * addHardState ORs into and clearHardState zeroes.
 */
public class HardKeyboardController implements HardKeyboardCallback {
    public CandidateBarBase hardCand;

    public static LayoutSpec2 buildHardInput(CandidateRegion region) {
        AppMethodBeat.i(138191);
        // The candidate offset setting is scaled by the current text size, so the gap grows with
        // larger text.
        float candOffset = ImeSettings2.candidateOffset * AppConfig3.getTextSize();
        // Candidate type 1 selects layout kind 2, and every other candidate type selects kind 3.
        LayoutSpec2 layoutSpec = LayoutSpec2.create(region, AppConfig3.displayWidth, candOffset, ConfigManager.getService().getHardKeyboardConfig().getCandidateType() == 1 ? (byte) 2 : (byte) 3);
        AppMethodBeat.o(138191);
        return layoutSpec;
    }

    @Override
    public void onHardKeyboardRefresh(int i, boolean isMainDisplay) {
        AppMethodBeat.i(138195);
        ImeState2.imeService.updateIsPort();
        // While the theme install lock is held, hardware mode is abandoned: mode drops to 0 and
        // the hard keyboard config is switched off.
        if (!ThemeApplyTask.getInstallLock().isLocked()) {
            // The layout cache and hard params are pushed only on the main display, after service
            // init, and only when params exist.
            if (isMainDisplay && ImeState2.imeService.isServiceInitialFinished() && AppConfig.getHardParams() != null) {
                AppConfig.getLayoutCache().update(AppConfig.getCurrentLayout(), AppConfig.getLayoutMode());
                ImeState2.imeService.setHardParams(AppConfig.getHardParams());
            }
            ImeState2.imeService.resetSysState();
            if (ImeState2.isUpdating) {
                ImeState2.keyboardMode = (byte) 0;
            }
        } else {
            ImeState2.keyboardMode = (byte) 0;
            ConfigManager.getService().getHardKeyboardConfig().setEnabled(false);
        }
        ImeKeyUtil.resetImeState();
        EasterEggData.getInstance().refresh(true);
        // The popup is re-shown only if it was already visible, so a hidden popup stays hidden.
        if (ImeState2.imeService.popup != null && ImeState2.imeService.popup.isShowing()) {
            ImeState2.imeService.popup.showSafely();
        }
        ImeState2.imeService.viewManager.refreshViews();
        AppMethodBeat.o(138195);
    }

    @Override
    public void clearHardState() {
        ImeState2.cachedKeyboardType = 0;
    }

    @Override
    public byte getHardState() {
        return ImeState2.cachedKeyboardType;
    }

    @Override
    public void initHardCand() {
        AppMethodBeat.i(138201);
        // Created once; the candidate type at first use decides the class, and later type changes
        // keep the existing instance.
        if (hardCand == null) {
            if (ConfigManager.getService().getHardKeyboardConfig().getCandidateType() == 1) {
                hardCand = new CandidateBoundsLayer();
            } else {
                hardCand = new HardKeyboardSwitchView();
            }
        }
        ImeState2.imeService.setHardCand(hardCand);
        AppMethodBeat.o(138201);
    }

    @Override
    public void onHardKeyboardShown(int wrapContentHeight, boolean isMainDisplay) {
        AppMethodBeat.i(138193);
        ImeSettings2.softInputActive = false;
        ImeState2.imeService.viewManager.inputPanel.reset();
        ImeState2.keyboardMode = (byte) 2;
        ImeState2.imeService.exitFloatModeFromHardKeyboard();
        // The tip toast, candidate state change and cursor monitoring below apply only to the
        // landscape candidate path.
        if (ImeState2.isLandscapeCandidate()) {
            AppConfig3.minHeight = (short) ConfigManager.getService().getMinHeight();
            if (!ImeState2.imeService.isHardKeyboardCandState()) {
                if (!AccessibilityHelper3.isEnabled()) {
                    CloudPanel cp = ImeState2.imeService.viewManager.cloudPanel;
                    if (cp != null) {
                        String hintText = cp.getHardTipText();
                        // An empty tip text shows no toast.
                        if (hintText.length() > 0) {
                            ToastUtil.showMessage(hintText, false);
                        }
                    }
                }
                ImeState2.imeService.changeCandState(ImeState2.imeService.getStandardCandState());
                ImeState2.imeService.clickHardKeyboard();
                ImeState2.imeService.updateInputViewShown();
                if (AccessibilityHelper3.isEnabled()) {
                    AppInitializer.applyResources(ImeState2.imeService.getResources());
                    ImeState2.imeService.reloadSkin((byte) 7);
                }
            }
            // IMMEDIATE asks for the current cursor position now, and MONITOR asks for further
            // updates as it moves.
            int cursorUpdateMode = InputConnection.CURSOR_UPDATE_IMMEDIATE | InputConnection.CURSOR_UPDATE_MONITOR;
            ImeState2.imeService.getCurrentInputConnection().requestCursorUpdates(cursorUpdateMode);
        } else {
            ImeState2.imeService.changeCandState(ImeState2.imeService.getStandardCandState());
        }
        // Flag 0 records that no content height was given.
        ImeState2.imeService.hardKeyboardFlags[0] = wrapContentHeight == 0;
        ImeState2.imeService.viewManager.applyKeyboard(wrapContentHeight);
        if (AccessibilityHelper3.isEnabled()) {
            ImeState2.imeService.viewManager.updateKeyboard(wrapContentHeight, true);
        }
        // Alternate mode starts from the setting, is forced off for type group 16, and is forced
        // off when layout 0 has no keymap.
        ImeState2.imeService.hardKeyState.alternateMode = ImeSettings2.useAlternateMode;
        if (ImeState2.imeService.inputTypeInfo != null && ImeState2.imeService.inputTypeInfo.typeGroup == 16) {
            ImeState2.imeService.hardKeyState.alternateMode = false;
        }
        if (ImeState2.imeService.hardKeyState.alternateMode) {
            ImeState2.imeService.hardKeyState.hasKeymap = ScaleConfigProvider.getLayoutAt(0).getLayout().getKeymap() != null;
            if (!ImeState2.imeService.hardKeyState.hasKeymap) {
                ImeState2.imeService.hardKeyState.alternateMode = false;
            }
        }
        if (ScaleConfigProvider.getLayoutAt(0) != null) {
            ImeState2.keymapHolder = ScaleConfigProvider.getLayoutAt(0).getLayout().getKeymap();
        }
        // Same lock handling as in onHardKeyboardRefresh.
        if (!ThemeApplyTask.getInstallLock().isLocked()) {
            ImeState2.imeService.resetSysState();
            if (ImeState2.isUpdating) {
                ImeState2.keyboardMode = (byte) 0;
            }
        } else {
            ImeState2.keyboardMode = (byte) 0;
            ConfigManager.getService().getHardKeyboardConfig().setEnabled(false);
        }
        ImeState2.imeService.hardKeyboardFlags[1] = false;
        if (isMainDisplay) {
            // needsReset is a one-shot flag; it is cleared before the reload so the reload runs
            // once per request.
            if (ImeState2.imeService.hardKeyState.needsReset) {
                ImeState2.imeService.hardKeyState.needsReset = false;
                ImeState2.imeService.hardKeyboardView.reload();
                ImeState2.cachedLocales = null;
                ImeState2.cachedLanguageTags = null;
            }
            if (!AccessibilityHelper3.isEnabled() && ImeState2.floatingWindowHolder != null && ImeState2.floatingWindowHolder.isWindowShowing()) {
                ImeState2.floatingWindowHolder.hidePopup();
            }
            // Bit 1 is set without disturbing other bits already added through addHardState.
            ImeState2.cachedKeyboardType = (byte) (ImeState2.cachedKeyboardType | 1);
            ImeState2.imeService.initGlobal(wrapContentHeight);
        }
        AppMethodBeat.o(138193);
    }

    @Override
    public void onHardKeyboardHidden() {
        AppMethodBeat.i(138198);
        ImeState2.imeService.cleanKeyMaps(false);
        // Layouts are rebuilt first so the candidate bounds read below come from the rebuilt
        // layout.
        ScaleConfigProvider.rebuildAllLayouts();
        // Candidate type 0 skips the panel height and candidate bounds refresh.
        if (ConfigManager.getService().getHardKeyboardConfig().getCandidateType() != 0) {
            DeviceLevel.refreshPanelHeight();
            DeviceLevel currentLayout = AppConfig.getCurrentLayout();
            CandidateBarBase cand = this.hardCand;
            if (cand != null && currentLayout != null) {
                cand.updateCandidate(currentLayout.getLayout().getCandidateBounds());
            }
        }
        AppMethodBeat.o(138198);
    }

    @Override
    public void addHardState(byte m) {
        ImeState2.cachedKeyboardType = (byte) (ImeState2.cachedKeyboardType | m);
    }

    @Override
    public void resetHardKeyboard() {
        AppMethodBeat.i(138196);
        ImeState2.imeService.hardKeyState.keyDownHandled = false;
        ImeState2.imeService.hardKeyState.keyUpHandled = false;
        // Passes true here, while onHardKeyboardHidden passes false.
        ImeState2.imeService.cleanKeyMaps(true);
        SoundManager.getInstance().reset();
        ScaleConfigProvider.tryRefreshLayout();
        AppMethodBeat.o(138196);
    }
}
