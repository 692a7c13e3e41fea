/*
 * Answers a permission request without prompting the user. run checks each listed permission's
 * current grant status for the activity's package, then hands the results to the callback along
 * with the original request code.
 */
package com.baidu;

import androidx.core.app.ActivityCompat;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class PermissionResultRunnable implements Runnable {
    public final String[] permissions;
    public final Activity activity;
    public final ActivityCompat.OnRequestPermissionsResultCallback callback;
    public final int requestCode;

    public PermissionResultRunnable(String[] permissions, Activity activity, ActivityCompat.OnRequestPermissionsResultCallback callback, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        AppMethodBeat.i(128269);
        // results parallels permissions index for index, each entry PERMISSION_GRANTED (0) or
        // PERMISSION_DENIED (-1). An empty permissions array still triggers the callback, with
        // empty arrays.
        int[] results = new int[this.permissions.length];
        PackageManager packageManager = this.activity.getPackageManager();
        String packageName = this.activity.getPackageName();
        int length = this.permissions.length;
        for (int i = 0; i < length; i++) {
            results[i] = packageManager.checkPermission(this.permissions[i], packageName);
        }
        this.callback.onRequestPermissionsResult(this.requestCode, this.permissions, results);
        AppMethodBeat.o(128269);
    }
}
