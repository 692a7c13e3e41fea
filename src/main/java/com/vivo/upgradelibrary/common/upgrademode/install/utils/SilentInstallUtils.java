package com.vivo.upgradelibrary.common.upgrademode.install.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.os.Build;

import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.utils.ApkVerifyUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Installs a package without the user through the platform's PackageInstaller session (the host
 * must hold INSTALL_PACKAGES): the session's result comes back to SilentInstallReceiver, which
 * releases the waiting call. Returns 1 on success, the PackageManager's INSTALL_* code style
 * otherwise (-2 unsafe apk, -3 missing file, -110 no answer in time).
 */
public final class SilentInstallUtils {
    public static final Object lock = new Object();
    private static final String ACTION = "com.vivo.upgradelibrary.SILENT_INSTALL_RESULT";
    private static SilentInstallReceiver receiver;

    private SilentInstallUtils() {
    }

    public static int installSilently(Context context, String apkPath, String installerPackage, boolean checkSafety) {
        File file = new File(apkPath);
        if (!file.isFile() || file.length() == 0) {
            return -3;
        }
        if (checkSafety && !ApkVerifyUtils.isApkSafe(context, apkPath)) {
            return -2;
        }
        PackageInstaller installer = context.getPackageManager().getPackageInstaller();
        String packageName = null;
        android.content.pm.PackageInfo archive = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (archive != null) {
            packageName = archive.packageName;
        }
        InstallResult result = new InstallResult();
        CountDownLatch latch = new CountDownLatch(1);
        SilentInstallReceiver installReceiver = register(context);
        synchronized (lock) {
            HashMap callbacks = (HashMap) installReceiver.pendingInstalls.get(packageName);
            if (callbacks == null) {
                callbacks = new HashMap();
                installReceiver.pendingInstalls.put(packageName, callbacks);
            }
            callbacks.put(apkPath, new InstallWaiter(result, latch));
        }
        try {
            PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(
                    PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            params.setInstallerPackageName(installerPackage);
            int sessionId = installer.createSession(params);
            try (PackageInstaller.Session session = installer.openSession(sessionId);
                 InputStream in = new FileInputStream(file);
                 OutputStream out = session.openWrite("base.apk", 0, file.length())) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                session.fsync(out);
                out.close();
                Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
                int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
                session.commit(PendingIntent.getBroadcast(context, sessionId, intent, flags).getIntentSender());
            }
            if (!latch.await(120, TimeUnit.SECONDS)) {
                return -110;
            }
            return result.stateCode == PackageInstaller.STATUS_SUCCESS ? 1 : result.stateCode;
        } catch (Exception e) {
            Logger2.error("SlientInstallUtils", "install " + apkPath + " failed: " + e);
            return -110;
        } finally {
            synchronized (lock) {
                installReceiver.removeCallback(packageName, apkPath);
            }
        }
    }

    private static synchronized SilentInstallReceiver register(Context context) {
        if (receiver == null) {
            receiver = new SilentInstallReceiver();
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                app.registerReceiver(receiver, new IntentFilter(ACTION), Context.RECEIVER_NOT_EXPORTED);
            } else {
                app.registerReceiver(receiver, new IntentFilter(ACTION));
            }
        }
        return receiver;
    }
}
