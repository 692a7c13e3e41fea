/*
 * Wraps Android runtime-permission checks and requests for a fixed set of permission groups.
 * Checks run against the application context captured at construction. isLacksPermissions reports
 * whether any permission in a group is denied, and the checkPermisson overloads ask the system
 * only in that case, through the Activity or the Fragment, so the result reaches that component's
 * callback. hasPermission chooses its check by platform version and target SDK, and
 * startAppSettings opens this app's system details page.
 */
package com.baidu.simeji.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.PermissionUtils;

import java.util.Arrays;

public class PermissionsChecker {

    /**
     * Request codes are passed to the system request and handed back with its result. Codes 100 to
     * 106 are distinct, so callers can tell requests apart.
     */
    public static final int REQUEST_CODE_ASK_ALL_PERMISSON = 100;
    public static final int REQUEST_CODE_ASK_CONTACTS_PERMISSON = 101;
    public static final int REQUEST_CODE_ASK_CAMERA_PERMISSON = 102;
    public static final int REQUEST_CODE_ASK_AUDIO_PERMISSON = 103;
    public static final int REQUEST_CODE_ASK_PHONE_PERMISSON = 104;
    public static final int REQUEST_CODE_ASK_EXTERNAL_STORAGE_PERMISSON = 105;
    public static final int REQUEST_CODE_ASK_CAMERA_AUDIO_EXTERNAL_PERMISSON = 106;
    public static final int REQUEST_CODE_ASK_PERMISSON_DO_NOTHING = 0;

    public static final String[] CONTACTS_PERMISSIONS = {
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_CONTACTS};
    public static final String[] AUDIO_PERMISSIONS = {Manifest.permission.RECORD_AUDIO};
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    public static final String[] PHONE_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};
    public static final String[] EXTERNAL_STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String PACKAGE_URL_SCHEME = "package:"; // 方案

    public final Context mContext;

    public PermissionsChecker(Context context) {
        AppMethodBeat.i(46581);
        // Keeps only the application context, so a null context throws here, and later checks use
        // the application context rather than the caller's Activity.
        mContext = context.getApplicationContext();
        AppMethodBeat.o(46581);
    }

    /**
     * Joins arrays in order, so lengths 1, 1, 1 and 2 give a 5-element result. Arrays.copyOf
     * copies first and keeps its runtime array type, then each rest array is copied at the running
     * offset. A null array throws.
     */
    public static <T> T[] concatAll(T[] first, T[]... rest) {
        AppMethodBeat.i(46654);
        int totalLength = first.length;
        for (T[] array : rest) {
            totalLength += array.length;
        }
        T[] result = Arrays.copyOf(first, totalLength);
        int offset = first.length;
        for (T[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        AppMethodBeat.o(46654);
        return result;
    }

    // 判定权限是否已允许
    private boolean isLacksPermission(String permission) {
        AppMethodBeat.i(46599);
        // Only an explicit PERMISSION_DENIED counts as lacking.
        boolean lacksPermission = ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED;
        AppMethodBeat.o(46599);
        return lacksPermission;
    }

    public void checkAllPermisson(Activity activity) {
        AppMethodBeat.i(46626);
        if (activity == null) {
            AppMethodBeat.o(46626);
            return;
        }
        // Storage, phone, audio and contacts give five permissions, and all five are requested
        // together if any one is denied.
        String[] permissions = concatAll(EXTERNAL_STORAGE_PERMISSIONS, PHONE_PERMISSIONS, AUDIO_PERMISSIONS, CONTACTS_PERMISSIONS);
        checkPermisson(activity, permissions, REQUEST_CODE_ASK_ALL_PERMISSON);
        AppMethodBeat.o(46626);
    }

    public void checkPermisson(Activity activity, String[] permissions, int requestCode) {
        AppMethodBeat.i(46607);
        if (activity == null) {
            AppMethodBeat.o(46607);
            return;
        }
        if (permissions == null) {
            AppMethodBeat.o(46607);
            return;
        }
        boolean lacksPermission = isLacksPermissions(permissions);
        // 判断是否要请求权限
        if (lacksPermission) {
            // The grant result arrives in the Activity's onRequestPermissionsResult with this
            // requestCode.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
        AppMethodBeat.o(46607);
    }

    /**
     * @return true（已授权） false（无权限）
     */
    public boolean hasPermission(Context context, String permission) {
        AppMethodBeat.i(46671);
        int targeSdkVersion = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            // The target SDK decides which check applies below. If the package lookup fails, the
            // method reports no permission.
            targeSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            AppMethodBeat.o(46671);
            return false;
        }

        boolean result = false;

        // Before Android 6.0, install-time grants apply, so any permission counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 6.0才用动态权限
            result = true;
        } else if (targeSdkVersion >= 23) {
            result = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            // Apps targeting an SDK below 23 are checked through PermissionUtils instead of
            // ContextCompat.
            result = PermissionUtils.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        AppMethodBeat.o(46671);
        return result;
    }

    // 判定权限组是否已允许(有一个拒绝即拒绝)
    public boolean isLacksPermissions(String... permissions) {
        AppMethodBeat.i(46591);
        // A null or empty group lacks nothing, so checkPermisson makes no request for it.
        if (permissions == null || permissions.length == 0) {
            AppMethodBeat.o(46591);
            return false;
        }

        for (String permission : permissions) {
            // lacksPermission为true则获取权限
            if (isLacksPermission(permission)) {
                AppMethodBeat.o(46591);
                return true;
            }
        }
        AppMethodBeat.o(46591);
        return false;
    }

    public void startAppSettings() {
        AppMethodBeat.i(46637);
        if (mContext == null) {
            AppMethodBeat.o(46637);
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The stored context is the application context rather than an Activity, so starting an
        // activity from it needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // For example, a package named a.b gives the URI package:a.b, which selects this app's
        // details screen.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + mContext.getPackageName()));
        mContext.startActivity(intent);
        AppMethodBeat.o(46637);
    }

    public void checkPermisson(Fragment fragment, String[] permissions, int requestCode) {
        AppMethodBeat.i(46617);
        if (fragment == null) {
            AppMethodBeat.o(46617);
            return;
        }
        if (permissions == null) {
            AppMethodBeat.o(46617);
            return;
        }

        // A fragment detached from its Activity makes no request.
        Activity activity = fragment.getActivity();
        if (activity == null) {
            AppMethodBeat.o(46617);
            return;
        }
        boolean lacksPermission = isLacksPermissions(permissions);
        // 判断是否要请求权限
        if (lacksPermission) {
            // Requesting through the Fragment routes the result to the Fragment's own
            // onRequestPermissionsResult.
            fragment.requestPermissions(permissions, requestCode);
        }
        AppMethodBeat.o(46617);
    }
}
