/*
 * Dismiss-button handler used by the file-exists dialog. It reports the click under the dismiss
 * resource id, sends a show-event report with no patch type, and destroys the dialog.
 */
package com.vivo.upgradelibrary.common.upgrademode;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.normal.upgrademode.NormalUpgradeDialogHelper;

public final class DismissClickListener implements View.OnClickListener {
    public final UpgradeDialogHelper helper;

    /**
     * Accepts only the normal helper subtype, although the field keeps the base type.
     */
    public DismissClickListener(NormalUpgradeDialogHelper helper) {
        this.helper = helper;
        AppMethodBeat.i(110071);
        AppMethodBeat.o(110071);
    }

    @Override
    public final void onClick(View v) {
        AppMethodBeat.i(110079);
        this.helper.reportClick(v, UpgradeDialogHelper.RES_ID_DISMISS);
        this.helper.sendUpgradeReport("", null);
        this.helper.switchDownloadMode();
        AppMethodBeat.o(110079);
    }
}
