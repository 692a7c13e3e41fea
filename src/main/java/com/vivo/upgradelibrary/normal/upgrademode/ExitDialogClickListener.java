/*
 * Exit handler that reports before confirming. Each click builds a parameter map with d_param1 set
 * to "0" and sends it through BuildFlags.reportEvent with the upgrade model. It then calls
 * showExitConfirm with the clicked view and the exit callback.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.interfaces.OnExitApplicationCallback;
import com.vivo.upgradelibrary.common.utils.BuildFlags;

import java.util.HashMap;

/**
 * 选择退出按钮的监听器。
 */
public final class ExitDialogClickListener implements View.OnClickListener
{
    public final NormalUpgradeDialogHelper dialog;
    public final OnExitApplicationCallback exitCallback;

    public ExitDialogClickListener(NormalUpgradeDialogHelper dialog,
            OnExitApplicationCallback exitCallback)
    {
        this.dialog = dialog;
        this.exitCallback = exitCallback;
        AppMethodBeat.i(100638);
        AppMethodBeat.o(100638);
    }

    @Override public void onClick(View v)
    {
        AppMethodBeat.i(100646);
        // This is the same "0" value the cancel-download listener reports; the download and store
        // listeners report "1".
        HashMap<String, String> dialogParam = new HashMap<String, String>();
        dialogParam.put("d_param1", "0");
        BuildFlags.reportEvent("", dialog.upgradeModel, dialogParam);
        NormalUpgradeDialogHelper.showExitConfirm(dialog, v, exitCallback);
        AppMethodBeat.o(100646);
    }
}
