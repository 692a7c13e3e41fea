/*
 * Sets needUpdate and willShowDialog from the stat code of the fetched info, then always hands the
 * info to the caller and returns true. Stats 300 and 303 may show toast 91 and leave both fields
 * as they were. Stat 210 sets needUpdate and decides the dialog. Stat 200 may show toast 32 and
 * starts LatestVersionTask before it falls into the default case, which clears both fields.
 */
package com.vivo.upgradelibrary.common.upgraderequest.app.chain;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridgeManager;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.PathManager;
import com.vivo.upgradelibrary.common.network.BaseRequest2;
import com.vivo.upgradelibrary.common.upgraderequest.ChainRequestThread;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;
import com.vivo.upgradelibrary.common.utils.LatestVersionTask;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;
import com.vivo.upgradelibrary.utils.ThreadPool;

public final class PreCallBackChain implements UpgradeChain {

    private static final String TAG = "PreCallBackChain";

    @Override
    public final boolean handle(AppUpdateInfo appInfo, ChainRequestThread requestThread) {
        AppMethodBeat.i(97613);
        Logger2.info(TAG, "PreCallBackChain work");
        Logger2.info(TAG, "doBeforeUpdate");
        switch (appInfo.stat) {
            case 300:
            case 303:
                // The toasts here and in case 200 depend on bit 26 of the flags (67108864), the
                // same bit CheckNetWorkChain uses for its toast.
                if ((BaseRequest2.sFlagLocal.get().intValue() & 67108864) == 67108864) {
                    ModuleBridgeManager moduleBridgeManager = ModuleBridge.instance;
                    moduleBridgeManager.getUpdateBridge().showToastById(moduleBridgeManager.getContext(), 91);
                }
                break;
            case 210:
                appInfo.needUpdate = true;
                // Levels other than 2, 7, 8 and 10 always get the dialog.
                if (appInfo.level != 2 && appInfo.level != 7 && appInfo.level != 8 && appInfo.level != 10) {
                    appInfo.willShowDialog = true;
                } else {
                    // for these levels the dialog shows only when the apk or patch is already on disk
                    StringBuilder builder = new StringBuilder(40);
                    PathManager pathManager = AppFileManagerHolder.pathManager;
                    // Example: a download path of /d/ and a filename of app give /d/app.apk, and
                    // the patch check looks for /d/app.patch; replace swaps every .apk in the
                    // string, so a filename of x.apk builds /d/x.apk.apk and checks
                    // /d/x.patch.patch.
                    String apkFileName = builder.append(pathManager.getDownloadPath())
                            .append(appInfo.filename).append(".apk").toString();
                    // Either file is enough; if neither is available, needUpdate stays true but no
                    // dialog is shown.
                    appInfo.willShowDialog = pathManager.isFileAvailable(apkFileName)
                            || pathManager.isFileAvailable(apkFileName.replace(".apk", ".patch"));
                }

                Logger2.info(TAG, "doBeforeUpdate appinfo.needUpdate: " + appInfo.needUpdate + " appinfo.willShowDialog " + appInfo.willShowDialog);
                break;
            case 200:
                boolean notifyEnabled = (BaseRequest2.sFlagLocal.get().intValue() & 67108864) == 67108864;
                if (notifyEnabled) {
                    ModuleBridgeManager moduleBridgeManager = ModuleBridge.instance;
                    moduleBridgeManager.getUpdateBridge().showToastById(moduleBridgeManager.getContext(), 32);
                }
                // The task runs on the thread pool and is not waited for, so the callback below
                // may reach the caller before the task finishes.
                ThreadPool.getExecutor().execute(new LatestVersionTask());
                Logger2.info(TAG, "now LATEST_VERSION , unRegisterAllSilentTiming ");
                // falls through
            default:
                appInfo.needUpdate = false;
                appInfo.willShowDialog = false;
                Logger2.info(TAG, "doBeforeUpdate appinfo.needUpdate: " + appInfo.needUpdate + " appinfo.willShowDialog " + appInfo.willShowDialog);
        }

        // Every stat, including unknown ones handled by the default case, reaches the caller here
        // with the fields as set above.
        requestThread.callResultToCaller(appInfo);
        AppMethodBeat.o(97613);
        return true;
    }
}
