/*
 * Shared base for installers that verify a downloaded APK, install it and report the outcome.
 * Subclasses supply install and may narrow the isPermitted, isReady and isSupported gates that
 * canInstall combines. SilentInstall first calls saveSetupWayAndNotify, which records the setup
 * way for the host app, reports it and posts InstallStartTask to the main thread. It then calls
 * doInstall, which checks the file hash, installs through SilentInstallUtils or a shell "pm
 * install", maps the result to an integer code and reports failures.
 */
package com.vivo.upgradelibrary.common.upgrademode.install;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.upgradelibrary.ExceptionLogger;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.modulebridge.PathManager;
import com.vivo.upgradelibrary.common.modulebridge.AppInfoBridge;
import com.vivo.upgradelibrary.common.modulebridge.AppPackageInfo;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.StateRegistry;
import com.vivo.upgradelibrary.common.sharedpreference.SharedPreferenceHolder;
import com.vivo.upgradelibrary.common.upgrademode.install.silenttiming.MyPackageInstallReceiver;
import com.vivo.upgradelibrary.common.upgrademode.install.utils.SilentInstallUtils;
import com.vivo.upgradelibrary.common.utils.ApkVerifyUtils;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

import java.io.File;

public abstract class BaseInstall implements Installer {
    public final AppUpdateInfo appUpdateInfo;
    public final Context context;
    public final Handler mainHandler;
    public final boolean isSelfPackage;
    public final String pkgName;

    /**
     * pkgName comes from the update info when that info names a package. A null info or an empty
     * name falls back to the host package, so isSelfPackage is true whenever the target is the
     * host itself.
     */
    public BaseInstall(Context context, AppUpdateInfo info) {
        this.context = context;
        this.appUpdateInfo = info;
        mainHandler = new Handler(Looper.getMainLooper());
        pkgName = (info != null && !TextUtils.isEmpty(info.getPkgName()))
                ? info.getPkgName()
                : AppInfoBridge.INSTANCE.getPackageName();
        isSelfPackage = AppInfoBridge.INSTANCE.getPackageName().equals(pkgName);
    }

    /**
     * Save the setup way and version info locally, then report the setup way
     */
    public final void saveSetupWayAndNotify(String type, InstallRequest r) {
        // Preferences are written only when the request targets the host package. For other
        // packages this step is skipped and the method goes straight to reporting. setupWayKey
        // receives the running app's version code and newVersionKey receives the update's vercode,
        // so both the old and the expected version are on record.
        AppPackageInfo packageInfo = AppInfoBridge.INSTANCE;

        AppUpdateInfo info = appUpdateInfo;

        if (packageInfo.getPackageName().equals(r.pkgName)) {//获取当前包名进行比较
            try {
                SharedPreferences.Editor editor = SharedPreferenceHolder.manager.preferences.edit();
                editor.putString("vivo_upgrade_setup_way", type);
                // Without update info, only the setup way and the current version are stored.
                // Level, original level and setup time keep their old values.
                if (info != null) {
                    editor.putInt(r.newVersionKey, info.vercode);
                    editor.putInt("vivo_upgrade_level", info.level);
                    editor.putInt("vivo_upgrade_origin_level", info.originalLevel);
                    editor.remove("vivo_upgrade_setup_time");
                    editor.putLong("vivo_upgrade_setup_time", System.currentTimeMillis());
                }
                editor.putInt(r.setupWayKey, (int) packageInfo.getVersionCode());
                // commit writes synchronously, before the report and the start callback below.
                editor.commit();
            } catch (Exception e) {//若进行本地保存出错，则不影响进行安装
                ExceptionLogger.logException("Exception:", e, "ExtendUtils", e);
            }
        }

        // Reporting and the start callback happen for every package, not only the host. The
        // callback is posted rather than called, so it runs on the main thread, separately from
        // this call.
        ModuleBridge.instance.getReportListener().report(appUpdateInfo, type, r);

        mainHandler.post(new InstallStartTask());
    }

