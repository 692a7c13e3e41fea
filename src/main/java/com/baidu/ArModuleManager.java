/*
 * Manages the downloadable AR emoji module: it fetches module info, downloads the zip, extracts it
 * into internal storage, verifies each library against a manifest and records flags and versions
 * in AppPrefs.defaultLog. Downloads start with fetchModuleInfo and then startModuleDownload, whose
 * listener from buildDownloadRequest either saves the version or clears the zip. After that,
 * extractModuleZip unpacks the zip and verifyAndRecordModule checks it, setting the copied flag
 * and so version that verifyModuleFiles, isRenderVersionCompatible and isModuleUsable read. The
 * static activeDownload allows at most one background download, and restartIfUpdateFinished ends
 * the process after a flagged update.
 */
package com.baidu;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;

public class ArModuleManager {
  /**
   * Join point describing the killProcess call, built in initTracePoints and handed to
   * AppExitAspect in restartIfUpdateFinished.
   */
  public static JoinPoint.StaticPart killProcessPoint;

  /**
   * Holds the running background download request, or null. startModuleDownload sets it by
   * compareAndSet, and that download's completion callback clears it.
   */
  public static final AtomicReference<DownloadManager3.DownloadRequest> activeDownload;

/** AR表情模块管理类 */

static {
    initTracePoints();
    activeDownload = new AtomicReference<>();
  }

  /**
   * 为 killProcess 调用生成切面连接点
   */
  public static void initTracePoints() {
    Factory factory = new Factory("ARModuleManager.java", ArModuleManager.class);
    // The signature describes android.os.Process.killProcess(int pid) returning void, so the
    // aspect can run its hook before the real call.
    killProcessPoint = factory
        .makeSJP("method-call", factory.makeMethodSig("19", "killProcess", "android.os.Process", "int", "pid", "", "void"), 592);
  }

  /**
   * 前台下载ar模块，可通过返回的任务取消
   */
  public static Pausable downloadAtFrontDesk(final ProgressListener progressListener,
      final Callback2<Boolean> callback) {
    Logger5.info("ARLOG", "ARModuleManager:downloadAtFrontDesk:");
    // Filled in once module info arrives, so stop() can reach the real download task even though
    // that task starts later.
    final AtomicReference<Pausable> downloadTaskRef = new AtomicReference<>(null);
    // Returned at once as the cancel handle. It stays active until stop() is called, whatever the
    // inner task does.
    final Pausable downloadTask = new Pausable() {
      public final AtomicBoolean stopped = new AtomicBoolean(false);

      @Override public boolean isActive() {
        return !stopped.get();
      }

      @Override public void stop() {
        stopped.set(true);
        Pausable task = downloadTaskRef.get();
        if (task != null) {
          task.stop();
        }
      }
    };
    // A foreground request passes zero for the time stamp and the local version. If stop() ran
    // before the info arrived, no download starts and the callback is never called.
    fetchModuleInfo(0, 0, moduleInfo -> {
      if (downloadTask.isActive()) {
        Pausable task = startModuleDownload(false, moduleInfo, progressListener,
            success -> {
              if (callback != null) {
                callback.onResult(success);
              }
            });
        downloadTaskRef.set(task);
        // Checking again after publishing the task covers a stop() that ran between the first
        // check and set(). That stop saw a null reference, so the task is stopped here instead.
        if (!downloadTask.isActive() && task != null) {
          task.stop();
        }
      }
    });
    return downloadTask;
  }

  /**
   * 压缩包版本号不为空且压缩包存在时返回 true，否则清除压缩包版本号
   */
  public static boolean hasValidModuleZip() {
    // Valid needs both a non-empty recorded zip version and the zip file at getModuleZipPath().
    boolean isValid = !TextUtils.isEmpty(AppPrefs.defaultLog.getString("armodule_zip_version", ""))
        && FileUtils8.exists4(getModuleZipPath());
    if (!isValid) {
      // Clearing the version keeps a missing zip from being treated as downloaded on later checks.
      AppPrefs.defaultLog.putString("armodule_zip_version", "").apply();
    }
    return isValid;
  }

  /**
   * ar表情是否可用
   */
  public static boolean isModuleUsable() {
    /* 如果未失败(未出现文件缺失、未拷贝)且so版本不低于最低兼容版本
     * 则只要加载过so 或者 压缩包不存在即可用
     */
    return !verifyModuleFiles() && isRenderVersionCompatible() && (hasLoadedRenderSo() || !hasModuleZip());
  }

