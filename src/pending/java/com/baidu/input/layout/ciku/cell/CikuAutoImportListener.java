/*
 * Reacts to the auto-import switch: turning it off clears the setting at once, while turning it on
 * enables the setting only once the needed permissions are held.
 */
package com.baidu.input.layout.ciku.cell;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.AppCore;
import com.baidu.InputModeUtils;
import com.baidu.PermissionCallback;
import com.baidu.PermissionResult;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.components.switches.VMoveBoolButton;

public class CikuAutoImportListener implements VMoveBoolButton.n {
    public final Context context;

    public CikuAutoImportListener(Context context2) {
        this.context = context2;
    }

    @Override // com.torviria.widget.components.switches.VMoveBoolButton.n
    public void a(final VMoveBoolButton vMoveBoolButton, boolean z) {
        AppMethodBeat.i(140960);
        if (!z) {
            AppCore.setAutoImport(false);
            AppMethodBeat.o(140960);
        } else if (InputModeUtils.needsRequest(1, 5)) {
            InputModeUtils create = InputModeUtils.create(this.context);
            create.setPermissions(new int[]{1, 5});
            create.prepare();
            create.setCallback(new PermissionCallback() {
                @Override
                public void onResult(PermissionResult permissionResult) {
                    AppMethodBeat.i(111344);
                    if (permissionResult.isGranted()) {
                        AppCore.setAutoImport(true);
                    } else {
                        vMoveBoolButton.setChecked(false);
                    }
                    AppMethodBeat.o(111344);
                }

                @Override
                public void onCancel() {
                    AppMethodBeat.i(111347);
                    vMoveBoolButton.setChecked(false);
                    AppMethodBeat.o(111347);
                }
            });
            create.execute();
            AppMethodBeat.o(140960);
        } else if (!InputModeUtils.hasPermissions(new int[]{5})) {
            if (Build.VERSION.SDK_INT >= 23) {
                ((Activity) vMoveBoolButton.getContext()).requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 64);
            }
            AppMethodBeat.o(140960);
        } else {
            AppCore.setAutoImport(true);
            AppMethodBeat.o(140960);
        }
    }
}
