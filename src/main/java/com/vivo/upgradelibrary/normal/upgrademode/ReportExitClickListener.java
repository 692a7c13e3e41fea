/*
 * Exit handler that reports before confirming. Each click sends an exit report with the upgrade
 * model and a null parameter map through BuildFlags.reportExit, then calls showExitConfirm with
 * the helper, the clicked view and the exit callback.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.interfaces.OnExitApplicationCallback;
import com.vivo.upgradelibrary.common.utils.BuildFlags;

/**
 * 退出按钮上报点击的监听器。
 */
public final class ReportExitClickListener implements View.OnClickListener
{
    public final NormalUpgradeDialogHelper dialog;
    public final OnExitApplicationCallback exitCallback;

    public ReportExitClickListener(NormalUpgradeDialogHelper dialog,
            OnExitApplicationCallback exitCallback)
    {
        this.dialog = dialog;
        this.exitCallback = exitCallback;
        AppMethodBeat.i(106221);
        AppMethodBeat.o(106221);
    }

    @Override public void onClick(View v)
    {
        AppMethodBeat.i(106226);
        // Sent before showExitConfirm runs, so the report does not depend on what the confirm step
        // does.
        BuildFlags.reportExit("", dialog.upgradeModel, null);
        NormalUpgradeDialogHelper.showExitConfirm(dialog, v, exitCallback);
        AppMethodBeat.o(106226);
    }
}
