/*
 * Installs a downloaded apk through the app-store installer tool. install validates the request,
 * records the setup way and then runs checkAndInstall either inline or on the shared thread pool.
 * checkAndInstall verifies the file hash, reports progress through StateRegistry, copies the file
 * under external storage when needed and passes the path to the app-store tool. isPermitted
 * requires mounted external storage and a ready app store.
 */
package com.vivo.upgradelibrary.normal.upgrademode.install;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.normal.upgrademode.install.utils.AppStoreInstallTask;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.modulebridge.PathManager;
import com.vivo.upgradelibrary.common.modulebridge.StateRegistry;
import com.vivo.upgradelibrary.common.upgrademode.install.BaseInstall;
import com.vivo.upgradelibrary.common.upgrademode.install.InstallRequest;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.ExceptionLogger;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;
import com.vivo.upgradelibrary.utils.ThreadPool;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 应用商店辅助类
 */
public final class AppStoreInstall extends BaseInstall {

  public AppStoreInstall(Context context, AppUpdateInfo info) {
    super(context, info);
  }

  @Override
  public final boolean isPermitted() {
    AppMethodBeat.i(98655);
    boolean mounted;
    // Any exception while reading the storage state is logged and treated as not mounted, so the
    // mode is then not permitted.
    try {
      String state = Environment.getExternalStorageState();
      Logger2.log("PathManager", "ExternalStorageState: " + state);
      mounted = "mounted".equals(state);
    } catch (Exception e) {
      ExceptionLogger.logException("Exception:", e, "PathManager", e);
      mounted = false;
    }

    boolean permitted = mounted && BuildFlags.isAppStoreReady();
    AppMethodBeat.o(98655);
    return permitted;
  }

  @Override
  public final boolean isReady() {
    // Readiness depends only on the build flag, not on storage or the app store.
    return BuildFlags.supported;
  }

  @Override
  public final boolean install(InstallRequest request) {
    AppMethodBeat.i(98669);
    ThreadPoolExecutor executor = ThreadPool
      .getExecutor();
    boolean result = false;
    // A null or empty file path or package name returns false before anything is recorded.
    if (!TextUtils.isEmpty(request.filePath) && !TextUtils.isEmpty(request.pkgName)) {
      if (!this.canInstall()) {
        Logger2.log("AppStoreInstall", "can not use this mode!");
      } else {
        // The setup way is saved before the update-info check, so it is recorded even when the
        // call then returns false because update info is missing.
        this.saveSetupWayAndNotify("2", request);
        if (this.appUpdateInfo != null) {
          // Without an executor the check runs on the calling thread and its result is returned;
          // with one, true only means the check was queued, and the real outcome is not returned
          // to the caller.
          if (executor == null) {
            result = checkAndInstall(request);
          } else {
            executor.execute(new CheckInstallRunnable(this, request));
            result = true;
          }
        }
      }
    }
    AppMethodBeat.o(98669);
    return result;
  }

  public final boolean checkAndInstall(InstallRequest task) {
    AppMethodBeat.i(98684);
    PathManager pathManager = AppFileManagerHolder.pathManager;
    // 校验文件md5，成功时返回文件路径
    String path = PathManager.computeVerifyHash(this.appUpdateInfo, task.filePath);
    // A null path means verification failed; a non-null value is the path to install from.
    if (path != null) {
      AtomicBoolean state = StateRegistry.initialized;
      // 通知文件校验成功
      StateRegistry.INSTANCE.setInstallPercent(80, this.pkgName);
      // 升级文件不在外部存储目录下时，拷贝至外部存储的/Download/upgrade/目录
      if ((TextUtils.isEmpty(path) || !path
        .startsWith(PathManager.getExternalStoragePath()))
        && PathManager.isExternalWritable()) {
        File source = new File(path);
        File target = new File(
          PathManager.getExternalStoragePath() + "/Download/upgrade/"
            + this.appUpdateInfo.filename);
        PathManager.copyFile(source, target);
        path = target.getAbsolutePath();
      }

      // 执行静默安装
      boolean initialized = AppStoreInstallTask.hasAppStoreTool;
      AppStoreInstallTask helper = AppStoreInstallTask.instance;
      // With no installer on the app-store helper, false is returned even though the file passed
      // verification.
      boolean installed = helper.installer != null
        && helper.installer.bindAppStore(path, true);
      AppMethodBeat.o(98684);
      return installed;
    } else {
      Logger2.log("AppStoreInstall", "checkMd5 error before install");
      // 校验文件失败，删除该文件
      pathManager.deleteFile(task.filePath);
      AtomicBoolean state = StateRegistry.initialized;
      // 通知文件校验失败
      StateRegistry.INSTANCE.setInstallPercent(90, this.pkgName);
      AppMethodBeat.o(98684);
      return false;
    }
  }
}
