/*
 * Requests the audio recording and external storage permissions in one batch, once
 * CtaPermissionManager has run its own check for its types 2 and 7. shouldRequestPermissions
 * decides from that manager's state whether the flow applies. requestPermissions then starts the
 * check and asks the system only for a set that is not yet fully granted.
 */
package com.baidu;

import android.Manifest;
import android.app.Activity;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 权限申请类（一次申请所有的）
 */

public class PermissionHelper2 {
    /**
     * getPermissions returns this array itself, so every request below uses the same two entries.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static String[] getPermissions() {
        return PERMISSIONS;
    }

    /**
     * 检测权限
     */
    public boolean shouldRequestPermissions() {
        AppMethodBeat.i(149948);
        // Example: true only when neither type 2 nor type 7 is valid and type 7 is granted; if
        // type 2 is valid, the result is false whatever type 7's state.
        boolean shouldNext = !CtaPermissionManager.hasAnyValid(2, 7)
                && CtaPermissionManager.isAllGranted(new int[]{7});
        AppMethodBeat.o(149948);
        return shouldNext;
    }

    /**
     * 申请所有需要的权限
     */
    public void requestPermissions(final Activity activity, final int requestCode) {
        AppMethodBeat.i(149949);
        CtaPermissionManager manager = CtaPermissionManager.with(activity);
        manager.types(new int[]{2, 7});
        manager.callback(new PermissionCallback3() {
            @Override
            public void onCheckResult(PermissionCheckStatus result) {
                AppMethodBeat.i(150240);
                // Both permissions go into one request whenever at least one of them is missing,
                // and nothing is requested when both are held.
                if (!PermissionUtils4.arePermissionsGranted(getPermissions())) {
                    PermissionCompat.requestPermissions(
                            activity,
                            getPermissions(),
                            requestCode);
                }
                AppMethodBeat.o(150240);
            }

            @Override
            public void onCheckFinished() {
                //do nothing
            }
        });
        // Started only after its types and callback are set, so the callback above receives the
        // result.
        manager.start();
        AppMethodBeat.o(149949);
    }
}
