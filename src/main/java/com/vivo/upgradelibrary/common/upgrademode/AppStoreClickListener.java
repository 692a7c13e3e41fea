/*
 * Handles a click that sends the user toward the app store. It reports a click event against the
 * helper's upgrade controller, runs an AppStoreGuideCommand built on the helper's current app
 * store guide helper, and then tears the dialog down through switchDownloadMode.
 */
package com.vivo.upgradelibrary.common.upgrademode;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.appstore.AppStoreGuideCommand;
import com.vivo.upgradelibrary.appstore.AppStoreGuideHelper;
import com.vivo.upgradelibrary.common.utils.BuildFlags;

public final class AppStoreClickListener implements View.OnClickListener {
    public final UpgradeDialogHelper helper;

    public AppStoreClickListener(UpgradeDialogHelper helper) {
        this.helper = helper;
        AppMethodBeat.i(106624);
        AppMethodBeat.o(106624);
    }

    @Override
    public final void onClick(View v) {
        AppMethodBeat.i(106629);
        BuildFlags.reportClickEvent("", this.helper.upgradeModel, null);
        AppStoreGuideHelper storeHelper = this.helper.appStoreHelper;
        AppStoreGuideCommand command = new AppStoreGuideCommand(storeHelper);
        command.execute();
        this.helper.switchDownloadMode();
        AppMethodBeat.o(106629);
    }
}
