/*
 * Launches the system package installer for an apk on disk. buildInstallIntent checks the file,
 * optionally runs the apk safety check, and attaches either a FileProvider content uri or a plain
 * file uri. installNormal and installIgnoreUnknown both build on it. installNormal first tries the
 * transparent install activity on system builds set to ignore unknown sources, then starts the
 * intent as a new activity. installIgnoreUnknown starts the intent for a result, with extras that
 * mark the source as known. getAppStoreVersion separately reads another installed package's
 * version code and falls back to -1.
 */
package com.vivo.upgradelibrary.common.upgrademode.install.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.vivo.upgradelibrary.ExceptionLogger;
import com.vivo.upgradelibrary.UpgradeConfig;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.utils.ApkVerifyUtils;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.SdkUtils;
import com.vivo.upgradelibrary.common.utils.SystemUtils;
import com.vivo.upgradelibrary.upmode.appdialog.TransparentActivity;
import androidx.core.content.FileProvider;

import java.io.File;

public abstract class InstallUtil {
    /**
     * Builds the VIEW intent that hands the apk to the package installer.
     * Returns null if the file is missing or empty, or fails the safety check.
     */
    public static Intent buildInstallIntent(Context context, String apkPath, boolean checkSafe,
                                            boolean forceFileUri) {
        File file = new File(apkPath);
        // A missing, non-regular or zero-length file, or a null context, gives null before the
        // safety check is run.
        if (file.exists() && file.isFile() && file.length() > 0 && context != null) {
            if (!checkSafe || ApkVerifyUtils.isApkSafe(context, apkPath)) {
                Uri fromFile;
                Intent intent = new Intent("android.intent.action.VIEW");
                // On Nougat and later a content uri under the authority "<own package>.upgrade" is
                // used unless forceFileUri is set; earlier releases always get a file uri.
                if (SdkUtils.isNougatOrLater() && !forceFileUri) {
                    try {
                        fromFile = FileProvider.getUriForFile(context, context.getPackageName() + ".upgrade", file);
                    } catch (Exception e) {
                        Logger2.debug("Upgrade.PackageUtils", "FileProvider.getUriForFile error, manual construct uri");
                        fromFile = Uri.parse("content://" + context.getPackageName() + ".upgrade" + AppFileManagerHolder.pathManager.getApkUriPath() + context.getPackageName() + ".apk");
                    }
                    intent.addFlags(1);
                } else {
                    if (forceFileUri) {
                        boolean systemApp = BuildFlags.isSystemApp;
                        // Allow a file:// uri to be passed to the installer
                        try {
                            // The method is reached by reflection. If the lookup or call throws,
                            // the exception is only logged and a file uri is still returned.
                            Class.forName("android.os.StrictMode").getMethod("disableDeathOnFileUriExposure")
                                    .invoke(null);
                        } catch (Exception e) {
                            ExceptionLogger.logException("Exception:", e, "ExtendUtils", e);
                        }
                    }
                    fromFile = Uri.fromFile(file);
                }
                Logger2.debug("Upgrade.PackageUtils", "Uri: " + fromFile);
                intent.setDataAndType(fromFile, "application/vnd.android.package-archive");
                intent.putExtra("installDir", true);
                return intent;
            }
            Logger2.debug("Upgrade.PackageUtils", "apk is not safe !");
            return null;
        }
        return null;
    }

    public static boolean installNormal(Context context, String apkPath, boolean checkSafe, boolean forceFileUri) {
        // With checkSafe set, the apk is checked here and then again inside buildInstallIntent.
        if (!checkSafe || ApkVerifyUtils.isApkSafe(context, apkPath)) {
            // If the transparent activity cannot be started, control falls through to the ordinary
            // installer intent below.
            if (BuildFlags.isSystemApp && UpgradeConfig.installIgnoreUnknown) {
                Logger2.debug("Upgrade.PackageUtils", "installNormal : InstallIgnoreUnknown");
                if (TransparentActivity.startInstallActivity(context, apkPath)) {
                    Logger2.debug("Upgrade.PackageUtils", "installNormal : InstallIgnoreUnknown success");
                    return true;
                }
                Logger2.debug("Upgrade.PackageUtils", "installNormal : InstallIgnoreUnknown failed");
            }
            Logger2.debug("Upgrade.PackageUtils", "install normal");
            Intent buildInstallIntent = buildInstallIntent(context, apkPath, checkSafe, forceFileUri);
            // Null means the file was missing, empty or failed the safety check, so no installer
            // is launched.
            if (buildInstallIntent == null) {
                return false;
            }
            try {
                buildInstallIntent.addFlags(268435456);
                buildInstallIntent.addFlags(64);
                BuildFlags.startActivity(context, buildInstallIntent);
            } catch (Exception e) {
                Logger2.error("Upgrade.PackageUtils", "install normal failed:" + e);
            }
            return true;
        }
        Logger2.debug("Upgrade.PackageUtils", "installNormal : apk is not safe !!");
        return false;
    }

    public static void installIgnoreUnknown(Activity activity, String apkPath) {
        Logger2.info("Upgrade.PackageUtils", "install ignore unknown source");
        // The safety check is always requested here. A file uri is forced when the module bridge's
        // context runs under a system uid.
        Intent buildInstallIntent = buildInstallIntent(activity, apkPath, true,
                SystemUtils.isSystemUid(ModuleBridge.instance.getContext()));
        if (buildInstallIntent != null) {
            buildInstallIntent.putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true);
            buildInstallIntent.putExtra("android.intent.extra.RETURN_RESULT", true);
            // The installer package name extra is added only when the activity's application info
            // is available.
            if (!(activity == null || activity.getApplicationInfo() == null)) {
                buildInstallIntent.putExtra("android.intent.extra.INSTALLER_PACKAGE_NAME", activity.getApplicationInfo().packageName);
            }
            // The installer's outcome returns through the activity's onActivityResult with request
            // code 1.
            activity.startActivityForResult(buildInstallIntent, 1);
        }
    }

    public static int getAppStoreVersion(Context context) {
        int versionCode;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.evmerel.appstore", 16384);
            versionCode = packageInfo.versionCode;
            Logger2.debug("Upgrade.PackageUtils", "version" + versionCode + ",versionName " + packageInfo.versionName);
        } catch (Exception e2) {
            ExceptionLogger.logException("Exception:", e2, "Upgrade.PackageUtils", e2);
            versionCode = -1;
        }
        return versionCode;
    }
}
