/*
 * Update button handler. It sends an upgrade report carrying the patch version. It then either
 * opens the app store detail page with the getThParam value and calls switchDownloadMode, or, when
 * the update info does not ask for the store, starts a download with download(false).
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeDialogHelper;

/**
 * 更新版本按钮点击的监听器。
 *
 */
public final class UpdateConfirmClickListener implements View.OnClickListener
{
    public final NormalUpgradeDialogHelper dialog;

    public UpdateConfirmClickListener(NormalUpgradeDialogHelper dialog)
    {
        this.dialog = dialog;
        AppMethodBeat.i(114369);
        AppMethodBeat.o(114369);
    }

    @Override public void onClick(View v)
    {
        AppMethodBeat.i(114380);
        // Reads upgradeModel and its update info with no null checks, so both must be set before
        // the button can be clicked.
        dialog.sendUpgradeReport("", dialog.upgradeModel.getAppupdateInfo().getPatchVersion());
        if (dialog.upgradeModel.getAppupdateInfo().isJumpToStore())
        {
            Logger2.info("NormalUpgradeDialogHelper", "jump to appStore");
            NormalUpgradeDialogHelper
                .jumpToAppStoreDetail(dialog, dialog.upgradeModel.getAppupdateInfo().getThParam());
            UpgradeDialogHelper.switchDownloadMode();
        }
        else
        {
            Logger2.info("NormalUpgradeDialogHelper", "click left button start download!");
            dialog.upgradeModel.download(false);
        }
        AppMethodBeat.o(114380);
    }
}
