/*
 * Popup host that passes show, dismiss and the showing check to whichever presenter
 * KeyboardContext reports as current at the time of the call.
 */
package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PopupController4 implements PopupHost2 {

    /**
     * The owner view is not kept.
     */
    public PopupController4(View owner) {
    }

    @Override
    public void show(View anchor, boolean capture, int context) {
        AppMethodBeat.i(148512);
        KeyboardContext.getCurrentPresenter().show();
        AppMethodBeat.o(148512);
    }

    @Override
    public void dismiss() {
        AppMethodBeat.i(148513);
        KeyboardContext.getCurrentPresenter().dismiss();
        AppMethodBeat.o(148513);
    }

    @Override
    public boolean isShowing() {
        AppMethodBeat.i(148511);
        boolean showing = KeyboardContext.getCurrentPresenter().isShowing();
        AppMethodBeat.o(148511);
        return showing;
    }
}
