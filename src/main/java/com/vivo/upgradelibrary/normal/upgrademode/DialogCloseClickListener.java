/*
 * Close button handler. Each click only calls UpgradeDialogHelper.switchDownloadMode, with no
 * click or event report, unlike the cancel and dismiss listeners, which report before switching.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeDialogHelper;

/**
 * 关闭按钮点击监听器。
 *
 */
public final class DialogCloseClickListener implements View.OnClickListener
{
    public final NormalUpgradeDialogHelper dialog;

    public DialogCloseClickListener(NormalUpgradeDialogHelper dialog)
    {
        this.dialog = dialog;
        AppMethodBeat.i(102258);
        AppMethodBeat.o(102258);
    }

    @Override public void onClick(View v)
    {
        AppMethodBeat.i(102265);
        UpgradeDialogHelper.switchDownloadMode();
        AppMethodBeat.o(102265);
    }

}
