/*
 * Downloads an update without any UI and installs it silently at the times the server's install
 * config asks for. checkCanContinueUpgrade rejects patches over LIMIT_PATCH_SIZE and clears
 * upgrade files on a pool thread. prepareUpgrade downloads only when no enabled TaskState exists
 * for the package. A completed download and an existing file both go to scheduleSilentInstall,
 * which registers one timing per InstallTime entry. Cancel, failure, progress and prepareDownload
 * only log or do nothing, so this mode never shows a dialog.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import android.app.Application;
import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.StateRegistry;
import com.vivo.upgradelibrary.common.modulebridge.TaskState;
import com.vivo.upgradelibrary.common.modulebridge.UpgradeFileCleaner;
import com.vivo.upgradelibrary.common.modulebridge.bridge.ActivityLifecycleBridge;
import com.vivo.upgradelibrary.common.report.ReportManager;
import com.vivo.upgradelibrary.common.upgrademode.BaseUpgrade;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeParams;
import com.vivo.upgradelibrary.common.upgrademode.download.DownloadResult;
import com.vivo.upgradelibrary.common.upgrademode.install.silenttiming.AllPageFinishTiming;
import com.vivo.upgradelibrary.common.upgrademode.install.silenttiming.AllPageFinishWork;
import com.vivo.upgradelibrary.common.upgrademode.install.silenttiming.BackgroundSilentTiming;
import com.vivo.upgradelibrary.common.upgrademode.install.silenttiming.CustomSilentTiming;
import com.vivo.upgradelibrary.common.upgrademode.install.silenttiming.NetChangeAndChargingSilentTime;
import com.vivo.upgradelibrary.common.upgrademode.install.silenttiming.DelayedSilentTiming;
import com.vivo.upgradelibrary.common.upgrademode.install.silenttiming.SilentTimingExecutor;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.NetworkUtils2;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;
import com.vivo.upgradelibrary.utils.ThreadPool;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LightDownloadAndSilentUpgrade extends BaseUpgrade {

    public static final String TAG = "LightDownloadAndSilentUpgrade";
    /**
     * 10 * 1024 * 1024 is 10,485,760 bytes. The check in checkCanContinueUpgrade is strictly
     * greater-than, so a patch of exactly this size is still allowed.
     */
    public static final int LIMIT_PATCH_SIZE = 10 * 1024 * 1024;

    public LightDownloadAndSilentUpgrade(final UpgradeParams params) {
        super(params);
        AppMethodBeat.i(105438);
        Logger2.log(TAG, "LightDownloadAndSilentUpgrade");
        AppMethodBeat.o(105438);

    }

    // Registers the configured silent-install timings for the downloaded package
    private void scheduleSilentInstall() {
        AppMethodBeat.i(105467);
        // Returns without registering anything when updateInfo, its sic config or the insTime list
        // is null or empty.
        if (updateInfo != null) {
            AppUpdateInfo.SilentInstallConfig silentInstallConfig = updateInfo.sic;
            if (silentInstallConfig != null) {
                List<AppUpdateInfo.SilentInstallConfig.InstallTime> list =
                        silentInstallConfig.insTime;

                if (list != null && list.size() != 0) {
                    for (AppUpdateInfo.SilentInstallConfig.InstallTime installTime : updateInfo.sic.insTime) {
                        if (installTime != null) {
                            // Timings are registered only in the process whose name equals
                            // pkgName, so other processes of the app schedule nothing.
                            // Application.getProcessName needs Android API 28 or later.
                            if (Application.getProcessName()
                                    .equals(pkgName)) {
                                Context appCtx = context;
                                int timing = installTime.insTiming;
                                // For timing 1, insExtra is a delay in seconds; for example, 30
                                // becomes a 30,000 ms delay. Multiplying by 1000L keeps the
                                // arithmetic in long.
                                int extra = installTime.insExtra;
                                // Timing values other than 1 to 4 are skipped without logging.
                                // Several entries may register several timings at once.
                                switch (timing) {
                                    case 1: {
                                        DelayedSilentTiming backgroundTiming = new DelayedSilentTiming(updateInfo, extra * 1000L);
                                        ActivityLifecycleBridge lifecycleBridge = ModuleBridge.instance.getLifecycleCallback();
                                        // The listener is added in every case. The immediate post
                                        // below happens only when the app is already in the
                                        // background.
                                        lifecycleBridge.addSilentTimingListener(backgroundTiming);
                                        if (lifecycleBridge.isBackground()) {
                                            Logger2.log("DelayedSilentTiming",
                                                    "onBackground " + backgroundTiming.delay + " after . work");
                                            // Clears every pending callback on this timing's
                                            // handler first, so only the newly posted
                                            // BackgroundSilentTiming is waiting.
                                            backgroundTiming.handler.removeCallbacksAndMessages(null);
                                            backgroundTiming.handler.postDelayed(
                                                    new BackgroundSilentTiming(backgroundTiming, appCtx), backgroundTiming.delay);
                                        }
                                        break;
                                    }
                                    case 2: {
                                        AllPageFinishTiming allPageFinishTiming = new AllPageFinishTiming(updateInfo);
                                        ActivityLifecycleBridge lifecycleBridge = ModuleBridge.instance.getLifecycleCallback();
                                        lifecycleBridge.addAllPageFinishListener(allPageFinishTiming);
                                        // The work runs on SilentTimingExecutor right away only if
                                        // isBackgroundRunning is true. Otherwise only a log is
                                        // written here, though the listener stays registered.
                                        if (lifecycleBridge.isBackgroundRunning()) {
                                            SilentTimingExecutor.executor.execute(
                                                    new AllPageFinishWork(allPageFinishTiming, appCtx));
                                        } else {
                                            Logger2.log("AllPageFinishSilentTime",
                                                    "is not AllPage Finish this time");
                                        }
                                        break;
                                    }
                                    case 3: {
                                        CustomSilentTiming customSilentTiming = new CustomSilentTiming(updateInfo);
                                        // Only stored on ModuleBridge.instance and nothing runs
                                        // here. A later type-3 entry in the list replaces an
                                        // earlier one.
                                        ModuleBridge.instance.silentTimer = customSilentTiming;
                                        break;
                                    }
                                    case 4: {
                                        // On Wi-Fi and charging: installs now when both already
                                        // hold, else the receiver waits for them.
                                        NetChangeAndChargingSilentTime netTiming = new NetChangeAndChargingSilentTime(updateInfo);
                                        // The static reset runs before register, and install is
                                        // queued on the executor only when register returns true.
                                        NetChangeAndChargingSilentTime.reset(appCtx);
                                        if (netTiming.register(appCtx)) {
                                            SilentTimingExecutor.executor.execute(() -> NetChangeAndChargingSilentTime.install(appCtx));
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Both exit paths call AppMethodBeat.o with the same id as the entry call.
                    AppMethodBeat.o(105467);
                    return;
                }
            }
        }
        AppMethodBeat.o(105467);
    }

    @Override
    public boolean checkCanContinueUpgrade() {
        AppMethodBeat.i(105474);
        if (updateInfo != null) {
            long patchSize = updateInfo.patchSize;
            // For example, a 12 MiB patch exceeds the limit, so the cleaner is queued and false is
            // returned. A null updateInfo skips the check and returns true.
            if (patchSize > LIMIT_PATCH_SIZE) {
                Logger2.log(TAG, "patch size over limit");
                // The cleaner runs on the thread pool, and this method returns false without
                // waiting for it.
                ThreadPool.getExecutor().execute(new UpgradeFileCleaner());
                AppMethodBeat.o(105474);
                return false;
            }
        }
        AppMethodBeat.o(105474);
        return true;
    }

    @Override
    public void dealDownloadFileExist(final String file) {
        AppMethodBeat.i(105477);
        super.dealDownloadFileExist(file);
        Logger2.log(TAG, "dealDownloadFileExist " + file);
        // Unlike ForceUpgrade, no dialog is shown; the existing file goes straight to
        // silent-install scheduling.
        installWhenFileExist(file);
        AppMethodBeat.o(105477);
    }

    @Override
    public void dealNoneNetWorkBeforeDownload() {
        AppMethodBeat.i(105537);
        super.dealNoneNetWorkBeforeDownload();
        Logger2.log(TAG, "handle none network");
        AppMethodBeat.o(105537);
    }

    @Override
    public void download(boolean notifyFlag) {
        AppMethodBeat.i(105493);
        Context context = this.context;
        // A network type of -1 means no connection. The download is skipped, and
        // dealNoneNetWorkBeforeDownload only logs.
        if (NetworkUtils2.getNetworkType(context) == -1) {
            dealNoneNetWorkBeforeDownload();
            Logger2.log(TAG, "doDownload: network unconnected...");
        } else {
            // The download task is queued before the report values are gathered, so a null
            // updateInfo still downloads.
            addDownloadTask(tag, notifyFlag, false);

            if (updateInfo != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("download_url", updateInfo.durl);
                map.put("downloadFileSize", String.valueOf(updateInfo.size));
                map.put("patch_type", updateInfo.getPatchVersion());
                ReportManager reportManager = ModuleBridge.instance.getReportListener();
                String str = String.valueOf(updateInfo.vercode);
                String str2 = String.valueOf(updateInfo.level);
                BuildFlags.resolveTag(updateInfo);
                String str3 = String.valueOf(updateInfo.originalLevel);
            }
        }
        AppMethodBeat.o(105493);
    }

    @Override
    public void installAfterDownload(final String file) {
        AppMethodBeat.i(105531);
        super.installAfterDownload(file);
        Logger2.log(TAG, "installAfterDownload");
        // Nothing is installed directly; installation happens only through the timings registered
        // here.
        scheduleSilentInstall();
        AppMethodBeat.o(105531);
    }

    @Override
    public void installWhenFileExist(final String file) {
        AppMethodBeat.i(105530);
        super.installWhenFileExist(file);
        Logger2.log(TAG, "installWhenFileExist " + file);
        // This does the same scheduling as installAfterDownload, so an existing file and a new
        // download end up with identical timings.
        scheduleSilentInstall();
        AppMethodBeat.o(105530);
    }

    @Override
    public void onDownloadCancel() {
        AppMethodBeat.i(105504);
        Logger2.log(TAG, "onDownloadCanceled");
        AppMethodBeat.o(105504);
    }

    @Override
    public void onDownloadFailed(final DownloadResult state) {
        AppMethodBeat.i(105509);
        // Failures are only logged, with no retry or UI, and a null state is logged instead of
        // dereferenced.
        if (state != null) {
            Logger2.log(TAG, "onDownloadFailed:" + state.message
                    + " code:" + state.code);
        } else {
            Logger2.log(TAG, "download state is null");
        }
        AppMethodBeat.o(105509);
    }

    @Override
    public void onDownloadSuccess(final String downLoadFilePath) {
        AppMethodBeat.i(105500);
        Logger2.log(TAG, "onDownloadSuccess: file path is " + downLoadFilePath);
        // Scheduling happens through installAfterDownload, so the base class step runs before the
        // timings are registered.
        installAfterDownload(downLoadFilePath);
        AppMethodBeat.o(105500);
    }

    @Override
    public void onProgressUpdate(float progress, boolean fromMobleNetwork) {
    }

    @Override
    public void prepareDownload(final float cacheProgress) {
        AppMethodBeat.i(105496);
        // Only logs; no UI is prepared before a silent download.
        Logger2.log(TAG, "prepareDownload");
        AppMethodBeat.o(105496);
    }

    @Override
    public void prepareUpgrade(final boolean remindUpgrade) {
        AppMethodBeat.i(105484);
        Logger2.log(TAG, "prepareUpgrade");
        AtomicBoolean atomicBoolean = StateRegistry.initialized;
        StateRegistry registry = StateRegistry.INSTANCE;
        String packageName = updateInfo.getPkgName();
        // The running-task lookup is keyed by package name, so a task started by another caller
        // for the same package blocks this download.
        TaskState taskState = registry.states.get(packageName);
        // Only start a download when no task for this package is already running
        if (taskState == null || !taskState.enabled.get()) {
            // remindUpgrade is passed on as download's notifyFlag, which goes into
            // addDownloadTask.
            download(remindUpgrade);
            AppMethodBeat.o(105484);
            return;
        }
        AppMethodBeat.o(105484);
    }

    @Override
    public int getUpgradeLevel() {
        // Fixed level for this mode; ForceUpgrade returns 3.
        return 10;
    }
}
