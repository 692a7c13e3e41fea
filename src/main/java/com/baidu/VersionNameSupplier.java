/*
 * Supplies the app's version name on each get. readValue looks up package info for the owner
 * application's own package with flags 0, and uses VersionUtil.VERSION_NAME when that lookup
 * returns null.
 */
package com.baidu;

import android.content.pm.PackageInfo;

public class VersionNameSupplier implements ValueProvider4<String> {
    public final ImeApplicationLifecycleOwner owner;
    public VersionNameSupplier(ImeApplicationLifecycleOwner owner) {
        this.owner = owner;
    }

    public String readValue() {
        PackageInfo pi = AppConfig3.getPackageInfo2(ImeApplicationLifecycleOwner.getApplicationOf(owner).getApplicationContext().getPackageName(), 0);
        return pi != null ? pi.versionName : VersionUtil.VERSION_NAME;
    }
    @Override
    public String get() {
        return this.readValue();
    }
}
