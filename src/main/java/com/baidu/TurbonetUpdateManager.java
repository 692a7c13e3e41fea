/*
 * Manages a native turbonet library end to end. It fetches update info, downloads and verifies a
 * zip, unpacks and checks the .so, and records installed versions. It also switches speech config
 * to the library, and kills the process when a newer build is installed while turbonet is in use.
 * A process-wide singleton holds two things: a TurbonetCache, which is a list of update entries
 * persisted as JSON in preferences and kept newest first, and libDir, which prepareLibDir creates
 * under the app files directory. The usual flow is checkUpdate, then handleUpdateResponse on its
 * result, which calls downloadAndInstall. enable later runs EnableTask on the io executor, and
 * restartIfPending acts on the pendingRestart flag that a successful install may set.
 */
package com.baidu;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import android.os.Build;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input.network.bean.TurbonetUpdateInfoBean;
import com.baidu.input.ime.voicerecognize.network.retrofit.VoiceNetWrapper;
import com.baidu.input.spdownload.store.DownloadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * turbonet so管理类，包括so的更新、校验、启用和重启管理功能
 */
public class TurbonetUpdateManager {

    /**
     * Started on the io executor by enable(). running is true only while run() executes, so
     * enable() can refuse to start a second task. When the provider is unavailable, run() relies
     * on libDir having been set by prepareLibDir, which enable() calls first.
     */
    public class EnableTask implements Runnable {

        public boolean running = false;

        public boolean isRunning() {
            return running;
        }

        @Override
        public void run() {
            AppMethodBeat.i(18704);
            this.running = true;
            try {
                Logger.log("Voice-Turbonet", "start to enable turbonet, delete old files");

                File libFile;
                // A library supplied by the turbonet provider takes priority. Otherwise the file
                // unpacked into libDir is used, after deleting the names in OLD_FILES, which is
                // initialized as an empty array.
                if (VoiceGlobal.getInstance().getTurbonetProvider().isAvailable()) {
                    String path = VoiceGlobal.getInstance().getTurbonetProvider().getLibraryPath("libturbonet.so");
                    libFile = new File(path);
                } else {
                    for (String oldFile : OLD_FILES) {
                        File old = new File(libDir, oldFile);
                        if (old.exists()) {
                            old.delete();
                        }
                    }
                    libFile = new File(libDir, "libturbonet.so");
                }
                // Switches speech config only when the file exists and turbonet is not yet in use,
                // so the failure log also covers the already-in-use case.
                if (libFile.exists() && !SpeechConfig.getInstance().isUseTurbonet()) {
                    Logger.log("Voice-Turbonet", "start enable turbonet successfully");
                    SpeechConfig.getInstance().setLibraryPath(libFile.getAbsolutePath());
                    SpeechConfig.getInstance().setUseTurbonet(true);
                } else {
                    Logger.log("Voice-Turbonet", "start enable turbonet failed, so file to exist.");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log("Voice-Turbonet", "start to enable turbonet failed with exeception:" + e.getMessage());
            } finally {
                // Reset in finally so that an exception cannot leave the task marked running and
                // block later enable() calls.
                this.running = false;
                AppMethodBeat.o(18704);
            }
        }
    }

    /**
     * In-memory list of installed update entries, mirrored as JSON in preferences under
     * pref_key_turbonet_so_info. It is kept sorted by version code, newest first, so index 0 is
     * the current entry.
     */
    public static class TurbonetCache {

        public ArrayList<TurbonetUpdateInfoBean> infos;

        public TurbonetCache() {
            AppMethodBeat.i(37611);
            infos = loadInfos();
            AppPrefs.defaultLog.getLong("pref_key_turbonet_so_time_stamp", 0L);
            sortInfos();
            AppMethodBeat.o(37611);
        }

