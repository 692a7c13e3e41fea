/*
 * Click handler with the same effect as the close listener. Each click calls only
 * UpgradeDialogHelper.switchDownloadMode, sends no report and does not touch the upgrade model.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeDialogHelper;

/**
 * 点击监听器。
 *
 */
public final class DialogDismissClickListener implements View.OnClickListener
{
    public final NormalUpgradeDialogHelper dialog;

    public DialogDismissClickListener(NormalUpgradeDialogHelper dialog)
    {
        this.dialog = dialog;
        AppMethodBeat.i(99834);
        AppMethodBeat.o(99834);
    }

    @Override public void onClick(View v)
    {
        AppMethodBeat.i(99836);
        UpgradeDialogHelper.switchDownloadMode();
        AppMethodBeat.o(99836);
    }

}
