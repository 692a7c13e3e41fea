/*
 * Implements KeyHandler by forwarding each callback to the global ImeService, mostly to its
 * imeSettings. Lifecycle calls reset, pause or refresh the settings, and key-up events go to
 * imeSettings.handleKey. Back, menu and four-way checks go to the service's own handlers.
 * setKeyListener copies the incoming input state onto the settings' candidate before refreshing.
 */
package com.baidu;

import android.view.KeyEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.oem.VIVOExternalManager;

public class ImeKeyHandler implements KeyHandler {
    /**
     * Copies nine fields one by one; any other field keeps its old value on the candidate.
     */
    public final void copyState(Candidate2 candidate, InputState2 inputState) {
        candidate.mode = inputState.mode;
        candidate.type = inputState.type;
        candidate.state = inputState.state;
        candidate.flags = inputState.flags;
        candidate.style = inputState.style;
        candidate.level = inputState.level;
        candidate.option = inputState.option;
        candidate.status = inputState.status;
        candidate.value = inputState.value;
    }

    @Override // com.baidu.KeyHandler
    public void setKeyListener(InputState2 inputState) {
        AppMethodBeat.i(146679);
        // The copy must finish before refresh so the settings read the new state.
        copyState(ImeGlobal.imeService.imeSettings.candidate, inputState);
        ImeGlobal.imeService.imeSettings.refresh();
        AppMethodBeat.o(146679);
    }

    @Override // com.baidu.KeyHandler
    public void onInit() {
        AppMethodBeat.i(146680);
        // Sends pad event 5 with false when feature flag 4 or 9 is set or FeatureSwitch3 reports
        // enabled; otherwise init does nothing.
        if (ImeGlobal.featureFlags[4] || ImeGlobal.featureFlags[9] || FeatureSwitch3.isFeatureEnabled()) {
            IptCoreManager.getPlatformEnv().sendPadEvent(5, false);
        }
        AppMethodBeat.o(146680);
    }

    @Override // com.baidu.KeyHandler
    public void onDestroy() {
        AppMethodBeat.i(146678);
        ImeGlobal.imeService.imeSettings.reset();
        AppMethodBeat.o(146678);
    }

    /** A key came up: the input settings handle it; true when it was consumed. */
    @Override // com.baidu.KeyHandler
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        AppMethodBeat.i(146682);
        boolean consumeKey = ImeGlobal.imeService.imeSettings.handleKey(keyCode, keyEvent);
        AppMethodBeat.o(146682);
        return consumeKey;
    }

    @Override // com.baidu.KeyHandler
    public void onPause() {
        AppMethodBeat.i(146683);
        ImeGlobal.imeService.imeSettings.pause();
        AppMethodBeat.o(146683);
    }

    @Override // com.baidu.KeyHandler
    public void onResume() {
        // Resume only clears two pending counters and calls no service method.
        ImeGlobal.imeService.imeSettings.keyRecord.pendingCount = 0;
        ImeGlobal.imeService.keyEventTracker.pendingCount = 0;
    }

    @Override // com.baidu.KeyHandler
    public boolean isVisible() {
        AppMethodBeat.i(146684);
        // Returns the service's back-key handler result, not a visibility check of its own.
        boolean handleBackKeycode = ImeGlobal.imeService.handleBackKeycode();
        AppMethodBeat.o(146684);
        return handleBackKeycode;
    }

    @Override // com.baidu.KeyHandler
    public boolean isEnabled() {
        AppMethodBeat.i(146685);
        // Returns the service's menu-key handler result.
        boolean handleMenuKeyCode = ImeGlobal.imeService.handleMenuKeyCode();
        AppMethodBeat.o(146685);
        return handleMenuKeyCode;
    }

    @Override // com.baidu.KeyHandler
    public boolean consumeKey(int direction) {
        AppMethodBeat.i(146686);
        // direction is passed unchanged to the service's four-way handler.
        boolean hand4Way = ImeGlobal.imeService.hand4Way(direction);
        AppMethodBeat.o(146686);
        return hand4Way;
    }

    @Override // com.baidu.KeyHandler
    public void onKeyDown(int keyCode, KeyEvent keyEvent) {
        AppMethodBeat.i(146687);
        // Key-down events go only to the external manager singleton; the settings do not see them
        // here.
        VIVOExternalManager.INSTANCE.onKeyDown(keyCode, keyEvent);
        AppMethodBeat.o(146687);
    }
}
