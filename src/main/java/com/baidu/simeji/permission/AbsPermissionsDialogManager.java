/*
 * Chooses which permission dialog to show for a set of permissions and leaves drawing it to
 * subclasses. Each entry point takes a Context or a Fragment. The keyboard-panel flag always wins.
 * Otherwise a boolean preference, keyed by the first permission through
 * getForbidPermissionWarningKey, picks between the refused-before dialog and the introductory
 * guide. The three-argument overloads pass false for the panel flag.
 */
package com.baidu.simeji.permission;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.simeji.preferences.SimejiMultiProcessPreference;

public abstract class AbsPermissionsDialogManager {

    public void showPermissionsDialog(Context context, String[] permissions, int checkCode) {
        showPermissionsDialog(context, permissions, checkCode, false);
    }

    public void showPermissionsDialog(Context context, String[] permissions, int checkCode, boolean isInputPanel) {
        // Null or empty input shows nothing. Only permissions[0] selects the preference key, so
        // later entries never affect the choice.
        if (context == null || permissions == null || permissions.length <= 0) {
            return;
        }
        String forbidPermissionWarningKey = getForbidPermissionWarningKey(permissions[0]);
        boolean isRefuseBefore = SimejiMultiProcessPreference.getBooleanPreference(context, forbidPermissionWarningKey, false);
        // The panel path ignores the refusal flag read above.
        if (isInputPanel) {
            showPermissionDialogOnKeyboard(context, permissions, checkCode);
            return;
        }
        if (isRefuseBefore) {
            showPermissionDialogRefusedBefore(context, permissions, checkCode);
        } else {
            showPermissionDialogGuideToIntroduce(context, permissions, checkCode);
        }
    }

    public void showPermissionsDialog(Fragment fragment, String[] permissions, int checkCode) {
        showPermissionsDialog(fragment, permissions, checkCode, false);
    }

    public void showPermissionsDialog(Fragment fragment, String[] permissions, int checkCode, boolean isInputPanel) {
        if (fragment == null || permissions == null || permissions.length <= 0) {
            return;
        }
        Context context = fragment.getContext();
        // A fragment that is not attached to a context shows nothing.
        if (context == null) {
            return;
        }
        String forbidPermissionWarningKey = getForbidPermissionWarningKey(permissions[0]);
        boolean isRefuseBefore = SimejiMultiProcessPreference.getBooleanPreference(context, forbidPermissionWarningKey, false);
        if (isInputPanel) {
            showPermissionDialogOnKeyboard(fragment, permissions, checkCode);
            return;
        }
        if (isRefuseBefore) {
            showPermissionDialogRefusedBefore(fragment, permissions, checkCode);
        } else {
            showPermissionDialogGuideToIntroduce(fragment, permissions, checkCode);
        }
    }

    /**
     * Maps a permission to its refusal preference key. WRITE_EXTERNAL_STORAGE gives
     * no_storage_permission_warning, RECORD_AUDIO gives permission_voice_denied and CAMERA gives
     * no_camera_permission_warning. Any other value, null included, falls back to the storage key.
     */
    public static String getForbidPermissionWarningKey(String permission) {
        String warningKey = "no_storage_permission_warning";
        if (TextUtils.equals(permission, PermissionsChecker.EXTERNAL_STORAGE_PERMISSIONS[0])) {
            warningKey = "no_storage_permission_warning";
        } else if (TextUtils.equals(permission, PermissionsChecker.AUDIO_PERMISSIONS[0])) {
            warningKey = "permission_voice_denied";
        } else if (TextUtils.equals(permission, PermissionsChecker.CAMERA_PERMISSIONS[0])) {
            warningKey = "no_camera_permission_warning";
        }
        return warningKey;
    }

    public abstract void showPermissionDialogOnKeyboard(Context context, String[] permissions, int checkCode);

    public abstract void showPermissionDialogOnKeyboard(Fragment fragment, String[] permissions, int checkCode);

    public abstract void showPermissionDialogRefusedBefore(Context context, String[] permissions, int checkCode);

    public abstract void showPermissionDialogRefusedBefore(Fragment fragment, String[] permissions, int checkCode);


    public abstract void showPermissionDialogGuideToIntroduce(Context context, String[] permissions, int checkCode);

    public abstract void showPermissionDialogGuideToIntroduce(Fragment fragment, String[] permissions, int checkCode);
}
