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
}
