/*
 * Builds the data for the app store guide dialog in a ResultCache and shows it, but only when a
 * dialog helper exists. Two click listeners, one for the app store and one for reporting, are each
 * wrapped in a ProxyReportOnClickListener that gets the helper's upgrade model and the cache map.
 * A no-remind checkbox listener goes into extraMap. The cache is then published in the bridge
 * registry, an exposure event is reported, and showDialog runs.
 */
package com.vivo.upgradelibrary.appstore;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.bean.ResultCache;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.upgrademode.AppStoreClickListener;
import com.vivo.upgradelibrary.common.upgrademode.NoRemindCheckedListener;
import com.vivo.upgradelibrary.common.upgrademode.ProxyReportOnClickListener;
import com.vivo.upgradelibrary.common.upgrademode.ReportClickListener;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeDialogHelper;
import com.vivo.upgradelibrary.common.utils.BuildFlags;

import java.util.HashMap;

public final class AppStoreDialogTask implements Runnable {
    public final AppStoreDialogCommand command;

    public AppStoreDialogTask(AppStoreDialogCommand appStoreDialogCommand) {
        this.command = appStoreDialogCommand;
        AppMethodBeat.i(102209);
        AppMethodBeat.o(102209);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(102240);
        UpgradeDialogHelper helper = this.command.guide.helper;
        // Without a helper nothing is built, reported or shown.
        if (helper != null) {
            Logger2.debug("UpgradeDialogHelper", "showNormalAppStoreDialog");
            ResultCache dialogData = new ResultCache();
            dialogData.loaded = true;
            dialogData.put(5, 52);
            dialogData.put(11, 54);
            ProxyReportOnClickListener appStoreListener = new ProxyReportOnClickListener(
                    new AppStoreClickListener(helper), helper.upgradeModel, 7, dialogData.cache);
            dialogData.cache.put(11, appStoreListener);
            dialogData.put(13, 55);
            ProxyReportOnClickListener reportListener = new ProxyReportOnClickListener(
                    new ReportClickListener(helper), helper.upgradeModel, 8, dialogData.cache);
            dialogData.cache.put(13, reportListener);
            dialogData.put(7, 53);
            NoRemindCheckedListener checkedListener = new NoRemindCheckedListener(helper);
            // extraMap is created on first use because a fresh ResultCache may hold it as null.
            if (dialogData.extraMap == null) {
                dialogData.extraMap = new HashMap<>();
            }
            dialogData.extraMap.put(7, checkedListener);
            // updateInfo has to be set before showDialog below. The same ResultCache object is
            // stored, not a copy.
            BridgeRegistry.holder.updateInfo = dialogData;
            BuildFlags.reportEvent("00023|165", helper.upgradeModel, null);
            UpgradeDialogHelper.showDialog();
        }
        AppMethodBeat.o(102240);
    }
}
