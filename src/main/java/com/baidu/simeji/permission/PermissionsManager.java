/*
 * Provides a shared instance for simple permission checks, plus static helpers. One helper judges
 * whether the system permission dialog can still appear, and the other whether every result in a
 * permission callback was granted. checkPermission resolves a Fragment to its Activity, asks
 * PermissionsChecker.hasPermission about the first permission, and then calls the listener's
 * executeOk or executeDenied.
 */
package com.baidu.simeji.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CommomApplication;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;

public class PermissionsManager {

    public static final long OPEN_SETTING_DIALOG_DELAY_TIME = 1000L;
    public static final String PERMISSION_GROUP = "permissionGroup";

    public volatile static PermissionsManager sInstance;

    /**
     * Returns true when the preference at key is unset or false, or when the system says a
     * rationale should be shown for permissions[0]. It returns false only when the key records an
     * earlier request and no rationale is due. A RationaleActivity built around the application
     * context supplies the Activity argument.
     */
    public static boolean canShowSystemRequest(String[] permissions, String key) {
        AppMethodBeat.i(52352);
        boolean hasRequested = SimejiMultiProcessPreference.getBooleanPreference(CommomApplication.getInstance(), key, false);
        if (!hasRequested) {
            AppMethodBeat.o(52352);
            return true;
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(new RationaleActivity(CommomApplication.getInstance()), permissions[0])) {
            AppMethodBeat.o(52352);
            return true;
        }
        AppMethodBeat.o(52352);
        return false;
    }

    public static PermissionsManager getInstance() {
        AppMethodBeat.i(52323);
        if (sInstance == null) {
            synchronized (PermissionsManager.class) {
                if (sInstance == null) {
                    sInstance = new PermissionsManager();
                }
            }
        }
        PermissionsManager permissionsManager = sInstance;
        AppMethodBeat.o(52323);
        return permissionsManager;
    }

    /**
     * PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so {0, 0} gives true and {0, -1} gives
     * false. A null or empty array counts as not granted.
     */
    public static boolean isGranted(int... results) {
        if (results == null || results.length == 0) {
            return false;
        }
        for (int result : results) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    public void checkPermission(Fragment fragment, PermissionGranteListener listener, String[] permissions) {
        AppMethodBeat.i(52329);
        if (fragment == null) {
            AppMethodBeat.o(52329);
            return;
        }
        // getActivity is null for a detached fragment, and the Context overload turns that into a
        // silent return.
        checkPermission(fragment.getActivity(), listener, permissions);
        AppMethodBeat.o(52329);
    }

    public void checkPermission(Context context, PermissionGranteListener listener, String[] permissions) {
        AppMethodBeat.i(52335);
        if (context == null) {
            AppMethodBeat.o(52335);
            return;
        }
        if (permissions == null) {
            AppMethodBeat.o(52335);
            return;
        }

        // Only permissions[0] is checked, so the array must hold at least one entry and the
        // listener must not be null.
        PermissionsChecker checker = new PermissionsChecker(context);
        boolean accessExternalStoragePermission = checker.hasPermission(context, permissions[0]);
        if (accessExternalStoragePermission) {
            listener.executeOk();
        } else {
            listener.executeDenied();
        }
        AppMethodBeat.o(52335);
    }

}
