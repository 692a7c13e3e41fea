/*
 * Keeps the input method's key handling in step with app dialogs: input is reset when a dialog is
 * shown and refreshed when it is dismissed, while creation and destruction do nothing.
 */
package com.baidu;

import android.app.Dialog;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

/**
 * 输入法dialog监听器
 * dialog显示或隐藏
 */
public class ImeDialogListener implements DialogLifecycleListener {
    /**
     * Returns null when no input service is present; the listeners call it again on each access
     * instead of caching it.
     */
    public final ImeInputController getInputView() {
        ImeService service = ImeGlobal.imeService;
        return service == null ? null : service.inputController;
    }

    @Override
    public void onDialogCreated(Dialog dialog) {
    }

    @Override
    public void onDialogShown(Dialog dialog) {
        AppMethodBeat.i(143709);
        // Both the controller and its key handler are checked, since either one may be absent.
        if (getInputView() != null && getInputView().keyHandler != null) {
            getInputView().keyHandler.resetInput();
        }
        AppMethodBeat.o(143709);
    }

    @Override
    public void onDialogDismissed(Dialog dialog) {
        AppMethodBeat.i(143708);
        if (getInputView() != null && getInputView().keyHandler != null) {
            getInputView().keyHandler.refreshInput();
        }
        AppMethodBeat.o(143708);
    }

    @Override
    public void onDialogDestroyed(Dialog dialog) {

    }
}
