/*
 * Gates app-ops lookups on API level: from Android M on, checkOp notes a proxy op through
 * AppOpsManager without throwing, and toAppOp maps a permission to its op name.
 */
package com.baidu;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

public final class AppOpsHelper {
    public static int checkOp(Context context, String op, String packageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
        }
        // Below API 23 the check returns 1 and toAppOp returns null, without asking the system.
        return 1;
    }

    public static String toAppOp(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return AppOpsManager.permissionToOp(permission);
        }
        return null;
    }
}
