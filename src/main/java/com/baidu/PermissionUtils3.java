/*
 * Keeps track of whether the phone-state and external-storage-write permissions are granted, and
 * asks for them when they are not. allPermissionsGranted gets the app context from AppConfig3,
 * builds the list of missing permissions, and reports true when that list is null or empty.
 * requestPermissions asks for both permissions at once, and only when that check fails.
 */
package com.baidu;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils3 {
    public static boolean allPermissionsGranted() {
        AppMethodBeat.i(58868);
        List<String> lacks = PermissionUtils3.getMissingPermissions(AppConfig3.getAppContext());

        // A null list also counts as granted. That covers a missing context and releases below
        // Android M.
        if (lacks == null || lacks.size() == 0) {
            AppMethodBeat.o(58868);
            return true;
        } else {
            AppMethodBeat.o(58868);
            return false;
        }
    }

    /**
     * check which permissions are missing
     * @param context The context
     * @return null if the context is null or the system is below Android M, otherwise the missing permissions
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static List<String> getMissingPermissions(Context context) {
        AppMethodBeat.i(58873);
        if (context == null) {
            AppMethodBeat.o(58873);
            return null;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AppMethodBeat.o(58873);
            return null;
        }

        List<String> lacks = new ArrayList<>();
        // Each permission is checked on its own and added in this order, so the list holds zero,
        // one or two entries.
        if (!PermissionUtils4.isPermissionGrantedChecked(Manifest.permission.READ_PHONE_STATE)) {
            lacks.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!PermissionUtils4.isPermissionGrantedChecked(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            lacks.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        AppMethodBeat.o(58873);
        return lacks;
    }

    public static void requestPermissions(Activity activity) {
        AppMethodBeat.i(58882);
        if (!allPermissionsGranted()) {
            // Both permissions are asked for even when only one is missing. 0x0A is the request
            // code the activity gets back in its permission result callback.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x0A);
        }
        AppMethodBeat.o(58882);
    }
}
