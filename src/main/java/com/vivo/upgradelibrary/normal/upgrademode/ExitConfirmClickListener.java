/*
 * Click handler whose only work is a call to NormalUpgradeDialogHelper.showExitConfirm with the
 * helper, the clicked view and the exit callback. Any use of the callback therefore happens inside
 * showExitConfirm.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.interfaces.OnExitApplicationCallback;

/**
 * 选择退出的监听器。
 */
public final class ExitConfirmClickListener implements View.OnClickListener
{
    public final NormalUpgradeDialogHelper dialog;
    /**
     * Read only as the third argument to showExitConfirm.
     */
    public final OnExitApplicationCallback exitCallback;

    public ExitConfirmClickListener(NormalUpgradeDialogHelper dialog,
            OnExitApplicationCallback exitCallback)
    {
        this.dialog = dialog;
        this.exitCallback = exitCallback;
        AppMethodBeat.i(111608);
        AppMethodBeat.o(111608);
    }

    @Override public void onClick(View v)
    {
        AppMethodBeat.i(111613);
        NormalUpgradeDialogHelper.showExitConfirm(dialog, v, exitCallback);
        AppMethodBeat.o(111613);
    }

}
