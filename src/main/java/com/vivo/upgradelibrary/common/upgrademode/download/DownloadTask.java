/*
 * Checks and starts one app-upgrade download, routes each outcome code to reporting and
 * main-thread tasks, and runs network-driven retries. startDownload takes a wake lock and resets
 * the install-task binding. It then either posts a result at once (5 cancel, 4 error, 0 already
 * complete) or, when the target file is missing or the wrong size, acquires a framework long task
 * by reflection and returns true. onDownloadResult is where every result goes: code 2 re-runs in
 * place up to five times or waits on a NetWorkChangeMonitor plus a 6-second RetryTask, while other
 * codes stop listening and finish. The monitor's listeners call onWifiRetry and onMobileRetry,
 * which resume through DownloadHolder.checker with their own counters.
 */
package com.vivo.upgradelibrary.common.upgrademode.download;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.os.SystemClock;

import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.PathManager;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.DeviceUtils;
import com.vivo.upgradelibrary.common.utils.NetworkUtils2;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>
 * <b>应用下载任务</b><br>
 */
public final class DownloadTask extends BaseDownload {

    private static final String TAG = "DownloadTask";
    private static final String TAG_BASEDOWNLOAD = "BaseDownload";
    /**
     * Same tag value that NetWorkChangeMonitor and its listeners log under, so register and
     * unregister lines share one tag.
     */
    private static final String TAG_NETWORK_CHANGE = "NetWorkChangeUtils";

    /**
     * a wake lock of download task
     */
    public PowerManager.WakeLock wakeLock;

    /**
     * 下载请求开始时间
     */
    public long startTime;
    /**
     * Counts immediate in-place re-runs after a network failure (code 2); once it reaches 5,
     * further failures go to waiting or to an error.
     */
    public final AtomicInteger networkRetryTimes = new AtomicInteger(0);
    /**
     * Counts mobile-connectivity callbacks; only the first three resume the download and the
     * fourth reports code 25. It is a plain int, unlike the atomic counters beside it.
     */
    public int mobileRetryTimes = 0;
    /**
     * Counts wifi-triggered resumes; at 30 both onWifiRetry and the code 2 path stop retrying.
     */
    public final AtomicInteger wifiRetryTimes = new AtomicInteger(0);

    /**
     * 是否有关联自动重试任务标志
     */
    public final AtomicBoolean retryPending = new AtomicBoolean(false);

    /**
     * 是否是在wifi网络下开始下载
     */
    public final AtomicBoolean wifiAtStart = new AtomicBoolean(false);


    /**
     * Cleared on every routed result and at the end of startDownload whenever it returns false.
     */
    public final AtomicBoolean downloading = new AtomicBoolean(false);


