/*
 * Cancels a download when its button is clicked. It records the click with code 77 and reports a
 * dialog event with d_param1 set to "0". It then asks the upgrade model to cancel the download and
 * calls switchDownloadMode.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeDialogHelper;
import com.vivo.upgradelibrary.common.utils.BuildFlags;

import java.util.HashMap;

/**
 * 取消下载按钮的点击监听器。
 */
public final class CancelDownloadClickListener implements View.OnClickListener
{
    /**
     * Dialog helper whose upgradeModel receives both the event report and the cancel request.
     */
    public final NormalUpgradeDialogHelper dialog;

    public CancelDownloadClickListener(NormalUpgradeDialogHelper dialog)
    {
        this.dialog = dialog;
        AppMethodBeat.i(106235);
        AppMethodBeat.o(106235);
    }

    @Override public void onClick(View v)
    {
        AppMethodBeat.i(106251);
        UpgradeDialogHelper.reportClick(v, 77);
        HashMap<String, String> dialogParam = new HashMap<String, String>();
        dialogParam.put("d_param1", "0");
        BuildFlags.reportEvent("", dialog.upgradeModel, dialogParam);
        dialog.upgradeModel.cancelDownload();
        UpgradeDialogHelper.switchDownloadMode();
        AppMethodBeat.o(106251);
    }
}
