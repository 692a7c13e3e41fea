package com.baidu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The storage permission that the custom skin screens need (pictures for the skin's background,
 * the skin's files): whether it must still be asked, and asking it through {@link
 * CtaPermissionManager} (type 2, storage, with its prompt).
 */
public final class CustomSkinPermission {
    /** The permission type of storage for {@link CtaPermissionManager}. */
    private static final int TYPE_STORAGE = 2;

    /** Set once the custom skin's resources started downloading after the permission came. */
    public static boolean downloadStarted;

    private CustomSkinPermission() {
    }

    /**
     * Whether the permission must be asked before the custom skin editor opens: true while it is
     * not granted.
     */
    public static boolean isGranted() {
        return shouldRequest();
    }

    /** Whether the storage permission is not granted yet. */
    public static boolean shouldRequest() {
        return !CtaPermissionManager.isAllReady(TYPE_STORAGE);
    }

    /** Same as {@link #requestPermission}. */
    public static void request(Context context, PermissionCallback callback) {
        requestPermission(context, callback);
    }

    /**
     * Asks the storage permission (with its prompt); callback hears onGranted when it is granted
     * and cancel when it is refused or the prompt is closed.
     */
    public static void requestPermission(Context context, final PermissionCallback callback) {
        CtaPermissionManager.with(context).types(TYPE_STORAGE).enablePrompt()
                .callback(new PermissionCallback3() {
                    @Override
                    public void onResult(PermissionCheckStatus status) {
                        if (callback == null) {
                            return;
                        }
                        if (status != null && status.hasNoUnauthorized()) {
                            callback.onGranted();
                        } else {
                            callback.cancel();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callback != null) {
                            callback.cancel();
                        }
                    }
                }).start();
    }

    /** The answer of a permission request. */
    public interface PermissionCallback {
        void onGranted();

        void cancel();
    }

    /** Whether the custom skin editor is open with unsaved work (cleared once it saved). */
    public static boolean active;

    /** The custom skin screens' shared wait dialog (loading, applying), or null. */
    private static ProgressDialog dialog;

    /**
     * Shows the shared wait dialog over activity with the title and message (either may be null),
     * replacing one that is up. Nothing is shown for a finishing activity.
     */
    public static void showDialog(Activity activity, String title, String message) {
        dismissDialog();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setTitle(title);
        progress.setMessage(message);
        progress.setCancelable(false);
        try {
            progress.show();
            dialog = progress;
        } catch (RuntimeException e) {
            dialog = null;
        }
    }

    /** Closes the shared wait dialog, if it is up. */
    public static void dismissDialog() {
        ProgressDialog progress = dialog;
        dialog = null;
        if (progress != null && progress.isShowing()) {
            try {
                progress.dismiss();
            } catch (RuntimeException e) {
                // Its window is gone with its screen.
            }
        }
    }

    /** Lets go of the dialog and the flags when the custom skin screen closes. */
    public static void release() {
        dismissDialog();
        active = false;
        downloadStarted = false;
    }
}
