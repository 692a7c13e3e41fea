/*
 * Shows a dialog once storage access is available: if PermissionUtils4 already reports storage
 * granted, the dialog opens at once; otherwise WRITE_EXTERNAL_STORAGE is requested with code 2 and
 * the dialog opens only when the result is granted.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class StoragePermissionHelper {
    public Context context;

    public StoragePermissionHelper(Context context2) {
        this.context = context2;
    }

    public void requestPermission() {
        AppMethodBeat.i(60253);
        if (PermissionUtils4.isStorageGranted()) {
            showPermissionDialog();
        } else {
            PermissionHelper.getInstance().requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", 2, (result, i) -> {
                AppMethodBeat.i(60301);
                // A denied request ends here with nothing shown.
                if (PermissionUtils4.isGranted(result)) {
                    showPermissionDialog();
                }
                AppMethodBeat.o(60301);
            });
        }
        AppMethodBeat.o(60253);
    }

    public final void showPermissionDialog() {
        AppMethodBeat.i(60262);
        // The dialog is built with this helper's context and an empty DialogCallback.
        DialogBuilder2.getInstance().getDialogFactory().createDialog(this.context, new DialogCallback() {
        }).show();
        AppMethodBeat.o(60262);
    }
}