    /**
     * Returns true only when the hash check passes and the install gives result code 1.
     * computeVerifyHash returns the path to install, or null when verification fails. On null, the
     * file at r.filePath is deleted and false is returned, with only a log line and no failure
     * report. Progress moves to 80 once verification passes.
     */
    public final boolean doInstall(InstallRequest r) {
        PathManager appFilePathManager = AppFileManagerHolder.pathManager;
        String filePath = PathManager.computeVerifyHash(appUpdateInfo, r.filePath);
        if (filePath != null) {
            StateRegistry.INSTANCE.setInstallPercent(80, pkgName);

            // When the request asks for it, MyPackageInstallReceiver is set to the enabled state
            // before installing. DONT_KILL_APP keeps the running process alive through that
            // change. Any PackageManager error is ignored and the install carries on.
            if (r.enableReceiver) {
                Context context = this.context;
                if (context != null) {
                    ComponentName componentName = new ComponentName(context, MyPackageInstallReceiver.class);
                    PackageManager pm = context.getPackageManager();
                    try {
                        int state = pm.getComponentEnabledSetting(componentName);
                        // 1:已启用
                        if (1 != state) {
                            pm.setComponentEnabledSetting(componentName,
                                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                    PackageManager.DONT_KILL_APP);
                            Logger2.debug("ExtendUtils", "enable MyPackageInstallReceiver");
                        }
                    } catch (Exception e) {
                    }
                }
            }


            int result;
            // From Android P, the install goes through SilentInstallUtils with the host's package
            // name, and its return value is used directly as the result code. Older releases take
            // the shell path below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                result = SilentInstallUtils.installSilently(context, filePath, context.getPackageName(), r.checkSafety);
            } else if (filePath.length() == 0) {
                result = -3;
            } else if (r.checkSafety && !ApkVerifyUtils.isApkSafe(context, filePath)) {
                Logger2.info("Upgrade.PackageUtils", "installSilent apk is not safe!!");
                result = -2;
            } else {
                File file = new File(filePath);
                if (file.length() > 0L && file.exists() && file.isFile()) {
                    CommandResult commandResult = ShellUtils.execPmInstall(context, filePath);
                    String successMsg = commandResult.successMsg;
                    // Success is judged from the standard output text, not the exit code. Either
                    // "Success" or "success" anywhere in that text counts.
                    if (successMsg != null && (successMsg.contains("Success") || commandResult.successMsg.contains("success"))) {
                        result = 1;
                    } else {
                        Logger2.debug("Upgrade.PackageUtils", "commandResult = " + commandResult);
                        Logger2.warn("Upgrade.PackageUtils", "installSilent successMsg:" + commandResult.successMsg
                                + ", ErrorMsg:" + commandResult.errorMsg);
                        // map the pm error message to an install error code
                        String errorMsg = commandResult.errorMsg;
                        // Reasons are tested in this order and the first substring match decides.
                        // For example, "Failure [INSTALL_FAILED_OLDER_SDK]" yields -12. A null
                        // message, or one that names no listed reason, yields -1000000.
                        if (errorMsg == null) {
                            result = -1000000;
                        } else if (errorMsg.contains("INSTALL_FAILED_ALREADY_EXISTS")) {
                            result = -1;
                        } else if (errorMsg.contains("INSTALL_FAILED_INVALID_APK")) {
                            result = -2;
                        } else if (errorMsg.contains("INSTALL_FAILED_INVALID_URI")) {
                            result = -3;
                        } else if (errorMsg.contains("INSTALL_FAILED_INSUFFICIENT_STORAGE")) {
                            result = -4;
                        } else if (errorMsg.contains("INSTALL_FAILED_DUPLICATE_PACKAGE")) {
                            result = -5;
                        } else if (errorMsg.contains("INSTALL_FAILED_NO_SHARED_USER")) {
                            result = -6;
                        } else if (errorMsg.contains("INSTALL_FAILED_UPDATE_INCOMPATIBLE")) {
                            result = -7;
                        } else if (errorMsg.contains("INSTALL_FAILED_SHARED_USER_INCOMPATIBLE")) {
                            result = -8;
                        } else if (errorMsg.contains("INSTALL_FAILED_MISSING_SHARED_LIBRARY")) {
                            result = -9;
                        } else if (errorMsg.contains("INSTALL_FAILED_REPLACE_COULDNT_DELETE")) {
                            result = -10;
                        } else if (errorMsg.contains("INSTALL_FAILED_DEXOPT")) {
                            result = -11;
                        } else if (errorMsg.contains("INSTALL_FAILED_OLDER_SDK")) {
                            result = -12;
                        } else if (errorMsg.contains("INSTALL_FAILED_CONFLICTING_PROVIDER")) {
                            result = -13;
                        } else if (errorMsg.contains("INSTALL_FAILED_NEWER_SDK")) {
                            result = -14;
                        } else if (errorMsg.contains("INSTALL_FAILED_TEST_ONLY")) {
                            result = -15;
                        } else if (errorMsg.contains("INSTALL_FAILED_CPU_ABI_INCOMPATIBLE")) {
                            result = -16;
                        } else if (errorMsg.contains("INSTALL_FAILED_MISSING_FEATURE")) {
                            result = -17;
                        } else if (errorMsg.contains("INSTALL_FAILED_CONTAINER_ERROR")) {
                            result = -18;
                        } else if (errorMsg.contains("INSTALL_FAILED_INVALID_INSTALL_LOCATION")) {
                            result = -19;
                        } else if (errorMsg.contains("INSTALL_FAILED_MEDIA_UNAVAILABLE")) {
                            result = -20;
                        } else if (errorMsg.contains("INSTALL_FAILED_VERIFICATION_TIMEOUT")) {
                            result = -21;
                        } else if (errorMsg.contains("INSTALL_FAILED_VERIFICATION_FAILURE")) {
                            result = -22;
                        } else if (errorMsg.contains("INSTALL_FAILED_PACKAGE_CHANGED")) {
                            result = -23;
                        } else if (errorMsg.contains("INSTALL_FAILED_UID_CHANGED")) {
                            result = -24;
                        } else if (errorMsg.contains("INSTALL_PARSE_FAILED_NOT_APK")) {
                            result = -100;
                        } else if (errorMsg.contains("INSTALL_PARSE_FAILED_BAD_MANIFEST")) {
                            result = -101;
                        } else if (errorMsg.contains("INSTALL_PARSE_FAILED_UNEXPECTED_EXCEPTION")) {
                            result = -102;
                        } else if (errorMsg.contains("INSTALL_PARSE_FAILED_NO_CERTIFICATES")) {
                            result = -103;
                        } else if (errorMsg.contains("INSTALL_PARSE_FAILED_INCONSISTENT_CERTIFICATES")) {
                            result = -104;
                        } else if (errorMsg.contains("INSTALL_PARSE_FAILED_CERTIFICATE_ENCODING")) {
                            result = -105;
                        } else if (errorMsg.contains("INSTALL_PARSE_FAILED_BAD_PACKAGE_NAME")) {
                            result = -106;
                        } else if (errorMsg.contains("INSTALL_PARSE_FAILED_BAD_SHARED_USER_ID")) {
                            result = -107;
                        } else if (errorMsg.contains("INSTALL_PARSE_FAILED_MANIFEST_MALFORMED")) {
                            result = -108;
                        } else if (errorMsg.contains("INSTALL_PARSE_FAILED_MANIFEST_EMPTY")) {
                            result = -109;
                        } else if (errorMsg.contains("INSTALL_FAILED_INTERNAL_ERROR")) {
                            result = -110;
                        } else {
                            result = -1000000;
                        }
                    }
                } else {
                    result = -3;
                }
            }

            Logger2.info("BaseInstall", "silent result:" + result);
            //失败上报
            if (1 != result) {
                BuildFlags.clearInstallCache(context);
                AppUpdateInfo info = appUpdateInfo;
                ModuleBridge.instance.getReportListener().report(info, String.valueOf(result));
                return false;
            }
            return true;
        } else {
            Logger2.info("BaseInstall", "checkMd5 error before install");
            appFilePathManager.deleteFile(r.filePath);
        }
        return false;
    }

    /**
     * The gates are checked in this order, and evaluation stops at the first false. The base
     * versions all return true, so only subclass overrides can refuse.
     */
    public final boolean canInstall() {
        return isPermitted() && isReady() && isSupported();
    }

    /**
     * Builds a request for the host package with the default preference keys, safety checking on
     * and the receiver step off. It then hands the request to the subclass's install and returns
     * that result.
     */
    public final boolean installWithDefaults(String path) {
        InstallRequest installRequest = new InstallRequest();
        installRequest.filePath = path;
        installRequest.status = -1;
        installRequest.checkSafety = true;
        installRequest.setupWayKey = "vivo_upgrade_pref_version_code";
        installRequest.newVersionKey = "vivo_upgrade_new_version_code";
        installRequest.pkgName = AppInfoBridge.INSTANCE.getPackageName();
        installRequest.enableReceiver = false;
        return install(installRequest);
    }

    /**
     * Default gate that always allows; subclasses override it to block an install mode.
     */
    public boolean isReady() {
        return true;
    }

    public boolean isPermitted() {
        return true;
    }

    public boolean isSupported() {
        return true;
    }
}
