/*
 * Runs a silent in-app upgrade. startUpgrade starts SilentUpgradeRunnable on a new thread, and
 * downloads are queued in DownloadManager as SilentDownloader tasks that report back to this
 * object. A finished download, or a file that already exists, triggers the install timings carried
 * in the update info. Before each resume, the inner resume callback decides whether the download
 * goes on or the info is switched to level 1 and restarted as a normal upgrade. The
 * downloadStarted flag is set by progress updates and read by that callback.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.request.UpdateRequester;
import com.vivo.upgradelibrary.common.upgrademode.BaseUpgrade;
import com.vivo.upgradelibrary.common.upgrademode.download.DownloadManager;
import com.vivo.upgradelibrary.common.upgrademode.download.DownloadProgressListener;
import com.vivo.upgradelibrary.common.upgrademode.download.DownloadState;
import com.vivo.upgradelibrary.common.upgrademode.download.DownloadTask;
import com.vivo.upgradelibrary.common.upgrademode.download.ResumeCallback;
import com.vivo.upgradelibrary.common.upgrademode.download.SilentDownloader;
import com.vivo.upgradelibrary.common.upgrademode.install.silenttiming.BridgeSilentTime;
import com.vivo.upgradelibrary.common.upgrademode.install.silenttiming.DelayedSilentTime;
import com.vivo.upgradelibrary.common.upgrademode.install.silenttiming.DirectSilentTime;
import com.vivo.upgradelibrary.common.upgrademode.install.silenttiming.NetChangeAndChargingSilentTime;
import com.vivo.upgradelibrary.common.upgrademode.install.silenttiming.SilentTimeChecker;
import com.vivo.upgradelibrary.common.utils.NetworkUtils;
import com.vivo.upgradelibrary.common.utils.PowerUtils;
import com.vivo.upgradelibrary.common.utils.UpgradeUtils;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

public class SilentInternalUpgrade extends BaseUpgrade {
    private static final String TAG = "SilentInternalUpgrade";
    /**
     * Created once in the constructor and passed to every task built in download, so every
     * download of this upgrade shares the same resume checks.
     */
    public DownloadResumeCallback resumeCallback;
    public AppUpdateInfo upgradeInfo;
    /**
     * Set by the first progress update; while it is still false, power-save mode during a resume
     * check switches to a normal upgrade instead of only pausing.
     */
    public boolean downloadStarted;

    @Override
    public int getUpgradeLevel() {
        return 9;
    }

    @Override
    public void prepareDownload(float progress) {
    }

    public SilentInternalUpgrade(BaseUpgrade.Builder builder) {
        super(builder);
        AppMethodBeat.i(88053);
        resumeCallback = new DownloadResumeCallback();
        AppMethodBeat.o(88053);
    }

    @Override
    public void startUpgrade() {
        AppMethodBeat.i(88058);
        // Without update info there is nothing to upgrade, so no thread is started.
        if (this.appUpdateInfo == null) {
            AppMethodBeat.o(88058);
            return;
        }
        new Thread(new SilentUpgradeRunnable(this)).start();
        AppMethodBeat.o(88058);
    }

    @Override
    public void prepareUpgrade(boolean force) {
        AppMethodBeat.i(88067);
        Logger2.debug(TAG, "prepareUpgrade");
        doPrepareUpgrade(TAG, force);
        AppMethodBeat.o(88067);
    }

    @Override
    public final void startDownload(boolean force) {
        AppMethodBeat.i(88062);
        // Zeroes the static SilentTimeChecker.checkCount before every download start, including
        // the retries that onDownloadFailed triggers; the method is final, so subclasses cannot
        // skip the reset.
        SilentTimeChecker.checkCount = 0;
        super.startDownload(force);
        AppMethodBeat.o(88062);
    }

    @Override
    public void download(boolean force) {
        AppMethodBeat.i(88088);
        // This object is wired in as both the download listener and the progress listener, so
        // results and progress come back here.
        DownloadTask task = new DownloadTask.Builder(SilentDownloader.class)
                .setUpdateInfo(this.appUpdateInfo).setDownloadListener((DownloadTask.Listener) this).setForce(force)
                .setResumeCallback(resumeCallback).setProgressListener((DownloadProgressListener) this).build();
        DownloadManager.getInstance().enqueue(task);
        AppMethodBeat.o(88088);
    }

    private void installIfTimingSet() {
        AppMethodBeat.i(88122);
        // Returns without effect when the info, its silent install config, or its install time
        // list is missing or empty; otherwise each non-null entry is dispatched, so one download
        // can register several install triggers.
        if (!(this.appUpdateInfo == null || this.appUpdateInfo.sic == null || this.appUpdateInfo.sic.insTime == null || this.appUpdateInfo.sic.insTime.size() == 0)) {
            for (AppUpdateInfo.SilentInstallConfig.InstallTime next : this.appUpdateInfo.sic.insTime) {
                if (next != null) {
                    dispatchSilentTiming(next.insTiming, next.insExtra);
                }
            }
            AppMethodBeat.o(88122);
            return;
        }
        AppMethodBeat.o(88122);
    }

    @Override
    public void onDownloadSuccess(String path) {
        AppMethodBeat.i(88078);
        Logger2.debug(TAG, "onDownloadSuccess \uff0c path is " + String.valueOf(path));
        installIfTimingSet();
        AppMethodBeat.o(88078);
    }

    // Sets up the install trigger for the timing type sent by the server; extra is a delay in seconds for type 1
    private void dispatchSilentTiming(int timing, int extra) {
        AppMethodBeat.i(88142);
        // Type 1 is delayed, 2 direct, 3 handed to the module bridge, and 4 network change plus
        // charging; any other value registers nothing.
        if (timing != 1) {
            if (timing != 2) {
                if (timing != 3) {
                    if (timing == 4) {
                        NetChangeAndChargingSilentTime silentTime = new NetChangeAndChargingSilentTime(this.appUpdateInfo);
                        // Clears the stored state before registering; when register returns true,
                        // install is called right away.
                        NetChangeAndChargingSilentTime.reset(this.context);
                        if (silentTime.register(this.context)) {
                            Logger2.debug(TAG, "NetChangeAndChargingSilentTime installing ");
                            NetChangeAndChargingSilentTime.install(this.context);
                        }
                    }
                    AppMethodBeat.o(88142);
                    return;
                }
                BridgeSilentTime bridgeSilentTime = new BridgeSilentTime(this.appUpdateInfo);
                ModuleBridge.instance.registerSilentTime(bridgeSilentTime);
                AppMethodBeat.o(88142);
                return;
            }
            new DirectSilentTime(this.appUpdateInfo).register(this.context);
            AppMethodBeat.o(88142);
            return;
        }
        // Converts seconds to milliseconds with int arithmetic, so extra 60 gives 60000.
        new DelayedSilentTime(this.appUpdateInfo, extra * 1000).register(this.context);
        AppMethodBeat.o(88142);
    }

    @Override
    public void onDownloadCancel() {
        AppMethodBeat.i(88099);
        // A cancelled download calls BaseUpgrade's static unregister for all silent timings.
        BaseUpgrade.unRegisterAllSilentTiming();
        AppMethodBeat.o(88099);
    }

    @Override
    public void onDownloadFailed(DownloadState state) {
        AppMethodBeat.i(88095);
        // A null state carries no retry information, so the download is not restarted.
        if (state == null) {
            Logger2.debug(TAG, "state null ,return");
            AppMethodBeat.o(88095);
            return;
        }
        // Restarts the download and forces it only when state.canRetry() is true; the restart also
        // goes through startDownload, which resets checkCount.
        startDownload(state.canRetry());
        AppMethodBeat.o(88095);
    }

    @Override
    public void dealDownloadFileExist(String path) {
        AppMethodBeat.i(88106);
        super.dealDownloadFileExist(path);
        Logger2.debug(TAG, "dealDownloadFileExist " + String.valueOf(path));
        // After the base handling, an ignored version stops here, so no install timing is
        // registered for the existing file.
        if (UpgradeUtils.IgnoreVersion.isIgnored(this.appUpdateInfo)) {
            Logger2.debug(TAG, "file exist but upgrade is stop because Ignore Version");
            AppMethodBeat.o(88106);
            return;
        }
        installWhenFileExist(path);
        AppMethodBeat.o(88106);
    }

    @Override
    public void installAfterDownload(String path) {
        AppMethodBeat.i(88113);
        super.installAfterDownload(path);
        AppMethodBeat.o(88113);
    }

    @Override
    public void installWhenFileExist(String path) {
        AppMethodBeat.i(88109);
        // Runs the base install path first, then registers the server's install timings, just as
        // after a fresh download.
        super.installWhenFileExist(path);
        installIfTimingSet();
        AppMethodBeat.o(88109);
    }

    /**
     * Answers resume checks with a return code, and can itself restart the whole upgrade in normal
     * mode as a side effect.
     */
    public final class DownloadResumeCallback implements ResumeCallback {
        public DownloadResumeCallback() {
        }

        // Returns 0 to resume, 1 no wifi, 2 low power, 3 power saving, 4 update info changed, 5 switched to normal upgrade
        @Override
        public final int canResumeDownload(boolean skipInfoCheck) {
            AppMethodBeat.i(95669);
            // Checked first, so being over time, or in power-save mode before any progress,
            // returns 5 even on wifi with enough battery.
            if (handleOverTimeOrSavePower()) {
                Logger2.info(SilentInternalUpgrade.TAG, "canResumeDownload downUpgradeLevel ResumeState.BREAK");
                AppMethodBeat.o(95669);
                return 5;
            } else if (!NetworkUtils.isWifi(SilentInternalUpgrade.this.context)) {
                Logger2.debug(SilentInternalUpgrade.TAG, "canResumeDownload is NOT_WIFI");
                AppMethodBeat.o(95669);
                return 1;
            } else {
                // Battery is checked only when the config is missing or its condition flag is
                // true; with condition false, a low battery does not block the resume.
                if ((SilentInternalUpgrade.this.appUpdateInfo == null || SilentInternalUpgrade.this.appUpdateInfo.sic == null || SilentInternalUpgrade.this.appUpdateInfo.sic.condition) && !UpgradeUtils.isBatteryEnough(SilentInternalUpgrade.this.context)) {
                    Logger2.debug(SilentInternalUpgrade.TAG, "canResumeDownload is POWER_FAIL");
                    AppMethodBeat.o(95669);
                    return 2;
                } else if (isSavePowerBlocked()) {
                    Logger2.debug(SilentInternalUpgrade.TAG, "canResumeDownload is SAVE_POWER_FAIL");
                    AppMethodBeat.o(95669);
                    return 3;
                } else if (!skipInfoCheck) {
                    Logger2.debug(SilentInternalUpgrade.TAG, "canResumeDownload start check new update info");
                    UpdateRequester<AppUpdateInfo> requester = ModuleBridge.instance.getUpdateRequester();
                    // A missing requester does not block the resume.
                    if (requester == null) {
                        AppMethodBeat.o(95669);
                        return 0;
                    }
                    AppUpdateInfo newInfo = requester.request(ModuleBridge.instance.getRequestParams());
                    // A failed request also resumes rather than stopping the download.
                    if (newInfo == null) {
                        Logger2.debug(SilentInternalUpgrade.TAG, "check request info : CAN_RESUME . check request fail");
                        AppMethodBeat.o(95669);
                        return 0;
                    }
                    String newKey = UpgradeUtils.getUpdateInfoKey(newInfo, SilentInternalUpgrade.this.context);
                    String originKey = UpgradeUtils.getUpdateInfoKey(SilentInternalUpgrade.this.appUpdateInfo, SilentInternalUpgrade.this.context);
                    // Resumes when the new key is empty or equal to the current key; for example,
                    // keys "a" and "b" differ and give 4.
                    if (TextUtils.isEmpty(newKey) || newKey.equals(originKey)) {
                        Logger2.debug(SilentInternalUpgrade.TAG, "check request info : RESUME");
                        AppMethodBeat.o(95669);
                        return 0;
                    }
                    Logger2.debug(SilentInternalUpgrade.TAG, "check request info : BREAK origin info is " + originKey + "\uff0cnew info is " + newKey);
                    AppMethodBeat.o(95669);
                    return 4;
                } else {
                    Logger2.info(SilentInternalUpgrade.TAG, "canResumeDownload CAN_RESUME");
                    AppMethodBeat.o(95669);
                    return 0;
                }
            }
        }

        public final boolean handleOverTimeOrSavePower() {
            AppMethodBeat.i(95688);
            if (SilentTimeChecker.isOverTime(SilentInternalUpgrade.this.appUpdateInfo)) {
                // Over time sets reason 1 and reports code 3 before the restart; the power-save
                // branch below sets reason 2 and reports code 2 after the restart.
                SilentInternalUpgrade.this.appUpdateInfo.silentDownUpgradeReason = 1;
                Logger2.info(SilentInternalUpgrade.TAG, "over time.");
                UpgradeUtils.reportSilentDownUpgrade(SilentInternalUpgrade.this.appUpdateInfo, 3);
                restartAsNormalUpgrade();
                AppMethodBeat.o(95688);
                return true;
            } else if (isSavePowerBlocked() && !SilentInternalUpgrade.this.downloadStarted) {
                Logger2.info(SilentInternalUpgrade.TAG, "save power mode, Downloading not started.");
                SilentInternalUpgrade.this.appUpdateInfo.silentDownUpgradeReason = 2;
                restartAsNormalUpgrade();
                UpgradeUtils.reportSilentDownUpgrade(SilentInternalUpgrade.this.appUpdateInfo, 2);
                AppMethodBeat.o(95688);
                return true;
            } else {
                AppMethodBeat.o(95688);
                return false;
            }
        }

        @Override
        public final boolean isWithinRegainCount(int resumeCount) {
            AppMethodBeat.i(95632);
            // With no info or config the allowed count stays 0, so every resume count of zero or
            // more is over the limit; with regainCount 3, counts 0, 1 and 2 are allowed and 3 is
            // not.
            int regainCount = 0;
            if (!(SilentInternalUpgrade.this.appUpdateInfo == null || SilentInternalUpgrade.this.appUpdateInfo.sic == null)) {
                regainCount = SilentInternalUpgrade.this.appUpdateInfo.sic.regainCount;
            }
            boolean overCount = resumeCount >= regainCount;
            Logger2.debug(SilentInternalUpgrade.TAG, "isDownCountOver is " + overCount + "\uff0ccurrentResumeCount is " + resumeCount + " , serverCount is " + regainCount);
            AppMethodBeat.o(95632);
            if (!overCount) {
                return true;
            }
            return false;
        }

        private boolean isSavePowerBlocked() {
            AppMethodBeat.i(95677);
            // The config's condition flag gates the check: a missing config or condition true
            // consults power-save mode, while condition false never blocks.
            if (SilentInternalUpgrade.this.appUpdateInfo == null || SilentInternalUpgrade.this.appUpdateInfo.sic == null || SilentInternalUpgrade.this.appUpdateInfo.sic.condition) {
                boolean powerSaveMode = PowerUtils.isPowerSaveMode(SilentInternalUpgrade.this.context);
                AppMethodBeat.o(95677);
                return powerSaveMode;
            }
            AppMethodBeat.o(95677);
            return false;
        }

        private void restartAsNormalUpgrade() {
            AppMethodBeat.i(95703);
            // Unregisters the network and charging install trigger before switching modes.
            NetChangeAndChargingSilentTime.unRegisterInstall(SilentInternalUpgrade.this.context);
            Logger2.info(SilentInternalUpgrade.TAG, "downUpgradeLevel to LEVEL_NORMAL_UPGRADE and unRegisterInstall");
            // Changes the level on the shared info object, the level the log calls normal upgrade,
            // before asking for a new instance; that instance reuses this one's exit callback and
            // button listener.
            SilentInternalUpgrade.this.appUpdateInfo.level = 1;
            BaseUpgrade baseUpgradeInstance = BaseUpgrade.getBaseUpgradeInstance(SilentInternalUpgrade.this.context, SilentInternalUpgrade.this.appUpdateInfo, SilentInternalUpgrade.this.exitCallback, SilentInternalUpgrade.this.getOnUpgradeButtonOnClickListener());
            // If no instance is returned, nothing restarts, but the info keeps level 1.
            if (baseUpgradeInstance != null) {
                Logger2.info(SilentInternalUpgrade.TAG, "restart download with LEVEL_NORMAL_UPGRADE");
                baseUpgradeInstance.startUpgrade();
            }
            AppMethodBeat.o(95703);
        }
    }

    @Override
    public void onProgressUpdate(float progress, boolean resumed) {
        // Any progress callback marks the download as started, and nothing in this class resets
        // the flag.
        this.downloadStarted = true;
    }
}
