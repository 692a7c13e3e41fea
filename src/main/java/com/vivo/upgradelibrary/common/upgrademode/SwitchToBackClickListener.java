/*
 * Handles the "run in background" button of the download dialog. It reports the click under the
 * background resource id, destroys the dialog, and then asks the controller to move the download
 * to the background. UpgradeDialogHelper attaches it only when the 33554432 bit of modeFlag is
 * set.
 */
package com.vivo.upgradelibrary.common.upgrademode;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.normal.upgrademode.NormalUpgradeDialogHelper;

public final class SwitchToBackClickListener implements View.OnClickListener {
    public final UpgradeDialogHelper helper;

    public SwitchToBackClickListener(NormalUpgradeDialogHelper helper) {
        this.helper = helper;
        AppMethodBeat.i(111964);
        AppMethodBeat.o(111964);
    }

    @Override
    public final void onClick(View v) {
        AppMethodBeat.i(111969);
        Logger2.info(UpgradeDialogHelper.TAG, "showNormalDialogWhenDownload LEFT_OK clicked");
        this.helper.reportClick(v, UpgradeDialogHelper.RES_ID_BACKGROUND);
        this.helper.switchDownloadMode();
        this.helper.upgradeModel.switchDownloadToBack();
        AppMethodBeat.o(111969);
    }
}
