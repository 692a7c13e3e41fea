/*
 * Detects Xiaomi MIUI devices and builds Intents that open the system screens where this app's
 * permissions are granted. The MIUI version name is read by running getprop in a child process and
 * cached in a static field. The isMiuiV5/V8/V9 checks compare that name after confirming the
 * brand, and getAppPermissionIntent uses them to choose a permission editor screen.
 * checkAppOpAllowed queries AppOpsManager.checkOp through reflection, and isPermissionGranted
 * relies on it for app op 24 on Xiaomi devices. getAppDetailsIntent targets the platform's app
 * details settings screen.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class MiuiUtils {
    /**
     * Set by each getprop read. The cache check uses TextUtils.isEmpty, so a null or empty value
     * does not count as cached and getprop runs again on the next call.
     */
    public static String cachedMiuiVersion;

    public static String getMiuiUiVersionName() {
        AppMethodBeat.i(147905);
        BufferedReader bufferedReader = null;
        if (!TextUtils.isEmpty(cachedMiuiVersion)) {
            String str = cachedMiuiVersion;
            AppMethodBeat.o(147905);
            return str;
        }
        String readLine;
        Process exec = null;
        try {
            // Only the first output line of the child process is kept. An IOException returns null
            // without caching, and the process is destroyed in finally on every path.
            exec = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name");
            bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()), 1024);
            readLine = bufferedReader.readLine();
            cachedMiuiVersion = readLine;
        } catch (IOException unused) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException unused2) {
                }
            }
            AppMethodBeat.o(147905);
            return null;
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException unused3) {
                }
            }
            AppMethodBeat.o(147905);
            throw th;
        } finally {
            if (exec != null) {
                exec.destroy();
            }
        }
        try {
            bufferedReader.close();
        } catch (IOException unused4) {
        }
        AppMethodBeat.o(147905);
        return readLine;
    }

    public static boolean isXiaomi() {
        AppMethodBeat.i(147907);
        // The case-insensitive match accepts any capitalization of the brand. Any other brand
        // makes every MIUI check false without spawning getprop.
        boolean equalsIgnoreCase = "Xiaomi".equalsIgnoreCase(Build.BRAND);
        AppMethodBeat.o(147907);
        return equalsIgnoreCase;
    }

    public static boolean isMiuiV8(Context context) {
        AppMethodBeat.i(147911);
        if (!isXiaomi()) {
            AppMethodBeat.o(147911);
            return false;
        }
        // With the literal on the left of equals, a null version name simply yields false.
        boolean equals = "V8".equals(getMiuiUiVersionName());
        AppMethodBeat.o(147911);
        return equals;
    }

    public static boolean isMiuiV9(Context context) {
        AppMethodBeat.i(147912);
        if (!isXiaomi()) {
            AppMethodBeat.o(147912);
            return false;
        }
        boolean equals = "V9".equals(getMiuiUiVersionName());
        AppMethodBeat.o(147912);
        return equals;
    }

    public static boolean isMiuiV5(Context context) {
        AppMethodBeat.i(147909);
        if (!isXiaomi()) {
            AppMethodBeat.o(147909);
            return false;
        }
        boolean equals = "V5".equals(getMiuiUiVersionName());
        AppMethodBeat.o(147909);
        return equals;
    }

    public static Intent getAppPermissionIntent(Context context, String str) {
        Intent intent;
        AppMethodBeat.i(147913);
        // V9 and V8 get an implicit intent carrying only the action, the DEFAULT category and a
        // fixed package name. V5 targets the editor in the settings package and passes the uid of
        // package str. Any other version, including an unreadable one, targets the security center
        // activity with this context's package name.
        if (!isMiuiV9(context) && !isMiuiV8(context)) {
            if (isMiuiV5(context)) {
                PackageInfo packageInfo2 = AppConfig3.getPackageInfo2(str, 0);
                intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.android.settings", "com.miui.securitycenter.permission.AppPermissionsEditor");
                intent.putExtra("extra_package_uid", packageInfo2.applicationInfo.uid);
            } else {
                intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                intent.putExtra("extra_pkgname", context.getPackageName());
            }
        } else {
            Intent intent2 = new Intent();
            intent2.setAction("miui.intent.action.APP_PERM_EDITOR");
            intent2.addCategory("android.intent.category.DEFAULT");
            intent2.putExtra("extra_pkgname", "com.baidu.input_vivo");
            intent = intent2;
        }
        AppMethodBeat.o(147913);
        return intent;
    }

    @TargetApi(19)
    public static boolean checkAppOpAllowed(Context context, int i) {
        AppMethodBeat.i(147906);
        // AppOpsManager only exists from API 19, so older releases report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            AppMethodBeat.o(147906);
            return false;
        }
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
        try {
            // checkOp(op, uid, package) is called reflectively with the calling uid and this
            // package. A result of 0, which is MODE_ALLOWED, means allowed; a null result, another
            // mode or any exception gives false.
            Object invokeMethod = ReflectUtil.invokeMethod(AppOpsManager.class, appOpsManager, "checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Integer.valueOf(i), Integer.valueOf(Binder.getCallingUid()), context.getPackageName());
            if (invokeMethod == null) {
                AppMethodBeat.o(147906);
                return false;
            }
            boolean z = ((Integer) invokeMethod).intValue() == 0;
            AppMethodBeat.o(147906);
            return z;
        } catch (Exception unused) {
            AppMethodBeat.o(147906);
            return false;
        }
    }

    /**
     * Non-Xiaomi devices always give false. API 19 and later ask the app op, and earlier releases
     * test a bit in ApplicationInfo.flags.
     */
    public static boolean isPermissionGranted(Context context) {
        AppMethodBeat.i(147908);
        if (!isXiaomi()) {
            AppMethodBeat.o(147908);
            return false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            boolean checkAppOpAllowed = checkAppOpAllowed(context, 24);
            AppMethodBeat.o(147908);
            return checkAppOpAllowed;
        } else {
            boolean z = (context.getApplicationInfo().flags & 134217728) != 0;
            AppMethodBeat.o(147908);
            return z;
        }
    }

    @TargetApi(9)
    public static Intent getAppDetailsIntent(Context context, String str) {
        String str2;
        AppMethodBeat.i(147914);
        Intent intent = null;
        // From API 9 the standard application details action is used with a package: URI for str.
        // Earlier releases open InstalledAppDetails directly, passing the package under "pkg" on
        // API 8 and under the longer key otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", str, null));
        } else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.FROYO) {
                str2 = "pkg";
            } else {
                str2 = "com.android.settings.ApplicationPkgName";
            }
            Intent intent2 = new Intent();
            intent2.setAction("android.intent.action.VIEW");
            intent2.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent2.putExtra(str2, str);
            intent = intent2;
        }
        AppMethodBeat.o(147914);
        return intent;
    }
}
