package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PermissionUtils2 {
    /**
     * Whether the Android Runtime Permission is supported by current device.
     * @return true runtime permission is supported.
     */
    public static boolean isRuntimePermissionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Request runtime permission.
     */
    public static void requestPermissions(Activity activity,
                                          String[] permissions,
                                          int requestCode) {
        AppMethodBeat.i(37652);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        AppMethodBeat.o(37652);
    }

    /**
     * Whether the permission is granted
     *
     * @param context context
     * @param permission permission name
     *
     * @return permission granted
     */
    public static boolean hasPermission(Context context,
                                        String permission) {
        AppMethodBeat.i(37664);
        // Below Android M, permissions are granted at install time, so this always returns true
        // there.
        if (!isRuntimePermissionSupported()) {
            AppMethodBeat.o(37664);
            return true;
        }

        boolean ret =
                ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED;
        AppMethodBeat.o(37664);
        return ret;
    }

    /**
     * Go to app setting.
     *
     * @param context context
     */
    public static void openAppSettings(Context context) {
        AppMethodBeat.i(37675);
        Intent intent = new Intent();
        // This action opens the details page of the package named in the "package:" URI.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Needed because the context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        AppMethodBeat.o(37675);
    }

    /**
     * Checks that permissions can be asked of this context: there is one, and the package
     * manager answers for its package (with the permissions it requests).
     *
     * @throws PackageManager.NameNotFoundException when the package manager does not know the
     *         context's package
     * @throws IllegalStateException without a context
     */
    public static void verify(Context context) throws PackageManager.NameNotFoundException {
        if (context == null) {
            throw new IllegalStateException("no context to check permissions with");
        }
        context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
    }
}
