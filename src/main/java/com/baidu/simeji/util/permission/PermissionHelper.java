/*
 * Answers whether the app holds runtime permissions and opens screens where the user can grant
 * them. hasPermission picks a check by device API level and the app's target SDK, and
 * hasPermissions and requestPermission build on it. requestPermission reports the outcome to a
 * listener right away and never prompts the user. isGranted judges an array of grant results.
 * gotoSetting opens this app's system details page, and showMultiPermissionSettingDelay later
 * launches a caller-given activity on the UI thread, passing it the combined camera, audio and
 * storage group.
 */
package com.baidu.simeji.util.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.baidu.ColorResolver;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.PermissionUtils;
import com.baidu.simeji.common.startup.StartManager;
import com.baidu.simeji.util.HandlerUtils;

public class PermissionHelper {
    /**
     * Intent extra key under which showMultiPermissionSettingDelay passes the requested permission
     * array.
     */
    public static final String PERMISSION_GROUP = "permission_group";
    public static final String[] CAMERA_PERMISSION = 
            {Manifest.permission.CAMERA};
    public static final String[] AUDIO_PERMISSION   =
            {Manifest.permission.RECORD_AUDIO};
    public static final String[] EXTERNAL_STORAGE_PERMISSION   =
            {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] CAMERA_AND_STORAGE_PERMISSION =
            {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] CAMERA_AND_AUDIO_STORAGE_PERMISSION =
            {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * go the application setting page
     */
    public static void gotoSetting(Context mContext, Runnable runnabSuccess) {
        AppMethodBeat.i(53308);
        // The package: URI names this app, so the settings page opens on its own details; the
        // runnable is handed to StartManager.startActivity together with the intent.
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + mContext.getPackageName()));
        StartManager.startActivity(mContext, intent, runnabSuccess);
        AppMethodBeat.o(53308);
    }

    /**
     * Check whether the permissions in SDK_INT 23 are granted
     */
    public static boolean hasPermission(Context context, String permission) {
        AppMethodBeat.i(53281);
        // Stays 0 if the package lookup fails, which sends an API 23+ device to the
        // PermissionUtils branch below.
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        boolean isSdk23 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        // Below API 23 permissions are granted at install time, so the result stays true without
        // any check.
        boolean granted = true;
        // Example: an API 30 device with target 28 uses ColorResolver; the same device with target
        // 22, or after a failed lookup, uses PermissionUtils.
        if (isSdk23 && targetSdkVersion >= 23) {
            granted = ColorResolver.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } else if (isSdk23) {
            granted = PermissionUtils.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        AppMethodBeat.o(53281);
        return granted;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        AppMethodBeat.i(53292);
        // Stops at the first missing permission; an empty array yields true.
        for (String permission: permissions) {
            if (!hasPermission(context, permission)) {
                // Each return path calls AppMethodBeat.o to pair the entry call, here and before
                // the final return.
                AppMethodBeat.o(53292);
                return false;
            }
        }
        AppMethodBeat.o(53292);
        return true;
    }

    public static boolean isGranted(int... grantResults) {
        // Any value other than PERMISSION_GRANTED, such as PERMISSION_DENIED (-1), fails the whole
        // set; an empty array counts as granted.
        for(int result: grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * check permission and notify the listener of the result
     */
    public static void requestPermission(Context context, PermissionListener listener, String... permissions) {
        AppMethodBeat.i(53295);
        // The listener is called synchronously on the caller's thread, exactly once, and receives
        // the same array in both cases.
        if (hasPermissions(context, permissions)) {
            listener.onPermissionGranted(permissions);
        } else {
            listener.onPermissionDenied(permissions);
        }
        AppMethodBeat.o(53295);
    }

    /**
     * show the multi permission setting page after a delay
     */
    public static void showMultiPermissionSettingDelay(final Context context, long delayTime, final Class clazz) {
        AppMethodBeat.i(53314);
        // A null argument ends the call quietly, and nothing is scheduled.
        if (context == null || clazz == null) {
            AppMethodBeat.o(53314);
            return;
        }

        HandlerUtils.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(47091);
                Intent intent = new Intent(context, clazz);
                // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK empties
                // the task it lands in before the activity starts.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The extra always carries the three-permission group, whatever clazz is.
                intent.putExtra(PERMISSION_GROUP, CAMERA_AND_AUDIO_STORAGE_PERMISSION);
                context.startActivity(intent);
                AppMethodBeat.o(47091);
            }
        }, delayTime);
        AppMethodBeat.o(53314);
    }
}