  /**
   * 读取模块目录下的 info.txt 并解析
   *
   * @return 文件为空或解析失败时返回 null
   */
  public static ModuleManifest readModuleInfo() {
    // Reads info.txt from the module directory that extractModuleZip fills; an empty result yields
    // null.
    String str = FileUtils8.readFileAsString(new File(getModuleDir() + File.separator + "info.txt"));
    if (TextUtils.isEmpty(str)) {
      return null;
    }
    try {
      // Gson maps the JSON onto ModuleManifest. A JsonSyntaxException is caught below, so callers
      // see only null for malformed content.
      return new Gson().fromJson(str,
          new TypeToken<ModuleManifest>() {
          }.getType());
    } catch (JsonSyntaxException e) {
      if (DebugFlags2.isDebug) {
        Logger5.printStackTrace(e);
      }
      return null;
    }
  }

  /**
   * 检测模块文件是否缺失或未拷贝，文件缺失时重置合法标记
   *
   * @return 模块不可用时返回 true
   */
  public static boolean verifyModuleFiles() {
    // The flag is true only after verifyAndRecordModule has accepted the extracted files.
    boolean hasFailed = AppPrefs.defaultLog.getBoolean(
        "ar_module_has_copied", false);

    // The directory and all six libraries must exist; the && chain stops at the first missing one.
    boolean hasFiles =
        FileUtils8.exists4(getModuleDir()) &&
            FileUtils8.exists4(getModuleDir() + File.separator + "libface-jni.so") &&
            FileUtils8.exists4(getModuleDir() + File.separator + "libface_detector.so") &&
            FileUtils8.exists4(getModuleDir() + File.separator + "libar-emotion.so") &&
            FileUtils8.exists4(getModuleDir() + File.separator + "libimeffmpeg.so") &&
            FileUtils8.exists4(getModuleDir() + File.separator + "liblkwman.so") &&
            FileUtils8.exists4(getModuleDir() + File.separator + "libskyHandwriting-jni.so");

    if (!hasFiles) {
      // Missing files reset the copied flag and zero the local version and time stamp. A later
      // shouldCheckUpdate with a positive active time stamp then passes its time-stamp test.
      AppPrefs.defaultLog.putBoolean("ar_module_has_copied", false)
          .putLong("ar_module_local_version", 0)
          .putLong("ar_module_local_time_stamp", 0)
          .apply();
    }

    // Returns false only when the flag is set and every file exists. For example, a set flag with
    // one library missing gives true.
    return !(hasFailed && hasFiles);
  }

  /**
   * 当so升级完成后结束当前进程
   */
  public static void restartIfUpdateFinished() {
    // checkModuleUpdate's callback sets this flag after a successful background update while the
    // render so was already loaded.
    if (AppPrefs.defaultLog.getBoolean("ar_module_update_finished_to_restart", false)) {
      // Cleared before the kill so the next start does not end the process again.
      AppPrefs.defaultLog.putBoolean("ar_module_update_finished_to_restart", false).commit();
      final int id = android.os.Process.myPid();
      // Builds the join point by hand with the pid as its argument, so
      // AppExitAspect.beforeProcessKill runs before killProcess.
      final JoinPoint joinPoint = Factory.makeJP(killProcessPoint, null, null, Conversions.intObject(id));
      AppExitAspect.getInstance().beforeProcessKill(joinPoint);
      android.os.Process.killProcess(id);
    }
  }

  public static boolean hasEnteredMakeView() {
    return AppPrefs.defaultLog.getBoolean("has_enter_ar_make_view", false);
  }

  public static void clearMakeViewFlag() {
    AppPrefs.defaultLog.putBoolean("has_enter_ar_make_view", false)
        .apply();
  }

  public static boolean hasLoadedRenderSo() {
    return AppPrefs.defaultLog.getBoolean("has_load_arrender_so", false);
  }

  public static boolean isDownloading() {
    // True while a background download occupies activeDownload; foreground downloads are not
    // tracked here.
    return activeDownload.get() != null;
  }

  /**
   * 判断保存在本地的so版本是否不低于最低兼容版本
   */
  public static boolean isRenderVersionCompatible() {
    String version = AppPrefs.defaultLog.getString("libar_verified_so_version", "");
    Logger5.info("ARLOG", "ARModuleManager:isLowestCompatibleRenderVersion:4.0.0.0:" + version);
    return isVersionAtMost("4.0.0.0", version);
  }

