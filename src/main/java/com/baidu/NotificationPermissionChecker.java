/*
 * Tells whether the app may post notifications. On API 24 and later, NotificationManager answers
 * directly. On API 19 to 23, the app-ops notification check is called through reflection. Below
 * 19, or when any reflective step fails, the answer is true.
 */
package com.baidu;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;

public final class NotificationPermissionChecker {
    public final Context context;
    public final NotificationManager notificationManager;

    static {
        new HashSet<>();
    }

    public NotificationPermissionChecker(Context context) {
        this.context = context;
        // "notification" is the value of Context.NOTIFICATION_SERVICE.
        this.notificationManager = (NotificationManager) this.context.getSystemService("notification");
    }

    public static NotificationPermissionChecker create(Context context) {
        return new NotificationPermissionChecker(context);
    }

    public boolean areNotificationsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return this.notificationManager.areNotificationsEnabled();
        }
        boolean z = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOpsManager = (AppOpsManager) this.context.getSystemService("appops");
            ApplicationInfo applicationInfo = this.context.getApplicationInfo();
            String packageName = this.context.getApplicationContext().getPackageName();
            int i = applicationInfo.uid;
            try {
                Class<?> cls = Class.forName(AppOpsManager.class.getName());
                // Mode 0 is AppOpsManager.MODE_ALLOWED. Any other mode, such as MODE_IGNORED (1),
                // makes the result false.
                if (((Integer) cls.getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class}).invoke(appOpsManager, new Object[]{Integer.valueOf(((Integer) cls.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class)).intValue()), Integer.valueOf(i), packageName})).intValue() != 0) {
                    z = false;
                }
                return z;
            } catch (ClassNotFoundException | NoSuchFieldException | NoSuchMethodException | RuntimeException | IllegalAccessException | InvocationTargetException e) {
            }
        }
        // This line is reached below API 19 and after any reflective failure, so errors count as
        // notifications being enabled.
        return true;
    }

}
