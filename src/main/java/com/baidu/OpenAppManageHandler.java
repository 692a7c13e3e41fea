/*
 * Scheme handler whose default action, given an Activity, opens the app's system settings screen
 * through ActivityRouter2 between AppMethodBeat trace calls; the Uri is only passed to the base
 * class.
 */
package com.baidu;

import android.app.Activity;
import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.business.imescheme.handlers.AbsSchemeHandler;

public final class OpenAppManageHandler extends AbsSchemeHandler {
    public OpenAppManageHandler(Uri uri) {
        super(uri);
    }

    @Override // com.baidu.input.business.imescheme.handlers.AbsSchemeHandler
    public void handleDefault(Activity activity) {
        AppMethodBeat.i(139611);
        ActivityRouter2.openAppSettings(activity);
        AppMethodBeat.o(139611);
    }
}
