/*
 * Acts as a candidate-bar state that also supplies a popup. The keyboard context's current
 * presenter is captured once at construction and returned by both getPopupWindow and getPopup. It
 * is dismissed when the scene is released. The candidates view depends on device ROM support: when
 * supported, enabled, the current presenter is in mode 1 and the wrapper is a CandidateView2, that
 * wrapper's content is used. Otherwise the service's candidate overlay is shown and returned. The
 * input view is chosen between the keymap container and the input overlay by the same ROM check.
 */
package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class CandidateViewProvider extends BaseCandState implements PopupInputState {
    public final PopupController3 popupWindow;

    public CandidateViewProvider(ImeService imeService) {
        super(imeService);
        AppMethodBeat.i(142559);
        // Read once here, so later presenter changes do not reach this field, while
        // getCandidatesView asks KeyboardContext again on each call.
        this.popupWindow = KeyboardContext.getCurrentPresenter();
        AppMethodBeat.o(142559);
    }

    public PopupController3 getPopupWindow() {
        return this.popupWindow;
    }

    @Override
    public StatePopup getPopup() {
        return this.popupWindow;
    }

    @Override // com.baidu.BaseCandState
    public void showHardKeyboardCand() {
        AppMethodBeat.i(142560);
        // A reset state takes priority; only when the service returns none does it fall back to
        // its standard candidate state.
        CandState resetCandState = ImeGlobal.imeService.getResetCandState();
        if (resetCandState != null) {
            ImeGlobal.imeService.changeCandState(resetCandState);
        } else {
            ImeService imeService = ImeGlobal.imeService;
            imeService.changeCandState(imeService.getStandardCandState());
        }
        AppMethodBeat.o(142560);
    }

    @Override // com.baidu.BaseCandState
    public View getCandidatesView() {
        AppMethodBeat.i(142561);
        // All three conditions must hold and the wrapper must be a CandidateView2, or the method
        // falls through to the overlay.
        if (DeviceRomInfo.isSupported() && DeviceRomInfo.isEnabled() && KeyboardContext.getCurrentPresenter().getMode() == 1) {
            KeyboardViewApi candViewWrapper = ImeGlobal.imeService.getCandViewWrapper();
            if (candViewWrapper instanceof CandidateView2) {
                View view = ((CandidateView2) candViewWrapper).getContentView();
                AppMethodBeat.o(142561);
                return view;
            }
        }
        // The overlay is made visible before it is handed back; when the service has no overlay,
        // null is returned.
        ImeOverlayView imeOverlayView = this.imeService.candOverlayView;
        if (imeOverlayView != null) {
            imeOverlayView.setVisibility(View.VISIBLE);
        }
        ImeOverlayView imeOverlayView2 = this.imeService.candOverlayView;
        AppMethodBeat.o(142561);
        return imeOverlayView2;
    }

    @Override // com.baidu.BaseCandState
    public boolean shouldShowCandidates() {
        AppMethodBeat.i(142562);
        ImeService imeService = ImeGlobal.imeService;
        // False when the global service is not set yet, so no null dereference happens here.
        boolean hardKeyboard = imeService != null && imeService.isHardKeyboardCandState();
        AppMethodBeat.o(142562);
        return hardKeyboard;
    }

    @Override // com.baidu.BaseCandState
    public View getInputView() {
        AppMethodBeat.i(142563);
        // Same ROM check as getCandidatesView, but without the presenter mode test.
        View view = (DeviceRomInfo.isSupported() && DeviceRomInfo.isEnabled()) ? this.imeService.getKeymapViewManager().getContainer() : this.imeService.inputOverlayView;
        AppMethodBeat.o(142563);
        return view;
    }

    @Override // com.baidu.BaseCandState
    public void releaseScene() {
        AppMethodBeat.i(142564);
        // Base cleanup runs first, then the popup captured at construction is dismissed.
        super.releaseScene();
        this.popupWindow.dismiss();
        AppMethodBeat.o(142564);
    }

    @Override // com.baidu.BaseCandState
    public boolean shouldShowInput() {
        return true;
    }

    /**
     * Alignment, candidate updates, destroy and resume need no work in this state.
     */
    @Override // com.baidu.BaseCandState
    public void setTopAligned(boolean topAligned) {
    }

    @Override // com.baidu.BaseCandState
    public void onCandUpdated() {
    }

    @Override // com.baidu.BaseCandState, com.baidu.CandState
    public int getType() {
        return 6;
    }

    @Override // com.baidu.BaseCandState
    public void onDestroy() {
    }

    @Override // com.baidu.BaseCandState
    public void onResume() {
    }
}