  /**
   * 比较版本号，判断 version 是否不高于 lowest。若其中一个版本号为空或段数不同，返回 false
   *
   * @param version 需要比较的版本号
   * @param lowest 最低版本号
   */
  public static boolean isVersionAtMost(String version, String lowest) {
    if (TextUtils.isEmpty(version) || TextUtils.isEmpty(lowest)) {
      return false;
    }
    // Splits on literal dots. Each segment must parse as an int, or Integer.parseInt throws
    // NumberFormatException.
    String[] versionNumbers = version.split("\\.");
    String[] lowestNumbers = lowest.split("\\.");

    if (CollectionUtils2.isEmpty(versionNumbers) || CollectionUtils2.isEmpty(lowestNumbers)
        || versionNumbers.length != lowestNumbers.length) {
      return false;
    }

    for (int i = 0; i < versionNumbers.length; i++) {
      int value = Integer.parseInt(versionNumbers[i]);
      int compatible = Integer.parseInt(lowestNumbers[i]);
      if (value > compatible) {
        return false;
      } else if (value < compatible) {
        return true;
      }

    }

    // All segments equal counts as at most.
    return true;
  }

  /**
   * is module zip locally existed
   */
  public static boolean hasModuleZip() {
    return FileUtils8.exists4(getModuleZipPath());
  }

  /**
   * 返回内部存储中So文件存放目录
   */
  public static String getModuleDir() {
    return FilePathManager.getInstance().getInternalFilesPath("/ar_emoji_module/");
  }

  /**
   * 返回内部存储中压缩包存放路径
   */
  public static String getModuleZipPath() {
    return FilePathManager.getInstance().getInternalFilesPath("ar_emoji_module.zip");
  }

  /**
   * 清除本地压缩包版本号并删除压缩包
   */
  public static void clearZipVersion() {
    AppPrefs.defaultLog.putString("armodule_zip_version", "").apply();
    // Deleting the file as well keeps hasModuleZip from seeing a zip whose version was cleared.
    FileUtils8.forceDelete(getModuleZipPath());
  }

  /**
   * 获取最新模块信息，判断是否需要更新so
   *
   * @param activeStartTimeStamp 应用激活时间戳
   */
  public static void checkModuleUpdate(long activeStartTimeStamp) {
    // Runs only when shouldCheckUpdate passes, and sends the stored local version along with the
    // active time stamp.
    if (shouldCheckUpdate(activeStartTimeStamp)) {
      Logger5.info("ARLOG", "ARModuleManager:checkModuleUpdate:");
      fetchModuleInfo(activeStartTimeStamp,
          AppPrefs.defaultLog.getLong("ar_module_local_version", 0),
          // 更新后重启应用以加载新版
          moduleInfo -> startModuleDownload(true, moduleInfo, null, success -> {
            // A successful download while the old render so is loaded sets the restart and reload
            // flags with commit; restartIfUpdateFinished reads the restart flag.
            if (success && hasLoadedRenderSo()) {
              AppPrefs.defaultLog.putBoolean("ar_module_update_finished_to_restart", true)
                  .putBoolean("ar_module_update_finished_to_reload", true)
                  .commit();
            }
          }));
    }
  }

  /**
   * 是否应该检查模块更新：需要网络、本地时间戳早于激活时间戳、刷新状态后 lockState 为 3 时才更新
   *
   */
  public static boolean shouldCheckUpdate(long activeStartTimeStamp) {
    boolean shouldCheckUpdate = true;
    // No connection skips the check, and so does a local time stamp not older than
    // activeStartTimeStamp. For example, local 500 and active 400 gives false.
    if (!NetworkUtil.isNetworkConnected(AppConfig3.getApplication())) {
      shouldCheckUpdate = false;
    } else if (AppPrefs.defaultLog.getLong("ar_module_local_time_stamp", 0) >= activeStartTimeStamp) {
      shouldCheckUpdate = false;
    } else {
      // Network info is refreshed before lockState is read, and only the value 3 allows the check.
      NetworkUtil.updateNetworkInfo(AppConfig3.getApplication());
      if (AppConfig3.lockState != 3) {
        shouldCheckUpdate = false;
      }
    }
    return shouldCheckUpdate;
  }

  /**
   * 保存模块压缩包的版本号和时间戳
   *
   * @param info 模块的版本信息
   */
  public static void saveModuleVersion(ModuleInfo2 info) {
    // The stored update time stamp becomes the local time stamp that shouldCheckUpdate compares
    // with the active time.
    long timeStamp = AppPrefs.defaultLog.getLong("ar_module_update_time_stamp", 0);

    // The version is kept as a long for checkModuleUpdate and as a string for hasValidModuleZip.
    AppPrefs.defaultLog.putLong("ar_module_local_time_stamp", timeStamp)
        .putLong("ar_module_local_version", info.version)
        .putString("armodule_zip_version", String.valueOf(info.version))
        .apply();
  }

