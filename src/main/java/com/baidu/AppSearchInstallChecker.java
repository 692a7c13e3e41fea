/*
 * Static probes for the app search and IME packages. Two of them check whether an apk file exists
 * at a fixed path under the app's external or internal files directory, and one compares the
 * installed app search package's version code with a fixed threshold.
 */
package com.baidu;

import android.content.pm.PackageInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public class AppSearchInstallChecker {
    public static boolean hasAppSearchApk() {
        AppMethodBeat.i(149223);
        boolean exists = new File(FilePathManager.getInstance().getExternalFilesPath("/appsearch/") + "appsearch.apk").exists();
        AppMethodBeat.o(149223);
        return exists;
    }

    public static boolean isAppSearchUpToDate() {
        AppMethodBeat.i(149222);
        PackageInfo packageInfo = AppConfig3.getPackageInfo2("com.baidu.appsearch", 0);
        // A missing package maps to -1, so it never counts as up to date.
        boolean z = (packageInfo != null ? packageInfo.versionCode : -1) > 16782394;
        AppMethodBeat.o(149222);
        return z;
    }

    public static boolean hasImeApk() {
        AppMethodBeat.i(149221);
        boolean exists = new File(FilePathManager.getInstance().getInternalFilesPath("ime.apk")).exists();
        AppMethodBeat.o(149221);
        return exists;
    }
}
