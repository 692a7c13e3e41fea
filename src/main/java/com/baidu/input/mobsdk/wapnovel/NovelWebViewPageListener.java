/*
 * A final page listener whose constructor checks the context argument with ArgChecks and brackets
 * itself with matching AppMethodBeat enter and exit calls; it stores nothing.
 */
package com.baidu.input.mobsdk.wapnovel;

import android.content.Context;

import com.baidu.ArgChecks;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.browser.jsbridge.WebBrowseView;

public final class NovelWebViewPageListener implements WebBrowseView.IPageListener {
    public NovelWebViewPageListener(Context context) {
        ArgChecks.checkParameterIsNotNull(context, "context");
        AppMethodBeat.i(24939);
        AppMethodBeat.o(24939);
    }
}