  public static void setRenderSoLoaded(boolean loaded) {
    AppPrefs.defaultLog.putBoolean("has_load_arrender_so", loaded).apply();
  }

  /**
   * 获取模块信息，包括下载地址、校验码、基础信息
   *
   * @param activeStartTimeStamp 应用激活时间
   * @param localVersion 本地模块版本
   */
  public static void fetchModuleInfo(long activeStartTimeStamp, long localVersion,
      final Callback2<ModuleInfo2> callback) {
    // The request runs on the IO executor. No observeOn is applied, so this chain does not switch
    // the callback to the main thread.
    EmotionApiHelper.getStickerModule(ArEngine.getVersion(), activeStartTimeStamp, localVersion)
        .subscribeOn(ThreadPools.getIoExecutor())
        .subscribe(new ResponseCallback2<ApiResponse5<ModuleInfo2>>() {

          @Override
          public void onSuc(ApiResponse5<ModuleInfo2> response) {
            ModuleInfo2 info = response.data;
            // Info without a file path or md5 is treated like a failure, so callers get null and
            // startModuleDownload reports false.
            if (TextUtils.isEmpty(info.filePath) || TextUtils.isEmpty(info.md5)) {
              callback.onResult(null);
            } else {
              callback.onResult(info);
            }
          }

          @Override
          public void onFail(int reason, String detail) {
            // Failures also reach the callback as null.
            callback.onResult(null);
          }
        });
  }

  public static Pausable resumeDownload(final ProgressListener progressListener,
      final Callback2<Boolean> callback) {
    // This joins the listener of the running background request, which still records the
    // version, cleans up and ends the background download first; progressListener and callback
    // must be non-null. It returns null when no background download is running.
    DownloadManager3.DownloadRequest request = activeDownload.get();
    if (request != null) {
      final DownloadManager3.DownloadListener backgroundListener = request.listener;
      request.setListener(new DownloadManager3.DownloadListener() {
        @Override public void onProgress(long received, long total, boolean done) {
          backgroundListener.onProgress(received, total, done);
          progressListener.onProgress(received, total, done);
        }

        @Override public void onFail(int reason, String message) {
          backgroundListener.onFail(reason, message);
          callback.onResult(false);
        }

        @Override public void onSuc(DownloadManager3.DownloadResult result) {
          backgroundListener.onSuc(result);
          callback.onResult(result.isSuccess());
        }
      });
      // The same request object is passed to DownloadManager3 again, and the Pausable it returns
      // is what the caller can stop.
      return DownloadManager3.getInstance().start(request);
    }
    return null;
  }

  /**
   * 下载模块压缩包
   *
   * @param isBackground 是否为后台下载，后台下载同一时间只允许一个；非后台下载时若本地压缩包校验通过则直接完成
   * @param moduleInfo 模块信息
   * @param progressListener 进度监听
   * @param callback 完成回调
   */
  public static Pausable startModuleDownload(boolean isBackground, ModuleInfo2 moduleInfo,
      ProgressListener progressListener, Callback2<Boolean> callback) {
    // A null info, which fetchModuleInfo gives on failure, reports false at once.
    if (moduleInfo == null) {
      callback.onResult(false);
      return null;
    }
    if (isBackground) {
      // If a background download is already recorded, nothing starts and null is returned without
      // calling callback.
      if (activeDownload.get() == null) {
        DownloadManager3.DownloadRequest request =
            buildDownloadRequest(moduleInfo, progressListener, success -> {
              // activeDownload is cleared after the callback so the next background update can
              // start.
              callback.onResult(success);
              activeDownload.set(null);
            });
        // compareAndSet settles a race between two callers that both saw null; the loser falls
        // through to return null.
        if (activeDownload.compareAndSet(null, request)) {
          return DownloadManager3.getInstance().start(request);
        }
      }
    } else {
      String destination = getModuleZipPath();
      // A local zip whose md5 matches moduleInfo.md5 is reused. The version is saved and the
      // callback reports true, with no download and a null handle.
      if (FileUtils8.exists4(destination)
          && moduleInfo.md5.equalsIgnoreCase(
          Md5Utils2.fileMd5(new File(destination)))) {
        saveModuleVersion(moduleInfo);
        callback.onResult(true);
        return null;
      }
      return DownloadManager3.getInstance().start(
          buildDownloadRequest(moduleInfo, progressListener, callback));
    }
    return null;
  }

