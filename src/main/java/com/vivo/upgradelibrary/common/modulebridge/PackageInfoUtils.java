/*
 * Looks up the PackageInfo for a named package through the shared context's PackageManager at
 * construction and reports its version code, returning 0 when the lookup failed.
 */
package com.vivo.upgradelibrary.common.modulebridge;

import android.content.pm.PackageInfo;
import android.os.Build;

import com.vivo.upgradelibrary.ExceptionLogger;

public final class PackageInfoUtils {
    public PackageInfo packageInfo;

    public PackageInfoUtils(String packageName) {
        this.loadPackageInfo(packageName);
    }

    public final void loadPackageInfo(String packageName) {
        try {
            this.packageInfo = ModuleBridge.instance.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return;
        }
        catch (Exception exception) {
            // A missing package or unavailable context is logged and leaves packageInfo unchanged,
            // so null after a failed constructor lookup, which getVersionCode turns into 0.
            ExceptionLogger.logException("Exception:", exception, "PackageInfoUtils", exception);
            return;
        }
    }

    public final long getVersionCode() {
        if (this.packageInfo == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return this.packageInfo.getLongVersionCode();
        }
        return this.packageInfo.versionCode;
    }
}
