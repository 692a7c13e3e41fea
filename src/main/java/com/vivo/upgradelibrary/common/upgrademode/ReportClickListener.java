/*
 * Reports a click twice, once through the UI bridge under the dismiss resource id and once as a
 * click event against the controller, then destroys the dialog. Unlike DismissClickListener, it
 * sends no show-event report.
 */
package com.vivo.upgradelibrary.common.upgrademode;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.utils.BuildFlags;

public final class ReportClickListener implements View.OnClickListener {
    public final UpgradeDialogHelper helper;

    public ReportClickListener(UpgradeDialogHelper helper) {
        this.helper = helper;
        AppMethodBeat.i(114110);
        AppMethodBeat.o(114110);
    }

    @Override
    public final void onClick(View v) {
        AppMethodBeat.i(114115);
        this.helper.reportClick(v, UpgradeDialogHelper.RES_ID_DISMISS);
        BuildFlags.reportClickEvent("", this.helper.upgradeModel, null);
        this.helper.switchDownloadMode();
        AppMethodBeat.o(114115);
    }
}
