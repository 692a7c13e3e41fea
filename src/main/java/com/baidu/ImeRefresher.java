/*
 * Refreshes or resets the input method's handwriting and composing state through the global
 * ImeGlobal.imeService. Both public methods stop early when that service is null. Both also treat
 * a ClipboardView in the floating window, as decided by isPopupShowing, as a reason to leave the
 * popup or the handwriting source alone.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class ImeRefresher {
    public ImeRefresher() {
    }

    public void refreshInput() {
        AppMethodBeat.i(146418);
        ImeService imeService = ImeGlobal.imeService;
        if (imeService == null) {
            AppMethodBeat.o(146418);
            return;
        }
        InputModeController inputModeController = imeService.inputModeController;
        // The handwriting source is refreshed only when an effective handwriting mode is set, both
        // views exist and no clipboard popup is showing; composing is cleared below in every case
        // where the service exists.
        if (!(inputModeController == null || inputModeController.getEffectiveHwMode() == 0 || ImeGlobal.imeService.keyboardView == null || ImeGlobal.imeService.keyboardView.handwritingView == null || isPopupShowing())) {
            ImeService imeService2 = ImeGlobal.imeService;
            imeService2.keyboardView.handwritingView.updateSource(imeService2.inputModeController.getEffectiveHwMode(), true);
        }
        ImeInputController inputController = ImeGlobal.imeService.inputController;
        if (inputController != null) {
            inputController.clearComposing();
        }
        AppMethodBeat.o(146418);
    }

    public void resetInput() {
        AppMethodBeat.i(146416);
        Announcement panelPopupView = ImeGlobal.floatingWindowHolder;
        // Any floating popup other than the clipboard view is hidden. This runs before the service
        // null check, so it happens even when there is no service.
        if (panelPopupView != null && panelPopupView.isWindowShowing() && !isPopupShowing()) {
            ImeGlobal.floatingWindowHolder.hidePopup();
        }
        ImeService imeService = ImeGlobal.imeService;
        if (imeService == null) {
            AppMethodBeat.o(146416);
            return;
        }
        InputModeController inputModeController = imeService.inputModeController;
        if (!(inputModeController == null || inputModeController.getEffectiveHwMode() == 0)) {
            SoftKeyboardView softKeyboardView = ImeGlobal.imeService.keyboardView;
            if (!(softKeyboardView == null || softKeyboardView.handwritingView == null)) {
                ImeGlobal.imeService.keyboardView.handwritingView.hide();
            }
        }
        ImeInputController inputController = ImeGlobal.imeService.inputController;
        if (inputController != null) {
            // Called after the handwriting view is hidden, so the new session starts with that
            // view gone.
            inputController.onSessionStart();
        }
        AppMethodBeat.o(146416);
    }

    /**
     * True only when the floating window holder exists and its popup handler is a ClipboardView.
     */
    public final boolean isPopupShowing() {
        AppMethodBeat.i(146417);
        Announcement panelPopupView = ImeGlobal.floatingWindowHolder;
        if (panelPopupView == null || panelPopupView.getPopupHandler() == null || !(ImeGlobal.floatingWindowHolder.getPopupHandler() instanceof ClipboardView)) {
            AppMethodBeat.o(146417);
            return false;
        }
        AppMethodBeat.o(146417);
        return true;
    }
}
