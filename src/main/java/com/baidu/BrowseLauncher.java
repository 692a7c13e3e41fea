/*
 * Opens a browser by passing the context and parameters to ActivityRouter2.openBrowse and
 * returning its result, between AppMethodBeat.i and AppMethodBeat.o calls with the same id.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.cocomodule.browser.BrowseParam;

public class BrowseLauncher extends AppStateHolder implements BrowserOpener {
    @Override
    public boolean openBrowser(Context context, BrowseParam browseParam) {
        AppMethodBeat.i(147594);
        boolean ret = ActivityRouter2.openBrowse(context, browseParam);
        AppMethodBeat.o(147594);
        return ret;
    }
}
