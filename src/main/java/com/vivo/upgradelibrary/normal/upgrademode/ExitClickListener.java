/*
 * Forwards each exit click to NormalUpgradeDialogHelper.showExitConfirm with the stored helper,
 * the clicked view and the exit callback. Like the other plain exit listeners in this package, it
 * sends no report.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.interfaces.OnExitApplicationCallback;

/**
 * 退出按钮点击监听器。
 *
 */
public final class ExitClickListener implements View.OnClickListener
{
    public final NormalUpgradeDialogHelper dialog;
    /**
     * Exit callback given to showExitConfirm as is; onClick does not call it directly.
     */
    public final OnExitApplicationCallback exitCallback;

    public ExitClickListener(NormalUpgradeDialogHelper dialog,
            OnExitApplicationCallback exitCallback)
    {
        this.dialog = dialog;
        this.exitCallback = exitCallback;
        AppMethodBeat.i(105697);
        AppMethodBeat.o(105697);
    }

    @Override public void onClick(View v)
    {
        AppMethodBeat.i(105703);
        NormalUpgradeDialogHelper.showExitConfirm(dialog, v, exitCallback);
        AppMethodBeat.o(105703);
    }

}
