/*
 * Cancels a running download from the dialog's cancel button. It logs the click under the caller's
 * label, reports it under the cancel resource id, and asks the controller to cancel when one
 * exists. It destroys the dialog last.
 */
package com.vivo.upgradelibrary.common.upgrademode;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;

public final class CancelDownloadClickListener implements View.OnClickListener {
    public final UpgradeDialogHelper helper;
    /**
     * Prefix for the log line, naming the flow that built this listener; putReportListener passes
     * showNormalDialogWhenDownload or prepareDialog.
     */
    public final String label;

    public CancelDownloadClickListener(UpgradeDialogHelper helper, String label) {
        this.helper = helper;
        this.label = label;
        AppMethodBeat.i(110551);
        AppMethodBeat.o(110551);
    }

    @Override
    public final void onClick(View v) {
        AppMethodBeat.i(110567);
        Logger2.info(UpgradeDialogHelper.TAG, this.label + " RIGHT_CANCEL clicked");
        this.helper.reportClick(v, UpgradeDialogHelper.RES_ID_CANCEL);
        if (this.helper.upgradeModel != null) {
            this.helper.upgradeModel.cancelDownload();
        }

        this.helper.switchDownloadMode();
        AppMethodBeat.o(110567);
    }
}
