/*
 * Checks in the background whether the app store guide dialog should be shown, then acts on the
 * answer on the UI side. When it should be shown, the current dialog is dismissed and an
 * AppStoreDialogTask is posted 100 ms later to build the new one. Otherwise, if a dialog helper
 * exists, the dialog helper switches to the normal download mode.
 */
package com.vivo.upgradelibrary.appstore;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeDialogHelper;
import com.vivo.upgradelibrary.appstore.ContentProviderAppStoreCommand;

public final class AppStoreDialogCommand extends ContentProviderAppStoreCommand {
    public final AppStoreGuideHelper guide;

    public AppStoreDialogCommand(AppStoreGuideHelper appStoreGuideHelper) {
        this.guide = appStoreGuideHelper;
        AppMethodBeat.i(108118);
        AppMethodBeat.o(108118);
    }

    @Override
    public final Boolean doInBackground() {
        AppMethodBeat.i(108123);
        Boolean valueOf = Boolean.valueOf(AppStoreGuideHelper.isNeedShowAppStoreDialog(this.guide));
        AppMethodBeat.o(108123);
        return valueOf;
    }

    @Override
    public final void doPostExecute(Object obj) {
        AppMethodBeat.i(108121);
        if (((Boolean) obj).booleanValue()) {
            BridgeRegistry.holder.getUiBridge().dismissDialog();
            // The posted task reads guide.helper through this command when it runs, not now.
            handler.postDelayed(new AppStoreDialogTask(this), 100);
        } else if (this.guide.helper != null) {
            UpgradeDialogHelper.switchDownloadMode();
        }
        AppMethodBeat.o(108121);
    }
}