    /**
     * 开始下载
     */
    @Override
    public final boolean startDownload() {
        Logger2.log(TAG, "start download " + targetFile + " in thread " + Process.myTid());
        // Monotonic start time; the completed branch of onDownloadResult subtracts it to get
        // appUpdateInfo.requestTime.
        startTime = SystemClock.elapsedRealtime();
        if (appUpdateInfo != null) {
            Map<String, String> ext = new HashMap<>();
            ext.put("download_url", appUpdateInfo.durl);
            ext.put("downloadFileSize",
                    String.valueOf(appUpdateInfo.size));
            ModuleBridge.instance.getReportListener();
            String.valueOf(appUpdateInfo.vercode);
            String.valueOf(appUpdateInfo.level);
            BuildFlags.resolveTag(appUpdateInfo);
            String.valueOf(appUpdateInfo.originalLevel);
        }

        // The install task is always unbound first, and bound again only when the BuildFlags check
        // is off and external storage is writable.
        if(installTask != null){
            installTask.unbind();
            if (!BuildFlags.isEnabled(ModuleBridge.instance.getContext())) {
                if(!PathManager.isExternalWritable()){
                    Logger2.log(TAG, "tryBindAppStore no ExternalStorage");
                }else{
                    installTask.bind();
                }

            }
        }

        try {
            PowerManager powerManager =
                    (PowerManager) ModuleBridge.instance.getContext().getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                // A partial wake lock keeps the CPU running with the screen off. Because it is
                // reference counted, each acquire needs its own release, and the 10-minute timeout
                // lets it lapse if no release comes.
                wakeLock = powerManager
                        .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                                "icupgrade:download_tag");
                wakeLock.setReferenceCounted(true);
                wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
            } else {
                Logger2.error(TAG, "PowerManager is null");
            }
        } catch (Exception e) {
            Logger2.error(TAG, "get PowerManager error!");
            try {
                // On any failure while getting or acquiring the lock, a lock that is held is
                // released so it does not stay held. A failure during release is only logged.
                if (wakeLock != null && wakeLock.isHeld()) {
                    wakeLock.release();
                }
            } catch (Exception e2)  {
                Logger2.error("PowerManager","Exception occurred when releasing wake lock: " + e2.getMessage());
            }
        }
        // Order matters: an explicit cancel wins first, then a cancel request while the checker is
        // inactive. If neither applies and the checker is inactive, nothing is posted and the
        // method falls through to return false.
        if (cancelled) {
            onDownloadResult(new DownloadResult("cancel download", 5));
        } else if (cancelCalled && !DownloadHolder.checker.isActive()) {
            Logger2.log(TAG_BASEDOWNLOAD, "someone called CancleDownload ,so stop");
            onDownloadResult(
                    new DownloadResult("cancel download,stop", 5));
        } else if (DownloadHolder.checker.isActive()) {
            // Lowers the priority of the calling thread only; it is not restored here.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            // A zero expected size can never be matched or downloaded, so it is reported as error
            // code 4.
            if (totalSize == 0) {
                onDownloadResult(
                        new DownloadResult("total download is 0", 4));
            } else {
                if (downloadUrl != null && targetFile != null) {
                    // Example: a target file of 900 bytes with totalSize 1000 takes this branch.
                    // No result is posted and true is returned, so no callback fires from this
                    // method on this path.
                    if (!targetFile.exists() || targetFile.length() != totalSize) {
                        Logger2.log(TAG_BASEDOWNLOAD, "LongTask initLongTask()");
                        try {
                            // ActivityManager$LongTask is a framework class reached only by
                            // reflection, built with the activity service, a label and a
                            // main-looper handler. If the lookup fails it is only logged and the
                            // download path continues.
                            Class<?> clazz = Class.forName("android.app.ActivityManager$LongTask");
                            Constructor<?> constructor =
                                    clazz.getDeclaredConstructor(ActivityManager.class, String.class,
                                            Handler.class);
                            constructor.setAccessible(true);

                            longTask =
                                    constructor.newInstance((ActivityManager) ModuleBridge.instance.getContext()
                                                    .getSystemService(Context.ACTIVITY_SERVICE),
                                            "upgradelibraryBaseDownload", new Handler(Looper.getMainLooper()));

                            acquireMethod = clazz.getDeclaredMethod("acquireTask");
                            acquireMethod.setAccessible(true);

                            clazz.getDeclaredMethod("acquireTask", long.class).setAccessible(true);

                            releaseMethod = clazz.getDeclaredMethod("releaseTask");
                            releaseMethod.setAccessible(true);

                            isHeldMethod = clazz.getDeclaredMethod("isHeld");
                            isHeldMethod.setAccessible(true);
                        } catch (Exception e) {
                            Logger2.log(TAG_BASEDOWNLOAD, "init ActivityManager.LongTask failed ");
                        }
                        Logger2.log(TAG_BASEDOWNLOAD, "LongTask acquireLongTask()");
                        try {
                            // The long task is acquired only if not already held. Any failure
                            // here, including a lookup above that left these fields unset, is
                            // caught and logged, and true is still returned.
                            if (!(Boolean) isHeldMethod.invoke(longTask)) {
                                acquireMethod.invoke(longTask);
                                Logger2.log(TAG_BASEDOWNLOAD,
                                        "LongTask acquireLongTask() acquireTask.invoke(longTask);");
                            }

                        } catch (Exception e) {
                            Logger2.log(TAG_BASEDOWNLOAD, "dd: acquireLongTask failed");
                        }
                        return true;
                    }
                    // A .patch target that already has the full size is deleted instead of being
                    // reported complete, and the method returns true as in the missing-file case.
                    if (targetFile.getName().endsWith(".patch")) {
                        AppFileManagerHolder.pathManager.deleteFile(targetFile.getAbsolutePath());
                        Logger2.log(TAG_BASEDOWNLOAD, "patch file is exits,delete and go on");
                        return true;
                    }
                    //完整包存在，可以直接安装
                    onDownloadResult(new DownloadResult("0", 0));
                } else {
                    // Reached when the URL or the target file is null while the checker is active
                    // and the size is non-zero.
                    onDownloadResult(new DownloadResult("unknown error", 4));
                }
            }
        }
        downloading.set(false);
        return false;
    }

    /**
     * send a runnable to ui thread to tell onCompleted or Error
     */
    public final void onDownloadResult(DownloadResult downloadResult) {
        downloading.set(false);
        // The network listener is kept only for code 2, because the retry logic below may still be
        // waiting on it; every other code stops listening.
        if (2 != downloadResult.code) {
            unregisterNetworkListener();
        }
        switch (downloadResult.code) {
            case 5: // cancelled
                retryPending.set(false);
                // A cancel is reported as a failure with its code and message, and StopTask then
                // runs on the main thread.
                ModuleBridge.instance.getReportListener()
                        .report(downloadKey, appUpdateInfo, false,
                                String.valueOf(downloadResult.code), downloadResult.message, "");
                mainHandler.post(new StopTask(this));
                break;
            case 0: // completed
                if (appUpdateInfo != null) {
                    appUpdateInfo.requestTime = SystemClock.elapsedRealtime() - startTime;
                }
                if (targetFile != null) {
                    String targetPath = targetFile.getAbsolutePath();
                    // For a patch download, completion is reported with the APK path that
                    // pathManager gives for this downloadKey, not with the .patch file's own path.
                    if (targetPath != null && targetPath.endsWith(
                            ".patch")) {
                        String apkPath =
                                AppFileManagerHolder.pathManager.getApkPath(downloadKey);
                        boolean mNeedReconnect = retryPending.get();
                        // The last report argument is "0" when a retry was pending before
                        // completion and "1" otherwise.
                        ModuleBridge.instance.getReportListener()
                                .report(downloadKey, appUpdateInfo, true, "", "",
                                        mNeedReconnect ? "0" : "1");
                        mainHandler.post(new CompleteTask(this, apkPath));
                    } else {
                        boolean mNeedReconnect = retryPending.get();
                        ModuleBridge.instance.getReportListener()
                                .report(downloadKey, appUpdateInfo, true, "", "",
                                        mNeedReconnect ? "0" : "1");
                        mainHandler.post(new CompleteTask(this, targetPath));
                    }
                }
                retryPending.set(false);
                break;
            case 2: // network failure
                Logger2.log(TAG, "download network failed and retrytimes is " + networkRetryTimes);
                // Once wifi-triggered resumes reach 30, a network failure goes straight to the
                // error path and is not retried.
                if (wifiRetryTimes.get() >= 30) {
                    retryPending.set(false);
                    onDownloadError(downloadResult);
                    return;
                }
                int current = networkRetryTimes.get();
                // Example: failures at counts 0 to 4 are retried; the sixth failure (count 5) goes
                // to the waiting branch below or to an error.
                if (current < 5) {
                    //网络重试(最多5次)
                    int connected_type = NetworkUtils2.getNetworkType(ModuleBridge.instance.getContext());
                    Logger2.log(TAG, "continue download task type is " + connected_type
                            + "  isWifiWhenStartDownLoad()=" + wifiAtStart.get() + " isNeedWaitingToTry= "
                            + isNeedWaitingToTry);
                    // Waiting is chosen only when the download began on wifi, the current network
                    // is not wifi, and waiting retries are allowed; the download then waits for a
                    // connectivity callback or the RetryTask 6 seconds later.
                    if (wifiAtStart.get() && connected_type
                            != ConnectivityManager.TYPE_WIFI && isNeedWaitingToTry) {
                        Logger2.log(TAG, "continue download task isWifiWhenStartDownLoad() "
                                + "type == ConnectivityManager.TYPE_MOBILE");
                        //开始时为wifi、当前不是wifi,另起自动重连逻辑
                        if (isNeedWaitingToTry) {
                            if (netWorkChangeMonitor == null) {
                                netWorkChangeMonitor = new NetWorkChangeMonitor(this);
                            }
                            netWorkChangeMonitor.register(ModuleBridge.instance.getContext());
                        }
                        retryPending.set(true);
                        mainHandler.postDelayed(new RetryTask(this, downloadResult), 6000L);
                    } else {
                        retryPending.set(false);
                        Logger2.log(TAG, "continue download task");
                        // Bumps the count and calls run() on the current thread, so the retry
                        // happens synchronously inside this call.
                        networkRetryTimes.set(current + 1);
                        run();
                    }
                } else {
                    // After the five immediate re-runs, a task that allows waiting registers the
                    // monitor and schedules RetryTask without reporting an error; otherwise the
                    // failure is final.
                    if (isNeedWaitingToTry) {
                        //自动重连则不报告给服务端
                        if (isNeedWaitingToTry) {
                            if (netWorkChangeMonitor == null) {
                                netWorkChangeMonitor = new NetWorkChangeMonitor(this);
                            }
                            netWorkChangeMonitor.register(ModuleBridge.instance.getContext());
                        }
                        retryPending.set(true);
                        mainHandler.postDelayed(new RetryTask(this, downloadResult), 6000L);
                    } else {
                        onDownloadError(downloadResult);
                    }
                }
                break;
            default:
                retryPending.set(false);
                onDownloadError(downloadResult);
                break;
        }
    }


    /**
     * on wifi retry event when connect wifi
     */
    public final void onWifiRetry() {
        Logger2.log(TAG, "connect wifi and wifi retry times：" + wifiRetryTimes.get());

        // Only tasks that allow waiting retries react to wifi coming back.
        if (!isNeedWaitingToTry) {
            return;
        }
        int current = wifiRetryTimes.get();
        if (current < 30) {
            Logger2.log(TAG, "continue download");
            // Asks the checker to resume this downloadKey with the wifi flag true. The counter
            // caps how many resumes wifi callbacks can start.
            DownloadHolder.checker.resume(downloadKey, true);
            wifiRetryTimes.set(current + 1);
        } else {
            // At the cap, listening stops, and code 24 carrying the last errorMessage is routed
            // only if the checker says the download must stop.
            unregisterNetworkListener();
            if (DownloadHolder.checker.needStop(downloadKey)) {
                onDownloadResult(new DownloadResult("Exception:" + errorMessage,
                        24));
            }
        }
    }


    /**
     * 释放网络监听
     */
    public final void unregisterNetworkListener() {
        // The monitor is kept after unregistering; only its listener field is cleared, so a later
        // register call can attach a new listener.
        NetWorkChangeMonitor monitor = netWorkChangeMonitor;
        if (monitor == null) {
            return;
        }
        Context context = ModuleBridge.instance.getContext();
        if (context != null) {
            // Undoes whichever listener NetWorkChangeMonitor.register chose for this API level. If
            // the context is null, nothing is unregistered.
            if (DeviceUtils.isBelowLollipop()) {
                NetWorkChangeReceiver receiver = monitor.receiver;
                if (receiver != null) {
                    context.unregisterReceiver(receiver);
                    // receiver.owner is the monitor, so this clears the monitor's receiver field
                    // and lets register run again.
                    receiver.owner.receiver = null;
                }
            } else {
                NetworkCallback21 callback = monitor.networkCallback;
                if (callback != null) {
                    // NetworkCallback21.unregister also clears the monitor's networkCallback
                    // field, but only when it gets the ConnectivityManager.
                    callback.unregister(context);
                }
            }
            Logger2.log(TAG_NETWORK_CHANGE, "unregister NetWorkChangeUtils");
        }
    }


    /**
     * on mobile retry event when connect mobile
     */
    public final void onMobileRetry() {
        Logger2.log(TAG, "connect mobile and mobile retry times：" + mobileRetryTimes);
        if (!isNeedWaitingToTry) {
            return;
        }
        // Example: calls with counts 0, 1 and 2 resume the download with the wifi flag false. The
        // call at count 3 only reports code 25, and calls after that do neither because the count
        // keeps rising.
        if (mobileRetryTimes < 3) {
            DownloadHolder.checker.resume(downloadKey, false);
        }
        if (mobileRetryTimes == 3) {
            String message = "Exception:" + errorMessage;
            ModuleBridge.instance.getReportListener().report(downloadKey, appUpdateInfo, false,
                    String.valueOf(25), message,
                    "");
        }
        mobileRetryTimes = mobileRetryTimes + 1;
    }
}
