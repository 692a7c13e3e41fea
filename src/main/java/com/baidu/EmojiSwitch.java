/*
 * Answers whether runtime permissions are granted and requests microphone access. Single checks
 * ask the system through PermissionUtils2. The checked variants first consult a bit field stored
 * under permission_global_flag. When PermissionManager has the global flag enabled on Android M or
 * later, that field can turn a system grant into a refusal but never grants on its own. The
 * multi-permission helpers combine answers with AND, return true below M and false for a null or
 * empty list.
 */
package com.baidu;

import android.os.Build;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class EmojiSwitch {
    /**
     * Runtime permissions start at API 23. Below that, both multi-permission checks report
     * everything as granted.
     */
    public static boolean isAndroidMOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Asks the system only; unlike isPermissionGrantedChecked, it ignores the stored global flag.
     */
    public static boolean checkSelfPermission(String permission) {
        AppMethodBeat.i(44646);
        boolean hasPermission = PermissionUtils2.hasPermission(PermissionManager.getInstance().getContext(), permission);
        AppMethodBeat.o(44646);
        return hasPermission;
    }

    /**
     * When PermissionManager says to skip the storage check, this returns true without asking the
     * system or the stored flags.
     */
    public static boolean hasStoragePermission() {
        AppMethodBeat.i(44667);
        if (PermissionManager.getInstance().skipStoragePermissionCheck()) {
            AppMethodBeat.o(44667);
            return true;
        }
        boolean granted = isPermissionGrantedChecked("android.permission.WRITE_EXTERNAL_STORAGE");
        AppMethodBeat.o(44667);
        return granted;
    }

    /**
     * Returns false, after printing the stack trace, if PermissionUtils2.verify throws anything,
     * and true otherwise.
     */
    public static boolean canCheckPermissions() {
        AppMethodBeat.i(44680);
        try {
            PermissionUtils2.verify(PermissionManager.getInstance().getContext());
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(44680);
            return false;
        }
        AppMethodBeat.o(44680);
        return true;
    }

    public static boolean isUnrestricted() {
        return !DeviceRomInfo.isRestricted();
    }

    /**
     * All three conditions must hold for the veto. In every other case the answer is the system's
     * alone.
     */
    public static boolean isPermissionGrantedChecked(String permission) {
        AppMethodBeat.i(44633);
        // the stored global flag can veto a permission the system still reports as granted
        if (PermissionManager.getInstance().isGlobalPermissionFlagEnabled() && isAndroidMOrLater()
                && !isApplyGranted(permission)) {
            AppMethodBeat.o(44633);
            return false;
        }
        boolean hasPermission = PermissionUtils2.hasPermission(PermissionManager.getInstance().getContext(), permission);
        AppMethodBeat.o(44633);
        return hasPermission;
    }

    /**
     * Every entry is queried, because &= does not short-circuit.
     */
    public static boolean checkSelfPermissions(String... permissions) {
        AppMethodBeat.i(44663);
        if (!isAndroidMOrLater()) {
            AppMethodBeat.o(44663);
            return true;
        }
        boolean z = true;
        // A null array is treated like an empty one.
        int count = permissions == null ? 0 : permissions.length;
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                z &= checkSelfPermission(permissions[i]);
            }
            AppMethodBeat.o(44663);
            return z;
        }
        AppMethodBeat.o(44663);
        return false;
    }

    /**
     * Each known permission maps to one bit of the stored int, and an unknown permission gives
     * false. For example, flags 6 grant WRITE_EXTERNAL_STORAGE (2) and the location permissions
     * (4) but not RECORD_AUDIO (8). Background location below Android Q is always reported
     * granted.
     */
    public static boolean isApplyGranted(String permission) {
        AppMethodBeat.i(44751);
        PrefEditor prefs = AppPrefs.prefs; // the settings store: the flag is a settings key (PrefKeyTable 259)
        // A missing key reads as 0, so every known permission reads as not granted here until bits
        // are stored.
        int flags = prefs.getInt("permission_global_flag", 0);
        int bit;
        switch (permission) {
            case "android.permission.READ_PHONE_STATE":
                bit = flags & 1;
                break;
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                bit = flags & 2;
                break;
            case "android.permission.ACCESS_BACKGROUND_LOCATION":
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    AppMethodBeat.o(44751);
                    return true;
                }
                // falls through: from Android Q on it shares the location flag
            case "android.permission.ACCESS_COARSE_LOCATION":
                bit = flags & 4;
                break;
            case "android.permission.RECORD_AUDIO":
                bit = flags & 8;
                break;
            case "android.permission.READ_CONTACTS":
                bit = flags & 0x20;
                break;
            case "android.permission.CAMERA":
                bit = flags & 0x10;
                break;
            case "android.permission.READ_SMS":
                bit = flags & 0x40;
                break;
            case "android.permission.POST_NOTIFICATIONS":
                bit = flags & 0x80;
                break;
            case "android.permission.READ_MEDIA_IMAGES":
                bit = flags & 0x100;
                break;
            case "android.permission.READ_MEDIA_VIDEO":
                bit = flags & 0x200;
                break;
            case "android.permission.READ_MEDIA_AUDIO":
                bit = flags & 0x400;
                break;
            default:
                AppMethodBeat.o(44751);
                return false;
        }
        prefs.apply();
        boolean granted = bit != 0;
        AppMethodBeat.o(44751);
        return granted;
    }

    /**
     * Same pre-M and empty-array rules as checkSelfPermissions, but each entry goes through
     * isPermissionGrantedChecked, so the stored flag applies.
     */
    public static boolean arePermissionsGranted(String... permissions) {
        AppMethodBeat.i(44641);
        if (!isAndroidMOrLater()) {
            AppMethodBeat.o(44641);
            return true;
        }
        boolean z = true;
        int count = permissions == null ? 0 : permissions.length;
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                z &= isPermissionGrantedChecked(permissions[i]);
            }
            AppMethodBeat.o(44641);
            return z;
        }
        AppMethodBeat.o(44641);
        return false;
    }

    public static boolean hasRecordAudioPermission() {
        AppMethodBeat.i(44696);
        boolean granted = isPermissionGrantedChecked("android.permission.RECORD_AUDIO");
        AppMethodBeat.o(44696);
        return granted;
    }

    /**
     * An empty array gives true.
     */
    public static boolean allTrue(boolean[] values) {
        boolean z = true;
        for (boolean value : values) {
            z &= value;
        }
        return z;
    }

    /**
     * Returns false and asks nothing when the permission is already granted. Otherwise it starts a
     * request and returns true right away, before any answer.
     */
    public static boolean requestRecordAudioPermission(PermissionListener listener) {
        AppMethodBeat.i(44707);
        if (hasRecordAudioPermission()) {
            AppMethodBeat.o(44707);
            return false;
        }
        // The same code 8 is passed both to getPermissionNames and as the request code.
        PermissionManager scheduler = PermissionManager.getInstance();
        // The runtime answer goes to the listener's per-permission callback.
        scheduler.requestPermissions(scheduler.getPermissionNames(8), 8, listener::onPermissonChecked);
        AppMethodBeat.o(44707);
        return true;
    }

    /**
     * Whether this is a release build, not a test (debug) build: features for testers, such as
     * importing emotion packs from a local folder, are off then.
     */
    public static boolean isNotTestBuild() {
        return !DebugFlags2.isDebug;
    }
}
