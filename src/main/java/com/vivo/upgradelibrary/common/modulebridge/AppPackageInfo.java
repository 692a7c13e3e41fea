/*
 * Wraps a PackageInfo and reads its version code and package name, giving 0 or an empty name while
 * the packageInfo field is still null.
 */
package com.vivo.upgradelibrary.common.modulebridge;

import android.content.pm.PackageInfo;
import android.os.Build;

public final class AppPackageInfo {
    public PackageInfo packageInfo;

    public final long getVersionCode() {
        if (this.packageInfo == null) {
            return 0L;
        }
        // From Android P the long version code also carries the major version; older releases only
        // expose the int versionCode field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return this.packageInfo.getLongVersionCode();
        }
        return this.packageInfo.versionCode;
    }

    public final String getPackageName() {
        if (this.packageInfo == null) {
            return "";
        }
        return this.packageInfo.packageName;
    }
}
