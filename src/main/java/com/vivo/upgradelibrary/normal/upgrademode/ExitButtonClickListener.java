/*
 * Exit button handler. It hands every click straight to NormalUpgradeDialogHelper.showExitConfirm,
 * passing the helper, the clicked view and the exit callback, and sends no report of its own.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.interfaces.OnExitApplicationCallback;

/**
 * 退出按钮的点击监听器。
 */
public final class ExitButtonClickListener implements View.OnClickListener
{
    public final NormalUpgradeDialogHelper dialog;
    /**
     * Callback forwarded unchanged to showExitConfirm; this class never invokes it itself.
     */
    public final OnExitApplicationCallback exitCallback;

    public ExitButtonClickListener(NormalUpgradeDialogHelper dialog,
            OnExitApplicationCallback exitCallback)
    {
        this.dialog = dialog;
        this.exitCallback = exitCallback;
        AppMethodBeat.i(100575);
        AppMethodBeat.o(100575);
    }

    @Override public void onClick(View v)
    {
        AppMethodBeat.i(100582);
        NormalUpgradeDialogHelper.showExitConfirm(dialog, v, exitCallback);
        AppMethodBeat.o(100582);
    }

}
