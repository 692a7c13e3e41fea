/*
 * Grants two fixed packages permission, with mode flag 1, on one fixed content URI through the
 * given activity; a null activity does nothing.
 */
package com.baidu;

import android.app.Activity;
import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class GrantThemeAction implements SchemeHandler {
    @Override
    public void handle(Activity activity) {
        AppMethodBeat.i(122228);
        if (activity == null) {
            AppMethodBeat.o(122228);
            return;
        }
        activity.grantUriPermission("com.evmerel.theme", Uri.parse("content://com.baidu.input_vivo.shop"), 1);
        activity.grantUriPermission("com.evmerel.lite.theme", Uri.parse("content://com.baidu.input_vivo.shop"), 1);
        AppMethodBeat.o(122228);
    }
}
