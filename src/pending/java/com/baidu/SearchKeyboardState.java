/*
 * A candidate state of type 4 that reports no candidate display and shows the service's own
 * candidates and input views. Starting layout listening first clears other UI, then defers to
 * BaseCandState. Resuming or destroying this state calls changeCandState(true) and then switches
 * the service to its standard or its search-service candidate state.
 */
package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class SearchKeyboardState extends BaseCandState {
    public SearchKeyboardState(ImeService imeService) {
        super(imeService);
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public boolean isCandidateEnabled() {
        return false;
    }

    @Override
    public View getCandidatesView() {
        return this.imeService.candidatesView;
    }

    @Override
    public void startLayoutListening() {
        AppMethodBeat.i(69587);
        ImeService imeService = ImeGlobal.imeService;
        // Before the base class starts listening, this dismisses the panel with id 1 if it is
        // shown, stops a running frame animation, resets IME state, sets the easter egg flag and
        // deactivates the toolbar logo and its animators.
        if (imeService != null && imeService.panelManager.isPanelShown(1)) {
            AppConfig.getInstance().dismiss();
        }
        if (ImeGlobal.imeService.getCandViewWrapper() != null) {
            BitmapFrameAnimator animator = ImeGlobal.imeService.getCandViewWrapper().getFrameAnimator();
            if (animator.isFeatureEnabled()) {
                animator.stop();
            }
        }
        ImeKeyUtil.resetImeState();
        EasterEggData.getInstance().setFlag(true);
        ToolbarLogo.getInstance().logoActive = false;
        ToolbarLogo.getInstance().cancelAnimators();
        super.startLayoutListening();
        AppMethodBeat.o(69587);
    }

    @Override
    public boolean shouldShowCandidates() {
        return false;
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(69567);
        this.imeService.changeCandState(true);
        this.imeService.changeCandState(this.imeService.getStandardCandState());
        AppMethodBeat.o(69567);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(69558);
        this.imeService.changeCandState(true);
        this.imeService.changeCandState(this.imeService.getSearchServiceCandState());
        AppMethodBeat.o(69558);
    }

    @Override
    public View getInputView() {
        return this.imeService.inputView;
    }

    @Override
    public boolean hasCandidates() {
        return true;
    }

    @Override
    public void hide(boolean z) {
        AppMethodBeat.i(69591);
        super.hide(z);
        AppMethodBeat.o(69591);
    }
}
