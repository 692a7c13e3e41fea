/*
 * Offers one eagerly created instance whose getVersionName reads the version name of the context's
 * own package from the PackageManager.
 */
package com.baidu;

import android.content.Context;
import android.content.pm.PackageManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Description: version utils, reads the app's version name
 */
public class VersionUtils {

    public static VersionUtils instance;

    static {
        AppMethodBeat.i(26952);
        instance = new VersionUtils();
        AppMethodBeat.o(26952);
    }

    public static VersionUtils getInstance() {
        return instance;
    }

    public String getVersionName(Context context) {
        AppMethodBeat.i(26956);
        String versionName;
        try {
            String packageName = context.getPackageName();
            // GET_INSTRUMENTATION only adds instrumentation data; versionName is filled either way
            // and can be null if the package declares none.
            versionName = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_INSTRUMENTATION).versionName;
        } catch (Exception e) {
            // Any failure, such as a missing package, yields "0.0.0" rather than an exception.
            AppMethodBeat.o(26956);
            return "0.0.0";
        }
        AppMethodBeat.o(26956);
        return versionName;
    }
}
