/*
 * Stand-in for the parcel of the maker's app store install service (com.vivo.appstore.installserver,
 * an AIDL of the app store, which cannot be had): the package to install.
 */
package com.vivo.appstore.installserver;

public class ApkInfo {
    private String apkPath;

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getApkPath() {
        return apkPath;
    }
}
