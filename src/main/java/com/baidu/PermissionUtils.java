package com.baidu;

import android.content.Context;

public final class PermissionUtils {
    public static int checkSelfPermission(Context context, String str) {
        return checkAppOpPermission(context, str, android.os.Process.myPid(), android.os.Process.myUid(), context.getPackageName());
    }

    /**
     * Returns 0 when granted, -1 when the permission check denies, and -2 when the app op is not
     * allowed. Permissions without an app op pass after the first check.
     */
    public static int checkAppOpPermission(Context context, String str, int i, int i2, String str2) {
        if (context.checkPermission(str, i, i2) == -1) {
            return -1;
        }
        String appOp = AppOpsHelper.toAppOp(str);
        if (appOp == null) {
            return 0;
        }
        // A null package falls back to the first package of the uid. A uid with no packages yields
        // -1.
        if (str2 == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(i2);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            str2 = packagesForUid[0];
        }
        return AppOpsHelper.checkOp(context, appOp, str2) != 0 ? -2 : 0;
    }

    // ---- checks for the app itself ----

    /** Whether the app holds the permission (and its app op allows it). */
    public static boolean isGranted(String permission) {
        Context context = AppConfig3.getApplication();
        return context != null && checkSelfPermission(context, permission) == 0;
    }

    /** The same check; a failing check (no context, unknown permission) counts as not granted. */
    public static boolean isPermissionGrantedChecked(String permission) {
        try {
            return isGranted(permission);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean isAudioGranted() {
        return isGranted(android.Manifest.permission.RECORD_AUDIO);
    }

    /** Whether the app may read and write shared files. */
    public static boolean canAccessFiles() {
        return isGranted(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                && isGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