        public final ArrayList<TurbonetUpdateInfoBean> loadInfos() {
            AppMethodBeat.i(37617);
            String json = AppPrefs.defaultLog.getString("pref_key_turbonet_so_info", "");
            // No stored JSON, as after clear(), yields an empty list rather than null, so callers
            // can call isEmpty directly.
            if (TextUtils.isEmpty(json)) {
                ArrayList<TurbonetUpdateInfoBean> result = new ArrayList<>(1);
                AppMethodBeat.o(37617);
                return result;
            }
            ArrayList<TurbonetUpdateInfoBean> result = (ArrayList<TurbonetUpdateInfoBean>) new Gson().fromJson(
                    json,
                    new TypeToken<List<TurbonetUpdateInfoBean>>() {
                    }.getType());
            AppMethodBeat.o(37617);
            return result;
        }

        public final void sortInfos() {
            AppMethodBeat.i(37624);
            // Sorts in descending order: for entries with version codes 3 and 5, compare returns 5
            // - 3 = 2, so the entry with 5 comes first.
            Collections.sort(infos, (lhs, rhs) -> {
                AppMethodBeat.i(37658);
                int result = rhs.getVersionCode() - lhs.getVersionCode();
                AppMethodBeat.o(37658);
                return result;
            });
            AppMethodBeat.o(37624);
        }

        public boolean isLatestReady() {
            AppMethodBeat.i(37646);
            // Ready requires three things: a stored entry, a newest entry stamped turbonet_3 by
            // addInfo, and the persisted flag. downloadAndInstall clears that flag before a
            // download and sets it only after the .so checks out.
            if (getInfos().isEmpty()) {
                AppMethodBeat.o(37646);
                return false;
            }
            // version check
            if (!"turbonet_3".equals(getInfos().get(0).getClientVersion())) {
                AppMethodBeat.o(37646);
                return false;
            }
            boolean isReady = AppPrefs.defaultLog.getBoolean("pref_key_turbonet_so_latest_ver_ready", false);
            AppMethodBeat.o(37646);
            return isReady;
        }

        /**
         * Resets the list in memory and all three preference keys. Writing an empty string makes
         * the next loadInfos return an empty list.
         */
        public void clear() {
            AppMethodBeat.i(37654);
            infos = new ArrayList<>();
            setLatestReady(false);
            setTimeStamp(0L);
            AppPrefs.defaultLog.putString("pref_key_turbonet_so_info", "").apply();
            AppMethodBeat.o(37654);
        }

        public ArrayList<TurbonetUpdateInfoBean> getInfos() {
            return infos;
        }

        /**
         * Stamps the entry turbonet_3 so that isLatestReady accepts it, then re-sorts and rewrites
         * the whole list. Adding the same version twice keeps both entries.
         */
        public void addInfo(TurbonetUpdateInfoBean info) {
            AppMethodBeat.i(37630);
            info.setClientVersion("turbonet_3");
            infos.add(info);
            sortInfos();
            AppPrefs.defaultLog.putString("pref_key_turbonet_so_info", new Gson().toJson(infos)).apply();
            AppMethodBeat.o(37630);
        }

        public void setTimeStamp(long time) {
            AppMethodBeat.i(37644);
            AppPrefs.defaultLog.putLong("pref_key_turbonet_so_time_stamp", time).apply();
            AppMethodBeat.o(37644);
        }

        public void setLatestReady(boolean isReady) {
            AppMethodBeat.i(37649);
            AppPrefs.defaultLog.putBoolean("pref_key_turbonet_so_latest_ver_ready", isReady).apply();
            AppMethodBeat.o(37649);
        }
    }

    /**
     * Set in the second static block. LIB_DIR_NAME is turbonet64 when IS_64BIT is true, else
     * turbonet.
     */
    public static final String[] OLD_FILES;
    public static final boolean IS_64BIT;
    public static final String LIB_DIR_NAME;

    public static TurbonetUpdateManager getInstance() {
        AppMethodBeat.i(33266);
        // Double-checked locking; because instance is volatile, a thread that reads it outside the
        // lock sees a fully built manager.
        if (instance == null) {
            synchronized (TurbonetUpdateManager.class) {
                if (instance == null) {
                    instance = new TurbonetUpdateManager();
                }
            }
        }
        TurbonetUpdateManager turbonetUpdateManager = instance;
        AppMethodBeat.o(33266);
        return turbonetUpdateManager;
    }

    public volatile static TurbonetUpdateManager instance;

