/*
 * Exit handler that first initialises the shared download checker with the bridge's context. It
 * then calls showExitConfirm with the helper, the clicked view and the exit callback.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.interfaces.OnExitApplicationCallback;
import com.vivo.upgradelibrary.common.modulebridge.AppInfoBridge;
import com.vivo.upgradelibrary.common.upgrademode.download.DownloadHolder;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;

/**
 * 退出按钮的点击监听器，先初始化下载模块。
 */
public final class ExitDownloadClickListener implements View.OnClickListener
{
    public final NormalUpgradeDialogHelper dialog;
    public final OnExitApplicationCallback exitCallback;

    public ExitDownloadClickListener(NormalUpgradeDialogHelper dialog,
            OnExitApplicationCallback exitCallback)
    {
        this.dialog = dialog;
        this.exitCallback = exitCallback;
        AppMethodBeat.i(103817);
        AppMethodBeat.o(103817);
    }

    @Override public void onClick(View v)
    {
        AppMethodBeat.i(103820);
        // Runs on every click before showExitConfirm, so the checker is initialised by the time
        // the confirm step runs. The context comes from the ModuleBridge singleton, not from the
        // clicked view.
        DownloadHolder.checker.init(ModuleBridge.instance.getContext());
        NormalUpgradeDialogHelper.showExitConfirm(dialog, v, exitCallback);
        AppMethodBeat.o(103820);
    }
}
