/*
 * Plain exit handler. Each click calls NormalUpgradeDialogHelper.showExitConfirm with the stored
 * helper, the clicked view and the stored exit callback, and does nothing else.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.interfaces.OnExitApplicationCallback;

/**
 * 退出升级的按钮触发监听器。
 *
 */
public final class ExitViewClickListener implements View.OnClickListener
{
    public final NormalUpgradeDialogHelper dialog;
    /**
     * Exit callback captured at construction and passed through to showExitConfirm on each click.
     */
    public final OnExitApplicationCallback exitCallback;

    public ExitViewClickListener(NormalUpgradeDialogHelper dialog,
            OnExitApplicationCallback exitCallback)
    {
        this.dialog = dialog;
        this.exitCallback = exitCallback;
        AppMethodBeat.i(106516);
        AppMethodBeat.o(106516);
    }

    @Override public void onClick(View v)
    {
        AppMethodBeat.i(106519);
        NormalUpgradeDialogHelper.showExitConfirm(dialog, v, exitCallback);
        AppMethodBeat.o(106519);
    }

}
