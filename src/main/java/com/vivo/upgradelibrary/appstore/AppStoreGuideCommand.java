/*
 * Runs in the background, asking the app store to open its WLAN update through
 * AppStoreGuideHelper.doAppStoreGuide, and always yields false whatever the call's outcome.
 */
package com.vivo.upgradelibrary.appstore;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.appstore.ContentProviderAppStoreCommand;

public final class AppStoreGuideCommand extends ContentProviderAppStoreCommand {
    public final AppStoreGuideHelper guide;

    public AppStoreGuideCommand(AppStoreGuideHelper appStoreGuideHelper) {
        this.guide = appStoreGuideHelper;
        AppMethodBeat.i(102370);
        AppMethodBeat.o(102370);
    }

    @Override
    public final Boolean doInBackground() {
        AppMethodBeat.i(102375);
        AppStoreGuideHelper.doAppStoreGuide(this.guide);
        // The outcome of the call is reported inside doAppStoreGuide rather than returned here.
        Boolean valueOf = Boolean.valueOf(false);
        AppMethodBeat.o(102375);
        return valueOf;
    }
}
