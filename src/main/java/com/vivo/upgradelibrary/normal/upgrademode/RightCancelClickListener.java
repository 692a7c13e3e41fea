/*
 * Right-hand cancel button in the pre-download dialog. It logs the click and reports an exit
 * event, whose map carries patch_type when update info is present. It then calls showExitConfirm
 * with the helper, the clicked view and the exit callback.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.interfaces.OnExitApplicationCallback;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.utils.BuildFlags;

import java.util.HashMap;

/**
 * 右边取消按钮的点击监听。
 *
 */
public final class RightCancelClickListener implements View.OnClickListener
{
    public final NormalUpgradeDialogHelper dialog;
    public final OnExitApplicationCallback exitCallback;

    public RightCancelClickListener(NormalUpgradeDialogHelper dialog,
            OnExitApplicationCallback exitCallback)
    {
        this.dialog = dialog;
        this.exitCallback = exitCallback;
        AppMethodBeat.i(108373);
        AppMethodBeat.o(108373);
    }

    @Override public void onClick(View v)
    {
        AppMethodBeat.i(108386);
        Logger2.info("NormalUpgradeDialogHelper",
                "showDialogBeforeDownload TEXTVIEW_BUTTON_RIGHT_CANCEL onClick");
        HashMap<String, String> dialogParam = new HashMap<String, String>();
        // Both upgradeModel and its update info are checked. If either is missing, the report
        // still goes out, but with an empty map instead of a patch_type entry.
        if (dialog.upgradeModel != null && dialog.upgradeModel.getAppupdateInfo() != null)
        {
            // patch_type holds getPatchVersion's value; a null version is stored as a null map
            // value, which HashMap allows.
            dialogParam.put("patch_type", dialog.upgradeModel.getAppupdateInfo().getPatchVersion());
        }
        BuildFlags.reportExit("", dialog.upgradeModel, dialogParam);
        NormalUpgradeDialogHelper.showExitConfirm(dialog, v, exitCallback);
        AppMethodBeat.o(108386);
    }
}