    public EnableTask enableTask;
    public TurbonetCache cache;
    public boolean pendingRestart;
    public File libDir;

    /**
     * Loads the cache from preferences at construction time; libDir stays null until prepareLibDir
     * runs.
     */
    public TurbonetUpdateManager() {
        AppMethodBeat.i(33271);
        this.cache = new TurbonetCache();
        this.pendingRestart = false;
        AppMethodBeat.o(33271);
    }

    /**
     * Returns false when there is no application, when creating the directory fails, or when an
     * exception occurs. libDir is resolved only once, and later calls skip the file checks.
     */
    public final boolean prepareLibDir() {
        AppMethodBeat.i(33279);
        if (AppConfig3.getApplication() == null) {
            AppMethodBeat.o(33279);
            return false;
        }
        try {
            if (libDir == null) {
                // dir creation
                libDir = new File(AppConfig3.getApplication().getFilesDir(), LIB_DIR_NAME);
                if (!libDir.exists()) {
                    if (!libDir.mkdir()) {
                        AppMethodBeat.o(33279);
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            Logger5.log(e);
            AppMethodBeat.o(33279);
            return false;
        }
        AppMethodBeat.o(33279);
        return true;
    }

    public boolean isCacheReady() {
        AppMethodBeat.i(33389);
        boolean isReady = cache.isLatestReady();
        AppMethodBeat.o(33389);
        return isReady;
    }

    /**
     * 清除本地缓存的版本信息
     */
    public void clearCache() {
        AppMethodBeat.i(33397);
        if (cache == null) {
            AppMethodBeat.o(33397);
            return;
        }
        cache.clear();
        AppMethodBeat.o(33397);
    }

    /**
     * 如果turbonet已启用且新so已就绪等待重启，则结束当前进程
     */
    public void restartIfPending() {
        AppMethodBeat.i(33365);
        // pendingRestart is set only when an install completes while turbonet is already in use.
        if (SpeechConfig.getInstance().isUseTurbonet() && pendingRestart) {
            int myPid = android.os.Process.myPid();
            // 结束进程前先通知切面
            JoinPoint joinPoint = JoinPointFactory.makeJP(KILL_PROCESS_JOIN_POINT, this, null, Conversions.intObject(myPid));
            AppExitAspect.getInstance().beforeProcessKill(joinPoint);
            android.os.Process.killProcess(myPid);
        }
        AppMethodBeat.o(33365);
    }

    /**
     * 在目录可用、网络状态符合要求且未在升级时，按本地最新版本号请求更新信息
     *
     * @return 更新信息的{@link Observable3}对象，条件不满足时返回{@link Observable3#empty()}
     */
    public Observable<ResponseBean<TurbonetUpdateInfoBean>> checkUpdate() {
        AppMethodBeat.i(33290);
        // Requests an update only when AppConfig3.mode is 4, the directory is ready and no update
        // is running. With an empty cache, version 0 is sent.
        if (!prepareLibDir() || AppConfig3.mode != 4 || updating) {
            Observable<ResponseBean<TurbonetUpdateInfoBean>> result = Observable.empty();
            AppMethodBeat.o(33290);
            return result;
        }
        ArrayList<TurbonetUpdateInfoBean> infos = cache.getInfos();
        int localVer = 0;
        if (!infos.isEmpty()) {
            // Index 0 holds the highest version code because the cache is kept sorted in
            // descending order.
            localVer = infos.get(0).getVersionCode();
        }
        Observable<ResponseBean<TurbonetUpdateInfoBean>> result = VoiceNetWrapper.getInstance().getService()
                .fetchTurbonetUpdateInfo(localVer);
        AppMethodBeat.o(33290);
        return result;
    }

    /**
     * 是否正在处理升级
     */
    public boolean updating;

    /**
     * Static description of the Process.killProcess call site, passed to AppExitAspect just before
     * restartIfPending kills the process.
     */
    public static final JoinPoint.StaticPart KILL_PROCESS_JOIN_POINT;

    static {
            // The two static blocks run in textual order, so the AppMethodBeat pair numbered 33473
            // opened here is closed at the end of the second block.
            AppMethodBeat.i(33473);
            AppMethodBeat.i(33479);
            JoinPointFactory factory = new JoinPointFactory("TurbonetUpdateManager.java",
                              TurbonetUpdateManager.class);
            {
                KILL_PROCESS_JOIN_POINT = factory.createMethodId("method-call",
                                                                   factory.parseMethod("19",
                                                                                       "killProcess",
                                                                                       "android.os.Process",
                                                                                       "int",
                                                                                       "pid",
                                                                                       "",
                                                                                       "void"),
                                                                   375);
            }
            AppMethodBeat.o(33479);
    }

    static {
        OLD_FILES = new String[0];
        // True only when the environment allows arm64 and the device reports itself as 64-bit.
        // This picks both the directory name and the v8 entry in selectInfo.
        IS_64BIT = VoiceGlobal.getEnv().isArm64Allowed() && DeviceRomInfo.is64BitDevice();
        LIB_DIR_NAME = "turbonet" + (IS_64BIT ? "64" : "");
        AppMethodBeat.o(33473);
    }

    /**
     * 处理更新信息的响应并升级so。结果为true表示本地so已经就绪
     */
    public Single<Boolean> handleUpdateResponse(ResponseBean<TurbonetUpdateInfoBean> response) {
        AppMethodBeat.i(33307);
        // A response that arrives while an update is running is reported with status 34 and
        // answered with false, without touching any files.
        if (updating) {
            Logger.log("Voice-Turbonet", "process response of notification center, previous task is running，stop");
            ResourceStageReport.Builder report = new ResourceStageReport.Builder(13, (byte) 1);
            report.setStatus(34);
            StatReporter.report(report.build());
            Single<Boolean> result = Single.just(false);
            AppMethodBeat.o(33307);
            return result;
        }
        Logger.log("Voice-Turbonet", "process response of notification center, start to update");
        // start update
        updating = true;
        Single<Boolean> result = Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            AppMethodBeat.i(33427);
            // A non-zero server error clears the flag, emits false, and reports status 22 with
            // that error code.
            if (response.error != 0) {
                Logger.log("Voice-Turbonet", "process response of notification center failed, error: " + response.error);
                updating = false;
                emitter.onSuccess(false);
                //后台返回非0，上报处理
                ResourceStageReport.Builder report = new ResourceStageReport.Builder(13, (byte) 1);
                report.setStatus(22);
                report.setErrorCode(response.error);
                StatReporter.report(report.build());
                AppMethodBeat.o(33427);
                return;
            }
            // Id -1 is treated as nothing to download. The reported error code is always 0 here,
            // because non-zero errors returned above.
            if (response.data.getId() == -1) {
                Logger.log("Voice-Turbonet", "process response of notification center failed, error: data id -1");
                updating = false;
                //后台id返回-1，上报处理
                ResourceStageReport.Builder report = new ResourceStageReport.Builder(13, (byte) 1);
                report.setStatus(22);
                report.setErrorCode(response.error);
                StatReporter.report(report.build());

                ArrayList<TurbonetUpdateInfoBean> infos = cache.getInfos();
                TurbonetUpdateInfoBean current = null;
                if (infos != null && !infos.isEmpty()) {
                    current = infos.get(0);
                }
                // Emits true only if the newest cached entry's .so for this architecture is still
                // present with a matching name, size and MD5. Otherwise the cache is wiped.
                if (current == null
                        || !isSoValid(selectInfo(current))) {
                    // local valid check fail,so clear local cache
                    Logger.log("Voice-Turbonet", "local so NOT valid, clear cache");
                    clearCache();
                    emitter.onSuccess(false);
                } else {
                    Logger.log("Voice-Turbonet", "local so file is latest");
                    emitter.onSuccess(true);
                }
                AppMethodBeat.o(33427);
                return;
            }
            // download
            downloadAndInstall(response.data, response.version, (index, value) -> {
                AppMethodBeat.i(33431);
                emitter.onSuccess(value);
                AppMethodBeat.o(33431);
            });
            AppMethodBeat.o(33427);
        }).doOnError(throwable -> {
            this.updating = false;
        });
        AppMethodBeat.o(33307);
        return result;
    }

    /**
     * 在后台线程中启用本地的turbonet so文件
     */
    public void enable() {
        AppMethodBeat.i(33328);
        Logger.log("Voice-Turbonet", "start to enable turbonet");
        if (!prepareLibDir()) {
            Logger.log("Voice-Turbonet", "start to enable turbonet, imeServ not start or dir not created, stop");
            AppMethodBeat.o(33328);
            return;
        }

        // Already enabled, so there is nothing to switch.
        if (SpeechConfig.getInstance().isUseTurbonet()) {
            Logger.log("Voice-Turbonet", "start to enable turbonet, Turbonet is running, stop");
            AppMethodBeat.o(33328);
            return;
        }
        String deviceName = Build.MODEL;
        // 该机型不启用turbonet
        if (deviceName.equals("MI PAD 2")) {
            Logger.log("Voice-Turbonet", "start to enable turbonet, special device, stop");
            AppMethodBeat.o(33328);
            return;
        }
        if (enableTask != null && enableTask.isRunning()) {
            Logger.log("Voice-Turbonet", "start to enable turbonet, previous task is running, stop");
            AppMethodBeat.o(33328);
            return;
        }
        // Nothing to load when no update was ever installed and the provider offers no library.
        if (cache.getInfos().isEmpty() && !VoiceGlobal.getInstance().getTurbonetProvider().isAvailable()) {
            AppMethodBeat.o(33328);
            return;
        }
        enableTask = new EnableTask();
        ThreadPool2.ioExecutor().execute(enableTask);
        AppMethodBeat.o(33328);
    }

    /**
     * Picks v7 by default and v8 when IS_64BIT is true. The chosen entry supplies the zip URL, the
     * sizes, the MD5s and the .so name.
     */
    public final TurbonetUpdateInfoBean.TurbonetInfo selectInfo(TurbonetUpdateInfoBean info) {
        AppMethodBeat.i(33336);
        TurbonetUpdateInfoBean.TurbonetInfo selected = info.getV7();
        if (IS_64BIT) {
            selected = info.getV8();
        }
        AppMethodBeat.o(33336);
        return selected;
    }

    public final boolean isZipValid(TurbonetUpdateInfoBean.TurbonetInfo info) {
        AppMethodBeat.i(33373);
        File file = new File(libDir, "turbonet.zip");
        // Size is compared before hashing, so the MD5 is computed only for a file of the expected
        // length.
        boolean isValid = file.exists()
                && file.length() == info.getZipFileSize()
                && Md5Utils.getFileMd5(file).equalsIgnoreCase(info.getZipMd5());
        AppMethodBeat.o(33373);
        return isValid;
    }

    public final boolean isSoValid(TurbonetUpdateInfoBean.TurbonetInfo info) {
        AppMethodBeat.i(33385);
        // Looks for the file named by the entry inside libDir, so prepareLibDir must already have
        // set libDir.
        File file = new File(libDir, info.getSoName());
        boolean isValid = file.exists()
                && file.getName().equals(info.getSoName())
                && file.length() == info.getSoFileSize()
                && info.getSoMd5().equalsIgnoreCase(Md5Utils.getFileMd5(file));
        AppMethodBeat.o(33385);
        return isValid;
    }

    /**
     * Reports its outcome through callback with index 0, and clears updating on each finishing
     * path. stamp values of 0 or below are not stored.
     */
    public final void downloadAndInstall(
            TurbonetUpdateInfoBean raw,
            long stamp,
            IndexedConsumer<Boolean> callback) {
        AppMethodBeat.i(33348);
        // valid check
        if (isSoValid(selectInfo(raw))) {
            updating = false;
            callback.accept(0, true);
            //上报处理
            ResourceStageReport.Builder hasDownloadReport = new ResourceStageReport.Builder(13, (byte) 2);
            hasDownloadReport.setStatus(23);
            StatReporter.report(hasDownloadReport.build());

            AppMethodBeat.o(33348);
            return;
        }

        // Cleared before any file is touched, so isLatestReady stays false if the download or
        // either check fails.
        cache.setLatestReady(false);
        TurbonetUpdateInfoBean.TurbonetInfo info = selectInfo(raw);
        String path = new File(libDir, "turbonet.zip").getAbsolutePath();
        File zipFile = new File(path);
        // A leftover zip is removed so the download writes a fresh file at the path that
        // isZipValid later checks.
        if (zipFile.exists()) {
            zipFile.delete();
        }
        Logger.log("Voice-Turbonet",
                 "process response of notification center, start to download zip file");
        DownloadInfo.Builder builder = new DownloadInfo.Builder();
        builder.setUrl(info.getZipDownloadUrl());
        builder.setSavePath(path);
        DownloadInfo downloadInfo = builder.build();
        downloadInfo.start(new EmptyLifecycleListener() {
            @Override
            public void onComplete() {
                AppMethodBeat.i(6251);
                // Hashing, unzipping and checking are handed to the io executor rather than run
                // inside the listener callback.
                ThreadPool2.ioExecutor().submit(() -> {
                    AppMethodBeat.i(6291);
                    try {
                    Logger.log("Voice-Turbonet", "process response of notification center, download complete");
                    Logger.log("Voice-Turbonet", "process response of notification center, start to verify zip file");
                    ResourceStageReport.Builder report = new ResourceStageReport.Builder(13, (byte) 3);
                    if (isZipValid(selectInfo(raw))) {
                        // The old .so is deleted before unzipping, so the file checked afterwards
                        // can only have come from this zip.
                        File libSoFile = new File(libDir, selectInfo(raw).getSoName());
                        if (libSoFile.exists()) {
                            libSoFile.delete();
                        }
                        ZipExtractor2.unzip(new File(path), libDir);
                        Logger.log("Voice-Turbonet", "process response of notification center, start to verify so file");
                        if (isSoValid(selectInfo(raw))) {
                            Logger.log("Voice-Turbonet", "process response of notification center, so file is valid");
                            // Only a verified .so is recorded: the entry is added, marked ready,
                            // and its stamp saved when positive.
                            cache.addInfo(raw);
                            cache.setLatestReady(true);
                            if (stamp > 0) {
                                cache.setTimeStamp(stamp);
                            }
                            // With turbonet already in use, the install only marks a restart for
                            // restartIfPending.
                            if (SpeechConfig.getInstance().isUseTurbonet()) {
                                pendingRestart = true;
                            }

                            if (callback != null) {
                                callback.accept(0, true);
                            }
                            // Success is reported at stage 3 with the builder's default status;
                            // both failure branches set status 26 instead.
                            StatReporter.report(report.build());
                        } else {
                            Logger.log("Voice-Turbonet", "process response of notification center, so file is invalid");
                            callback.accept(0, false);
                            //上报so文件校验失败
                            report.setStatus(26);
                            StatReporter.report(report.build());
                        }
                    } else {
                        Logger.log("Voice-Turbonet", "process response of notification center, zip file is invalid");
                        callback.accept(0, false);
                        //上报zip文件校验失败
                        report.setStatus(26);
                        StatReporter.report(report.build());
                    }
                    } finally {
                        // Cleared in finally so that an exception during unzip or the checks still
                        // lets a later update start.
                        updating = false;
                    }
                    AppMethodBeat.o(6291);
                });
                AppMethodBeat.o(6251);
            }

            @Override
            public void onError(Exception e) {
                // On download failure, sends a stage 2 report with status 6, clears the flag, and
                // passes false to the callback.
                AppMethodBeat.i(6260);
                Logger.log("Voice-Turbonet",
                         "process response of notification center, download failed: " + e.getMessage());
                //下载失败
                ResourceStageReport.Builder report = new ResourceStageReport.Builder(13, (byte) 2);
                report.setStatus(6);
                StatReporter.report(report.build());
                updating = false;
                if (callback != null) {
                    callback.accept(0, false);
                }
                AppMethodBeat.o(6260);
            }

            @Override
            public void onProgress(long downloaded, long total) {
            }
        });
        AppMethodBeat.o(33348);
    }
}
