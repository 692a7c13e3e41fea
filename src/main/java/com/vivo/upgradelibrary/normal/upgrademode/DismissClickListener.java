/*
 * Dismiss handler that reports before leaving. It records the click with code 69, sends an upgrade
 * report with a null second argument through the dialog helper, then calls switchDownloadMode.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeDialogHelper;

/**
 * 隐藏对话框点击监听器。
 *
 */
public final class DismissClickListener implements View.OnClickListener
{
    /**
     * Helper whose sendUpgradeReport is used on each click.
     */
    public final NormalUpgradeDialogHelper dialog;

    public DismissClickListener(NormalUpgradeDialogHelper dialog)
    {
        this.dialog = dialog;
        AppMethodBeat.i(99250);
        AppMethodBeat.o(99250);
    }

    @Override public void onClick(View v)
    {
        AppMethodBeat.i(99257);
        UpgradeDialogHelper.reportClick(v, 69);

        dialog.sendUpgradeReport("", null);
        UpgradeDialogHelper.switchDownloadMode();
        AppMethodBeat.o(99257);
    }
}