  public static DownloadManager3.DownloadRequest buildDownloadRequest(ModuleInfo2 moduleInfo,
      ProgressListener progressListener, Callback2<Boolean> callback) {
    String destination = getModuleZipPath();
    // Targets the fixed zip path, replacing any existing file and checking the download against
    // moduleInfo.md5.
    DownloadManager3.DownloadRequest request = new DownloadManager3.DownloadRequest(moduleInfo.filePath);
    request.setMd5(moduleInfo.md5);
    request.setReplaceExisting(true);
    request.setCheckMd5(true);
    request.setTargetFile(new File(destination));
    request.setListener(new DownloadManager3.DownloadListener() {
      @Override public void onProgress(long received, long total, boolean done) {
        if (progressListener != null) {
          progressListener.onProgress(received, total, done);
        }
      }

      // Any failure logs, clears the recorded zip version, deletes the zip and reports false.
      @Override public void onFail(int reason, String message) {
        Logger5.error("ARLOG", "ARModuleManager:buildDownloadRequest:fail:" + message);
        Logger9.logError(1796, "update module error, detail: " + message);
        clearZipVersion();
        callback.onResult(false);
      }

      @Override public void onSuc(DownloadManager3.DownloadResult result) {
        // A finished but unsuccessful result goes through onFail so it gets the same cleanup.
        if (result.isSuccess()) {
          // Recording the version makes hasValidModuleZip true for this zip.
          recordModuleVersion(moduleInfo);
          callback.onResult(true);
        } else {
          onFail(-1, "download module error");
        }
      }
    });
    return request;
  }

  public static void recordModuleVersion(ModuleInfo2 moduleInfo) {
    saveModuleVersion(moduleInfo);
  }

  /**
   * 解压模块压缩包，完成后删除压缩包
   */
  public static boolean extractModuleZip() {
    // Clears the loaded flag before the libraries are replaced, so isModuleUsable no longer counts
    // an earlier load.
    setRenderSoLoaded(false);
    File input = new File(getModuleZipPath());
    File output = new File(getModuleDir());
    // The old module directory is deleted first so no files from an earlier version remain beside
    // the new ones.
    FileUtils8.forceDelete(output);
    // A missing zip or an unzip result of -1 counts as failure.
    boolean hasExtracted = input.exists() && ZipExtractor2.unzip(input, output) != -1;
    // The zip and its version are cleared whatever the outcome, so a failed extraction needs a new
    // download.
    clearZipVersion();
    return hasExtracted;
  }

  /**
   * 校验模块文件后，更新模块文件合法标记、【so】版本；校验失败时删除模块目录
   */
  public static boolean verifyAndRecordModule() {
    ModuleManifest moduleManifest = readModuleInfo();
    // Valid needs a parsed manifest, a non-empty AR so version and matching hashes for every
    // listed file.
    boolean isModuleValid = moduleManifest != null
        && !TextUtils.isEmpty(moduleManifest.getArSoVersion())
        && verifyFileHashes(moduleManifest);
    if (isModuleValid) {
      // These values feed verifyModuleFiles and isRenderVersionCompatible.
      AppPrefs.defaultLog.putBoolean("ar_module_has_copied", true)
          .putString("libar_verified_so_version", moduleManifest.getArSoVersion())
          .putString("libsky_write_so_version", moduleManifest.getSkyWriteSoVersion())
          .apply();
    } else {
      // On failure the extracted directory is removed and both so versions are emptied, so
      // isRenderVersionCompatible returns false.
      FileUtils8.forceDelete(getModuleDir());
      AppPrefs.defaultLog.putBoolean("ar_module_has_copied", false)
          .putString("libar_verified_so_version", "")
          .putString("libsky_write_so_version", "")
          .apply();
    }

    return isModuleValid;
  }

  /**
   * 验证文件 hash 校验码
   */
  public static boolean verifyFileHashes(ModuleManifest manifest) {
    if (manifest == null) {
      return false;
    }
    // Each key is a path relative to the module directory. Hashes are compared case-insensitively,
    // an empty or mismatched hash fails at once, and an empty map passes.
    for (Map.Entry<String, String> entry : manifest.getFileHashes().entrySet()) {
      String path = getModuleDir() + File.separator + entry.getKey();
      String hash = entry.getValue();

      if (TextUtils.isEmpty(hash) || !hash.equalsIgnoreCase(
          Md5Utils2.fileMd5(new File(path)))) {
        return false;
      }
    }
    return true;
  }
}
