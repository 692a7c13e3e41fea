/*
 * Turns a switch change into ImeGlobal's dark-mode flag. Turning the switch on takes one of three
 * paths: a prompted CtaPermissionManager check for types 1 and 5, a direct READ_CONTACTS runtime
 * request, or enabling at once when type 5 is already granted. In the prompted path, a failed or
 * declined check sets the switch back to unchecked so it matches the flag.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.components.switches.VMoveBoolButton;

/**
 * Mirrors a toggle into ImeGlobal.setDarkModeEnabled. Enabling is allowed only after the
 * permission checks below pass. Disabling is never gated.
 */
public class ContactPermissionSwitchListener implements VMoveBoolButton.n {
    public final Context context;

    public ContactPermissionSwitchListener(Context context) {
        this.context = context;
    }

    @Override // com.torviria.widget.components.switches.VMoveBoolButton.n
    public void a(final VMoveBoolButton vMoveBoolButton, boolean z) {
        AppMethodBeat.i(151390);
        if (!z) {
            ImeGlobal.setDarkModeEnabled(false);
        } else if (CtaPermissionManager.hasAnyValid(1, 5)) {
            // The flag is set only when the status reports no unauthorized type, so a partial
            // grant still unchecks the switch; declining the prompt also unchecks it.
            CtaPermissionManager.with(this.context).types(new int[]{1, 5}).enablePrompt().callback(new PermissionCallback3() {
                @Override
                public void onResult(PermissionCheckStatus permissionCheckStatus) {
                    AppMethodBeat.i(121503);
                    if (permissionCheckStatus.hasNoUnauthorized()) {
                        ImeGlobal.setDarkModeEnabled(true);
                    } else {
                        vMoveBoolButton.setChecked(false);
                    }
                    AppMethodBeat.o(121503);
                }

                @Override
                public void onDeclined() {
                    AppMethodBeat.i(121507);
                    vMoveBoolButton.setChecked(false);
                    AppMethodBeat.o(121507);
                }
            }).start();
        } else if (!CtaPermissionManager.isAllGranted(new int[]{5})) {
            // This branch neither sets the flag nor unchecks the switch, so the switch stays on
            // while the contacts request (code 64) is pending. The cast needs the button's context
            // to be an Activity, and below API 23 nothing happens at all.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ((Activity) vMoveBoolButton.getContext()).requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 64);
            }
        } else {
            ImeGlobal.setDarkModeEnabled(true);
        }
        AppMethodBeat.o(151390);
    }
}
