/*
 * Handles the download-or-store button. It reports a dialog event with d_param1 set to "1", then
 * reads the update info's isJumpToStore flag. If the flag is set, it opens the app store detail
 * page with the getThParam value and calls switchDownloadMode; otherwise it starts a download
 * through the upgrade model.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeDialogHelper;
import com.vivo.upgradelibrary.common.utils.BuildFlags;

import java.util.HashMap;

/**
 * 下载或跳转商店的监听器。
 */
public final class DownloadOrStoreClickListener implements View.OnClickListener
{
    /**
     * Its upgradeModel and that model's update info must be non-null when the button is clicked,
     * because onClick dereferences both without checks.
     */
    public final NormalUpgradeDialogHelper dialog;

    public DownloadOrStoreClickListener(NormalUpgradeDialogHelper dialog)
    {
        this.dialog = dialog;
        AppMethodBeat.i(107906);
        AppMethodBeat.o(107906);
    }

    @Override public void onClick(View v)
    {
        AppMethodBeat.i(107921);
        HashMap<String, String> dialogParam = new HashMap<String, String>();
        dialogParam.put("d_param1", "1");
        BuildFlags.reportEvent("", dialog.upgradeModel, dialogParam);
        if (dialog.upgradeModel.getAppupdateInfo().isJumpToStore())
        {
            Logger2.info("NormalUpgradeDialogHelper", "jump to appStore");
            NormalUpgradeDialogHelper.jumpToAppStoreDetail(dialog,
                dialog.upgradeModel.getAppupdateInfo().getThParam());
            UpgradeDialogHelper.switchDownloadMode();
        }
        else
        {
            Logger2.info("NormalUpgradeDialogHelper", "click left button start download!");
            // Only the store branch calls switchDownloadMode; this download branch does not.
            dialog.upgradeModel.download(false);
        }
        AppMethodBeat.o(107921);
    }
}
